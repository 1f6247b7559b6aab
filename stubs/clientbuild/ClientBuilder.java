// Stands in for Play services' Api.AbstractClientBuilder, named only as a type.
package clientbuild;

public abstract class ClientBuilder {
}
