// Stand-in for a Glide URL model loader built by MultiTypeHolder's loader factory.
package model;

import loader.DataLoader;

public class UrlLoader implements DataLoader {
    public final Object source;

    public UrlLoader(Object source) {
        this.source = source;
    }
}
