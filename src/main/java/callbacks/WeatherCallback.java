package callbacks;

/** Failure listener of a location-settings check (a Play-services task listener). */
public interface WeatherCallback extends a7.TaskListener {
    void onFailure(Exception e);
}
