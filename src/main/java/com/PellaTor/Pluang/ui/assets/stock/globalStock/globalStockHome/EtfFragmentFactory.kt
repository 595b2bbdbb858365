package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pellator.Pluang.ui.assets.stock.GlobalStockAboutFragment
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockIntents
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFragmentsEtf

/**
 * Maps a pager position to a tab fragment using the GlobalStockFragmentsEtf positions. An
 * unmatched position returns null.
 */
class EtfFragmentFactory(private val activity: GlobalStockHomeActivity) : (Int) -> Fragment? {
    override fun invoke(position: Int): Fragment? {
        return when (position) {
            GlobalStockFragmentsEtf.OVERVIEW.position ->
                StockOverviewFragment.newInstance(
                    activity.stockId, activity.globalIndexSymbol, activity.viewPager, activity.isPalnType()
                )
            GlobalStockFragmentsEtf.TECHNICAL.position ->
                GlobalStockIntents.technicalsTab(activity.stockId.toString(),
                    "GLOBAL_STOCK".lowercase(),
                    activity.globalIndexSymbol, false, activity.user?.allowTransaction == true, activity.influencerCode)
            GlobalStockFragmentsEtf.CORP_ACTION.position ->
                GlobalStockCorporateActionFragment().apply {
                    // Inside apply, `this` is the new fragment, and the fragment has its own
                    // `activity` property. The qualified receiver makes stockId come from the
                    // factory's activity instead.
                    this.arguments = Bundle().also {
                        it.putInt("stockId", this@EtfFragmentFactory.activity.stockId)
                        it.putString(
                            "stockSymbol", this@EtfFragmentFactory.activity.globalIndexSymbol
                        )
                    }
                }

            GlobalStockFragmentsEtf.ABOUT.position -> GlobalStockAboutFragment.newInstance(
                activity.stockId, activity.globalIndexSymbol, activity.viewPager
            )
            else -> null
        }
    }
}
