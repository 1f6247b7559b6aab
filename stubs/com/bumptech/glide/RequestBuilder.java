// Stand-in for Glide's RequestBuilder: apply(options), load(url), into(target, listener,
// executor). It fetches the URL and decodes the bytes with BitmapFactory on the given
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

public class RequestBuilder {
    private String url;

    public RequestBuilder(Glide glide, Glide.RequestManager requestManager, Context context) {
    }

    public RequestBuilder apply(RequestOptions options) {
        return this;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public void into(CompletableFuture<Object> target, Object listener, Executor executor) {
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
