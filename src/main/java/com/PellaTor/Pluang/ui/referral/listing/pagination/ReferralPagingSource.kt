/*
 * Loads referral items page by page for the Paging library. Each load asks the referral use case
 * for one page of ten items filtered by the status list, converts the reply through
 * PagingPageMapper and turns any failure into an error result.
 */
package com.pellator.Pluang.ui.referral.listing.pagination

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.usecases.referral.GetReferralUseCase
import com.pellator.domain.model.referral.ReferralItemDataResponse
import io.reactivex.Single
import app.crypto.overview.PagingPageMapper

class ReferralPagingSource(
    private val getReferralUseCase: GetReferralUseCase,
    private val status: List<String>
) : RxPagingSource<Int, ReferralItemDataResponse>() {

    override fun getRefreshKey(state: PagingState<Int, ReferralItemDataResponse>): Int? {
        TODO("Not yet implemented")
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ReferralItemDataResponse>> {
        // The first load has no key, so paging starts at page 1.
        val posData = params.key ?: 1
        @Suppress("UNCHECKED_CAST")
        return (getReferralUseCase.getMissionReferrals(posData, 10, status) as Single<Any>)
            .map(PagingPageMapper(this,posData, 10))
            .map { it as LoadResult<Int, ReferralItemDataResponse> }
            .onErrorReturn { LoadResult.Error(it) }
    }


}
