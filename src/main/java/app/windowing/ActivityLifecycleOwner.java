package app.windowing;

import androidx.lifecycle.w_2;

/**
 * Adds no members of its own; everything comes from the extended interface.
 */
public interface ActivityLifecycleOwner extends w_2 {
}
