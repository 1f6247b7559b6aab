// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (minified): C is the process-wide owner, made on first use.
package androidx.lifecycle;

public final class k0_2 extends ProcessLifecycleOwner {
    public static final k0_2 C = new k0_2();
}
