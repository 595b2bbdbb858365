/*
 * Runs the screen for choosing how much of a mutual fund to sell, priced in IDR or USD depending
 * on the fund's mode. onCreate reads the fund details from the "PARTIAL" extra, wires the amount
 * field, and shows the cut-off sheet. It then asks the view model for the account balance and
 * subscribes FundsSellObserver to the balance, review and payment-method results. Typing or a
 * percent button feeds updateUnitsText, which gates the continue button on minRedemption.
 * reviewApiCall records the request it sends, so sellReviewRequest, sellAmount and sellType
 * together hold the pending review until resetSellState clears them.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundsSellAmountBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellScreenResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import analytics.ReferralCodeProvider
import app.crypto.overview.CheckedChangeDispatcher
import dialogs.SingleButtonDialogClickListener
import app.crypto.buysell.BottomSheetDismissClickListener
import app.mutualfunds.sell.FundsSellAmountClickListener
import app.mutualfunds.sell.FundsSellAmountColorTask
import app.click.DispatchingClickListener
import app.mutualfunds.sell.FundsSellObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Every index passed to the observer and listener helpers chooses which callback they run on this
 * activity, so the numbers must stay in step with those classes.
 */
class FundsSellAmountActivity : BaseActivity<FundsSellAmountViewModel>() {
    /**
     * Assigned in onCreate before any other method touches views, because every member here reads
     * it.
     */
    lateinit var binding: ActivityFundsSellAmountBinding
    /**
     * Read from the extra; with no extra it stays 0.0, so any positive amount passes the minimum
     * check.
     */
    var minRedemption: Double = 0.0
    var currentNav: Double = 0.0
    var estimatedValue = 0.0
    var sellReviewRequest: FundSellReviewRequest? = null
    /**
     * Set from the balance result; while null, setAmountFromPercent does nothing.
     */
    var fundsAccountBalance: FundsAccountBalanceResponse? = null
    var paymentMethods: FundPaymentMethodsResponse? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var sellViewModel: FundsSellAmountViewModel
    var sameDay: String = ""
    var nextDay: String = ""
    var selectedAmount: String = ""
    var fundName: String = ""
    var fundSymbol = "DNI"
    /**
     * Nullable because the extra may carry no mode; a null mode is not IDR, so the screen then
     * shows the dollar sign.
     */
    var mode: String? = "IDR"
    var assetIcon = ""
    /** FULL or PARTIAL: the kind of sale the amount makes, sent with the review and the order. */
    var sellType = ""
    /** The amount the review is asked for, once a payment method is known. */
    var sellAmount = 0.0

    companion object {

    }

    override fun loadData() {
        super.loadData()
        initViews()
        sellViewModel.fundAccountBalance(fundSymbol)
    }

    /**
     * Resets the button to its disabled "minimum order" state, with minRedemption shown in the
     * currency the mode chooses; the minimum is passed as Double.toString, so 10000.0 reaches the
     * formatter as "10000.0".
     */
    private fun updateContinueButton() {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.isActivated = false
        binding.btnContinue.text = if (isIdrMode())
            getString(R.string.minimum_order).format(NumberFormatHelper.formatAmountForLocale(minRedemption.toString()))
        else getString(R.string.minimum_order_usd).format(
            NumberFormatHelper.formatAmountForLocale(minRedemption.toString())
        )
    }

