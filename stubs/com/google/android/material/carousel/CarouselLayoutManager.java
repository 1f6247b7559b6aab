// Stand-in for Material's CarouselLayoutManager: the one member TaskRunnable kind 15 calls (posted after a size change).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void refreshKeylineState() {
    }
}
