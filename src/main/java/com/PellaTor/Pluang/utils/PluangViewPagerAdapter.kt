package com.pellator.Pluang.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PluangViewPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Each page as its Fragment and its tab title. The adapter uses only the Fragment; the tabs
     * read the title. Changes after attaching need an adapter notify call.
     */
    val fragments = arrayListOf<Pair<Fragment, CharSequence>>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new one.
        return fragments[position].first
    }

}
