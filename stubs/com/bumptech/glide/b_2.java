// Stand-in for Glide's Glide singleton (minified): y = its request manager retriever.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    public final Retriever y = new Retriever(this);

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2();
        return instance;
    }

    public static class Retriever {
        private final b_2 glide;

        Retriever(b_2 glide) {
            this.glide = glide;
        }

        public RequestManager b(Context context) {
            return new RequestManager(glide, context);
        }
    }

    public static class RequestManager {
        public final b_2 u;
        public final Context v;

        RequestManager(b_2 glide, Context context) {
            u = glide;
            v = context;
        }
    }
}
