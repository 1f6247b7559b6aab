// Stand-in for Lottie's drawable progress state, as TaskRunnable kind 19 reads it.
package animation;

import java.util.concurrent.Semaphore;

public class AnimationRenderer {
    public final Semaphore progressLock = new Semaphore(1);
    public Layer layer;
    public final Animator animator = new Animator();

    public static class Layer {
        public void setProgress(float progress) {
        }
    }

    public static class Animator {
        public float fraction;

        public float animatedFraction() {
            return fraction;
        }
    }
}
