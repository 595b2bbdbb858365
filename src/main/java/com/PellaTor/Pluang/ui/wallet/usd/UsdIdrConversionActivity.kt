/*
 * Runs a two-field IDR and USD conversion screen that is set up entirely from the intent extras
 * written by createIntent. onCreate injects dependencies, builds the view model and binding, and
 * sets input limits by direction. It then wires the header and continue clicks and starts loading
 * page data. Results flow through two LiveData fields of the view model: loadData and
 * SellForexAction post Loading and run a use case, and the observers registered in onCreate react
 * to what arrives. Helper classes drive the screen through its public members: button state, cash
 * balance sum and the two-button dialog.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdIdrConversionBinding
import com.PellaTor.databinding.BottomDialogTwoButtonBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.accountBalance.accounts.CashAccount
import com.pellator.domain.model.accountBalance.accounts.UsdAccount
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import com.pellator.domain.usecases.wallet.usd.UsdBuySellActivityDataUseCase
import app.priceAlert.dialogs.DialogCallbackClickListener
import app.usd.listeners.UsdConversionObserver
import com.google.gson.Gson
import javax.inject.Inject

class UsdIdrConversionActivity : BaseActivity<UsdBuySellViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate from the injected factory and exposed through getUsdBuySellViewModel.
     * Reading it before onCreate throws.
     */
    private lateinit var usdBuySellViewModel: UsdBuySellViewModel

    lateinit var binding: ActivityUsdIdrConversionBinding

    /**
     * Only an exact, case-sensitive match with IDR_TO_USD takes the IDR-to-USD branches; null
     * falls to the other branch.
     */
    var type: String? = null
    var pageTitle: String? = null
    var cashAccount: CashAccount? = null
    var usdAccount: UsdAccount? = null

    var action: String? = null
    var yieldRate: Double = 0.0
    var forexFeeDetails: ForexFeesDetails? = null

    var lastSelectedAmount: Long? = null
    var currentPriceResponse: UsdCurrentPriceResponse? = null

    var conversionEventType: WalletConversionEventType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        usdBuySellViewModel = ViewModelProvider(this, viewModelFactory)[UsdBuySellViewModel::class.java]
        binding = ActivityUsdIdrConversionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            type = it.getStringExtra(BUNDEL_TYPE)
            pageTitle = it.getStringExtra(BUNDEL_TITLE)
            action = it.getStringExtra(BUNDLE_ACTION)
            yieldRate = it.getDoubleExtra(BUNDLE_YIELD_RATE, 0.0)
            // createIntent always writes this extra. Gson turns a null forexFee into the text
            // null, which fromJson reads back as null.
            if (intent.getStringExtra(KEY_FOREX_FEE_DETAILS) != null)
                forexFeeDetails = Gson().fromJson(
                    intent.getStringExtra(KEY_FOREX_FEE_DETAILS),
                    ForexFeesDetails::class.java
                )

        }

        // With IDR_TO_USD the first field takes up to 13 digits and the second up to 9. Every
        // other type, null included, swaps these limits.
        if (type.equals(IDR_TO_USD, ignoreCase = false)) {
            binding.apply {
                val maxLengthFilter = InputFilter.LengthFilter(9)
                etFirstValue.inputType = InputType.TYPE_CLASS_NUMBER
                etSecondValue.inputType = InputType.TYPE_CLASS_NUMBER
                etFirstValue.filters = arrayOf(InputFilter.LengthFilter(13))
                etSecondValue.filters = arrayOf(maxLengthFilter)
            }
        } else {
            binding.apply {
                val maxLengthFilter = InputFilter.LengthFilter(9)
                etFirstValue.inputType = InputType.TYPE_CLASS_NUMBER
                etSecondValue.inputType = InputType.TYPE_CLASS_NUMBER
                etFirstValue.filters = arrayOf(maxLengthFilter)
                etSecondValue.filters = arrayOf(InputFilter.LengthFilter(13))
            }
        }

        binding.header.apply {
            tvHeader.text = pageTitle
            tvSubtitle.hideView()
            // The back icon and the continue button share one listener class, distinguished by
            // index 0 or 1.
            backIcon.setOnClickListener(UsdConversionClickListener(this@UsdIdrConversionActivity, 0))
        }

        binding.btnContinue.setOnClickListener(UsdConversionClickListener(this, 1))

        // loadData posts Loading before the observers below exist. LiveData hands its latest value
        // to an observer once it becomes active, so that state is not lost.
        loadData()

        // Observer index 0 watches page data, and index 1 watches the forex price result.
        usdBuySellViewModel.activityDataResult.observe(this, UsdConversionObserver(this, 0))

        usdBuySellViewModel.forexPriceResult.observe(this, UsdConversionObserver(this, 1))
    }


    override fun loadData() {
        super.loadData()
        // Loading goes out before the use case runs, so the page-data observer shows it ahead of
        // whatever ActivityDataObserver receives.
        usdBuySellViewModel.activityDataResult.postValue(UIState.Loading())
        val params = UsdBuySellActivityDataUseCase.Params.newInstance()

        usdBuySellViewModel.activityDataUseCase.execute(ActivityDataObserver(usdBuySellViewModel), params)
    }

    fun setMinimumConversionText() {
        binding.btnContinue.apply {
            // The label is the minimum-conversion text plus a dollar sign and the formatted
            // threshold: the buy minimum for IDR_TO_USD, otherwise the sell minimum. Before any
            // price response arrives, 5 or 0.01 is formatted instead.
            text = if (type.equals(IDR_TO_USD, ignoreCase = false))
                "${getString(R.string.minimum_conversion)} $" + NumberFormatHelper.formatAmountForLocale((currentPriceResponse?.forexMinimumBuyThreshold ?: 5).toString())
            else
                "${getString(R.string.minimum_conversion)} $" + NumberFormatHelper.formatAmountForLocale((currentPriceResponse?.forexMinimumSellThreshold ?: 0.01).toString())
            // All three flags are cleared so the button neither reacts nor looks active.
            // enableContinueButton sets the same three back.
            isClickable = false
            isActivated = false
            isEnabled = false
        }
    }

    fun enableContinueButton() {
        val btnContinueText = getString(R.string.continue_button) // This gets the text from strings.xml
        binding.btnContinue.apply {
            text = btnContinueText
            isClickable = true
            isActivated = true
            isEnabled = true
        }
    }

    fun getTotalCashBalance(): Long {

        // Sums the cash, free and voucher balances; for example 1000 + 200 + 50 gives 1250.
        // Without a cash account the result is 0.
        return cashAccount?.let { account ->
            account.cashBalance + account.freeBalance + account.voucherBalance
        } ?: 0L
    }

    fun getUsdBuySellViewModel(): UsdBuySellViewModel {
        return usdBuySellViewModel
    }

    var firstValueWatcher: AssetDecimalTextWatcher? = null

    var secondValueWatcher: AssetDecimalTextWatcher? = null

    /**
     * CLEAR_TOP reuses an existing WalletCashActivity in the task and closes the activities above
     * it.
     */
    fun openWalletCash() {
        startActivity(Intent(this, WalletCashActivity::class.java).apply {
            putExtra("is_usd_mode", true)
            putExtra("to_call_api", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    fun showTwoButtonDialog(
        title: String,
        description: String,
        firstButtonText: String,
        secondButtonText: String,
        firstButtonClick: () -> Unit,
        secondButtonClick: () -> Unit
    ) {
        // The binding is inflated first because the dialog is built around it. The buttons are
        // then wired through it before show.
        val dialogBinding = BottomDialogTwoButtonBinding.inflate(LayoutInflater.from(this))
        val dialog = BaseTwoButtonBottomSheetDialog(
            this,
            title,
            description,
            firstButtonText,
            secondButtonText,
            dialogBinding
        )
        // Each button's listener receives its own callback, the dialog instance and the index 1 or
        // 2.
        dialogBinding.firstButton.setOnClickListener(DialogCallbackClickListener(firstButtonClick, dialog, 1))
        dialogBinding.secondButton.setOnClickListener(DialogCallbackClickListener(secondButtonClick, dialog, 2))
        dialog.show()
    }

    companion object {
        const val BUNDEL_TYPE = "TYPE"
        const val BUNDEL_TITLE = "TITLE"
        const val IDR_TO_USD = "IDR_TO_USD"
        private const val BUNDLE_ACTION = "ACTION"
        private const val BUNDLE_YIELD_RATE = "YIELD_RATE"
        private const val KEY_FOREX_FEE_DETAILS = "FOREX_FEE_DETAILS"


        /**
         * Writes every extra that onCreate reads: savingsInterestRate ends up in yieldRate, and
         * forexFee is stored as JSON text.
         */
        fun createIntent(
            context: Activity?,
            type: String,
            title: String,
            action: String,
            savingsInterestRate: Double,
            forexFee: ForexFeesDetails?,
        ) =
            Intent(context, UsdIdrConversionActivity::class.java).apply {
                putExtra(BUNDEL_TYPE, type)
                putExtra(BUNDEL_TITLE, title)
                putExtra(BUNDLE_ACTION, action)
                putExtra(BUNDLE_YIELD_RATE, savingsInterestRate)
                putExtra(KEY_FOREX_FEE_DETAILS, Gson().toJson(forexFee))
            }
    }
}
