/*
 * Shows a list of collapsible key-ratio groups. Each parent row has a title and a chevron, and
 * binding a row builds a nested ObnoDexChildAdapter list of that group's fields. Tapping the
 * chevron flips the nested list's visibility through toggleExpanded. A long press goes to
 * KeyRatioLongClickListener along with this adapter, the row binding and its holder. The same
 * fragment is both the info-click listener passed down to every child list and the long-click
 * callback.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemKeyRatioParentBinding
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.KeyRatioParent
import obnodex.KeyRatioLongClickListener

class KeyMetricsObnoDexAdapter(
    private val items: List<KeyRatioParent>?,
    onInfoIconClick: GlobalStockAnalysisFragment,
    callback: GlobalStockAnalysisFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning the fragment to these interface types compiles only because
     * GlobalStockAnalysisFragment implements both OnInfoIconClick and LongClickCallBack.
     */
    private val onInfoIconClick: ObnoDexChildAdapter.OnInfoIconClick = onInfoIconClick
    val callback: LongClickCallBack = callback
    val expandedHolders = ArrayList<KeyRatioItemViewHolder>()
    /**
     * A null list yields zero rows, so onBindViewHolder never runs against it.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KeyRatioItemViewHolder
        items?.let {
            val item = it[position]
            viewHolder.apply {
                binding.apply {
                    tvTitle.text = item?.title ?: "-"
                    ivDropDown.setOnClickListener { toggleExpanded(this) }
                    ivDropDown.setOnLongClickListener(
                        KeyRatioLongClickListener(
                            this@KeyMetricsObnoDexAdapter,
                            this,
                            viewHolder
                        )
                    )
                    // A fresh layout manager and child adapter are set on every bind, so a
                    // recycled row shows the new group's fields instead of the previous group's.
                    rvChild.layoutManager = LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    rvChild.adapter =
                        ObnoDexChildAdapter(item?.fields ?: emptyList(), onInfoIconClick)
                }
            }
        }
    }

    /**
     * The nested list's current visibility is the only expansion state: a hidden list is shown and
     * the separator hidden, and the reverse otherwise. The chevron gains 180 degrees per toggle,
     * so 0 becomes 180 and then 360, which looks the same as the start.
     */
    fun KeyRatioItemViewHolder.toggleExpanded(binding: ItemKeyRatioParentBinding) {
        binding.apply {
            //expanding
            if (rvChild.visibility != View.VISIBLE) {
                showView(rvChild)
                hideView(viewSeperator)
                //collapsing
            } else {
                hideView(rvChild)
                showView(viewSeperator)
            }
            //rotating chevron icon
            ivDropDown.rotation = ivDropDown.rotation + 180f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemKeyRatioParentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val keyRatioItemViewHolder = KeyRatioItemViewHolder(binding)
        expandedHolders.add(keyRatioItemViewHolder)
        return KeyRatioItemViewHolder(binding)
    }

    inner class KeyRatioItemViewHolder(itemBinding: ItemKeyRatioParentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemKeyRatioParentBinding = itemBinding
    }

    interface LongClickCallBack {
        fun onLongClick(expanded: Boolean)
    }

    companion object {
        private const val initialIndex = 0
    }
}
