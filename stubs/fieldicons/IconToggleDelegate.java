// Stand-in for a Material text-field end-icon delegate (minified): what TaskRunnable kind 8 calls.
package fieldicons;

public class IconToggleDelegate {
    public void animateIcon(boolean checked) {
    }
}
