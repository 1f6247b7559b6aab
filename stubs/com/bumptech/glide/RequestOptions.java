// Stand-in for Glide's RequestOptions: DECODE_TYPE_BITMAP = decode as a Bitmap, the only kind this stand-in loads.
package com.bumptech.glide;

public class RequestOptions {
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();
}
