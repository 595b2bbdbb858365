/*
 * Feeds a ViewPager2 from a list of (fragment, title) pairs: the page count is the list size,
 * createFragment returns the stored fragment, and getPageTitle returns its title.
 */
package com.pellator.Pluang.ui.assets.stock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StockViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragmentPairs = ArrayList<Pair<Fragment, String>>()
    /**
     * Only appends and sends no change notification, so pairs added after the pager has read the
     * count need notifyDataSetChanged.
     */
    fun addFragments(fragments: List<Pair<Fragment, String>>) {
        fragmentPairs.addAll(fragments)
    }

    fun getPageTitle(position: Int): String {
        return fragmentPairs[position].second
    }


    override fun createFragment(position: Int): Fragment {
      // The same stored instance is returned on every request rather than a fresh fragment.
      return  fragmentPairs[position].first
    }

    override fun getItemCount(): Int {
        return fragmentPairs.size
    }


}
