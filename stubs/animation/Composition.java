// Stand-in for Lottie's composition: only passed through the keyframe parsers.
package animation;

public class Composition {
}
