/*
 * Drives the pocket creation screen under Robolectric against the crypto backend that each test
 * instance starts, and restores that backend's access token after every test. createPocket goes
 * through the whole form: it signs in, opens CreateNewPocketActivity from a bare caller, types the
 * name, picks the first emoji on the sheet, takes the first two rows of the asset picker and taps
 * Continue once the trading status has loaded. The first test reads the JSON extras of the
 * activity Continue starts. The second test first buys a pocket under the same name and then
 * expects the name error and no started activity. The third test blanks the emoji list property
 * around a remote config fetch.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.pocket.PocketViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketDetailRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A pocket made from the explore page's "create": a name, an emoji from the sheet, two assets picked
 * from the pocket asset search, and Continue checks the name and the trading status and opens the
 * allocation step with the pocket and its assets. A name some pocket has already is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreateNewPocketTest {

    /**
     * CryptoBackend.start() returns a pair, and only its first part, the server, is used. JUnit
     * builds a new instance for each test, so each test starts its own backend.
     */
    private val server = CryptoBackend.start().first
    private val tokenBefore = server.state.accessToken

    @After
    fun stop() {
        // The backend is stopped first and its state is then reset, so the next instance's signIn
        // starts from the earlier token.
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
    }

    /** Opens the create screen as the explore page does, names the pocket, picks the first two assets and continues. */
    private fun createPocket(name: String): CreateNewPocketActivity {
        ApiClient.retrofit = null
        // Writes a fixed ANDROID_ID into Robolectric's content resolver, so Settings.Secure reads
        // during sign-in and later calls get that value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // the emoji the sheet lists: the remote config the backend stand-in sets at its start
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // The activity is built but never set up; it only serves as the Context the Intent is made
        // from.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<CreateNewPocketActivity>(Intent(caller, CreateNewPocketActivity::class.java))
        // This is a lambda, not a value, so every step looks up whatever fragment is under the tag
        // at that moment.
        val form = { screen.supportFragmentManager.findFragmentByTag("create_new_pocket") as CreateNewPocketFragment }
        form().binding!!.etPocketName.setText(name)
        form().binding!!.ivPocketImageEdit.performClick()
        // Tapping the image edit opens the emoji sheet. The wait ends only once the first row is
        // laid out, and assertTrue fails if it never appears.
        assertTrue(idleUntil { form().emojiSheet?.view?.findViewById<RecyclerView>(R.id.rv_emoji)?.findViewHolderForAdapterPosition(0) != null })
        // Tapping row 0's tv_unicode picks the first emoji of the list, which the first test
        // expects as pocketIcon.
        form().emojiSheet!!.view!!.findViewById<RecyclerView>(R.id.rv_emoji).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tv_unicode).performClick()

        form().binding!!.tvAddAsset.performClick()
        // The cast uses as? because the picker is not under the "pocket" tag until the add-asset
        // transaction has run.
        val picker = { screen.supportFragmentManager.findFragmentByTag("pocket") as? SelectPocketAssetListFragment }
        // Waiting for position 1 ensures both rows are bound before rows 0 and 1 are tapped; these
        // give BTC and ETH in that order.
        assertTrue(idleUntil { picker()?.binding?.rvAsset?.findViewHolderForAdapterPosition(1) != null })
        picker()!!.binding!!.rvAsset.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker()!!.binding!!.rvAsset.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker()!!.binding!!.headerLayout.doneButton.performClick()
        // Continue checks the trading status, so it is tapped only after the form has resumed from
        // the picker and tradingStatus is loaded.
        assertTrue(idleUntil { form().isResumed && form().tradingStatus != null })

        form().binding!!.btnContinue.performClick()
        return screen
    }

    @Test
    fun namedWithEmojiAndAssetsOpensTheAllocation() {
        // The nanoTime suffix gives each run a fresh name, so a pocket already on the server
        // cannot make Continue refuse it.
        val name = "Rocket " + System.nanoTime()
        createPocket(name)

        val allocation = LoginTestSupport.nextStarted()
        assertEquals("com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity", allocation.component!!.className)
        // The pocketRequest extra is JSON, and Gson reads it back into the PocketDetailRequest
        // that Continue sent.
        val pocket = Gson().fromJson(allocation.getStringExtra("pocketRequest"), PocketDetailRequest::class.java)
        assertEquals(name, pocket.pocketName)
        assertEquals("\uD83D\uDE80", pocket.pocketIcon)
        assertEquals("IDR", pocket.currency)
        // selectedList keeps the order in which the rows were tapped: row 0 (BTC), then row 1
        // (ETH).
        val assets = Gson().fromJson(allocation.getStringExtra("selectedList"), Array<PocketAllocationItem>::class.java)
        assertEquals(listOf("BTC", "ETH"), assets.map { it.assetCode })
    }

    @Test
    fun aNameInUseIsRefused() {
        // A view model wired directly to the same server through CryptoBackend.api, so the pocket
        // it buys is one the create screen's name check sees.
        val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
            PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))
        val name = "Taken " + System.nanoTime()
        // A one-time buy of 20,000 IDR, split 50/50 between asset ids 1 and 2, creates a pocket
        // called name on the server.
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", name, "rocket",
            listOf(PocketAllocationItem(1, null, 50, null, null, null), PocketAllocationItem(2, null, 50, null, null, null)),
            "IDR", "CUSTOM", null))
        assertTrue(pockets.oneTimeBuyState.value is UIState.Success)

        val screen = createPocket(name)
        // Looked up again on each poll so that it reads the current fragment's error view.
        val error = { (screen.supportFragmentManager.findFragmentByTag("create_new_pocket") as CreateNewPocketFragment).binding!!.tvPocketNameError }
        assertTrue(idleUntil { error().visibility == View.VISIBLE })
        assertEquals(screen.getString(R.string.pocket_name_already_exist), error().text.toString())
        // Null means Continue opened no activity; the allocation step is not reached.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Before the remote config has an emoji list, the emoji sheet opens with no emojis. */
    @Test
    fun theEmojiSheetOpensWithoutAnEmojiList() {
        val key = "remoteconfig.EMOJI_LIST_DATA"
        val saved = System.getProperty(key)
        // The property is blanked and then fetchAndActivate is called, so the empty value is
        // active before the screen opens.
        System.setProperty(key, "")
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            ApiClient.retrofit = null
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            LoginTestSupport.signIn(server)
            val caller = Robolectric.buildActivity(Activity::class.java).get()
            val screen = LoginTestSupport.launch<CreateNewPocketActivity>(Intent(caller, CreateNewPocketActivity::class.java))
            val form = screen.supportFragmentManager.findFragmentByTag("create_new_pocket") as CreateNewPocketFragment
            form.binding!!.ivPocketImageEdit.performClick()
            // The wait ends only when the sheet's list is attached and reports zero items.
            assertTrue(idleUntil { form.emojiSheet?.view?.findViewById<RecyclerView>(R.id.rv_emoji)?.adapter?.itemCount == 0 })
        } finally {
            // The saved value is restored and fetched again, so later tests see the emoji list
            // once more.
            System.setProperty(key, saved)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }
}
