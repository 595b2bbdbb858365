package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.content.Intent
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowLivenessDetectionInterface
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity

/**
 * The selfie-limit sheet of the KYC photo step (a user blocked for KYC): as the identity
 * overview's sheet does, cancel goes home and closes the KYC screen, contact support opens the chat.
 */
class SelfieLimitReachListener(private val fragment: KycPictureFragment, private val activity: KycLevelOneActivity) :
    ShowLivenessDetectionInterface {

    override fun onCancel() {
        fragment.startActivity(HomeActivity.newIntent(activity, R.id.menu_home).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    override fun onContactSupport() {
        fragment.startActivity(ChatHomeActivity.newIntent(activity, "COMMUNITY"))
    }
}
