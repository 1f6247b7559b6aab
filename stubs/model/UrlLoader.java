// Stand-in for a Glide URL model loader built by MultiTypeHolder's loader factory.
package model;

import loader.DataLoader;

public class UrlLoader implements DataLoader {
    public UrlLoader(Object source) {
    }
}
