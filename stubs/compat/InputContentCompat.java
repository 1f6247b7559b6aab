// Stand-in for AndroidX InputContentInfoCompat's pre-API-25 holder: the content URI, its description and link URI.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentCompat {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentCompat(Uri contentUri, ClipDescription description, Uri linkUri, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
