/*
 * Serves the notification center with two independent flows. The first is an Rx stream of paged
 * notifications, built by a Pager over NotificationPagingSource that reads from the alert API. The
 * second marks a notification as read through the synoRio use case. The read-marking outcome comes
 * back through two LiveData fields, one for the reply and one for a tagged error, which the screen
 * observes. The paging stream needs no call order: each collection of it drives page loads on its
 * own.
 */
package com.pellator.Pluang.ui.notificationCenter

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.data.network.apiInterfaces.AlertApiInterface
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.model.notifications.NotificationCenterRequest
import com.pellator.domain.model.notifications.NotificationMarkAsReadResponse
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver

class NotificationCenterViewModel(
    val apiInterface: AlertApiInterface,
    private val synoRioDataUseCase: GetSynoRioDataUseCase
) : BaseViewModel<Any>() {

    private val alertApi: AlertApiInterface = apiInterface

    /**
     * Holds the server's reply after a successful mark-as-read. It is filled with postValue, so it
     * can be set from whatever thread the observer runs on.
     */
    val markReadResult = MutableLiveData<NotificationMarkAsReadResponse>()

    /**
     * The first element is a fixed tag naming the failed call. The second is the throwable
     * converted by ErrorHelper.
     */
    val markReadError = MutableLiveData<Pair<String, ErrorModel>>()

    /**
     * Pages hold ten items with placeholders enabled. The factory builds a fresh
     * NotificationPagingSource on every invalidation, because Paging never reuses a source once it
     * has been invalidated.
     */
    val notifications: Observable<PagingData<Notification>> = Pager(
        config = PagingConfig(10, enablePlaceholders = true),
        pagingSourceFactory = { NotificationPagingSource(alertApi) }
    )
        .observable

    fun markNotificationAsRead(notificationCenterRequest: NotificationCenterRequest) {
            synoRioDataUseCase.execute(
                synoRioDataUseCase.buildSingle(
                    synoRioDataUseCase.synoRioRepository.setNotificationMarkAsRead(
                        notificationCenterRequest
                    )
                ),
                object : DisposableSingleObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // The use case emits Any, so the value is cast here. Anything other than a
                        // NotificationMarkAsReadResponse would throw at this line.
                        val result = data as NotificationMarkAsReadResponse
                        markReadResult.postValue(
                            result
                        )
                    }

                    override fun onError(e: Throwable) {
                        markReadError.value = Pair("NotificationMarkReadError", ErrorHelper.fromThrowable(e))
                    }
                })
    }
}
