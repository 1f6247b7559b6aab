/*
 * Two unrelated static helpers. logEvent sends one event through the default Firebase app's
 * context. mapFile memory-maps a content uri for reading.
 */
package analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Logs app events to Firebase Analytics; also maps a font file for the emoji loader. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(String name, String value) {
        Bundle params = new Bundle();
        // The event name is also the key of its single parameter, so logEvent("x", "y") sends
        // event x with x=y.
        params.putString(name, value);
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent(name, params);
    }

    /** The file behind the uri mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // try-with-resources closes the descriptor and the stream, while the returned mapping
        // stays usable after its channel is closed.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) return null;
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Any failure to open or map the file becomes null, so callers must check the result.
            return null;
        }
    }
}
