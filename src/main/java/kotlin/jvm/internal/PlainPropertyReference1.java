/*
 * A one-receiver property reference used when Kotlin reflection is absent. It serves as its own
 * reflected form, looks up getDelegate and the getter through the reflected object, and routes
 * invoke through get.
 */
package kotlin.jvm.internal;

public abstract class PlainPropertyReference1 extends PropertyReferenceBase implements reflect.ReceiverProperty {
    /**
     * The property serves as its own reflected form.
     */
    @Override
    public reflect.Callable computeReflected() {
        // This only dereferences the factory, so a null factory fails here with
        // NullPointerException before the reference is returned.
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((reflect.ReceiverProperty) getReflected()).getDelegate(obj);
    }

    /**
     * The getter typed as the plain property getter. Always returns null after calling getGetter, which
     * itself returns null.
     */
    public reflect.Getter getBaseGetter() {
        getGetter();
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // invoke passes the single receiver straight to get.
        return get(obj);
    }

    @Override
    public reflect.ReceiverGetter getGetter() {
        ((reflect.ReceiverProperty) getReflected()).getGetter();
        return null;
    }

    public PlainPropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
        // All five values go unchanged to PropertyReferenceBase.
        super(receiver, owner, name, signature, flags);
    }
}
