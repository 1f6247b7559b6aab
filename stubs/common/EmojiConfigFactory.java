// Stand-in for emoji2's DefaultEmojiCompatConfig factory.
package common;

import android.content.Context;

import emoji.MetadataLoader;

public class EmojiConfigFactory {
    public final MetadataLoader loader;

    public EmojiConfigFactory(MetadataLoader loader) {
        this.loader = loader;
    }

    /** Null: this host has no emoji font provider. */
    public static EmojiConfigFactory create(Context context) {
        return null;
    }
}
