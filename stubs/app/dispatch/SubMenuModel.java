// Stand-in for appcompat's SubMenuBuilder: a submenu with its parent menu and the item that opens it.
package app.dispatch;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuItemModel item;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
