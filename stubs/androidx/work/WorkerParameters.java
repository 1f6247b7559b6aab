// Stand-in for AndroidX WorkManager's WorkerParameters: nothing the worker reads.
package androidx.work;

/**
 * Empty in this stub, whereas the library's class carries the work id, input data and tags.
 */
public class WorkerParameters {
}
