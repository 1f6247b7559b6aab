/*
 * Forwards each ExecutorService method to a wrapped ThreadPoolExecutor and adds AutoCloseable, so
 * the pool can be used in try-with-resources. close is the only method that does not call the pool
 * directly: it hands this wrapper to ExecutorUtils.closeExecutor. toString returns the pool's own
 * string.
 */
package app.thread;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import executors.ExecutorUtils;

public final class DelegatingExecutorService implements ExecutorService, AutoCloseable
{
	/**
	 * Ten seconds in milliseconds, i.e. 10000.
	 */
	public static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
	public static volatile int activeCount;
	public final ThreadPoolExecutor delegate;

	public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor)
	{
		this.delegate = threadPoolExecutor;
	}

	@Override
	public final void execute(Runnable command)
	{
		this.delegate.execute(command);
	}

	@Override
	public final List invokeAll(Collection tasks) throws InterruptedException
	{
		// invokeAll blocks until every task has completed, normally or with an exception.
		return this.delegate.invokeAll(tasks);
	}

	@Override
	public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException
	{
		// invokeAny blocks until one task succeeds and returns its result, cancelling the others.
		return this.delegate.invokeAny(tasks);
	}

	@Override
	public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException
	{
		return this.delegate.awaitTermination(timeout, unit);
	}

	@Override
	public final boolean isShutdown()
	{
		return this.delegate.isShutdown();
	}

	@Override
	public final boolean isTerminated()
	{
		return this.delegate.isTerminated();
	}

	@Override
	public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException
	{
		// The timed variant cancels any tasks still unfinished when the timeout expires.
		return this.delegate.invokeAll(tasks, timeout, unit);
	}

	@Override
	public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
	{
		// Throws TimeoutException when no task succeeds within the given time.
		return this.delegate.invokeAny(tasks, timeout, unit);
	}

	@Override
	public final List shutdownNow()
	{
		// Interrupts running tasks and returns the queued ones that never started.
		return this.delegate.shutdownNow();
	}

	@Override
	public final Future submit(Callable callable)
	{
		return this.delegate.submit(callable);
	}

	@Override
	public final Future<?> submit(Runnable task)
	{
		return this.delegate.submit(task);
	}

	@Override
	public final void close()
	{
		// The wrapper itself is passed, so whatever closeExecutor calls goes back through the
		// delegating methods above.
		ExecutorUtils.closeExecutor(this);
	}

	@Override
	public final void shutdown()
	{
		// Stops accepting new tasks but lets already queued ones run.
		this.delegate.shutdown();
	}

	@Override
	public final Future submit(Runnable task, Object result)
	{
		return this.delegate.submit(task, result);
	}

	@Override
	public final String toString()
	{
		return this.delegate.toString();
	}
}
