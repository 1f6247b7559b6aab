/*
 * Creates a plain WorkerThread around each runnable, adding no naming or wrapping of its own.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

import worker.WorkerThread;

public final class WrappingThreadFactory implements ThreadFactory
{
    @Override
	public final Thread newThread(Runnable runnable)
	{
        return new WorkerThread(runnable);
	}
}
