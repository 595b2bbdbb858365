/*
 * Listens for live remote config updates and activates the manager's fetched values on each one;
 * errors trigger no action.
 */
package com.pellator.Pluang

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.util.Objects

class FetchLiveUpdatesListener(val manager: FirebaseRemoteConfigManager) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        Objects.toString(configUpdate.updatedKeys)
        // activate() makes the fetched values visible to config reads.
        manager.remoteConfig.activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Objects.toString(error.code)
    }
}
