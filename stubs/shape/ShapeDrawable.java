// Stand-in for Material's MaterialShapeDrawable: its elevation-overlay state.
package shape;

public class ShapeDrawable {
    public final State drawableState = new State();

    public void refreshElevation() {
    }

    public static class State {
        public Overlay overlayProvider;
        public float parentElevation;
    }

    public static class Overlay {
        public boolean enabled;
    }
}
