// Stands in for Play services' Api.ApiOptions holder (minified): a = NO_OPTIONS.
package a6;

public final class b_2 {
    public static final a_2 a = new a_2();
}
