// Stands in for Play services' Api.ApiOptions.NoOptions (minified).
package a6;

public class NoOptions {
}
