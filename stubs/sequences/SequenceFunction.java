// Stand-in for Navigation.findViewNavController's lambdas (by kind): 6 = a view's parent view, 7 = the controller
// tagged on a view.
package sequences;

import android.view.View;
import com.nortevo.checker.thermometer.app.R;
import kotlin.jvm.functions.Function1;

public final class SequenceFunction implements Function1<Object, Object> {
    private final int kind;

    public SequenceFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        if (kind == 6) return view.getParent() instanceof View ? view.getParent() : null;
        return view.getTag(R.id.nav_controller_view_tag);
    }
}
