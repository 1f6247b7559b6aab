// Stand-in for Glide's RequestBuilder (minified): a(options), t(url) = load, s(target, listener,
// executor) = into. It fetches the URL and decodes the bytes with BitmapFactory on the given
// executor, with no cache or transformation; the target future completes with the Bitmap, or
// exceptionally when the fetch or the decode fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class i_2 {
    private String url;

    public i_2(b_2 glide, b_2.RequestManager requestManager, Context context) {
    }

    public i_2 a(k_2 options) {
        return this;
    }

    public i_2 t(String url) {
        this.url = url;
        return this;
    }

    public void s(CompletableFuture<Object> target, Object listener, Executor executor) {
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IOException("Cannot decode " + url);
                target.complete(bitmap);
            } catch (Exception e) {
                target.completeExceptionally(e);
            }
        });
    }
}
