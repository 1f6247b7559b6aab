// Stand-in for an AndroidX WorkManager cancel block (minified lambda): kind 0 cancels the unique work
// "WeatherNotification". The minified build folded that name, its one caller's constant, into the
// block, so the caller passes only the work manager and the kind.
package n3;

import e3.r_2;

public class a_2 implements Runnable {
    private final r_2 manager;
    private final int kind;

    public a_2(r_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) manager.cancelUniqueWork("WeatherNotification");
    }
}
