// Stand-in for androidx.fragment's AnimationInfo.
package transition;

public class AnimationInfo {
    public void complete() {
    }
}
