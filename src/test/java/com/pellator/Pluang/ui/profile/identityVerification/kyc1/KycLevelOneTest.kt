/*
 * Each test launches KycLevelOneActivity through LoginTestSupport.launch from a blank Activity and
 * walks the steps by tapping, waiting with idleUntil until getCurrentFragment changes type. The
 * helpers build on one another: photoStep reaches KycPictureFragment, takePhoto answers the camera
 * request with a JPEG written to the cache, openForm and openPassportForm take both photos and
 * land on the Indonesian or the foreign form, and fill and fillPassport submit it. Results are
 * read from the BackendServer's user and userKyc2 state and its request log. signIn and restore
 * reset the user fields, the activity's static photo paths and KycPersistence.flowType.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.SelectAssetsFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationProcessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer
import java.io.File

/**
 * The identity check of level one through KycLevelOneActivity as the app opens it (its intent,
 * MainApplication's component, the ViewModel factory) against the backend stand-in: the overview and
 * the documents to prepare, the KTP photo and the selfie (the camera is a device: the test hands the
 * screen the photo file as the camera screen returns it), the identity form and the basic personal
 * data; then the rules the form holds before anything is sent. A foreigner's passport form by touch, from the
 * switch on the identity photo to the stored passport identity.
 */
@RunWith(RobolectricTestRunner::class)
class KycLevelOneTest {

    /**
     * The server the app talks to; its user and userKyc2 state are both set up and asserted on.
     */
    private lateinit var server: BackendServer
    private lateinit var saved: User

    @Before
    fun signIn() {
        server = BackendServer.start()
        // A Gson round-trip copy of a started server's user, independent of later edits, used by
        // restore.
        saved = server.gson.fromJson(server.gson.toJson(server.state.user), User::class.java)
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        server.state.user.emailVerified = true
        // The refusal tests assert the status is still null after nothing is sent, so it must
        // start null.
        server.state.user.bappebtiKycStatus = null
        server.state.user.kycDocument = null
        server.requests.clear() // the uploads of earlier tests
    }

    @After
    fun restore() {
        val user = server.state.user
        // Only the user fields the flows can write are put back; userKyc2's personal data is reset
        // to null.
        user.bappebtiKycStatus = saved.bappebtiKycStatus
        user.emailVerified = saved.emailVerified
        user.kycDocument = saved.kycDocument
        user.dateOfBirth = saved.dateOfBirth
        server.state.userKyc2.occupation = null
        server.state.userKyc2.incomeLevel = null
        server.state.userKyc2.sourceOfFund = null
        server.state.userKyc2.reasonAndPurposeOfInvestment = null
        // The photo paths are static on the activity and would survive into the next test, so they
        // are emptied.
        KycLevelOneActivity.idCardPath = ""
        KycLevelOneActivity.selfieImagePath = ""
        // aPickedAssetCardIsTheVerificationProceedStarts leaves GSS here, so the basic flow is
        // restored.
        KycPersistence.flowType = KycFlowType.BASIC_VERIFICATION
    }

