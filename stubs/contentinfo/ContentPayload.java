// Stand-in for androidx.core's ContentInfoCompat.
package contentinfo;

import loader.ContentInfoWrapper;

public class ContentPayload {
    /**
     * The wrapper is ignored here, while ContentInfoCompat keeps the content it is built from.
     */
    public ContentPayload(ContentInfoWrapper wrapper) {
    }
}
