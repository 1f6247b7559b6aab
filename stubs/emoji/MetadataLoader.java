// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader interface.
package emoji;

public interface MetadataLoader {
    void load(ExecutorLoaderCallback callback);
}
