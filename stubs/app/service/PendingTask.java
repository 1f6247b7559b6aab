// Stand-in for appcompat's cascading-popup submenu task (minified), posted on a hover; it opens nothing here.
package app.service;

import app.dispatch.MenuItemModel;
import app.dispatch.MenuModel;
import app.dispatch.ShownMenu;

public final class PendingTask implements Runnable {
    public PendingTask(Object popup, ShownMenu next, MenuItemModel item, MenuModel menu, int kind) {
    }

    @Override
    public void run() {
    }
}
