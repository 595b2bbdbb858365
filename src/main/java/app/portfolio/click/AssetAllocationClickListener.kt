/*
 * Toggles one section of an asset allocation row when clicked, keeping the open or closed state on
 * the adapter's spreads item at the row position captured at construction. After flipping the
 * flag, it has the adapter rebind that row and calls hideView on that section's arrow.
 */
package app.portfolio.click

import android.view.View
import com.PellaTor.databinding.LayoutItemPortfolioAssetAllocationBinding
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.Pluang.utils.hideView

class AssetAllocationClickListener(
    val adapter: PortfolioAssetAllocationAdapter,
    val position: Int,
    val binding: LayoutItemPortfolioAssetAllocationBinding,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 toggles the asset section, any other value toggles the pocket section
        when (clickType) {
            0 -> {
                // When spreads is null nothing is flipped, but the row is still rebound below.
                val spreadData = adapter.spreads?.get(position)
                spreadData?.apply {
                    isExtended = !isExtended
                }
                adapter.notifyItemChanged(position)
                binding.ivArrow.hideView()
            }

            else -> {
                val spreadData = adapter.spreads?.get(position)
                spreadData?.apply {
                    pocketIsExtended = !pocketIsExtended
                }
                adapter.notifyItemChanged(position)
                binding.ivArrowPocket.hideView()
            }
        }
    }
}
