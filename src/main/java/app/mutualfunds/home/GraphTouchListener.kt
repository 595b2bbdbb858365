/*
 * Drives touch on the funds line chart. While a finger is down or moving, the chart shows the full
 * data sets, highlights the entry under the finger and restyles the change figures against
 * baseValue. On any other action it switches back to the selection data set and rewrites the
 * balance texts from balance. Both paths first cancel the pending long-press runnable, and both
 * end by handing the current difference and all data sets to the activity's applyChangeStyle.
 */
package app.mutualfunds.home

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.LayoutFundsGraphBinding
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.math.BigDecimal

class GraphTouchListener(
    val handler: Handler,
    longPressRunnable: app.dispatch.PerformanceMarkerRunnable,
    val activity: FundsHomeActivity,
    val dataSets: ArrayList<ILineDataSet>,
    val binding: LayoutFundsGraphBinding,
    val selectionDataSet: ArrayList<ILineDataSet>,
    val balance: Double,
    val differenceModel: DifferenceModel,
    val set1: LineDataSet,
    val set2: LineDataSet,
    val baseValue: Float
) :
    View.OnTouchListener {

    /**
     * Stored as a plain Runnable; this listener only removes it from the handler queue and never
     * posts it.
     */
    val longPressRunnable: Runnable = longPressRunnable

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        event.let {
            when (it.action) {
                // Pressing or dragging highlights the entry under the finger
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    handler.removeCallbacks(longPressRunnable)
                    if(activity.lineData != null){
                        activity.lineData = null
                    }
                    // A new LineData is built from the full dataSets list on every down and move
                    // event, and it is kept on the activity as well as set on the chart.
                    activity.lineData = LineData(dataSets)
                    binding.lineChart.data = activity.lineData
                    binding.lineChart.run {
                        // The highlight uses only the touch x with y fixed at 0. The difference
                        // below uses the entry at both x and y, which can be null, and then the
                        // restyle is skipped.
                        val highlight = highlighter.getHighlight(event.x, 0f)
                        highlightValue(highlight, false)
                        // Stops a scrolling parent from taking over the gesture while the finger
                        // drags along the chart.
                        parent.requestDisallowInterceptTouchEvent(true)
                        val point = getEntryByTouchPoint(event.x, event.y)
                        val value = point?.y?.toDouble()
                        val diffModel = value?.let { p -> DifferenceModel.create(baseValue, p) }
                        diffModel?.let{
                            activity.applyChangeStyle(it, set1,  dataSets, set2,  selectionDataSet)
                        }
                    }
                }

                // Any other action restores the selection data and the balance texts
                else -> {
                    handler.removeCallbacks(longPressRunnable)
                    activity.lineData = LineData(selectionDataSet)
                    binding.lineChart.data = activity.lineData
                    val navMode = activity.isNavMode()
                    // In nav mode, balance is rounded to two places half-even, e.g. 1234.565
                    // becomes 1234.56. Otherwise toLong cuts it to a whole number before compact
                    // formatting, e.g. 1234.99 becomes 1234.
                    binding.valueText.text = if (navMode) {
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal.valueOf(balance).setScale(
                                2,
                                BigDecimal.ROUND_HALF_EVEN
                            )
                        )
                    } else {
                        NumberFormatHelper.formatCompactCurrency(balance.toLong())
                    }

                    if (navMode) {
                        // The balance line is rewritten only in nav mode, using the rupiah or the
                        // USD format as isIdrMode decides.
                        if (activity.isIdrMode()) {
                            activity.binding.balanceText.text = String.format(
                                activity.getString(R.string.rupiah_balance_format),
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(balance).setScale(
                                        2,
                                        BigDecimal.ROUND_HALF_EVEN
                                    )
                                )
                            )
                        } else {
                            activity.binding.balanceText.text = String.format(
                                activity.getString(R.string.usd_balance_format),
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(balance).setScale(
                                        2,
                                        BigDecimal.ROUND_HALF_EVEN
                                    )
                                )
                            )
                        }
                    }

                    activity.applyChangeStyle(differenceModel, set1,  dataSets, set2,  selectionDataSet)
                }
            }
        }

        // Returning false leaves the event unconsumed, so the chart's own touch handling still
        // receives it.
        return false
    }
}
