// Stand-in for androidx.core's InputContentInfoCompat API-25 implementation over the platform class.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentImpl {
    public final InputContentInfo info;

    public InputContentImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
