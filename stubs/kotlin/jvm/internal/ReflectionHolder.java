// Stand-in for kotlin-stdlib's Reflection factory holder.
package kotlin.jvm.internal;

public class ReflectionHolder {
    public static final ReflectionHolder factory = new ReflectionHolder();
}
