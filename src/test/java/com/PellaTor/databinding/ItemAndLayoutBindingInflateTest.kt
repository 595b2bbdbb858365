/*
 * Checks under Robolectric that three generated bindings inflate their layouts and that each bound
 * field is the very view that findViewById returns under its id, including views inside included
 * layouts. The single test inflates an item attached to a parent, a key-stats row with a nested
 * include, and a wallet screen with a header and a transaction-history include. assertSame
 * compares identity, so a binding that held a different view object from the one in the inflated
 * tree fails.
 */
package com.PellaTor.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.PellaTor.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemAndLayoutBindingInflateTest {

    /**
     * The application is wrapped in the app theme so that theme attributes used by the inflated
     * layouts can resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun itemAndLayoutBindingsInflateTheirLayoutsWithTheirIncludes() {
        val parent = FrameLayout(context)
        // With attachToParent true the root is added to parent, which the next assert checks
        // through root.parent.
        val item = ItemAddPriceAlertBinding.inflate(inflater, parent, true)
        assertSame(parent, item.root.parent)
        // The item's root is itself the container field, so both names refer to one view.
        assertSame(item.root, item.container)
        assertSame(item.tvAssetCode, item.root.findViewById<View>(R.id.tv_asset_code))
        assertSame(item.tvMfAssetName, item.root.findViewById<View>(R.id.tv_mf_asset_name))

        // inflate and bind look the spread up under one id, and the included row binds its own views
        val keyStats = ItemGoldKeyStatsBinding.inflate(inflater)
        assertSame(keyStats.spread, keyStats.root.findViewById<View>(R.id.spread))
        // parent here is the binding of the included row, not a view parent; its views are
        // reachable both from the outer root and from its own root.
        assertSame(keyStats.parent.keyText, keyStats.root.findViewById<View>(R.id.key_text))
        assertSame(keyStats.parent.infoIcon, keyStats.parent.root.findViewById<View>(R.id.info_icon))

        val wallet = LayoutWalletCashActivityBinding.inflate(inflater)
        // back_iv and header_tv sit inside the included header, yet the screen's root finds the
        // same objects the header binding holds.
        assertSame(wallet.header.backButton, wallet.root.findViewById<View>(R.id.back_iv))
        assertSame(wallet.header.headerText, wallet.root.findViewById<View>(R.id.header_tv))
        assertSame(wallet.transactionHistoryView.rvTransactions, wallet.root.findViewById<View>(R.id.rv_transactions))
    }
}
