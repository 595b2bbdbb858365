/*
 * Shows key-statistic rows with a title, an HTML-formatted value, an icon, an optional info icon
 * and an optional expanded dropdown. Dropdown entries are inflated as child rows inside each item.
 * The stats list is assigned from outside through a public property. Each bind sets the separator
 * again, so it is hidden only on the last row.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemGssAssetKeyStatsBinding
import com.PellaTor.databinding.ItemKeyStatsDropDownBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse

class GlobalStockKeyStatsAdapter(itemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemType0ViewHolder(itemBinding: ItemGssAssetKeyStatsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemGssAssetKeyStatsBinding

        init {
            binding = itemBinding
        }
    }

    interface OnItemClick {
        fun onStatsClick(response: AssetKeyStatsResponse?)
    }

    private val itemClick: OnItemClick = itemClick
    /**
     * Assigning a new list does not notify the RecyclerView, so the caller has to trigger the
     * refresh itself.
     */
    var stats: List<AssetKeyStatsResponse> = emptyList()


    override fun getItemCount(): Int {
        return stats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemType0ViewHolder
        // Indexed by position, so position must stay below stats.size. The count and this lookup
        // both read the same list.
        val response: AssetKeyStatsResponse? = stats[position]

        viewHolder.binding.apply {

            if (response != null) {
                tvStatsTitle.text = response.key ?: ""
                tvStatsValue.setHtmlText(response.value)
                ImageHelper.loadImage(ivStatsIcon.context,
                    response.icon, ivStatsIcon, R.drawable.ic_pluang_logo_circle)

                // A null description hides the info icon.
                response.description?.apply {
                    // An empty description also hides the info icon, so it is shown only for
                    // non-empty text.
                    if (this.isNotEmpty())
                        ivInfoIcon.showView()
                    else
                        ivInfoIcon.hideView()
                } ?: ivInfoIcon.hideView()
                // Both a null and an empty dropdown take the else branch, which hides the arrow
                // and the list.
                if (!response.dropdown.isNullOrEmpty()) {
                    ivDropDown.showView()
                    llDropDownItems.showView()
                    // Rows are recycled, so clearing first stops entries from an earlier bind
                    // piling up under this one.
                    llDropDownItems.removeAllViews()
                    response.dropdown?.apply {
                        // One row per dropdown entry
                        for (item in this) {
                            // Inflated without a parent, so each child row is added to the
                            // LinearLayout with that layout's default params.
                            val view = LayoutInflater.from(llDropDownItems.context).inflate(R.layout.item_key_stats_drop_down, null, false)
                            llDropDownItems.addView(
                                ItemKeyStatsDropDownBinding.bind(view).apply {
                                    tvKey.text = item.key
                                    tvValue.text = item.value
                                    tvDetail.text = item.detail
                                }.root
                            )
                        }
                    }
                    // Tapping the arrow only hides this row's separator. The dropdown list stays
                    // as it was set above.
                    ivDropDown.setOnClickListener{
                        viewSeprator.apply {
                            this.hideView()
                        }
                    }
                } else {
                    ivDropDown.hideView()
                    llDropDownItems.hideView()
                }
                // For example, with three stats, position 2 hides the separator and positions 0
                // and 1 show it. Because this runs on every bind, it also restores a separator
                // hidden by an earlier arrow tap.
                viewSepratorOne(position == stats.size - 1, viewSeprator)
            }
            // This is set even when response is null, in which case onStatsClick receives null.
            root.setOnClickListener { itemClick.onStatsClick(response) }
        }
    }

    // Hides the separator below the last item
    private fun viewSepratorOne(isLast: Boolean, divider: View) {
        if (isLast){
            divider.hideView()
        }else{
            divider.showView()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated binding is kept as it is, with no second bind of its root.
        return ItemType0ViewHolder(
            ItemGssAssetKeyStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
