/*
 * Holds one untyped target that subclasses cast to their screen; the query-params subclass passes
 * null.
 */
package actions;

/** An action on its target: the purchase screen's restore (ads.AdErrorAction kind 15, run by app.tasks.TaskRunnable kind 13); kind 29 carries the location settings request. */
public class AdErrorAction {
    public final Object activity;

    public AdErrorAction(Object activity, int kind) {
        this.activity = activity;
    }
}
