/*
 * Holds the FirebaseRemoteConfig instance that FetchLiveUpdatesListener activates on updates.
 */
package com.pellator.Pluang

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigManager(val remoteConfig: FirebaseRemoteConfig)
