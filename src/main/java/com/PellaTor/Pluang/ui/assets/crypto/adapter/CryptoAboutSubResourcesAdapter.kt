/*
 * Renders crypto sub-resource rows with a title and an icon, and passes a tapped row's item to an
 * optional OnItemClick listener. The activity given at construction is kept as a plain Context and
 * used for every image load. Row layouts are inflated from the parent's context. Rows are bound by
 * position from the resources list, and a null list gives zero rows.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAssetSubResourcesBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.ResourcesItem

class CryptoAboutSubResourcesAdapter(
    context: FragmentActivity,
    private val itemClickListener: OnItemClick?,
    private val resources: List<ResourcesItem?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Every bind loads icons with this stored activity context rather than with the view's
     * context.
     */
    private val context: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ResourceViewHolder(
            ItemCryptoAssetSubResourcesBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_crypto_asset_sub_resources, parent, false
                )
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ResourceViewHolder).binding.apply {
            // A null entry skips binding, so a recycled row keeps its previous title, icon and
            // listener.
            resources?.get(position)?.let { data ->
                tvTitle.text = data.title
                ImageHelper.loadImage(context, data.icon, ivLogo, R.drawable.ic_pluang_logo_circle)
                root.setOnClickListener {
                    // When the listener is null, a tap on the row does nothing.
                    itemClickListener?.onSubResourceClicked(data)
                }
            }
        }
    }

    override fun getItemCount(): Int = resources?.size ?: defaultIndex


    inner class ResourceViewHolder(itemBinding: ItemCryptoAssetSubResourcesBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Keeps the binding passed in, so the root view is not bound a second time.
         */
        val binding: ItemCryptoAssetSubResourcesBinding = itemBinding
    }

    interface OnItemClick {
        fun onSubResourceClicked(resource: ResourcesItem?)
    }
}
