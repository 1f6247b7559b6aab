/*
 * Implementations hold their screen and do the navigation in moveToNext.
 */
package app.ads;

/** Goes on with the flow once an interstitial is shown, skipped or failed. */
public interface AfterAdListener {
    void moveToNext();
}
