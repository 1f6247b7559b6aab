// Stand-in for AndroidX ViewPager2's FragmentStateAdapter: the shown page's fragment is added to its container through the activity's fragment manager and removed when the page goes.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        int position = holder.getAbsoluteAdapterPosition();
        // This stub makes a new fragment on every attach and restores no saved state, while the
        // library keeps one fragment per item id and restores its state.
        Fragment fragment = createFragment(position);
        holder.fragment = fragment;
        fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment, "f" + position).commitAllowingStateLoss();
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        if (holder.fragment == null) return;
        fragmentManager.beginTransaction().remove(holder.fragment).commitAllowingStateLoss();
        holder.fragment = null;
    }
}
