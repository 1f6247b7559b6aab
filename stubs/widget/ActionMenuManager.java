// Stand-in for appcompat's ActionMenuPresenter: the fields MultiTypeHolder reads and writes.
package widget;

import app.dispatch.MenuCallback;
import app.dispatch.MenuModel;

public class ActionMenuManager {
    public MenuCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
