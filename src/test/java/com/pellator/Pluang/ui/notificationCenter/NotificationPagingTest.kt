package com.pellator.Pluang.ui.notificationCenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.observable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.data.network.apiInterfaces.AlertApiInterface
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.model.notifications.NotificationCenterResponse
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/** The notification centre's paging source, paged through Pager.observable against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationPagingTest {

    @Test
    fun pagesLoadInTurnUntilAnEmptyPage() {
        val server = BackendServer.start()
        // two pages of 10 notifications, then an empty page
        server.route("GET", "v4/mobile-app/home/notification") { request ->
            val page = request.query["page"]!!.toInt()
            // Ids run on across pages: page 2, item 3 gives (2 - 1) * 10 + 3 = n13. Any page above
            // 2 is empty, which ends the paging.
            val items = if (page > 2) emptyList() else (1..10).map {
                Notification(null, null, null, null, null, "n${(page - 1) * 10 + it}", false, null, null)
            }
            BackendServer.ok(NotificationCenterResponse(items, page, 10, 20, 2))
        }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AlertApiInterface::class.java)

        // With prefetchDistance 2, reading an index within two of the loaded end starts the load
        // of the next page.
        val pager = Pager(PagingConfig(pageSize = 10, prefetchDistance = 2, initialLoadSize = 10)) { NotificationPagingSource(api) }
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification) = oldItem.notificationId == newItem.notificationId
            override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        // createUnsafe skips the registry's main-thread checks, and this owner throws if its
        // lifecycle is read. The RESUMED state lets submitData collect at once.
        val lifecycle = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        val subscription = pager.observable.subscribe { differ.submitData(lifecycle, it) }

        awaitItems(differ, 10)
        assertEquals("n1", differ.getItem(0)!!.notificationId)
        differ.getItem(9) // reading near the end loads the next page
        awaitItems(differ, 20)
        assertEquals("n20", differ.getItem(19)!!.notificationId)
        // Index 19 is within two of the end of the 20 loaded items, so page 3 is requested; its
        // empty answer adds no items.
        differ.getItem(19)
        awaitRequests(server, 3)
        assertEquals(20, differ.itemCount)
        subscription.dispose()
    }

    private fun awaitItems(differ: AsyncPagingDataDiffer<Notification>, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (differ.itemCount < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(count, differ.itemCount)
    }

    private fun awaitRequests(server: BackendServer, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(server) { server.requests.count { it.endsWith("notification") } } < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // One more run so the empty third page is applied before the count of 20 is checked.
        ShadowLooper.idleMainLooper()
    }
}
