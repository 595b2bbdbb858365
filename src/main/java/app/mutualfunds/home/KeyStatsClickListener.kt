/*
 * Forwards a click on a key stats item to the fragment's toggleKeyStatsSpread with the captured
 * stats and both bindings; every type value leads to that same call, so type has no effect.
 */
package app.mutualfunds.home

import android.view.View
import com.PellaTor.databinding.ItemFundKeyStatsBinding
import com.PellaTor.databinding.ItemGoldKeyStatsBinding
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment
import com.pellator.domain.model.assets.gold.goldHome.KeyStats

class KeyStatsClickListener(
    val fragment: FundHomeOverviewFragment,
    val keyStats: KeyStats,
    val fundBinding: ItemFundKeyStatsBinding,
    val goldBinding: ItemGoldKeyStatsBinding,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.toggleKeyStatsSpread(keyStats, fundBinding, goldBinding)
            else -> fragment.toggleKeyStatsSpread(keyStats, fundBinding, goldBinding)
        }
    }
}
