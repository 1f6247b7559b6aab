// Stands in for Play services' Api descriptor (minified).
package a6;

public class Api {
}
