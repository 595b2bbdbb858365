package app.portfolio.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioSubAssetAllocationAdapter

/**
 * Expands or collapses a sub-asset row of the portfolio allocation: case 1 of the merged
 * app.adapters.click.AdapterItemClickListener, lines unchanged.
 */
class SubAssetToggleListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val allocationAdapter = adapter as PortfolioSubAssetAllocationAdapter
        // Flips the row's expansion state. Nothing is toggled when categories is null.
        allocationAdapter.categories?.get(position)?.let { it.isExtended = !allocationAdapter.categories?.get(position)?.isExtended!! }
        // The row is redrawn to show the new state, even when nothing was toggled.
        allocationAdapter.notifyItemChanged(position)
    }
}
