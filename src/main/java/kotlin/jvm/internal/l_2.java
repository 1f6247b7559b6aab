package kotlin.jvm.internal;

/**
 * Wraps a Class. Equality and hash code come from that class alone, so two wrappers for the same
 * class are equal and hash alike.
 */
public final class l_2 implements DeclarationContainer {
    public final Class jClass;

    public l_2(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.jClass = cls;
    }

    public final Class a() {
        return this.jClass;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof l_2) && Intrinsics.areEqual(this.jClass, ((l_2) obj).jClass)) {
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
