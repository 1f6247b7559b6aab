// Stands in for Firebase Analytics' measurement service: its app id, log and clock.
package measurement;

public class MeasurementService {
    public static class Controller {
        public void onNewSession() {
        }
    }

    public String appId;
    public MeasurementLog log = new MeasurementLog();
    public Object clock = new Object();
    private final Controller controller = new Controller();

    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public boolean isEnabled() {
        return true;
    }

    public Controller getController() {
        return controller;
    }
}
