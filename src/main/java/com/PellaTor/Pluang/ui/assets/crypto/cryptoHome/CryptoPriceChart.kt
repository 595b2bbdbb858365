package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Context
import android.util.AttributeSet
import com.PellaTor.R
import com.github.mikephil.charting.charts.LineChart

/** The coin page's price chart: a line chart that shows an error in place of the line when its history fails to load. */
class CryptoPriceChart(context: Context, attrs: AttributeSet?) : LineChart(context, attrs) {

    fun showError() {
        setNoDataText(context.getString(R.string.oops_something_went_wrong))
        clear()
    }
}
