package callbacks;

/** Failure listener of a location-settings check (a Play-services task listener). */
public interface LocationSettingsFailureListener extends a7.g_2 {
    void onFailure(Exception e);
}
