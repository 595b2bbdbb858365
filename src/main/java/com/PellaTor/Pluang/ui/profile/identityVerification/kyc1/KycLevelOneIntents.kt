package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import android.app.Activity
import android.content.Intent
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.domain.utils.KycFlowType

/**
 * The intents that open KycLevelOneActivity, taken out of its companion so that the screens that
 * open the KYC flow compile without the KYC screen and its fragments.
 */
object KycLevelOneIntents {
    /**
     * These extra keys are read back in onCreate and onWealthAndTrustedContactLoaded and must
     * stay in sync with them.
     */
    @JvmStatic
    @JvmOverloads
    fun newIntent(
        activity: Activity,
        flowType: KycFlowType,
        isNuxFlow: Boolean = false,
        isComingFromPrivacyAndSecurity: Boolean = false,
        toShow: Boolean = true,
        source: String = "Other"
    ): Intent {
        // By name, so that the screens that open KYC (the launcher, the PIN screen) do not wait for
        // the KYC screen's own build.
        val intent = Intent().setClassName(activity, "com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity")
        intent.putExtra("flow_type", flowType)
        intent.putExtra("nux_flow", isNuxFlow)
        intent.putExtra("isComingFromPrivacyAndSecurity", isComingFromPrivacyAndSecurity)
        intent.putExtra("to_show", toShow)
        intent.putExtra("source", source)
        return intent
    }

    @JvmStatic
    fun newDefaultIntent(activity: Activity, flowType: KycFlowType): Intent {
        return newIntent(activity, flowType)
    }

    /**
     * The investor-profile step (SelectBrateRoFragment, J60, still out of the build), made by name
     * for the KYC screen and the mutual-fund status screen; to be pointed back at the class when it
     * comes in.
     */
    @JvmStatic
    fun selectBrateRoFragment(): BaseAndroidFragment = Class.forName(
        "com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment"
    ).getDeclaredConstructor().newInstance() as BaseAndroidFragment

    /**
     * The map step of the address search (MapsFragment, J59, still out of the build), made by name
     * for SearchAddressCallbacks; to be pointed back at the class when it comes in.
     */
    @JvmStatic
    fun mapsFragment(): androidx.fragment.app.Fragment = Class.forName(
        "com.pellator.Pluang.ui.profile.identityVerification.map.MapsFragment"
    ).getDeclaredConstructor().newInstance() as androidx.fragment.app.Fragment
}
