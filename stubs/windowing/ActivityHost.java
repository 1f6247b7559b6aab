// Stand-in for a fragment host's posted-work hook (library internal); no job posts it here.
package windowing;

public class ActivityHost {
    public static void handlePosted(ActivityHost host) {}
}
