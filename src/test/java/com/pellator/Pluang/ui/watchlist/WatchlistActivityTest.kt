/*
 * Exercises watchlists end to end against the signed-in backend. The tests list and create groups,
 * rename and delete the home's selected watchlist, add an asset from the add screen (also across a
 * pause), and check the order request sent when leaving the edit list. Each test copies
 * server.state.watchlists, clears it so the screens see only the groups it makes with
 * WatchlistArea.create, and puts the copy back in finally. Four of the five also wait with
 * idleUntilAnswered there, so no reply lands in the next test. Asserts read both the screens and
 * the server state.
 */
package com.pellator.Pluang.ui.watchlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.google.android.material.textfield.TextInputEditText
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListFragment
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.EditWatchlistFragment
import com.pellator.domain.model.userProfile.SuccessResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.WatchlistArea
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watchlists through the watchlist screen as the home's "see all watchlists" opens it: the user's groups
 * are listed under the create row, and a group created from the create sheet is saved and listed;
 * a name the user already has is refused and nothing is added.
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistActivityTest {

    /**
     * Builds a home activity only as the context for the intent. It then starts WatchlistActivity
     * in its watchlistGroup mode and returns the group list fragment found under its tag.
     */
    private fun openGroups(): WatchlistGroupListFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val intent = WatchlistActivity.createIntent(home, "watchlistGroup", null, null, null, 0, false, "homepage", 50)
        val screen = Robolectric.buildActivity(WatchlistActivity::class.java, intent).setup().get()
        return screen.supportFragmentManager.findFragmentByTag("WatchlistGroupListFragment") as WatchlistGroupListFragment
    }

    /**
     * Opens the create sheet, types the name and presses the sheet's second button. It does not
     * idle, so callers wait for the outcome themselves.
     */
    private fun create(groups: WatchlistGroupListFragment, name: String) {
        val list = groups.binding!!.recyclerView
        // Row 0 is the create row. It must be laid out, so callers first wait until its view
        // holder is not null.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextInputEditText>(R.id.et_watchlist_name).setText(name)
        sheet.findViewById<AppCompatButton>(R.id.second_btn).performClick()
    }

    @Test
    fun groupsAreListedAndANewOneIsCreatedFromTheSheet() {
        val server = HomeTestSupport.signedIn()
        // An ArrayList copy, so the clear below does not also empty the saved groups.
        val saved = ArrayList(server.state.watchlists)
        try {
            server.state.watchlists.clear()
            val groups = openGroups()
            val list: RecyclerView = groups.binding!!.recyclerView
            // With no groups the list holds one item, the create row, and that row must be bound
            // before create() taps it.
            HomeTestSupport.idleUntil { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }

            create(groups, "Tech")
            // Two items: the create row and Tech.
            HomeTestSupport.idleUntil { list.adapter?.itemCount == 2 }
            assertEquals(listOf("Tech"), server.state.watchlists.map { it.name })
            // The new group sits at index 1 of the fragment's list, behind the create row.
            assertEquals("Tech", groups.watchlists!![1].name)

            // The same name in lower case must also be refused. The message echoes the name as
            // typed, and the server still holds one group.
            create(groups, "tech")
            HomeTestSupport.idleUntil { groups.activity!!.findViewById<TextView>(R.id.tv_message) != null }
            assertEquals("A watchlist named tech already exists", groups.activity!!.findViewById<TextView>(R.id.tv_message).text.toString())
            assertEquals(1, server.state.watchlists.size)
            // The list must not have grown beyond the create row and Tech.
            assertFalse(list.adapter!!.itemCount > 2)
        } finally {
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
        }
    }

    /**
     * The home's "see all" opens its selected watchlist, which is renamed in its edit sheet (after a name
     * refused as taken, its rows saved once) and deleted.
     */
    @Test
    fun seeAllOpensTheWatchlistWhichIsRenamedAndDeleted() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.watchlists)
        try {
            server.state.watchlists.clear()
            // Tech gets one row so the rename can be checked not to drop or repeat it.
            val tech = WatchlistArea.create(server.state, "Tech", null).apply { rows.add("global_equity.AAPL") }
            WatchlistArea.create(server.state, "Gold", null)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val dashboard = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
            // Waits until the home has chosen Tech as its selected watchlist, which is the one
            // see-all opens.
            HomeTestSupport.idleUntil { dashboard.selectedWatchlistId == tech.id }
            dashboard.binding.tvSeeAllWatchlist.performClick()
            // Robolectric only records the started intent, so it is launched here by hand.
            val screen = LoginTestSupport.launch<WatchlistActivity>(LoginTestSupport.nextStarted())
            val name = screen.findViewById<TextView>(R.id.tv_watchlist_name)
            HomeTestSupport.idleUntil { name.text.toString() == "Tech" }

            screen.findViewById<View>(R.id.iv_edit).performClick()
            HomeTestSupport.idleUntil { screen.supportFragmentManager.fragments.any { it is EditWatchlistFragment && it.isResumed } }
            val edit = screen.supportFragmentManager.fragments.first { it is EditWatchlistFragment } as EditWatchlistFragment
            // Gold is the other group's name, so this save must be refused with a toast.
            edit.binding.etWatchlistName.setText("Gold")
            edit.binding.saveButton.performClick()
            HomeTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "A watchlist named Gold already exists" }
            edit.binding.etWatchlistName.setText("Growth")
            edit.binding.saveButton.performClick()
            HomeTestSupport.idleUntil { name.text.toString() == "Growth" }
            assertEquals("Growth", tech.name)
            // After one refused and one accepted save, Tech still holds exactly its single AAPL
            // row.
            assertEquals(listOf("global_equity.AAPL"), tech.rows)

            // Trash opens a confirm dialog whose second button deletes. The screen finishes once
            // the delete is answered, leaving only Gold on the server.
            screen.findViewById<View>(R.id.iv_trash).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_btn).performClick()
            HomeTestSupport.idleUntil { screen.isFinishing }
            assertEquals(listOf("Gold"), server.state.watchlists.map { it.name })
        } finally {
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
            LoginTestSupport.idleUntilAnswered()
        }
    }

    /**
     * By touch from the home's empty watchlist: "Add to watchlist" opens the add screen with the backend's
     * category tabs; the Gold tab lists gold, which is starred and saved with Done, and the home lists it on return.
     */
    @Test
    fun anAssetPickedUnderACategoryTabIsAddedFromTheHome() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.watchlists)
        try {
            server.state.watchlists.clear()
            val tech = WatchlistArea.create(server.state, "Tech", null)
            LoginTestSupport.preferences.appPreference.setBooleanTrue("show_case") // the home's first-visit guide seen
            // The controller is kept, not just the activity, so the home can be paused, stopped
            // and later restarted around the add screen.
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val dashboard = home.get().supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
            val addButton = dashboard.binding.assetLayout.btnAddWatchlist
            val tabRow = dashboard.binding.assetLayout.watchlistRecycler
            HomeTestSupport.idleUntil { tabRow.findViewHolderForAdapterPosition(0) != null }
            // Tapping the first tab selects Tech. Its empty list shows the add button that is
            // waited for next.
            Touch.scrollToAndTap(tabRow.findViewHolderForAdapterPosition(0)!!.itemView)
            HomeTestSupport.idleUntil { dashboard.selectedWatchlistId == tech.id && addButton.isShown }
            Touch.scrollToAndTap(addButton)
            val screen = LoginTestSupport.launch<WatchlistActivity>(LoginTestSupport.nextStarted())
            // Pauses and stops the home the way starting another activity would, so the restart
            // below runs the home's return path.
            home.pause().stop()
            val add = screen.supportFragmentManager.findFragmentByTag("WatchListAddFragment") as WatchListAddFragment
            val tabs = add.binding!!.tabLayoutWatchlist
            // More than one tab means the backend's category tabs have been added.
            HomeTestSupport.idleUntil { tabs.tabCount > 1 }
            // Finds the Gold tab by its text and taps its view.
            Touch.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Gold" }.view)
            val rows = add.binding!!.addWatchlistRv
            // Searches the attached rows for the one named Gold. It yields null until the Gold
            // tab's list is bound.
            val gold = { rows.children.firstOrNull { it.findViewById<TextView?>(R.id.tv_asset_name)?.text?.toString() == "Gold" } }
            HomeTestSupport.idleUntil { gold() != null }
            Touch.tap(gold()!!)
            Touch.tap(add.binding!!.btnDone)
            HomeTestSupport.idleUntil { screen.isFinishing }
            // The tapped asset is saved in Tech on the server as gold.GOLD.
            assertEquals(listOf("gold.GOLD"), tech.rows)

            home.restart().resume()
            val tiles = dashboard.binding.assetsRv
            // True if any view in the assets list shows the text. findViewsWithText fills the list
            // it is given.
            fun shows(text: String) = ArrayList<View>().also { tiles.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            // The list shown before (top movers, which may hold Gold too) stays until the watchlist's answer replaces it.
            HomeTestSupport.idleUntil { tiles.isShown && shows("Gold") && !shows("Bitcoin") }
        } finally {
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
            LoginTestSupport.idleUntilAnswered()
        }
    }

    /** An asset picked on the add screen stays picked when the screen pauses and resumes (a login prompt, another app), and Done adds it. */
    @Test
    fun anAssetPickedBeforeAPauseIsStillAddedWithDone() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.watchlists)
        try {
            server.state.watchlists.clear()
            val tech = WatchlistArea.create(server.state, "Tech", null)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Opens the add screen directly for Tech by its id, skipping the home's tap path.
            val intent = WatchlistActivity.createIntent(home, "addWatchlist", null, "Tech", null, tech.id, false, "homepage", 50)
            val screen = Robolectric.buildActivity(WatchlistActivity::class.java, intent).setup()
            val add = screen.get().supportFragmentManager.findFragmentByTag("WatchListAddFragment") as WatchListAddFragment
            val tabs = add.binding!!.tabLayoutWatchlist
            HomeTestSupport.idleUntil { tabs.tabCount > 1 }
            Touch.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Gold" }.view)
            val rows = add.binding!!.addWatchlistRv
            val gold = { rows.children.firstOrNull { it.findViewById<TextView?>(R.id.tv_asset_name)?.text?.toString() == "Gold" } }
            HomeTestSupport.idleUntil { gold() != null }
            Touch.tap(gold()!!)
            // Pauses and resumes the add screen after the pick. Done must still save the picked
            // gold afterwards.
            screen.pause().resume()
            Touch.tap(add.binding!!.btnDone)
            HomeTestSupport.idleUntil { screen.get().isFinishing }
            assertEquals(listOf("gold.GOLD"), tech.rows)
        } finally {
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
            LoginTestSupport.idleUntilAnswered()
        }
    }

    /** Back pressed twice on the edit list (the second before the first is answered) sends each watchlist left once. */
    @Test
    fun backPressedTwiceOnTheEditListSendsEachWatchlistOnce() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.watchlists)
        // A thread-safe list, because the route handler may add to it off the test thread while
        // the test reads it.
        val orders = CopyOnWriteArrayList<String>()
        try {
            server.state.watchlists.clear()
            // Three groups are made. Only the first two are kept as names, since Banks is the one
            // removed below.
            val (tech, gold) = listOf("Tech", "Gold", "Banks").map { WatchlistArea.create(server.state, it, null) }
            val groups = openGroups()
            // Four items: the create row and the three groups.
            HomeTestSupport.idleUntil { groups.binding!!.recyclerView.adapter?.itemCount == 4 }
            groups.binding!!.addIcon.performClick()
            // executePendingTransactions makes the edit fragment added by the click findable right
            // away.
            val edit = groups.parentFragmentManager.also { it.executePendingTransactions() }.findFragmentByTag("EditWatchlistGroupFragment")!!
            val rows = edit.requireView().findViewById<RecyclerView>(R.id.rv_asset)
            // Measures and lays out the list by hand so its rows get view holders. Without this,
            // the third row's holder would be null.
            rows.measure(0, 0)
            rows.layout(0, 0, 1000, 2000)
            // Position 2 is Banks, the third group, and its remove icon takes it out of the list.
            rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_remove).performClick()
            // The order PUT is routed only after the remove, so the recorded bodies come from the
            // back presses alone. Each body is recorded and answered with success.
            server.route("PUT", "v4/watchlists/custom/order") { orders.add(it.json().toString()); SuccessResponse() }
            val back = edit.requireView().findViewById<View>(R.id.back_iv)
            back.performClick()
            // Nothing idles between the two presses, so the second comes before the first is
            // answered.
            back.performClick()
            LoginTestSupport.idleUntilAnswered()
            // Two identical bodies, one per press, each listing Tech and Gold once and Banks not
            // at all.
            assertEquals(List(2) { "{\"watchlistIds\":[${tech.id},${gold.id}]}" }, orders)
        } finally {
            // Puts the default routes back, dropping the order route set above.
            server.restoreRoutes()
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
            LoginTestSupport.idleUntilAnswered()
        }
    }
}
