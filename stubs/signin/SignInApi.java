// Stands in for Play services' sign-in Api; the app adds no sign-in, so no sign-in client builder exists.
package signin;

import clientbuild.ClientBuilder;
import a6.Api;

public final class SignInApi {
    public static final ClientBuilder CLIENT_BUILDER = null;
    public static final Api API = new Api("SignIn.API", null);
}
