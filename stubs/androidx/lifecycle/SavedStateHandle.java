// Stand-in for androidx.lifecycle.SavedStateHandle: the saved values.
package androidx.lifecycle;

import java.util.HashMap;

/**
 * A plain HashMap in this stub, unlike the library class, which is not a Map and keeps its values
 * through the saved-state registry.
 */
public final class SavedStateHandle extends HashMap<String, Object> {
}
