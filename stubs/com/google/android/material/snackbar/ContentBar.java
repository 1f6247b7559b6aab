// Stand-in for the Material snackbar's middle class (DialogClickListener's cast target): a bar with content.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContentBar extends BaseTransientBottomBar {
    protected ContentBar(ViewGroup parent, View content) {
        super(parent, content);
    }
}
