// Stands in for Play services' TaskExecutors (minified): a = MAIN_THREAD.
package a7;

public final class l_2 {
    public static final s_2 a = new s_2();
}
