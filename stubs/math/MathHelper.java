// Stand-in for a library lerp helper.
package math;

public final class MathHelper {
    /** start + fraction * (end - from); AppUtils passes from == start. */
    public static float interpolate(float end, float from, float fraction, float start) {
        return start + fraction * (end - from);
    }
}
