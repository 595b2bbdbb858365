package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import com.pellator.Pluang.base.BaseAndroidFragment

/**
 * The KYC screens of the KYC screen's flow that are still out of the build, made by their names so
 * that the screens that open them compile without them; each is to be pointed back at its class when
 * it comes in.
 */
object KycLevelOneIntents {
    /**
     * The map step of the address search (MapsFragment, J59, still out of the build), made by name
     * for SearchAddressCallbacks; to be pointed back at the class when it comes in.
     */
    @JvmStatic
    fun mapsFragment(): androidx.fragment.app.Fragment = Class.forName(
        "com.pellator.Pluang.ui.profile.identityVerification.map.MapsFragment"
    ).getDeclaredConstructor().newInstance() as androidx.fragment.app.Fragment
}
