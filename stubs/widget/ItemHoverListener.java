// Stand-in for appcompat's MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import app.dispatch.MenuItemModel;
import app.dispatch.MenuModel;

public interface ItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
