/*
 * Shows a paged list of search assets, each with symbol, name, icon and a checkbox, and lets the
 * user pick up to maxSelectable of them. Taps go to the view holder's toggleSelection, which edits
 * the shared selectedAssets map, hands it to the listener and re-syncs the checkbox.
 * onBindViewHolder reads the same map, and clearSelections empties it and rebinds every row.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPocketAssetListBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.pocket.PocketSearchAssetItem

class PocketAssetListAdapter(
    private val activity: FragmentActivity?,
    private val maxSelectable: Int,
    private val listener: OnPocketAssetClickListener?
) : PagingDataAdapter<PocketSearchAssetItem, RecyclerView.ViewHolder>(COMPARATOR) {

    /** Map with asset id and item */
    var selectedAssets = LinkedHashMap<Int, PocketSearchAssetItem>()

    /** A new category starts with nothing picked. */
    fun clearSelections() {
        selectedAssets.clear()
        listener?.onPocketAssetsSelected(selectedAssets)
        // Rebinding every row makes onBindViewHolder read the now empty map and uncheck each
        // checkbox.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PocketAssetItemViewHolder(
            ItemPocketAssetListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PocketAssetItemViewHolder
        // getItem returns null for a paging placeholder, so every field below is read null-safely
        // and a null item leaves blank text.
        val item = getItem(position)

        with(holder.binding) {
            this.tvAssetSymbol.text = item?.info?.symbol
            this.tvAssetName.text = item?.info?.name
            ImageHelper.loadImageWithFade(
                this.ivAsset.context,
                item?.info?.icon,
                this.ivAsset,
                R.color.graycc
            )

            this.root.setOnClickListener { holder.toggleSelection(item) }

            this.cbAsset.setOnClickListener { holder.toggleSelection(item) }

            // Check state comes from the map, not the view, because a recycled holder still shows
            // the state of the item it last bound.
            cbAsset.isChecked = selectedAssets[item?.info?.assetId] != null
        }
    }

        inner class PocketAssetItemViewHolder(val binding: ItemPocketAssetListBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * A null item or assetId changes nothing, but the listener is still called and the
             * checkbox is still re-synced.
             */
            fun toggleSelection(item: PocketSearchAssetItem?) {
                item?.let { asset ->
                    val key = asset.info?.assetId ?: return@let
                    if (selectedAssets.containsKey(key)) {
                        selectedAssets.remove(key)
                    } else {
                        // With maxSelectable 3 and three assets picked, a fourth tap adds nothing
                        // and shows the validation toast instead.
                        if (selectedAssets.keys.size < maxSelectable) {
                            selectedAssets[key] = asset
                        } else {
                            val sValidationMessage =
                                activity?.resources?.getString(
                                    R.string.maximum_pocket_select_validations,
                                    maxSelectable.toString()
                                )?.format()
                            activity?.let { showCustomToast(100, it, sValidationMessage ?: "") }
                        }
                    }
                }
                listener?.onPocketAssetsSelected(selectedAssets)

                // A CheckBox flips itself when clicked, so this resets it from the map; when the
                // limit blocked an add, the box goes back to unchecked.
                binding.cbAsset.isChecked = selectedAssets[item?.info?.assetId] != null
            }
        }

    companion object {

        /**
         * DiffUtil treats two entries as the same asset by assetId and redraws a row only when
         * equals reports a change.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<PocketSearchAssetItem>() {
            override fun areItemsTheSame(
                oldItem: PocketSearchAssetItem,
                newItem: PocketSearchAssetItem
            ): Boolean = oldItem.info?.assetId == newItem.info?.assetId

            override fun areContentsTheSame(
                oldItem: PocketSearchAssetItem,
                newItem: PocketSearchAssetItem
            ): Boolean = oldItem == newItem
        }
    }
}
