// Stand-in for Glide's executor thread-priority enum (merged into app.thread by the minifier).
package app.thread;

public enum ThreadPriority {
    DEFAULT
}
