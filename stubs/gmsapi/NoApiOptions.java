// Stands in for Play services' Api.ApiOptions.NoOptions (imported, not used).
package gmsapi;

public class NoApiOptions {
}
