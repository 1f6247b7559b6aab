// Stands in for Firebase Installations: there is no server, so no installation is registered.
package com.google.firebase.installations;

public class FirebaseInstallations {
    /** The background registration step: nothing to register without a server. */
    public static void registerInBackground(FirebaseInstallations installations) {
    }
}
