/*
 * Backs a gold instalment screen by running use cases and exposing each result through its own
 * LiveData. calculateLoan, initialData, createLoan, getTransactions and checkUserKyc each
 * subscribe a DisposableSingleObserver, register it in the shared compositeDisposable, and write
 * UIState.Success on success or pass the error to CommonHelpers.setError. getLoansList instead
 * returns a paged Flowable built on GoldLoansPagingSource. That Flowable turns each raw
 * transaction row into a display model and inserts section headers where the loan status changes.
 * No call order is enforced, and each LiveData is updated independently of the others.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pellator.Pluang.utils.CommonHelpers
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.utils.UiText
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.CalculateEldaVelInstallmentsUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.CreateEldaVelUseCase
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase
import com.pellator.domain.utils.DateHelper
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.plusAssign
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Use cases are injected, and the only shared mutable state is the compositeDisposable inherited
 * from BaseViewModel.
 */
class EldaVelViewModel
@Inject constructor(
        private val calculateEldaVelInstallmentsUseCase: CalculateEldaVelInstallmentsUseCase,
        private val welbeVexActivityDataUseCase: WelbeVexActivityDataUseCase,
        private val createEldaVelUseCase: CreateEldaVelUseCase,
        private val assetTransactionUseCase: GetAssetTransactionUseCase,
        private val pocketUseCase: PocketUseCase
) : BaseViewModel<Any>() {

    // Receives the form setup loaded by initialData; the screen observes it before asking for a
    // calculation.
    val initialDataLiveData = MutableLiveData<UIState<WelbeVexActivityDataResponse>>()
    // Holds the outcome of the latest calculateLoan call to complete, which is not necessarily the
    // latest call made.
    val calculateLoanLiveData = MutableLiveData<UIState<CalculateEldaVelResponse>>()
    val createLoanLiveData = MutableLiveData<UIState<EldaVelResponse>>()
    val transactionsLiveData = MutableLiveData<UIState<TransactionsResponseData>>()
    // Written only by checkUserKyc.
    val userKycLiveData = MutableLiveData<UIState<PocketKycResponse>>()

    fun calculateLoan(request: CalculateEldaVelInstallmentsRequest) {

        // A new observer is created and added to compositeDisposable on every call, and earlier
        // requests are not cancelled. If calculateLoan runs twice quickly, whichever response
        // arrives last overwrites calculateLoanLiveData.
        calculateEldaVelInstallmentsUseCase.execute(
            object : DisposableSingleObserver<CalculateEldaVelResponse>() {
                override fun onSuccess(calculateEldaVelResponse: CalculateEldaVelResponse) {
                    calculateLoanLiveData.value = UIState.Success(calculateEldaVelResponse)
                }

                override fun onError(e: Throwable) {

                    // Failures are handed to CommonHelpers.setError together with this LiveData
                    // rather than going to a separate error stream, so the screen watches one
                    // source for both outcomes.
                    CommonHelpers.setError(e, calculateLoanLiveData)
                }
            }.also { compositeDisposable += it },
            CalculateEldaVelInstallmentsUseCase.Params(request)
        )
    }

    /**
     * The gold price, the balances and the app settings (tenures, gram options) of the instalment
     * form.
     */
    fun initialData(){

        // Same observer pattern as calculateLoan, but the use case gets fixed Params rather than
        // caller input.
        welbeVexActivityDataUseCase.execute(
            object : DisposableSingleObserver<WelbeVexActivityDataResponse>() {
                override fun onSuccess(respone: WelbeVexActivityDataResponse) {
                    initialDataLiveData.value = UIState.Success(respone)
                }

                override fun onError(e: Throwable) {

                    CommonHelpers.setError(e, initialDataLiveData)
                }
            }.also { compositeDisposable += it },
            WelbeVexActivityDataUseCase.Params(1, true))
    }

    // Submits the loan. Nothing here checks that a calculation ran first, so that order is up to
    // the caller.
    fun createLoan(request: CreateEldaVelRequest){

        createEldaVelUseCase.execute(
            object : DisposableSingleObserver<EldaVelResponse>() {
                override fun onSuccess(eldaVelResponse: EldaVelResponse) {
                    createLoanLiveData.value = UIState.Success(eldaVelResponse)
                }

                override fun onError(e: Throwable) {

                    CommonHelpers.setError(e, createLoanLiveData)
                }
            }.also { compositeDisposable += it },
            CreateEldaVelUseCase.Params(request))
    }

    /**
     * The first page of the user's gold transactions of the given categories (e.g. "loans"),
     * whatever their status.
     */
    fun getTransactions(categories: List<String>) {
                // The request Single comes from fetchAssetTransactions and is passed into execute,
                // unlike the Params style used above. The result is a single response, not a paged
                // stream.
                assetTransactionUseCase.execute(
                    assetTransactionUseCase.fetchAssetTransactions("gold", null, null, categories, null, null, 10, 1),
                    object : DisposableSingleObserver<TransactionsResponseData>() {
                        override fun onSuccess(response: TransactionsResponseData) {
                            transactionsLiveData.value = UIState.Success(response)
                        }

                        override fun onError(e: Throwable) {

                            CommonHelpers.setError(e, transactionsLiveData)
                        }
                    }.also { compositeDisposable += it })
    }

    // Each call builds a new Pager, so callers should keep the returned Flowable instead of
    // calling this again. The factory lambda also creates a fresh GoldLoansPagingSource on every
    // invalidation, which resets that source's status-switching state on refresh. pageSize 10
    // matches the 10 rows the paging source requests per load.
    fun getLoansList(
        subtypes: List<String>? = null,
        statusFilters: List<String>? = null
    ) = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = { GoldLoansPagingSource(assetTransactionUseCase, "gold", subtypes, statusFilters) }
    )
        .flowable
        .map { pagingData: PagingData<TransactionsListData> ->
            pagingData.map { response ->
                val amount: String
                // amount and remarks are vals without initialisers, so Kotlin requires each branch
                // below to assign both exactly once.
                val remarks: String
                val transactionTitle: String? = response.title

                // An empty or null type selects the money layout, and any other type selects the
                // gram layout.
                val transaction = if (response.type.isNullOrEmpty()) {
                    // The amount is converted with toLong before locale formatting, so only its
                    // whole-number part is shown in balance_display_format.
                    amount =
                        (MainApplication.instance.resources.getString(R.string.balance_display_format)
                            .format(
                                NumberFormatHelper.formatLongForLocale(
                                    response.amount.toLong()
                                )
                            ))
                    // Money rows carry no remarks line.
                    remarks = ""
                    TransactionModel(
                        response.id,
                        response.icon,
                        transactionTitle,
                        DateHelper.formatDateTime(
                            response.date,
                            MainApplication.instance.resources.configuration.locale.language
                        ),
                        amount,
                        remarks,
                        response
                    )
                } else {
                    // Quantity goes through BigDecimal.valueOf so the gram amount is formatted
                    // from its decimal value and is not truncated like the money branch.
                    amount =
                        MainApplication.instance.getString(R.string.gram_balance_format).format(
                            NumberFormatHelper.formatBigDecimalAmount(
                                inputString = BigDecimal.valueOf(
                                    response.quantity
                                )
                            )
                        )
                    // The remarks line combines the formatted quantity with the unit price
                    // truncated to a Long, in that order, matching the two placeholders of
                    // gold_loan_quantity_at_unit_price.
                    remarks =
                        MainApplication.instance.getString(R.string.gold_loan_quantity_at_unit_price)
                            .format(
                                NumberFormatHelper.formatBigDecimalAmount(
                                    inputString = BigDecimal.valueOf(
                                        response.quantity
                                    )
                                ),
                                NumberFormatHelper.formatLongForLocale(
                                    inputNumber = response.unitPrice.toLong()
                                )
                            )
                    // The title gets the tableId appended after a space, e.g. title "Loan" and
                    // tableId 42 give "Loan 42". A null title still yields " 42" because of
                    // orEmpty.
                    TransactionModel(
                        response.id,
                        response.icon,
                        transactionTitle.orEmpty() + " " + response.tableId,
                        DateHelper.formatDateTime(
                            response.date,
                            MainApplication.instance.resources.configuration.locale.language
                        ),
                        amount,
                        remarks,
                        response
                    )
                }
                // Wrapping rows in TransactionResponse lets rows and TransactionHeader share the
                // LoanTransactionHistoryModel supertype, which insertSeparators needs to mix them
                // in one list.
                LoanTransactionHistoryModel.TransactionResponse(transaction)
            }
        }
        .map {
            // The lambda runs once between each adjacent pair of items, plus once before the first
            // item and once after the last. Returning null adds nothing.
            it.insertSeparators { before: LoanTransactionHistoryModel.TransactionResponse?, after: LoanTransactionHistoryModel.TransactionResponse? ->
                val currentStatus = after?.transaction?.transactionsListData?.status.orEmpty()
                val previousStatus = before?.transaction?.transactionsListData?.status.orEmpty()

                // Insert the header at the very beginning
                if (before == null) {
                    // A list that starts with a successful loan gets the completed header at the
                    // top. A list that starts with any other status gets no top header.
                    return@insertSeparators when {
                        currentStatus.equals(
                            "pending",
                            ignoreCase = true
                        ) -> LoanTransactionHistoryModel.TransactionHeader(UiText.StringResource(R.string.ongoing_loans_text))

                        currentStatus.equals(
                            "successful",
                            ignoreCase = true
                        ) -> LoanTransactionHistoryModel.TransactionHeader(UiText.StringResource(R.string.completed_loan_text))

                        else -> null
                    }
                }

                // Insert the completed loans header when transitioning from 'pending' to 'successful'
                if (currentStatus.equals(
                        "successful",
                        ignoreCase = true
                    ) && previousStatus.equals(
                        "pending",
                        ignoreCase = true
                    )
                ) {
                    // Only a pending-to-successful step adds a header, so the reverse order,
                    // successful followed by pending, gets none.
                    return@insertSeparators LoanTransactionHistoryModel.TransactionHeader(
                        UiText.StringResource(
                            R.string.completed_loan_text
                        )
                    )
                }

                // Otherwise, no separator
                return@insertSeparators null
            }
        }
        .cachedIn(viewModelScope)

    fun checkUserKyc(request: PocketKycRequest) {
        // Like getTransactions, the Single is built by the use case and then passed to execute
        // together with the observer.
        pocketUseCase.execute(pocketUseCase.checkUserKyc(request),
            object : DisposableSingleObserver<PocketKycResponse>() {
                override fun onSuccess(response: PocketKycResponse) {
                    userKycLiveData.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, userKycLiveData)
                }
            }.also { compositeDisposable += it })
    }
}
