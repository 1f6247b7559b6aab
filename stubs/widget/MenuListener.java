// Stand-in for appcompat's MenuPresenter.Callback as the action-menu presenter sees it.
package widget;

import app.dispatch.MenuModel;

public interface MenuListener {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
