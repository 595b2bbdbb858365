/*
 * Drives the fee schedule and the community-code screens under Robolectric against an in-process
 * backend whose state the tests set directly. signIn gives the same access token to the server and
 * to the app's session preferences, drops the cached client, and empties the community code and
 * the holdings. restore waits for pending loads, then puts back the holdings and the two fees
 * captured when the test instance was built. showsFees and idleUntil poll by alternating
 * main-looper idling with real sleeps, so that work on other threads can progress, and they fail
 * with the server's request log. The community test runs code entry, the join dialog, the details
 * page and removal in that order, checking the fees after joining and after removal.
 */
package com.pellator.Pluang.ui.community

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.ui.community.community.ActiveCommunitycodeFragment
import com.pellator.Pluang.ui.community.community.CommunityCodeActivity
import com.pellator.Pluang.ui.community.community.CommunityCodeViewModel
import com.pellator.Pluang.ui.community.community.CommunityDetailsFragment
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.data.network.ApiClient
import com.pellator.data.utils.NdkData
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.CommunityCode
import com.pellator.domain.model.userProfile.UserSettingsResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer
import java.time.Duration

/**
 * The fee schedule and community codes, through FeeAndTaxesActivity and CommunityCodeActivity as the app starts them
 * (MainApplication's component, its ViewModel factory, the app's API client) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityAndFeesTest {

    /**
     * JUnit builds a new instance for each test, so the captures below are taken afresh before
     * every test.
     */
    private val server = BackendServer.start()

    /**
     * A copy taken before signIn clears the live map; restore refills the map from it.
     */
    private val savedHoldings = HashMap(server.state.holdings)
    /**
     * The list mixes a Double with a Long, so restore casts each element back to its own type.
     */
    private val savedFees = server.state.appSettings.let { listOf(it.buyTransactionFee, it.cashOutFee) }

    @Before
    fun signIn() {
        server.state.accessToken = "profile-session"
        ApiClient.retrofit = null // built once per process, with the application and stored session of the test that built it
        server.state.communityCode = null
        server.state.holdings.clear()
        // What a device has: its id, which the app's API client sends with each request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // commit() writes the token synchronously, so the screens built later in the test already
        // find the session the server was given above.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit()
            .putString(NdkData.getAccessTokenKey(), "profile-session").commit()
    }

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the account page's loads answer in this test, not in the next
        // The first test stores user settings here; removing them keeps them from shaping the
        // account page in other tests.
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().remove("user_settings_response").commit()
        // Holdings are cleared before being refilled, so entries a test added do not survive
        // alongside the saved ones.
        server.state.communityCode = null
        server.state.holdings.clear()
        server.state.holdings.putAll(savedHoldings)
        server.state.appSettings.buyTransactionFee = savedFees[0] as Double
        server.state.appSettings.cashOutFee = savedFees[1] as Long
    }

    /**
     * A fee screen built through its full lifecycle; it starts loading the schedule on its own.
     */
    private fun screen() = Robolectric.buildActivity(FeeAndTaxesActivity::class.java).setup().get()

    /**
     * Reads depth-first, in child order, the text of every TextView under the view. Buttons count,
     * since they are TextViews. Views that are not TextViews, and null texts, add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun showsFees(screen: FeeAndTaxesActivity): List<String> {
        // 250 rounds, each of 20 ms of looper time and a 20 ms real sleep, give about 5 s of real
        // waiting before the failure.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (screen.feeAndTaxesViewModel.feeAndTaxesState.value is NetworkUIState.Success) {
                // Once the state is Success, 100 ms more of looper time lets the list bind its
                // rows before their texts are read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                return texts(screen.binding.rv)
            }
            Thread.sleep(20)
        }
        // The message includes the error's body, URL and exception when the state is an Error,
        // otherwise null, followed by every request the server saw.
        throw AssertionError("no fees: ${(screen.feeAndTaxesViewModel.feeAndTaxesState.value as? NetworkUIState.Error)?.error?.let { "${it.errorBody} ${it.url} ${it.exception}" }} ${server.requests}")
    }

    /** The account page's "Fee and taxes" row, shown when the user's settings enable community, opens the schedule. */
    @Test
    fun feeScreenShowsTheScheduleFromTheAppSettings() {
        // These values are expected back as "Rp6.500" and "0.20%": the buy fee is a percentage
        // with two decimals, and the cash-out fee is rupiah with a dot as the thousands separator.
        server.state.appSettings.cashOutFee = 6500
        server.state.appSettings.buyTransactionFee = 0.2
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().putString("user_settings_response",
            Gson().toJson(UserSettingsResponse(false, false, false, true))).commit()
        // The row lies below the fold, so it is scrolled into view before the tap.
        Touch.scrollToAndTap(Robolectric.buildActivity(ProfileActivity::class.java).setup().get().binding.viewBrivaBex.root)
        val started = LoginTestSupport.nextStarted()
        assertEquals(FeeAndTaxesActivity::class.java.name, started.component!!.className)

        // The intent the account page started is launched as a real screen, so the schedule loads
        // as it would in the app.
        val shown = showsFees(LoginTestSupport.launch(started))

        // On failure, the message lists every text that was shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("Trading", "Buy fee", "0.20%", "Wallet", "Cash-out fee", "Rp6.500")))
    }

    @Test
    fun theLineUnderTheScheduleOpensTheFeePage() {
        val screen = screen()
        showsFees(screen)

        screen.binding.tvBottom.performClick()

        // If nothing was started, the chain yields null and the assertion fails.
        assertEquals(WebViewActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /** A fee's info icon opens the fee's sheet: its name, the rate that applies and the fee. */
    @Test
    fun aFeesInfoIconOpensItsSheetWithTheRateThatApplies() {
        server.state.appSettings.buyTransactionFee = 0.2
        val screen = screen()
        showsFees(screen)

        // findViewById returns the first match in the list, which is the info icon of the first
        // fee row, the buy fee.
        Touch.tap(screen.binding.rv.findViewById(R.id.iv_info))

        // The sheet is found by a view it contains; the !! fails here if no such dialog is
        // showing.
        val sheet = shown(R.id.tv_pluang_plus_chip)!!
        assertEquals("Buy fee", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Standard rate", sheet.findViewById<TextView>(R.id.tv_pluang_plus_chip).text.toString())
        assertEquals("0.20%", sheet.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    /**
     * Returns as soon as the condition holds, and checks one last time after the 250 rounds before
     * failing.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        if (!done()) throw AssertionError("$what: ${server.requests}")
    }

    /** The dialog on screen that holds the view of the given id. */
    private fun shown(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * The fragment currently placed in the main layout; the screen swaps between entry and details
     * there.
     */
    private fun shownFragment(screen: CommunityCodeActivity) = screen.supportFragmentManager.findFragmentById(R.id.main_layout)

    @Test
    fun joiningACommunityWithEnoughInvestedLowersTheTradingFeesAndRemovingItRestoresThem() {
        server.state.appSettings.buyTransactionFee = 0.2
        val gold = server.state.market.assets.first()
        // Sets a gold holding worth 2,000,000 at gold's price, enough for the join to be accepted;
        // the refusal test, which holds nothing, is turned down.
        server.state.holdings[gold.id()] = 2_000_000 / gold.price
        val screen = Robolectric.buildActivity(CommunityCodeActivity::class.java).setup().get()

        // No code yet: the screen asks for one; a code of 10 characters is checked and offered.
        idleUntil("code entry") { shownFragment(screen) is ActiveCommunitycodeFragment }
        val entry = shownFragment(screen) as ActiveCommunitycodeFragment
        entry.binding!!.etCommunityCode.setText("investclub")
        entry.binding!!.btnActiveCode.performClick()
        idleUntil("join offer") { shown(R.id.ok_btn) != null }
        val offer = shown(R.id.ok_btn)!!
        assertEquals("Join the Invest Club community", offer.findViewById<TextView>(R.id.tv_desc).text.toString())
        offer.findViewById<View>(R.id.ok_btn).performClick()

        // The details fragment is in place before its data arrives, so the wait is for the loaded
        // code and not just the fragment.
        idleUntil("details") { (shownFragment(screen) as? CommunityDetailsFragment)?.communityCode != null }
        val details = shownFragment(screen) as CommunityDetailsFragment
        assertEquals("Invest Club", details.binding.tvTitle.text.toString())
        assertEquals("INVESTCLUB", server.state.communityCode)
        // A fresh fee screen reads the fees after joining: 0.10% in place of the standard 0.20%
        // set above.
        assertTrue(showsFees(screen()).contains("0.10%"))

        // Remove: the sheet's remove option, then the confirmation's remove button.
        details.binding.ivMenu.performClick()
        shown(R.id.cl_red)!!.findViewById<View>(R.id.cl_red).performClick()
        // Removal needs two taps: the remove option in the menu sheet, then the remove button of
        // the confirmation dialog.
        shown(R.id.second_btn)!!.findViewById<View>(R.id.second_btn).performClick()
        idleUntil("code entry again") { shownFragment(screen) is ActiveCommunitycodeFragment }
        assertNull(server.state.communityCode)
        assertTrue(showsFees(screen()).contains("0.20%"))
    }

    @Test
    fun unknownCodesAndTooLittleInvestedAreRefused() {
        val screen = screen()
        // The ViewModel is taken with the fee screen as owner and through its factory, so these
        // checks call the backend without any community UI.
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[CommunityCodeViewModel::class.java]

        // runBlocking waits for each suspend call, so the state can be read straight after it.
        runBlocking { viewModel.checkInfluencerCode("NOSUCHCODE") }
        assertTrue(viewModel.checkCodeState.value is NetworkUIState.Error)

        runBlocking { viewModel.checkInfluencerCode("INVESTCLUB") }
        // signIn emptied the holdings, so this known code is found, but its investment requirement
        // is reported as not met.
        assertFalse((viewModel.checkCodeState.value as NetworkUIState.Success).data.investment!!.investmentMet)
        runBlocking { viewModel.joinCommunity(CommunityCode("INVESTCLUB")) }
        assertTrue(viewModel.joinCodeState.value is NetworkUIState.Error)
        // A refused join leaves the server without any community code.
        assertNull(server.state.communityCode)

        runBlocking { viewModel.getCommunityCodeDetails() }
        // With no community joined, there are no details to load, and the state is expected to be
        // an Error.
        assertTrue(viewModel.communityDetailsState.value is NetworkUIState.Error)
    }
}
