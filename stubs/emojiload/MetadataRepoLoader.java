// Stand-in for emoji2's initializer loader: holds the context the font config is built from.
package emojiload;

import android.content.Context;

public class MetadataRepoLoader {
    public final Context context;

    public MetadataRepoLoader(Context context) {
        this.context = context;
    }
}
