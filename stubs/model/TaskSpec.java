// Stand-in for WorkManager's WorkSpec: its id and generation.
package model;

public class TaskSpec {
    public String id;
    public int generation;
}
