package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.fragment.app.Fragment

/**
 * The companion is empty, so extensions declared on FundUtils.Companion can be called as
 * FundUtils.name().
 */
class FundUtils {
    companion object
}

/** The fund page's tabs: the overview, then the simulation where the fund has it enabled. */
fun FundUtils.Companion.getTabs(
    isSimulationEnabled: Boolean,
    overviewFragment: Fragment,
    simulationFragment: Fragment,
    overviewText: String,
    simulationText: String
): List<Pair<Fragment, String>> =
    if (isSimulationEnabled) listOf(overviewFragment to overviewText, simulationFragment to simulationText)
    else listOf(overviewFragment to overviewText)
