/*
 * Binds a plain list of assets to rows showing symbol, name and icon, with an optional delete icon
 * whose tap passes that row's item to PocketDeleteAssetListListener.onDelete. The list is the
 * public items property, which has no custom setter, so callers who replace it must notify the
 * adapter themselves.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPocketDeleteAssetBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.pocket.PocketSearchAssetItem

class PocketDeleteAssetListAdapter(
    private val context: Context,
    private val listener: PocketDeleteAssetListListener,
    private val showDeleteIcon: Boolean,
    var items: List<PocketSearchAssetItem>?,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemPocketDeleteAssetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      (holder as ViewHolder).apply {
            // When items is null, binding is skipped and the row keeps its inflated layout.
            items?.get(position)?.let { item ->
                with(binding) {
                    tvTitle.text = item.info?.symbol

                    tvSubtitle.text = item.info?.name

                    ImageHelper.loadImage(context, item.info?.icon, ivAsset, R.color.graycc)

                    if (this@PocketDeleteAssetListAdapter.showDeleteIcon){
                        hideView(ivDelete)
                    }else{
                        showView(ivDelete)
                        // The click listener is attached only in the branch that shows the icon.
                        ivDelete.setOnClickListener {
                            listener.onDelete(item)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list still reports 20 rows, each bound to nothing, while an empty list reports 0.
        return if (items != null) items?.size ?: 0 else 20
    }

    inner class ViewHolder(val binding: ItemPocketDeleteAssetBinding) :
        RecyclerView.ViewHolder(binding.root)



}
