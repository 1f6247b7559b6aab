/*
 * Callback type for a failed location-settings check, receiving the exception.
 */
package callbacks;

/** Failure listener of a location-settings check (a Play-services task listener). */
public interface LocationSettingsFailureListener extends a7.TaskListener {
    void onFailure(Exception e);
}
