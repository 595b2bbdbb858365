package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.domain.model.userProfile.KycDocument
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class KycLevelOneTest {

    private lateinit var server: BackendServer
    private lateinit var saved: User

    @Before
    fun signIn() {
        server = BackendServer.start()
        saved = server.gson.fromJson(server.gson.toJson(server.state.user), User::class.java)
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        server.state.dataKey = server.keys.randomText(32)
        LoginTestSupport.preferences.samplePreference.setAlias(server.keys.encryptAes(server.keys.appSecret, server.state.dataKey))
        server.state.user.emailVerified = true
        server.state.user.bappebtiKycStatus = null
        server.state.user.kycDocument = null
    }

    @After
    fun restore() {
        val user = server.state.user
        user.bappebtiKycStatus = saved.bappebtiKycStatus
        user.emailVerified = saved.emailVerified
        user.kycDocument = saved.kycDocument
    }

    @Test
    fun explore() {
        val start = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val intent = KycLevelOneActivity.newIntent(start, KycFlowType.BASIC_VERIFICATION)
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(intent)
        LoginTestSupport.idleUntil { screen.getCurrentFragment() != null }
        println("kyc-explore: fragment=" + screen.getCurrentFragment() + " requests=" + server.requests)
        screen.findViewById<android.view.View>(com.PellaTor.R.id.proceed_btn).performClick()
        LoginTestSupport.idleUntil { screen.getCurrentFragment() !is com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationProcessFragment }
        println("kyc-explore: fragment=" + screen.getCurrentFragment())
        screen.getCurrentFragment()!!.requireView().findViewById<android.view.View>(com.PellaTor.R.id.proceed_btn).performClick()
        LoginTestSupport.idleUntil { screen.getCurrentFragment() is com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment }
        val picture = screen.getCurrentFragment() as com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
        println("kyc-explore: fragment=" + picture)
        takePhoto(screen, "NationalID")
        LoginTestSupport.idleUntil { (screen.getCurrentFragment() as? com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment)?.imageType == 2 }
        println("kyc-explore: fragment=" + screen.getCurrentFragment() + " requests=" + server.requests)
        takePhoto(screen, "Selfie")
        LoginTestSupport.idleUntil { screen.getCurrentFragment() is com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment }
        val form = screen.getCurrentFragment() as com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
        LoginTestSupport.idleUntil { form.user != null }
        println("kyc-explore: user=" + form.user?.name)
        form.binding.nameEt.setText(server.state.user.name)
        form.binding.ktpEt.setText("3171012345678901")
        form.binding.etPlaceOfBirth.setText("Jakarta")
        form.binding.etResidentialAddress.setText("Jl. Sudirman 1")
        form.binding.dobEt.performClick()
        val dob = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dob.findViewById<android.widget.DatePicker>(com.PellaTor.R.id.date_picker).updateDate(1990, 4, 17)
        dob.findViewById<android.view.View>(com.PellaTor.R.id.proceed_btn).performClick()
        println("kyc-explore: dob=" + form.dateOfBirth + " text=" + form.binding.dobEt.text)
        LoginTestSupport.idleUntil { true }
        form.binding.continueBtn.performClick()
        LoginTestSupport.idleUntil { screen.getCurrentFragment() is com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment }
        println("kyc-explore: fragment=" + screen.getCurrentFragment() + " requests=" + server.requests + " status=" + server.state.user.bappebtiKycStatus + " doc=" + server.gson.toJson(server.state.user.kycDocument))
        println("kyc-explore: dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    private fun takePhoto(screen: KycLevelOneActivity, type: String) {
        val picture = screen.getCurrentFragment() as com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
        picture.binding!!.takePhotoBtn.performClick()
        val camera = org.robolectric.Shadows.shadowOf(screen).nextStartedActivityForResult
        println("kyc-explore: camera=" + camera?.intent?.extras)
        val photo = java.io.File(screen.cacheDir, type + ".jpg")
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        org.robolectric.Shadows.shadowOf(screen).receiveResult(camera.intent, 2,
            android.content.Intent().putExtra("File", photo.path).putExtra("PhotoType", type))
        LoginTestSupport.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.PellaTor.R.id.continue_button).performClick()
    }
}
