// Stand-in for kotlin.collections.ArrayDeque (minified) as navigation's saved back-stack states.
package q9;

public final class h_2 extends java.util.ArrayDeque<Object> {
}
