/*
 * Holds the OblaLix home's three screen states as LiveData and starts the requests that fill them.
 * Each getter sets its state to Loading synchronously, then builds a Single from the matching
 * appRepository call through useCase and runs it with the observer for that state, which later
 * writes Success or an error into the same LiveData. Because Loading is set through value, these
 * methods must be called on the main thread. getListing instead returns a paged Observable, which
 * callers subscribe to themselves.
 */
package com.pellator.Pluang.ui.oblaLix.home

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.oblaLix.pagination.OblaLixListingPagingSource
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.OblaLixResponse
import com.pellator.domain.model.Values
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse
import com.pellator.domain.usecases.oblaLix.OblaLixUseCase
import io.reactivex.Observable

class OblaLixViewModel constructor(val useCase: OblaLixUseCase) : BaseViewModel<Any>() {

    val headerState = MutableLiveData<UIState<OblaLixHeaderResponse?>>()
    /**
     * Each call builds a separate Pager with pages of 10 and placeholders enabled, and the factory
     * creates a new OblaLixListingPagingSource for the given type whenever paging starts or is
     * invalidated.
     */
    fun getListing(type: String): Observable<PagingData<Values>> {
        return PagingRx.getObservable(Pager(
            PagingConfig(10, enablePlaceholders = true),
            pagingSourceFactory = {
                OblaLixListingPagingSource(useCase, type)
            }
        ))
    }

    val featureState = MutableLiveData<UIState<OblaLixResponse?>>()
    val accountState = MutableLiveData<UIState<OblaLixAccountResponse?>>()

    /** The home's feature sections, into featureState. */
    fun getOblaLixFeature() {
        // Loading is set first so that observers show the shimmer until OblaLixFeatureObserver
        // replaces it with the result.
        featureState.value = UIState.Loading()
        useCase.executeSingle(useCase.buildSingle(useCase.appRepository.getOblaLixFeatures()), OblaLixFeatureObserver(this))
    }

    /** The header (the home's or another screen's, by isHome), into headerState. */
    fun getOblaLixHeader(isHome: Boolean) {
        // isHome is passed straight to the repository call and does not change how headerState is
        // filled.
        headerState.value = UIState.Loading()
        useCase.executeSingle(useCase.buildSingle(useCase.appRepository.getOblaLixHeader(isHome)), OblaLixHeaderObserver(this))
    }

    /** The account's investment and fee-tier details, into accountState. */
    fun getAccountInvestmentDetails(accountId: String) {
        // The accountId is forwarded unchanged; the result arrives through postValue rather than
        // setValue, unlike the other two states.
        accountState.value = UIState.Loading()
        useCase.executeSingle(useCase.buildSingle(useCase.appRepository.getAccountInvestmentDetails(accountId)),
            AccountInvestmentDetailsObserver(this))
    }

}
