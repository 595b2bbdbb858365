package app.clicklisteners

import android.content.Context
import android.view.Display
import android.view.WindowManager
import android.graphics.Point
import androidx.fragment.app.FragmentActivity
import com.PellaTor.databinding.LayoutStockAssetPerformanceBinding
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment

/**
 * Action 0 of app.clicklisteners.SeekbarMarkerPositionRunnable (the stock index overview's performance marker, the position step),
 * lines unchanged, taken out so that the index page does not wait for the US stock overview tab
 * (StockOverviewFragment) of its other action.
 */
class StockIndexSeekbarMarkerPositionRunnable(private val context: FragmentActivity,
                                    private val binding: LayoutStockAssetPerformanceBinding,
                                    private val markerX: Int,
                                    private val action: Int) : Runnable {
    /**
     * markerX and the fixed 60, 20 and 50 offsets below are raw pixels, not scaled by density.
     */
    override fun run() {
        when (action) {
            0 -> StockIndexOverviewFragment.run {
                val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display: Display = windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                val mWidth: Int = size.x

                // Keep the marker text within the screen: pin it to the arrow near either edge.
                binding.marker.arrowView.x = (markerX - 60).toFloat()
                // These are the edges the text would have if centred on markerX, plus 20 px on the
                // right. For example, markerX 500 and width 200 give 400 and 620.
                val distanceTextLeftX: Int = markerX - (binding.marker.progressText.width.div(2))
                val distanceTextRightX: Int = markerX + (binding.marker.progressText.width.div(2)) + 20
                if (distanceTextLeftX - binding.seekbar.paddingLeft < 0) {
                    // When the text would cross the left padding, it starts 20 px left of the
                    // arrow, which sits 60 px left of markerX.
                    binding.marker.progressText.x = (binding.marker.arrowView.x - 10f.times(2))
                } else if (distanceTextRightX + (binding.seekbar.paddingRight) > mWidth) {
                    // When the text would cross the screen's right edge, it is right-aligned so
                    // that it ends 20 px beyond the arrow's right edge.
                    binding.marker.progressText.x = (binding.marker.arrowView.x - binding.marker.progressText.width + 20 + binding.marker.arrowView.width)
                } else {
                    // The centred case shifts 50 px left, so the example gives 500 - 100 - 50 =
                    // 350.
                    binding.marker.progressText.x = (markerX - (binding.marker.progressText.width).div(2f) - 50)
                }
            }

        }

    }
}
