// Stand-in for Material's NavigationBarView: one text item per menu item; a tap (or setSelectedItemId) asks the listener and selects the item when it agrees.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public abstract class NavigationBarView extends LinearLayout {
    private final Menu menu;
    private OnItemSelectedListener listener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // PopupMenu is only used for the platform's Menu implementation.
        menu = new PopupMenu(context, this).getMenu();
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        removeAllViews();
        // Any number of items is laid out here, while Material's bottom navigation throws
        // IllegalArgumentException past five.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            menu.setGroupCheckable(item.getGroupId(), true, true);
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> select(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) check(menu.getItem(0));
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) select(item);
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) check(item);
    }

    // The items form one exclusive group, so checking one unchecks the others.
    private void check(MenuItem item) {
        item.setChecked(true);
        for (int i = 0; i < menu.size(); i++) {
            boolean on = menu.getItem(i).isChecked();
            getChildAt(i).setSelected(on);
            // Selected item blue, others grey.
            ((TextView) getChildAt(i)).setTextColor(on ? 0xFF3197F7 : 0xFF757575);
        }
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
