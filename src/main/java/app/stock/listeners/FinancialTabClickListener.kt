/*
 * Switches the financial report between annual and quarterly periods. Mode 0 gives `titleThree`
 * the primary colour and `titleTwo` the normal text colour, and picks "ANNUAL". Any other mode
 * reverses the colours and picks "QUARTER". The chosen value is then stored on the fragment as
 * `timeframe`, the data is refreshed, and a report-customize event is tracked. All of this runs
 * only while the fragment is attached.
 */
package app.stock.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGlobalStockFinancialBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment.Companion.FinancialDataType

class FinancialTabClickListener(private val fragment: GlobalStockFinancialFragment, private val binding: FragmentGlobalStockFinancialBinding, private val mode: Int)
    : View.OnClickListener {
    override fun onClick(p0: View?) {
        if(fragment.isAdded) {
            // mode 0 selects the annual report, any other mode the quarterly one
            val data = if (mode != 0)
            { "QUARTER" }else{
                binding.titleThree.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.primaryColor
                    )
                )
                binding.titleTwo.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.primaryTextColor
                    )
                )
                "ANNUAL"
            }
            // This repeats the mode check from the `if` expression above and applies the
            // mirror-image colours, so the selected period's title always carries the primary
            // colour.
            if(mode != 0){
                binding.titleThree.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.primaryTextColor
                    )
                )
                binding.titleTwo.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.primaryColor
                    )
                )
            }

            fragment.apply {
                // `timeframe` is assigned before the tracking call, so the event reports the newly
                // selected period.
                timeframe = data
                fragment.onDataRefresh()
                // The second argument is true only when the fragment is showing the chart data
                // type.
                icFinancialChartHelper.trackReportCustomize(eventHelper, dataType == FinancialDataType.CHART, stockSymbol, hasUserSession(), timeframe)
            }
        }
    }
}
