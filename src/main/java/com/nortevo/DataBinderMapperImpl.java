/*
 * Turns an inflated view into the binding holder for one of seven layouts of this app. A static
 * table maps each layout resource id to a code from 1 to 7. getDataBinder looks the id up, checks
 * that the root view's tag names the same layout, and builds the matching holder. Layout ids
 * outside the table yield null. collectDependencies names one further mapper from the data binding
 * library.
 */
package com.nortevo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.viewholders.AdContentShimmerHolder;
import app.viewholders.AdUnitLayoutShimmerHolder;
import app.viewholders.AdUnitShimmerHolder;
import app.viewholders.AdUnitLargeShimmerHolder;
import app.viewholders.LanguageItemHolder;
import app.viewholders.NativeAdLoadingHolder;
import app.viewholders.NativeAdShimmerHolder;

import binding.BinderMapper;
import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nortevo.checker.thermometer.app.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
    /**
     * Keys are layout resource ids and values are the codes switched on in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, so 0 means an unknown layout and the real
     * codes start at 1.
     */
    public static final SparseIntArray layoutIdToType = new SparseIntArray(7);

    static {
        layoutIdToType.put(R.layout.item_language, 1);
        layoutIdToType.put(R.layout.layout_loading_ads_native, 2);
        layoutIdToType.put(R.layout.layout_loading_banner, 3);
        layoutIdToType.put(R.layout.layout_loading_banner_large, 4);
        layoutIdToType.put(R.layout.layout_loading_native_medium, 5);
        layoutIdToType.put(R.layout.layout_loading_native_small, 6);
        layoutIdToType.put(R.layout.layout_loading_rectangle_banner, 7);
    }

    @Override
    public final List<BinderMapper> collectDependencies() {
        // Returns a single dependency, the base-adapters mapper from the data binding library; the
        // list capacity of 1 matches that one entry.
        ArrayList<BinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final LayoutBinding getDataBinder(View view, int id) {
        // An id that is not in the table gives 0, so the whole switch is skipped and the method
        // reaches the final return null.
        int code = layoutIdToType.get(id);
        if(code > 0) {
            final Object tag = view.getTag();
            // The tag check runs before any case: a view with no tag throws RuntimeException even
            // when its layout id is known.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(code) {
                case  1: {
                    // Each case accepts only the exact tag layout/<name>_0. For example, an
                    // item_language id whose root carries another layout's tag throws
                    // IllegalArgumentException, and the message includes the tag received.
                    if ("layout/item_language_0".equals(tag)) {
                        return new LanguageItemHolder(view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/layout_loading_ads_native_0".equals(tag)) {
                        return new NativeAdLoadingHolder(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_ads_native is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/layout_loading_banner_0".equals(tag)) {
                        return new AdUnitShimmerHolder(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_banner is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/layout_loading_banner_large_0".equals(tag)) {
                        return new AdUnitLargeShimmerHolder(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_banner_large is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/layout_loading_native_medium_0".equals(tag)) {
                        return new AdContentShimmerHolder(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_native_medium is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/layout_loading_native_small_0".equals(tag)) {
                        // The small native layout is bound inline from its mapped child views
                        Object viewsWithIds = AdUnitLayoutShimmerHolder.viewIndexes;
                        // mapBindings fills six slots from the view tree, guided by viewIndexes.
                        // The casts below assume slot 0 is the shimmer root, 1 the RelativeLayout,
                        // 2 the icon, 3 the headline, 4 the body and 5 the button. A layout change
                        // that moves one of these views makes the cast fail here with
                        // ClassCastException.
                        Object[] bindings = LayoutBinding.mapBindings(view, 6, AdUnitLayoutShimmerHolder.viewIndexes);
                        ImageView adIcon = (ImageView) bindings[2];
                        TextView adBody = (TextView) bindings[4];
                        AppCompatButton adButton = (AppCompatButton) bindings[5];
                        TextView adHeadline = (TextView) bindings[3];
                        RelativeLayout adContent = (RelativeLayout) bindings[1];
                        ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) bindings[0];
                        AdUnitLayoutShimmerHolder holder = new AdUnitLayoutShimmerHolder(view, shimmerRoot);
                        // dirtyFlags is first set to -1 while the holder is wired up. It is then
                        // set to 1 inside a block synchronized on the holder, and only after that
                        // does requestRebind run.
                        holder.dirtyFlags = -1L;
                        // The holder is stored on the root under the R.id.dataBinding key. This
                        // leaves the root's plain tag, the one checked above, unchanged.
                        holder.shimmerLayout.setTag(null);
                        view.setTag(R.id.dataBinding, holder);
                        synchronized (holder) {
                            holder.dirtyFlags = 1L;
                        }
                        holder.requestRebind();
                        return holder;
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_native_small is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/layout_loading_rectangle_banner_0".equals(tag)) {
                        return new NativeAdShimmerHolder(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_rectangle_banner is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
}
