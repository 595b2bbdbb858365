/*
 * Dispatches clicks on asset items to the SynoRioAssetAdapter. Kind 0 hands the whole AssetInfo to
 * the adapter's add-section callback. Any other kind calls onAssetClick only when both assetInfo
 * and clickAction are non-null; otherwise the click does nothing.
 */
package app.ui.events

import android.view.View
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.SynoRioAssetAdapter
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo

class AssetClickListener(private val adapter: SynoRioAssetAdapter,
                         private val info: AssetInfo,
                         private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                adapter.onAddSectionClick.invoke(info)
            }
            else -> {
                info.assetInfo?.let { tile ->
                    info.clickAction?.let { action -> adapter.onAssetClick(action, tile) }
                }
            }
        }
    }
}
