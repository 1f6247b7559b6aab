// Stand-in for kotlin-stdlib's KCallable.
package reflect;

public interface Callable {
}
