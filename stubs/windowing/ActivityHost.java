// Stand-in for a fragment host's posted-work hook (library internal); nothing in the app posts it.
package windowing;

public class ActivityHost {
    public static void handlePosted(ActivityHost host) {}
}
