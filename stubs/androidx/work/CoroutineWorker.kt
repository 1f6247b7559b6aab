// Stand-in for AndroidX WorkManager's CoroutineWorker: startWork runs doWork to its end on the
// calling thread (runBlocking) and returns its Result.
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(context: Context, params: WorkerParameters) {
    val applicationContext: Context = context.applicationContext

    abstract suspend fun doWork(): Result

    /**
     * Blocks the caller in this stub, whereas the library returns a ListenableFuture and runs
     * doWork on Dispatchers.Default.
     */
    fun startWork(): Result = runBlocking { doWork() }

    class Result private constructor(private val name: String) {
        override fun toString() = name

        companion object {
            private val SUCCESS = Result("Success")
            private val FAILURE = Result("Failure")

            fun success() = SUCCESS

            @JvmStatic
            fun failure() = FAILURE
        }
    }
}
