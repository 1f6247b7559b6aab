// Stand-in for a minified Play services named ThreadFactory.
package e4;

import java.util.concurrent.ThreadFactory;

public class r_2 implements ThreadFactory {
    public final String name;

    public r_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
