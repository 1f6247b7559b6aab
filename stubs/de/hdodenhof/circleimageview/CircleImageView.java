// Stand-in for hdodenhof's CircleImageView: an ImageView with the state the outline clipper reads (no circular crop).
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    /** Circular transformation disabled. */
    public boolean disableCircularTransformation;
    /** The drawable's bounds. */
    public final RectF drawableRect = new RectF();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
