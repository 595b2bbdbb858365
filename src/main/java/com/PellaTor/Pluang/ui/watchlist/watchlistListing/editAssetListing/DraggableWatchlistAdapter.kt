/*
 * Turns each AssetInfo entry into one row of an editable watchlist, using its type string to pick
 * a section header, an asset row or an add-section row. Rows do not change assetList themselves.
 * Each user action goes back through a constructor lambda: long press starts a drag, and the
 * pencil, remove and add-section controls report their own actions. So the caller owns every
 * change to the list and must notify the adapter of it.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAddSectionBinding
import com.PellaTor.databinding.ItemDragableWatchlistHeaderBinding
import com.PellaTor.databinding.ItemEditWatchlistItemBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo

class DraggableWatchlistAdapter(
    val assetList: MutableList<AssetInfo>,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    private val onEditSectionClick: (Int, String) -> Unit,
    val onItemRemoveClick: (id: String, isAsset: Boolean) -> Unit,
    private val onAddSectionClicked: (Int) -> Unit,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one row per list entry, and assetList is public and mutable, so whoever edits it
     * must make the matching notify call.
     */
    override fun getItemCount(): Int {
        return assetList.size
    }

    // 0: section header, 1: asset row, anything else: add-section row
    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive, so a type of "Section" or null falls to 2 and is
        // drawn as an add-section row.
        return when (assetList[position].type) {
            SECTION_VALUE -> 0
            ASSET_VALUE -> 1
            else -> 2
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val headerViewHolder = holder as DraggableWatchHeaderViewHolder
                assetList[position]?.let { info ->
                    headerViewHolder.binding.apply {
                        // Only the text before the first "###" is shown: "Tech###3" displays
                        // "Tech", and a name without the delimiter is shown whole.
                        tvTitle.text = info.sectionInfo?.name?.substringBefore(ITEM_DELIMETER)
                        // Returning true consumes the long press, so no further long-click
                        // handling follows the drag start.
                        root.setOnLongClickListener {
                            onStartDrag(headerViewHolder)
                            true
                        }
                        ivPencil.setOnClickListener {
                            // The position is read from the holder at tap time, while the name
                            // comes from the entry bound here and keeps any delimiter suffix.
                            onEditSectionClick(
                                headerViewHolder.bindingAdapterPosition,
                                info.sectionInfo?.name.toString()
                            )
                        }
                        removeIv.setOnClickListener {
                            // The entry is looked up by the holder's position at click time, so a
                            // row moved by dragging removes the entry now under it; false marks it
                            // as a section.
                            val item = assetList[headerViewHolder.bindingAdapterPosition]
                            onItemRemoveClick(item.sectionInfo?.name.toString(), false)
                        }
                    }
                }
            }

            1 -> {
                val assetViewHolder = holder as DraggableWatchlistViewHolder
                val data = assetList[position]
                assetViewHolder.binding.apply {
                    // The empty-string fallbacks overwrite text left on a reused holder when the
                    // asset has no symbol or name.
                    tvAssetSymbol.text =data?.assetInfo?.displaySymbol ?: ""
                    tvTitle.text =data?.assetInfo?.name ?: ""
                    // Visibility is reset on every bind because holders are reused.
                    ivAsset.showView()
                    icon.hideView()
                    ImageHelper.loadImageWithFade(
                        context,
                        data?.assetInfo?.icon,
                        ivAsset,
                        R.drawable.ic_gold
                    )
                    root.setOnLongClickListener {
                        onStartDrag(assetViewHolder)
                        true
                    }
                    removeIv.setOnClickListener {
                        val item = assetList[assetViewHolder.bindingAdapterPosition]
                        // The asset is identified to the caller by its watchlistAssetCode, not its
                        // name, and true marks it as an asset.
                        onItemRemoveClick(item.assetInfo?.watchlistAssetCode.toString(), true)
                    }
                }
            }

            else -> {
                val addItemHolder = holder as AddSectionViewHolder
                // Only a click listener is set, because this row shows no data from its entry.
                addItemHolder.binding.root.setOnClickListener {
                    onAddSectionClicked(addItemHolder.bindingAdapterPosition)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch must match a number returned by getItemViewType, or the casts in
        // onBindViewHolder will throw.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dragable_watchlist_header, parent, false)
                DraggableWatchHeaderViewHolder(ItemDragableWatchlistHeaderBinding.bind(view))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_edit_watchlist_item, parent, false)
                DraggableWatchlistViewHolder(ItemEditWatchlistItemBinding.bind(view))
            }

            else -> {
                val view = ItemAddSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddSectionViewHolder(view)
            }
        }
    }

    class DraggableWatchlistViewHolder(
        val binding: ItemEditWatchlistItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This must stay equal to the literal 1 in getItemViewType and onCreateViewHolder, which
         * do not read this constant.
         */
        companion object {
            /** getItemViewType's type of an asset row. */
            const val VIEW_TYPE = 1
        }
    }


    class DraggableWatchHeaderViewHolder(
        val binding: ItemDragableWatchlistHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This must stay equal to the literal 0 used by getItemViewType and onCreateViewHolder.
         */
        companion object {
            /** getItemViewType's type of a section header. */
            const val VIEW_TYPE = 0
        }
    }


    inner class AddSectionViewHolder(
        val binding: ItemAddSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val SECTION_VALUE = "section"
        private const val ASSET_VALUE = "asset"
        private const val ITEM_DELIMETER = "###"
    }

}
