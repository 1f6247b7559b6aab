/*
 * Creates worker threads named "glide-<name>-thread-<n>", where n counts up from 0 for each
 * factory instance. An atomic counter gives concurrent calls distinct numbers. Each runnable is
 * wrapped in a WrappedRunnable built with this factory before it is placed in a WorkerThread.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.WrappedRunnable;
import worker.WorkerThread;

public final class NamedThreadFactory implements ThreadFactory
{
	public final WrappingThreadFactory wrappingThreadFactory;
    public final String name;
    public final ThreadPriority priority;
    public final boolean daemon;
    public final AtomicInteger threadNum = new AtomicInteger();

	public NamedThreadFactory(WrappingThreadFactory wrappingThreadFactory, String name, boolean daemon)
	{
		this.wrappingThreadFactory = wrappingThreadFactory;
        this.name = name;
        this.priority = ThreadPriority.DEFAULT;
        this.daemon = daemon;
	}

    @Override
	public final Thread newThread(Runnable runnable)
	{
        WrappedRunnable task = new WrappedRunnable(this, runnable, 28, false);
        WrappingThreadFactory factory = wrappingThreadFactory;
        // getClass throws NullPointerException when the wrapping factory is null, so it acts as a
        // null check; nothing else from that factory is used here.
        factory.getClass();
        Thread thread = new WorkerThread(task);
        // getAndIncrement returns the value before incrementing, e.g. the first thread of a
        // factory named "source" is "glide-source-thread-0", the next "-1".
        thread.setName("glide-" + name + "-thread-" + threadNum.getAndIncrement());
        return thread;
	}
}
