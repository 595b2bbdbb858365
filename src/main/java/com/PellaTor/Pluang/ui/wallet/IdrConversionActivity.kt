package com.pellator.Pluang.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletViewModel
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.wallet.usd.LeverageCurrencyType
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

/**
 * The review of the IDR margin conversion ("review order" on IdrMarginConversionActivity): asks the
 * backend to convert the rupiah into (deposit) or out of (withdraw) the USD margin at the conversion
 * screen's rate, and hands the quote to the margin move's confirmation in IDR at that rate, where the
 * swipe completes it. While the quote is asked a loading dialog shows; an error is shown and the user
 * is back on the conversion screen.
 */
class IdrConversionActivity : BaseActivity<LeverageWalletViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var leverageViewModel: LeverageWalletViewModel

    companion object {
        /**
         * amount is the rupiah; the balances, the margin flag and the last text travel with the
         * caller's call, the quote needs only the direction, the rupiah and the rate.
         */
        fun createIntent(
            context: Context?,
            transactionType: String,
            amount: Double,
            conversionRate: Double,
            idrBalance: Long,
            usdLeverageBalance: Double,
            isFromMargin: Boolean,
            source: String
        ): Intent = Intent(context, IdrConversionActivity::class.java)
            .putExtra("transaction_type", transactionType)
            .putExtra("amount", amount)
            .putExtra("conversion_rate", conversionRate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        leverageViewModel = ViewModelProvider(this, viewModelFactory)[LeverageWalletViewModel::class.java]
        val transactionType = intent.getStringExtra("transaction_type") ?: ""
        val amount = intent.getDoubleExtra("amount", 0.0)
        // The rate is sent in whole rupiah, as the margin transfer takes it.
        val rate = intent.getDoubleExtra("conversion_rate", 0.0).toLong()

        leverageViewModel._conversionResult.observe(this) {
            when (it) {
                is UIState.Loading -> showLoading()
                is UIState.Error -> {
                    hideLoading()
                    Toast.makeText(application, ErrorHelper.fromThrowable(it.error).message, Toast.LENGTH_SHORT).show()
                    finish()
                }
                is UIState.Success -> {
                    hideLoading()
                    startActivity(UsdMarginConfirmationActivity.createIntent(this, it.value!!, amount, transactionType,
                        LeverageCurrencyType.IDR.currentName, rate, null))
                    finish()
                }
            }
        }
        leverageViewModel.calculateMarginTransfer(
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "BUY" else "SELL",
            amount, LeverageCurrencyType.IDR.currentName, rate
        )
    }
}
