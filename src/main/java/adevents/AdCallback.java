/*
 * Has no state or methods; constructing it is its whole effect.
 */
package adevents;

/** Kind 20: the second listener MainActivity's billing client builder takes; the main screen makes no purchase, so it has nothing to do. */
public class AdCallback {
    public AdCallback(int kind) {
    }
}
