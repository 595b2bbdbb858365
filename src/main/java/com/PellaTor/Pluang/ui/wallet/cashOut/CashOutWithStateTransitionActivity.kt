/*
 * Shows the status of one cash-out or BCA wallet top-up transaction, and lets the user open the
 * BCA payment confirmation screen or leave. The Intent built by createIntent supplies the ids and
 * type. readIntentExtras copies them into fields and calls fetchData, which picks the
 * WalletViewModel request to run. The observed transactionDetailState switches between shimmer and
 * content, and on success it stores the detail and fills in the status texts and buttons. The
 * confirmation buttons and navigateBack later read that stored detail, and returning from the
 * confirmation screen runs the same read-and-fetch path again.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.ActivityCashOutWithStateTransitionBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse

class CashOutWithStateTransitionActivity : BaseActivity<WalletViewModel>() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var walletViewModelNew: WalletViewModel
    lateinit var binding: ActivityCashOutWithStateTransitionBinding
    private var transactionDetail: LocalProductsTransactionDetailResponse? = null
    private var cashOutId: String? = null
    private var transactionType: String? = null
    private var vendorChannel: String? = null
    /**
     * Zero means no BCA top-up; fetchData and navigateBack treat only a non-zero id as the BCA
     * case.
     */
    private var bcaTopUpId: Long = 0
    private var isFromTopUpActivity: Boolean = false

    override fun fetchData() {
        super.fetchData()
        // The type match ignores case but the vendor match does not. Type "WALLET" with vendor
        // "bca" and id 7 loads the top-up detail, while vendor "BCA" falls through to the cash-out
        // branch.
        if ("wallet".equals(transactionType, true) && "bca".equals(vendorChannel, false) && bcaTopUpId != 0L) {
            walletViewModelNew.getBcaTopUpTransactionHistoryDetail(bcaTopUpId)
        } else if (cashOutId != null) {
            walletViewModelNew.getCashOutInformation(cashOutId!!, transactionType)
        }
    }

    private fun showContent() {
        with(binding) {
            cashOutShimmerLayout.stopShimmer()
            mainLayout.showView()
            cashOutShimmerLayout.hideView()
        }
    }

    private fun showShimmer() {
        with(binding) {
            cashOutShimmerLayout.startShimmer()
            mainLayout.hideView()
            cashOutShimmerLayout.showView()
        }
    }

    fun openPaymentConfirmation(isFromManualConfirmation: Boolean) {
        // Does nothing until a successful load has stored the transaction detail. Request code 101
        // is not inspected in onActivityResult, which reloads on any result.
        this.transactionDetail?.let {
            startActivityForResult(BcaTopUpPaymentConfirmationActivity
                .createIntent(this, it.topupId, it.amount, it.createdAt, it.paymentTtlInMilliSeconds, isFromManualConfirmation, isFromTopUpActivity),101)
        }
    }

    private fun readIntentExtras() {
        intent?.let { it ->
            cashOutId = it.getStringExtra("id")
            transactionType = it.getStringExtra("type")
            vendorChannel = it.getStringExtra("vendorChannel")
            bcaTopUpId = it.getLongExtra("bcaTopUpId", 0L)
            isFromTopUpActivity = it.getBooleanExtra("isFromTopUpActivity", false)
            it.getStringExtra("bcaTopUpStatus")
        }
        // Fetching here means the first launch and every return from another activity both reload
        // the transaction.
        fetchData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        readIntentExtras()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        walletViewModelNew = ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
        binding = ActivityCashOutWithStateTransitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        // fetchData has already run, but LiveData hands its latest value to a newly added
        // observer, so the current state still reaches this block. Errors and other states only
        // reveal the content and leave the status texts unchanged.
        walletViewModelNew.transactionDetailState.observe(this) { state ->
            when (state) {
                is UIState.Loading -> showShimmer()
                is UIState.Success -> {
                    showContent()
                    handleCashOutStateData(state.data)
                }
                else -> showContent()
            }
        }
        binding.header.backButton.setOnClickListener { navigateBack() }
        binding.btnContinue.setOnClickListener { openPaymentConfirmation(false) }
        binding.btnRequestRefund.setOnClickListener { openPaymentConfirmation(true) }
    }

    fun navigateBack() {
        // A null status counts as not unpaid, so a BCA top-up whose detail has not loaded still
        // routes to the top-up or wallet history screen. An unpaid BCA top-up, like every other
        // case, only finishes.
        if ("wallet".equals(transactionType, true) && "bca".equals(vendorChannel, false) && bcaTopUpId != 0L && !"unpaid".equals(this.transactionDetail?.transactionStatus, true)) {
            val intent  = if (isFromTopUpActivity) {
                TopUpActivity.createIntent(this)
            } else  {
                NewTransactionActivity.createIntent(this, "Wallet")
            }
            // CLEAR_TOP reuses an existing instance of the target in the task and removes the
            // activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        finish()
    }

    private fun handleCashOutStateData(localTopUpDetailResponse: LocalProductsTransactionDetailResponse?) {

        this.transactionDetail = localTopUpDetailResponse
        // A null detail or status matches none of the branches and changes no view. Matching
        // ignores case, so "paid" also shows the continue button.
        if (localTopUpDetailResponse?.transactionStatus.equals("PAID", true)) {
            binding.btnContinue.showView()
            binding.tvCashOutStatus.text = "Proses Wire"
        } else if (localTopUpDetailResponse?.transactionStatus.equals("CANCEL REQUESTED", true)) {
            binding.tvCashOutStatus.text = "CANCEL REQUESTED"
            binding.groupBcaRefundButton.showView()
            binding.btnRequestRefund.text = "Cek Status Refund"
            binding.clCustomerSupport.showView()
        } else if (localTopUpDetailResponse?.transactionStatus.equals("CANCELED", true)) {
            binding.tvCashOutStatus.text = "CANCELED"
            binding.btnRequestRefund.text = "Cek Status Refund"
            binding.groupBcaRefundButton.showView()
        }
    }

    companion object {
        /**
         * The extra keys here must stay identical to those read in readIntentExtras.
         */
        fun createIntent(
            activity: Activity?,
            id: String?,
            type: String?,
            vendorChannel: String?,
            bcaTopUpId: Long,
            bcaTopUpStatus: String?,
            isFromTopUpActivity: Boolean
        ): Intent {
            val intent = Intent(activity, CashOutWithStateTransitionActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("vendorChannel", vendorChannel)
            intent.putExtra("bcaTopUpId", bcaTopUpId)
            intent.putExtra("isFromTopUpActivity", isFromTopUpActivity)
            intent.putExtra("bcaTopUpStatus", bcaTopUpStatus)
            return intent
        }
    }
}
