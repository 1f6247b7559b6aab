/*
 * Marker interface: a LifecycleOwner type that adds no members of its own.
 */
package app.windowing;

import androidx.lifecycle.LifecycleOwner;

public interface ActivityLifecycleOwner extends LifecycleOwner {
}
