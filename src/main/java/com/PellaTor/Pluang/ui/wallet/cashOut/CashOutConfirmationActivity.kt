/*
 * Shows a cash-out review screen and sends the cash-out once a PIN comes back. onCreate reads a
 * mode, a JSON-encoded request and an optional bank account from the intent, then asks the view
 * model for review details and observes the review and request live data. When the swipe
 * completes, CashOutSwipeListener opens the PIN screen with request code 2, and a returned PIN is
 * put on the request before initiateCashOut is called. In bank account mode, dismissing the
 * invoice detail opens the bank list with request code 3, and a chosen bank id triggers a fresh
 * review. Any other result puts the swipe back at its start.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import com.pellator.Pluang.ui.wallet.BankAndWalletListActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cashout.callbacks.CashOutStateObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCashOutConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.InvoiceDetailOnClick
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail
import com.google.gson.Gson

class CashOutConfirmationActivity : BaseActivity<CashOutViewModel>(), InvoiceDetailOnClick {

    /**
     * The inject call in onCreate must set this before the ViewModelProvider line reads it, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CashOutViewModel
    lateinit var binding: ActivityCashOutConfirmationBinding
    /**
     * Set from the "CASHOUT_MODE" extra, and only "BANK_ACCOUNT" counts as bank account mode in
     * isBankAccountMode.
     */
    private var mode: String? = null
    var userBank: UserBank? = null
    /**
     * The PIN and any newly selected bank id are written into this same object, which is then sent
     * again to the view model.
     */
    var cashOutReviewRequest: CashOutReviewRequest? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashOutConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CashOutViewModel::class.java)

        intent?.let { it ->
            it.getStringExtra("CASHOUT_MODE")?.let { mode = it }
            // Uses the shared companion Gson, and a malformed string makes fromJson throw.
            it.getStringExtra("data")?.let { data -> cashOutReviewRequest = gson.fromJson(data, CashOutReviewRequest::class.java) }
            it.getSerializableExtra("BANK_ACCOUNT")?.let { userBank = it as UserBank }
        }

        // When no request was passed, no review is fetched at start.
        cashOutReviewRequest?.let {
            viewModel.fetchReviewDetails(it)
        }

        binding.orderProcessing.setLoadingLogoAnimation()
        binding.lottieUpArrow.setSwipeUpArrowAnimation()
        binding.header.backIcon.setOnClickListener { finish() }
        initSwipe()
        // Both live data go to CashOutStateObserver instances that differ only in the second
        // argument: 0 for the review and 1 for the cash-out request.
        viewModel.reviewLiveData.observe(this, CashOutStateObserver(this, 0))
        viewModel.requestLiveData.observe(this, CashOutStateObserver(this, 1))
    }

    /** The swipe that asks for the PIN; set again once a review is shown. */
    fun initSwipe() {
        binding.swipeLayout.setSwipeListener(CashOutSwipeListener(binding.swipeLayout, this))
    }

    /** The swipe hint shows again when the swipe is given back. */
    private fun resetState() {
        binding.lottieUpArrow.showView()
    }

    /** The swipe hint goes once the PIN is given and the cash-out is sent. */
    private fun hideSwipeProgress() {
        binding.lottieUpArrow.hideView()
    }

    /**
     * Gives the swipe back after an unmatched result: it shows the hint, enables the swipe and
     * moves the handle back, passing false to resetPosition.
     */
    private fun resetSwipe() {
        resetState()
        binding.swipeLayout.setSwipeEnabled(true)
        binding.swipeLayout.resetPosition(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 2: PIN validation, 3: bank account selection
        if (requestCode == 2 && resultCode == 2) {
            hideSwipeProgress()
            // The swipe stays disabled while the cash-out is sent, so a second swipe cannot open
            // another PIN screen.
            binding.swipeLayout.setSwipeEnabled(false)
            if (intent?.getStringExtra("Pin") != null) {
                intent?.getStringExtra("Pin")?.let { pin ->

                    cashOutReviewRequest?.pin = pin
                    cashOutReviewRequest?.let { request -> viewModel.initiateCashOut(request) }
                }
            }
        } else if (requestCode == 3 && resultCode == 3) {
            if (intent?.getStringExtra("userBankId") != null) {
                // The id arrives as a string, so "42" becomes 42L, and if there is no request
                // nothing is set.
                cashOutReviewRequest?.userBankId = intent?.getStringExtra("userBankId")?.toLong()
                viewModel.fetchReviewDetails(cashOutReviewRequest)
            }

        } else {
            // This branch is also reached when code 2 or 3 comes back with a different result
            // code, such as a cancelled PIN screen.
            resetSwipe()
        }
    }

    override fun onInvoiceDetailSelected(invoiceDetail: InvoiceDetail?) {
    }

    override fun onInvoiceDetailDismissed() {
        // isBankAccountMode can return null, and a missing mode is treated like a non-bank mode
        // here.
        if (isBankAccountMode() == true) {
            // Request code 3 is handled in onActivityResult by refetching the review with the
            // chosen bank id.
            startActivityForResult(BankAndWalletListActivity.createIntent(this, true, null, null, null, null, true), 3)
        }
    }

    /**
     * Returns true for "BANK_ACCOUNT", false for any other mode, and null when no mode was passed.
     */
    fun isBankAccountMode(): Boolean? {
        return mode?.let {
            it == "BANK_ACCOUNT"
        }
    }

    companion object {
        val gson = Gson()

        /**
         * Called by CashOutSwipeListener with either the bank name or the gopay string as
         * cashoutMethod.
         */
        fun trackSwipe(activity: CashOutConfirmationActivity, cashoutMethod: String) {
            // the parameters are built, but only the event name is logged
            val params = HashMap<String, String>()
            val bundle = Bundle()
            params["wallet_type"] = activity.getString(R.string.idr_text)
            params["cashout_method"] = cashoutMethod
            bundle.putString("wallet_type", activity.getString(R.string.idr_text))
            bundle.putString("cashout_method", cashoutMethod)

            activity.analyticsHelper.logEvent("cashout_swiped")
        }
    }
}
