// Stand-in for Material's ChipDrawable (merged into app.chip by the minifier): the state the chip helpers read.
package app.chip;

import android.graphics.drawable.ShapeDrawable;

public class ChipDrawable extends ShapeDrawable {
    public boolean closeIconVisible;
    public boolean hasTextOverride;
    public CharSequence textOverride;
}
