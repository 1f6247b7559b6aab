// Stand-in for androidx.lifecycle.SavedStateHandle (minified): the saved values.
package androidx.lifecycle;

import java.util.HashMap;

public final class o0 extends HashMap<String, Object> {
}
