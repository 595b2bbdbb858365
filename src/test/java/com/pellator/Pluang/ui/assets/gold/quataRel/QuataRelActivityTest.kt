/*
 * Signs in, tops up cash and buys 1.5 g over HTTP so there is gold to withdraw, then launches
 * QuataRelActivity. The test follows the fragments it swaps into quata_rel_container. The quantity
 * fragment's confirm button starts disabled and becomes enabled once a piece is added. Confirming
 * swaps in the delivery options, whose second option must carry goldDeliveryFee from the server's
 * app settings. The session token is put back after the test.
 */
package com.pellator.Pluang.ui.assets.gold.quataRel

import android.content.Intent
import android.provider.Settings
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.quataRel.views.QuataRelDeliveryOptionsFragment
import com.pellator.Pluang.ui.assets.gold.quataRel.views.QuataRelQuantitySelectionFragment
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.data.network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * Withdrawing physical gold (as the gold_withdrawal deep link opens it): a 1 g piece picked
 * against the gold the backend holds, then the delivery options with the courier fee of the settings.
 */
@RunWith(RobolectricTestRunner::class)
class QuataRelActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken

    @After
    fun putBackTheSession() {
        server.state.accessToken = tokenBefore
    }

    @Test
    fun aPiecePickedWithinTheGoldHeldLeadsToTheDeliveryOptions() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val price = Math.round(server.state.market.byId("GOLD").price)
        // Only the shortfall to five grams' price is credited, so cash left by earlier tests is
        // kept.
        val short = BigDecimal.valueOf(price * 5).subtract(server.state.idrCash.get())
        if (short.signum() > 0) server.state.idrCash.credit(short)
        val bought = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/v3/asset/gold/transaction/buy")
            .header("Authorization", "Bearer ${server.state.accessToken}")
            .post("""{"amount":1.5,"unitPrice":$price}""".toRequestBody("application/json".toMediaType())).build()).execute()
        assertTrue(bought.body!!.string(), bought.isSuccessful)

        val screen = LoginTestSupport.launch<QuataRelActivity>(Intent(app, QuataRelActivity::class.java))
        // The test waits until the container holds the selection fragment, because it is added
        // after the launch.
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentById(R.id.quata_rel_container) is QuataRelQuantitySelectionFragment })
        val pieces = screen.supportFragmentManager.findFragmentById(R.id.quata_rel_container) as QuataRelQuantitySelectionFragment
        assertFalse(pieces.binding.confirmButton.isEnabled)
        // The view holder for position 1 exists only once the list has been laid out, so the test
        // waits for it before tapping.
        assertTrue(idleUntil { pieces.binding.quantityList.findViewHolderForAdapterPosition(1) != null })
        // The second piece is 1 g; the user holds at least the 1.5 g just bought.
        pieces.binding.quantityList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btn_piece_plus).performClick()
        // One tap on plus adds one 1 g piece, so the selection is exactly 1.0.
        assertEquals(1.0, screen.selectedGrams(), 0.0)
        assertTrue(pieces.binding.confirmButton.isEnabled)

        pieces.binding.confirmButton.performClick()
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentById(R.id.quata_rel_container) is QuataRelDeliveryOptionsFragment })
        // Two delivery options are expected, and the fee on the second one must match the server's
        // setting as a Long.
        assertEquals(2, screen.deliveryOptions.size)
        assertEquals(server.state.appSettings.goldDeliveryFee.toLong(), screen.deliveryOptions[1].fee)
    }
}
