/*
 * Maps a page position from GlobalStockFragments to a newly built fragment for the full global
 * stock screen: overview, financial, technical, analysis, corporate action and about. Values come
 * from the activity at call time, so a page built before stockId or globalIndexSymbol is set gets
 * those unset values. Any position with no match returns null.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pellator.Pluang.ui.assets.stock.GlobalStockAboutFragment
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFragments

class FragmentFactory(private val activity: GlobalStockHomeActivity) : (Int) -> Fragment? {
    override fun invoke(position: Int): Fragment? {
        return when (position) {
            GlobalStockFragments.OVERVIEW.position -> StockOverviewFragment.newInstance(
                activity.stockId, activity.globalIndexSymbol, activity.viewPager, activity.isPalnType()
            )

            GlobalStockFragments.FINANCIAL.position -> GlobalStockFinancialFragment().apply {
                arguments = Bundle().apply {
                    // The labelled receiver is required because inside apply the fragment's own
                    // activity property would otherwise be picked.
                    putInt("stockId", this@FragmentFactory.activity.stockId)
                    putString("stockSymbol", this@FragmentFactory.activity.globalIndexSymbol)
                }
            }

            // The id is passed as text and the asset type as the lowercase string "global_stock".
            // The transaction flag is true only when a user is present and allows transactions, so
            // a null user gives false.
            GlobalStockFragments.TECHNICAL.position -> TechnicalIndicatorsFragment.newInstance(
                activity.stockId.toString(),
                "GLOBAL_STOCK".lowercase(),
                activity.globalIndexSymbol, false, activity.user?.allowTransaction == true, activity.influencerCode
            )

            GlobalStockFragments.ANALYSIS.position -> GlobalStockAnalysisFragment().apply {
                arguments = Bundle().apply {
                    putInt("stockId", this@FragmentFactory.activity.stockId)
                    putString("stockSymbol", this@FragmentFactory.activity.globalIndexSymbol)
                    // Only the analysis page gets an analyst id, stored under "analyst_id" rather
                    // than the camel-case style of the keys beside it. The fragment must read this
                    // exact key.
                    putString("analyst_id", this@FragmentFactory.activity.analystId)
                }
            }

            GlobalStockFragments.CORP_ACTION.position -> GlobalStockCorporateActionFragment().apply {
                arguments = Bundle().apply {
                    putInt("stockId", this@FragmentFactory.activity.stockId)
                    putString("stockSymbol", this@FragmentFactory.activity.globalIndexSymbol)
                }
            }

            GlobalStockFragments.ABOUT.position -> GlobalStockAboutFragment.newInstance(
                activity.stockId, activity.globalIndexSymbol, activity.viewPager
            )

            else -> null
        }
    }
}
