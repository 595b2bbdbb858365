/*
 * Lets the user enter an amount to move between rupiah cash and the USD margin wallet, with the
 * direction taken from the transaction type extra. createIntent packs the type, rate, balances and
 * fee details as extras, and onCreate reads them back. onCreate then sets input limits, flags and
 * balance labels, and attaches a decimal text watcher and a ConversionValueObserver to each of the
 * two amount fields. The recalculate methods write one field's value from the other, adding or
 * removing the forex fee, and enable the continue button once the dollar amount reaches
 * minimumAmount. Continue passes the rupiah amount on to IdrConversionActivity.
 */
package com.pellator.Pluang.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityIdrMarginConversionBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletViewModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.roundToCents
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.math.ceil
import kotlin.math.floor

import app.wallet.listeners.ConversionValueObserver

@Instrumented
class IdrMarginConversionActivity : BaseActivity<LeverageWalletViewModel>() {

    /**
     * Assigned first in onCreate; every other method reads it, so none of them may run before
     * onCreate.
     */
    lateinit var binding: ActivityIdrMarginConversionBinding

    /**
     * Whole rupiah and used only for display. No method here checks entered amounts against this
     * or usdLeverageBalance.
     */
    var idrBalance: Long = 0L
    /**
     * Rupiah per one dollar: recalculateWithFee multiplies a dollar amount by it, so 10 USD at
     * 15000 gives 150000 before fees.
     */
    var conversionRate: Double = 0.0
    var usdLeverageBalance: Double = 0.0
    /**
     * Set in onCreate. The recalculate methods detach one of these and reattach it around each
     * programmatic write.
     */
    var firstValueWatcher: AssetDecimalTextWatcher? = null
    var secondValueWatcher: AssetDecimalTextWatcher? = null
    var conversionEventType: WalletConversionEventType? = null
    var isFromMargin: Boolean = false
    var forexFeesDetails: ForexFeesDetails? = null

    /**
     * Compared against the dollar amount in both recalculate methods, and shown in the disabled
     * button's text.
     */
    val minimumAmount = 0.01 // USD

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var leverageViewModel: LeverageWalletViewModel
    /**
     * Every branch compares this only with DEPOSIT.lower, so any other value, including a missing
     * extra's empty string, takes the withdraw path for limits, decimals and amounts.
     */
    var transactionType: String = ""

