// Stand-in for Glide's RequestOptions (minified): E = decode as a Bitmap, the only kind this stand-in loads.
package com.bumptech.glide;

public class k_2 {
    public static final k_2 E = new k_2();
}
