/*
 * Loads notifications from the alert API for Paging 3 using one-based page numbers. Each response
 * becomes a Page whose neighbouring keys drive the next loads, and any error becomes a
 * LoadResult.Error instead of a failed Single.
 */
package com.pellator.Pluang.ui.notificationCenter

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.data.network.apiInterfaces.AlertApiInterface
import com.pellator.domain.model.notifications.Notification
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NotificationPagingSource(private val apiInterface: AlertApiInterface) : RxPagingSource<Int, Notification>() {
    /**
     * On refresh, the key is rebuilt from the page nearest the anchor: its prevKey plus one, or
     * its nextKey minus one when there is no previous page. For example, an anchor inside the page
     * with prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.inc()
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.dec()
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Notification>> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        return apiInterface.notificationListing(page)
            .subscribeOn(Schedulers.io())
            .map { notificationResponse -> notificationResponse?.data?.notifications ?: mutableListOf() }
            .map<LoadResult<Int, Notification>> { notificationList ->
                LoadResult.Page(
                    data = notificationList,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (notificationList.isEmpty()) null else page + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }
}
