/*
 * Fixes a Kotlin property reference to dataStore. computeReflected returns this same object after
 * touching ReflectionHolder.factory.
 */
package kotlin.jvm.internal;

public final class DataStorePropertyReference extends PropertyReferenceBase implements reflect.TwoReceiverProperty {
    /**
     * Fixed to the dataStore property with its JVM signature and no bound receiver.
     */
    public DataStorePropertyReference(Class cls) {
        super(CallableReference.NO_RECEIVER, cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    /**
     * The cast requires the reflected callable to be a DataStorePropertyReference.
     */
    public final void a() {
        ((DataStorePropertyReference) ((reflect.TwoReceiverProperty) getReflected())).a();
    }

    @Override
    public final reflect.Callable computeReflected() {
        // getClass only serves as a null check on the factory, and its result is discarded.
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never returns a value: if a() returns, throw null raises a NullPointerException.
        a();
        throw null;
    }
}
