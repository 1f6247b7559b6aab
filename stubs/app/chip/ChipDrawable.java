// Stand-in for Material's ChipDrawable (in the app.chip package, where the app's code names it): the state the chip helpers read.
package app.chip;

import android.graphics.drawable.ShapeDrawable;

public class ChipDrawable extends ShapeDrawable {
    public boolean closeIconVisible;
    public boolean hasTextOverride;
    public CharSequence textOverride;
}
