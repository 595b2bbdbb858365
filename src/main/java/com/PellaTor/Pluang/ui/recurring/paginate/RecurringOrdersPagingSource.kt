package com.pellator.Pluang.ui.recurring.paginate

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringOrder
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.usecases.recurring.RecurringUseCase
import io.reactivex.Single

class RecurringOrdersPagingSource(
    val recurringOrdersLiveData: MutableLiveData<UIState<RecurringOrderResponse>>,
    private val useCase: RecurringUseCase,
    private val assetCategory: String
) : RxPagingSource<Int, RecurringOrder>()  {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, RecurringOrder>> {
        // A null key marks the first load, which always requests page 0.
        val page = params.key ?: 0
        return useCase.getRecurringOrders(page, assetCategory)
            .map<LoadResult<Int, RecurringOrder>> { t -> t.toRecurringOrderPagingSource(page, this) }
            .onErrorReturn { e ->
                recurringOrdersLiveData.postValue(UIState.Error(e))
                // Still returned as an error so the pager itself shows the failed load state.
                LoadResult.Error(e)
            }
    }

    override fun getRefreshKey(state: PagingState<Int, RecurringOrder>): Int? = null
}

/**
 * A page of recurring orders for the pager: the orders of the page's tiles, the page before it
 * (none for the first) and the next page while this one brought orders. The response goes to the
 * source's live data too, whose observer shows the onboarding of a category with no plans.
 */
fun RecurringOrderResponse?.toRecurringOrderPagingSource(
    page: Int,
    source: RecurringOrdersPagingSource
): PagingSource.LoadResult<Int, RecurringOrder> {
    this?.let { source.recurringOrdersLiveData.postValue(UIState.Success(it)) }
    val orders = this?.recurringOrderTiles?.assetList.orEmpty()
    return PagingSource.LoadResult.Page(
        data = orders,
        prevKey = if (page == 0) null else page - 1,
        nextKey = if (orders.isEmpty()) null else page + 1
    )
}
