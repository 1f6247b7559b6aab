// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat interface.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike androidx's BuilderCompat, this has no setClip or setSource.
 */
public interface ContentBuilder {
    void setFlags(int flags);

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
