package tasks;

/** Failure listener of a Play-services task. */
public interface WeatherCallback {
    void onFailure(Exception e);
}
