/*
 * Caches the first result of a wrapped ScopedProvider using double-checked locking. get reads the
 * volatile instance without locking. Only while it still holds the UNINITIALIZED sentinel does it
 * lock, check again, call the provider, store the result and drop the provider reference.
 */
package app.provider;

import inject.InstanceProvider;

public final class DoubleCheck implements InstanceProvider
{
	public static final Object UNINITIALIZED = new Object();
	public volatile Object instance;
	public volatile ScopedProvider provider;

	public static InstanceProvider of(ScopedProvider scopedProvider)
	{
		if ((Object) scopedProvider instanceof DoubleCheck)
			return scopedProvider;
		
		DoubleCheck doubleCheck = new DoubleCheck();
		doubleCheck.instance = UNINITIALIZED;
		doubleCheck.provider = scopedProvider;
		return doubleCheck;
	}

	@Override
	public final Object get()
	{
		Object result = this.instance;
		if (result == UNINITIALIZED)
		{
			synchronized (this)
			{
				result = this.instance;
				if (result == UNINITIALIZED)
				{
					result = this.provider.get();
					Object current = this.instance;
					
					// Java locks are reentrant, so a nested get on the same thread from inside
					// provider.get may already have stored a value. A different value here means
					// the provider was reached recursively.
					if (current != UNINITIALIZED && current != result)
					{
						throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
					}
					
					this.instance = result;
					// Clearing the provider lets it be collected; later calls return the cached
					// instance before ever reaching this line.
					this.provider = null;
				}
			}
		}
		return result;
	}
}
