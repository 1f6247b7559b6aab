// Stand-in for kotlin-stdlib's PropertyReference: without kotlin-reflect a property is its own
// reflected form, and asking for the reflected form then fails.
package kotlin.jvm.internal;

public abstract class PlainPropertyReference implements reflect.Callable {
    public PlainPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
    }

    public abstract reflect.Callable computeReflected();

    public reflect.Callable getReflected() {
        reflect.Callable reflected = computeReflected();
        if (reflected == this) {
            throw new UnsupportedOperationException("Kotlin reflection is not available");
        }
        return reflected;
    }
}
