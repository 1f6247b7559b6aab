// Stand-in for androidx.core's ResourcesCompat (minified): getDrawable, as called with a Context.
package j0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class i_2 {
    public static Drawable a(Context context, int id, Resources.Theme theme) {
        return context.getResources().getDrawable(id, theme);
    }
}
