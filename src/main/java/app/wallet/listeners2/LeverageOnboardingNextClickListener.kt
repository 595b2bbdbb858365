package app.wallet.listeners2

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper

/**
 * The continue button of the leverage onboarding dialog (case 3 of the merged
 * app.click2.MultiActionClickListener, lines unchanged): the page left is tracked and the next page shown.
 */
class LeverageOnboardingNextClickListener(
    private val mode: Int,
    private val target: Any,
    private val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
                val helper = target as GlobalStockOnboardingPagesHelper
                val pager = payload as ViewPager
                GlobalStockOnboardingPagesHelper
                // The event names the page being left. Indices 0 and 1 map directly, and every
                // later index reports SCREEN_THREE.
                val slideNo = when (pager.currentItem) {
                    0 -> GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction.SCREEN_ONE
                    1 -> GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction.SCREEN_TWO
                    else -> GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction.SCREEN_THREE
                }
                helper.trackOnboardingEvent(slideNo)
                // On the last page ViewPager clamps the index, so the pager stays put, but the
                // event above is still tracked.
                pager.setCurrentItem(pager.currentItem + 1, true)
    }
}
