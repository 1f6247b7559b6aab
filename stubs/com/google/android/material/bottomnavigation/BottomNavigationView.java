// Stand-in for Material's BottomNavigationView: its items come from the menu resource in the layout's app:menu.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationBarView;
import com.nortevo.checker.thermometer.app.R;

public class BottomNavigationView extends NavigationBarView {
    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:menu is read here; Material's view also applies its other attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) inflateMenu(menuRes);
    }
}
