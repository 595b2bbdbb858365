/*
 * Id 0 confirms the asset selection: with at least two assets it stores them in the view model,
 * requests a trading-status check and goes back; otherwise it shows a toast. Any other id just
 * goes back.
 */
package pocket

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.createPocket.SelectPocketAssetListFragment
import com.pellator.Pluang.ui.pockets.toAllocationItems
import com.pellator.domain.model.pocket.PocketInputRequest

// id selects which of the fragment's views this listener handles
class SelectPocketAssetClickListener(private val fragment: SelectPocketAssetListFragment, private val id: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                // More than one key is required; for example, a single selected asset shows the
                // toast and stays on screen.
                if (fragment.selectedAssets.keys.size > 1) {
                    // Null values are dropped, so the list passed on can be shorter than the key
                    // count.
                    val assetsSelected = fragment.selectedAssets.keys.mapNotNull { index ->
                        fragment.selectedAssets[index]
                    }
                    fragment.createNewPocketViewModel?.setSelectedAssets(ArrayList(assetsSelected))
                    // The allocation items come from the view model's selectedAssets value; all
                    // other request fields are null.
                    fragment.createNewPocketViewModel?.checkTradingStatus(PocketInputRequest(
                        null, fragment.createNewPocketViewModel?.selectedAssets?.value.toAllocationItems(),
                        null, null, null,
                        null, null
                    ))
                    fragment.activity?.onBackPressed()
                } else {
                    Toast.makeText(fragment.context, fragment.context?.getString(R.string.choose_min_2_asset_to_create_pocket)
                        , Toast.LENGTH_SHORT).show()
                }
            }
            else -> fragment.activity?.onBackPressed()
        }
    }
}
