package pocket

import android.view.View
import com.pellator.Pluang.ui.pocket.createPocket.PocketAssetListAdapter
import com.pellator.domain.model.pocket.PocketSearchAssetItem

// id selects which of the item's views this listener handles; both toggle the item
class PocketAssetItemClickListener (private val holder: PocketAssetListAdapter.PocketAssetItemViewHolder,
                                    private val assetItem: PocketSearchAssetItem,private val id: Int) : View.OnClickListener {
    /**
     * Every id toggles the same item, so the id does not change the behaviour.
     */
    override fun onClick(view: View?) {
        when(id){
            0 -> holder.toggleSelection(assetItem)
            else -> holder.toggleSelection(assetItem)
        }
    }
}
