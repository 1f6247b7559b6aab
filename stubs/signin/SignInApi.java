// Stands in for Play services' sign-in Api; the app adds no sign-in, so no sign-in client builder exists.
package signin;

import clientbuild.ClientBuilder;
import gmsapi.ApiDescriptor;

public final class SignInApi {
    public static final ClientBuilder CLIENT_BUILDER = null;
    public static final ApiDescriptor API = new ApiDescriptor("SignIn.API", null);
}
