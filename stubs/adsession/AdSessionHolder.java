// Stand-in for the Material snackbar's middle class (DialogClickListener's cast target): a bar with content.
package adsession;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdSessionHolder extends AdSession {
    protected AdSessionHolder(ViewGroup parent, View content) {
        super(parent, content);
    }
}
