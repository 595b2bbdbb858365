/*
 * Sets up a pocket on the crypto backend and checks what PocketDetailActivity loads for it. The
 * pocket is made by a one-time buy through a PocketViewModel wired straight to the server's pocket
 * API. The user is then marked verified and the pocket added to a new watchlist before the screen
 * opens from its intent. The checks wait for the name, three return rows and a visible Buy button
 * together. They then read the asset list, the Invested row, the position, the watchlist star and
 * the Buy sheet's market-order choice, and end on the one-time buy screen. Server state the test
 * changes is captured at construction and restored after it.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.PellaTor.R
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
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.WatchlistArea

/**
 * A pocket's page, as its deep link opens it, shows the pocket, its assets and its returns from
 * the server, its position, its star whether it is in the user's watchlists, offers a verified user Buy and Sell,
 * and Buy's "Buy once", tapped, opens the one-time buy of this pocket on its amount page.
 */
@RunWith(RobolectricTestRunner::class)
class PocketDetailActivityTest {

    private val server = CryptoBackend.start().first
    private val tokenBefore = server.state.accessToken
    private val kycBefore = server.state.user.bappebtiKycStatus
    /**
     * A copy taken before the test adds a watchlist; retainAll in stop removes every watchlist not
     * in this copy.
     */
    private val watchlistsBefore = server.state.watchlists.toList()

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
        server.state.user.bappebtiKycStatus = kycBefore
        server.state.watchlists.retainAll(watchlistsBefore)
    }

    @Test
    fun pageShowsThePocketItsAssetsAndReturnsAndBuysIt() {
        // The view model runs its use case on CryptoBackend.thread with the API bound to this
        // server, so the pocket is bought without any screen.
        val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
            PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        // nanoTime keeps the name apart from pockets made by earlier runs, so the name the page
        // shows can only be this pocket's.
        val name = "Page " + System.nanoTime()
        // Two assets at 50 each and 20,000 in total; the page later shows 50% on the first asset
        // and Rp20.000 as Invested.
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", name, "rocket",
            listOf(item(1), item(2)), "IDR", "CUSTOM", null))
        // The state is read right after the call with no wait, so the call is expected to have
        // finished by then. The cast fails on any state but Success.
        val pocketId = (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId
        // With the status VERIFIED, Buy and Sell are offered and the KYC layout stays gone, as
        // asserted below.
        server.state.user.bappebtiKycStatus = "VERIFIED"
        // The row uses the same POCKET-<id> form as the intent's last argument, which the star's
        // check is expected to match.
        WatchlistArea.create(server.state, "Pockets $pocketId", "star").rows.add("POCKET-$pocketId")

        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<PocketDetailActivity>(
            PocketDetailActivity.createIntent(pocketId, caller, "CUSTOM", "POCKET-$pocketId"))
        val binding = screen.binding
        // The three conditions are awaited together, since they fill from separate server answers
        // that can land at different times.
        assertTrue(idleUntil {
            binding.descriptionLayout.tvName.text == name && binding.returnsLayout.llReturns.childCount == 3 &&
                binding.layoutBuySell.btnBuy.visibility == View.VISIBLE
        })
        // Only children that are PocketAssetListItem are counted, so other views in the layout do
        // not add to the two.
        assertEquals(2, (0 until binding.assetListLayout.llAssets.childCount).count { binding.assetListLayout.llAssets.getChildAt(it) is PocketAssetListItem })
        assertEquals("50%", binding.assetListLayout.llAssets.getChildAt(0).findViewById<TextView>(R.id.tv_asset_percentage).text)
        val invested = binding.returnsLayout.llReturns.getChildAt(0)
        assertEquals("Invested", invested.findViewById<TextView>(R.id.tv_key).text)
        assertEquals("Rp20.000", invested.findViewById<TextView>(R.id.tv_value).text)
        assertEquals(View.VISIBLE, binding.layoutBuySell.btnSell.visibility)
        // The position: what the pocket's holdings are worth now; holdings enable Sell.
        assertTrue(idleUntil { binding.userPositionLayout.groupUserPosition.visibility == View.VISIBLE })
        assertEquals("Position", binding.userPositionLayout.tvTitle.text.toString())
        // One position row for the holdings bought above; those holdings are what enable Sell.
        assertEquals(1, binding.userPositionLayout.llYourPosition.childCount)
        assertTrue(binding.layoutBuySell.btnSell.isEnabled)
        assertEquals(View.GONE, binding.layoutBuySell.layoutKyc.root.visibility)
        // The pocket is in one of the user's watchlists: its star says so.
        assertTrue(idleUntil { screen.isWatchlisted })

        // Buy, then "Buy once", by touch: the one-time buy of this pocket, on its amount page.
        Touch.tap(binding.layoutBuySell.btnBuy)
        // The latest dialog is the sheet Buy opened; its market-order row is the Buy once choice.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cl_market_order))
        val buy = nextStarted()
        // The class is compared by its name string. The pocketRequest extra is JSON decoded with
        // Gson and must carry this pocket's id and name.
        assertEquals("com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty", buy.component!!.className)
        val request = Gson().fromJson(buy.getStringExtra("pocketRequest"), PocketBuyRequest::class.java)
        assertEquals(pocketId, request.pocketId)
        assertEquals(name, request.pocketName)
        val input = LoginTestSupport.launch<OneTimePocketBuyActivty>(buy)
        // The amount field fills only once the screen has loaded, so this wait shows the buy
        // opened on its amount page.
        assertTrue(idleUntil { input.findViewById<TextView>(R.id.et_pocket_amount)?.text?.isNotEmpty() == true })
    }
}
