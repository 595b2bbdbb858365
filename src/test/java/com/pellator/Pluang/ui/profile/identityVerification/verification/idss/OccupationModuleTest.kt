/*
 * Drives KycLevelOneActivity's occupation step in the IDSS flow against BackendServer, mostly
 * through Touch taps rather than direct clicks. openOccupation() launches the activity and
 * switches it to the occupation step. It then waits until the position list and the company
 * question are loaded. Each test then picks entries, fills fields or leaves them empty, and
 * presses proceed. Whether anything was sent is judged by server.state.occupation, which signIn
 * clears to null. restore resets that state and KycPersistence so that no answers carry over
 * between tests.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.domain.model.userProfile.idss.OccupationData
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer

/**
 * The occupation step of the due diligence: the KYC screen as the app opens it, its occupation
 * step (OccupationModuleFragment) against the backend stand-in. The positions come from the
 * occupation given in the personal data; a position and its nature of business are sent, and the
 * flow goes on to the wealth and trusted contact step.
 */
@RunWith(RobolectricTestRunner::class)
class OccupationModuleTest {

    private lateinit var server: BackendServer
    /**
     * This holds the user's eddStatus from before the test, so restore can put it back after the
     * screens have changed it.
     */
    private var eddStatus: String? = null

    @Before
    fun signIn() {
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        eddStatus = server.state.user.eddStatus
        // The personal data's occupation decides which positions the step offers. Clearing the
        // stored occupation lets a later non-null value prove that a send happened.
        server.state.userKyc2.occupation = "Student/Graduate Student/Post Graduate"
        server.state.occupation = null
    }

    @After
    fun restore() {
        // This waits out pending loads first, so their answers cannot reach the server state after
        // the reset below.
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        server.state.userKyc2.occupation = null
        server.state.occupation = null
        server.state.user.eddStatus = eddStatus
        KycPersistence.reset()
    }

