// Stand-in for kotlin-stdlib's KProperty1.
package reflect;

public interface ReceiverProperty extends Callable {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    ReceiverGetter getGetter();

    Object invoke(Object receiver);
}
