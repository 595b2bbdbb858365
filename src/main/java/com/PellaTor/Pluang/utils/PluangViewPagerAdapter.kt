package com.pellator.Pluang.utils

import android.os.Bundle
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

    private val handedOut = mutableSetOf<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance the first time, and a new one with the same arguments after.
        val fragment = fragments[position].first
        if (handedOut.add(fragment)) return fragment
        return fragment.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = fragment.arguments?.let { Bundle(it) }
        }
    }

}
