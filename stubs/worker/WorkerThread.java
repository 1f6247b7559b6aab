// Stand-in for a library's worker thread: a plain Thread running the given runnable.
package worker;

public class WorkerThread extends Thread {
    public WorkerThread(Runnable runnable) {
        super(runnable);
    }
}
