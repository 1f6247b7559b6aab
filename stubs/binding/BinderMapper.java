// Stand-in for AndroidX data binding's DataBinderMapper: finds the binding class for a layout.
package binding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class BinderMapper {
    public abstract LayoutBinding getDataBinder(View view, int layoutId);

    public List<BinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
