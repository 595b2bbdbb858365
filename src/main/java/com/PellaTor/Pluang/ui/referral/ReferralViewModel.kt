/*
 * Backs the referral screens by pairing each request method with an observer class nested here,
 * which writes the result into one of the LiveData fields the UI watches. Successes are posted
 * with postValue, while failures are set through value on the shared errorLiveData, tagged with a
 * string naming the request that failed. The paged friend listing works differently:
 * getReferralListData builds a Pager over ReferralPagingSource and caches its stream in
 * viewModelScope. getBitmap runs a blocking Glide load on the io scheduler and hands the result to
 * BitmapObserver on the main thread.
 */
package com.pellator.Pluang.ui.referral

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.referral.listing.pagination.ReferralPagingSource
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.referral.ReferralHomeResponse
import com.pellator.domain.model.referral.ReferralItemDataResponse
import com.pellator.domain.model.referral.ReferralListResponse
import com.pellator.domain.model.referral.ReferralRemindResponse
import com.pellator.domain.model.referral.ReferralRewardResponse
import com.pellator.domain.model.referral.RewardSummaryResponse
import com.pellator.domain.usecases.referral.GetReferralUseCase
import com.pellator.domain.usecases.referral.ReferralRewardByIdUseCase
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

class ReferralViewModel(
    private val referralRewardByIdUseCase: ReferralRewardByIdUseCase,
    private val getReferralUseCase: GetReferralUseCase,
) : BaseViewModel<Any>()  {



    val rewardSummaryLiveData = MutableLiveData<RewardSummaryResponse>()
    val referralRemindLiveData = MutableLiveData<ReferralRemindResponse?>()
    val referralListLiveData = MutableLiveData<ReferralListResponse?>()
    val referralHomeLiveData = MutableLiveData<ReferralHomeResponse?>()
    /**
     * Holds the response together with the rewardId and claim flag given to referralRewardById, so
     * an observer can tell which reward and which action the response belongs to.
     */
    val referralRewardLiveData = MutableLiveData<Triple<ReferralRewardResponse, Long, Boolean>>()
    /**
     * All requests share this one field, so a newer error replaces an older one, and the first
     * string of the pair is the only way to tell which request failed.
     */
    val errorLiveData = MutableLiveData<Pair<String, ErrorModel>>()
    val bitmapLiveData = MutableLiveData<Bitmap?>()
    /**
     * Each call creates a new Pager, loading pages of 10 items, and cachedIn keeps the loaded
     * pages alive for the view model's scope so that re-subscribers to the returned Observable
     * reuse them.
     */
    fun getReferralListData(status: List<String>): Observable<PagingData<ReferralItemDataResponse>> {
        val pager = Pager(
            PagingConfig(
                pageSize = 10,
            )
        ) {
            // Pager calls this factory whenever it needs a fresh source, for example after
            // invalidation, and each new source reuses the status filter captured here.
            ReferralPagingSource(getReferralUseCase, status)
        }
        return pager.observable.cachedIn(viewModelScope)
    }

    fun getReferralHomePageData() {
        getReferralUseCase.execute(getReferralUseCase.getReferralHomeData(), ReferralHomePageObserver(this))
    }

    /** The first page of referred friends with these statuses, for the home page. */
    fun getReferralListOnHomePage(status: List<String>) {
        getReferralUseCase.execute(getReferralUseCase.getMissionReferrals(1, 10, status), ReferralListOnHomePageObserver(this))
    }

    fun sendReferralReminder(id: Int) {
        getReferralUseCase.execute(getReferralUseCase.sendReferralReminder(id), ReferralReminderObserver(this))
    }

    fun getReferralSummary() {
        getReferralUseCase.execute(getReferralUseCase.getRewardSummary(), ReferralSummaryObserver(this))
    }

    /**
     * Fetches the reward's asset image as a bitmap off the main thread; BitmapObserver posts it to
     * bitmapLiveData, or a "getGeneratingImageError" when it can't be had.
     */
    fun getBitmap(context: Context, url: String?) {
        // submit().get() blocks until Glide finishes, which is why the callable runs on
        // Schedulers.io(), and using the application context keeps the load independent of the
        // activity's lifecycle.
        Single.fromCallable { Glide.with(context.applicationContext).asBitmap().load(url).submit().get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BitmapObserver(this))
    }

    fun referralRewardById(claim: Boolean, rewardId: Long) {
        // The same claim and rewardId go both into the use-case Params and into the observer,
        // which echoes them back in referralRewardLiveData.
        val usCase = ReferralRemindObserver(this, rewardId, claim)
        referralRewardByIdUseCase.execute(usCase, ReferralRewardByIdUseCase.Params(claim, rewardId))
    }

    /**
     * Like the other observers here, it holds the view model only in order to write into its
     * LiveData fields.
     */
    class ReferralReminderObserver(private val viewModel: ReferralViewModel) :
        DisposableSingleObserver<ReferralRemindResponse?>() {
        override fun onSuccess(referralRemindResponse: ReferralRemindResponse) {
            viewModel.referralRemindLiveData.postValue(referralRemindResponse)
        }

        override fun onError(e: Throwable) {
            viewModel.errorLiveData.value =
                Pair("getReferralReminderError", ErrorHelper.fromThrowable(e))

        }
    }

    class ReferralListOnHomePageObserver(private val viewModel: ReferralViewModel) :
        DisposableSingleObserver<ReferralListResponse?>() {
        override fun onSuccess(referralListResponse: ReferralListResponse) {
            viewModel.referralListLiveData.postValue(referralListResponse)
        }

        override fun onError(e: Throwable) {
            viewModel.errorLiveData.value =
                Pair("getReferralListError", ErrorHelper.fromThrowable(e))

        }
    }

    class ReferralHomePageObserver(private val viewModel: ReferralViewModel) :
        DisposableSingleObserver<ReferralHomeResponse?>() {

        override fun onSuccess(referralHomeResponse: ReferralHomeResponse) {
            viewModel.referralHomeLiveData.postValue(referralHomeResponse)
        }

        override fun onError(e: Throwable) {

            viewModel.errorLiveData.value =
                Pair("getReferralHomeDataError", ErrorHelper.fromThrowable(e))

        }
    }

    /**
     * Implements plain SingleObserver instead of DisposableSingleObserver, and onSubscribe ignores
     * the Disposable it is given.
     */
    class BitmapObserver(private val viewModel: ReferralViewModel) : SingleObserver<Bitmap?> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(t: Bitmap) {
            viewModel.bitmapLiveData.postValue(t)

        }

        override fun onError(e: Throwable) {
            viewModel.errorLiveData.value =
                Pair("getGeneratingImageError", ErrorHelper.fromThrowable(e))

        }
    }

    class ReferralSummaryObserver(private val viewModel: ReferralViewModel) :
        DisposableSingleObserver<RewardSummaryResponse?>() {

        override fun onSuccess(@io.reactivex.annotations.NonNull rewardSummaryResponse: RewardSummaryResponse) {
            viewModel.rewardSummaryLiveData.postValue(rewardSummaryResponse)
        }

        override fun onError(e: Throwable) {
            viewModel.errorLiveData.value =
                Pair("getReferralSummaryDataError", ErrorHelper.fromThrowable(e))
        }
    }

    /**
     * Stores the reward id and claim flag passed in by referralRewardById so that onSuccess can
     * publish them alongside the response.
     */
    class ReferralRemindObserver(
        private val viewModel: ReferralViewModel,
        rewardId: Long,
        claim: Boolean,
    ) :
        DisposableSingleObserver<ReferralRewardResponse?>() {
        private val rewardId: Long
        private val claim: Boolean
        override fun onSuccess(@io.reactivex.annotations.NonNull referralRewardResponse: ReferralRewardResponse) {
            viewModel.referralRewardLiveData.postValue(
                Triple(
                    referralRewardResponse,
                    rewardId,
                    claim
                )
            )
        }

        override fun onError(e: Throwable) {
            viewModel.errorLiveData.value =
                Pair("getRewardDataError", ErrorHelper.fromThrowable(e))
        }

        /**
         * Assigns the two vals declared above at construction time, before the use case can invoke
         * either callback.
         */
        init {
            this.rewardId = rewardId
            this.claim = claim
        }
    }

}
