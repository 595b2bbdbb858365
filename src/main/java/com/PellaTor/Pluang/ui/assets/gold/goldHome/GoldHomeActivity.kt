package com.pellator.Pluang.ui.assets.gold.goldHome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGoldHomeBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import javax.inject.Inject

/**
 * The gold page: today's price per gram and its chart over the chart's range, loaded through
 * GoldHomeViewModel.
 */
class GoldHomeActivity : BaseActivity<GoldHomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GoldHomeViewModel
    lateinit var binding: ActivityGoldHomeBinding

    var goldPriceResponse: GoldPriceResponse? = null
    var lineData: LineData? = null

    companion object {
        /** The chart's default range in days (one year). */
        @JvmField
        var initialValue = 365

        fun createIntent(context: Context?): Intent = Intent(context, GoldHomeActivity::class.java)

        @JvmStatic
        fun callSuperOnBackPressed(activity: GoldHomeActivity) {
            activity.superOnBackPressed()
        }

        /** "+Rp1.000 (0,10%)": the change in rupiah and in percent, signed. */
        @JvmStatic
        fun formatPriceChange(change: Long, changePercent: Double): String {
            val sign = if (change >= 0) "+" else "-"
            return sign + "Rp" + NumberFormatHelper.formatLongForLocale(Math.abs(change)) +
                " (" + NumberFormatHelper.formatTwoDecimalsLocale(Math.abs(changePercent)) + "%)"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[GoldHomeViewModel::class.java]
        binding = ActivityGoldHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.text = getString(R.string.gold_text)
        binding.priceTicker.setCharacterLists("0123456789")
        binding.assetGraph.priceTicker.setCharacterLists("0123456789")
        binding.assetGraph.changeTicker.setCharacterLists("0123456789")
        viewModel.goldPriceLiveData.observe(this, Observer { state ->
            if (state is UIState.Success) {
                goldPriceResponse = state.data
                updateChart(initialValue)
            }
        })
        loadData()
    }

    override fun loadData() {
        viewModel.getGoldPrice(initialValue)
    }

    /** Draws the last [days] days of the loaded history and the price now, with its change since the first day drawn. */
    fun updateChart(days: Int) {
        val current = goldPriceResponse?.current ?: return
        val shown = goldPriceResponse?.history.orEmpty().takeLast(days)
        val entries = ArrayList<Entry>()
        shown.forEachIndexed { index, price -> entries.add(Entry(index.toFloat(), price.midPrice.toFloat())) }
        entries.add(Entry(shown.size.toFloat(), current.midPrice.toFloat()))
        lineData = LineData(LineDataSet(entries, "gold price"))
        binding.assetGraph.lineChart.data = lineData
        binding.assetGraph.lineChart.invalidate()
        val opening = shown.firstOrNull()?.midPrice ?: current.midPrice
        val change = current.midPrice - opening
        val percent = if (opening == 0L) 0.0 else change * 100.0 / opening
        binding.assetGraph.priceTicker.setText(NumberFormatHelper.formatLongForLocale(current.midPrice))
        binding.assetGraph.changeTicker.setText(formatPriceChange(change, percent))
        binding.priceTicker.setText(getString(R.string.per_gram_text_value, NumberFormatHelper.formatLongForLocale(current.midPrice)))
        binding.assetGraph.shimmerLayout.visibility = View.GONE
        binding.assetGraph.chartContainer.visibility = View.VISIBLE
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
