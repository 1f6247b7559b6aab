// Stand-in for AndroidX activity's default navigation-bar scrims.
package edgetoedge;

public final class ScrimColors {
    public static final int lightScrim = 0xE6FFFFFF;
    public static final int darkScrim = 0x801B1B1B;

    private ScrimColors() {
    }
}
