// Stand-in for androidx.lifecycle's lifecycleScope extension (lifecycle-runtime-ktx).
package androidx.lifecycle

val w_2.lifecycleScope: r_2
    get() = getLifecycle().coroutineScope()
