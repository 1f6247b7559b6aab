// Stand-in for kotlin-stdlib's Reflection factory holder.
package kotlin.jvm.internal;

public class PlainReflectionFactory {
    public static final PlainReflectionFactory INSTANCE = new PlainReflectionFactory();
}
