/*
 * Writes the country-code list into FundsBuyAmountViewModel.countryCodeState, as Success or, on
 * failure, as Error before ErrorHelper sees the throwable.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class CountryCodeObserver(private val viewModel: FundsBuyAmountViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(countryCodeData: Any) {
        // Erasure makes this an unchecked cast: it checks only that the value is a List, not that
        // its elements are CountryCodeData.
        viewModel.countryCodeState.value = UIState.Success(countryCodeData as List<CountryCodeData>)
    }

    override fun onError(e: Throwable) {
        viewModel.countryCodeState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
