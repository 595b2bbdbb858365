// Stand-in for Firebase Remote Config (ConfigUpdateListener), which no registry serves here: told of each
// activation that changed values.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
