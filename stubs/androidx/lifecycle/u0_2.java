// Stand-in for ViewModelProvider.NewInstanceFactory (minified).
package androidx.lifecycle;

public final class u0_2 {
}
