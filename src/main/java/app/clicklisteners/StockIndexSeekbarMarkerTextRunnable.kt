package app.clicklisteners

import androidx.fragment.app.FragmentActivity
import com.PellaTor.databinding.LayoutStockAssetPerformanceBinding
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment
import com.pellator.Pluang.utils.scaleByDensity

/**
 * Action 0 of app.clicklisteners.SeekbarMarkerTextRunnable (the stock index overview's performance marker, the text step),
 * lines unchanged, taken out so that the index page does not wait for the US stock overview tab
 * (StockOverviewFragment) of its other action.
 */
class StockIndexSeekbarMarkerTextRunnable(private val binding: LayoutStockAssetPerformanceBinding,
                                private val activity: FragmentActivity,
                                private val message: String,
                                private val action: Int) : Runnable {

    /**
     * Action 0 forwards 0 to the position step, and any other value forwards 1.
     */
    override fun run() {
        when (action) {
            0 -> StockIndexOverviewFragment.run {
                // Horizontal position of the seekbar thumb for the current progress.
                val thumbPosEnd = binding.seekbar.width - binding.seekbar.paddingLeft - binding.seekbar.paddingRight
                val currentProgress = binding.seekbar.progress
                // Multiplying before the integer division keeps precision. Width 1000 with 40 px
                // padding on each side leaves 920, so progress 50 of max 100 gives 50 * 920 / 100
                // + 40 = 500. A max of 0 throws ArithmeticException.
                val thumbX: Int = (currentProgress * thumbPosEnd / binding.seekbar.max) + binding.seekbar.paddingLeft
                val offsetPx: Int = Math.round(scaleByDensity(activity, 34f))
                val alignedPosX: Int = thumbX + offsetPx
                binding.marker.progressText.text = message
                // The text is set first and the positioning posted, so that step reads the new
                // text width.
                binding.marker.progressText.post(StockIndexSeekbarMarkerPositionRunnable(activity, binding, alignedPosX, 0))
            }

        }

    }
}
