// Stand-in for kotlin-stdlib's Reflection factory holder (minified name).
package kotlin.jvm.internal;

public class t_2 {
    public static final t_2 a = new t_2();
}
