// Stand-in for Firebase Remote Config (ConfigUpdateListenerRegistration), which no registry serves here:
// removes a config-update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