    /**
     * Input the localized parser rejects counts as 0.0, which updateUnitsText treats the same as
     * an empty field.
     */
    fun getAmount(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.etFundSellAmount.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * The ignoreCase comparison matches "IDR", "idr" or any mix of cases.
     */
    fun isIdrMode() = mode.equals("idr", ignoreCase = true)

    /**
     * The map and the bundle both end up with fund_code set to the current fundSymbol, since the
     * placeholder in the map is overwritten at once.
     */
    fun trackFundEvent(eventName: String) {
        eventHelper.trackEventWithParamsAndBundle(
            eventName,
            hashMapOf<String, Any>("fund_code" to "CT_FUNDCODE").apply {
                this["fund_code"] = fundSymbol
            },
            Bundle().apply {
                putString("fund_code", fundSymbol)
            }
        )
    }

    fun updateUnitsText() = binding.run {
        // All three checks must pass to enable continue; for example, with minRedemption 10000.0,
        // an input of 9999.99 falls through to the disabled state.
        if (etFundSellAmount.text.toString().isNotBlank() && getAmount() != 0.0 && getAmount() >= minRedemption) {
            btnContinue.isEnabled = true
            btnContinue.isActivated = true
            btnContinue.text = root.context.getString(R.string.review_order)
            // The result is rounded half-even to two places for display, so 12.345 shows as 12.34
            // and 12.355 as 12.36.
            val estimatedUnits = safeDivide(currentNav, getAmount())
            tvEstimatedUnit.text = root.context.getString(R.string.units_text_tv)
                .format(
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(estimatedUnits).setScale(2, RoundingMode.HALF_EVEN).toString()
                    )
                )
            // Leaves the block early so the enabled state is not overwritten by the reset below.
            return@run
        }
        updateContinueButton()
        tvEstimatedUnit.text =
            root.context.getString(R.string.units_text_tv)
                .format("0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundsSellAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)

        sellViewModel = ViewModelProvider(this, viewModelFactory).get(FundsSellAmountViewModel::class.java)

        // Without the extra, every field keeps its default; with it, nullable strings fall back to
        // the defaults, but mode, currentNav and minRedemption are taken as given.
        intent?.getStringExtra("PARTIAL")?.let {
            val gson = Gson()
            val fundDetails = gson.fromJson(it, FundSellScreenResponse::class.java)
            fundSymbol = fundDetails.fundSymbol ?: fundSymbol
            currentNav = fundDetails.currentNav
            fundName = fundDetails.fundName ?: fundName
            mode = fundDetails.mode
            assetIcon = fundDetails.assetIcon ?: assetIcon
            sameDay = fundDetails.sameDay ?: sameDay
            nextDay = fundDetails.nextDay ?: nextDay
            minRedemption = fundDetails.minRedemption
        }

        // Decided after the extra is read, because mode may change there.
        if (isIdrMode()) {
            binding.tvRupiah.text = resources.getString(R.string.rupiah_sign)
        } else {
            binding.tvRupiah.text = resources.getString(R.string.dollar_sign)
        }
        binding.etFundSellAmount.requestFocus()
        binding.tvEstimatedUnit.text = getString(R.string.units_text_tv).format("0")
        binding.headerLayout.headerText.text = getString(R.string.sell_text)
        binding.tvOneUnitFund.text =
            "%s%s%s".format("1 ", fundName, " ")
        ImageHelper.loadImage(this, assetIcon, binding.icLogo, R.color.graycc)
        // The watcher is attached before the input type and the length filter are set; assigning
        // filters replaces any filters the view already had, capping raw input at 16 characters.
        AssetDecimalTextWatcher(binding.etFundSellAmount, 2).also { textWatcher ->
            binding.etFundSellAmount.addTextChangedListener(textWatcher)
            textWatcher.editableValue.observe(this, FundsSellObserver(this, 3))
        }
        binding.etFundSellAmount.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(16))
        }

