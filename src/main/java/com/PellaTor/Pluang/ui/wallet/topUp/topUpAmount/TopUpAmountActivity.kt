/*
 * Screen where the user enters a top-up amount for the payment channel named in the launching
 * intent. onCreate inflates the layout, injects the factory, reads the extras, attaches app.topup
 * observers to each view-model LiveData and wires click listeners. loadData then requests input
 * details for the lowercased channel. Errors are routed by channel, and ShopeePay errors go back
 * to the caller as an activity result.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTopUpAmountBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import app.topup.TopUpAmountClickListener
import app.topup.TopUpAmountObserver
import javax.inject.Inject

class TopUpAmountActivity : BaseActivity<TopUpAmountViewModel>() {

    /**
     * Set by the component injection in onCreate, which must run before the ViewModelProvider line
     * reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var topUpAmountViewModel: TopUpAmountViewModel
    lateinit var binding: ActivityTopUpAmountBinding
    /**
     * Filled from the "Channel" extra; its exact spelling picks the branch in handleError and
     * whether the GoPay balance is shown.
     */
    var channel: String? = null
    var isGopayLinked: Boolean = false
    var minTopUpAmount: Long = 0
    var maxTopUpAmount: Long = 0
    var goPayBalance: String? = null
    var lastUpdatedTime: Long = 0

    var pendingReference: String? = null
    var pendingStatus: String? = null
    var pendingAmount: Long = 0
    var topUpAmount: Long = 0



    /**
     * Both builders write the keys onCreate reads. createIntentFromTopUp omits GoPayBalance and
     * IsGopayLinked, so onCreate leaves goPayBalance null and isGopayLinked false.
     */
    companion object {
        @JvmStatic
        fun createIntentFromTopUp(
            activity: Activity,
            channel: String?
        ): Intent {
            val intent = Intent(activity, TopUpAmountActivity::class.java)
            intent.putExtra("Channel", channel)
            return intent
        }

        @JvmStatic
        fun createIntentWithGopay(
            activity: Activity,
            channel: String?, goPayBalance: String?, isGopayLinked: Boolean
        ): Intent {
            val intent = Intent(activity, TopUpAmountActivity::class.java)
            intent.putExtra("Channel", channel)
            intent.putExtra("IsGopayLinked", isGopayLinked)
            intent.putExtra("GoPayBalance", goPayBalance)

            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)
        topUpAmountViewModel = ViewModelProvider(this, viewModelFactory).get(TopUpAmountViewModel::class.java)

        // A missing string extra makes getStringExtra return null, and the let skips it, so the
        // field keeps its default.
        intent?.let {
            it.getStringExtra("Channel")?.let { value ->
                channel = value
            }
            it.getStringExtra("GoPayBalance")?.let { value ->
                goPayBalance = value
            }
            isGopayLinked = it.getBooleanExtra("IsGopayLinked", false)
        }

        // Each LiveData gets its own observer with a distinct index from 0 to 6, and all are
        // attached before loadData starts the first request.
        topUpAmountViewModel.apply {
            errorState.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 0))
            messageData.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 1))
            topUpInputState.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 2))
            linkAjaTopUpState.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 3))
            danaTopUpState.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 4))
            bcaConfirmationState.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 5))
            bcaTopUpReviewState.observe(this@TopUpAmountActivity, TopUpAmountObserver(this@TopUpAmountActivity, 6))
        }

        initBaseViews()

        binding.headerLayout.tvSubtitle.hideView()

        // Only the GoPay channel shows a balance line; the passed balance string is formatted for
        // the locale and placed in the rupiah format.
        if (channel == "GoPay") {
            binding.tvBalanceValue.text =
                getString(R.string.rupiah_balance_format, NumberFormatHelper.formatAmountForLocale(goPayBalance))

            setVisibilityOnViews(View.VISIBLE, binding.tvBalance, binding.tvBalanceValue)
        }

        binding.btnContinue.setOnClickListener(TopUpAmountClickListener(this, 0))
        binding.headerLayout.backIcon.setOnClickListener(TopUpAmountClickListener(this, 1))

        loadData()
    }

    override fun loadData() {
        super.loadData()

        // A null channel sends no request; otherwise the channel is lowercased, so "LinkAja" is
        // sent as "linkaja".
        channel?.let {
            topUpAmountViewModel.getTopUpInputDetails(it.lowercase())
        }
    }

    /**
     * Blank text gives 0. Otherwise group separators are stripped and the rest is parsed as a
     * Long. Text that still fails, such as letters or a value past Long.MAX_VALUE, is logged and
     * also gives 0, so callers cannot tell bad input from empty input.
     */
    fun getAmount(): Long {

        try {
            if (binding.etTopUpAmount.text.toString().trim().isEmpty().not()) {
                return NumberFormatHelper.removeGroupSeparators(binding.etTopUpAmount.text.toString().trim()).toLong()
            }
        } catch (ex: NumberFormatException) {
            ErrorLogger.getInstance().logException(ex)
        }
        return 0
    }

    /**
     * Swaps the shimmer placeholder for the form and bottom bar, stopping the shimmer before
     * hiding it.
     */
    fun showMainContent() {
        binding.topUpShimmerLayout.stopShimmer()
        binding.topUpShimmerLayout.hideView()
        binding.mainLayout.showView()
        binding.bottomLayout.showView()
    }

    /**
     * For ShopeePay, the message is handed back to the caller under shopeeErrorMessage with
     * RESULT_OK, and the screen closes. DANA, LinkAja and BCA hide loading and show a toast only
     * when statusCode is non-zero, so a zero status shows nothing.
     */
    fun handleError(errorModel: ErrorModel) {

        if (channel == "ShopeePay") {
            hideLoading()
            val shopeePayError = Intent()
            shopeePayError.putExtra("shopeeErrorMessage", errorModel.message)
            setResult(Activity.RESULT_OK, shopeePayError)
            finish()
        } else if (channel == "DANA") {
            hideLoading()

            if (errorModel.statusCode != 0) {
                showCustomToast(100, this, errorModel.getErrorMessage())
            }
        } else if (channel == "LinkAja") {
            hideLoading()

            if (errorModel.statusCode != 0) {
                showCustomToast(100, this, errorModel.getErrorMessage())
            }
        } else if (channel == "BCA") {
            hideLoading()

            if (errorModel.statusCode != 0) {
                showCustomToast(100, this, errorModel.getErrorMessage())
            }
        } else {
            // A null or unlisted channel lands here and restores the main content instead of
            // just hiding loading.
            showMainContent()

            if (errorModel.statusCode != 0) {
                showCustomToast(100, this, errorModel.getErrorMessage())
            }
        }
    }


    /**
     * Loading is hidden for every result. The bottom sheet appears only for request code 501 with
     * RESULT_OK and a shopeeErrorMessage extra, which is the shape handleError produces for
     * ShopeePay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideLoading()

        val errorMessage = data?.getStringExtra("shopeeErrorMessage")

        if (requestCode == 501
            && resultCode == Activity.RESULT_OK
            && errorMessage != null
        ) {

            BaseSingleButtonBottomSheetDialog(
                this,
                getString(R.string.shopee_pay_error_1168_dialog_title),
                errorMessage,
                ""
            ).show()
        }
    }

}
