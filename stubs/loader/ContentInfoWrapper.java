// Stand-in for androidx.core's ContentInfoCompat API-31 wrapper around a platform ContentInfo.
package loader;

import android.view.ContentInfo;

public class ContentInfoWrapper {
    public ContentInfoWrapper(ContentInfo info) {
    }
}
