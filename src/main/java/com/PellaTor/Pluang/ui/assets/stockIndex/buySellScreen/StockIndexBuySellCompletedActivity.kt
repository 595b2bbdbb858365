/*
 * Shows the confirmation screen after a stock index trade, built entirely from extras that the
 * companion's factory methods put into the Intent. createBuyIntent and createSellIntent differ
 * only in the mode extra, and both serialize the trade response to JSON with Gson. onCreate parses
 * the JSON back, formats the unit count, the total and the unit price, and fills the views. The
 * precision extra sets how many decimals the unit count shows, and the currency extra chooses a
 * rupiah or a dollar total.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.PellaTor.R
import com.PellaTor.databinding.ActivityStockIndexCompletedBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse
import com.google.gson.Gson
import java.math.BigDecimal

/**
 * The end of a stock index buy or sell: the units traded, the unit price and the total paid or received
 * (in rupiah when the trade was paid in IDR). "Done" goes back.
 */
class StockIndexBuySellCompletedActivity : BaseAppCompatActivity() {

    lateinit var binding: ActivityStockIndexCompletedBinding
    var response: StockIndexBuySellResponse? = null

    companion object {
        fun createBuyIntent(
            activity: Activity, currency: String, data: StockIndexBuySellResponse, globalIndexSymbol: String?,
            globalIndexName: String?, icon: String?, precision: Int
        ): Intent = intent(activity, "buy", currency, data, globalIndexSymbol, globalIndexName, icon, precision)

        fun createSellIntent(
            activity: Activity, currency: String, data: StockIndexBuySellResponse, globalIndexSymbol: String?,
            globalIndexName: String?, icon: String?, precision: Int
        ): Intent = intent(activity, "sell", currency, data, globalIndexSymbol, globalIndexName, icon, precision)

        private fun intent(
            activity: Activity, mode: String, currency: String, data: StockIndexBuySellResponse,
            globalIndexSymbol: String?, globalIndexName: String?, icon: String?, precision: Int
        ): Intent = Intent(activity, StockIndexBuySellCompletedActivity::class.java)
            .putExtra("mode", mode)
            .putExtra("currency", currency)
            .putExtra("data", Gson().toJson(data))
            .putExtra("globalIndexSymbol", globalIndexSymbol)
            .putExtra("globalIndexName", globalIndexName)
            .putExtra("icon", icon)
            .putExtra("precision", precision)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockIndexCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The response is rebuilt from the JSON string written by intent(), so its class must stay
        // serializable by Gson in both directions.
        val data = Gson().fromJson(intent.getStringExtra("data"), StockIndexBuySellResponse::class.java)
        response = data
        val name = intent.getStringExtra("globalIndexName")
        // precision defaults to 0 when absent. For example, a quantity of 1.5 with precision 4 is
        // formatted to four decimals and then localized.
        val units = NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatWithPrecision(data.quantity, intent.getIntExtra("precision", 0))
        )
        // The currency check ignores case, so "IDR" also picks totalPriceIdr in rupiah. Any other
        // value, including null, shows totalPrice in dollars.
        val total = if (intent.getStringExtra("currency").equals("idr", true))
            getString(R.string.rupiah_balance_format).format(NumberFormatHelper.formatGroupedText(data.totalPriceIdr.toString()))
        else
            getString(R.string.usd_balance_format).format(NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(data.totalPrice)))

        binding.tvLabel1.text = getString(R.string.transaction_success)
        // The result reads "<units> <name> · <total>", with an empty name when none was passed.
        binding.tvLabel2.text = "%s %s · %s".format(getString(R.string.unit_format, units), name ?: "", total)
        binding.layoutUnitPrice.tickerText.text = intent.getStringExtra("globalIndexSymbol")
        binding.layoutUnitPrice.priceValueText.text = getString(R.string.usd_balance_format)
            .format(NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(data.unitPrice)))
        ImageHelper.loadImage(this, intent.getStringExtra("icon"), binding.ivIcon, R.drawable.circle_gray)
        binding.btnDone.setOnClickListener { onBackPressed() }
    }
}
