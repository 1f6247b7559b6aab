/*
 * Base binding that only hands the root view to LayoutBinding.
 */
package app.viewholders;

import android.view.View;

import binding.LayoutBinding;

public abstract class BaseAdHolder extends LayoutBinding {
    public BaseAdHolder(View root) {
        super(root);
    }
}
