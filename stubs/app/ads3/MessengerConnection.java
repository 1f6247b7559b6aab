// Stand-in for Play services' MessengerIpcClient connection (in the app.ads3 package, where the app's code names it).
package app.ads3;

import java.util.ArrayDeque;

public class MessengerConnection {
    public final ArrayDeque<MessengerRequest> queue = new ArrayDeque<>();

    public MessengerConnection(AdManager client) {
    }

    public synchronized boolean tryEnqueue(MessengerRequest request) {
        return queue.add(request);
    }
}
