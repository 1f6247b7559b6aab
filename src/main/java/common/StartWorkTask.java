/*
 * Only carries the processor reference as a plain Object and has no behaviour.
 */
package common;

/** WorkManager's start-work task: the processor TaskRunnable kind 5 starts the work on. */
public class StartWorkTask {
    public final Object processor;

    public StartWorkTask(Object processor) {
        this.processor = processor;
    }
}
