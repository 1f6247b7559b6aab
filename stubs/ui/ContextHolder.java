// Stand-in for a library object that carries a Context (AppUtils.getResourceName reads it).
package ui;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
