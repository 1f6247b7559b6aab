// Stand-in for Material's side-sheet state settling tracker (merged into app.tasks by the minifier).
package app.tasks;

public class SettleTracker {
    public boolean runnablePosted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
