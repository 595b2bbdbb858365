package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.click.FundsBuyBankObserver
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.data.network.apiInterfaces.FundApiInterface
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.pellator.Pluang.ui.assets.mutualFunds.HeldUnits
import standin.server.BackendServer
import java.io.File
import java.sql.Timestamp
import java.time.Duration

/**
 * A fund bought by bank transfer: the buy placed with the "bank" method opens the transfer screen as the
 * confirmation does; it shows the fund's bank account and the order, takes a photo of the transfer receipt
 * (its card tapped) and uploads it, which brings the units and opens the order's detail.
 */
@RunWith(RobolectricTestRunner::class)
class FundsBuyBankActivityTest {

    private val state = BackendServer.start().state
    private val units = HeldUnits(state, "DNI")

    @After
    fun putBackTheUnits() = units.putBack()

    private fun bankBuy(server: BackendServer, amount: Double): FundBuySellResponse =
        HomeTestSupport.api(server, FundApiInterface::class.java).buyFund(FundBuyRequest().apply {
            fundCode = "DNI"; this.amount = amount; paymentMethod = "bank"
        }).blockingGet().data!!

    private fun transferScreen(order: FundBuySellResponse): FundsBuyBankActivity = LoginTestSupport.launch(
        FundsBuyBankActivity.createIntent(Robolectric.buildActivity(Activity::class.java).get(), order, "DNI", "CONFIRMATION", "IDR"))

    @Test
    fun theUploadedReceiptPaysForTheUnits() {
        val server = HomeTestSupport.signedIn()
        val fund = server.state.market.byId("DNI")
        server.state.holdings.remove(fund.id())
        val order = bankBuy(server, 30_000.0)
        assertTrue(server.state.holdings[fund.id()] == null)

        val screen = transferScreen(order)
        assertTrue(idleUntil { screen.binding.tvHeading.visibility == View.VISIBLE })
        assertEquals("8000" + fund.assetId + "00123", screen.binding.accountNoValueTv.text.toString())
        assertEquals(order.id.toString(), screen.binding.orderValueTextTv.text.toString())
        assertTrue(idleUntil { screen.binding.purchaseOrderCompletedTextTv.text.toString() == "Buying " + fund.name })

        // Past the proof hint, the proof card at the content's end is tapped and its "Take photo" opens the camera.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_understood))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        repeat(3) { Touch.drag(screen.window.decorView, screen.window.decorView.height / 2f) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Touch.tap(screen.binding.paymentProofLayout)
        Touch.tap(ShadowAlertDialog.getLatestAlertDialog().listView.getChildAt(0))
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().action)
        // The camera's photo, as the camera app leaves it where the screen asked.
        File(app.getExternalFilesDir(null), "receipt1.jpg").outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        screen.onActivityResult(1, Activity.RESULT_OK, null)
        assertEquals("receipt1.jpg", screen.receiptFile.name)
        // The preview's image loader (Glide) does not finish its load under Robolectric: its listener's
        // answer for the shown receipt is handed to the screen's observer as the loader would.
        FundsBuyBankObserver(screen, 0).onChanged(true)
        assertTrue(screen.binding.continueBtn.isActivated)
        screen.binding.continueBtn.performClick()

        assertEquals(FundOrderDetailActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(30_000 / fund.price, server.state.holdings[fund.id()]!!, 1e-6)
    }

    /** An order older than the time left for its receipt is expired: no receipt can be sent for it. */
    @Test
    fun anOrderPastItsReceiptWindowIsExpired() {
        val server = HomeTestSupport.signedIn()
        val order = bankBuy(server, 20_000.0).apply { createdAt = Timestamp(System.currentTimeMillis() - 2 * 86_400_000L) }
        val screen = transferScreen(order)
        // The screen's loads end before the test does, so that none answers into the next test.
        assertTrue(idleUntil { screen.binding.tvHeading.visibility == View.VISIBLE && screen.binding.purchaseOrderCompletedTextTv.text.isNotEmpty() })
        assertEquals(View.GONE, screen.binding.continueBtn.visibility)
        assertEquals("00:00:00", screen.binding.pluangFundBankTopUpBeforeDateTv.text.toString())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
