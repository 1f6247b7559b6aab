// Stands in for Play services' SettingsClient (minified): C = its Api.
package p6;

import android.app.Activity;
import android.content.Context;

import a6.e_2;
import a6.g_2;

public class a_2 extends a6.h_2 {
    public static final e_2 C = new e_2();

    public a_2(Context context, Activity activity, e_2 api, a6.a_2 options, g_2 settings) {
        super(context, activity, api, options, settings);
    }
}
