/*
 * Shows a list of news cards, each with a description and an image, and passes the tapped item to
 * onAssetSelected. onCreateViewHolder records the parent's measured width, and onBindViewHolder
 * sizes every card from that stored value, so creation must come before binding. A null list
 * counts as empty.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPeopleAlsoReadBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.AssetNewsValue

class GoldPeopleAlsoReadAdapter(
    private val items: List<AssetNewsValue>?, private val onAssetSelected: (AssetNewsValue) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val viewType = 0
    }

    private var containerWidth: Int = 0

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each new holder overwrites this value, and binding reads whatever parent width was
        // measured most recently.
        this.containerWidth = parent.measuredWidth
        return ItemTypeViewHolder(
            ItemPeopleAlsoReadBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_people_also_read, parent, false)
            )
        )
    }

    /**
     * Example: a 1000 px parent gives 680 px cards, and toInt truncates, so a 333 px parent gives
     * 226 px.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemTypeViewHolder
        val data = items?.get(position)

        with(itemHolder) {
            binding.apply {
                // Set fixed width for the card (68% of container width)
                root.layoutParams.width = (containerWidth * 0.68).toInt()

                // When data is null, the recycled view keeps the text, image and click listener
                // from its previous item.
                data?.apply {
                    // A null description shows as empty text.
                    tvNews.text = "${description ?: ""}"

                    // Load news image
                    ImageHelper.loadImage(root.context, image, ivNews, R.color.graycc)

                    // Handle item click
                    root.setOnClickListener {
                        // The callback gets the item captured at bind time, so a rebind replaces
                        // the listener rather than changing what it reports.
                        data.let { onAssetSelected(it) }
                    }
                }
            }
        }
    }

    inner class ItemTypeViewHolder(itemBinding: ItemPeopleAlsoReadBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemPeopleAlsoReadBinding = ItemPeopleAlsoReadBinding.bind(itemView)
    }
}
