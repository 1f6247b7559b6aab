// Stand-in for androidx.core's ResourcesCompat.getDrawable.
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesHelper {
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
