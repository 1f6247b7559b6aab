// Stand-in for androidx.core's ContextCompat.getSystemService.
package services;

import android.content.Context;

public final class ServiceLookup {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