    /** Opens the KYC screen as the app does and goes through the overview to the identity photo. */
    private fun photoStep(): KycLevelOneActivity {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.BASIC_VERIFICATION))
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is VerificationProcessFragment }) { "no overview: ${server.requests}" }
        // The first proceed leaves the overview; the second, on whichever fragment replaced it,
        // leads to the identity photo.
        screen.getCurrentFragment()!!.requireView().findViewById<View>(R.id.proceed_btn).performClick()
        LoginTestSupport.idleUntil { screen.getCurrentFragment() !is VerificationProcessFragment }
        screen.getCurrentFragment()!!.requireView().findViewById<View>(R.id.proceed_btn).performClick()
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is KycPictureFragment })
        return screen
    }

    /** Opens the KYC screen as the app does and goes through the photos to the identity form. */
    private fun openForm(): Pair<KycLevelOneActivity, KycIndonesianFragment> {
        val screen = photoStep()
        takePhoto(screen, "NationalID")
        // The NationalID photo must be confirmed before the selfie; the wait on imageType 2 (4 on
        // the passport route) fails with "no selfie step".
        check(LoginTestSupport.idleUntil { (screen.getCurrentFragment() as? KycPictureFragment)?.imageType == 2 }) { "no selfie step: ${server.requests}" }
        takePhoto(screen, "Selfie")
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is KycIndonesianFragment }) { "no form: ${server.requests}" }
        val form = screen.getCurrentFragment() as KycIndonesianFragment
        // Waits for the form's user to load before any test fills it.
        check(LoginTestSupport.idleUntil { form.user != null })
        return screen to form
    }

    /**
     * The photo step: the camera screen it opens (after a foreigner's passport rules are read) hands back the
     * photo, which is confirmed on the review.
     */
    private fun takePhoto(screen: KycLevelOneActivity, type: String) {
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is KycPictureFragment })
        Touch.tap((screen.getCurrentFragment() as KycPictureFragment).binding!!.takePhotoBtn)
        // A dialog with an ok button is tapped only if one is showing, as on the passport route;
        // otherwise let does nothing.
        shown(R.id.ok_btn)?.let { Touch.tap(it.findViewById(R.id.ok_btn)) }
        // The tap started the camera screen for a result; its TypeOfPhoto extra must name the
        // photo this step expects.
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(type, camera.intent.getStringExtra("TypeOfPhoto"))
        val photo = File(screen.cacheDir, "$type.jpg")
        // A small blank 40×30 bitmap compressed to JPEG gives the screen a real, decodable file at
        // the path returned below.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        // The result carries code 2 with the File and PhotoType extras, the same shape
        // CameraActivityTest shows the camera screen returning.
        shadowOf(screen).receiveResult(camera.intent, 2, Intent().putExtra("File", photo.path).putExtra("PhotoType", type))
        check(LoginTestSupport.idleUntil { shown(R.id.continue_button) != null })
        // The review dialog's continue confirms the photo and moves the flow on.
        Touch.tap(shown(R.id.continue_button)!!.findViewById(R.id.continue_button))
    }

    private fun fill(form: KycIndonesianFragment, name: String, nik: String) {
        form.binding.nameEt.setText(name)
        form.binding.ktpEt.setText(nik)
        form.binding.etPlaceOfBirth.setText("Jakarta")
        form.binding.etResidentialAddress.setText("Jl. Sudirman 1")
        form.binding.dobEt.performClick()
        val dob = ShadowDialog.getLatestDialog()
        // DatePicker months start at zero, so 4 is May: the stored birth date becomes 1990-05-17,
        // asserted after submit.
        dob.findViewById<DatePicker>(R.id.date_picker).updateDate(1990, 4, 17)
        dob.findViewById<View>(R.id.proceed_btn).performClick()
        // Continue submits the form; the length and name checks run on this tap, before any
        // upload.
        form.binding.continueBtn.performClick()
    }

    /** The dialog on screen that holds the given view. */
    private fun shown(view: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(view) != null }

    /** Picks a country from the list a country field opens (the countries come from the stand-in). */
    private fun pickCountry(field: View, name: String) {
        Touch.scrollToAndTap(field)
        // A missing dialog or list counts as zero rows, so the wait runs until the countries are
        // shown.
        check(LoginTestSupport.idleUntil { shown(R.id.list_items)?.findViewById<RecyclerView>(R.id.list_items)?.childCount ?: 0 > 0 }) { "no countries: ${server.requests}" }
        val list = shown(R.id.list_items)!!.findViewById<RecyclerView>(R.id.list_items)
        // Only the rows laid out as children are searched, so the country must be among them;
        // first throws if it is not.
        Touch.tap((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.country_name_tv).text == name })
    }

    /** "I am a foreigner" on the identity photo, the passport and the selfie: the passport form. */
    private fun openPassportForm(): KycForeignerFragment {
        val screen = photoStep()
        // The foreigner switch is tapped before the first photo, turning the route into the
        // passport one.
        Touch.tap((screen.getCurrentFragment() as KycPictureFragment).binding!!.nationalitySwitchTv)
        takePhoto(screen, "NationalID")
        check(LoginTestSupport.idleUntil { (screen.getCurrentFragment() as? KycPictureFragment)?.imageType == 4 }) { "no selfie step: ${server.requests}" }
        takePhoto(screen, "Selfie")
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is KycForeignerFragment }) { "no form: ${server.requests}" }
        return screen.getCurrentFragment() as KycForeignerFragment
    }

    /** Fills the passport form by touch (the address entered by hand from the address search) and submits it. */
    private fun fillPassport(form: KycForeignerFragment, passport: String) {
        // Scrolls to and taps the field first, then sets its text.
        fun type(field: EditText, text: String) = Touch.scrollToAndTap(field).also { field.setText(text) }
        val screen = form.requireActivity() as KycLevelOneActivity
        type(form.binding!!.nameEt, server.state.user.name!!)
        type(form.binding!!.passportNumberEt, passport)
        pickCountry(form.binding!!.countryNatEt, "Malaysia")
        type(form.binding!!.birthPlaceEt, "Kuala Lumpur")
        Touch.scrollToAndTap(form.binding!!.dobEt)
        // Confirmed without changing the date, so the stored birth date is the picker's preset,
        // which aForeignerSubmitsThePassportFormByTouch expects as 1999-02-01.
        Touch.tap(shown(R.id.date_picker)!!.findViewById(R.id.proceed_btn))
        Touch.scrollToAndTap(form.binding!!.residentialAddEt)
        // Tapping the residential address opens SearchAddressFragment; manual entry returns to the
        // form with its manual layout shown.
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is SearchAddressFragment })
        Touch.tap((screen.getCurrentFragment() as SearchAddressFragment).binding!!.inputAddressManuallyLl)
        check(LoginTestSupport.idleUntil { (screen.getCurrentFragment() as? KycForeignerFragment)?.binding?.manualAddressLayout?.isShown == true })
        val views = form.binding!! // the form's views, made again on its return from the search
        type(views.addressDetailsEt, "Jalan Ampang 1")
        pickCountry(views.resCountryEt, "Malaysia")
        Touch.tap(views.proceedBtn)
        type(views.postalCodeEt, "50450")
        Touch.scrollToAndTap(views.submitBtn)
    }

    @Test
    fun theIdentityIsSubmittedFromThePhotosTheFormAndThePersonalData() {
        val (screen, form) = openForm()
        // The step header is read before submitting, so the personal-data screen can be checked
        // for the same step count.
        val steps = form.binding.headerLayout.headerText.text.toString()
        // The registered name avoids the change-name dialog, and the 16-digit number passes the
        // length check.
        fill(form, server.state.user.name!!, "3171012345678901")

        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is KycBasicPersonalDataFragment }) { "not sent: ${server.requests}" }
        val document = server.state.user.kycDocument!!
        assertEquals("PENDING", server.state.user.bappebtiKycStatus)
        assertEquals("3171012345678901", document.identityCardNumber)
        assertEquals(server.state.user.name, document.nameOnIdentityCard)
        assertEquals("1990-05-17", server.state.user.dateOfBirth)
        // Both pictures hold server media paths, which shows each photo was uploaded with the
        // document.
        assertTrue(document.idCardPicture!!.contains("/media/kyc/"))
        assertTrue(document.selfPortraitPicture!!.contains("/media/kyc/"))

        val personalData = screen.getCurrentFragment() as KycBasicPersonalDataFragment
        assertEquals(steps, personalData.binding.headerLayout.headerText.text.toString()) // the same count of steps, not "of 0"
        // The first option of each dropdown is picked; the assertions compare against the
        // fragment's own option lists.
        Touch.pick(personalData.binding.occupationTv, 0)
        Touch.pick(personalData.binding.incomeLevelTv, 0)
        Touch.pick(personalData.binding.investmentObjectiveTv, 0)
        Touch.pick(personalData.binding.sourceOfFundTv, 0)
        personalData.binding.submitBtn.performClick()

        check(LoginTestSupport.idleUntil { server.state.userKyc2.occupation != null }) { "no personal data: ${server.requests}" }
        assertEquals(personalData.occupations[0].value, server.state.userKyc2.occupation)
        assertEquals(personalData.incomeLevels[0].value, server.state.userKyc2.incomeLevel)
        // A dialog with a proceed button appears once the personal data is sent.
        assertTrue(LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.proceed_btn) != null })
    }

    @Test
    fun anIdentityNumberShorterThanSixteenDigitsIsRefusedAndNothingIsSent() {
        val (_, form) = openForm()
        // Twelve digits, four short of sixteen, so the error shows on the KTP field and no upload
        // request is made.
        fill(form, server.state.user.name!!, "317101234567")

        assertEquals(form.getString(R.string.ktp_must_be_16_digit), form.binding.ktpLayout.error)
        assertNull(server.state.user.bappebtiKycStatus)
        assertTrue(server.requests.none { it.contains("upload-bappebti-kyc") })
    }

    @Test
    fun aNameOtherThanTheRegisteredOneAsksToChangeItInsteadOfSending() {
        val (_, form) = openForm()
        fill(form, "Somebody Else", "3171012345678901")

        LoginTestSupport.idleUntil { true }
        // The latest dialog must be showing and hold an ok button, and no upload may have gone
        // out.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.ok_btn) != null)
        assertNull(server.state.user.bappebtiKycStatus)
        assertTrue(server.requests.none { it.contains("upload-bappebti-kyc") })
    }

    /** The first-time (NUX) route: the asset picked on its card by a tap sets the verification Proceed starts. */
    @Test
    fun aPickedAssetCardIsTheVerificationProceedStarts() {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With isNuxFlow the screen opens on the asset choice instead of the overview.
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.BASIC_VERIFICATION, isNuxFlow = true))
        check(LoginTestSupport.idleUntil { screen.getCurrentFragment() is SelectAssetsFragment }) { "no asset choice: ${server.requests}" }
        val assets = screen.getCurrentFragment() as SelectAssetsFragment

        Touch.tap(assets.binding.globalEquityCv)
        assertEquals(View.VISIBLE, assets.binding.globalEquitySelectedLayout.visibility)
        Touch.tap(assets.binding.proceedBtn)

        assertTrue(LoginTestSupport.idleUntil { screen.getCurrentFragment() is VerificationProcessFragment })
        // The picked global equity card sets the flow type to GSS, which restore sets back.
        assertEquals(KycFlowType.GSS, KycPersistence.flowType)
    }

    @Test
    fun aForeignerSubmitsThePassportFormByTouch() {
        val form = openPassportForm()
        val screen = form.requireActivity()
        fillPassport(form, "A1234567")

        check(LoginTestSupport.idleUntil { (screen as KycLevelOneActivity).getCurrentFragment() is KycBasicPersonalDataFragment }) { "not sent: ${server.requests}" }
        val document = server.state.user.kycDocument!!
        assertEquals("PENDING", server.state.user.bappebtiKycStatus)
        assertEquals("A1234567", document.identityCardNumber)
        assertEquals("Malaysia", document.nationality)
        assertEquals("1999-02-01", server.state.user.dateOfBirth)
        // The stored address joins the typed details and the picked country with a comma.
        assertEquals("Jalan Ampang 1, Malaysia", document.residentialAddress)
        assertEquals("Malaysia", document.residentialCountry)
    }

    @Test
    fun aFiveCharacterPassportNumberIsRefusedAndNothingIsSent() {
        val form = openPassportForm()
        // A five-character number gets the length error on its field, and nothing is uploaded.
        fillPassport(form, "A1234")

        assertEquals(form.getString(R.string.passport_length_error), form.binding!!.passportNumberParent.error)
        assertNull(server.state.user.bappebtiKycStatus)
        assertTrue(server.requests.none { it.contains("upload-bappebti-kyc") })
    }
}
