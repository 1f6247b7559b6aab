package kotlin.jvm.internal;

public abstract class m_2 extends PropertyReferenceBase implements reflect.ReceiverProperty {
    /**
     * The property serves as its own reflected form.
     */
    @Override
    public reflect.Callable computeReflected() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((reflect.ReceiverProperty) getReflected()).getDelegate(obj);
    }

    /**
     * Always returns null after calling getGetter, which itself returns null.
     */
    public reflect.Getter getGetter_2() {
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

    public m_2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
