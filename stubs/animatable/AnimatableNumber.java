// Stand-in for Lottie's animatable text value.
package animatable;

import java.util.List;

public class AnimatableNumber {
    public AnimatableNumber(List keyframes, int kind) {
    }
}
