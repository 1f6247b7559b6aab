// Stand-in for androidx.lifecycle's lifecycleScope extension (lifecycle-runtime-ktx).
package androidx.lifecycle

/**
 * Typed as the implementation class in this stub, while the library's extension is typed as
 * LifecycleCoroutineScope.
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    get() = getLifecycle().coroutineScope()
