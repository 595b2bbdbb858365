/*
 * Hosts the portfolio screen: a ViewPager2 with overview, assets and pockets pages linked to a
 * TabLayout, plus a download button. onViewCreated injects dependencies and gets the
 * activity-scoped PortfolioViewModel. It then builds the pages and tabs, selects the tab given by
 * the "TAB" argument and calls onDataRefresh, which posts that index to viewModel.itemCount. An
 * observer on itemCount scrolls the pager to each posted page after a short delay, so any code
 * that shares this view model can switch pages. binding is nullable and read with !!, so view work
 * must run while it is set.
 */
package com.pellator.Pluang.ui.portfolio.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mapper.ViewUtils
import app.portfolio.ui.PortfolioClickListener
import app.portfolio.ui.PortfolioTabBinder
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPortfolioBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.StockViewPagerAdapter
import com.pellator.Pluang.ui.portfolio.PortfolioViewModel
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PortfolioFragment : BaseAndroidFragment() {

    /**
     * Filled by the inject call in onViewCreated, which must run before the view model is
     * requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PortfolioViewModel
    var binding: FragmentPortfolioBinding? = null
    var portfolioHelper: PortfolioHelper? = null
    /**
     * Index of the tab to show first. It stays 0, the overview tab, unless the arguments say
     * otherwise.
     */
    private var initialTab = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentPortfolioBinding.inflate(layoutInflater, container, false)
        binding!!.ivDownload.setOnClickListener {
            // Clicks are ignored once the fragment is no longer added.
            if (isAdded) {
                PortfolioClickListener(this, 2).onClick(it)
            }
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            (it.applicationContext as MainApplication).component.inject(this)
            // Using the activity as the owner shares one PortfolioViewModel with the activity and
            // its other fragments.
            viewModel = ViewModelProvider(it, viewModelFactory).get(PortfolioViewModel::class.java)
            // Bundle.getInt returns 0 for a missing key, so any arguments bundle without "TAB"
            // selects the overview tab.
            arguments?.getInt("TAB")?.let { value ->
                initialTab = value
            }
            context?.let {
                portfolioHelper = PortfolioHelper(it, sharedPreferenceHelper = sharedPreferenceHelper)
            }

            if (isAdded && context != null) {

                val portfolioOverViewFragment = PortfolioOverViewFragment()
                val portfolioHoldingsFragment = PortfolioHoldingsFragment()
                val portfolioPocketFragment = PortfolioPocketFragment()

                val adapter = StockViewPagerAdapter(childFragmentManager, lifecycle)
                val fragmentTitlesList = ArrayList<Pair<Fragment, String>>()
                fragmentTitlesList.add(Pair(portfolioOverViewFragment, requireContext().resources.getString(R.string.overview)))
                fragmentTitlesList.add(Pair(portfolioHoldingsFragment, requireContext().resources.getString(R.string.assets)))
                fragmentTitlesList.add(Pair(portfolioPocketFragment, requireContext().resources.getString(R.string.pockets_text)))
                // With three pages, a limit of 2 keeps every page alive from any position.
                binding!!.vpPortfolioFragment.offscreenPageLimit = 2
                adapter.addFragments(fragmentTitlesList)
                binding!!.vpPortfolioFragment.adapter = adapter

                //attach tabs to viewPager
                TabLayoutMediator(binding!!.tabsSliding, binding!!.vpPortfolioFragment, true, PortfolioTabBinder(adapter, 0)).attach()

                //<editor-fold desc="Set tab margins">
                val tabLayout = binding!!.tabsSliding
                val tabsCount = tabLayout.tabCount
                for (i in 0 until tabsCount) {
                    // Tab views are children of the TabLayout's first child, the tab strip.
                    // setMargins takes pixels.
                    val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 20, 0) // set the right margin
                    tab.requestLayout()
                }
                //</editor-fold>

                //<editor-fold desc="OnTabSelectedListener">
                val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (isAdded) {
                            // Only selecting the overview tab is tracked.
                            if (tab.position == overviewTab) {
                                trackPortfolioEvent("overview", "tab")
                            }
                        }
                        binding!!.tabsSliding.setMediumFont(tab)

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        binding!!.tabsSliding.setRegularFont(tab)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        binding!!.tabsSliding.setMediumFont(tab)
                    }

                }
                binding!!.tabsSliding.addOnTabSelectedListener(onTabSelectedListener)
                //</editor-fold>

            }
            // selecting tab passed in arguments
            binding!!.tabsSliding.selectTab(binding!!.tabsSliding.getTabAt(initialTab))
            onDataRefresh()
            if (isAdded) {
                // LiveData hands the latest value to a new observer, so the index posted by
                // onDataRefresh still reaches it.
                viewModel.itemCount.observe(viewLifecycleOwner) { page ->
                    lifecycleScope.launch {
                        scrollToPageAfterDelay(page)
                    }
                }
            }
        }

    }

    fun trackPortfolioEvent(tabName: String, action: String) {
        if (isAdded) {
            val attributesMap: HashMap<String, Any> = HashMap()
            // The bundle and the attribute map carry the same keys and values.
            val bundle: Bundle? = ViewUtils.createBundleWithStrings(
                "tabs", "overview", "action", action
            )
            attributesMap["tabs"] = "overview"
            attributesMap["action"] = action
            eventTracker.trackEventWithParamsAndBundle("portfolio_interaction", attributesMap, bundle)
        }
    }


    suspend fun scrollToPageAfterDelay(page: Int) {
        // delay suspends without blocking the main thread. If the coroutine is cancelled during
        // the wait, the page does not change.
        delay(100)
        binding!!.vpPortfolioFragment.currentItem = page
    }


    override fun onDataRefresh() {
        // The initial overview tab is tracked here as well as on tab selection.
        if (isAdded && initialTab == overviewTab) {
            trackPortfolioEvent("overview", "tab")
        }
        // postValue delivers the value later on the main thread. The itemCount observer then
        // scrolls the pager to initialTab.
        viewModel.itemCount.postValue(initialTab)
    }

    companion object {
        private const val overviewTab = 0
    }
}
