package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.domain.model.signals.BottomSheetInfoResponse

/**
 * Shows the info sheet of one analyst estimation: [variant] 1 is the consensus,
 * 2 the lowest and any other value the highest estimation.
 */
class StockOverviewAnalystEstimationClickListener(val fragment: StockOverviewFragment, val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val analystSignalInfo = fragment.technicalSignalsResponse?.analystSignalInfo
        // If the signals response or its analyst info is missing, null is still passed to
        // showSignalInfo. Any variant other than 1 or 2 falls through to the highest estimation.
        val response: BottomSheetInfoResponse? = when (variant) {
            1 -> analystSignalInfo?.consensusEstimation
            2 -> analystSignalInfo?.lowestEstimation
            else -> analystSignalInfo?.highestEstimation
        }
        fragment.showSignalInfo(response)
    }
}
