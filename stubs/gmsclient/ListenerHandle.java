// Stands in for Play services' ListenerHolder.ListenerKey.
package gmsclient;

public class ListenerHandle {
    public final Object listener;

    /**
     * Drops the type and keeps identity equality; ListenerKey equals by listener and type.
     */
    public ListenerHandle(Object listener, String type) {
        this.listener = listener;
    }
}
