// Stand-in for appcompat's MenuItemImpl: the item id MultiTypeHolder reads.
package app.dispatch;

public class MenuItemModel {
    public int itemId;
}
