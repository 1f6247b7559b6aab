// Stand-in for Lottie's gradient color stops.
package stops;

public class ColorStops {
    public final float[] positions;

    public ColorStops(float[] positions) {
        this.positions = positions;
    }

    public ColorStops withPositions(float[] newPositions) {
        return new ColorStops(newPositions);
    }
}
