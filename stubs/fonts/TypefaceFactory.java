// Stand-in for androidx.core's TypefaceCompat implementation: builds a typeface from a font file.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        // Uses fonts[0], ignoring style; TypefaceCompat matches the style.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