    /** The KYC screen's occupation step, once its positions and the company question are loaded. */
    private fun openOccupation(): Pair<KycLevelOneActivity, OccupationModuleFragment> {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.IDSS))
        check(idleUntil { screen.getCurrentFragment() != null }) { "no KYC step: ${server.requests}" }
        screen.showOccupationScreen(1, 2)
        // Two positions and isDomestic false mean the step has its data, so the test can pick from
        // the lists. If this never holds, check throws with the request log.
        check(idleUntil {
            val step = screen.getCurrentFragment() as? OccupationModuleFragment
            step != null && step.positionSpinnerItems.size == 2 && !step.isDomestic
        }) { "no positions: ${server.requests}" }
        return screen to screen.getCurrentFragment() as OccupationModuleFragment
    }

    @Test
    fun thePositionAndNatureOfBusinessAreSentAndTheWealthStepFollows() {
        val (screen, step) = openOccupation()
        assertEquals(false, step.isDomestic)

        // Index 1 of each list gives "Graduate Student" and "Research" in the assertions below.
        Touch.pick(step.binding.thirdDropdownField, 1)
        Touch.pick(step.binding.dropdownField, 1)
        step.binding.proceedBtn.performClick()

        assertTrue("not sent: ${server.requests}", idleUntil { server.state.occupation != null })
        assertEquals("Graduate Student", server.state.occupation.position)
        assertEquals("Research", server.state.occupation.businessNature)
        // The server records the sent occupation with status "UPLOADED".
        assertEquals("UPLOADED", server.state.occupation.status)
        assertTrue("no wealth step: ${server.requests}", idleUntil { screen.getCurrentFragment() is WealthAndTrustedContactFragment })
    }

    @Test
    fun theCompanyAndTheNpwpFilledByTouchAreSent() {
        val (screen, step) = openOccupation()
        // Tapping first and then setting the text types into a field the way a user would focus
        // it.
        fun type(field: EditText, text: String) = Touch.tap(field).also { field.setText(text) }
        // last throws if no showing dialog holds the view, so the callers wait for the dialog
        // before using this.
        fun shown(id: Int) = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
        Touch.pick(step.binding.thirdDropdownField, 1)
        Touch.pick(step.binding.dropdownField, 1)
        Touch.scrollToAndTap(step.binding.radioOption) // "Yes": the user works at a company

        // The company's name opens the search, where its details are entered by hand.
        Touch.scrollToAndTap(step.binding.companyNameEt)
        check(idleUntil { screen.getCurrentFragment() is SearchAddressFragment })
        Touch.tap((screen.getCurrentFragment() as SearchAddressFragment).binding!!.inputAddressManuallyLl)
        check(idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.address_details_et) != null } })
        val form = shown(R.id.address_details_et)
        type(form.findViewById(R.id.company_name_et), "PT Maju Jaya")
        type(form.findViewById(R.id.address_details_et), "Jl. Ir. H. Juanda No. 1")
        Touch.tap(form.findViewById(R.id.city_subdistrict_et))
        check(idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.rv_suggestions) != null } })
        val picker = shown(R.id.rv_suggestions)
        type(picker.findViewById(R.id.et_search), "coblong")
        val list = picker.findViewById<RecyclerView>(R.id.rv_suggestions)
        // Searching "coblong" gives two sub-district suggestions. The first one fills the form's
        // city field with the full place line checked below.
        check(idleUntil { list.childCount == 2 }) { "no sub-districts: ${server.requests}" }
        Touch.tap(list.getChildAt(0))
        Touch.tap(form.findViewById(R.id.proceed_btn))
        // Proceeding on the form returns to the search, and its cross button leads back to the
        // step.
        check(idleUntil { screen.getCurrentFragment() is SearchAddressFragment })
        Touch.tap((screen.getCurrentFragment() as SearchAddressFragment).binding!!.headerLayout.crossButton)
        check(idleUntil { screen.getCurrentFragment() is OccupationModuleFragment })

        // The fields the user tapped show what was entered; the NPWP number is typed on the step.
        assertEquals("PT Maju Jaya", step.binding.companyNameEt.text.toString())
        assertEquals("Dago, Coblong, Kota Bandung, Jawa Barat, 40132", step.binding.companyAddressEt.text.toString())
        Touch.scrollToAndTap(step.binding.npwpNumberEt)
        step.binding.npwpNumberEt.setText("3171234567890123")
        Touch.scrollToAndTap(step.binding.proceedBtn)

        // Waiting for the wealth step as well as the send makes the screen's answer arrive within
        // this test.
        assertTrue("not sent: ${server.requests}", idleUntil { server.state.occupation != null && screen.getCurrentFragment() is WealthAndTrustedContactFragment })
        val sent = server.state.occupation
        assertEquals("PT Maju Jaya", sent.companyName)
        assertEquals("Dago, Coblong, Kota Bandung, Jawa Barat, 40132", sent.companyCity)
        assertEquals("3171234567890123", sent.npwpNumber)
    }

    @Test
    fun theUserWhoChoseToUploadTheNpwpCardCanGoBackToItAfterTypingTheNumber() {
        val (_, step) = openOccupation()
        val root = step.binding.root.rootView
        // This taps the upload option, then the typed option, then the upload option again. The
        // test checks that the card image area shows after the round trip.
        Touch.scrollToAndTap(step.binding.uploadNpwpTv) // the card instead of the number
        Touch.scrollToAndTap(step.binding.inputNpwpTv) // the number after all
        // The step is dragged up by a third of the root's height, at most five times, while
        // Touch.centre finds no centre for the upload option.
        repeat(5) { if (Touch.centre(step.binding.uploadNpwpTv) == null) Touch.drag(root, -root.height / 3f) }
        Touch.tap(step.binding.uploadNpwpTv) // the card again
        assertTrue(step.binding.npwpImageCl.isShown)
    }

    @Test
    fun theStoredCompanyIsSentBackUnderItsOwnNames() {
        // A stored company with all its address parts set, so the step fills its fields from the
        // server before any input.
        server.state.occupation = OccupationData(position = "Graduate Student", businessNature = "Research",
            companyName = "PT Maju Jaya", companyAddress = "Jl. Ir. H. Juanda No. 1", companyProvince = "Jawa Barat",
            companyCity = "Kota Bandung", companyDistrict = "Coblong", companySubDistrict = "Dago", companyPostalCode = "40132")
        // This reference is kept so that the wait below can tell when the server has replaced the
        // object with what was sent.
        val stored = server.state.occupation
        val (_, step) = openOccupation()
        // A filled secondInputField shows that the stored company has been loaded into the step.
        check(idleUntil { !step.binding.secondInputField.text.isNullOrEmpty() }) { "no stored company: ${server.requests}" }
        Touch.pick(step.binding.thirdDropdownField, 1)
        Touch.pick(step.binding.dropdownField, 1)
        Touch.scrollToAndTap(step.binding.radioOption) // "Yes": the user works at a company
        Touch.scrollToAndTap(step.binding.proceedBtn)

        // This compares references, not contents: any newly stored occupation counts as sent, even
        // if it equals the old one.
        assertTrue("not sent: ${server.requests}", idleUntil { server.state.occupation !== stored })
        val sent = server.state.occupation
        // The six address parts are compared as one list, so a single failure shows every field
        // side by side.
        assertEquals(listOf(stored.companyAddress, stored.companyProvince, stored.companyCity, stored.companyDistrict, stored.companySubDistrict, stored.companyPostalCode),
            listOf(sent.companyAddress, sent.companyProvince, sent.companyCity, sent.companyDistrict, sent.companySubDistrict, sent.companyPostalCode))
    }

    @Test
    fun withNoPositionChosenNothingIsSent() {
        val (_, step) = openOccupation()

        // Proceeding with no position or business nature picked should be refused on the step.
        step.binding.proceedBtn.performClick()

        assertEquals(step.getString(R.string.please_fill_all_required_data), ShadowToast.getTextOfLatestToast())
        // The refusal keeps the request from reaching the server, so the stored occupation stays
        // null.
        assertNull(server.state.occupation)
    }
}
