/*
 * Carries the result of WalletViewModel.getAppSetting into appSettingsState: the settings arrive
 * wrapped in UIState.Success, and an error is passed with that state to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.settings.AppSettings
import io.reactivex.observers.DisposableSingleObserver

class GetAppSettingObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<AppSettings>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.appSettingsState)
    }

    override fun onSuccess(t: AppSettings) {
        viewModel.appSettingsState.value = UIState.Success(t)
    }

}
