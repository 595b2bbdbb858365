/*
 * Checks the USD yield onboarding against the signed-in backend, on the yield screen type and on
 * the GSS KYC screen type. open() launches UsdYieldOnBoardingActivity on the yield type and waits
 * for its fragment to show a title. The tests then drive the terms checkbox and activate button,
 * the FAQ button, the wallet tab's banner and the KYC start button. Each click is checked through
 * the intent it starts, read with LoginTestSupport.nextStarted. Activating writes the
 * is_usd_yield_activated preference, so @After waits for pending loads and sets that flag back to
 * false before the next test.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.app.Activity
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.domain.utils.KycFlowType
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The wallet's yield banner opens the USD yield onboarding, which shows the backend's offer; its
 * button stays off until the terms are accepted, then opts in and returns to the wallet's USD tab. Its FAQ link opens the FAQ with
 * the backend's questions. The GSS KYC onboarding's start button opens the GSS KYC.
 */
@RunWith(RobolectricTestRunner::class)
class UsdYieldOnBoardingActivityTest {

    /**
     * Returns the onboarding page once its title has text, which the tests take as the backend's
     * offer being bound. Reading the bindings earlier would see the empty layout.
     */
    private fun open(): UsdYieldOnBoardingFragment {
        HomeTestSupport.signedIn()
        // This plain Activity serves only as the context that createIntent needs.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<UsdYieldOnBoardingActivity>(UsdYieldOnBoardingActivity.createIntent(
            caller, UsdYieldOnBoardingScreenTypes.USD_YIELD_ON_BOARDING_SCREEN.name, "banner_balance"))
        // The page is the fragment found in the activity's container by id. The cast fails the
        // test if another fragment is there.
        val page = screen.supportFragmentManager.findFragmentById(R.id.container_usd_yield_on_boarding) as UsdYieldOnBoardingFragment
        HomeTestSupport.idleUntil { page.binding.tvTitle.text.isNotEmpty() }
        return page
    }

    @After
    fun forgetTheOptIn() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        // Clears the opt-in flag that the activate test sets, so later tests start as not
        // activated.
        LoginTestSupport.preferences.samplePreference.setBooleanValue("is_usd_yield_activated", false)
    }

    @Test
    fun acceptingTheTermsAndActivatingOptsInAndOpensTheUsdWallet() {
        val page = open()
        assertEquals("Earn yield on your USD cash", page.binding.tvTitle.text.toString())
        assertFalse(page.binding.btnOne.isEnabled)

        // Setting isChecked directly fires the checkbox's change listener. The assert right after
        // relies on that to see the button enabled without idling.
        page.binding.cbTnc.isChecked = true
        assertTrue(page.binding.btnOne.isEnabled)
        page.binding.btnOne.performClick()
        val home = LoginTestSupport.nextStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("usd", home.getStringExtra("walletMode"))
        // The opt-in is read from the fragment's own preference helper, under the same key that
        // @After clears.
        assertTrue(page.sharedPreferenceHelper.samplePreference.getBooleanValue("is_usd_yield_activated"))
    }

    /** The wallet tab of a user who has not opted in shows the yield banner, which opens the onboarding. */
    @Test
    fun theWalletTabsYieldBannerOpensTheOnboarding() {
        // signedIn returns the server. Its user is marked not opted in before the home is built,
        // so the wallet shows the banner.
        HomeTestSupport.signedIn().state.usdYieldOptedIn = false
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment }
        // Looked up again on each call, because the banner fragment and its card view are added
        // only after the wallet's loads. Until then it yields null.
        val card = { (cash.childFragmentManager.findFragmentById(R.id.top_banner) as? UsdYieldBannerFragment)?.view?.findViewById<android.view.View>(R.id.cl_card) }
        // Waits until the card has a click listener, not just a view, so the click below reaches
        // the banner's handling.
        HomeTestSupport.idleUntil { card()?.hasOnClickListeners() == true }
        card()!!.performClick()
        val onboarding = LoginTestSupport.nextStarted()
        assertEquals(UsdYieldOnBoardingActivity::class.java.name, onboarding.component!!.className)
    }

    @Test
    fun theFaqLinkShowsTheBackendsQuestions() {
        val page = open()
        // The FAQ fragment is added to the activity's fragment manager, not the page's child
        // manager, and is found there by tag.
        val fragments = page.requireActivity().supportFragmentManager
        page.binding.btnTwo.performClick()
        HomeTestSupport.idleUntil { fragments.findFragmentByTag("UsdYieldFaqAndCalculationFragment") is UsdYieldFaqAndCalculationFragment }
        val pages = fragments.findFragmentByTag("UsdYieldFaqAndCalculationFragment")!!.childFragmentManager
        // The FAQ fragment holds its own pages. The wait ends once one of them is a
        // UsdYieldFaqsFragment whose adapter has rows, meaning the backend's questions are bound.
        HomeTestSupport.idleUntil { pages.fragments.any { ((it as? UsdYieldFaqsFragment)?.adapter?.itemCount ?: 0) > 0 } }
        val questions = pages.fragments.firstNotNullOf { it as? UsdYieldFaqsFragment }
        // The first question's key is its text as the backend sends it.
        assertEquals("When is the yield paid?", questions.questions!!.first().key)
    }

    @Test
    fun theGssKycOnboardingsStartButtonOpensTheGssKycAndClosesTheOnboarding() {
        HomeTestSupport.signedIn()
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        // Same activity on the GSS KYC screen type. open() is not used, because it waits for the
        // yield page's title.
        val screen = LoginTestSupport.launch<UsdYieldOnBoardingActivity>(UsdYieldOnBoardingActivity.createIntent(
            caller, UsdYieldOnBoardingScreenTypes.GSS_KYC_ON_BOARDING_SCREEN.name, "Other"))
        // btn_one is looked up in the activity's view tree rather than through a fragment binding.
        screen.findViewById<android.view.View>(R.id.btn_one).performClick()
        val kyc = LoginTestSupport.nextStarted()
        assertEquals(KycLevelOneActivity::class.java.name, kyc.component!!.className)
        // The KYC intent carries KycFlowType.GSS as a serializable extra under flow_type.
        assertEquals(KycFlowType.GSS, kyc.getSerializableExtra("flow_type"))
        // Starting the KYC must also finish the onboarding.
        assertTrue(screen.isFinishing)
    }
}
