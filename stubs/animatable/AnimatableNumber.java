// Stand-in for Lottie's animatable text value.
package animatable;

import java.util.List;

public class AnimatableNumber {
    public final List keyframes;
    public final int kind;

    public AnimatableNumber(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }
}
