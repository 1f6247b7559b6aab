/*
 * Holds one fixed value behind ScopedProvider, and get returns it unchanged. obtain builds an
 * AccessibilityNodeInfo.CollectionInfo from the given row count, column count and selection mode,
 * with hierarchical set to false.
 */
package app.provider;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoProvider implements ScopedProvider
{
	public final Object value;

	public CollectionInfoProvider(Object value)
	{
		this.value = value;
	}

	public static CollectionInfoProvider obtain(int rowCount, int columnCount, int selectionMode)
	{
		return new CollectionInfoProvider(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
	}
	
	@Override
	final public Object get()
	{
		return this.value;
	}
}
