/*
 * Passes an order from the order screen to this one through four extras, which createIntent writes
 * and onCreate reads back. The amend button sends a GlobalStockAmendRequest that sets only one of
 * the two prices. The screen reacts only to amendOrderState: success closes it, an error shows a
 * toast, and any other state changes nothing. Injection has to run before the ViewModel is built,
 * because the factory is a lateinit field.
 */
package com.pellator.Pluang.ui.assets.stock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Amends a pending US stock order from its order screen: the new limit price (or stop price, for a stop
 * order) goes to the server through the order's StockOrderDetailViewModel; once it is taken the screen
 * returns RESULT_OK, and the order screen reloads the order.
 */
class StockAmendOrderActivity : BaseActivity<StockOrderDetailViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: StockOrderDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(StockOrderDetailViewModel::class.java)
        setContentView(R.layout.activity_stock_amend_order)

        val transactionId = intent.getStringExtra(KEY_TRANSACTION_ID).orEmpty()
        val isStop = intent.getBooleanExtra(KEY_STOP_ORDER, false)
        findViewById<TextView>(R.id.header_tv).text =
            getString(R.string.price_amend_title, intent.getStringExtra(KEY_STOCK_SYMBOL).orEmpty())
        findViewById<TextView>(R.id.tv_limit_price_text).setText(if (isStop) R.string.stop_price else R.string.limit_price)
        val priceInput = findViewById<EditText>(R.id.et_amount_value)
        // A price of 0 or less leaves the field empty. That is the case when createIntent found no
        // display value for the amended field.
        val price = intent.getDoubleExtra(KEY_PRICE, 0.0)
        if (price > 0) {
            // BigDecimal keeps small prices out of exponent form: 1.5E-5 shows as "0.000015"
            // rather than "1.5E-5".
            priceInput.setText(BigDecimal.valueOf(price).toPlainString())
        }

        findViewById<TextView>(R.id.btn_amend_order).setOnClickListener {
            // Text that does not parse as a number, such as an empty field or "12,5", sends
            // nothing and shows no message.
            val newPrice = priceInput.text.toString().toBigDecimalOrNull() ?: return@setOnClickListener
            // A stop order gets only stopPrice set, and any other order gets only limitPrice.
            val request = if (isStop) GlobalStockAmendRequest(stopPrice = newPrice) else GlobalStockAmendRequest(limitPrice = newPrice)
            viewModel.amendOrder(transactionId, request)
        }
        viewModel.amendOrderState.observe(this) { state ->
            when (state) {
                is UIState.Success -> amended()
                is UIState.Error -> Toast.makeText(this, ErrorHelper.fromThrowable(state.error).message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }

    private fun amended() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val KEY_TRANSACTION_ID = "transactionId"
        const val KEY_STOCK_SYMBOL = "stockSymbol"
        const val KEY_STOP_ORDER = "isStopOrder"
        const val KEY_PRICE = "price"

        fun createIntent(activity: Activity, data: TransactionDetailsResponseData): Intent {
            // Only an explicit true marks a stop order; a null amendableFields or a null stopPrice
            // counts as a limit order.
            val isStop = data.amendableFields?.stopPrice == true
            return Intent(activity, StockAmendOrderActivity::class.java)
                .putExtra(KEY_TRANSACTION_ID, data.transactionId.toString())
                .putExtra(KEY_STOCK_SYMBOL, data.stockSymbol)
                .putExtra(KEY_STOP_ORDER, isStop)
                .putExtra(
                    KEY_PRICE,
                    if (isStop) data.displayValuesForAmend?.stopPrice ?: 0.0 else data.displayValuesForAmend?.limitPrice ?: 0.0
                )
        }
    }
}
