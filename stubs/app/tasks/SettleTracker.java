// Stand-in for Material's side-sheet state settling tracker (in the app.tasks package, where the app's code names it).
package app.tasks;

public class SettleTracker {
    public boolean runnablePosted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
