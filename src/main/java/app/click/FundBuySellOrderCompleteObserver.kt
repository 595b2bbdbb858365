/*
 * Turns UI-state updates into changes on the fund buy/sell order-complete screen, and `mode` picks
 * which of two streams is handled. Mode 0 takes asset home data and copies the fund code, NAV,
 * name and icon into fields on the activity, then shows and binds the order-details card. Any
 * other mode takes top-up information, keeps its amount, reads a fund code from its JSON asset
 * info, and asks `fundOrderDetailViewModel` for fund home data under that code. Both paths hide
 * the loading indicator on success or error.
 */
package app.click

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundBuySellOrderCompleteActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData
import org.json.JSONException
import org.json.JSONObject

class FundBuySellOrderCompleteObserver(val activity: FundBuySellOrderCompleteActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> with(activity) {
                // A null value is ignored and Loading does nothing; the cast throws
                // ClassCastException for anything that is not a `UIState` or null.
                when (val state = value as UIState<*>?) {
                    null -> Unit
                    is UIState.Loading -> {}
                    is UIState.Success -> {
                        // If the payload is null, every field below is set to null, but the
                        // details card is still shown and bound.
                        val homeData = state.value as AssetHomeConstData?
                        hideLoading()
                        fundCode = homeData?.fundCode
                        nav = homeData?.currentNav
                        fundName = homeData?.fundName
                        assetIcon = homeData?.assetIcon
                        binding.clOrderDetails.showView()
                        // Runs after the fields are assigned, so the binding sees the values from
                        // this update.
                        bindOrderDetails()
                    }
                    is UIState.Error -> {
                        hideLoading()
                        binding.clOrderDetails.hideView()
                    }
                }

            }
            else -> with(activity) {
                when (val state = value as UIState<*>?) {
                    null -> Unit
                    is UIState.Loading -> {}
                    is UIState.Success -> {
                        val topUpInformation = state.value as TopUpInformationData?
                        hideLoading()
                        // A null payload skips everything here, so no fetch starts and the loading
                        // indicator stays hidden.
                        topUpInformation?.let {
                            try {
                                // The amount is assigned before the fund code is read, so it is
                                // kept even if reading "fundCode" fails. optString returns an
                                // empty string when the key is absent, so that case takes the
                                // default fund below.
                                fundAmount = it.amount.toString()
                                // Malformed JSON throws JSONException here, which is handled by
                                // the catch block below.
                                val json = JSONObject(it.assetInfo)
                                fundCode = json.optString("fundCode")
                                // Fall back to a default fund when the asset info carries none
                                if (fundCode.isNullOrEmpty())
                                    fundCode = "DNI"
                                // The indicator is shown again just before the fetch, so it covers
                                // that request.
                                showLoading()
                                fundOrderDetailViewModel.fetchFundHomeData(fundCode)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                fundCode = "DNI"
                                showLoading()
                                fundOrderDetailViewModel.fetchFundHomeData(fundCode)
                            }
                        }
                    }
                    is UIState.Error -> {
                        hideLoading()
                        binding.clOrderDetails.hideView()
                    }
                }

            }
        }
    }
}
