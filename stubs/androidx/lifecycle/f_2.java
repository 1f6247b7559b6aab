// Stand-in for androidx.lifecycle.DefaultLifecycleObserver (minified): b = onCreate, c = onResume, h = onPause.
package androidx.lifecycle;

public interface f_2 {
    default void b(w_2 owner) {}

    default void onStart(w_2 owner) {}

    default void c(w_2 owner) {}

    default void h(w_2 owner) {}

    default void onStop(w_2 owner) {}

    default void onDestroy(w_2 owner) {}
}
