/*
 * Reacts to app bar offset changes on five screens, casting the generic binding according to kind.
 * On each screen, pull-to-refresh is enabled only while the offset is 0. Where a screen has
 * compact header labels, they are shown once the bar moves off 0 and hidden again at 0. A binding
 * of the wrong type for its kind throws ClassCastException.
 */
package app.crypto.overview

import android.view.View
import androidx.viewbinding.ViewBinding
import com.PellaTor.databinding.ActivityCryptoHomeBinding
import com.PellaTor.databinding.ActivityFundsHomeBinding
import com.PellaTor.databinding.ActivityGoldHomeBinding
import com.PellaTor.databinding.ActivityStockIndexHomeBinding
import com.PellaTor.databinding.FragmentNotificationCenterBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.google.android.material.appbar.AppBarLayout

class HomeOffsetChangedListener(
    private val binding: ViewBinding,
    private val kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * AppBarLayout reports 0 when fully expanded and negative values as it collapses, so any
     * nonzero offset means the bar is at least partly collapsed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
            0 -> {
                with(binding as ActivityCryptoHomeBinding) {
                    // For crypto, the enabled state of the binding's root is what changes, not a
                    // separately named refresh view.
                    root.isEnabled = verticalOffset == 0
                    val priceLabels = arrayOf(priceTextView, changeTextView)
                    if (verticalOffset != 0) {
                        setVisibilityOnViews(View.VISIBLE, *priceLabels)
                    } else {
                        setVisibilityOnViews(View.GONE, *priceLabels)
                    }
                }
            }
            1->{
                with(binding as ActivityGoldHomeBinding) {
                    innerSwipeRefresh.isEnabled = verticalOffset == 0
                    if (verticalOffset != 0) {
                        titleText.visibility = View.VISIBLE
                        priceTicker.visibility = View.VISIBLE
                    } else {
                        titleText.visibility = View.GONE
                        priceTicker.visibility = View.GONE
                    }
                }
            }
            2->{
                with(binding as ActivityFundsHomeBinding) {
                    secondaryRefreshLayout.isEnabled = verticalOffset == 0
                    if (verticalOffset != 0) {
                        // Here binding is the same object, smart-cast by the as above.
                        binding.returnText.showView()
                        binding.balanceText.showView()
                    } else {
                        binding.returnText.hideView()
                        binding.balanceText.hideView()
                    }
                }
            }
            3->{
                with(binding as ActivityStockIndexHomeBinding) {
                    swipeRefresh.isEnabled = verticalOffset == 0
                    if (verticalOffset != 0) {
                        priceText.showView()
                        subtitleText.showView()
                    } else {
                        priceText.hideView()
                        subtitleText.hideView()
                    }
                }
            }
            else->{
                // Kind 4 and above: the notification center only gates refresh and has no labels
                // to toggle.
                with(binding as FragmentNotificationCenterBinding) {
                    innerRefresh.isEnabled = verticalOffset == 0
                }
            }
        }

    }
}
