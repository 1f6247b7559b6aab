// Stands in for Play services' Api.Client.
package gmsapi;

public interface ApiClient {
    boolean providesSignIn();
}
