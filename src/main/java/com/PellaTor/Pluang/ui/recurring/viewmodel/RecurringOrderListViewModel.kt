/*
 * Backs a recurring-order list screen. It offers a paged stream of recurring orders grouped under
 * category headers, and one-shot loads of the user profile and the chips data. Each one-shot
 * result lands in its own LiveData field. The paged path runs Pager, then mapToAssetResponses,
 * then insertAssetSeparators. Each one-shot load builds a Single through recurringUseCase and
 * passes it to executeSingle with an observer. That observer writes Success, or passes the error
 * and the matching field to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.observable
import app.mapper.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.paginate.RecurringOrdersPagingSource
import com.pellator.domain.model.recurring.RecurringBuyOrderModel
import com.pellator.domain.model.recurring.RecurringOrder
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver

class RecurringOrderListViewModel(
    private val recurringUseCase: RecurringUseCase,
    private val userProfileUseCase: UserProfileUseCase
) : BaseViewModel<Any>() {

    /**
     * This class never writes this field itself; it is handed to every paging source the pager
     * creates.
     */
    val recurringOrdersState = MutableLiveData<UIState<RecurringOrderResponse>>()
    val userState = MutableLiveData<UIState<User>>()
    val chipsState = MutableLiveData<UIState<RecurringOrderChipsResponse>>()

    /**
     * Function to get Recurring Order List
     */
    fun getRecurringOrders(assetCategory: String): Observable<PagingData<Any>> {

        //turn it to observable
        val pagingLiveData = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                RecurringOrdersPagingSource(
                    recurringOrdersState,
                    recurringUseCase,
                    assetCategory
                )
            }
        ).observable

        // Each call builds a new Pager, and the factory makes a fresh source whenever the paging
        // data is invalidated. The first map wraps each order as an AssetResponse. The second
        // mixes AssetSeparator headers in among them, which is why the stream's element type is
        // Any.
        return pagingLiveData
            .map { pagingData -> mapToAssetResponses(pagingData) }
            .map { insertAssetSeparators(it) }
    }


    /**
     * Function to get user
     */
    fun getUser() {

        // The profile request comes from userProfileUseCase's repository but runs through
        // recurringUseCase's buildSingle and executeSingle.
        val getUserUseCase = recurringUseCase.buildSingle(
            userProfileUseCase.onBoardingRepository.userProfile(false)
        )

        // No Loading state is posted here, unlike loadRecurringChips, so userState only ever
        // receives Success or whatever setError writes.
        recurringUseCase.executeSingle(
            getUserUseCase,
            GetUserObserver(this)
        )
    }

    class GetUserObserver(private val viewModel: RecurringOrderListViewModel) :
        DisposableSingleObserver<User>() {

        override fun onSuccess(user: User) {

            viewModel.userState.value = UIState.Success(user)
        }

        override fun onError(e: Throwable) {

            ViewUtils.setError(e, viewModel.userState)
        }
    }

    /**
     * Function to get Recurring chips Data
     */
    fun loadRecurringChips() {

        // Loading is set before the request is built, so observers see it ahead of the Success or
        // error result.
        chipsState.value = UIState.Loading()

        val response = recurringUseCase.buildSingle(
            recurringUseCase.recurringRepository.getRecurringChipsData(true)
        )

        recurringUseCase.executeSingle(
            response,
            object : DisposableSingleObserver<RecurringOrderChipsResponse>() {
                override fun onSuccess(t: RecurringOrderChipsResponse) {
                    chipsState.value = UIState.Success(t)
                }

                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, chipsState)
                }
            })
    }

    companion object {

        fun mapToAssetResponses(pagingData: PagingData<RecurringOrder>) =
            pagingData.map { item ->

                return@map RecurringBuyOrderModel.AssetResponse(item)
            }


        /**
         * Separators are chosen by looking at each adjacent pair of items; before is null at the
         * start of the list.
         */
        fun insertAssetSeparators(pagingData: PagingData<RecurringBuyOrderModel.AssetResponse>) =
            pagingData.insertSeparators<RecurringBuyOrderModel.AssetResponse, Any>(
                generator = { before: RecurringBuyOrderModel.AssetResponse?, after: RecurringBuyOrderModel.AssetResponse? ->

                    if (after == null) {

                        // After the last item there is never a separator.
                        return@insertSeparators null
                    } else if (before == null && after.recurringOrder.assetCategory != null) {

                        // The first item gets a header with its category title only if its
                        // category is non-null.
                        return@insertSeparators RecurringBuyOrderModel.AssetSeparator(
                            after.recurringOrder.assetCategoryTitle
                        )
                    } else
                        if (before?.recurringOrder?.assetCategory.equals(
                                after.recurringOrder.assetCategory,
                                false
                            ).not()
                        ) {

                            // Categories are compared case-sensitively. For example, A, A, B gives
                            // headers before the first A and before B, while a followed by A also
                            // gives one. A non-null category followed by a null one gives a
                            // separator, but two nulls in a row do not.
                            return@insertSeparators RecurringBuyOrderModel.AssetSeparator(
                                after.recurringOrder.assetCategoryTitle
                            )
                        }

                    return@insertSeparators null
                }
            )
    }
}
