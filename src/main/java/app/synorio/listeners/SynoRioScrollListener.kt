/*
 * On every view-tree scroll, syncs the tab to the scroller, saves the scroll offset in a shared
 * static and turns off swipe-to-refresh.
 */
package app.synorio.listeners

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.synoRio.SynoRioFragment

class SynoRioScrollListener(val fragment: SynoRioFragment) : ViewTreeObserver.OnScrollChangedListener
{
    override fun onScrollChanged()
    {
        // Returning on a null binding keeps the non-null assertions below from throwing.
        if (fragment.binding == null)
        {
            return
        }

        with(fragment) {
            with(binding!!) {
                synoRioUtils.scrollToTabPosition(this, eventHelper)
                SynoRioFragment.lastRequestedPosition = binding!!.scrollerLayout.scrollY
                homeFragmentSwipeRefreshLayout.isEnabled = false
                homeFragmentSwipeRefreshLayout.isActivated = false
            }
        }
    }
}
