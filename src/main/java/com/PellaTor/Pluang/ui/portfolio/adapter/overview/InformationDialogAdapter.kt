/*
 * Feeds a RecyclerView with one row per Info entry; each row shows up to four HTML text blocks
 * (title, description, formula, tnc) and a divider line. onCreateViewHolder inflates
 * item_information_dialog and wraps it in a binding. onBindViewHolder reads the entry at the
 * holder's adapter position and shows or hides each text view depending on whether its field is
 * null.
 */
package com.pellator.Pluang.ui.portfolio.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemInformationDialogBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.portfolio.Info

class InformationDialogAdapter(
    private val items: List<Info>?
) : RecyclerView.Adapter<InformationDialogAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called.
        return items?.count() ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding

        // Each field works the same way: a non-null value makes the view visible and sets it as
        // HTML text, and null hides it, so a recycled row never keeps the previous entry's text.
        items?.get(holder.absoluteAdapterPosition)?.title?.let {
            binding.tvTitle.showView()
            binding.tvTitle.setHtmlText(it)
        } ?: binding.tvTitle.hideView()

        items?.get(holder.absoluteAdapterPosition)?.description?.let {
            binding.tvDescription.showView()
            binding.tvDescription.setHtmlText(it)
        } ?: binding.tvDescription.hideView()

        items?.get(holder.absoluteAdapterPosition)?.formula?.let {
            binding.tvFormula.showView()
            binding.tvFormula.setHtmlText(it)
        } ?: binding.tvFormula.hideView()
        items?.get(holder.absoluteAdapterPosition)?.tnc?.let {
            binding.tvTnc.showView()
            binding.tvTnc.setHtmlText(it)
        } ?: binding.tvTnc.hideView()
        // The divider is hidden only on the last row: with 3 items, position 2 equals size minus
        // 1. A null list gives -1, which no bound position matches.
        if (holder.absoluteAdapterPosition == items?.size?.minus(1) ?: -1) {
            binding.viewLine.hideView()
        } else {
            binding.viewLine.showView()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_information_dialog, parent, false)
        return MyViewHolder(ItemInformationDialogBinding.bind(view))
    }

    inner class MyViewHolder(val binding: ItemInformationDialogBinding) :
        RecyclerView.ViewHolder(binding.root)
}
