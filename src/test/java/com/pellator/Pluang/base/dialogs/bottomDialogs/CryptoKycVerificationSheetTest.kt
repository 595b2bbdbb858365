/*
 * Builds the crypto KYC bottom sheet on a bare activity and presses each of its two buttons.
 * second_btn is verify now: it must dismiss the sheet and also start the KYC level-one activity
 * with the basic flow type and the Crypto source as extras. first_btn is not now: it must dismiss
 * the sheet and start nothing.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.app.Activity
import android.view.View
import com.PellaTor.R
import com.pellator.domain.utils.KycFlowType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The crypto screens' "verify your identity" sheet: verify now closes it and opens basic KYC for
 * the crypto source (KYC level one, by its name); not now only closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoKycVerificationSheetTest {

    /**
     * The sheet takes its host and the title and body texts, both read from resources.
     */
    private fun sheet(host: Activity) = ShowCryptoKycVerificationTwoButtonBottomSheetDialog(
        host, host.getString(R.string.verification_required_text), host.getString(R.string.pluang_required_photo_id_and_selfie_text))

    @Test
    fun verifyNowOpensBasicKycForCrypto() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sheet = sheet(host)
        sheet.findViewById<View>(R.id.second_btn)!!.performClick()

        assertFalse(sheet.isShowing)
        val kyc = shadowOf(host).nextStartedActivity
        // The target is compared by class name as a string, so the test needs no import of the KYC
        // screen.
        assertEquals("com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity", kyc.component!!.className)
        assertEquals(KycFlowType.BASIC_VERIFICATION, kyc.getSerializableExtra("flow_type"))
        assertEquals("Crypto", kyc.getStringExtra("source"))
    }

    @Test
    fun notNowOnlyCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sheet = sheet(host)
        sheet.findViewById<View>(R.id.first_btn)!!.performClick()

        assertFalse(sheet.isShowing)
        // nextStartedActivity is null when no activity was started.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
