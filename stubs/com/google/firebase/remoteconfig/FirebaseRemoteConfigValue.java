/* Stand-in for Firebase Remote Config (firebase-config, not served on Maven Central), on the real FirebaseApp: only the members this project calls. */
package com.google.firebase.remoteconfig;

/** A value with the source it came from: 0 static, 1 default, 2 remote. */
public interface FirebaseRemoteConfigValue {
    String asString();

    int getSource();
}
