package com.pellator.Pluang.ui.referral.listing.pagination

import androidx.paging.PagingSource
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.referral.ReferralListResponse
import io.reactivex.functions.Function

/**
 * Maps a loaded page of referred friends to a paging page: the referral branch (any unlisted
 * mapKind) of the merged app.crypto.overview.PagingPageMapper, moved here so that the referral
 * list does not wait for the other paging sources.
 */
class ReferralPageMapper(
    val source: RxPagingSource<*, *>,
    val page: Int,
    val mapKind: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Every unlisted mapKind is treated as a referral source.
        val ourType = source as ReferralPagingSource
        val it = t as ReferralListResponse
        return ourType.run {
            PagingSource.LoadResult.Page(data = it.referrals ?: emptyList(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1)
        }
    }
}
