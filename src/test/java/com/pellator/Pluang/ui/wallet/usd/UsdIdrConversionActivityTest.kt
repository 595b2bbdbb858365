package com.pellator.Pluang.ui.wallet.usd

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * USD cash bought with IDR cash on the conversion screen (as the wallet opens it), reviewed
 * and swiped on the confirmation screen; the backend moves the USD in and its price out of IDR cash.
 * The wallet tab's USD Move sheet leads to the conversion back to IDR.
 */
@RunWith(RobolectricTestRunner::class)
class UsdIdrConversionActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken

    @After
    fun putBackTheSession() {
        server.state.accessToken = tokenBefore
    }

    @Test
    fun usdTypedOnTheConversionScreenAndSwipedMovesIdrCashToUsdCash() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<UsdIdrConversionActivity>(UsdIdrConversionActivity.createIntent(
            caller, UsdIdrConversionActivity.IDR_TO_USD, "Add USD cash", "add", 0.0, null))
        assertTrue(idleUntil { screen.currentPriceResponse != null })
        val sellPrice = screen.currentPriceResponse!!.sellPrice
        // Cash for the USD, whatever the tests before left.
        val short = BigDecimal.valueOf(sellPrice * 10).subtract(server.state.idrCash.get())
        if (short.signum() > 0) server.state.idrCash.credit(short)
        assertFalse(screen.binding.btnContinue.isEnabled)

        // The field takes cents: 1000 is 10.00 USD.
        screen.binding.etSecondValue.setText("1000")
        assertTrue(idleUntil { screen.binding.btnContinue.isEnabled })
        screen.binding.btnContinue.performClick()
        val review = nextStarted()
        assertEquals(UsdBuySellConfirmationActivity::class.java.name, review.component!!.className)
        assertEquals(10.0, (review.getSerializableExtra("data") as CalculateForexPriceResponse).amount, 1e-9)

        val idr = server.state.idrCash.get()
        val usd = server.state.usdCash.get()
        val confirmation = LoginTestSupport.launch<UsdBuySellConfirmationActivity>(review)
        shadowOf(Looper.getMainLooper()).idle()
        (confirmation.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SwipeLayout).open(false)
        val done = nextStarted()
        assertEquals(UsdBuySellCompletedActivity::class.java.name, done.component!!.className)
        // The summary's success event reports the direction, IDR to USD.
        assertEquals("IDR_TO_USD", LoginTestSupport.launch<UsdBuySellCompletedActivity>(done).transactionType)
        assertEquals(0, usd.add(BigDecimal.TEN).compareTo(server.state.usdCash.get()))
        assertEquals(0, idr.subtract(BigDecimal.valueOf(10 * sellPrice)).compareTo(server.state.idrCash.get()))
    }

    /** The wallet tab's USD card: Move, then "Convert to IDR cash", opens the conversion from USD to IDR. */
    @Test
    fun theUsdCardsMoveSheetOpensTheConversionToIdr() {
        HomeTestSupport.signedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.menu_wallet)).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment } as WalletBalanceFragment
        // the conversion opens only for a US stock account the page has loaded (else the KYC sheet)
        HomeTestSupport.idleUntil { cash.walletBalanceResponse != null && cash.leverageBalanceResponse != null && cash.gssUser != null }
        cash.binding.usdWalletView.consMove.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_till_tommorrow).performClick()
        val conversion = nextStarted()
        assertEquals(UsdIdrConversionActivity::class.java.name, conversion.component!!.className)
        assertEquals("USD_TO_IDR", conversion.getStringExtra(UsdIdrConversionActivity.BUNDEL_TYPE))
        LoginTestSupport.idleUntilAnswered()
    }
}
