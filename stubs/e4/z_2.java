// Stand-in for a minified Play Billing client logger (AdManager's billing-override error role).
package e4;

public class z_2 {
    public void L(int code, int operation, c0_2 result) {
    }
}
