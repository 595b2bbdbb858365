/*
 * ViewPager2 adapter whose page count is the size of items, while fragments come from the
 * callback. When items hold titles, getPageTitle returns each entry's string form. An index past
 * the end gives a null title instead of throwing.
 */
package com.pellator.Pluang.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AssetViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val callback: (position: Int) -> Fragment?,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val items: ArrayList<Any> = arrayListOf()

    /**
     * A null from the callback throws, so the callback must cover every position below the item
     * count.
     */
    override fun createFragment(position: Int): Fragment {
        return callback.invoke(position)
            ?: throw IllegalStateException("Cannot create fragment for given position: $position")
    }

    /** The title of a page, where items hold the titles (the coin page's tabs). */
    fun getPageTitle(position: Int): CharSequence? = items.getOrNull(position)?.toString()

    override fun getItemCount(): Int {
        return items.size
    }
}
