// Stand-in for the library event source that keeps its subscribers (TaskRunnable kind 21).
package eventimpl;

import java.util.LinkedHashSet;
import java.util.Set;

import events.EventSource;

public class EventSourceImpl implements EventSource {
    public final Set<Object> subscribers = new LinkedHashSet<>();

    public synchronized void subscribe(Object subscriber) {
        subscribers.add(subscriber);
    }
}
