// Stand-in for appcompat's MenuBuilder: the two members MultiTypeHolder calls.
package app.dispatch;

public class MenuModel {
    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Does nothing in this stub, while appcompat's MenuBuilder closes the menu and tells its
     * presenters.
     */
    public void close(boolean allMenusAreClosing) {
    }
}
