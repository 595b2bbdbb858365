/*
 * Shows the result screen after a USD margin movement, built from a MarginCompletedResponse passed
 * as JSON in the "data" extra plus a "conversionFromIdr" flag. onCreate decodes these extras,
 * inflates the layout, then sets the status text, icon, amount line and unit-price line from the
 * response status and transaction type. Done finishes the screen, while back press also relaunches
 * HomeActivity on the wallet menu as a fresh task.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.content.Intent
import android.os.Bundle
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdMarginCompletedBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.MarginCompletedResponse
import com.google.gson.Gson
import androidx.core.content.ContextCompat

class UsdMarginCompletedActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityUsdMarginCompletedBinding
    private var marginCompletedResponse: MarginCompletedResponse? = null
    private var conversionFromIdr : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up);
        binding = ActivityUsdMarginCompletedBinding.inflate(layoutInflater)
        // Both extras are read only when "data" is present. Otherwise the response stays null and
        // the layout is shown exactly as inflated.
        if (intent != null && intent.getStringExtra("data") != null) {
            marginCompletedResponse = Gson().fromJson(intent.getStringExtra("data"), MarginCompletedResponse::class.java)
            conversionFromIdr = intent.getBooleanExtra("conversionFromIdr",false)
        }
        setContentView(binding.root)
        marginCompletedResponse?.let {
            // Status checks ignore case. SUCCESS or PENDING take the success branch, FAILED shows
            // the failure view, and any other status leaves the layout untouched.
            if (!it.status.equals("SUCCESS", true) && !it.status.equals("pending", true)) {
                if (it.status.equals("FAILED", true)) {
                    marginCompletedResponse?.let{
                        binding.tvStatus.text = getString(R.string.failed_status)
                        binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_gss_failure))
                        hideView(binding.tvQuantity)
                        hideView(binding.layoutUnitPrice)
                        showView(binding.tvSomethingWrong)
                    }
                }
            } else {
                marginCompletedResponse?.let {
                    binding.tvStatus.text = getString(R.string.success_text)
                    binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_circle))
                    binding.tvQuantity.text =
                        if(it.walletTransactionType?.equals("BUY", true)==true)
                            getString(R.string.added_amount_to_usd_margin, NumberFormatHelper.formatAmountForLocale(it.quantity.toString()))
                        else if(conversionFromIdr)
                            getString(R.string.moved_amount_to_idr_cash, NumberFormatHelper.formatAmountForLocale(it.quantity.toString()))
                        else
                            getString(R.string.moved_amount_to_usd_cash, NumberFormatHelper.formatAmountForLocale(it.quantity.toString()))
                    binding.layoutUnitPrice.apply {
                        // The one-dollar rate line uses unitPriceForDisplay and is shown only for
                        // IDR conversions. In every other case it is hidden.
                        if(conversionFromIdr)
                           text = getString(R.string.one_dollar_rupiah_conversion, NumberFormatHelper.formatAmountForLocale(it.unitPriceForDisplay.toString()))
                       else
                           hideView(this)
                    }
                }
            }
        }
        enableBackPress()
        // Done only finishes the activity, so unlike back press it does not relaunch HomeActivity.
        binding.btnDone.setOnClickListener {
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // CLEAR_TASK with NEW_TASK empties the current task, so HomeActivity opens on the wallet
        // tab as the only screen.
        startActivity(HomeActivity.createIntent(this, R.id.menu_wallet).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object

}
