/*
 * A continuation base that keeps its coroutine context. It wraps itself with the context's
 * ContinuationInterceptor on first request and caches that wrapper. releaseIntercepted hands the
 * wrapper back and replaces the cache with UnsetInterceptedMarker.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl : BaseContinuationImpl {
    @Transient
    private var intercepted: Continuation<Any?>? = null
    private val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(
        completion
    ) {
        _context = context
    }

    /**
     * Takes the completion's context. With a null completion the context stays null, and reading
     * context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> {
        var intercepted: Continuation<Any?>? = this.intercepted
        if (intercepted == null) {
            val interceptor: ContinuationInterceptor? = context[ContinuationInterceptor]
            // Without an interceptor the continuation itself is cached, so later calls return
            // this.
            intercepted = interceptor?.interceptContinuation(this) ?: this
            this.intercepted = intercepted
        }
        return intercepted
    }

    public override fun releaseIntercepted() {
        val intercepted: Continuation<Any?>? = this.intercepted
        // Nothing is released when no wrapper was ever made or the interceptor returned this
        // unchanged.
        if (intercepted != null && intercepted !== this) {
            val continuationInterceptor: ContinuationInterceptor = context[ContinuationInterceptor]!!
            continuationInterceptor.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = UnsetInterceptedMarker
    }

}
