/*
 * Gives a Java Class an identity for Kotlin reference code when Kotlin reflection is absent. The
 * constructor rejects null, equals and hashCode defer to the wrapped class, and toString marks the
 * class as lacking reflection.
 */
package kotlin.jvm.internal;

/**
 * Wraps a Class. Equality and hash code come from that class alone, so two wrappers for the same
 * class are equal and hash alike.
 */
public final class PlainClassReference implements DeclarationContainer {
    public final Class jClass;

    public PlainClassReference(Class cls) {
        // A null class fails here with Kotlin's null-parameter exception, so jClass is never null
        // afterwards.
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.jClass = cls;
    }

    public final Class getJClass() {
        return this.jClass;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof PlainClassReference) && Intrinsics.areEqual(this.jClass, ((PlainClassReference) obj).jClass)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
