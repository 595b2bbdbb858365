/*
 * Handles the two choices of a liveness-detection prompt during KYC in KycLevelOneActivity. When
 * remote config enables KYC after registration and basic KYC is not yet uploaded, either choice
 * opens the home tab and sets is_basic_kyc_blocked. Otherwise cancel only finishes the activity,
 * and contact support opens the community chat.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowLivenessDetectionInterface
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity

class KycUploadedLivenessListener(private val fragment: ImageCheckingFragment, private val activity: KycLevelOneActivity) : ShowLivenessDetectionInterface {

    override fun onCancel() {
        if(fragment.remoteConfigHelper.isKycAfterRegistration() && !fragment.sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus()){
            fragment.startActivity(HomeActivity.newIntent(activity, R.id.menu_home))
            fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("is_basic_kyc_blocked", true )
        }
        // Runs in both cases, after any home screen start.
        activity.finish()


    }

    override fun onContactSupport() {
        if(fragment.remoteConfigHelper.isKycAfterRegistration() && !fragment.sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus()){
            fragment.startActivity(HomeActivity.newIntent(activity, R.id.menu_home))
            activity.finish()
            fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("is_basic_kyc_blocked", true )
        }else{
            // The activity stays open here, unlike in onCancel.
            fragment.startActivity(ChatHomeActivity.newIntent(activity,"COMMUNITY"))
        }

    }
}
