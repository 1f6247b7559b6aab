// Stand-in for kotlin-stdlib's internal CompletedContinuation marker (a Kotlin object, as ContinuationImpl names it bare).
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object UnsetInterceptedMarker : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }
}
