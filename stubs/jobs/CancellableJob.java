// Stand-in for kotlinx.coroutines.Job under a minified name.
package jobs;

public interface CancellableJob extends kotlinx.coroutines.Job {
}
