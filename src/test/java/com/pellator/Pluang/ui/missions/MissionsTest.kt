/*
 * Exercises mission rewards and mission codes against the in-process backend, with its mission
 * state cleared and its routes restored before each test. Some tests call MissionsViewModel
 * directly, built by the activity's own factory. The rest drive the missions pages by tap or click
 * and read rows, dialogs and toasts. Every step that waits on the network is wrapped in idleUntil,
 * whose Boolean result (whether the condition came true) is asserted. firstRow, submitCode and
 * availableTab bundle the repeated layout, sheet and navigation steps.
 */
package com.pellator.Pluang.ui.missions

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.missions.listing.MissionsCompletedFragment
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.domain.model.missions.MissionsItemResponse
import com.pellator.domain.model.missions.MissionsListResponse
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer

/** Claiming a finished mission's reward, and the reward history screen that then lists it. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {

    /**
     * Set again in setUp before each test, so every test works on a freshly reset backend state.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = LoginTestSupport.backend()
        // Missions and rewards are emptied so that a claim starts with no reward recorded; the
        // reward count checks below rely on that.
        server.state.missions.clear()
        server.state.missionRewards.clear()
        // Undoes any route a test replaced with server.route, in case an earlier test left one
        // behind.
        server.restoreRoutes()
        // Signs in only after the routes are restored, so the session is made through the default
        // routes.
        LoginTestSupport.signIn(server)
    }

    @Test
    fun claimedRewardShowsInTheRewardHistory() {
        val history = Robolectric.buildActivity(MissionsRewardHistoryActivity::class.java).setup()
        val activity = history.get()
        // The same ViewModel instance the history screen holds, because it is keyed to the
        // activity with the activity's factory.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[MissionsViewModel::class.java]

        // Mission 3 is the one the backend treats as finished; its reward and title are asserted
        // below.
        viewModel.claimMissionReward(ClaimRewardRequest(3))
        assertTrue(idleUntil { viewModel.claimRewardResponse.value != null })
        assertEquals("Rp20.000", viewModel.claimRewardResponse.value!!.amount)

        // Paused and resumed so that the history, first loaded before the claim, gets another
        // chance to load with the new reward.
        history.pause().resume()
        val list = activity.binding.rvMissionsRewardHistory
        assertTrue(idleUntil {
            // Measuring with 0, the MeasureSpec for UNSPECIFIED, and laying out at 1080 by 1920 on
            // every poll lets the RecyclerView bind its rows; without a layout,
            // findViewHolderForAdapterPosition returns null.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.adapter!!.itemCount >= 1 && list.findViewHolderForAdapterPosition(0) != null
        })
        val row = (list.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder).itemView
        assertEquals("Invite a friend", row.findViewById<TextView>(R.id.tv_top_left).text.toString())
    }

    @Test
    fun aRewardIsPaidOnceAndOnlyForAFinishedMission() {
        val activity = Robolectric.buildActivity(MissionsRewardHistoryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[MissionsViewModel::class.java]

        viewModel.claimMissionReward(ClaimRewardRequest(3))
        assertTrue(idleUntil { viewModel.claimRewardResponse.value != null })
        // The same mission claimed a second time must fail.
        viewModel.claimMissionReward(ClaimRewardRequest(3))
        assertTrue(idleUntil { viewModel.errors.value != null })
        // errors holds a pair: the failing call's name first, and the error carrying the backend's
        // message second.
        assertEquals("getMissionClaimRewardError", viewModel.errors.value!!.first)
        assertEquals("Reward already claimed", viewModel.errors.value!!.second.message)

        // Cleared so that the next wait sees the new error, instead of passing at once on the old
        // one.
        viewModel.errors.value = null
        viewModel.claimMissionReward(ClaimRewardRequest(2))
        assertTrue(idleUntil { viewModel.errors.value != null })
        assertEquals("Mission is not completed yet", viewModel.errors.value!!.second.message)
        // Exactly one reward is stored: neither the repeated claim nor the unfinished mission
        // added one.
        assertEquals(1, server.state.missionRewards.size)
    }

    /**
     * Shared by the page tests: it lays the list out until a first row is bound, fails the test if
     * none appears, and treats a missing adapter as zero items.
     */
    private fun RecyclerView.firstRow(): View {
        assertTrue(idleUntil {
            measure(0, 0); layout(0, 0, 1080, 1920)
            (adapter?.itemCount ?: 0) >= 1 && findViewHolderForAdapterPosition(0) != null
        })
        return findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** From the missions page: the available tab lists the open mission; the completed tab claims the finished one. */
    @Test
    fun missionsPageListsMissionsAndClaimsAFinishedOne() {
        val page = Robolectric.buildActivity(MissionsActivity::class.java).setup().get()
        // The pager creates its fragments asynchronously, so the test waits until the available
        // tab's fragment has a view.
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is MissionsFragment && it.view != null } })
        val available = page.supportFragmentManager.fragments.first { it is MissionsFragment } as MissionsFragment
        val open = available.binding!!.rvMissions.firstRow()
        assertEquals("Enter the code of the week", open.findViewById<TextView>(R.id.tv_mission_title).text.toString())

        // Tabs 0 to 2, in the order Available, Ongoing, Completed; index 2 is used below to reach
        // the completed list.
        val tabs = (0..2).map { page.binding.tabLayout.getTabAt(it)!! }
        assertEquals(listOf("Available", "Ongoing", "Completed"), tabs.map { it.text.toString() })
        Touch.tap(tabs[2].view)
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is MissionsCompletedFragment && it.view != null } })
        val completed = page.supportFragmentManager.fragments.first { it is MissionsCompletedFragment } as MissionsCompletedFragment
        val finished = completed.binding!!.rvCompletedMissions.firstRow()
        assertEquals("Invite a friend", finished.findViewById<TextView>(R.id.tv_mission_title).text.toString())
        // On a completed mission this button claims the reward, so the test waits for both the
        // stored reward and the claim dialog.
        finished.findViewById<View>(R.id.see_details_btn).performClick()

        assertTrue(idleUntil {
            server.state.missionRewards.size == 1 && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_claim_desc) != null
        })
        assertEquals("Invite a friend", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_claim_desc).text.toString())
        // Dismissed so that the status tab below can be tapped with no dialog over it.
        ShadowDialog.getLatestDialog().dismiss()

        // The status tab "Claimed", tapped, lists the mission as claimed: its button no longer claims.
        Touch.tap(completed.binding!!.statusTabLayout.getTabAt(1)!!.view)
        // selectedStatus changes with the tap itself, so it is checked without waiting.
        assertEquals("CLAIMED", completed.selectedStatus)
        // firstRow is called inside the wait, so each poll reads the row that is currently bound
        // after the list reloads for the new status.
        assertTrue(idleUntil { !completed.binding!!.rvCompletedMissions.firstRow().findViewById<View>(R.id.see_details_btn).isEnabled })

        // The header icon opens the reward history, which is checked through the next started
        // intent.
        page.binding.ivHeader.performClick()
        assertEquals(MissionsRewardHistoryActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    /** Mission details: a finished mission's card opens its details, whose button claims the reward once. */
    @Test
    fun missionDetailsClaimTheRewardOnce() {
        val page = Robolectric.buildActivity(MissionsActivity::class.java).setup().get()
        // Jumps without animation to index 2, the Completed tab.
        page.viewPager.setCurrentItem(2, false)
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is MissionsCompletedFragment && it.view != null } })
        val completed = page.supportFragmentManager.fragments.first { it is MissionsCompletedFragment } as MissionsCompletedFragment
        completed.binding!!.rvCompletedMissions.firstRow().findViewById<View>(R.id.card_layout).performClick()

        // Launches the details screen from the intent that the card click started, since it is not
        // started by itself here.
        val details = LoginTestSupport.launch<MissionsDetailsActivity>(LoginTestSupport.nextStarted())
        assertTrue(idleUntil { details.binding.tvMissionsDetailsTitle.text.toString() == "Invite a friend" })
        assertEquals(View.VISIBLE, details.binding.rvMissionsDetails.visibility)
        val claim = details.binding.btnMissionsDetails
        assertEquals("Claim reward", claim.text.toString())
        claim.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_claim_desc) != null })
        assertEquals("Invite a friend", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_claim_desc).text.toString())
        // A single reward is stored after the first claim from the details screen.
        assertEquals(1, server.state.missionRewards.size)

        // A second claim is refused by the backend and the screen says why.
        claim.performClick()
        // Any toast ends the wait; its text is read from the custom view's message_tv.
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        assertEquals("Reward already claimed",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.message_tv).text.toString())
        // The count stays at one, so the refused second claim stored nothing.
        assertEquals(1, server.state.missionRewards.size)
    }

    /** Types the code into the sheet's field and taps its button. */
    private fun submitCode(fragment: MissionsFragment, code: String) {
        // Set when the code row is tapped; !! fails the test at once if the tap did not open the
        // sheet.
        val dialog = fragment.secretCodeDialog!!
        val field = dialog.findViewById<android.widget.EditText>(R.id.et_dialog)!!
        // Tapped first so that the field takes focus as it would for a user, before the text is
        // set.
        Touch.tap(field)
        field.setText(code)
        Touch.tap(dialog.findViewById<View>(R.id.ok_btn)!!)
    }

    /** The missions page's available tab, with the code sheet opened by a tap on its "Mission code" row. */
    private fun availableTab(): MissionsFragment {
        val page = Robolectric.buildActivity(MissionsActivity::class.java).setup().get()
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is MissionsFragment && it.view != null } })
        val available = page.supportFragmentManager.fragments.first { it is MissionsFragment } as MissionsFragment
        // Tapping the code row opens the sheet that submitCode then fills in.
        Touch.tap(available.binding!!.missionsSecretCodeLayout)
        return available
    }

    /** Mission code, by touch: the code of the week unlocks its mission, whose sheet opens the mission's details. */
    @Test
    fun aMissionCodeUnlocksItsMission() {
        val available = availableTab()
        // Written in lower case here, while the refusal test submits it in upper case.
        submitCode(available, "pluang50")

        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_claim_heading)?.text?.toString() ==
            available.getString(R.string.new_mission_unlocked) })
        // The unlocked sheet's button starts the details screen of the mission the code opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_share).performClick()
        val details = LoginTestSupport.launch<MissionsDetailsActivity>(LoginTestSupport.nextStarted())
        assertTrue(idleUntil { details.binding.tvMissionsDetailsTitle.text.toString() == "Enter the code of the week" })
        assertEquals("Claim reward", details.binding.btnMissionsDetails.text.toString())
    }

    /** A wrong code, and a code already used, are refused and the sheet says why under the field. */
    @Test
    fun anInvalidOrUsedMissionCodeIsRefused() {
        val available = availableTab()
        submitCode(available, "NOTACODE")
        // headerView is the message line under the field, where the refusal reason is shown.
        assertTrue(idleUntil { available.headerView?.text?.toString() == "Mission code is invalid" })
        assertEquals(View.VISIBLE, available.headerView!!.visibility)

        submitCode(available, "PLUANG50")
        // Waits for the unlocked dialog, so that the first submission of this code has been
        // accepted before it is tried again.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_claim_heading) != null })
        // The code row is tapped again to open the sheet for the second submission.
        Touch.tap(available.binding!!.missionsSecretCodeLayout)
        submitCode(available, "PLUANG50")
        assertTrue(idleUntil { available.headerView?.text?.toString() == "Mission code has already been used" })
    }

    /** The ongoing tab lists a holding mission whose total holding days have not come. */
    @Test
    fun anOngoingMissionWithoutItsTotalHoldingDaysIsListed() {
        // Replaces the ongoing list with one mission built with null in several of its optional
        // fields, which the ongoing tab still has to list.
        server.route("GET", "v3/missions/ongoing") {
            BackendServer.ok(MissionsListResponse(1, 1, 1, listOf(MissionsItemResponse("mission", "Hold gold", "Rp10.000", "#1E88E5",
                null, null, null, "ONGOING", null, 4, 0, 1, null, null, 5, null, null, "mission", null, null, null))))
        }
        // The finally block restores the routes so the override cannot reach later tests.
        try {
            val page = Robolectric.buildActivity(MissionsActivity::class.java).setup().get()
            // Index 1 is the Ongoing tab.
            page.viewPager.setCurrentItem(1, false)
            // The available and ongoing tabs both use MissionsFragment; they are told apart by the
            // IS_AVAILABLE_MISSION argument, which is false for the ongoing tab.
            assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is MissionsFragment && it.view != null && it.arguments?.getBoolean("IS_AVAILABLE_MISSION") == false } })
            val ongoing = page.supportFragmentManager.fragments.first { it is MissionsFragment && it.arguments?.getBoolean("IS_AVAILABLE_MISSION") == false } as MissionsFragment
            val row = ongoing.binding!!.rvMissions.firstRow()
            assertEquals("Hold gold", row.findViewById<TextView>(R.id.tv_mission_title).text.toString())
        } finally {
            server.restoreRoutes()
        }
    }
}
