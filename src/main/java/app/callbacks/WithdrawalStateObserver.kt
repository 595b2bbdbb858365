/*
 * Reacts to the LiveData streams behind the crypto withdrawal amount screen; the action number
 * passed to the constructor picks which stream and payload type an instance handles. Action 0
 * receives withdrawal data and fills the activity's price and precision fields. It also wires both
 * amount inputs to text watchers, whose streams are observed by new instances of this class
 * (actions 4 and 5) and by AmountFieldObserver. Action 2 stores the addresses the user confirmed
 * and proceeds with the current amount. Action 1 receives the estimate and either opens the
 * confirmation screen with the stored values or maps its error codes to dialogs and toasts. Action
 * 3 opens the travel rule dialog from KYC details.
 */
package app.callbacks

import com.pellator.Pluang.utils.CommonHelpers
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletConfirmationActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWithdrawalAmountActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalDataResponse
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoUserKtpDetailsResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.math.BigDecimal

class WithdrawalStateObserver(
    private val activity: CryptoWithdrawalAmountActivity,
    private val action: Int,
) : Observer<Any?> {
    /**
     * The value is cast unchecked to the payload type of the chosen action, so an instance must
     * only observe the stream that matches its action number.
     */
    override fun onChanged(value: Any?) {
        when (action) {
            // Withdrawal data
            0 -> {
                when (val state = value as UIState<CryptoWithdrawalDataResponse>) {
                    is UIState.Success -> {
                        // A Success carrying null data changes nothing, leaving the shimmer and
                        // layout as they were.
                        state.data?.let { data ->
                            activity.withdrawalData = data

                            // Show content
                            activity.binding.apply {
                                CommonHelpers.stopShimmerAndHide(
                                    cryptoBuySellShimmerLayout,
                                    cryptoBuySellShimmerLayout,
                                    "cryptoBuySellShimmerLayout",
                                    cryptoBuySellShimmerLayout,
                                )
                                showView(mainLayout)
                                showView(btnContinue)
                                activity.disableContinueButton()
                            }

                            // unitPrice and decimalScale must be set here, because the balance
                            // label and the crypto field's watcher below both read decimalScale.
                            activity.unitPrice = data.orderTypesResponse?.unitPrice!!
                            activity.decimalScale = data.orderTypesResponse?.precision!!
                            if (data.orderTypesResponse?.isBetaEnabled == true) showView(activity.binding.tvBeta) else hideView(activity.binding.tvBeta)
                            // The balance is rounded to decimalScale digits, then formatted for
                            // the locale, and then placed with the symbol into the units template.
                            activity.binding.tvCryptoUnits.text =
                                String.format(
                                    activity.getString(R.string.crypto_units_holder),
                                    NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(activity.getCryptoBalance(), activity.decimalScale),
                                    ),
                                    activity.cryptoSymbol,
                                )
                            activity.binding.tvAvailable.text = activity.getString(R.string.available)
                            // Attach text watchers
                            with(activity.binding) {
                                // The rupiah field's watcher uses 0 decimals. Its text stream
                                // drives label updates through action 4, and its value stream goes
                                // to AmountFieldObserver with index 0. The field is seeded with 0
                                // only after these observers are attached.
                                val textWatcher = UserInputTextWatcher(etAmountValue, 0)
                                etAmountValue.addTextChangedListener(textWatcher)

                                textWatcher.textLiveData.observe(activity, WithdrawalStateObserver(activity, 4))
                                textWatcher.valueLiveData.observe(activity, AmountFieldObserver(activity, this, 0))
                                etAmountValue.setText("0")

                                // Both amount fields are bound to the same on-screen keyboard
                                // layout.
                                keyboardLayout.bindEditText(etAmountValue)

                                val decimals = activity.decimalScale
                                val intActionMask = InputType.TYPE_NUMBER_FLAG_DECIMAL
                                // Only an even, nonzero decimal count gets the longer limit. For
                                // example, decimals 8 gives 16 characters, while 0, 5 or 7 give
                                // 15.
                                val maxLength = if (decimals % 2 == 0 && decimals != 0) 16 else 15
                                val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                                activity.binding.etAmountSellValue.inputType = intActionMask
                                activity.binding.etAmountSellValue.filters = inputFilters

                                // The crypto field's watcher uses decimalScale. It reports text to
                                // action 5 and values to AmountFieldObserver with index 1. The
                                // field is seeded with 0 and focused last, so focus ends on the
                                // crypto field.
                                val amountSellTextWatcher = UserInputTextWatcher(etAmountSellValue, decimals)
                                etAmountSellValue.addTextChangedListener(amountSellTextWatcher)

                                amountSellTextWatcher.textLiveData?.observe(activity, WithdrawalStateObserver(activity, 5))
                                amountSellTextWatcher.valueLiveData?.observe(activity, AmountFieldObserver(activity, this, 1))

                                etAmountSellValue.setText("0")
                                keyboardLayout.bindEditText(etAmountSellValue)

                                etAmountSellValue.requestFocus()
                            }
                        }
                    }

                    is UIState.Error -> {
                        // On error the shimmer stops and both the form and the continue button are
                        // hidden.
                        activity.binding.apply {
                            CommonHelpers.stopShimmerAndHide(
                                cryptoBuySellShimmerLayout,
                                cryptoBuySellShimmerLayout,
                                "cryptoBuySellShimmerLayout",
                                cryptoBuySellShimmerLayout,
                            )
                            hideView(mainLayout)
                            hideView(btnContinue)
                        }
                        val errorModel = ErrorHelper.fromThrowable(state.error)
                        // An error with statusCode 0 hides the content without showing any toast.
                        if (errorModel.statusCode != 0) {
                            errorModel.errorMessage.let { showCustomToast(100, activity, it) }
                        }
                    }

                    is UIState.Loading -> {
                        // Loading starts the shimmer and hides the form and continue button until
                        // a Success or Error state replaces them.
                        activity.binding.apply {
                            cryptoBuySellShimmerLayout.startShimmer()
                            hideView(mainLayout)
                            hideView(btnContinue)
                            showView(cryptoBuySellShimmerLayout)
                        }
                    }
                }
            }

            // Withdrawal estimate
            1 -> {
                val state = value as UIState<CryptoWithdrawalEstimateResponse>
                // Estimate updates that arrive while the activity is not resumed are ignored and
                // make no change to the UI.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (state) {
                        is UIState.Success -> {
                            // A Success with null data shows the generic oops toast instead of
                            // opening the confirmation screen.
                            state.data?.let { data ->
                                activity.hideLoader()

                                // Get all stored values from the instance variables
                                val currentAssetId = activity.assetId
                                val currentCustodianAssetId = activity.custodianAssetId
                                val currentDestinationAddress = activity.destinationAddress
                                val currentCryptoCurrency = activity.cryptoSymbol

                                val currentCryptoCurrencyName = activity.cryptoName
                                val currentNetworkName = activity.networkName
                                // Price and fee are sent as plain decimal strings. For example, a
                                // value of 1.0E-5 becomes 0.000010 rather than exponent notation.
                                val currentUnitPrice =
                                    BigDecimal
                                        .valueOf(activity.withdrawalData
                                            ?.orderTypesResponse
                                            ?.unitPrice!!)
                                        .toPlainString()
                                val currentWithdrawalFee =
                                    BigDecimal
                                        .valueOf(activity.withdrawalData
                                            ?.orderTypesResponse
                                            ?.fee!!)
                                        .toPlainString()
                                // A missing orderTypesResponse and a null flag are both treated as
                                // dynamic fee disabled.
                                val isDynamicFeeEnabled = activity.withdrawalData?.orderTypesResponse?.isDynamicFeeEnabled == true
                                val currentRecipientName = activity.recipientName
                                val currentIsSelfTransfer = activity.isSelfTransfer
                                val currentTagConst = activity.tagConst
                                val currentTagValue = activity.tagValue
                                // pendingUserName and pendingUserAddress are set by action 2, and
                                // here they leave as the userAddress and receiverAddress extras.
                                val currentUserAddress = activity.pendingUserName
                                val currentReceiverAddress = activity.pendingUserAddress

                                val intent =
                                    Intent(activity, CryptoWalletConfirmationActivity::class.java).apply {
                                        // The estimate response is passed as a JSON string
                                        // serialized with Gson. The mode extra is always the empty
                                        // string.
                                        putExtra("cryptoWithdrawal", GsonInstrumentation.toJson(Gson(), data))
                                        putExtra("mode", "")
                                        putExtra("assetId", currentAssetId)
                                        putExtra("custodianAssetId", currentCustodianAssetId)
                                        putExtra("destinationAddress", currentDestinationAddress)
                                        putExtra("cryptoCurrency", currentCryptoCurrency)
                                        putExtra("cryptoCurrencyName", currentCryptoCurrencyName)
                                        putExtra("networkName", currentNetworkName)
                                        putExtra("unitPrice", currentUnitPrice)
                                        putExtra("withdrawalFee", currentWithdrawalFee)
                                        putExtra("dynamicFeeEnabled", isDynamicFeeEnabled)

                                        putExtra("recipientName", currentRecipientName)
                                        putExtra("isSelfTransfer", currentIsSelfTransfer)
                                        putExtra("tagConst", currentTagConst)
                                        putExtra("tagValue", currentTagValue)
                                        putExtra("userAddress", currentUserAddress)
                                        putExtra("receiverAddress", currentReceiverAddress)
                                    }
                                activity.startActivity(intent)
                            } ?: showCustomToast(100, activity, activity.getString(R.string.oops_message))
                        }

                        is UIState.Error -> {
                            activity.hideLoader()
                            val errorModel = ErrorHelper.fromThrowable(state.error)
                            // Cases are tried in order. statusCode 0 is checked first, so such
                            // errors show nothing even if their errorCode matches a later case.
                            when {
                                errorModel.statusCode == 0 -> {}

                                // Code 0025 is tracked with the current crypto amount: the stored
                                // cryptoAmount in rupiah mode, or the typed amount in crypto mode.
                                // It then shows the configured daily-limit popup, or the error
                                // message as a toast if no popup is configured.
                                errorModel.errorCode == "0025" -> {
                                    activity.trackInteraction(
                                        "crypto_wallet_send_interaction",
                                        null,
                                        if (activity.isRupiahInput) activity.cryptoAmount else activity.getCryptoAmountInput(),
                                        "daily_withdrawal_limit",
                                    )
                                    activity.withdrawalData?.orderTypesResponse?.dailyWithdrawalLimitExceededPopup?.let {
                                        activity.showInfoDialog(it)
                                    } ?: showCustomToast(100, activity, errorModel.errorMessage)
                                }

                                // Code 9702 uses errorMessage as the dialog body, while 9704 and
                                // 9706 use message instead.
                                errorModel.errorCode == "9702" -> {
                                    activity.showErrorDialog(
                                        activity.getString(R.string.enter_a_higher_amount),
                                        errorModel.errorMessage,
                                    )
                                }

                                errorModel.errorCode == "9704" -> {
                                    activity.showErrorDialog(
                                        activity.resources.getString(R.string.transaction_failed),
                                        errorModel.message,
                                    )
                                }

                                errorModel.errorCode == "9706" -> {
                                    activity.showErrorDialog(
                                        activity.resources.getString(R.string.recipients_name_required),
                                        errorModel.message,
                                    )
                                }

                                else -> {
                                    // Any other error code falls back to a toast of errorMessage.
                                    errorModel.errorMessage.let { showCustomToast(100, activity, it) }
                                }
                            }
                        }

                        is UIState.Loading -> {
                            activity.showLoader()
                        }
                    }
                }
            }

            // Addresses confirmed by the user
            2 -> {
                // The pair is cast unchecked to two strings. The first becomes pendingUserName and
                // the second pendingUserAddress; action 1 later forwards both.
                val observedValue = value as Pair<String, String>
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Store the observed values in instance variables
                    activity.pendingUserName = observedValue.first
                    activity.pendingUserAddress = observedValue.second

                    // Proceed with the entered amount
                    if (activity.isRupiahInput) {
                        // Unlike the continue tap, an empty or zero amount here does nothing and
                        // shows no toast. The rupiah path again passes the stored cryptoAmount
                        // rather than the rupiah figure.
                        if (!activity.binding.etAmountValue.text.isNullOrEmpty() && activity.getRupiahInputAmount() != 0L) {
                            activity.proceedWithAmount(activity.cryptoAmount)
                        }
                    } else {
                        if (!activity.binding.etAmountSellValue.text.isNullOrEmpty() && activity.getCryptoAmountInput() != 0.0) {
                            activity.proceedWithAmount(activity.getCryptoAmountInput())
                        }
                    }
                }
            }

            // User KYC details
            3 -> {
                val state = value as UIState<CryptoUserKtpDetailsResponse>
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Handle KYC details result
                    when (state) {
                        is UIState.Success -> {
                            // A Success with null data hides the loader but opens no dialog,
                            // whereas any error opens the dialog with a null address.
                            activity.hideLoader()
                            // Show TR dialog with KYC data
                            state.data?.let { kycDetails ->
                                activity.showTravelRuleDialog(kycDetails.userAddress)
                            }
                        }

                        is UIState.Error -> {
                            activity.hideLoader()
                            // Show TR dialog with empty data on any error
                            activity.showTravelRuleDialog(null)
                        }

                        is UIState.Loading -> {
                            // Show the loader overlay while fetching KYC details
                            activity.showLoader()
                        }
                    }
                }
            }

            // Rupiah amount text changed
            4 -> {
                // Actions 4 and 5 both just recompute the amount labels; they differ only in which
                // field's text stream they observe.
                activity.updateAmountLabels()
            }

            // Crypto amount text changed
            else -> {
                activity.updateAmountLabels()
            }
        }
    }
}
