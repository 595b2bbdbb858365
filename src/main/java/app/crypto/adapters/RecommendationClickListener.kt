/*
 * Dispatches clicks on a recommended-asset row to the adapter's itemClick. One constructor wires
 * the favourite action and the other opens the asset. Both branches read the holder's binding
 * adapter position at click time, so a holder that has been recycled or removed sends nothing.
 */
package app.crypto.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoRecommendationAdapter
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse

class RecommendationClickListener : View.OnClickListener {

    val kind: Int
    val holder: CryptoRecommendationAdapter.ItemType0ViewHolder
    val response: AssetRecommendationResponse
    val adapter: CryptoRecommendationAdapter

    constructor(adapter: CryptoRecommendationAdapter, response: AssetRecommendationResponse, holder: CryptoRecommendationAdapter.ItemType0ViewHolder) {
        this.kind = 0
        this.response = response
        this.adapter = adapter
        this.holder = holder
    }

    /**
     * Passing the holder first sets kind 1, the asset-open branch; the other argument order sets
     * kind 0 for favourites.
     */
    constructor(holder: CryptoRecommendationAdapter.ItemType0ViewHolder, response: AssetRecommendationResponse, adapter: CryptoRecommendationAdapter) {
        this.kind = 1
        this.holder = holder
        this.response = response
        this.adapter = adapter
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Favourite clicks are ignored while the holder has no adapter position.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) this.adapter.itemClick.onFavouriteClick(this.response, holder.getBindingAdapterPosition())
            }
            else -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    this.response.assetId
                    val itemClick = this.adapter.itemClick
                    holder.getBindingAdapterPosition()
                    // Only the response is passed here, while the favourite branch also sends the
                    // position.
                    itemClick.onAssetClick(this.response)
                }
            }
        }
    }
}
