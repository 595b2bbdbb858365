/*
 * Holds the missions screen state and starts its network calls through GetMissionsUseCase. Each
 * one-shot call wraps a repository request with buildSingle and runs it with executeSingle. Its
 * result ends up in a LiveData field, and every failure lands in the shared errors field under a
 * tag naming the call. The list methods instead return RxJava streams of paged missions, each
 * backed by a MissionsListPagingSource and cached in viewModelScope.
 */
package com.pellator.Pluang.ui.missions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.missions.adapter.pagination.MissionsListPagingSource
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.missions.MissionsDetailsResponse
import com.pellator.domain.model.missions.MissionsItemResponse
import com.pellator.domain.model.missions.MissionsSecretCodeRequest
import com.pellator.domain.usecases.missions.GetMissionsUseCase
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver

class MissionsViewModel(
    val getMissionsUseCase: GetMissionsUseCase,
) : BaseViewModel<Any>() {

    val missionsDetails =  MutableLiveData<MissionsDetailsResponse>()
    val missionsSecretCode =  MutableLiveData<ClaimRewardRequest>()
    val claimRewardResponse = MutableLiveData<ClaimRewardResponse>()
    /**
     * The first part of each pair is a tag naming the failed call, such as
     * "getMissionClaimRewardError", so one observer can handle the errors of every call.
     */
    val errors = MutableLiveData<Pair<String, ErrorModel>>()

    fun claimMissionReward(missionId: ClaimRewardRequest){
        getMissionsUseCase.executeSingle(
            getMissionsUseCase.buildSingle(getMissionsUseCase.missionReferralRepository.claimMissionReward(missionId)),  object : DisposableSingleObserver<ClaimRewardResponse>() {
                override fun onSuccess(t: ClaimRewardResponse) {
                    claimRewardResponse.postValue(t)
                }
                // Unlike onSuccess, this sets value directly, which LiveData allows only on the
                // main thread, so the error must be delivered there.
                override fun onError(e: Throwable) {
                    errors.value = "getMissionClaimRewardError" to ErrorHelper.fromThrowable(e)
                }
            })
    }

    /**
     * The result is not returned; it reaches missionsDetails through MissionsDetailsObserver.
     */
    fun getMissionsDetailsList(missionId: Long) {
        getMissionsUseCase.executeSingle(
            getMissionsUseCase.buildSingle(getMissionsUseCase.missionReferralRepository.getMissionsDetails(missionId)),
            MissionsDetailsObserver(this))
    }

    /**
     * On success, the response, a ClaimRewardRequest, is posted to missionsSecretCode by
     * SubmitMissionSecretCodeObserver.
     */
    fun submitMissionCode(request: MissionsSecretCodeRequest) {
        getMissionsUseCase.executeSingle(
            getMissionsUseCase.buildSingle(getMissionsUseCase.missionReferralRepository.submitMissionCode(request)),
            SubmitMissionSecretCodeObserver(this))
    }

    /**
     * Each call builds a new Pager; cachedIn keeps loaded pages in viewModelScope, so later
     * collectors of the returned Observable reuse them instead of reloading.
     */
    fun getMissionsAvailableListData(): Observable<PagingData<MissionsItemResponse>> =
        PagingRx.cachedIn(
            PagingRx.getObservable(
                Pager(
                    PagingConfig(pageSize = 10)
                ) {
                    MissionsListPagingSource(getMissionsUseCase)
                }
            ), viewModelScope
        )

    /**
     * This works like the available list but uses pages of 5, and status is passed on to the
     * paging source.
     */
    fun getMissionsCompletedListData(status: String): Observable<PagingData<MissionsItemResponse>> =
        PagingRx.cachedIn(
            PagingRx.getObservable(
                Pager(
                    PagingConfig(pageSize = 5)
                ) {
                    MissionsListPagingSource(getMissionsUseCase, status)
                }
            ), viewModelScope
        )

    fun getMissionsOngoingMissionsListData() =
        PagingRx.cachedIn(
            PagingRx.getObservable(
                Pager(
                    PagingConfig(pageSize = 10)
                ) {
                    // This passes a null status and true as the third argument, on pages of 10.
                    MissionsListPagingSource(getMissionsUseCase, null, true)
                }
            ), viewModelScope
        )
}
