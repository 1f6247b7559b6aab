// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one showing menu.
package app.dispatch;

public class ShownMenu {
    public MenuModel menu;
}
