/*
 * Lets a caller resume its flow after the app-open ad, whatever happened to the ad.
 */
package ads;

/** Told when an app-open ad is done: dismissed, failed or not shown. */
public interface AdShowListener {
    void onShowAdComplete();
}
