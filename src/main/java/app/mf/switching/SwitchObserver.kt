/*
 * Observes three streams from the mutual-fund switch home screen with one observer type, using
 * kind to choose how newValue is cast. Kind 0 reacts to changes in the amount text by recomputing
 * units and moving the seek bar. Kind 1 stores the fetched fund list info on the activity. Any
 * other kind builds a SwitchConfirmationData from the review response and the screen's current
 * texts, serialises it to JSON and opens the confirmation screen. Both UIState branches show
 * loading on Loading, hide it on Success or Error, and pass errors to the activity's handleError.
 */
package app.mf.switching

import android.content.Intent
import android.text.Editable
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsConfirmationActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchConfirmationData
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

class SwitchObserver(private val activity: SwitchMutualFundsHomeActivity,
                     private val kind: Int) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (kind) {
            0 -> {
                val value = newValue as Editable
                // Units are recomputed on every change, before the seek bar logic and whatever the
                // balance is.
                activity.calculateUnits()
                // Keep the slider in sync with the entered amount as a share of the balance
                val amountEmpty = activity.binding.amountEt.text.toString() == ""
                // A null balance counts as 0.0, and then the seek bar is not touched at all.
                val weight = activity.balance ?: 0.0
                val hasValue = !amountEmpty && weight != 0.0
                if (weight != 0.0) {
                    if (hasValue) {
                        // For example, an amount of 250 against a balance of 1000 gives 25.0,
                        // which rounds to progress 25. An amount of 1500 gives 150.0, which is
                        // clamped to 100. Math.round returns a Long here, hence the toInt.
                        val percent = activity.getAmountValue() * 100 / weight
                        if (percent > 100) {
                            activity.binding.indicatorSeekBar.progress = 100
                        } else {
                            activity.binding.indicatorSeekBar.progress = Math.round(percent).toInt()
                        }
                    } else {
                        // When the amount field is empty and the balance is non-zero, the bar is
                        // reset to 0.
                        activity.binding.indicatorSeekBar.progress = 0
                    }
                }
            }
            1 -> {
                val state = newValue as UIState<*>
                when (state) {
                    is UIState.Success<*> -> {
                        activity.hideLoading()
                        // A Success with null data shows the generic oops toast and leaves the
                        // fundListInfo stored earlier unchanged.
                        val fundListInfo: FundListInfoResponse? = state.data as FundListInfoResponse?
                        if (fundListInfo == null) {
                            activity.showToast(0, activity.getString(R.string.oops_message))
                        } else {
                            activity.fundListInfo = fundListInfo
                        }
                    }
                    is UIState.Error -> {
                        activity.hideLoading()
                        activity.handleError(state.error)
                    }
                    is UIState.Loading -> {
                        activity.showLoading()
                    }
                }
            }
            else -> {
                val state = newValue as UIState<*>
                when (state) {
                    is UIState.Success<*> -> {
                        activity.hideLoading()
                        val fundListInfo: FundSwitchReviewResponse? =
                            state.data as FundSwitchReviewResponse?
                        if (fundListInfo == null) {
                            activity.showToast(0, activity.getString(R.string.oops_message))
                        } else {
                            // The from and to titles and descriptions are read from the views as
                            // they stand at this moment, next to the fund, prospectus and product
                            // codes held on the activity.
                            val data = SwitchConfirmationData(activity.fundFactSheet,
                                activity.prospectus,
                                fundListInfo,
                                activity.icon,
                                activity.header,
                                activity.binding.tvProductFromTitle.text.toString(),
                                activity.binding.tvProductToTitle.text.toString(),
                                activity.binding.tvProductFromDesc.text.toString(),
                                activity.binding.tvProductToDesc.text.toString(),
                                activity.fundCode,
                                activity.selectedAssetCode,
                                activity.switchProductCode)
                            val intent =
                                Intent(activity, SwitchMutualFundsConfirmationActivity::class.java)
                            // The data travels as a JSON string under the key
                            // switch_confirmation_data. GsonInstrumentation.toJson wraps the plain
                            // Gson serialisation with New Relic instrumentation.
                            intent.putExtra("switch_confirmation_data",
                                GsonInstrumentation.toJson(Gson(), data))
                            activity.startActivity(intent)
                        }
                    }
                    is UIState.Error -> {
                        // The error path also hides loading first, so the indicator started on
                        // Loading is never left showing.
                        activity.hideLoading()
                        activity.handleError(state.error)
                    }
                    is UIState.Loading -> {
                        activity.showLoading()
                    }
                }
            }
        }
    }
}
