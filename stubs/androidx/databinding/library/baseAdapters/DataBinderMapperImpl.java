// Stand-in for AndroidX data binding's base-adapters mapper: it binds no layouts of its own.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import binding.BinderMapper;
import binding.LayoutBinding;

public class DataBinderMapperImpl extends BinderMapper {
    @Override
    public LayoutBinding getDataBinder(View view, int layoutId) {
        return null;
    }
}
