// Stand-in for emoji2's font-request metadata loader; TaskRunnable kind 14 runs its loading step.
package emoji;

import android.content.Context;

import java.util.concurrent.Executor;

import fonts.FontInfo;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public ExecutorLoaderCallback callback;
    public Executor executor;

    public FontMetadataLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(ExecutorLoaderCallback callback) {
        synchronized (lock) {
            // Only stores the callback; emoji2's loader then starts loading on its executor.
            this.callback = callback;
        }
    }

    /** This host has no downloadable-fonts provider, so the font is never found (result code 1). */
    public FontInfo fetchFont() {
        return new FontInfo(null, 1);
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
