// Stands in for Play services' ClientSettings: the settings a hand-built API client is created with.
package clientconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import signin.SignInSettings;

public class ClientSettingsData {
    public final Set scopes;
    public final Map apiSettingsMap;
    public final String packageName;
    public final String className;
    public final SignInSettings signInSettings;

    public ClientSettingsData(Set scopes, Map optionalApis, String packageName, String className, SignInSettings signInSettings) {
        this.scopes = scopes;
        this.apiSettingsMap = optionalApis != null ? optionalApis : new HashMap();
        this.packageName = packageName;
        this.className = className;
        this.signInSettings = signInSettings;
    }
}
