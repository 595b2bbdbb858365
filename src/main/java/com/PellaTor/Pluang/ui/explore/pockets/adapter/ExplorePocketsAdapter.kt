/*
 * Drives a paged explore list of ExplorePocketAssetModel items with three row kinds: pocket tiles,
 * section header rows and a bottom banner. getItemViewType turns the item's class into an int, and
 * onCreateViewHolder uses that int to pick a layout and holder. onBindViewHolder then casts the
 * holder by the item's class, so the three methods must keep the same mapping. Each pocket tile
 * hosts a nested ExplorePocketAssetAdapter for its assets. Taps go to public nullable callbacks
 * set by the host, and a tap does nothing while its callback is unset.
 */
package com.pellator.Pluang.ui.explore.pockets.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreCreateNewPocketBinding
import com.PellaTor.databinding.ItemExplorePocketBottomBannerBinding
import com.PellaTor.databinding.ItemPocketListBinding
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.explore.PocketBanner
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.synoRio.ClickAction

class ExplorePocketsAdapter :

	PagingDataAdapter<ExplorePocketAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

	var onPocketClick: ((pocket: PocketItem) -> Unit)? = null
	var onAssetClick: ((ClickAction) -> Unit)? = null
	var onBannerClick: ((ClickAction) -> Unit)? = null
	/**
	 * Takes Unit rather than a value, and is invoked with Unit when the header's info icon is
	 * tapped.
	 */
	var onCreatePocketClick: ((Unit) -> Unit)? = null

	// 0: pocket, 1: section separator, 2: bottom banner
	override fun getItemViewType(position: Int): Int {
		// getItem returns null for a paging placeholder. Both null and AssetSeparator fall to the
		// else branch, so a placeholder gets a separator holder and is then left unbound.
		return when (getItem(position)) {
			is ExplorePocketAssetModel.AssetResponse -> 0
			is ExplorePocketAssetModel.BottomBannerSeparator -> 2
			else -> 1
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder: RecyclerView.ViewHolder
		when (viewType) {

			0 -> {
				val viewBinding = ItemPocketListBinding.bind(LayoutInflater.from(parent.context)
					.inflate(R.layout.item_pocket_list, parent, false)
				)
				viewHolder = ExplorePocketAssetViewHolder(viewBinding)

			}

			// Unlike the other two rows, this one inflates its view through the generated binding.
			2 -> {
				viewHolder = PocketBottomBannerViewHolder(
					ItemExplorePocketBottomBannerBinding.inflate(
						LayoutInflater.from(parent.context),
						parent,
						false
					)
				)
			}

			else -> {
				val viewBinding = ItemExploreCreateNewPocketBinding.bind(
					LayoutInflater.from(parent.context)
						.inflate(R.layout.item_explore_create_new_pocket, parent, false)
				)
				viewHolder = AssetSeparatorViewHolder(viewBinding)

			}
		}
		return viewHolder
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The holder casts below only hold because getItemViewType maps the same class to the
		// matching holder. For example, AssetResponse gives type 0, which gives
		// ExplorePocketAssetViewHolder.
		when (val data: ExplorePocketAssetModel? = getItem(position)) {

			is ExplorePocketAssetModel.AssetResponse -> {
				val dataHolder = (holder as ExplorePocketAssetViewHolder)
				val pocketInfo = data.pocketItem
				dataHolder.binding.run {
					// Tile fields are read with safe calls, so a missing pocketItem or tileInfo
					// leaves the name and description null.
					ImageHelper.loadImage(root.context, pocketInfo?.tileInfo?.icon, ivPocket, R.color.graycc)
					tvName.text = pocketInfo?.tileInfo?.name
					tvDescription.text = pocketInfo?.tileInfo?.description
				}
				dataHolder.itemBinding.rvAsset.run {
					// Each bind installs a fresh horizontal layout manager and nested adapter, so
					// a recycled tile never shows the previous pocket's assets.
					layoutManager = LinearLayoutManager(dataHolder.itemBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
					ExplorePocketAssetAdapter(arrayListOf())
					adapter = ExplorePocketAssetAdapter(items = pocketInfo?.pocketAssets)
					// The listener is on the whole tile, not on the nested asset row.
					dataHolder.itemView.setOnClickListener { onPocketClick?.invoke(pocketInfo as PocketItem) }
				}
			}

			is ExplorePocketAssetModel.AssetSeparator -> {
				val dataHolder = (holder as AssetSeparatorViewHolder)
				val title = data.title
				dataHolder.binding.run {
				// The enabled flag shows or hides the title, info icon and create-pocket link
				// together, while tvSectionTitle is set in both cases.
				if (data.enabled) {
					 setVisibilityOnViews(View.VISIBLE, tvTitle, ivInfo, tvCreatePocket)
				 } else {
					 setVisibilityOnViews(View.GONE, tvTitle, ivInfo, tvCreatePocket)
				 }

					tvSectionTitle.text = title
					tvCreatePocket.text = data.subtitle
					// The tap is forwarded only when the separator carries a clickAction.
					tvCreatePocket.setOnClickListener { data.clickAction?.let { action -> onAssetClick?.invoke(action) } }
					ivInfo.setOnClickListener {
						onCreatePocketClick?.invoke(Unit)
					}
				}
			}

			is ExplorePocketAssetModel.BottomBannerSeparator -> {

				(holder as PocketBottomBannerViewHolder).binding.run {
					// The separator title becomes the banner description, which is rendered as
					// HTML with link underlines removed.
					val banner: PocketBanner = PocketBanner("", data.title, data.clickAction)
					tvBanner.setHtmlText(banner.description)
					tvBanner.removeLinksUnderline()
					tvBanner.setOnClickListener { banner.clickAction?.let { action -> onBannerClick?.invoke(action) } }
				}
			}

			// A placeholder keeps whatever the recycled view last showed.
			null -> {}
		}
	}


	companion object {
		val COMPARATOR = object :DiffUtil.ItemCallback<ExplorePocketAssetModel>() {
			// Only two pocket tiles can match, and they match when their tileInfo assetId values
			// are equal. Separators and banners never match, so DiffUtil treats them as removed
			// and reinserted.
			override fun areItemsTheSame(oldItem: ExplorePocketAssetModel, newItem: ExplorePocketAssetModel): Boolean {
					return if ((oldItem is ExplorePocketAssetModel.AssetResponse && newItem is ExplorePocketAssetModel.AssetResponse)) {
						oldItem.pocketItem?.tileInfo?.assetId == newItem.pocketItem?.tileInfo?.assetId
					} else false
				}

			@SuppressLint("DiffUtilEquals")
			override fun areContentsTheSame(oldItem: ExplorePocketAssetModel, newItem: ExplorePocketAssetModel): Boolean {
				// Compares the two models with equals.
				return oldItem == newItem
			}
		}
	}

	inner class AssetSeparatorViewHolder(binding: ItemExploreCreateNewPocketBinding) :
		RecyclerView.ViewHolder(binding.root) {
		val binding: ItemExploreCreateNewPocketBinding = ItemExploreCreateNewPocketBinding.bind(this.itemView)
	}


	inner class ExplorePocketAssetViewHolder(binding: ItemPocketListBinding) :
		RecyclerView.ViewHolder(binding.root) {
		val binding: ItemPocketListBinding
		val itemBinding: ItemPocketListBinding

		/**
		 * binding keeps the passed instance and itemBinding binds the same root again.
		 * onBindViewHolder uses both, and they refer to the same views.
		 */
		init {
			this.itemBinding = ItemPocketListBinding.bind(this.itemView)
			this.binding = binding
		}

	}

	inner class PocketBottomBannerViewHolder(binding: ItemExplorePocketBottomBannerBinding) : RecyclerView.ViewHolder(binding.root) {
		val binding: ItemExplorePocketBottomBannerBinding

		init {
			ItemExplorePocketBottomBannerBinding.bind(this.itemView)
			// Keeps the binding passed to the constructor.
			this.binding = binding
		}

	}
}
