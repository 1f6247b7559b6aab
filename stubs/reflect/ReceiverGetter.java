// Stand-in for kotlin-stdlib's KProperty1.Getter.
package reflect;

public interface ReceiverGetter extends Getter {
}
