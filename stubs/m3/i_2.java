// Stand-in for AndroidX WorkManager's WorkManagerTaskExecutor (minified): u = its serial executor.
package m3;

import j2.q_2;

public class i_2 {
    public final q_2 u = new q_2();
}
