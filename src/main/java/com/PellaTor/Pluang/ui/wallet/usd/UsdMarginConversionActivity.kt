/*
 * Sets up a screen for moving a USD amount between cash and margin. It reads the transaction type,
 * available balance and source flag from the intent, then labels the header, balance row and
 * target field to match. It limits amount input and starts with the continue button disabled,
 * showing the minimum amount. Edits to the amount reach an observer through the text watcher's
 * editableValue LiveData, and the view model's conversion result goes to a second observer. Both
 * observers and both click listeners receive this activity, so its public fields must be set
 * before they fire.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType

import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdMarginBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showKeyboardDelayed
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.model.wallet.usd.WalletConversionEventType

import javax.inject.Inject

import app.usd.listeners.ConversionConfirmClickListener
import app.usd.listeners.MarginConversionObserver

class UsdMarginConversionActivity : BaseActivity<LeverageWalletViewModel>() {

    /**
     * Shown on the button through toString(), so the value 0.01 becomes "0.01" before locale
     * formatting.
     */
    val minimumAmount = 0.01
    lateinit var binding: ActivityUsdMarginBinding
    var isFromMargin: Boolean = false
    var availableBalance: Double = 0.0
    var transactionType: String = ""
    private var amountWatcher: AssetDecimalTextWatcher? = null


    var conversionEventType: WalletConversionEventType? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var leverageViewModel: LeverageWalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsdMarginBinding.inflate(layoutInflater)
        (applicationContext as MainApplication)
            .component.inject(this)

        // viewModelFactory is filled by the inject call above, so this line must come after it or
        // the lateinit access throws.
        leverageViewModel = ViewModelProvider(this, viewModelFactory)[LeverageWalletViewModel::class.java]
        setContentView(binding.root)
        showKeyboardDelayed(this, binding.etAmountValue)


        // Missing extras fall back to an empty type, a 0.0 balance and false. An empty type does
        // not match DEPOSIT, so it takes the non-deposit branch.
        intent?.let {
            transactionType = it.getStringExtra("transactionType").orEmpty()
            availableBalance= it.getDoubleExtra("availableBalance",0.0)
            isFromMargin = it.getBooleanExtra("is_from_margin",false)
        }
        binding.layoutUnitPrice.tickerText.text = getString(R.string.to_caps_colon)
        showMinimumConversion()

        // Bind header text based on transaction type and source
        val isDeposit = transactionType == LeverageTransactionType.DEPOSIT.lower
        if (isDeposit) {
            binding.headerLayout.headerText.text = if (isFromMargin) {
                getString(R.string.add_usd_margin)
            } else {
                getString(R.string.move_usd_cash)
            }
            binding.tvBalanceOne.text = getString(R.string.available_usd_cash)
            binding.layoutUnitPrice.priceValueText.text =  getString(R.string.usd_margin)

        } else {
            binding.headerLayout.headerText.text = if (isFromMargin) {
                getString(R.string.move_usd_margin)
            } else {
                getString(R.string.add_usd_cash)
            }
            binding.tvBalanceOne.text = getString(R.string.available_withdrawable_cash)
            binding.layoutUnitPrice.priceValueText.text =  getString(R.string.usd_cash)
        }
        // The balance is rounded to two decimals by formatWithPrecision, then localized and placed
        // into the USD balance format.
        binding.tvBalanceTwo.text =
            String.format( getString(R.string.usd_balance_format), NumberFormatHelper.formatAmountForLocale( NumberFormatHelper.formatWithPrecision(availableBalance,2)))

        // Each field is capped at 10 characters. The same filter array instance is shared by both
        // fields.
        val maxLengthFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.etAmountValue.inputType =
            InputType.TYPE_CLASS_NUMBER
        binding.etUnitValue.inputType =
            InputType.TYPE_CLASS_NUMBER
        binding.etAmountValue.filters = maxLengthFilters
        binding.etUnitValue.filters = maxLengthFilters
        amountWatcher = AssetDecimalTextWatcher(
            binding.etAmountValue,
            2
        )
        binding.etAmountValue.addTextChangedListener(amountWatcher)
        amountWatcher?.editableValue?.observe(this, MarginConversionObserver(this, 1))

        binding.btnContinue.setOnClickListener(ConversionConfirmClickListener(this, 0))
        binding.headerLayout.backButton.setOnClickListener(ConversionConfirmClickListener(this, 1))

        // Registered with this activity as the lifecycle owner, so results arrive only while the
        // screen is active and stop when it is destroyed.
        leverageViewModel._conversionResult.observe(this, MarginConversionObserver(this, 0))
        initViews()

    }

    /**
     * Resets the button to its blocked state, with both enabled and activated set to false. Its
     * label states the localized minimum. It runs in onCreate before any amount is entered.
     */
    fun showMinimumConversion()
    {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.isActivated = false
        binding.btnContinue.text = getString(R.string.minimum_conversion_format,
            getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale(minimumAmount.toString())))
    }

    /**
     * Parses the field text with locale rules, so it follows the same locale formatting used for
     * the displayed amounts.
     */
    fun readAmount(): Double = NumberFormatHelper.parseLocalizedDouble(binding.etAmountValue.text.toString())

    companion object
}
