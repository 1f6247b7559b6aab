// Stand-in for Glide's MultiModelLoaderFactory (a parameter type only here).
package loader;

public class MultiLoaderFactory {
}
