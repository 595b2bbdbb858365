/*
 * Handles a tap on one asset row of a pocket's partial-sell list. The constructor values are cast
 * to the list fragment, the row's AssetWiseSellDetail and the row's LinearLayout. When the
 * fragment is attached and enabledSell is exactly true, a PocketSellInputFragment gets the pocket
 * and asset details as arguments and replaces the content of pocket_container. A false or null
 * enabledSell instead shows an info dialog with the disabled reason.
 */
package app.pocket

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.PockeSellAssetListFragment
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.Pluang.ui.pockets.showPocketInfoDialog
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.domain.model.pocket.AssetWiseSellDetail

/**
 * Case 23 of the merged app.click.ClickDispatcher (out of the build until its other screens come
 * in), lines unchanged: a row of the partial sell's asset list opens the sell input for its asset,
 * or says why the asset can't be sold.
 */
class PocketSellAssetClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = first as PockeSellAssetListFragment
        val detail = second as AssetWiseSellDetail
        val view = third as LinearLayout
        // Both checks must pass; a tap that arrives after the fragment detaches does nothing.
        if (fragment.isAdded && fragment.activity != null) {
            if (detail.enabledSell == true) {
                // Safe cast: a host that is not PocketSellActivity makes the tap do nothing.
                val activity = fragment.activity as? PocketSellActivity
                if (activity != null) {
                    val inputFragment = PocketSellInputFragment()
                    val bundle = Bundle()
                    // The argument keys are shared with whatever reads them in the input fragment,
                    // so a renamed key must be renamed on both sides.
                    bundle.putLong("userPocketId", fragment.userPocketId.toLongOrZero())
                    bundle.putLong("assetId", detail.assetId.toLongOrZero())
                    bundle.putString("assetCategory", detail.assetCategory)
                    bundle.putString("pocketType", fragment.pocketType)
                    bundle.putString("currency", detail.currency)
                    inputFragment.arguments = bundle
                    replaceFragment(activity, R.id.pocket_container, inputFragment, "pocketSellInputFragment", true)
                }
            } else {
                // The context comes from the row view, and a missing sellDisabledReason passes
                // null for both the title and the text.
                val context = view.context
                showPocketInfoDialog(
                    context,
                    detail.sellDisabledReason?.title,
                    detail.sellDisabledReason?.information,
                    null)
            }
        }
    }
}
