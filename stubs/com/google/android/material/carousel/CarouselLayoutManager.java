// Stand-in for Material's CarouselLayoutManager: the one minified member TaskRunnable kind 15 calls.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void n0() {
    }
}
