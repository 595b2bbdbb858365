/*
 * Shows a horizontal row of pocket assets, where each PocketInfo becomes one item with its icon
 * loaded through ImageHelper and its displaySymbol as text.
 */
package com.pellator.Pluang.ui.explore.pockets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetPocketBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.PocketInfo

class ExplorePocketAssetAdapter(
	val items: List<PocketInfo>?,
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewBinding = ItemAssetPocketBinding.bind(
			LayoutInflater.from(parent.context).inflate(R.layout.item_asset_pocket, parent, false)
		)
		return DataViewHolder(viewBinding)
	}

	override fun getItemCount(): Int {
		// A null list counts as zero items, so RecyclerView never calls onBindViewHolder and the
		// get on the list never runs.
		return items?.size ?: 0
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as DataViewHolder).itemBinding.run {
			val asset = items?.get(position)
			// R.color.graycc is passed to ImageHelper along with the icon, which may be null.
			ImageHelper.loadImage(assetIcon.context, asset?.icon, assetIcon, R.color.graycc)
			assetText.text = asset?.displaySymbol
		}
	}

	inner class DataViewHolder(itemBinding: ItemAssetPocketBinding) :
		RecyclerView.ViewHolder(itemBinding.root) {
		/**
		 * Binds again from itemView instead of keeping the constructor argument, but both bindings
		 * wrap the same root view.
		 */
		val itemBinding: ItemAssetPocketBinding = ItemAssetPocketBinding.bind(this.itemView)
	}
}
