/*
 * Routes taps on a recommendation row to the adapter's itemClickListener. Kind 0 reports a
 * favourite tap with the row's position, and any other kind reports only the recommendation. The
 * kind is fixed by which public constructor the caller picks.
 */
package app.assets.recommendation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.stock.adapter.StockOverviewPeopleOwnAdapter
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse

class RecommendationClickListener private constructor(
    val kind: Int,
    val viewHolder: StockOverviewPeopleOwnAdapter.RecommendationViewHolder,
    val recommendation: AssetRecommendationResponse,
    val adapter: StockOverviewPeopleOwnAdapter,
) : View.OnClickListener {

    /**
     * Passing the holder first selects kind 1, the plain recommendation tap.
     */
    constructor(
        viewHolder: StockOverviewPeopleOwnAdapter.RecommendationViewHolder,
        recommendation: AssetRecommendationResponse,
        adapter: StockOverviewPeopleOwnAdapter,
    ) : this(1, viewHolder, recommendation, adapter)

    /**
     * Passing the adapter first selects kind 0, the favourite tap; only the parameter order tells
     * the two constructors apart.
     */
    constructor(
        adapter: StockOverviewPeopleOwnAdapter,
        recommendation: AssetRecommendationResponse,
        viewHolder: StockOverviewPeopleOwnAdapter.RecommendationViewHolder,
    ) : this(0, viewHolder, recommendation, adapter)

    override fun onClick(v: View?) {
        when (kind) {
            // NO_POSITION means the holder is not bound to an adapter item, so the tap is dropped.
            0 -> if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) adapter.itemClickListener.onFavouriteClick(
                recommendation,
                viewHolder.bindingAdapterPosition,
            )
            else -> if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onRecommendationClick(recommendation)
            }
        }
    }
}
