// Stand-in for Lottie's task listener.
package animation;

public interface ResultListener {
    void onResult(Object result);
}
