// Stand-in for Glide's Glide singleton: requestManagerRetriever hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static Glide instance;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    public static synchronized Glide get(Context context) {
        if (instance == null) instance = new Glide();
        return instance;
    }

    public static class RequestManagerRetriever {
        private final Glide glide;

        RequestManagerRetriever(Glide glide) {
            this.glide = glide;
        }

        public RequestManager get(Context context) {
            // A new manager every call, unlike Glide, which reuses one per application or
            // activity.
            return new RequestManager(glide, context);
        }
    }

    public static class RequestManager {
        public final Glide glide;
        public final Context context;

        RequestManager(Glide glide, Context context) {
            this.glide = glide;
            this.context = context;
        }
    }
}
