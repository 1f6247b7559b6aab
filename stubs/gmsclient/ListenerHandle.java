// Stands in for Play services' ListenerHolder.ListenerKey.
package gmsclient;

public class ListenerHandle {
    public final Object listener;
    public final String type;

    public ListenerHandle(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}
