/*
 * Runs the screen where a user enters how much crypto to send to an external address, in either
 * rupiah or crypto units. onCreate reads the transfer details from the intent, requests screen
 * data from CryptoWalletViewModel and registers four observers and four click listeners; each is
 * told apart by an index or its own class. updateAmountLabels turns one unit into the other using
 * unitPrice and enables the continue button. validateAmount then runs a fixed chain: balance,
 * minimum and daily-limit checks, then a travel-rule check that may fetch KTP details, and finally
 * proceedWithAmount, which tracks the event and requests a withdrawal estimate.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.callbacks.WithdrawalAmountClickListener
import app.callbacks.WithdrawalStateObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoWithdrawalAmountBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalDataResponse
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation
import java.math.BigDecimal
import java.util.HashMap
import javax.inject.Inject

class CryptoWithdrawalAmountActivity : BaseActivity<CryptoWalletViewModel>() {

    /**
     * Must be injected in onCreate before the ViewModelProvider reads it, since a lateinit read
     * before assignment throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cryptoWalletViewModel: CryptoWalletViewModel
    lateinit var binding: ActivityCryptoWithdrawalAmountBinding

    /**
     * Holds the loaded order types and balance; validation, the travel-rule check and the estimate
     * request all read it, and getCryptoBalance falls back to 0.0 while it is null.
     */
    var withdrawalData: CryptoWithdrawalDataResponse? = null
    /**
     * Selects which field is the source amount: true reads etAmountValue as whole rupiah, false
     * reads etAmountSellValue as crypto.
     */
    var isRupiahInput = false
    var unitPrice = 0.0
    /**
     * Number of decimal places used when rounding and formatting crypto amounts for display,
     * validation and the estimate request.
     */
    var decimalScale = 0
    var cryptoAmount = 0.0
    var rupiahAmount = 0.0
    var destinationAddress: String? = null
    var custodianAssetId: String? = null
    var networkName: String? = null
    var assetId: Long = 0L
    var isSelfTransfer = false
    var recipientName: String? = null
    var tagConst: String? = null
    var tagValue: String? = null
    var pendingUserName: String? = null
    var pendingUserAddress: String? = null
    /**
     * The default is overwritten in onCreate by the "cryptoCurrency" extra, so it can become null.
     */
    var cryptoSymbol: String? = "BTC"
    var cryptoName: String? = ""
    var cryptoAmountText: String = "0"
    var rupiahAmountText: String = "0"

    /**
     * Requests data only when symbol, custodian asset id and address are all present; tagValue is
     * allowed to be null.
     */
    fun loadScreenData() {
        binding.tvHeading.text = String.format(getString(R.string.send_crypto), cryptoSymbol)

        if (cryptoSymbol != null && custodianAssetId != null && destinationAddress != null) {
            cryptoWalletViewModel.getWithdrawalAmountScreenData(
                cryptoSymbol!!, custodianAssetId!!, destinationAddress!!, isSelfTransfer, tagValue
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoWalletViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CryptoWalletViewModel::class.java)
        binding = ActivityCryptoWithdrawalAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras are read before loadScreenData, which needs the symbol, custodian asset id and
        // address.
        intent?.let {
            cryptoSymbol = it.getStringExtra("cryptoCurrency")
            cryptoName = it.getStringExtra("cryptoCurrencyName")
            destinationAddress = it.getStringExtra("destinationAddress")
            custodianAssetId = it.getStringExtra("custodianAssetId")
            networkName = it.getStringExtra("networkName")
            assetId = it.getLongExtra("assetId", 0L)
            isSelfTransfer = it.getBooleanExtra("isSelfTransfer", false)
            recipientName = it.getStringExtra("recipientName")
            tagConst = it.getStringExtra("tagConst")

            val extractedTagValue = it.getStringExtra("tagValue")
            // An empty tag extra leaves tagValue null, so the view model receives null rather than
            // an empty string.
            if (!extractedTagValue.isNullOrEmpty()) {
                tagValue = it.getStringExtra("tagValue")
            }
        }

        binding.tvCryptoSymbol.text = " $cryptoSymbol"
        binding.etAmountSellValue.showView()
        binding.etAmountSellValue.requestFocus()

        loadScreenData()
        onClickListeners()

        // Observers
        cryptoWalletViewModel.withdrawalDataState.observe(this, WithdrawalStateObserver(this, 0))
        cryptoWalletViewModel.withdrawalEstimateState.observe(this, WithdrawalStateObserver(this, 1))
        cryptoWalletViewModel.assetsPair.observe(this, WithdrawalStateObserver(this, 2))
        cryptoWalletViewModel.userKtpDetailsState.observe(this, WithdrawalStateObserver(this, 3))

    }

    /** Continue, back, the rupiah/crypto switch and the max amount. */
    fun onClickListeners() {
        val screenBinding = binding
        screenBinding.btnContinue.setOnClickListener(WithdrawalAmountClickListener(this, 0))
        screenBinding.headerLayout.backIv.setOnClickListener(WithdrawalAmountClickListener(this, 1))
        screenBinding.ivSwitch.setOnClickListener(WithdrawalAmountClickListener(this, 2))
        screenBinding.tvMax.setOnClickListener(WithdrawalMaxClickListener(this, screenBinding))
    }

    /** Long non-zero amounts are shown smaller, in the field and in its unit label. */
    fun setAmountTextSize(et: AppCompatEditText, tv: AppCompatTextView, text: String?) {
        // A null or empty value keeps 32sp; only text longer than 6 characters that also parses to
        // non-zero shrinks to 24sp, so "0.000000" stays large.
        when {
            text.isNullOrEmpty() -> {
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            }
            text.length > 6 && NumberFormatHelper.parseLocalizedDouble(text) != 0.0 -> {
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            }
            else -> {
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            }
        }
    }

    internal fun disableContinueButton() {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.isActivated = false
    }

    internal fun enableContinueButton() {
        binding.btnContinue.isEnabled = true
        binding.btnContinue.isActivated = true
    }

    fun updateAmountLabels() {
        with(binding) {
            // Only the non-source side is recalculated; the field the user is typing in is left
            // untouched.
            if (isRupiahInput) {
                // Blank input or an unparsable value, which getRupiahInputAmount turns into 0,
                // disables continue and shows a zero crypto estimate.
                if (etAmountValue.text.toString().trim().isEmpty() || getRupiahInputAmount() == 0L) {
                    disableContinueButton()
                    cryptoAmountText = "0"
                    tvMarketEstimatedValue.text = String.format(
                        "%s %s",
                        NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(0.0, 0)),
                        cryptoSymbol
                    )
                } else {
                    enableContinueButton()
                    // With no price yet the button is enabled, but the estimate text keeps its
                    // previous value.
                    if (unitPrice != 0.0) {
                        cryptoAmount = safeDivide(unitPrice, getRupiahInputAmount().toDouble())
                        // Rounding up means the estimate never shows fewer crypto units than
                        // safeDivide produced, at decimalScale places.
                        cryptoAmountText = NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithRounding(cryptoAmount, decimalScale, BigDecimal.ROUND_UP))
                        tvMarketEstimatedValue.text = String.format("%s %s", cryptoAmountText, cryptoSymbol)
                    }
                }
            } else {
                if (etAmountSellValue.text.toString().isNotEmpty() && getCryptoAmountInput() != 0.0) {
                    enableContinueButton()
                    // BigDecimal multiplication avoids double product error; for example 0.5 times
                    // 1000000.7 gives 500000.35, which is shown grouped as 500000 after toLong
                    // truncation.
                    val calcRp = BigDecimal.valueOf(getCryptoAmountInput()).multiply(BigDecimal.valueOf(unitPrice)).toDouble()
                    rupiahAmountText = NumberFormatHelper.formatGroupedText(calcRp.toLong().toString())
                    // checkTravelRule reads this value in crypto mode, so it must be set here
                    // before validation runs.
                    rupiahAmount = calcRp
                    tvMarketEstimatedValue.text = String.format(getString(R.string.rupiah_balance_format), rupiahAmountText)
                } else {
                    rupiahAmountText = "0"
                    disableContinueButton()
                    tvMarketEstimatedValue.text = String.format(getString(R.string.rupiah_balance_format), rupiahAmountText)
                }
            }
        }
    }

    fun getCryptoAmountInput(): Double {
        val input = binding.etAmountSellValue.text.toString()
        // Input that cannot be parsed counts as 0.0, which updateAmountLabels treats like an empty
        // field.
        return try {
            NumberFormatHelper.parseLocalizedDouble(input)
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    fun getRupiahInputAmount(): Long {
        val input = binding.etAmountValue.text.toString()
        return try {
            // Trims whitespace and control characters, strips group separators, then parses a
            // whole rupiah value; any failure yields 0.
            NumberFormatHelper.removeGroupSeparators(input.trim { it <= ' ' }).toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    fun getCryptoBalance(): Double {
        return withdrawalData?.cryptoAccountBalanceResponse?.balance ?: 0.0
    }

    fun validateAmount(amount: Double) {
        // Without order data nothing is validated and no dialog is shown.
        val orderTypesResponse = withdrawalData?.orderTypesResponse ?: return
        val withdrawalLimitExceededPopup = orderTypesResponse.dailyWithdrawalLimitExceededPopup

        // Minimum allowed amount, from safeDivide of unit price and minimum withdrawal amount,
        // fixed to decimalScale places.
        val minimumAmount = NumberFormatHelper.formatWithPrecision(
            safeDivide(orderTypesResponse.unitPrice, orderTypesResponse.minimumWithdrawalAmount),
            decimalScale
        ).toDouble()

        // Tax is a percentage of the amount rounded down; for example 0.1 percent of 2 at 4 places
        // gives 0.002.
        val taxFee = NumberFormatHelper.formatWithRounding(
            orderTypesResponse.taxationFeePercentage / 100 * amount,
            decimalScale, BigDecimal.ROUND_DOWN
        ).toDouble()

        val buffer = orderTypesResponse.fee + taxFee
        // The effective minimum is the larger of fee plus tax and the configured minimum; with fee
        // 0.0005 and tax 0.002 the buffer is 0.0025, which beats a 0.001 minimum.
        val finalMinimum = if (buffer > minimumAmount) buffer else minimumAmount

        val availableBalance = getCryptoBalance()

        // The balance check runs first, so an overdraft shows its popup before any minimum
        // message.
        if (amount > availableBalance) {
            val insufficientBalancePopup = orderTypesResponse.insufficientBalancePopup
            if (insufficientBalancePopup != null) {
                showInfoDialog(insufficientBalancePopup)
            } else {
                checkTravelRule(amount)
            }
            return
        }

        // An amount equal to the minimum is rejected too, so the amount must be strictly above it.
        if (amount <= NumberFormatHelper.formatWithPrecision(finalMinimum, decimalScale).toDouble()) {
            val title = getString(R.string.enter_a_higher_amount)
            val minimumAmountValue = BigDecimal.valueOf(
                NumberFormatHelper.formatWithPrecision(finalMinimum, decimalScale).toDouble()
            ).toPlainString()
            val descriptionFormat = String.format(
                getString(R.string.invalid_amount_popup_desc),
                NumberFormatHelper.formatAmountForLocale(minimumAmountValue),
                cryptoSymbol
            )
            showErrorDialog(title, descriptionFormat)
            return
        }

        if (orderTypesResponse.isDailyWithdrawalLimitUnlimited) {
            checkTravelRule(amount)
        } else {
            val totalAmount = amount - orderTypesResponse.fee - taxFee
            // The daily limit is compared against the amount minus fee and tax, not the gross
            // amount.
            if (totalAmount <= orderTypesResponse.remainingWithdrawalQuantity) {
                checkTravelRule(amount)
            } else {
                // If no limit popup is configured the flow carries on to the travel-rule check.
                withdrawalLimitExceededPopup?.let { showInfoDialog(it) } ?: checkTravelRule(amount)
            }
        }
    }

    fun checkTravelRule(amount: Double) {
        // Requires order data to be loaded. The threshold is compared against a rupiah value: the
        // typed rupiah amount, or the rupiahAmount computed in crypto mode.
        val threshold = withdrawalData?.orderTypesResponse?.travelRuleThreshold!!
        val needsKtp = if (isRupiahInput) getRupiahInputAmount() > threshold else rupiahAmount > threshold

        if (needsKtp) {
            ensureKtpDetails(amount)
        } else {
            // Below the threshold any earlier KTP name and address are cleared so they are not
            // carried into this request.
            pendingUserName = null
            pendingUserAddress = null
            proceedWithAmount(amount)
        }
    }

    fun ensureKtpDetails(amount: Double) {
        val senderHomeAddress = withdrawalData?.orderTypesResponse?.senderHomeAddress
        // A stored sender home address is enough to proceed; otherwise the KTP request result
        // arrives through the observer registered with index 3.
        if (!senderHomeAddress.isNullOrEmpty()) {
            pendingUserName = null
            pendingUserAddress = null
            proceedWithAmount(amount)
        } else {
            cryptoWalletViewModel.getUserKtpDetails()
        }
    }

    /**
     * The estimate result is delivered on withdrawalEstimateState to the observer registered with
     * index 1.
     */
    fun proceedWithAmount(amount: Double) {
        trackInteraction("crypto_wallet_send_interaction", "amount_confirmed", amount, null)
        if (destinationAddress != null && custodianAssetId != null && cryptoSymbol != null) {
            cryptoWalletViewModel.getWithdrawalEstimateData(
                cryptoSymbol!!,
                NumberFormatHelper.formatWithPrecision(amount, decimalScale),
                destinationAddress!!,
                custodianAssetId!!,
                BigDecimal.valueOf(withdrawalData?.orderTypesResponse?.unitPrice!!).toPlainString(),
                BigDecimal.valueOf(withdrawalData?.orderTypesResponse?.fee!!).toPlainString(),
                isSelfTransfer,
                tagValue
            )
        }
    }

    /**
     * Builds the same keys into a map and a Bundle; null optional values are skipped, except
     * "action", which the bundle always receives.
     */
    fun trackInteraction(eventName: String, action: String?, amount: Double, failure: String?) {
        val params = HashMap<String, Any>()
        val bundle = Bundle()

        action?.let {
            params["action"] = it
        }
        bundle.putString("action", action)
        cryptoName?.let {
            params["product_name"] = it
            bundle.putString("product_name", it)
        }
        cryptoSymbol?.let {
            params["product_symbol"] = it
            bundle.putString("product_symbol", it)
        }
        networkName?.let {
            params["wallet_network"] = it
            bundle.putString("wallet_network", it)
        }
        destinationAddress?.let {
            params["wallet_address"] = it
            bundle.putString("wallet_address", it)
        }
        failure?.let {
            params["failure"] = it
            bundle.putString("failure", it)
        }
        // A zero amount is omitted, so events fired before an amount exists carry no
        // amount_entered.
        if (amount != 0.0) {
            val amt = BigDecimal.valueOf(amount).toPlainString()
            params["amount_entered"] = amt
            bundle.putString("amount_entered", BigDecimal.valueOf(amount).toPlainString())
        }

        eventTracker.trackEventWithParamsAndBundle(eventName, params, bundle)
    }

    /**
     * Passes the user's address and the self-transfer flag to the travel-rule dialog as arguments.
     */
    fun showTravelRuleDialog(userAddress: String?) {
        isSelfTransfer.let { self ->
            val dialogFragment = CryptoTravelRuleDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("userAddress", userAddress)
                    putBoolean("isSelfTransfer", self)
                }
            }
            showDialogSafely(dialogFragment, supportFragmentManager, "TravelRuleDialog")
        }
    }

    fun showErrorDialog(title: String?, message: String?) {
        // No dialog is built while the activity is finishing, and a null message shows nothing at
        // all.
        if (!isFinishing) {
            if (message != null) {
                BaseSingleButtonBottomSheetDialog(this, title, message, "").show()
            }
        }
    }

    fun showInfoDialog(information: RdnAccountBalanceInformation?) {
        if (!isFinishing) {
            BaseSingleButtonBottomSheetDialog(
                this,
                information?.title,
                information?.description,
                ""
            ).show()
        }
    }

    companion object {
        /**
         * Uses a longer cut-off than the instance method: "1234567" (7 characters) stays at 32sp
         * here but shrinks to 24sp there.
         */
        fun setAmountTextSize(editText: AppCompatEditText, textView: AppCompatTextView, value: String?) {
            if (!value.isNullOrEmpty() && value.length > 7 && NumberFormatHelper.parseLocalizedDouble(value) != 0.0) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
            } else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
            }
        }
    }
}
