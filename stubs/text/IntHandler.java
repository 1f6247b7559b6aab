// Stand-in for a minified library int callback (NotificationListener kind 1).
package text;

public interface IntHandler {
    void handle(int value);
}
