// Stand-in for Play services' TaskApiCall.Builder: b = auto-resolve missing features, c = method key, d = the remote call.
package a8;

public final class g_2 {
    public boolean b;
    public int c;
    public Object d;

    /** The built call: this builder, read by the API client that runs it. */
    public g_2 a() {
        return this;
    }
}
