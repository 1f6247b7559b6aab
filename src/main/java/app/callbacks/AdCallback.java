/*
 * No fields or methods; building it has no side effect.
 */
package app.callbacks;

/** Kind 20: the second listener the purchase screen's billing builder takes; the builder needs nothing from it. */
public final class AdCallback {
    public AdCallback(int kind) {
    }
}
