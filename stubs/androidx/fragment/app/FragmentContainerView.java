// Stand-in for androidx.fragment.app.FragmentContainerView: a layout's android:name fragment is created and shown in it.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = null, tag = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("name".equals(attrs.getAttributeName(i))) name = attrs.getAttributeValue(i);
            if ("tag".equals(attrs.getAttributeName(i))) tag = attrs.getAttributeValue(i);
        }
        if (name == null) return;
        while (!(context instanceof FragmentActivity)) context = ((ContextWrapper) context).getBaseContext();
        // A container without an id is accepted here, where the library throws
        // IllegalStateException when a named fragment has no android:id.
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + name, e);
        }
        fragment.fromLayout = true;
        fragment.onInflate(context, attrs, null);
        ((FragmentActivity) context).getSupportFragmentManager().add(fragment, this, getId(), tag);
    }
}
