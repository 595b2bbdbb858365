package app.crypto.overview

import androidx.viewbinding.ViewBinding
import com.PellaTor.databinding.ActivityStockIndexHomeBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.google.android.material.appbar.AppBarLayout

/**
 * Kind 3 of the merged app.crypto.overview.HomeOffsetChangedListener (the stock index page's
 * collapsing header), lines unchanged, taken out so that the index page does not wait for the other
 * kinds' screens.
 */
class StockIndexOffsetChangedListener(
    private val binding: ViewBinding,
    private val kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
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
        }

    }
}
