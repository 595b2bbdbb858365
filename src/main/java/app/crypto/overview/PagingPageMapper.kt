/*
 * Turns one loaded response of a paging source into a PagingSource.LoadResult.Page, with mapKind
 * choosing the source's concrete type and the response type, and page being the key that was
 * loaded. Most kinds share one key scheme: no previous key on the first page, and no next key once
 * page reaches totalPageCount or the count is 0. Kinds 8 and 9 page forward until an empty list
 * comes back. Kind 3 may restart from page 1 with another status filter. Kinds 4 and 9 also
 * publish response data to LiveData on the source before returning.
 */
package app.crypto.overview

import androidx.paging.PagingSource
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoNewsPaginationSource
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletPagingSource
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletSearchPagingSource
import com.pellator.Pluang.ui.assets.gold.eldaVel.GoldLoansPagingSource
import com.pellator.Pluang.ui.explore.exploreListing.paginate.ExplorePagingSource
import com.pellator.Pluang.ui.missions.adapter.pagination.MissionsRewardHistoryPagingSource
import com.pellator.Pluang.ui.notificationCenter.NotificationPagingSource
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.paginate.RecurringAssetListPagingSource
import com.pellator.Pluang.ui.recurring.paginate.RecurringOrdersPagingSource
import com.pellator.Pluang.ui.referral.listing.pagination.ReferralPagingSource
import com.pellator.domain.model.assets.crypto.Crypto3pNewsResponse
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.model.explore.AssetResponse
import com.pellator.domain.model.missions.MissionsRewardHistoryListResponse
import com.pellator.domain.model.notifications.NotificationCenterResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.recurring.RecurringAssetsResponse
import com.pellator.domain.model.referral.ReferralListResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.functions.Function

// Maps a loaded response of the paging source selected by mapKind to a page
class PagingPageMapper(
    val source: RxPagingSource<*, *>,
    val page: Int,
    val mapKind: Int
) : Function<Any, Any> {
    /**
     * A cast that does not match mapKind throws ClassCastException, and a null list behind !!
     * throws NullPointerException; either error ends the Rx stream applying this function with an
     * error.
     */
    override fun apply(t: Any): Any {
        return when (mapKind) {
            0 -> {
                val ourType = source as CryptoNewsPaginationSource
                val it = t as Crypto3pNewsResponse
                ourType.run {
                    // Keys start at 0 for this kind only. Example with totalPageCount 3: page 0
                    // gives prev null and next 1; page 2 gives prev 1 and next 3; page 3 gives
                    // next null.
                    PagingSource.LoadResult.Page(
                        data = it.items!!,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1,
                    )
                }
            }
            1 -> {
                val ourType = source as CryptoWalletPagingSource
                val it = t as CryptoChooseWalletResponse
                ourType.run {
                    // Example: page 1 of 4 gives prev null and next 2; page 4 gives prev 3 and
                    // next null; a totalPageCount of 0 ends paging at once.
                    PagingSource.LoadResult.Page(data = it.items!!,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1)
                }
            }
            2 -> {
                val ourType = source as CryptoWalletSearchPagingSource
                val it = t as CryptoChooseWalletResponse
                ourType.run {
                    PagingSource.LoadResult.Page(data = it.items!!,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1)
                }
            }
            3 -> {
                val ourType = source as GoldLoansPagingSource
                val transactionData = t as TransactionsResponseData
                ourType.run {
                    PagingSource.LoadResult.Page(
                        data = transactionData.transactions ?: arrayListOf(),
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = when {
                            // On the last page, if the source's statuses holds "open" but not
                            // "successful", it is replaced by ["successful"] and the next key goes
                            // back to 1, so paging continues over the second status. Trace: with
                            // statuses ["open"], page 3 of 3 gives next 1; when those pages end,
                            // statuses holds "successful" and next is null. A null statuses also
                            // ends paging.
                            page == transactionData.totalPageCount || transactionData.totalPageCount == 0 -> {
                                // once the open loans run out, continue with the successful ones from the first page
                                if (statuses?.contains("open") == true && statuses?.contains("successful") == false) {
                                    statuses?.clear()
                                    statuses = mutableListOf("successful")
                                    1
                                } else {
                                    statuses?.contains("successful")
                                    null
                                }
                            }
                            else -> page + 1
                        }
                    )
                }
            }
            4 -> {
                val ourType = source as ExplorePagingSource
                val res = t as AssetResponse
                // Bucket details, the count label, and a nested triple of totalCount (0 when
                // null), showFilter and valueTitle are posted before the page is built; postValue
                // delivers them on the main thread later.
                ourType.resultLiveData?.postValue(
                    Triple(
                        res.bucketDetails, res.totalCountLabel,
                        Triple(res.totalCount ?: 0, res.showFilter, res.valueTitle)
                    )
                )
                ourType.run {
                    PagingSource.LoadResult.Page(data = res.assets,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == res.totalPageCount || res.totalPageCount == 0) null else page + 1)
                }
            }
            5 -> {
                val ourType = source as com.pellator.Pluang.ui.explore.exploreListing.paginate.SearchPagingSource
                val it = t as AssetResponse
                ourType.run {
                    PagingSource.LoadResult.Page(data = it.assets,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1)
                }
            }
            6 -> {
                val ourType = source as MissionsRewardHistoryPagingSource
                val it = t as MissionsRewardHistoryListResponse
                ourType.run {
                    PagingSource.LoadResult.Page(data = it.rewards,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1)
                }
            }
            7 -> {
                val ourType = source as NotificationPagingSource
                val res = t as NotificationCenterResponse
                ourType.run {
                    PagingSource.LoadResult.Page(data = res.notifications,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == res.totalPageCount || res.totalPageCount == 0) null else page + 1)
                }
            }
            8 -> {
                val ourType = source as RecurringAssetListPagingSource
                val res = t as RecurringAssetsResponse
                ourType.run {
                    // There are no backward keys; the next key keeps advancing until a response
                    // has a null or empty assetList. Example: page 2 with 10 items gives next 3,
                    // and page 3 with none ends paging.
                    PagingSource.LoadResult.Page(data = res.assetList ?: emptyList(),
                        prevKey = null,
                        nextKey = if (res.assetList.isNullOrEmpty()) null else page + 1)
                }
            }
            9 -> {
                val ourType = source as RecurringOrdersPagingSource
                val res = t as RecurringOrderResponse
                // The whole response is set as a Success state on recurringOrdersLiveData before
                // the page is built; the page itself holds only the tiles' assetList.
                ourType.recurringOrdersLiveData.value = UIState.Success(res)
                ourType.run {
                    PagingSource.LoadResult.Page(data = res.recurringOrderTiles?.assetList ?: emptyList(),
                        prevKey = null,
                        nextKey = if (res.recurringOrderTiles?.assetList.isNullOrEmpty()) null else page + 1)
                }
            }
            else -> {
                val ourType = source as ReferralPagingSource
                val it = t as ReferralListResponse
                ourType.run {
                    // Null referrals become an empty page; keys follow the same scheme as the
                    // other counted kinds.
                    PagingSource.LoadResult.Page(data = it.referrals ?: emptyList(),
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1)
                }
            }
        }
    }
}
