/*
 * Shows the outcome of a wallet top-up after the user returns from a payment flow. onCreate reads
 * mode, paymentMethod and id from the launching intent and hides the status views behind a
 * shimmer. For GoPay, DANA or LinkAja in "bappebti" mode, or for ShopeePay with a nonzero id, it
 * asks TopUpInvoiceViewModel for the order status twice: at once, and again after three seconds.
 * Each result posted to topUpInformation replaces the shimmer with a success or failure icon and
 * text.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTopUpCompletedBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.topUp.topUpInvoice.TopUpInvoiceViewModel
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import javax.inject.Inject

class TopUpCompletedActivity : BaseActivity<TopUpInvoiceViewModel>() {
    companion object {}

    lateinit var binding: ActivityTopUpCompletedBinding
    lateinit var invoiceViewModel: TopUpInvoiceViewModel
    /**
     * Stays 0 when the intent has no "id" extra. A ShopeePay order with id 0 makes no status
     * request.
     */
    var orderId: Long = 0L
    var timer: CountDownTimer? = null
    /**
     * Both fields stay empty when their extras are missing, so none of the payment checks match.
     */
    var mode = ""
    var paymentMethod = ""

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun isGoPayPayment(): Boolean {
        // Both comparisons ignore case. The three helpers differ only in the payment method name
        // they accept.
        return mode.equals("bappebti", true) && paymentMethod?.equals("GoPay", true) == true
    }
    private fun isDanaPayment(): Boolean {
        return mode.equals("bappebti", true) && paymentMethod?.equals("DANA", true) == true
    }

    private fun isLinkAjaPayment(): Boolean {
        return mode.equals("bappebti", true) && paymentMethod?.equals("LinkAja", true) == true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // ShopeePay is matched on mode alone, unlike the three wallet helpers, which also check
        // paymentMethod.
        if (isGoPayPayment() || isLinkAjaPayment() || isDanaPayment() || mode.equals(
                "ShopeePay",
                true
            )
        ) {
            startActivity(HomeActivity.createIntent(this, R.id.menu_wallet).apply {
                // Clearing the task removes this screen and every activity under it, so the home
                // screen opens on the wallet tab as the only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        invoiceViewModel =
            ViewModelProvider(this, viewModelFactory).get(TopUpInvoiceViewModel::class.java)
        binding = ActivityTopUpCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        intent?.let { initialIntent ->
            setVisibilityOnViews(
                View.GONE,
                binding.ivStatus,
                binding.tvStatus,
                binding.btnDone
            )
            binding.shimmerLayout.showView()
                .also { binding.shimmerLayout.startShimmer() }

            initialIntent.getStringExtra("mode")?.let {
                mode = it
            }
            initialIntent.getStringExtra("paymentMethod")?.let {
                paymentMethod = it
            }
            orderId = initialIntent.getLongExtra("id", 0L)
            // For any other mode, no request is made, so the shimmer stays until the user leaves.
            if (isGoPayPayment() || isLinkAjaPayment() || isDanaPayment()) {
                beforeStatusCheck()
                showTimer()
            } else if (mode.equals("ShopeePay", true)) {
                if (orderId != 0L) {
                    beforeStatusCheck()
                    showTimer()
                }
            }
        }
        // For modes that onBackPressed does not redirect, super.onBackPressed already closes the
        // screen. The finish call runs either way.
        binding.btnDone.setOnClickListener {
            onBackPressed()
            finish()
        }

        // This observer receives the results of both requests, so the second result overwrites
        // whatever the first one showed.
        invoiceViewModel.topUpInformation.observe(this, Observer { state ->
            when (state) {
                is UIState.Loading -> Unit
                is UIState.Success -> {
                    setVisibilityOnViews(
                        View.VISIBLE,
                        binding.ivStatus,
                        binding.tvStatus,
                        binding.btnDone
                    )
                    binding.shimmerLayout.visibility = View.GONE
                    // Any other status, including null data, is shown as a failure, along with the
                    // extra tvSomethingWrong message.
                    if (state.data?.status == "SUCCESS_TOP_UP_BALANCE") {
                        binding.ivStatus.setImageResource(R.drawable.bank_account_success)
                        binding.tvStatus.text = getString(R.string.transaction_success)
                        binding.tvSomethingWrong.visibility = View.GONE
                    } else {
                        binding.ivStatus.setImageResource(R.drawable.ic_error_payment)
                        binding.tvStatus.text = getString(R.string.transaction_failed)
                        binding.tvSomethingWrong.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Error states change only the text. The icon and tvSomethingWrong keep
                    // whatever a previous result set.
                    setVisibilityOnViews(
                        View.VISIBLE,
                        binding.ivStatus,
                        binding.tvStatus,
                        binding.btnDone
                    )
                    binding.shimmerLayout.visibility = View.GONE
                    binding.tvStatus.text = getString(R.string.something_wrong)
                }
            }
        })
    }

    /** The first status request, made as the screen opens; the timer below asks once more. */
    private fun beforeStatusCheck() {
        invoiceViewModel.getData(orderId.toString())
    }

    // Re-requests the top-up status once, three seconds later.
    private fun showTimer() {
        // The timer runs for 3000 ms with 1000 ms ticks. The ticks are ignored, and onFinish fires
        // once.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                invoiceViewModel.getData(orderId.toString())
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending onFinish from requesting the status after the screen is
        // gone.
        timer?.cancel()
        timer = null
    }
}
