/*
 * Shows the result of a mutual fund buy or sell order. The screen is filled either straight from
 * intent extras or, when a positive payment id is passed, after the view model loads that order.
 * Fields read from the intent hold the state that bindOrderDetails and navigateBackToHome read
 * later. Both the Done button and back lead to navigateBackToHome, which either finishes the
 * screen or reopens the fund's home.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundBuySellOrderCompleteBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper

import javax.inject.Inject

import app.click.FundBuySellOrderCompleteObserver

class FundBuySellOrderCompleteActivity:BaseActivity<FundOrderDetailViewModel>() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var fundAmount: String? = null
    private var fromActivity: Boolean ? = false
    var fundCode: String? = null
    var nav: String? = null
    private var orderMode: String? = null
    var fundName: String? = null
    private var isUsdMode: Boolean? = null
    private var gopayId: Long = 0
    var assetIcon: String? = null
    lateinit var fundOrderDetailViewModel: FundOrderDetailViewModel
    lateinit var binding: ActivityFundBuySellOrderCompleteBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        fundOrderDetailViewModel = ViewModelProvider(this, viewModelFactory).get(FundOrderDetailViewModel::class.java)
        binding = ActivityFundBuySellOrderCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // bindOrderDetails reads the activity's fields, not the emitted value, so each emission
        // redraws from whatever those fields hold at that moment.
        fundOrderDetailViewModel.assetHomeConstState.observe(this) { bindOrderDetails() }
        fundOrderDetailViewModel.topUpInformationState.observe(this) { state ->
            if (state is UIState.Loading<*>) {
                showLoading()
            }
        }
        // An order paid through GoPay: its payment names the fund, whose page data then fills the screen.
        fundOrderDetailViewModel.topUpInformationState.observe(this, FundBuySellOrderCompleteObserver(this, 1))
        fundOrderDetailViewModel.assetHomeConstState.observe(this, FundBuySellOrderCompleteObserver(this, 0))
        val intent = intent
        intent?.let {
            // Missing extras fall back to false, null and 0, so an intent without gopay_id always
            // takes the extras path below.
            fromActivity = it.getBooleanExtra("from_activity", false)
            orderMode = it.getStringExtra("mode")
            isUsdMode = it.getBooleanExtra("is_usd_mode", false)
            gopayId = it.getLongExtra("gopay_id", 0)

            // Opened with a payment id: the order details are loaded first
            if (gopayId > 0) {
                // The details stay hidden while the order loads, so the user never sees empty
                // text.
                binding.clOrderDetails.hideView()
                showLoading()
                hideErrorView()
                fundOrderDetailViewModel.getData(gopayId)

            } else {
                fundAmount = it.getStringExtra("fund_amount")
                fundCode = it.getStringExtra("fund_code")
                nav = it.getStringExtra("nav")
                fundName = it.getStringExtra("fund_name")
                assetIcon = it.getStringExtra("asset_icon")
                bindOrderDetails()
            }
        }

    }
    
    fun bindOrderDetails() {
        ImageHelper.loadImage(this@FundBuySellOrderCompleteActivity, assetIcon, binding.ivLogo, R.color.graycc)
        
        // For a fund named "Alpha", this gives "1 Alpha ≈".
        val formattedFundQtyVisual = "1 $fundName" + " " + "≈"
        binding.tvOneFund.text = formattedFundQtyVisual

        // Any mode starting with "buy", in any case (such as "Buy" or "BUYING"), counts as bought.
        // A null mode or any other value counts as sold.
        val statusText = if (orderMode?.startsWith("buy", ignoreCase = true) == true) {
            getString(R.string.bought_quantity_symbol)
        } else {
            getString(R.string.sold_quantity_symbol)
        }

        // The amount is formatted for the locale, then put into the currency format, then put into
        // the bought or sold sentence together with the fund name.
        binding.tvQuantity.text = String.format(statusText, String.format(getBalanceFormat(),NumberFormatHelper.formatAmountForLocale(fundAmount)), fundName)
        binding.tvBuySellPrice.text = String.format(getBalanceFormat(),NumberFormatHelper.formatAmountForLocale(nav))

        val fundBuySellOrderCompleteClickListener = View.OnClickListener { navigateBackToHome() }
        binding.btnDone.setOnClickListener(fundBuySellOrderCompleteClickListener)
    }
    
    /** The screen has no error view of its own: a failed load leaves the order details hidden. */
    fun hideErrorView() {
    }

    /**
     * A null isUsdMode, as before the intent is read, gives the rupiah format, just as false does.
     */
    fun getBalanceFormat(): String {
        return if (isUsdMode == true) {
            getString(R.string.usd_balance_format)
        } else {
            getString(R.string.rupiah_balance_format)
        }
    }


    fun navigateBackToHome() {
        if (fromActivity == true) {
            val mode = if (isUsdMode == true) "usd" else "IDR"
            // If the fund code or name is null, the method returns without starting the home
            // screen or finishing.
            val fundFamilyCode = fundCode ?: return
            val fundFamilyName = fundName ?: return
            val intent = FundsHomeActivity.createIntent(this, fundFamilyCode, fundFamilyName, mode)
            // CLEAR_TOP removes any activities above an existing fund home screen in the task, so
            // the user lands there instead of on a new copy stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }else {
            finish()
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, and then the same home navigation as the Done
        // button.
        super.onBackPressed()
        navigateBackToHome()
    }

    companion object

}
