// Stand-in for Glide's executor thread-priority enum (in the app.thread package, where the app's code names it).
package app.thread;

public enum ThreadPriority {
    DEFAULT
}
