/*
 * Shows filter options and a Reset/Apply button row in one list. Each item's isButtonView flag
 * picks the row type: 1 for buttons, 2 for options. The selection is held in the private
 * currentPosition and mirrored into the package-level selectedPosition. startPosition keeps the
 * value the adapter was built with. Tapping an option updates both positions, reports the filter
 * through ChooseClickListener.onFilterClick and rebinds every row. That rebind also refreshes the
 * button row, so Reset and Apply always reflect the current selection. Reset and Apply taps are
 * only forwarded to the listener, and the adapter itself changes no selection on them.
 */
package com.pellator.Pluang.ui.synoRio.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemDialogButtonLayoutBinding
import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.feed.Filters

/**
 * These package-level values can be read by other code in the package. The constructor sets both,
 * taps update selectedPosition, and within this adapter initialPosition is written only at
 * construction.
 */
var selectedPosition = 0
var initialPosition = 0
class BottomDialogAssetFilterAdapter(
    val filters: ArrayList<Filters>?,
    val clickAction: ChooseClickListener,
    position: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the per-instance selection that drives both the ticks and the button states.
     */
    private var currentPosition = position
    /**
     * This never changes, so Apply can tell whether the user has moved away from the starting
     * choice.
     */
    private val startPosition = position
    init {
        selectedPosition = position
        initialPosition = position
    }
    override fun getItemCount(): Int {
        return filters?.size ?: 0
    }

    /**
     * This refers to the same list object as filters and is not a copy.
     */
    val allFilters: List<Filters?>? = this.filters
    var applyEnabled = true
    override fun getItemViewType(position: Int): Int {
        val filter = filters?.get(position)
        // Only an explicit true gives the button row. A null filter, or isButtonView set to false,
        // gives an option row.
        return if (filter?.isButtonView == true) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       when(getItemViewType(position)){
          1 -> (holder as ButtonViewHolder).apply {
              clickAction.let { listener ->
                  val framentCarMasterDetails = currentPosition
                  with(binding){
                      // A selection other than -1 shows the red Reset, which is the only one given
                      // a click listener below; with no selection only the grey Reset is shown.
                      if(framentCarMasterDetails != -1) {
                          hideView(btnResetGrey)
                          showView(btnResetRed)
                      } else{
                          showView(btnResetGrey)
                          hideView(btnResetRed)
                      }
                      // Apply is enabled only while the selection differs from the start. For
                      // example, opened at 3, tapping 5 enables it and tapping 3 again disables
                      // it.
                      if (currentPosition == startPosition){
                          applyEnabled = true
                          btnShortApply.setButtonEnabled(false)
                      }else{
                          btnShortApply.setButtonEnabled(true)
                      }

                      btnResetRed.setOnClickListener { listener.onReset() }
                      btnShortApply.setOnClickListener { listener.onApply() }

                  }
              }
          }
           2 -> (holder as ChooseFilterViewHolder).apply {

              val data = filters?.get(position)
              clickAction.let {
                  data?.let { asset ->
                      holder.binding.apply {
                          tvAsset.text = asset.text
                          val selectedItem = currentPosition
                          // This uses the same tick rule as the button row's check: row n is
                          // ticked only when currentPosition is n and not -1.
                          if (selectedItem!= -1 && position == selectedItem){
                              clIcon.isSelected= true
                              iconTick.visibility= View.VISIBLE
                          }else{
                              clIcon.isSelected = false
                              iconTick.visibility= View.GONE
                          }
                          iconItem.apply {
                              // The icon view is reset to visible first because a recycled holder
                              // may have been hidden by an earlier row with no icon.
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
                              root.isSelected = !root.isSelected
                              // Both positions are updated before the listener call and the full
                              // rebind. That order lets the button row, rebound in the same pass,
                              // see the new currentPosition.
                              selectedPosition = position
                              currentPosition = position
                              clickAction.onFilterClick(asset)
                              notifyDataSetChanged()
                          }
                      }
                  }
              }
          }
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // getItemViewType only returns 1 or 2, and any other value falls back to the button layout.
       return when(viewType){
           1 -> {
               val binding = ItemDialogButtonLayoutBinding.inflate(LayoutInflater.from(parent.context), parent,false)
              ButtonViewHolder(binding)
           }
           2 ->{
               val binding = ItemHomeChooseAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
               ChooseFilterViewHolder(binding)
           }
           else ->{
               val binding = ItemDialogButtonLayoutBinding.inflate(LayoutInflater.from(parent.context), parent,false)
               ButtonViewHolder(binding)
           }
       }
    }

    companion object

    inner class ButtonViewHolder(val binding: ItemDialogButtonLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ChooseFilterViewHolder(val binding: ItemHomeChooseAssetBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * onReset and onApply carry no data; the receiver has to read the selection itself, for
     * example from selectedPosition.
     */
    interface ChooseClickListener{
        fun onFilterClick(filters: Filters)
        fun onReset()
        fun onApply()
    }
}
