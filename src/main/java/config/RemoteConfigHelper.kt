package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote config values read by key where no injected helper is at hand. */
object RemoteConfigHelper {

    fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    /** The search bar's hint for a screen, e.g. "EXPLORE_SEARCH_BAR_HINT". */
    fun getHomeScreenSearchText(key: String): String = getString(key)
}
