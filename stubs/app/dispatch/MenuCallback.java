// Stand-in for appcompat's MenuPresenter.Callback (merged into app.dispatch by the minifier).
package app.dispatch;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
