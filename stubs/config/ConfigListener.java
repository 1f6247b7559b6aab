// Stand-in for Firebase Remote Config's listener type (a cast target only here).
package config;

public interface ConfigListener {
}
