// Stand-in for kotlin-stdlib's KProperty2.
package reflect;

public interface TwoReceiverProperty extends Callable {
    Object invoke(Object receiver1, Object receiver2);
}
