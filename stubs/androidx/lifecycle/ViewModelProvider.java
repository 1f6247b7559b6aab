// Stand-in for androidx.lifecycle.ViewModelProvider: its NewInstanceFactory.
package androidx.lifecycle;

public final class ViewModelProvider {
    /**
     * This stub has no create method, unlike the library's factory, which builds a view model
     * through its no-argument constructor.
     */
    public static class NewInstanceFactory {
    }
}
