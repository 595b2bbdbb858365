/*
 * Plays two roles, depending on target. As a tab strategy, it titles each tab from a
 * StockViewPagerAdapter. As an RxJava consumer, it pushes PagingData into the paging adapter of a
 * holdings or pocket fragment.
 */
package app.portfolio.ui

import androidx.paging.PagingData
import com.pellator.domain.model.portfolio.PortfolioAssetModel
import com.pellator.Pluang.ui.assets.stock.StockViewPagerAdapter
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioHoldingsFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioPocketFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.functions.Consumer

// kind 1 feeds the holdings list, any other kind feeds the pocket list.
class PortfolioTabBinder(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy, Consumer<Any> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // In this role target must be the pager adapter, or the cast throws.
        tab.setText((target as StockViewPagerAdapter).getPageTitle(position))
    }

    override fun accept(data: Any?) {
        val payload = data as PagingData<PortfolioAssetModel>
        when (kind) {
            1 -> {
                val fragment = target as PortfolioHoldingsFragment
                val adapter = fragment.portfolioPagingAdapter
                // The lifecycle overload of submitData replaces the list's content with this page
                // stream without needing a coroutine.
                adapter.submitData(fragment.lifecycle, payload)
            }
            else -> {
                val fragment = target as PortfolioPocketFragment
                val adapter = fragment.portfolioPagingAdapter
                adapter.submitData(fragment.lifecycle, payload)
            }
        }
    }
}
