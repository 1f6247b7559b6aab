/*
 * A plain holder: typeface and metadata are fixed at construction, while source starts null and
 * may be set later.
 */
package pages;

import android.graphics.Typeface;

/** The emoji font loaded by the font loader: its typeface and metadata; source is its event source. */
public class EmojiFont {
    public final Typeface typeface;
    public final Object metadata;
    public Object source;

    public EmojiFont(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
