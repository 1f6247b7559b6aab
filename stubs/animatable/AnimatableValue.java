// Stand-in for Lottie's animatable values (kind: 0 basic, 1 gradient stops, 2 indexed, 3 scaled).
package animatable;

import java.util.List;

public class AnimatableValue {
    public AnimatableValue(int kind, List keyframes) {
    }
}
