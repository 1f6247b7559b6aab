// Stand-in for WorkManager's WorkGenerationalId.
package model;

public class GenerationalId {
    public final String workSpecId;

    /**
     * The generation is dropped here, unlike WorkManager's WorkGenerationalId, which keeps it.
     */
    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
    }
}
