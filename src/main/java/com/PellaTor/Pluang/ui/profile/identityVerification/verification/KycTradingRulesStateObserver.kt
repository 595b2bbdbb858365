package com.pellator.Pluang.ui.profile.identityVerification.verification

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showCustomToast

/**
 * The accepted trading terms' result on the trading-rules sheet (the sheet's case 10 of the missing
 * app.ui.observers.UiStateObserver): the host's progress shows while the request runs; once the
 * terms are accepted the sheet closes and tells its host, which goes on; an error is shown and the
 * sheet stays.
 */
class KycTradingRulesStateObserver(val fragment: KycTradingRulesDialogFragment) : Observer<UIState<*>> {

    override fun onChanged(value: UIState<*>) {
        when (value) {
            is UIState.Loading -> fragment.progressBarListener?.showProgressBar()
            is UIState.Success -> {
                fragment.progressBarListener?.hideProgressBar()
                fragment.dismiss()
                fragment.listener?.onTradingRulesDismissed()
            }
            is UIState.Error -> {
                fragment.progressBarListener?.hideProgressBar()
                fragment.activity?.let { showCustomToast(100, it, ErrorHelper.fromThrowable(value.error).errorMessage) }
            }
        }
    }
}
