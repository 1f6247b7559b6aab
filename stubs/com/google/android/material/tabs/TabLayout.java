// Stand-in for Material's TabLayout: a row of page dots; a tap selects the tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;


import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    OnTabSelectedListener listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * The first tab added is not selected here; Material's addTab selects it when the layout has
     * no tabs yet.
     */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        tab.update();
    }

    public void removeAllTabs() {
        tabs.clear();
        selected = null;
        removeAllViews();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        selected = tab;
        if (old != null) old.update();
        if (tab != null) tab.update();
        // Tapping the tab that is already selected tells no one here; Material's TabLayout calls
        // onTabReselected for that case.
        if (tab != null && tab != old && listener != null) listener.onTabSelected(tab);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public final TabLayout parent;
        public final View view;
        private final GradientDrawable dot = new GradientDrawable();
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            float dp = parent.getResources().getDisplayMetrics().density;
            view = new View(parent.getContext());
            LayoutParams lp = new LayoutParams((int) (10 * dp), (int) (10 * dp));
            lp.setMargins((int) (4 * dp), 0, (int) (4 * dp), 0);
            view.setLayoutParams(lp);
            dot.setShape(GradientDrawable.OVAL);
            view.setBackground(dot);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent.selected == this;
        }

        void update() {
            view.setSelected(isSelected());
            // Selected dot blue, others grey.
            dot.setColor(isSelected() ? 0xFF3197F7 : 0xFFBDBDBD);
        }
    }
}
