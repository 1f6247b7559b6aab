// Stand-in for an AndroidX WorkManager cancel block (minified lambda): kind 0 cancels the unique work
// "WeatherNotification". The minified build folded that name, its one caller's constant, into the
// block, so the caller passes only the work manager and the kind.
package n3;

import e3.WorkManagerImpl;

public class CancelWorkBlock implements Runnable {
    private final WorkManagerImpl manager;
    private final int kind;

    public CancelWorkBlock(WorkManagerImpl manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) manager.cancelUniqueWork("WeatherNotification");
    }
}
