// Stands in for Play services' ClientSettings: of the settings a hand-built API client is created with, the optional APIs.
package clientconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import signin.SignInSettings;

public class ClientSettingsData {
    public final Map apiSettingsMap;

    public ClientSettingsData(Set scopes, Map optionalApis, String packageName, String className, SignInSettings signInSettings) {
        this.apiSettingsMap = optionalApis != null ? optionalApis : new HashMap();
    }
}
