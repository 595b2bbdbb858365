package com.pellator.Pluang.ui.notificationCenter

import android.content.Intent
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.model.notifications.NotificationCenterRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/** The notification centre lists the user's notifications and marks them read on the backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    private lateinit var server: BackendServer
    private lateinit var saved: List<Notification>

    private fun signedInWithThree() {
        server = HomeTestSupport.signedIn().also { it.restoreRoutes() } // NotificationPagingTest replaces the list route
        // Copied into a new ArrayList before the clear below, so saved does not share the list
        // that is about to be emptied.
        saved = ArrayList(server.state.notifications)
        server.state.notifications.clear()
        (1..3).forEach { server.state.notifications.add(Notification(null, null, "text $it", null, null, "n$it", false, "title $it", null)) }
    }

    @After
    fun putBack() {
        server.state.notifications.clear()
        server.state.notifications.addAll(saved)
    }

    @Test
    fun theScreenListsTheNotificationsAndMarksAllRead() {
        signedInWithThree()
        val screen = Robolectric.buildActivity(NotificationCenterActivity::class.java,
            Intent(LoginTestSupport.app, NotificationCenterActivity::class.java)).setup().get()
        val centre = screen.supportFragmentManager.findFragmentById(R.id.notification_frame_layout) as NotificationCenterFragment
        // Waits until the paged list holds at least the three rows before reading its snapshot;
        // the rows come back in the order they were added, title 1 to title 3.
        HomeTestSupport.idleUntil { centre.notificationAdapter.itemCount >= 3 }
        assertEquals(listOf("title 1", "title 2", "title 3"), centre.notificationAdapter.snapshot().items.map { it.title })

        screen.findViewById<android.view.View>(R.id.mark_as_read_btn).performClick()
        HomeTestSupport.idleUntil { server.state.notifications.all { it.readStatus } && centre.notificationCenterViewModel.markReadResult.value != null }
        assertEquals(0, centre.notificationCenterViewModel.markReadResult.value!!.pendingNotificationCount)
    }

    /** After marking all read, every row of the list reads as read. */
    @Test
    fun markingAllReadRedrawsEveryRowAsRead() {
        signedInWithThree()
        val screen = Robolectric.buildActivity(NotificationCenterActivity::class.java,
            Intent(LoginTestSupport.app, NotificationCenterActivity::class.java)).setup().get()
        val centre = screen.supportFragmentManager.findFragmentById(R.id.notification_frame_layout) as NotificationCenterFragment
        HomeTestSupport.idleUntil { centre.notificationAdapter.itemCount >= 3 }
        screen.findViewById<android.view.View>(R.id.mark_as_read_btn).performClick()
        HomeTestSupport.idleUntil { centre.notificationAdapter.snapshot().items.let { it.size == 3 && it.all { n -> n.readStatus } } }
    }

    /** Recreated (a rotation), the screen shows its one list, not a second on top. */
    @Test
    fun aRecreatedScreenKeepsOneList() {
        signedInWithThree()
        val controller = Robolectric.buildActivity(NotificationCenterActivity::class.java,
            Intent(LoginTestSupport.app, NotificationCenterActivity::class.java)).setup()
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is NotificationCenterFragment })
    }

    /** An item the backend does not have is an error, and nothing is marked. */
    @Test
    fun markingAnUnknownItemIsAnError() {
        signedInWithThree()
        val viewModel = HomeTestSupport.viewModel(NotificationCenterViewModel::class.java)

        viewModel.markNotificationAsRead(NotificationCenterRequest("n2", false))
        HomeTestSupport.idleUntil { viewModel.markReadResult.value != null }
        // Three unread items with n2 marked leaves 3 - 1 = 2 pending; index 0 is n1, which stays
        // unread.
        assertEquals(2, viewModel.markReadResult.value!!.pendingNotificationCount)
        assertFalse(server.state.notifications[0].readStatus)

        viewModel.markNotificationAsRead(NotificationCenterRequest("unknown", false))
        HomeTestSupport.idleUntil { viewModel.markReadError.value != null }
        // The second element of the error pair carries the backend's error code; the next check
        // shows n2, at index 1, is still read from the first call.
        assertEquals("404", viewModel.markReadError.value!!.second.errorCode)
        assertTrue(server.state.notifications[1].readStatus)
    }
}
