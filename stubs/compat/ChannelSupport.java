// Stand-in for an AndroidX API-26 outline class MyApplication touches before creating its channel: nothing to prepare.
package compat;

public final class ChannelSupport {
    private ChannelSupport() {
    }

    public static void prepare() {
    }
}
