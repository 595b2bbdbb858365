package com.pellator.Pluang.ui.wallet.cashOut

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCashOutAmountBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest

class CashOutAmountActivity : BaseActivity<CashOutViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cashOutViewModel: CashOutViewModel
    private lateinit var binding: ActivityCashOutAmountBinding

    private var cashOutMode = ""
    private var amount = 0.0

    private var minCashOutText: String = ""
    private var adjustedAmountText: String = ""
    private var balance = 0.0
    private var balanceAmount = 0.0
    private var fee = 0.0
    private var goPayLimitLeft = 0L
    private var maxLimit = 0L

    private var paymentChannel: String? = null
    private var bankAccount: UserBank? = null

    /**
     * One request object is reused and its fields are overwritten on every call; the intent
     * carries a JSON string made at launch time, so later changes don't reach an activity already
     * started.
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
        // retrieveData runs only after the binding and view model exist, because it sets click
        // listeners on the binding and starts the fetch through cashOutViewModel.
        retrieveData()
        cashOutViewModel.commonViewState.observe(this) { state ->
            when (state) {
                is ErrorFetchingDataPostLogin -> setupFetchingDataError(state)
                Loading -> {
                    binding.mainLayout.visibility = View.GONE
                    binding.cashOutShimmerLayout.startShimmer()
                    binding.cashOutShimmerLayout.visibility = View.VISIBLE
                }
                is SuccessCashOutInputDetails -> {
                    fee = state.model.fee
                    // balance and balanceAmount both start from the same server balance.
                    balance = state.model.balance.toDouble()
                    balanceAmount = state.model.balance.toDouble()
                    maxLimit = state.model.transferLimit

                    binding.tvCurrency.text = getString(R.string.rupiah_symbol)
                    // The balance is truncated to whole units for display.
                    binding.tvBalanceValue.text = "${formatToCurrency(balance.toLong())}"
                    binding.mainLayout.visibility = View.VISIBLE
                    binding.cashOutShimmerLayout.visibility = View.GONE
                }
                else -> setupFetchingDataError(SomethingWentWrongError())
            }
        }
    }

    private fun retrieveData(){
        intent?.apply {
            // cashOutMode is overwritten only when the extra is present, so it otherwise stays the
            // empty string.
            if (getStringExtra("CASHOUT_MODE") != null) {
                cashOutMode = getStringExtra("CASHOUT_MODE").orEmpty()
            }
            // The nullable cast yields null when the extra is absent instead of throwing.
            bankAccount = getSerializableExtra("BANK_ACCOUNT") as UserBank?
            goPayLimitLeft = getLongExtra("go_pay_limit_left", 20000000)
        }
        // Any mode other than "BANK_ACCOUNT", including the empty default, is treated as GoPay
        // here and for the payment channel.
        if (cashOutMode == "BANK_ACCOUNT") {
            eventTracker.trackEvent("bank_cash_out_started")
        } else {
            eventTracker.trackEvent("gopay_cash_out_started")
        }
        binding.btnContinue.setOnClickListener { goToConfirmation(false) }
        binding.headerLayout.backIcon.setOnClickListener { onBackPressed() }

        paymentChannel = if (cashOutMode == "BANK_ACCOUNT") {
            "bank"
        } else {
            "gopay"
        }
        fetchInputScreenData()
    }

    override fun fetchInputScreenData() {
        super.fetchInputScreenData()
        paymentChannel?.let {
            cashOutViewModel.getInputScreenData(paymentChannel = it)
        }
    }

    fun goToConfirmation(isAmountAdjusted: Boolean) {
        // An adjusted amount is the balance minus the fee, e.g. balance 100000 and fee 2500 give
        // nominal 97500.
        cashOutReviewRequest.nominal = if (isAmountAdjusted) balance - fee else amount
        // The bank id is sent only in bank mode; GoPay requests carry a null bank id even if an
        // account was passed in.
        cashOutReviewRequest.userBankId = if (cashOutMode == "BANK_ACCOUNT") bankAccount?.id else null
        cashOutReviewRequest.paymentChannel = paymentChannel
        startActivity(Intent(this, CashOutConfirmationActivity::class.java).apply {
            putExtra("data", CashOutConfirmationActivity.gson.toJson(cashOutReviewRequest))
            // Mode and account are forwarded so the confirmation screen sees the same choice.
            putExtras(Bundle().apply {
                putString("CASHOUT_MODE", cashOutMode)
                putSerializable("BANK_ACCOUNT", bankAccount)
            })
        })
    }

    fun showMinCashOutDialog() {
        val title = getString(R.string.withdrawal_adjusted_amount_lower_than_min_cash_out_title)
        val description = String.format(
            getString(R.string.withdrawal_adjusted_amount_lower_than_min_cash_out_desc),
            minCashOutText,
            adjustedAmountText
        )
        val firstBtn = getString(R.string.cancel_button)
        val secondBtn = getString(R.string.top_up_id_en)
        val dialog = BaseTwoButtonBottomSheetDialog(this, title, description, firstBtn, secondBtn)
        // If the dialog has no view with this id, no listener is attached.
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(CashOutDialogClickListener(dialog, MIN_CASH_OUT_DIALOG_SECOND))
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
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
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(CashOutDialogClickListener(dialog, AMOUNT_ADJUSTED_DIALOG_SECOND))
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

    inner class CashOutDialogClickListener(
        private val dialog: BaseTwoButtonBottomSheetDialog,
        private val dialogSecondBtn: Int
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            // Any other code value makes the click do nothing.
            when (dialogSecondBtn) {
                AMOUNT_ADJUSTED_DIALOG_SECOND -> {
                    dialog.dismiss()
                    goToConfirmation(true)
                }
                MIN_CASH_OUT_DIALOG_SECOND -> {
                    dialog.dismiss()
                    showDialogs(getString(R.string.top_up_uid_en), getString(R.string.top_up_url_en))
                }
            }
        }
    }

    private fun setupFetchingDataError(error: BaseError) {
        binding.root.showErrorSnackbar(
            convertErrorToString(error.errorBody),
            getString(R.string.retry_btn_name), View.OnClickListener {
                // Retry repeats the fetch with the current payment channel.
                fetchInputScreenData()
            })
    }

}
