/*
 * Adds nothing to InstanceProvider; DoubleCheck.of accepts this type for caching.
 */
package app.provider;

import inject.InstanceProvider;

public interface ScopedProvider extends InstanceProvider {}
