/*
 * Sells a pocket from its page, whole or one asset at a time, through the real screens against the
 * backend that CryptoBackend starts. A PocketViewModel on the same server buys the pocket first
 * and later checks the server's answers. sellFromThePage signs in, taps Sell, waits for the bottom
 * sheet and taps one of its options. It returns the intent that option started, which each test
 * launches as PocketSellActivity. Cash paid out is measured from the server's idrCash before and
 * after the swipe.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A pocket sold whole from its page: Sell validates the sell and offers the sheet, "Sell all"
 * opens the sell screen, the review shows what the pocket is worth, the swipe sells, the completed
 * screen follows, and the server paid the amount into the IDR cash and holds the pocket no more.
 * Sold in part, as the sheet's "Sell individual asset" opens the sell screen: an asset picked from
 * the pocket's assets, an amount under the least sell is refused, an amount above it is reviewed
 * and sold.
 */
@RunWith(RobolectricTestRunner::class)
class PocketSellTest {

    /**
     * The server's state outlives the test, so the token and KYC status are kept here and restored
     * after each test.
     */
    private val server = CryptoBackend.start().first
    private val tokenBefore = server.state.accessToken
    private val kycBefore = server.state.user.bappebtiKycStatus

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
        server.state.user.bappebtiKycStatus = kycBefore
    }

    /**
     * Shares the server with the screens, so pockets it buys are the ones the page sells.
     */
    private val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
        PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))

    /** Buys a new pocket of two assets, half each, for [amount]; its id. */
    private fun buyPocket(amount: Double, name: String, first: Long, second: Long): Long {
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(amount, "CUSTOM", name + " " + System.nanoTime(), "rocket",
            listOf(item(first), item(second)), "IDR", "CUSTOM", null))
        // The state is read straight after the call, so the buy must be complete by the time the
        // call returns.
        return (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId
    }

    /** The sell options sheet the page's Sell opens. */
    private fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it is BaseBottomSheetDialog && it.isShowing }

    /** Signs in, opens the pocket's page, taps Sell and taps [option] on the sell sheet; the screen it starts. */
    private fun sellFromThePage(pocketId: Long, option: Int): android.content.Intent {
        // The same order as the other pocket screen tests: reset ApiClient's retrofit, fix the
        // device id, sign in, then open the page.
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val page = LoginTestSupport.launch<PocketDetailActivity>(
            PocketDetailActivity.createIntent(pocketId, caller, "CUSTOM", "POCKET-$pocketId"))
        // The button and the detail response are both awaited, so Sell is tapped only once the
        // pocket is loaded.
        assertTrue(idleUntil { page.binding.layoutBuySell.btnSell.visibility == View.VISIBLE && page.pocketDetailResponse != null })
        Touch.tap(page.binding.layoutBuySell.btnSell)
        assertTrue(idleUntil { sheet() != null })
        // The sheet's ids are reused: tv_edit starts the full sell and tv_cancel starts the
        // per-asset sell, as the asserted sellTransactionType extras show.
        Touch.tap(sheet()!!.findViewById<TextView>(option)!!)
        return nextStarted()
    }

    @Test
    fun pocketSoldWholeFromItsPage() {
        val pocketId = buyPocket(20_000.0, "Sell", 1, 2)
        server.state.user.bappebtiKycStatus = "VERIFIED"

        val sell = sellFromThePage(pocketId, R.id.tv_edit)
        assertEquals("fullSell", sell.getStringExtra("sellTransactionType"))

        val screen = LoginTestSupport.launch<PocketSellActivity>(sell)
        // Read after the screen opens and before the swipe, so the difference later is only what
        // this sale paid.
        val cash = server.state.idrCash.get()
        val confirmation = { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) as? PocketConfirmationFragment }
        assertTrue(idleUntil { confirmation()?.binding?.tvAmountValue?.text?.isNotEmpty() == true })
        // The amount the review shows, kept so it can be compared with what the server actually
        // paid.
        val shown = confirmation()!!.binding!!.tvAmountValue.text.toString()

        confirmation()!!.binding!!.swipeLayout.open(false)
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) is PocketCompletedFragment })
        // BigDecimal subtract keeps exact rupiah, and the result must be positive for a real
        // payout.
        val paid = server.state.idrCash.get().subtract(cash)
        assertTrue(paid.signum() > 0)
        // German grouping uses dots, so a payout of 20000 formats as "Rp20.000", the form the
        // review shows. toLong drops any fraction before formatting.
        assertEquals("Rp" + String.format(java.util.Locale.GERMANY, "%,d", paid.toLong()), shown)

        // Validating a sell of the pocket just sold gives an error, since the server no longer
        // holds it.
        pockets.sellPocketValidate(PocketSellRequest(pocketId, null, null, null, "CUSTOM", null))
        assertTrue(pockets.sellValidateState.value is UIState.Error)
    }

    @Test
    fun oneAssetSoldInPart() {
        // A larger buy than in the other tests, of assets 2 and 3, so one asset has enough to sell
        // part of it above the minimum.
        val pocketId = buyPocket(200_000.0, "Part", 2, 3)
        // Each call validates a sell again and returns the per-asset details, so it can read the
        // quantities before and after.
        val validate = { pockets.sellPocketValidate(PocketSellRequest(pocketId, null, null, null, "CUSTOM", null))
            (pockets.sellValidateState.value as UIState.Success).value!!.assetWiseSellDetails!! }
        // Read before the KYC change and the sign-in, while the test's view model can still call
        // the server.
        val dogeBefore = validate().first { it.assetCode == "DOGE" }.quantity!!
        server.state.user.bappebtiKycStatus = "VERIFIED"

        val sell = sellFromThePage(pocketId, R.id.tv_cancel)
        assertEquals("partialSell", sell.getStringExtra("sellTransactionType"))
        val screen = LoginTestSupport.launch<PocketSellActivity>(sell)
        val list = screen.findViewById<android.widget.LinearLayout>(R.id.ll_transactions)
        // Two rows, one per asset in the pocket; the second row picks DOGE, as the symbol awaited
        // below confirms.
        assertEquals(2, list.childCount)
        list.getChildAt(1).performClick()

        val input = { screen.supportFragmentManager.findFragmentByTag("pocketSellInputFragment") as? PocketSellInputFragment }
        assertTrue(idleUntil { input()?.binding?.tvSymbol?.text?.toString() == "DOGE" })
        val binding = input()!!.binding!!
        // The later asserts show that 1000000000 in this field sells 10 DOGE for Rp24.000. This
        // tenth of it is worth Rp2.400, under the Rp5.000 minimum, so Continue shows the minimum
        // and stays disabled.
        binding.etPocketAmount.setText("100000000")
        assertTrue(idleUntil { binding.btnContinue.text.toString() == screen.getString(R.string.minimum, "Rp5.000") })
        assertTrue(!binding.btnContinue.isEnabled)

        val cash = server.state.idrCash.get()
        // Ten times the refused amount, 10 DOGE at Rp24.000, clears the minimum and enables
        // Continue.
        binding.etPocketAmount.setText("1000000000")
        assertTrue(idleUntil { binding.btnContinue.isEnabled })
        binding.btnContinue.performClick()
        val confirmation = { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) as? PocketConfirmationFragment }
        assertTrue(idleUntil { confirmation()?.binding?.tvAmountValue?.text?.isNotEmpty() == true })
        assertEquals("Rp24.000", confirmation()!!.binding!!.tvAmountValue.text.toString())

        confirmation()!!.binding!!.swipeLayout.open(false)
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) is PocketCompletedFragment })
        // compareTo, not equals, so a difference in BigDecimal scale does not fail the check; the
        // cash rose by exactly 24000.
        assertEquals(0, cash.add(java.math.BigDecimal(24_000)).compareTo(server.state.idrCash.get()))
        // The sign-in replaced the server's token, so it is set back before the test's view model
        // validates again.
        server.state.accessToken = CryptoBackend.TOKEN
        // The pocket's DOGE drops by the 10 sold, within a tolerance of 1e-9 for floating point.
        assertEquals(dogeBefore - 10, validate().first { it.assetCode == "DOGE" }.quantity!!, 1e-9)
    }

    /** The sell list shows each asset's change since the last close, from the prices the market keeps, in its colour. */
    @Test
    fun theSellListShowsEachAssetsDayChange() {
        val pocketId = buyPocket(20_000.0, "Day", 1, 2)
        server.state.user.bappebtiKycStatus = "VERIFIED"

        val screen = LoginTestSupport.launch<PocketSellActivity>(sellFromThePage(pocketId, R.id.tv_cancel))
        val list = screen.findViewById<android.widget.LinearLayout>(R.id.ll_transactions)
        // Rows are filled in later than the screen's creation, so the test waits for both assets
        // to appear.
        assertTrue(idleUntil { list.childCount == 2 })
        for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
            // The row's asset name text is used as the key to look the asset up in the server's
            // market.
            val asset = server.state.market.byId(row.findViewById<TextView>(R.id.tv_asset_name).text.toString())
            // Change since the last close in percent: a price of 110 with a close of 100 gives
            // 10.0.
            val change = (asset.price - asset.lastClosingPrice) / asset.lastClosingPrice * 100
            val shown = row.findViewById<TextView>(R.id.tv_asset_percentage)
            // US format with a forced sign and two decimals, so 10.0 reads "+10.00%" and a fall of
            // 2.5 reads "-2.50%".
            assertEquals(String.format(java.util.Locale.US, "%+.2f%%", change), shown.text.toString())
            // Green only for a rise; no change or a fall is shown in red.
            assertEquals(android.graphics.Color.parseColor(if (change > 0) "#1FC16B" else "#FF5C5C"), shown.currentTextColor)
        }
    }
}
