/*
 * Pager adapter whose page count is the size of items, while each page's fragment comes from the
 * callback. Callers fill items and must make the callback return a fragment for every index below
 * that size.
 */
package com.pellator.Pluang.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AssetPagerAdapter(
    fragmentManager: FragmentManager,
    private val callback: (position: Int) -> Fragment?,
) :
    FragmentPagerAdapter(fragmentManager) {
    val items: ArrayList<Any> = arrayListOf()

    override fun getCount(): Int {
        return items.size
    }

    /**
     * A null from the callback is turned into an exception instead of an empty page.
     */
    override fun getItem(position: Int): Fragment {
        return callback.invoke(position)
            ?: throw IllegalStateException("Cannot create fragment for given position: $position")
    }
}
