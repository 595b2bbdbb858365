/*
 * Reacts to UIState updates for the installment-creation screen, chosen by kind. Kind 0 handles
 * KYC status. Kind 1 handles the screen data: gold price, account balances and app settings. Any
 * other kind handles a loan calculation. Kind 1 writes endTime, lastUpdated, the option lists and
 * the defaults into the activity, then calls calculateLoan. The calculation branch stores
 * calculateLoanResponse and startTime and enables the review button.
 * CreateInstallmentClickListener reads those fields when review is pressed.
 */
package app.eldavel

import androidx.lifecycle.Observer

import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.model.GoldInstallmentDataModel
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse
import com.pellator.domain.model.pocket.PocketKycResponse

import java.math.BigDecimal

class CreateInstallmentObserver(
    val kind: Int,
    val activity: EldaVelCreateInstallmentActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (this.kind) {
        // 1) KYC status
        0 -> {
            // A null value passes the cast and matches no branch, so nothing happens. A non-null
            // value that is not a UIState throws ClassCastException.
            val uiState = t as UIState<*>?
            if (uiState is UIState.Loading) return
            if (uiState is UIState.Success) {
                (uiState.value as PocketKycResponse?)?.let {
                    // Only a Success with a non-null response changes kycVerified. Loading and
                    // Error keep the value stored earlier.
                    activity.kycVerified = it.kycVerified
                }
            } else if (uiState is UIState.Error) {
                activity.showErrorToast(uiState.error)
            }
        }

        // 2) gold price, balance and loan options
        1 -> {
            val uiState = t as UIState<*>?
            when (uiState) {
                is UIState.Loading -> {
                    activity.binding.apply {
                        shimmerLayout.showView()
                        shimmerLayout.startShimmer()
                        mainLayout.hideView()
                        btnReview.hideView()
                    }
                }
                is UIState.Success -> {
                    // A null Success value returns before the binding is touched, so the shimmer
                    // keeps running and the content stays hidden.
                    val data = uiState.value as WelbeVexActivityDataResponse? ?: return
                    val appSettings = data.appSettings
                    val goldPriceResponse = data.goldPrice
                    val accountBalanceResponse = data.accountBalanceResponse
                    activity.binding.apply {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.hideView()
                        mainLayout.showView()
                        btnReview.showView()
                        activity.apply {
                            // The lists below are only appended to in this branch, so each Success
                            // adds its options after whatever resetState leaves in them.
                            resetState()
                            // A missing price becomes 0, which later makes the review click do
                            // nothing.
                            endTime = goldPriceResponse?.current?.installment.toLongOrZero()
                            // Each missing balance counts as 0. For example, cash 300000, voucher
                            // 100000 and a null free balance give a lastUpdated of 400000.
                            var lastUpdatedBal: Long = 0
                            lastUpdatedBal += accountBalanceResponse?.cashAccount?.cashBalance.toLongOrZero()
                            lastUpdatedBal += accountBalanceResponse?.cashAccount?.voucherBalance.toLongOrZero()
                            lastUpdatedBal += accountBalanceResponse?.cashAccount?.freeBalance.toLongOrZero()
                            lastUpdated = lastUpdatedBal
                            descriptionDialogResponse = data.descriptionDialogResponse
                            val installmentList = this.installmentList
                            // loanTenure is set to options[0] on every pass, so the first option
                            // becomes the default. For example, options [3, 6, 12] add three month
                            // labels, make tenureOptions [3, 6, 12] and set loanTenure to 3. A
                            // null or empty list leaves loanTenure unchanged and adds nothing.
                            appSettings?.tenureOption?.takeIf { it.isNotEmpty() }?.let { options ->
                                options.indices.forEach { i ->
                                    loanTenure = options[0]
                                    val installmentDataModel = GoldInstallmentDataModel()
                                    installmentDataModel.value = String.format(
                                        getString(R.string.months_button_text, options[i])
                                    )
                                    installmentList.add(installmentDataModel)
                                    tenureOptions.add(options[i])
                                }
                            }
                            val quantityList = goldGramList
                            // The gold options follow the same pattern. loanValue takes the first
                            // option, and each label formats the option as a BigDecimal built from
                            // its double value.
                            appSettings?.goldOption?.takeIf { it.isNotEmpty() }?.let { options ->
                                options.indices.forEach { i ->
                                    loanValue = options[0]
                                    val installmentDataModel = GoldInstallmentDataModel()
                                    installmentDataModel.value = String.format(
                                        getString(R.string.gram_format),
                                        NumberFormatHelper.formatBigDecimalAmount(
                                            BigDecimal.valueOf(options[i].toDouble())
                                        )
                                    )
                                    quantityList.add(installmentDataModel)
                                    loanValueOptions.add(options[i])
                                }
                            }
                            // calculateLoan is called once after each adapter is set, so one
                            // Success triggers two calls. Their results come back through the
                            // calculation branch.
                            setAdapter(quantityList, rvQuantity)
                            calculateLoan()
                            setAdapter(installmentList, rvTenure)
                            calculateLoan()
                            // The displayed gold price is the same endTime value that the review
                            // click checks for zero.
                            val totalPrice = String.format(
                                getString(R.string.gold_loan_price_with_per_gram),
                                NumberFormatHelper.formatLongString(endTime.toString())
                            )
                            tvGoldPrice.text = totalPrice
                        }
                        // This line runs even when descriptionDialogResponse is null. In that case
                        // the promo text is set to null.
                        tvEldaVelDescription.text = activity.descriptionDialogResponse?.eldaVelPromo
                    }
                }
                is UIState.Error -> {
                    // An error hides both the shimmer and the content, so the review button stays
                    // hidden until a later Success.
                    activity.showErrorToast(uiState.error)
                    activity.binding.apply {
                        shimmerLayout.hideView()
                        shimmerLayout.stopShimmer()
                        mainLayout.hideView()
                        btnReview.hideView()
                    }
                }
                else -> {}
            }
        }

        // 3) calculated loan
        else -> {
            val uiState = t as UIState<*>?
            if (uiState is UIState.Loading) return
            if (uiState is UIState.Success) {
                (uiState.value as CalculateEldaVelResponse?)?.let {
                    // These stored values feed the review click: the response is passed to the
                    // confirmation screen, and startTime, the total amount, is compared with the
                    // balance in lastUpdated.
                    activity.calculateLoanResponse = it
                    activity.binding.apply {
                        tvTotalGoldPrice.text =
                            NumberFormatHelper.formatRupiah(it.totalGoldPrice.toString())
                        tvLoanAmount.text =
                            NumberFormatHelper.formatRupiah(it.totalAmount.toString())
                        activity.startTime = it.totalAmount
                        tvFixedMonthlyPayment.text =
                            NumberFormatHelper.formatRupiah(it.installmentAmount.toString())
                        tvLoanPeriod.text = String.format(
                            activity.getString(R.string.for_tenure_period),
                            it.tenure
                        )
                        // The review button is enabled only here, after a calculation succeeds.
                        // Nothing in this observer disables it again.
                        btnReview.run {
                            isClickable = true
                            isActivated = true
                            isEnabled = true
                        }
                    }
                }
            } else if (uiState is UIState.Error) {
                activity.showErrorToast(uiState.error)
            }
        }
    }
}
}
