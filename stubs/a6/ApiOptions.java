// Stands in for Play services' Api.ApiOptions holder (minified).
package a6;

public final class ApiOptions {
    public static final NoOptions NO_OPTIONS = new NoOptions();
}
