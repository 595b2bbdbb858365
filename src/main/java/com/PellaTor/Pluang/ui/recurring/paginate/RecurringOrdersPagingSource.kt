package com.pellator.Pluang.ui.recurring.paginate

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.usecases.recurring.RecurringUseCase
import io.reactivex.Single

class RecurringOrdersPagingSource(
    private val recurringOrdersLiveData: MutableLiveData<UIState<RecurringOrderResponse>>,
    private val useCase: RecurringUseCase,
    private val assetCategory: String
) : RxPagingSource<Int, Any>()  {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Any>> {
        // A null key marks the first load, which always requests page 0.
        val page = params.key ?: 0
        return useCase.getRecurringOrders(page, assetCategory)
            .map<LoadResult<Int, Any>> { t -> t.toRecurringOrderPagingSource(page, this) }
            .onErrorReturn { e ->
                recurringOrdersLiveData.postValue(UIState.Error(e))
                // Still returned as an error so the pager itself shows the failed load state.
                LoadResult.Error(e)
            }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
