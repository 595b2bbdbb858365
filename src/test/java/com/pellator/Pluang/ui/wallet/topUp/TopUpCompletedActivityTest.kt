/*
 * A Robolectric test creates an e-wallet top-up of 75000 through the wallet API and opens the
 * result screen twice for its id, once before payment and once after. The id is the number after
 * the last hyphen of the payment page's URL. Fetching that URL with OkHttp is what marks the order
 * paid on the backend. Each screen is read only after its done button shows, by which point the
 * status text has been set.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.content.Intent
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * E-wallet top-up: back from the e-wallet's payment page, the result screen asks the backend for the
 * top-up's status: an order not paid shows as failed, a paid one as done (and the cash is in).
 */
@RunWith(RobolectricTestRunner::class)
class TopUpCompletedActivityTest {

    /**
     * Builds the intent with the mode, payment method and id extras and launches it, as if the
     * user were returning from the page.
     */
    private fun completed(id: Long): TopUpCompletedActivity = LoginTestSupport.launch(
        Intent(app, TopUpCompletedActivity::class.java)
            .putExtra("mode", "bappebti").putExtra("paymentMethod", "DANA").putExtra("id", id))

    @Test
    fun danaTopUpShowsFailedUntilPaidThenDone() {
        val server = HomeTestSupport.signedIn()
        val api = HomeTestSupport.api(server, WalletApiInterface::class.java)
        val page = api.danaTopUp(DanaTopUpRequest(75_000.0, null)).blockingGet().data!!.url!!
        // For example, a URL ending in -42 gives id 42; toLong throws if that tail is not a
        // number.
        val id = page.substringAfterLast('-').toLong()

        val unpaid = completed(id)
        HomeTestSupport.idleUntil { unpaid.binding.btnDone.visibility == android.view.View.VISIBLE }
        assertEquals(app.getString(R.string.transaction_failed), unpaid.binding.tvStatus.text.toString())

        val before = server.state.idrCash.get()
        // The response is closed at once, since only the request itself matters.
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().close()
        val paid = completed(id)
        HomeTestSupport.idleUntil { paid.binding.btnDone.visibility == android.view.View.VISIBLE }
        assertEquals(app.getString(R.string.transaction_success), paid.binding.tvStatus.text.toString())
        // compareTo ignores scale, so the balance matches before plus 75000 whatever scale the
        // backend keeps.
        assertEquals(0, before.add(BigDecimal.valueOf(75_000)).compareTo(server.state.idrCash.get()))
    }
}
