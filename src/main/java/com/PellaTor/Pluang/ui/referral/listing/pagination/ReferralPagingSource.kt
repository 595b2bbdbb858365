package com.pellator.Pluang.ui.referral.listing.pagination

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.usecases.referral.GetReferralUseCase
import io.reactivex.Single
import app.crypto.overview.PagingPageMapper

class ReferralPagingSource(
    private val getReferralUseCase: GetReferralUseCase,
    private val status: List<String>
) : RxPagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        TODO("Not yet implemented")
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Any>> {
        // Pages are 1-based: a load with no key requests page 1. Every request asks for a fixed
        // page size of 10.
        val posData = params.key ?: 1
        return getReferralUseCase.getMissionReferrals(posData, 10, status)
            .map(PagingPageMapper(this,posData, 10))
            .onErrorReturn { LoadResult.Error(it) }
    }


}
