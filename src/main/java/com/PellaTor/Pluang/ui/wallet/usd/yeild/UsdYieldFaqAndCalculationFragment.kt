/*
 * Shows a two-tab pager with a FAQ page and a yield-calculation page, and picks which tab opens
 * first from a boolean argument. The factory stores the flag in the arguments bundle, onCreate
 * reads it back into openCalculation, and onViewCreated builds the pager adapter, links it to the
 * tab layout with TabLayoutMediator, adds a listener that switches tab fonts, and then selects tab
 * 1 or tab 0. The binding exists only between onCreateView and onDestroyView, so each binding!!
 * access assumes the view is alive. The close button finishes the hosting activity rather than
 * only this fragment.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.PellaTor.R
import com.PellaTor.databinding.FragmentUsdYieldFaqAndCalculationBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.PluangViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class UsdYieldFaqAndCalculationFragment : BaseAndroidFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView, which matches the fragment's view
     * lifetime rather than the fragment's own lifetime.
     */
    private var binding: FragmentUsdYieldFaqAndCalculationBinding? = null
    /**
     * Defaults to false, so a fragment built without arguments opens on the FAQ tab.
     */
    private var openCalculation:Boolean = false
    companion object Companion {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param openCalculation whether the yield calculation tab is selected first.
         * @return A new instance of fragment UsdYieldFaqAndCalculationFragment.
         */
        @JvmStatic
        fun newInstance(openCalculation: Boolean) =
            UsdYieldFaqAndCalculationFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate, because a mismatched key would
                    // silently read as false.
                    putBoolean("openCalculationFragment", openCalculation)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean returns false when the key is absent.
            openCalculation = it.getBoolean("openCalculationFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUsdYieldFaqAndCalculationBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding a destroyed view hierarchy while
        // the fragment object itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding!!.headerLayout.crossButton.setOnClickListener {
            // requireActivity throws when the fragment is detached, so the null check keeps a late
            // click from crashing.
            if (activity != null) requireActivity().finish()
        }

        // initializing pager adapter

        childFragmentManager.let {
            // Pages are owned by this fragment's child fragment manager, so they are restored
            // together with this fragment.
            it.let { fragmentManager ->

                val fragmentsPagerAdapter = PluangViewPagerAdapter(fragmentManager,lifecycle)


                // adding tabs and there related fragments
                fragmentsPagerAdapter.fragments.addAll(
                    arrayListOf<Pair<Fragment, CharSequence>>(
                        Pair(UsdYieldFaqsFragment.newInstance(false),getString(R.string.faq)),
                        Pair(UsdYieldCalculationFragment.newInstance("", ""),getString(R.string.yield_calculation)),

                        )
                )

                // The adapter must be set before TabLayoutMediator.attach, which throws if the
                // ViewPager2 has no adapter.
                binding!!.viewPager.adapter = fragmentsPagerAdapter

                // Tab titles come from the second element of each pair, so tab i always matches
                // page i: FAQ at 0 and calculation at 1. The selection code below depends on this
                // order.
                TabLayoutMediator(
                    binding!!.tabLayout,
                    binding!!.viewPager,
                    true
                ) { tab, position ->

                    tab.text = fragmentsPagerAdapter.fragments[position].second
                }.attach()
            }
        }

        // The listener gives a tab the medium font when it is selected or reselected and the
        // regular font when it is unselected.
        binding!!.let {
            it.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        it.tabLayout.setMediumFont(tab)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        it.tabLayout.setMediumFont(tab)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        it.tabLayout.setRegularFont(tab)
                    }
                }
            })

            // Indexes 1 and 0 follow the order in which the pages were added above, so reordering
            // pages needs these indexes changed too. Selecting tab 0 while it is already current
            // fires onTabReselected, so the first tab still gets the medium font.
            if (openCalculation) {
                // select calculation tab by default
                it.tabLayout.selectTab(it.tabLayout.getTabAt(1))
            } else {
                // select frequently asked question tab by default
                it.tabLayout.selectTab(it.tabLayout.getTabAt(0))
            }
        }

    }
}
