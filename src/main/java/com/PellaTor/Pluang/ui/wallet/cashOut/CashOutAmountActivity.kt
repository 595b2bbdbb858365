/*
 * Collects a cash-out amount for either a bank account or the gopay channel and hands it on to the
 * confirmation screen. onCreate injects the factory, builds the view model, reads the mode, bank
 * account and limit from the launching intent, and asks the view model for input data for the
 * chosen channel. Results arrive through CashOutAmountObserver on activityLiveData, and the
 * continue button is handled by CashOutAmountClickListener. goToConfirmation fills one shared
 * review request and starts CashOutConfirmationActivity, while two bottom-sheet dialogs send their
 * second-button clicks to CashOutDialogClickListener with a companion constant.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cashout.callbacks.CashOutAmountClickListener
import app.cashout.callbacks.CashOutAmountObserver
import app.cashout.callbacks.CashOutDialogClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCashOutAmountBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest

class CashOutAmountActivity : BaseActivity<CashOutViewModel>() {

    /**
     * Assigned by the component inject call in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cashOutViewModel: CashOutViewModel
    lateinit var binding: ActivityCashOutAmountBinding

    /**
     * Any value other than "BANK_ACCOUNT", including the empty default, takes the gopay path for
     * tracking, channel and the request's bank id.
     */
    var cashOutMode = ""
    var amount = 0.0

    var minCashOutText: String? = ""
    var adjustedAmountText: String? = ""
    var withdrawableBalance = 0.0
    var balanceAmount = 0.0
    var fee = 0.0
    var goPayLimitLeft = 0L
    var maxLimit = 0L

    private var paymentChannel: String? = null
    private var bankAccount: UserBank? = null

    /**
     * Lazy and reused, so each goToConfirmation call overwrites nominal, userBankId and
     * paymentChannel on the same instance before serializing it.
     */
    private val cashOutReviewRequest by lazy {
        CashOutReviewRequest(null, null, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashOutAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        cashOutViewModel = ViewModelProvider(this, viewModelFactory).get(CashOutViewModel::class.java)
        hideView(binding.headerLayout.tvSubtitle)
        retrieveData()
        // Registered after retrieveData has already started the fetch; LiveData delivers its
        // latest value to a newly active observer, so an earlier result still reaches it.
        cashOutViewModel.activityLiveData.observe(this, CashOutAmountObserver(this, 0))
    }

    private fun retrieveData(){
        intent?.apply {
            if (getStringExtra("CASHOUT_MODE") != null) {
                cashOutMode = getStringExtra("CASHOUT_MODE").orEmpty()
            }
            // Casting to the nullable type makes a missing extra yield null, but a value of
            // another type would still throw ClassCastException.
            bankAccount = getSerializableExtra("BANK_ACCOUNT") as UserBank?
            goPayLimitLeft = getLongExtra("go_pay_limit_left", 20000000)
        }
        if (cashOutMode == "BANK_ACCOUNT") {
            eventTracker.trackEvent("bank_cash_out_started")
        } else {
            eventTracker.trackEvent("gopay_cash_out_started")
        }
        binding.btnContinue.setOnClickListener(CashOutAmountClickListener(this, 0))
        binding.headerLayout.backIcon.setOnClickListener { onBackPressed() }

        paymentChannel = if (cashOutMode == "BANK_ACCOUNT") {
            "bank"
        } else {
            "gopay"
        }
        fetchInputScreenData()
    }

    fun fetchInputScreenData() {
        // retrieveData always sets paymentChannel before calling this, so the let body runs there;
        // it is skipped only if paymentChannel is still null.
        paymentChannel?.let {
            cashOutViewModel.getInputScreenData(paymentChannel = it)
        }
    }

    fun goToConfirmation(isAmountAdjusted: Boolean) {
        // When adjusted, the nominal is the withdrawable balance minus the fee, so a balance of
        // 100000 with a fee of 5000 sends 95000; otherwise the typed amount is sent.
        cashOutReviewRequest.nominal = if (isAmountAdjusted) withdrawableBalance - fee else amount
        cashOutReviewRequest.userBankId = if (cashOutMode == "BANK_ACCOUNT") bankAccount?.id else null
        cashOutReviewRequest.paymentChannel = paymentChannel
        startActivity(Intent(this, CashOutConfirmationActivity::class.java).apply {
            // The request travels as a JSON string under "data", and the mode and bank account are
            // re-sent so the next screen sees the same inputs.
            putExtra("data", CashOutConfirmationActivity.gson.toJson(cashOutReviewRequest))
            putExtras(Bundle().apply {
                putString("CASHOUT_MODE", cashOutMode)
                putSerializable("BANK_ACCOUNT", bankAccount)
            })
        })
    }

    fun showMinCashOutDialog() {
        val title = getString(R.string.withdrawal_adjusted_amount_lower_than_min_cash_out_title)
        // The format string takes the minimum text first and the adjusted text second; a null
        // argument is formatted as "null".
        val description = String.format(
            getString(R.string.withdrawal_adjusted_amount_lower_than_min_cash_out_desc),
            minCashOutText,
            adjustedAmountText
        )
        val firstBtn = getString(R.string.cancel_button)
        val secondBtn = getString(R.string.top_up_id_en)
        val dialog = BaseTwoButtonBottomSheetDialog(this, title, description, firstBtn, secondBtn)
        // If the dialog layout has no such view, the ?. call attaches no listener and the button
        // does nothing.
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(CashOutDialogClickListener(this, dialog, MIN_CASH_OUT_DIALOG_SECOND))
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
        // Each call builds a fresh dialog, so this check normally passes.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun showAmountAdjustedDialog() {
        val title = getString(R.string.withdrawal_amount_adjusted)
        val description = String.format(
            getString(R.string.withdrawal_amount_adjusted_desc),
            adjustedAmountText
        )
        val firstBtn = getString(R.string.cancel_button)
        val secondBtn = getString(R.string.continue_button)
        val dialog = BaseTwoButtonBottomSheetDialog(this, title, description, firstBtn, secondBtn)
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(CashOutDialogClickListener(this, dialog, AMOUNT_ADJUSTED_DIALOG_SECOND))
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object{
        // Identifies which dialog's second button was pressed
        private const val MIN_CASH_OUT_DIALOG_SECOND = 0
        private const val AMOUNT_ADJUSTED_DIALOG_SECOND = 1
    }
}
