// Stand-in for a minified Play Billing result constants holder (AdManager reads r).
package e4;

public class c0_2 {
    public static final c0_2 r = new c0_2();
}
