/*
 * Every method has a default, so an implementer overrides only the events it needs.
 */
package app.ads;

/**
 * Interstitial load listener. The loader calls onAdAvailable, some listeners are written as
 * onAdLoaded: the one forwards to the other so both sides meet.
 */
public interface AdLoadListener {
    /**
     * Overriding this without calling the default means onAdLoaded is never reached.
     */
    default void onAdAvailable() {
        onAdLoaded();
    }

    default void onAdLoaded() {
    }

    default void onAdLoadFailed(String message) {
    }

    default void onMessage(String tag) {
    }
}
