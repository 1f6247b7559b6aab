// Stand-in for androidx.core's ContentInfoCompat.
package contentinfo;

import loader.ContentInfoWrapper;

public class ContentPayload {
    public final ContentInfoWrapper wrapper;

    public ContentPayload(ContentInfoWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
