// Stand-in for Play services' MessengerIpcClient connection (its members live in app.ads.AdManager).
package app.ads;

import java.util.ArrayDeque;

public class MessengerConnection {
    public final ArrayDeque<MessengerRequest> queue = new ArrayDeque<>();

    public MessengerConnection(AdManager client) {
    }

    public synchronized boolean tryEnqueue(MessengerRequest request) {
        return queue.add(request);
    }
}
