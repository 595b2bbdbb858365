/*
 * Hosts a three-page missions screen: a ViewPager2 shows available, ongoing and completed
 * missions, and a TabLayout is linked to it. onCreate inflates the layout, injects the factory,
 * builds the pager adapter from a position-to-fragment lambda, then attaches the tabs and styles
 * their fonts. The tab titles and the lambda's positions must stay in the same order.
 */
package com.pellator.Pluang.ui.missions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.ActivityMissionsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.missions.listing.MissionsCompletedFragment
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.Pluang.utils.AssetViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import app.missions.clicks.MissionsNavClickListener
import com.google.android.material.tabs.TabLayoutMediator

class MissionsActivity : BaseActivity<MissionsViewModel>() {
    /**
     * Set by the component injection in onCreate, and must be set before the ViewModelProvider
     * call reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityMissionsBinding
    lateinit var viewPager: ViewPager2
    var viewPagerAdapter: AssetViewPagerAdapter? = null

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, MissionsActivity::class.java)
        }
    }

    /**
     * Maps positions 0, 1 and 2 to "available", "ongoing" and "completed"; any other position
     * sends an empty tab name. The same name goes both into the params map and into the Bundle.
     */
    fun trackTabClick(position: Int) {
        val tabName = when (position) {
            0 -> "available"
            1 -> "ongoing"
            2 -> "completed"
            else -> ""
        }
        val params = hashMapOf<String, Any>(
            "tab_name" to tabName
        )
        val bundle = Bundle().apply {
            putString("tab_name", tabName)
        }
        eventTracker.trackEventWithParamsAndBundle(
            "missions_tab_clicked",
            params,
            bundle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onContentViewSet()
        (applicationContext as MainApplication).component.inject(this)
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(MissionsViewModel::class.java)
        viewPager = binding.vpMissions
        // Positions 0 and 1 both build a MissionsFragment and differ only in the
        // IS_AVAILABLE_MISSION flag (true for 0, false for 1). Position 2 builds
        // MissionsCompletedFragment, and any other position returns null.
        viewPagerAdapter =
            AssetViewPagerAdapter(supportFragmentManager, lifecycle) { position ->
                when (position) {
                    0 -> {
                        // The event is sent whenever the adapter invokes this lambda for the
                        // position, not from the tab listener further down.
                        trackTabClick(0)
                        MissionsFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("IS_AVAILABLE_MISSION", true)
                            }
                        }
                    }

                    1 -> {
                        trackTabClick(1)
                        MissionsFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("IS_AVAILABLE_MISSION", false)
                            }
                        }
                    }

                    2 -> {
                        trackTabClick(2)
                        MissionsCompletedFragment()
                    }

                    else -> {
                        null
                    }
                }
            }

        // Index 0 is "available", 1 is "ongoing", 2 is "completed", which matches the fragment
        // positions in the lambda above.
        val items = listOf(
            getString(R.string.available),
            getString(R.string.ongoing_text),
            getString(R.string.completed_text)
        )

        // If the adapter were null, the safe calls would skip adding the titles.
        viewPagerAdapter?.items?.addAll(items)
        viewPager.setAdapter(viewPagerAdapter)
        // Keep the pager's inner RecyclerView out of nested scrolling
        if (viewPager.getChildAt(0) is RecyclerView) {
            (viewPager.getChildAt(0) as RecyclerView).isNestedScrollingEnabled = false
        }

        // Each tab takes its title from the adapter's page titles. The tabs only exist after
        // attach(), so the getTabAt calls below must come after it.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = viewPagerAdapter?.getPageTitle(position)
        }.attach()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivHeader.setOnClickListener(MissionsNavClickListener(this, 1))

        val tabAvailable = binding.tabLayout.getTabAt(0)
        val tabOngoing = binding.tabLayout.getTabAt(1)
        val tabCompleted = binding.tabLayout.getTabAt(2)

        // The initial fonts match the listener: the first tab gets the medium font and the other
        // two get regular.
        tabAvailable?.let { binding.tabLayout.setMediumFont(it) }
        tabOngoing?.let { binding.tabLayout.setRegularFont(it) }
        tabCompleted?.let { binding.tabLayout.setRegularFont(it) }


        // The selected tab switches to medium and the one losing selection goes back to regular,
        // so exactly one tab shows medium; reselecting changes nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tabLayout.setMediumFont(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.tabLayout.setRegularFont(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
