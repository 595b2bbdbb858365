package com.pellator.Pluang.ui.notificationCenter

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.model.notifications.NotificationCenterRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the notification centre marks one item, or all, read on the backend; an unknown item is an error. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    @Test
    fun markAsReadChangesTheInboxAndItsUnreadCount() {
        val server = HomeTestSupport.signedIn()
        server.state.notifications.clear()
        (1..3).forEach { server.state.notifications.add(Notification(null, null, "text $it", null, null, "n$it", false, "title $it", null)) }
        val viewModel = HomeTestSupport.viewModel(NotificationCenterViewModel::class.java)

        viewModel.markNotificationAsRead(NotificationCenterRequest("n2", false))
        HomeTestSupport.idleUntil { viewModel.markReadResult.value != null }
        assertEquals(2, viewModel.markReadResult.value!!.pendingNotificationCount)
        assertTrue(server.state.notifications[1].readStatus)
        assertFalse(server.state.notifications[0].readStatus)

        viewModel.markNotificationAsRead(NotificationCenterRequest("unknown", false))
        HomeTestSupport.idleUntil { viewModel.markReadError.value != null }
        assertEquals("404", viewModel.markReadError.value!!.second.errorCode)

        viewModel.markNotificationAsRead(NotificationCenterRequest(null, true))
        HomeTestSupport.idleUntil { viewModel.markReadResult.value!!.pendingNotificationCount == 0 }
        assertTrue(server.state.notifications.all { it.readStatus })
    }
}
