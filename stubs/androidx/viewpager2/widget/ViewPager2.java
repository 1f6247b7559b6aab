// Stand-in for AndroidX ViewPager2: shows the current page only, created and bound by the adapter; no swiping.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder page;
    private int currentItem;
    private boolean userInputEnabled = true;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        removePage();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    // Here smoothScroll is ignored and the page switches at once, and only onPageSelected is
    // reported, while the library also reports scroll and scroll-state changes.
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && page != null) return;
        currentItem = item;
        showPage();
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
    }

    public void setUserInputEnabled(boolean enabled) {
        // The flag is only stored in this stub, since there is no swiping for it to block.
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void removePage() {
        if (page == null) return;
        removeView(page.itemView);
        adapter.onViewDetachedFromWindow(page);
        adapter.onViewRecycled(page);
        page = null;
    }

    // The page view joins this view before the adapter hears it is attached (a fragment page needs its container in place).
    private void showPage() {
        removePage();
        if (adapter == null || adapter.getItemCount() == 0) return;
        currentItem = Math.min(currentItem, adapter.getItemCount() - 1);
        page = adapter.createViewHolder(this, adapter.getItemViewType(currentItem));
        adapter.bindViewHolder(page, currentItem);
        addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter.onViewAttachedToWindow(page);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
