// Stand-in for hdodenhof's CircleImageView: an ImageView with the minified members the outline clipper reads (no circular crop).
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    /** Circular transformation disabled. */
    public boolean N;
    /** The drawable's bounds. */
    public final RectF v = new RectF();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
