// Stand-in for Lottie's animatable values (kind: 0 basic, 1 gradient stops, 2 indexed, 3 scaled).
package animatable;

import java.util.List;

public class AnimatableValue {
    public final int kind;
    public final List keyframes;

    public AnimatableValue(int kind, List keyframes) {
        this.kind = kind;
        this.keyframes = keyframes;
    }
}
