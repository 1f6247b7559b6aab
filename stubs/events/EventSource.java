// Stand-in for a library event-source interface (TaskRunnable kind 21 casts to it).
package events;

public interface EventSource {
}
