/*
 * Shows a list of crypto resource rows, each with a title and an icon, and passes a tapped row's
 * item to the OnItemClick callback given at construction. onCreateViewHolder inflates the row
 * layout. onBindViewHolder fills that row from the entry of resources at the same position, and
 * getItemCount reports the list size.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAssetAboutResourceBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.ResourcesItem

class CryptoAboutResourceAdapter(
    private val itemClick: OnItemClick,
    private val resources: List<ResourcesItem?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Item count returned when resources is null, so a null list shows no rows.
         */
        const val defaultIndex = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ResourceViewHolder(
            ItemCryptoAssetAboutResourceBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_crypto_asset_about_resource, parent, false
                )
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ResourceViewHolder).binding.apply {
            // A null entry skips all binding, so a recycled row keeps the title, icon and click
            // listener of the item it showed last.
            resources?.get(position)?.let { data ->
                tvTitle.text = data.title ?: ""
                // The icon is loaded with the ImageView's own context, and the circle logo
                // drawable is passed to ImageHelper along with the icon.
                ImageHelper.loadImage(ivLogo.context, data.icon, ivLogo, R.drawable.ic_pluang_logo_circle)
                root.setOnClickListener {
                    itemClick.onResourceClicked(data)
                }
            }
        }
    }

    override fun getItemCount(): Int = resources?.size ?: defaultIndex


    inner class ResourceViewHolder(itemBinding: ItemCryptoAssetAboutResourceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * This binds itemView again, which is the same root view that the constructor's binding
         * was built on.
         */
        val binding: ItemCryptoAssetAboutResourceBinding = ItemCryptoAssetAboutResourceBinding.bind(itemView)
    }

    interface OnItemClick {
        fun onResourceClicked(resource: ResourcesItem?)
    }
}
