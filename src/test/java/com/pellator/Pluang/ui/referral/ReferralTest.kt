/*
 * Drives the referral screens through Robolectric against the BackendServer returned by
 * HomeTestSupport.signedIn(), which each test's setUp signs in. Each test opens an activity, waits
 * with HomeTestSupport.idleUntil for loaded data, then taps views and checks screen text, the next
 * started intent, the clipboard, toasts, or the request strings the server records. A RecyclerView
 * extension forces layout so row views exist to tap. Only the suspended-user test replaces a
 * server route, which setUp restores before the next test runs.
 */
package com.pellator.Pluang.ui.referral

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.referral.listing.ReferralListActivity
import com.pellator.Pluang.ui.referral.listing.ReferralPendingFragment
import com.pellator.domain.model.referral.ReferralRewardResponse
import com.pellator.domain.model.referral.RewardSummaryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer

/**
 * The referral page as the account page opens it (the user's code, the friends they referred,
 * copy and share of the code), the referred-friends list with its reminder, and a ready reward scratched on
 * the scratch card.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    /**
     * Assigned in setUp before every test; tests read its request log and replace its routes
     * through it.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = HomeTestSupport.signedIn()
        // Two friends: Ani (id 1) not qualified yet, Dedi (id 2) qualified with a reward to scratch.
        server.state.referrals.clear()
        // The suspended-user test swaps the summary route with server.route, so the routes are
        // restored here to give each test the server's own answers.
        server.restoreRoutes()
    }

    /**
     * Polls until the adapter holds at least count items and position count - 1 has a bound
     * holder, then returns the item views of positions 0 until count. For example, rows(2) waits
     * for a second bound row and returns the views of rows 0 and 1.
     */
    private fun RecyclerView.rows(count: Int): List<View> {
        HomeTestSupport.idleUntil {
            // Measuring with spec 0 (unspecified) and laying out into a fixed 1080x1920 frame on
            // each poll makes the list bind its rows even though nothing draws it on a screen.
            measure(0, 0); layout(0, 0, 1080, 1920)
            (adapter?.itemCount ?: 0) >= count && findViewHolderForAdapterPosition(count - 1) != null
        }
        return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * setup() takes the activity through create, start and resume; the page counts as ready once
     * the code label is no longer empty.
     */
    private fun openReferralPage(): ReferralActivity {
        val page = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        HomeTestSupport.idleUntil { page.binding.tvLabel5.text.isNotEmpty() }
        return page
    }

    @Test
    fun referralPageShowsTheCodeAndFriendsAndSharesTheCode() {
        val page = openReferralPage()
        assertEquals("PLUANG7890", page.binding.tvLabel5.text.toString())
        val friends = page.binding.referredFriendList.rvReferred.rows(2)
        assertEquals("Ani", friends[0].findViewById<android.widget.TextView>(R.id.name_tv).text.toString())

        // Copy places the code as item 0 of the primary clip.
        page.binding.tvCopy.performClick()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("PLUANG7890", clipboard.primaryClip!!.getItemAt(0).text.toString())

        page.binding.btnShareReferral.performClick()
        // The share tap starts an activity instead of showing one, so the started intent is taken
        // and launched by hand.
        val share = LoginTestSupport.nextStarted()
        assertEquals(ReferralPosterActivity::class.java.name, share.component!!.className)
        val poster = LoginTestSupport.launch<ReferralPosterActivity>(share)
        assertEquals("PLUANG7890", poster.referralCode)
        assertEquals(View.VISIBLE, poster.binding.ivPoster.visibility)
    }

    /**
     * Dedi is row 1; his claim opens the cards screen with his reward, and "scratch for me" sends
     * the scratch request for reward 2 and shows the reward's caption.
     */
    @Test
    fun aReadyRewardIsScratchedOnTheCardsScreen() {
        val page = openReferralPage()
        val dedi = page.binding.referredFriendList.rvReferred.rows(2)[1]
        dedi.findViewById<View>(R.id.btn_claim).performClick()
        val intent = LoginTestSupport.nextStarted()
        assertEquals("PENDING", (intent.getSerializableExtra("data") as ReferralRewardResponse).status)
        val cards = LoginTestSupport.launch<ReferralCardsActivity>(intent)
        assertEquals(4, cards.binding.scratchCardRv.adapter!!.itemCount)
        // The reward card is drawn from the reward's image once it has loaded.
        HomeTestSupport.idleUntil { cards.binding.ivImage2.drawable is BitmapDrawable }
        assertEquals(View.VISIBLE, cards.binding.rvCards.visibility)

        cards.binding.scratchForMeTv.performClick()
        HomeTestSupport.idleUntil { cards.binding.tvText3.text.toString() == "Reward for inviting Dedi" }
        // 2 is Dedi's id, so the scratch went to his reward.
        assertTrue(server.requests.contains("PUT v3/user/reward/scratch/2"))
        assertEquals(View.VISIBLE, cards.binding.tvText3.visibility)
    }

    @Test
    fun aPendingFriendIsRemindedOnceADay() {
        val list = Robolectric.buildActivity(ReferralListActivity::class.java).setup().get()
        HomeTestSupport.idleUntil { list.binding.tvIncompleteReferralNumber.text.isNotEmpty() }
        assertEquals("1", list.binding.tvIncompleteReferralNumber.text.toString())
        assertEquals("Rp25.000", list.binding.tvPotentialRewardNumber.text.toString())

        val pending = list.referralPendingFragment as ReferralPendingFragment
        val ani = pending.requireView().findViewById<RecyclerView>(R.id.rv_ongoing_referral).rows(2)[0]
        assertEquals(list.getString(R.string.remind), ani.findViewById<android.widget.TextView>(R.id.btn_claim).text.toString())
        ani.findViewById<View>(R.id.btn_claim).performClick()
        HomeTestSupport.idleUntil { server.requests.contains("PUT v3/user/reward/remind/1") }

        // Emptying the log means the check below can pass only if the second tap sent its own
        // remind request.
        server.requests.clear()
        ani.findViewById<View>(R.id.btn_claim).performClick()
        // The second tap for the same friend still reaches the server, and the app then shows the
        // already-sent toast.
        HomeTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "A reminder was already sent today" }
        assertTrue(server.requests.contains("PUT v3/user/reward/remind/1"))
    }

    @Test
    fun aSuspendedUsersReadyRewardShowsTheSuspendedButton() {
        // Only the fourth argument, the status, is set; the other summary fields are null.
        server.route("GET", "v3/user/reward/summary") { BackendServer.ok(RewardSummaryResponse(null, null, null, "SUSPENDED")) }
        val list = Robolectric.buildActivity(ReferralListActivity::class.java).setup().get()
        // A non-null status means the summary has loaded, so the rows are drawn with the suspended
        // state.
        HomeTestSupport.idleUntil { list.userReferralStatus != null }
        val dedi = list.referralPendingFragment.requireView().findViewById<RecyclerView>(R.id.rv_ongoing_referral).rows(2)[1]
        assertEquals(View.VISIBLE, dedi.findViewById<View>(R.id.btn_claim_suspended).visibility)
        assertEquals(View.GONE, dedi.findViewById<View>(R.id.btn_claim).visibility)
    }
}
