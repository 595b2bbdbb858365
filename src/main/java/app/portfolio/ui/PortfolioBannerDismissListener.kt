package app.portfolio.ui

import android.view.View
import com.PellaTor.databinding.FragmentPortfolioOverviewBinding
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.Pluang.utils.hideView

/**
 * Dismisses the portfolio overview's blue banner: case 14 of the merged
 * app.ui.clicks.DispatchingClickListener, lines unchanged but the preference store's setter.
 */
class PortfolioBannerDismissListener(val first: Any, val second: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = first as PortfolioOverViewFragment
        val fragBinding = second as FragmentPortfolioOverviewBinding
        // The dismissal is stored under this key before the banner is hidden and the
        // interaction tracked.
        adapter.sharedPreferenceHelper.samplePreference.setBooleanValue("is_show_portfolio_blue_banner", false)
        fragBinding.bannerLayout.root.hideView()
        adapter.trackPortfolioInteraction("blue_banner", null)
    }
}
