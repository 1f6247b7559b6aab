// Stand-in for appcompat's MenuPresenter.Callback (in the app.dispatch package, where the app's code names it).
package app.dispatch;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
