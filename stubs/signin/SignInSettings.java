// Stands in for Play services' SignInOptions (defaults only).
package signin;

public class SignInSettings {
    public static final SignInSettings DEFAULT = new SignInSettings();
}
