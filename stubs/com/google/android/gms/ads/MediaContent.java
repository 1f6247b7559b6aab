// Stand-in for AdMob's MediaContent: a native ad's media, which the placeholder ad leaves empty.
package com.google.android.gms.ads;

public interface MediaContent {
}
