package com.pellator.Pluang.ui.profile.identityVerification.map

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.domain.utils.KycFlowType
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The occupation step's company address is searched (SearchAddressFragment) and either picked
 * from the places found and confirmed on the map (MapsFragment, its sub-district looked up by the
 * place's postal code; outside Indonesia with a country from the map's list), or entered by hand with its city and sub-district picked from the backend
 * stand-in's list (CitySubDistrictDialog); it is sent with the occupation.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyAddressSearchTest {

    private lateinit var server: BackendServer
    private var eddStatus: String? = null

    @Before
    fun signIn() {
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        eddStatus = server.state.user.eddStatus
        server.state.userKyc2.occupation = "Private Employee"
        server.state.occupation = null
    }

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        server.state.userKyc2.occupation = null
        server.state.occupation = null
        server.state.user.eddStatus = eddStatus
        KycPersistence.reset()
    }

    /** The dialog on screen that holds the given view. */
    private fun shownDialog(view: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(view) != null }

    /** The KYC screen on its occupation step, with the company fields shown. */
    private fun occupationStep(): KycLevelOneActivity {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.IDSS))
        check(idleUntil { screen.getCurrentFragment() != null }) { "no KYC step: ${server.requests}" }
        screen.showOccupationScreen(1, 2)
        check(idleUntil {
            val step = screen.getCurrentFragment() as? OccupationModuleFragment
            step != null && step.positionSpinnerItems.size == 2 && step.binding.companyNameLayout.visibility == View.VISIBLE
        }) { "no positions: ${server.requests}" }
        return screen
    }

    /** Closes the search, back on the occupation step, and sends the occupation as staff in retail. */
    private fun sendOccupation(screen: KycLevelOneActivity, step: OccupationModuleFragment) {
        assertTrue(idleUntil { screen.getCurrentFragment() is SearchAddressFragment })
        (screen.getCurrentFragment() as SearchAddressFragment).binding!!.headerLayout.crossButton.performClick()
        assertTrue(idleUntil { screen.getCurrentFragment() is OccupationModuleFragment })
        step.binding.thirdDropdownField.onItemClickListener!!.onItemClick(null, null, 0, 0)
        step.binding.dropdownField.onItemClickListener!!.onItemClick(null, null, 1, 0)
        step.binding.proceedBtn.performClick()
        // Until the screen has the answer too (the wealth step follows): else it lands in the next test.
        assertTrue("not sent: ${server.requests}", idleUntil { server.state.occupation != null && screen.getCurrentFragment() is WealthAndTrustedContactFragment })
    }

    /** Searches the company address from the occupation step and picks the place found: the map step. */
    private fun mapOf(screen: KycLevelOneActivity, step: OccupationModuleFragment, query: String): MapsFragment {
        step.binding.companyNameEt.performClick()
        assertTrue(idleUntil { screen.getCurrentFragment() is SearchAddressFragment })
        val search = screen.getCurrentFragment() as SearchAddressFragment
        search.binding!!.etSearch.setText(query)
        val places = search.binding!!.addressList
        assertTrue("no places found", idleUntil { places.measure(0, 0); places.layout(0, 0, 1000, 2000); places.childCount == 1 })
        places.getChildAt(0).performClick()
        assertTrue("no map", idleUntil { screen.getCurrentFragment() is MapsFragment })
        return screen.getCurrentFragment() as MapsFragment
    }

    @Test
    fun theCompanyPickedFromThePlacesFoundIsConfirmedOnTheMapAndSent() {
        val screen = occupationStep()
        val step = screen.getCurrentFragment() as OccupationModuleFragment
        val map = mapOf(screen, step, "Dago, Coblong, 40132, Indonesia")
        // The sub-district is looked up by the place's postal code and sub-locality.
        assertTrue("no sub-district: ${server.requests}", idleUntil {
            map.binding.bottomSheet.citySubdistrictEt.text.toString() == "Dago, Coblong, Kota Bandung, Jawa Barat, 40132"
        })
        map.binding.bottomSheet.proceedBtn.performClick()
        assertFalse("a loading dialog stays up over the search", screen.loadingDialog?.isShowing == true)

        // The map's confirm brings the place back to the step that opened it.
        assertEquals("Dago", step.companyName)
        assertEquals("Coblong, 40132, Indonesia", step.companyCity)
        sendOccupation(screen, step)
        val sent = server.state.occupation
        assertEquals("Dago", sent.companyName)
        assertEquals("Coblong, 40132, Indonesia", sent.companyCity)
    }

    @Test
    fun aCompanyAddressOutsideIndonesiaTakesItsCountryFromTheMapsList() {
        val screen = occupationStep()
        val step = screen.getCurrentFragment() as OccupationModuleFragment
        val map = mapOf(screen, step, "Dago, Coblong, 40132, Indonesia")
        val sheet = map.binding.bottomSheet
        sheet.companyAddressOutsideTv.performClick()
        assertEquals(View.VISIBLE, sheet.countryParent.visibility)

        // The countries come from the backend stand-in with the map.
        assertTrue("no countries: ${server.requests}", idleUntil { map.mapsViewModel.countryCodeList.value != null })
        sheet.countryEt.performClick()
        val list = shownDialog(R.id.country_list_rv)!!.findViewById<RecyclerView>(R.id.country_list_rv)
        assertTrue(idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 3 })
        list.getChildAt(2).performClick()
        assertEquals("Singapore", sheet.countryEt.text.toString())
        sheet.citySubdistrictEt.setText("Singapore")
        sheet.proceedBtn.performClick()
        assertEquals("Singapore", step.selectedCountry)
    }

    @Test
    fun aPlaceWhosePostalCodeHasNoSubDistrictIsNotTakenFromTheMap() {
        val screen = occupationStep()
        val step = screen.getCurrentFragment() as OccupationModuleFragment
        val map = mapOf(screen, step, "Jalan Baru, 99999, Indonesia")
        assertTrue("no look-up: ${server.requests}", idleUntil { map.mapsViewModel.cityOrSubDistrictByPostalCodeData.value != null })
        assertEquals("", map.binding.bottomSheet.citySubdistrictEt.text.toString())

        map.binding.bottomSheet.proceedBtn.performClick()
        assertEquals(map.getString(R.string.please_fill_all_required_data), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.getCurrentFragment() is MapsFragment)
        assertEquals(null, step.companyName)
    }

    @Test
    fun theCompanyAddressEnteredByHandWithItsSubDistrictIsSent() {
        val screen = occupationStep()
        val step = screen.getCurrentFragment() as OccupationModuleFragment

        step.binding.companyNameEt.performClick()
        assertTrue(idleUntil { screen.getCurrentFragment() is SearchAddressFragment })
        (screen.getCurrentFragment() as SearchAddressFragment).binding!!.inputAddressManuallyLl.performClick()
        assertTrue("no form", idleUntil { shownDialog(R.id.company_name_et) != null })
        val form = shownDialog(R.id.company_name_et)!!
        form.findViewById<TextInputEditText>(R.id.company_name_et).setText("PT Maju Jaya")
        form.findViewById<TextInputEditText>(R.id.address_details_et).setText("Jl. Ir. H. Juanda No. 1")
        form.findViewById<TextInputEditText>(R.id.city_subdistrict_et).performClick()

        assertTrue("no picker", idleUntil { shownDialog(R.id.rv_suggestions) != null })
        val picker = shownDialog(R.id.rv_suggestions)!!
        picker.findViewById<android.widget.EditText>(R.id.et_search).setText("coblong")
        val list = picker.findViewById<RecyclerView>(R.id.rv_suggestions)
        assertTrue("no sub-districts: ${server.requests}", idleUntil {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 2
        })
        list.getChildAt(0).performClick()
        assertEquals("Dago, Coblong, Kota Bandung, Jawa Barat, 40132",
            form.findViewById<TextInputEditText>(R.id.city_subdistrict_et).text.toString())
        form.findViewById<AppCompatButton>(R.id.proceed_btn).performClick()
        assertTrue(idleUntil { !form.isShowing })

        // Closing the form opens the search again; its cross goes back to the occupation step.
        sendOccupation(screen, step)
        val sent = server.state.occupation
        assertEquals("Staff", sent.position)
        assertEquals("Retail", sent.businessNature)
        assertEquals("PT Maju Jaya", sent.companyName)
        assertEquals("Dago, Coblong, Kota Bandung, Jawa Barat, 40132", sent.companyCity)
        assertEquals("Jl. Ir. H. Juanda No. 1", sent.companyAddress)
    }
}