        // The cut-off time sheet is shown until the user ticks "don't show again"
        if (!ReferralCodeProvider.preferences.getBoolean("mf_sell_cut_of_dialog_dont_show_checked", false)) {
            // The sheet is forced to expanded so all of its text is visible without dragging.
            BaseBottomSheetDialog(this, R.layout.bottom_dialog_for_cut_of_time).apply {
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }

                val cancel = findViewById<AppCompatImageView>(R.id.cancel_iv)
                val cutOfTime = findViewById<AppCompatTextView>(R.id.cut_of_time_tv)
                val checkBox = findViewById<CheckBox>(R.id.check_box)
                val transactionTextFirst =
                    findViewById<AppCompatTextView>(R.id.transaction_first_text_tv)
                val transactionTextSecond =
                    findViewById<AppCompatTextView>(R.id.transaction_second_text_tv)
                val understand = findViewById<AppCompatButton>(R.id.understand_button)

                cutOfTime?.text = context.getString(R.string.cut_of_time)
                // The first line is filled with nextDay and the second with sameDay, using the
                // same format string.
                transactionTextFirst?.text =
                    context.getString(R.string.mutual_funds_transactions_wib).format(nextDay)
                transactionTextSecond?.text =
                    context.getString(R.string.mutual_funds_transactions_wib).format(sameDay)

                // Tapping the checkbox is handed to CheckedChangeDispatcher with index 4; both the
                // close icon and the confirm button dismiss the sheet.
                checkBox?.setOnCheckedChangeListener(
                    CheckedChangeDispatcher(
                        this@FundsSellAmountActivity,
                        4
                    )
                )
                cancel?.setOnClickListener(BottomSheetDismissClickListener(this, 12))
                understand?.setOnClickListener(BottomSheetDismissClickListener(this, 13))

                show()
            }
        }

        initBaseViews()
        // Must run after sellViewModel is assigned, because loadData calls it; observing
        // afterwards still gets the result, as LiveData hands a new observer its latest value.
        loadData()
        sellViewModel.fundAccountBalanceState.observe(this, FundsSellObserver(this, 0))
        sellViewModel.fundSellReviewState.observe(this, FundsSellObserver(this, 1))
        sellViewModel.paymentMethodsState.observe(this, FundsSellObserver(this, 2))

        // Indices 0 to 3 serve the 25, 50, 75 and 100 percent buttons, 4 the continue button and 5
        // the back arrow.
        binding.btn25Per.setOnClickListener(FundsSellAmountClickListener(this, 0))
        binding.btn50Per.setOnClickListener(FundsSellAmountClickListener(this, 1))
        binding.btn75Per.setOnClickListener(FundsSellAmountClickListener(this, 2))
        binding.btn100Per.setOnClickListener(FundsSellAmountClickListener(this, 3))
        binding.btnContinue.setOnClickListener(FundsSellAmountClickListener(this, 4))
        binding.headerLayout.backButton.setOnClickListener(FundsSellAmountClickListener(this, 5))
        // Starts the button disabled, showing the minimum order text.
        updateContinueButton()
    }

    /**
     * Returns null without touching the field when no balance has arrived yet.
     */
    fun setAmountFromPercent(percent: Double) = fundsAccountBalance?.run {
        // The balance is scaled by the fraction and currentNav, for example 100 units at 0.5 and a
        // NAV of 1500 gives 75000.0.
        val amt = estimatedBalance * percent * currentNav

        // Amounts above this cap are ignored, leaving the field as it was.
        if (amt > "999999999999".toLong())
            return@run

        binding.etFundSellAmount.setText(
            NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(amt).setScale(2, RoundingMode.HALF_EVEN))
        )
        // Puts the cursor at the end of the newly formatted text.
        binding.etFundSellAmount.setSelection(binding.etFundSellAmount.text.toString().trim().length)
        // Called directly so the button and estimated units match the new amount.
        updateUnitsText()
    }

    /**
     * Asks for the sale's review: the amount and kind of sale chosen on continue, paid out to the
     * payment method's bank account.
     */
    fun reviewApiCall(userBankId: Long) {
        val request = FundSellReviewRequest()
        request.amount = sellAmount
        request.sellType = sellType
        request.fundCode = fundSymbol
        request.userBankId = userBankId
        // Kept on the activity so the review result can be matched with the request that produced
        // it.
        sellReviewRequest = request
        sellViewModel.fundSellReview(request)
    }

    /** Drops the review that was refused, so the next continue asks for a new one. */
    fun resetSellState() {
        sellReviewRequest = null
        sellAmount = 0.0
    }

    fun showErrorDialog(errorMessage: String, errorTitle: String) {
        // The dialog's only button is wired by id; if the layout has no ok_btn, the dialog shows
        // with no listener attached.
        val errorDialog = BaseSingleButtonBottomSheetDialog(
            this,
            errorTitle,
            errorMessage,
            this.getString(R.string.ok_text)
        )
        errorDialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(SingleButtonDialogClickListener(errorDialog, 3))
        errorDialog.show()
    }

    fun highlightError() {
        // The currency sign and the amount both turn red so the whole entry reads as invalid.
        val redColor = ContextCompat.getColor(this, R.color.redFF4)
        binding.tvRupiah.setTextColor(redColor)
        binding.etFundSellAmount.setTextColor(ContextCompat.getColor(this, R.color.redFF4))

        // The posted task holds the activity and binding until it runs three seconds later on the
        // main thread.
        Handler(Looper.getMainLooper()).postDelayed(FundsSellAmountColorTask(this, binding), 3000)
    }

    fun showSellAllDialog(message: String, title: String) {
        val errorDialog = BaseTwoButtonBottomSheetDialog(
            this,
            title,
            message,
            getString(R.string.cancel_text),
            getString(R.string.sell_all)
        )
        // The second button, labelled "sell all", is dispatched with index 9, while the first
        // button only dismisses the dialog.
        errorDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
            DispatchingClickListener(9, errorDialog, this)
        )
        errorDialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(BottomSheetDismissClickListener(errorDialog, 17))
        errorDialog.show()
    }

}
