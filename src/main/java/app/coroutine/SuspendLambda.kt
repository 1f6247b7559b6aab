/*
 * A base for suspend lambdas that records their arity. A lambda with no completion prints as its
 * function interface.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase

abstract class SuspendLambda(public override val arity: Int, completion: Continuation<Any?>?) :
    ContinuationImpl(completion), FunctionBase<Any?> {

    override fun toString(): String {
        return if (completion == null) {
            // Render the lambda by its function interface, without the package prefix
            val typeOfClass: Class<*> = javaClass
            val string: String = typeOfClass.getGenericInterfaces()[0].toString()
            // The prefix is 21 characters long, so kotlin.jvm.functions.Function1<...> becomes
            // Function1<...>.
            if (string.startsWith("kotlin.jvm.functions.")) string.substring(21)
            else string
        } else super.toString()
    }
}
