/*
 * Scrolls the portfolio overview's scroll view to a preset height, chosen by the action number
 * given at construction.
 */
package app.portfolio.ui

import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment

class PortfolioOverviewScrollRunnable(private val fragment: PortfolioOverViewFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.binding!!.scrollView.smoothScrollTo(0,250)
            // Offsets are added to the divider's bottom edge read at run time; binding must be
            // non-null then, or the !! throws.
            1 -> fragment.binding!!.scrollView.smoothScrollTo(0,fragment.binding!!.divider.bottom + 290)
            else -> fragment.binding!!.scrollView.smoothScrollTo(0,fragment.binding!!.divider.bottom + 500)
        }
    }
    
}
