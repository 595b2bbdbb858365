package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * The demo trading tutorial in the KYC screen that hosts it, as the KYC flow puts it there (its
 * first step, "DemoHomeFirstStepFragment"), against the backend stand-in's tutorial: the start page,
 * the stocks to explore, the stock's page, the buy in shares, its confirmation and the completed trade.
 */
@RunWith(RobolectricTestRunner::class)
class DemoTradingTest {

    private val server: BackendServer = LoginTestSupport.backend().also { LoginTestSupport.signIn(it) }
    private var controller: org.robolectric.android.controller.ActivityController<KycLevelOneActivity>? = null

    /** The tutorial's screens leave as the app leaves them: their live prices are unsubscribed. */
    @After
    fun leave() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun shown(screen: KycLevelOneActivity): Fragment? =
        screen.supportFragmentManager.findFragmentById(R.id.activity_kyc_flow_frame)

    private inline fun <reified T : Fragment> reach(screen: KycLevelOneActivity): T {
        check(LoginTestSupport.idleUntil { shown(screen) is T && shown(screen)!!.isResumed }) { "not reached ${T::class.simpleName}: ${shown(screen)} ${server.requests}" }
        return shown(screen) as T
    }

    /** From the KYC flow's demo step through the start page, the stocks to explore and the first stock's page to its buy input. */
    private fun buyInput(): Pair<KycLevelOneActivity, DemoGlobalStockBuySellFragment> {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = Robolectric.buildActivity(KycLevelOneActivity::class.java, KycLevelOneActivity.newIntent(start, KycFlowType.BASIC_VERIFICATION)).setup()
        this.controller = controller
        val screen = controller.get()
        LoginTestSupport.idleUntil { shown(screen) != null }
        // The KYC flow's demo step, as the document preparation puts it in the KYC frame.
        replaceFragment(screen, R.id.activity_kyc_flow_frame,
            DemoHomeFragment().apply { arguments = bundleOf("currentStep" to 1, "totalSteps" to 2) },
            "DemoHomeFirstStepFragment", false)
        val home = reach<DemoHomeFragment>(screen)
        check(LoginTestSupport.idleUntil { home.tradingResponse != null })
        home.binding!!.btnContinue.performClick()

        val explore = reach<DemoExploreFragment>(screen)
        val rows = explore.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_explore)
        check(LoginTestSupport.idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val stock = reach<DemoGlobalStockHomeFragment>(screen)
        check(LoginTestSupport.idleUntil { stock.binding.assetBuySellButton.buySnpBtn.visibility == View.VISIBLE && stock.currentPrice != null }) { "no buy button: ${server.requests}" }
        assertEquals("AAPL", stock.globalIndexSymbol)
        stock.guideView?.dismiss()
        stock.binding.assetBuySellButton.buySnpBtn.performClick()
        return screen to reach<DemoGlobalStockBuySellFragment>(screen)
    }

    @Test
    fun aDemoBuyGoesFromTheStartPageToTheCompletedTradeAndItsHoldingIsSold() {
        val (screen, buy) = buyInput()
        // The unit input fills its 9 decimals from the right, as digits are typed.
        buy.binding.etUnitValue.setText("2000000000")
        buy.binding.btnContinue.performClick()

        val confirm = reach<DemoGlobalStockBuySellConfirmationFragment>(screen)
        confirm.binding.swipeLayout.open(false)
        val done = reach<DemoGlobalStockBuySellCompletedFragment>(screen)
        assertEquals("buy", done.mode.lowercase())
        assertEquals(2.0, done.units, 1e-9)
        // Two shares at the stock's buy price, paid from the practice balance.
        assertEquals(2 * buy.sellPrice, done.stockValue, 1e-6)
        assertEquals(done.getString(R.string.market_buy_placed_text), done.requireView().findViewById<android.widget.TextView>(R.id.tv_quantity).text.toString())

        // The tutorial goes on to the demo holding, which sells the two shares.
        done.requireView().findViewById<View>(R.id.btn_done).performClick()
        val holding = reach<DemoPortfolioHoldingsFragment>(screen)
        val assets = holding.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        check(LoginTestSupport.idleUntil { assets.findViewHolderForAdapterPosition(2) != null })
        assets.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val stock = reach<DemoGlobalStockHomeFragment>(screen)
        assertEquals("sell", stock.mode)
        check(LoginTestSupport.idleUntil { stock.binding.assetBuySellButton.sellSnpBtn.visibility == View.VISIBLE && stock.currentPrice != null })
        stock.binding.assetBuySellButton.sellSnpBtn.performClick()
        val sell = reach<DemoGlobalStockBuySellFragment>(screen)
        sell.binding.etUnitValue.setText("2000000000")
        sell.binding.btnContinue.performClick()
        reach<DemoGlobalStockBuySellConfirmationFragment>(screen).binding.swipeLayout.open(false)
        val sold = reach<DemoGlobalStockBuySellCompletedFragment>(screen)
        assertEquals(sold.getString(R.string.market_sell_placed_text), sold.requireView().findViewById<android.widget.TextView>(R.id.tv_quantity).text.toString())
        // After the sell, the tutorial's last page.
        sold.requireView().findViewById<View>(R.id.btn_done).performClick()
        assertEquals(true, reach<DemoHomeFragment>(screen).isLastStep)
    }

    /** Shares that cost more than the practice balance ($1000) stop at the insufficient balance sheet. */
    @Test
    fun aDemoBuyOverThePracticeBalanceStopsAtTheInsufficientBalanceSheet() {
        val (screen, buy) = buyInput()
        buy.binding.etUnitValue.setText("6000000000") // 6 x $190.69
        buy.binding.btnContinue.performClick()
        check(LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(buy.getString(R.string.topup_insufficient),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.title_tv).text.toString())
        assertEquals(buy, shown(screen))
    }
}