    companion object {
        /**
         * The keys written here must match the ones onCreate reads. Fee details travel as a JSON
         * string because the extras hold only primitives and strings here.
         */
        fun createIntent(
            context: Context?,
            transactionType: String,
            conversionRate: Double,
            idrBalance: Long,
            usdLeverageBalance: Double,
            isFromMargin: Boolean,
            details: ForexFeesDetails?
        ): Intent {
            val intent = Intent(context, IdrMarginConversionActivity::class.java)
            intent.apply {
                putExtra("transaction_type", transactionType)
                putExtra("conversion_rate", conversionRate)
                putExtra("idr_balance", idrBalance)
                putExtra("usd_leverage_balance", usdLeverageBalance)
                putExtra("is_from_margin", isFromMargin)
                // Gson writes a null details object as the JSON literal null, which parses back to
                // null in onCreate.
                putExtra("forex_fees_details", GsonInstrumentation.toJson(Gson(), details))
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdrMarginConversionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)
        // viewModelFactory is lateinit and is read here, so the inject call above must run first
        // to assign it.
        leverageViewModel = ViewModelProvider(this, viewModelFactory)[LeverageWalletViewModel::class.java]

        intent?.apply {
            transactionType = getStringExtra("transaction_type") ?: ""
            conversionRate = getDoubleExtra("conversion_rate", 0.0)
            idrBalance = getLongExtra("idr_balance", 0L)
            usdLeverageBalance = getDoubleExtra("usd_leverage_balance", 0.0)
            isFromMargin = getBooleanExtra("is_from_margin", false)
            // Missing extras fall back to zero, false or empty. Fee details are parsed only when
            // their string exists, otherwise they stay null.
            if (intent.getStringExtra("forex_fees_details") != null) {
                forexFeesDetails = GsonInstrumentation.fromJson(Gson(), intent.getStringExtra("forex_fees_details"), ForexFeesDetails::class.java)
            }
        }


        // On deposit the first field holds rupiah, capped at 10 characters, and the second holds
        // dollars, capped at 8.
        if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
            val maxDecimalDigits = 2
            val maxAmountDigits = 8
            val maxLength = maxAmountDigits + maxDecimalDigits
            val filterRp = InputFilter.LengthFilter(maxLength)
            val filterUs = InputFilter.LengthFilter(maxAmountDigits)

            binding.etFirstValue.apply {
                inputType = android.text.InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(filterRp)
            }
            binding.etSecondValue.apply {
                inputType = android.text.InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(filterUs)
            }
        } else {
            // On withdraw the first field holds dollars, capped at 8 characters, and the second
            // holds rupiah, capped at 11.
            val maxDecimalDigits = 2
            val maxAmountDigits = 8
            val maxLength = maxAmountDigits + maxDecimalDigits + 1

            val filterRp = InputFilter.LengthFilter(maxAmountDigits)
            val filterUs = InputFilter.LengthFilter(maxLength)

            binding.etFirstValue.apply {
                inputType = android.text.InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(filterRp)
            }
            binding.etSecondValue.apply {
                inputType = android.text.InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(filterUs)
            }
        }
        binding.etFirstValue.requestFocus()
        // Both fields start empty, so the button starts disabled and shows the minimum.
        disableConfirmButton()

        // Missing details count as a 0% fee and no label.
        val conversionFeePercentage = forexFeesDetails?.feePercentage ?: 0.0
        val conversionLabel = forexFeesDetails?.conversionLabelText

        // The fee label row appears only for a positive fee with a non-empty label. The info icon
        // also needs info to be set; the sheet it opens shows that info's description.
        if (conversionFeePercentage > 0 && !conversionLabel.isNullOrEmpty()) {
            if (forexFeesDetails?.info != null)
            {
                binding.icInfo.showView()
                binding.icInfo.setOnClickListener {
                    IdrMarginConversionFeesBottomSheet.newInstance(forexFeesDetails?.info?.description ?: "").show(supportFragmentManager, IdrMarginConversionFeesBottomSheet::class.java.simpleName)
                }
            }
            else binding.icInfo.hideView()

            binding.tvConversionRateTwo.text = forexFeesDetails?.conversionLabelText ?: ""

        } else {
            binding.icInfo.hideView()
            binding.tvConversionRateTwo.hideView()
        }

        // Deposit puts rupiah cash on the first row and USD margin on the second.
        if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
            binding.ivFlagOne.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_flag_active_indonesia, null)
            )
            binding.tvWalletTypeOne.text = getString(R.string.idr_cash)
            binding.tvBalanceOne.text = getString(
                R.string.balance_rupiah_format,
                NumberFormatHelper.formatAmountForLocale(idrBalance.toString())
            )
            binding.currencyTypeOne.text = getString(R.string.rupiah_sign)
            binding.tvConversionRateOne.text = formatOneDollarRate(conversionRate)

            binding.ivFlagTwo.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_us_flag, null)
            )
            binding.tvWalletTypeTwo.text =
                getString(R.string.usd_margin)
            binding.tvBalanceTwo.text = getString(
                R.string.balance_usd_format,
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.roundToTwoDecimalsBig(usdLeverageBalance, 0).toString()
                )
            )
            binding.currencyTypeTwo.text = getString(R.string.dollar_sign)
        } else if (transactionType == LeverageTransactionType.WITHDRAW.lower) {
            binding.ivFlagTwo.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_flag_active_indonesia, null)
            )
            binding.tvWalletTypeTwo.text = getString(R.string.idr_cash)
            binding.tvBalanceTwo.text = getString(
                R.string.balance_rupiah_format,
                NumberFormatHelper.formatAmountForLocale(idrBalance.toString())
            )
            binding.currencyTypeTwo.text = getString(R.string.rupiah_sign)
            binding.tvConversionRateOne.text = formatOneDollarRate(conversionRate)

            binding.ivFlagOne.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_us_flag, null)
            )
            binding.tvWalletTypeOne.text =
                getString(R.string.usd_margin)
            binding.tvBalanceOne.text = getString(
                R.string.withdrawable_cash_balance_format,
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.roundToTwoDecimalsBig(usdLeverageBalance, 0).toString()
                )
            )
            binding.currencyTypeOne.text = getString(R.string.dollar_sign)
        }

        // The rupiah field allows 0 decimals and the dollar field allows 2, whichever position
        // each one takes.
        val decimalPointOne = if (transactionType == LeverageTransactionType.DEPOSIT.lower) 0 else 2
        val decimalPointTwo = if (transactionType == LeverageTransactionType.DEPOSIT.lower) 2 else 0

        with(binding.etFirstValue) {
            requestFocus()
            showSoftKeyboard(this@IdrMarginConversionActivity, this)
            // The watcher is kept in a field so the recalculate methods can detach it before
            // writing to this field.
            firstValueWatcher = AssetDecimalTextWatcher(this, decimalPointOne).also {
                addTextChangedListener(it)
            }
            // Typing in one field always rewrites the other; the handler depends on which currency
            // the edited field holds.
            // The first field holds rupiah on deposit and dollars on withdraw
            firstValueWatcher?.editableValue?.observe(this@IdrMarginConversionActivity, ConversionValueObserver(this@IdrMarginConversionActivity, binding, 0))
        }

        with(binding.etSecondValue) {
            secondValueWatcher = AssetDecimalTextWatcher(this, decimalPointTwo).also {
                addTextChangedListener(it)
            }
            // Index 1 marks the second field, while the first uses 0.
            secondValueWatcher?.editableValue?.observe(this@IdrMarginConversionActivity, ConversionValueObserver(this@IdrMarginConversionActivity, binding, 1))
        }

        // Passes inputAmount, which is always the rupiah field, whatever the direction.
        binding.btnContinue.setOnClickListener {
            trackConversionEvent()
            startActivity(
                IdrConversionActivity.createIntent(
                    this,
                    transactionType,
                    inputAmount,
                    conversionRate,
                    idrBalance,
                    usdLeverageBalance,
                    isFromMargin,
                    ""
                )
            )
        }

        binding.header.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The button text states the minimum, built from minimumAmount as "0.01".
     */
    fun disableConfirmButton() {
        with(binding.btnContinue) {
            isEnabled = false
            isActivated = false
            text = getString(
                R.string.minimum_conversion_format, getString(
                    R.string.usd_balance_format,
                    NumberFormatHelper.formatAmountForLocale(minimumAmount.toString())
                )
            )
        }
    }

    fun enableConfirmButton() {
        with(binding.btnContinue) {
            isEnabled = true
            isActivated = true
            text = getString(R.string.review_order)
        }
    }

    /**
     * The rate is formatted as given, without rounding.
     */
    fun formatOneDollarRate(rate: Double): String {
        return getString(
            R.string.one_dollar_rupiah_conversion,
            NumberFormatHelper.formatAmountForLocale(rate.toString())
        )
    }

    /**
     * Writes the dollar field from the rupiah amount. The watcher picked here is the dollar
     * field's watcher, so editText is expected to be that field.
     */
    fun recalculateWithoutFee(editText: AppCompatEditText) {
        val textWatcher = if (transactionType == LeverageTransactionType.DEPOSIT.lower) secondValueWatcher else firstValueWatcher
        // setText notifies attached TextWatchers. Detaching this one keeps the computed value from
        // being reported as if the user typed it.
        editText.removeTextChangedListener(textWatcher)
        // Both branches combine the rupiah amount, the rate and a factor of (100 ± fee)% through
        // safeDivide. Deposit adds the fee and rounds with -1, while withdraw subtracts it and
        // rounds with 1.
        val calculatedValue = if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
            roundToCents(
                safeDivide(
                    conversionRate,
                    safeDivide((100 + (forexFeesDetails?.feePercentage ?: 0.0)) * 0.01, inputAmount)
                )
            ,-1)
        } else {

            roundToCents(
                safeDivide(
                    conversionRate,
                    safeDivide(
                        ((100 - (forexFeesDetails?.feePercentage ?: 0.0)) * 0.01),
                        inputAmount
                    )
                )
            , 1)
        }
        val formattedValue = NumberFormatHelper.formatAmountForLocale((calculatedValue).toString())
        editText.setText(formattedValue)
        // The button state follows the computed dollar value, not the typed rupiah.
        if (calculatedValue >= minimumAmount)
        {
            enableConfirmButton()
        }
        else disableConfirmButton()
        editText.addTextChangedListener(textWatcher)
    }

    fun recalculateWithFee(editText: AppCompatEditText) {
        // Writes the rupiah field from the dollar amount, so this picks the rupiah field's
        // watcher.
        val textWatcher = if (transactionType == LeverageTransactionType.DEPOSIT.lower) firstValueWatcher else secondValueWatcher
        editText.removeTextChangedListener(textWatcher)

        // Example: 10 USD at a rate of 15000 with a 1% fee gives value 150000 and fee 1500.
        val value = outputAmount * conversionRate
        // Missing fee details count as a 0% fee here, as in recalculateWithoutFee.
        val fee = (forexFeesDetails?.feePercentage ?: 0.0) / 100 * value
        // Deposit rounds the charge up (ceil(151500.0) = 151500) and withdraw rounds the payout
        // down (floor(148500.0) = 148500), keeping whole rupiah.
        val calculatedValue = if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
            ceil(value + fee)
        } else {
            floor(value - fee)
        }
        val formattedValue = NumberFormatHelper.formatAmountForLocale((calculatedValue.toInt()).toString())
        editText.setText(formattedValue)
        // Here the typed dollar amount decides the button, so 0.005 USD keeps it disabled.
        if (outputAmount >= minimumAmount)
        {
            enableConfirmButton()
        }
        else disableConfirmButton()
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * Always the rupiah field: the first on deposit and the second otherwise. Parsing goes through
     * the locale helper because fields show locale-formatted numbers.
     */
    val inputAmount: Double
        get() {
            val enteredAmount = if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
                binding.etFirstValue.text.toString()
            } else {
                binding.etSecondValue.text.toString()
            }
            return NumberFormatHelper.parseLocalizedDouble(enteredAmount)
        }

    /**
     * Always the dollar field, the counterpart of inputAmount.
     */
    val outputAmount: Double
        get() {
            val enteredAmount = if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
                binding.etSecondValue.text.toString()
            } else {
                binding.etFirstValue.text.toString()
            }
            return NumberFormatHelper.parseLocalizedDouble(enteredAmount)
        }

    /**
     * Does nothing while conversionEventType is null. Its null strings are sent as empty strings.
     */
    fun trackConversionEvent() {
        conversionEventType?.apply {
            eventHelper.trackConvertReviewClicked(
                action = action.orEmpty(), // Ensure not null
                sourceBalanceAmount = sourceBalanceAmount.orEmpty(),
                sourceBalanceType = sourceBalanceType.orEmpty(),
                endBalanceAmount = endBalanceAmount.orEmpty(),
                endBalanceType = endBalanceType.orEmpty(),
                fxRate = fxRate.orEmpty(), // Ensure not null
                success = inputSuccess,
                error = failureMessage
            )
        }
    }
}
