// Stand-in for androidx.lifecycle.ViewModel (minified).
package androidx.lifecycle;

public abstract class x0_2 {
}
