/*
 * Reacts to signal tab selection by switching the tab font, storing the tab position as
 * fragment.signalsType, rebuilding the recycler view, attaching a new SignalsLoadStateListener and
 * updating the cross icon before any data loads. Position 0 shows the filter and calls the
 * technical signals API with the fragment's pending type and items. Position 1 hides the filter
 * and loads top picks. Both log signal_tab_clicked with their tab name. Last, if either onboarding
 * flag in shared preferences is false, the onboarding dialog opens for the current signalsType.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout
import com.google.android.material.tabs.TabLayout

class SignalsTabListener(
    private val tabLayout: CustomTabLayout,
    private val fragment: SignalsFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tabLayout.setMediumFont(tab)
        // Set before setupRecyclerView and the onboarding call so both see the new tab.
        fragment.signalsType = tab.position
        fragment.setupRecyclerView()
        val binding = fragment.binding
        // Added after setupRecyclerView so it attaches to the signalsAdapter that call leaves on
        // the fragment; one listener is added on each selection.
        fragment.signalsAdapter.addLoadStateListener(SignalsLoadStateListener(binding, fragment))
        fragment.updateCrossVisibility()

        // Positions other than 0 and 1 only get the shared setup above.
        when (tab.position) {

            0 -> {
                fragment.setFilterVisible(true)
                fragment.callTechnicalSignalsApi(
                    fragment.pendingSignalType,
                    fragment.pendingItems
                )
                SignalsHelper.instance.trackEventWithProperty(
                    tabName = "Technical signal",
                    eventName = "signal_tab_clicked",
                    "tab", fragment.eventHelper
                )
            }

            1 -> {
                fragment.setFilterVisible(false)
                when (tab.position) {

                    1 -> {
                        fragment.loadTopPicks()
                    }

                    0 -> {
                        fragment.callTechnicalSignalsApi(null, null)
                    }

                    else -> {
                        fragment.loadTopPicks()
                    }
                }
                SignalsHelper.instance.trackEventWithProperty(
                    tabName = "Analyst signal",
                    eventName = "signal_tab_clicked",
                    "tab", fragment.eventHelper
                )
            }

        }

        // Runs on any tab selection while either flag is false; signalType tells the dialog which
        // tab is open.
        if (!fragment.sharedPreferenceHelper.samplePreference
                .getBooleanValue("is_signals_onboarding_showed") ||
            !fragment.sharedPreferenceHelper.samplePreference
                .getBooleanValue("is_analyst_signals_onboarding_showed")
        ) {
            SignalsHelper.instance.showSignalsOnboardingDialog(
                context = tabLayout.context,
                activity = fragment.activity,
                signalType = fragment.signalsType,
                remoteConfigHelper = fragment.remoteConfigHelper,
                sharedPreferenceHelper = fragment.sharedPreferenceHelper
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // The unselected tab goes back to the regular font; reselecting a tab does nothing.
        tabLayout.setRegularFont(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
