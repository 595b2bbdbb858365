package app.portfolio.click

import android.view.View
import com.PellaTor.databinding.LayoutItemPortfolioPositionBinding
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPnlAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPositionAdapter
import com.pellator.Pluang.utils.hideView

/**
 * Expands or collapses a row of the portfolio overview's PnL and position lists: cases 12 and 13
 * of the merged app.crypto.overview.MultiActionClickListener, lines unchanged.
 */
class PortfolioRowToggleListener(
    val target: Any?,
    val position: Int,
    val payload: Any?,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            12 -> { // PortfolioPnlAdapter
                val adapter = target as PortfolioPnlAdapter
                val holder = payload as LayoutItemPortfolioPositionBinding
                // This toggles the row between expanded and collapsed, and only that row is
                // rebound.
                adapter.spreadList?.get(position)?.isExtended = !(adapter.spreadList?.get(position)!!.isExtended)
                adapter.notifyItemChanged(position)
                // The arrow is hidden on the clicked row's binding after the toggle.
                holder.positionIvArrow.hideView()
            }
            13 -> { // PortfolioPositionAdapter
                val adapter = target as PortfolioPositionAdapter
                val holder = payload as LayoutItemPortfolioPositionBinding
                // Same toggle as the PnL list: flip this row's expanded flag and rebind only this
                // row.
                adapter.spreadList?.get(position)?.isExtended = !(adapter.spreadList?.get(position)!!.isExtended)
                adapter.notifyItemChanged(position)
                holder.positionIvArrow.hideView()
            }
        }
    }
}
