/*
 * Lists top-mover info rows, each with an optional title, icon and description and a separator
 * line below. A missing title or missing description hides that view on the row. The separator is
 * hidden only on the last row, and a null list shows nothing.
 */
package com.pellator.Pluang.ui.synoRio.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemSynoRioTopMoversInfoBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.feed.TopMoverInfo

class BottomDialogInfoAdapter(val topMovers: List<TopMoverInfo>?,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return topMovers?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates BottomDialogViewHolder.
        val holder = holder as BottomDialogViewHolder
            val data = topMovers?.get(position)

            //removing last separator
            val isLastPosition = (itemCount.minus(1) == position)
            holder.binding.apply {
                // The view is shown before its text is set because a recycled row may have hidden
                // it. A null title, or null data, hides the view instead.
                data?.title?.let {
                    showView(tvTitle)
                    tvTitle.setText(it)
                } ?: run{
                    hideView(tvTitle)
                }
                // An image load through ImageHelper, with R.color.greyF0 passed along, is made
                // only when an icon is present.
                data?.icon?.let {
                    ImageHelper.loadImageWithFade(root.context, it, ivIcon, R.color.greyF0)
                }
                data?.description?.let {
                    showView(tvDescription)
                    tvDescription.setText(it)
                } ?: run{
                    hideView(tvDescription)
                }
                // The last row is found by comparing with itemCount minus one. For example, with 4
                // items only position 3 hides viewLine.
                if(isLastPosition){
                    hideView(viewLine)
                }else{
                    showView(viewLine)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =  ItemSynoRioTopMoversInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BottomDialogViewHolder(binding)
    }

    class BottomDialogViewHolder(val binding: ItemSynoRioTopMoversInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
