// Stand-in for the generated view binding of layout native_fullscreen_ad.
package com.nortevo.checker.thermometer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nortevo.checker.thermometer.app.R;

/**
 * Unlike a generated binding, there is no public static bind(View), so a binding can be made only
 * through inflate.
 */
public final class NativeFullscreenAdBinding {
    private final View root;
    public final TextView skipButton;
    public final View loadingView;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final TextView adBody;
    public final Button adCallToAction;
    public final ImageView adAppIcon;
    public final NativeAdView nativeAdView;

    private NativeFullscreenAdBinding(View root) {
        this.root = root;
        skipButton = ViewBindings.require(root, R.id.skip_button);
        loadingView = ViewBindings.require(root, R.id.loading_view);
        adHeadline = ViewBindings.require(root, R.id.ad_headline);
        adMedia = ViewBindings.require(root, R.id.ad_media);
        adBody = ViewBindings.require(root, R.id.ad_body);
        adCallToAction = ViewBindings.require(root, R.id.ad_call_to_action);
        adAppIcon = ViewBindings.require(root, R.id.ad_app_icon);
        nativeAdView = ViewBindings.require(root, R.id.native_ad_view);
    }

    public View getRoot() {
        return root;
    }

    public static NativeFullscreenAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_fullscreen_ad, parent, false);
        if (attachToParent) parent.addView(root);
        return new NativeFullscreenAdBinding(root);
    }
}
