// Stand-in for a library event subscription handle (MultiTypeHolder kind 19 removes it from its set).
package events;

public class Subscription {
}
