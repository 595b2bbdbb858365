/*
 * Inflates the real chart layout and gives it one bar data set with a loss entry and a profit
 * entry. It lays the chart out at 400 by 300 and draws it into a bitmap of the same size. It then
 * samples the pixel at each bar's middle and touches the loss bar to check what gets highlighted.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.LayoutIncomeStatementChartBinding
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The income statement's chart (its layout) drawing the app's net profit/loss bars. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomeStatementChartTest {

    @Test
    fun lossBarsTakeTheFirstColourAndProfitBarsTheSecond() {
        val context = RuntimeEnvironment.getApplication()
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_income_statement_chart, null)
        val chart = LayoutIncomeStatementChartBinding.bind(layout).chartIncomeStatement
        val netProfitLoss = ColorFormattedBarDataSet(listOf(BarEntry(0f, -50f), BarEntry(1f, 80f)), "net profit loss bar")
        netProfitLoss.colors = mutableListOf(Color.RED, Color.GREEN)
        chart.data = CombinedData().apply { setData(BarData(netProfitLoss)) }
        // Exact measure specs give the chart its size, so its value-to-pixel transform is set
        // before drawing and before the sample points are converted.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 300)
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))

        // the middle of each bar, in pixels
        val points = floatArrayOf(0f, -25f, 1f, 40f)
        // Converts the (x, y) pairs in place; -25 and 40 are half of -50 and 80, so each point
        // lies inside its bar, away from the edges.
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(points)
        assertEquals(Color.RED, bitmap.getPixel(points[0].toInt(), points[1].toInt()))
        assertEquals(Color.GREEN, bitmap.getPixel(points[2].toInt(), points[3].toInt()))

        // a touch on the loss bar highlights it
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, points[0], points[1], 0))
        val highlight: Highlight = chart.highlighted!!.first()
        // getEntryForHighlight maps the highlight back to its entry, which must be the loss at x 0
        // rather than the profit bar.
        assertEquals(-50f, chart.data!!.getEntryForHighlight(highlight).y)
    }
}
