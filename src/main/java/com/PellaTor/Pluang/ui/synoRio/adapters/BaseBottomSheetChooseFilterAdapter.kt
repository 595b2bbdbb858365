/*
 * Shows a list of filter options as tappable chips, putting a tick on the one selected. The
 * selected row is stored in selectedAssetIndex, a top-level property imported from assetAdapter
 * rather than a field of this adapter. The constructor seeds it, and a tap overwrites it. Every
 * bind compares its own position with that shared value. A tap records the new position, reports
 * the filter and position to ChooseAssetClickListener, and then rebinds the whole list so the old
 * tick clears. Each filter's highlighted and new flags show or hide two animation views.
 */
package com.pellator.Pluang.ui.synoRio.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.selectedAssetIndex
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setChipIconAnimation
import com.pellator.Pluang.utils.setNewLabelAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.feed.Filters

class BaseBottomSheetChooseFilterAdapter(
    val filters: List<Filters>?,
    val clickAction: ChooseAssetClickListener,
    selectedIndex: Int
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Creating the adapter overwrites the shared index, so any selection recorded earlier by
        // other code is replaced by selectedIndex; -1 means nothing is selected.
        selectedAssetIndex = selectedIndex
    }

    override fun getItemCount(): Int {
        // A null filter list gives zero rows, so onBindViewHolder is never called with a null
        // list.
        return filters?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ChooseFilterViewHolder

        val data = filters?.get(position)
        this.clickAction.let {
            data?.let { asset ->
                holder.binding.apply {
                    // Both animations are set up on every bind, even when the flags below then
                    // hide their views.
                    setChipIconAnimation(anim)
                    setNewLabelAnimation(animNew)
                    tvAsset.text = asset.text
                    val selectedItem = selectedAssetIndex
                    // The selected row is read from the shared property at bind time. For example,
                    // with index 2 only row 2 gets the tick, and with -1 no row does.
                    if (selectedItem!= -1 && position == selectedItem){
                        clIcon.isSelected= true
                        iconTick.visibility= View.VISIBLE
                    }else{
                        clIcon.isSelected = false
                        iconTick.visibility= View.GONE
                    }
                    if(asset.highlighted) {
                        showView(anim)
                    }else{
                        hideView(anim)
                    }
                    if(asset.new) {
                        showView(animNew)
                    }else{
                        hideView(animNew)
                    }
                    iconItem.apply {
                        // The icon view is made visible first because a recycled holder may have
                        // had it hidden by an earlier row with no icon.
                        visibility = View.VISIBLE
                        asset.icon.let {
                            if (it != null) {
                                ImageHelper.loadImage(root.context, it, iconItem, R.color.graycc)
                            }else{
                                hideView(iconItem)
                            }
                        }
                    }
                    clIcon.setOnClickListener {
                        // The tap writes the shared index before notifying the listener, so the
                        // listener already sees the new value.
                        root.isSelected = !root.isSelected
                        selectedAssetIndex = position
                        clickAction.onItemClick(asset, position)
                        // Rebinding every row moves the tick from the old row to the new one; if
                        // the holder is no longer attached to an adapter, bindingAdapter is null
                        // and no refresh happens.
                        holder.bindingAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeChooseAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseFilterViewHolder(binding)
    }

    class ChooseFilterViewHolder(val binding: ItemHomeChooseAssetBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped filter together with its row position.
     */
    interface ChooseAssetClickListener {
        fun onItemClick(filters: Filters, position: Int)
    }
}
