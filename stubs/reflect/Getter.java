// Stand-in for kotlin-stdlib's KProperty.Getter.
package reflect;

public interface Getter {
}
