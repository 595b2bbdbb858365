/*
 * Shows a vertical list of fee groups, where each row has a title and its own nested vertical list
 * of that group's fee types. On every bind the row's RecyclerView gets a new BrivaBexInnerAdapter
 * and layout manager. Info taps from the inner rows are forwarded unchanged to the onInfoClicks
 * callback given at construction.
 */
package com.pellator.Pluang.ui.community.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemBrivaBexBinding
import com.pellator.domain.model.influnencer.FeesTaxes
import com.pellator.domain.model.influnencer.Info

class BrivaBexAdapter(private val brivaBexList: List<FeesTaxes>?, private val onInfoClicks: (info: Info) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBrivaBexBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BrivaBexViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty, so the adapter shows zero rows instead of failing.
        return brivaBexList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns BrivaBexViewHolder.
        with(holder as BrivaBexViewHolder) {
            val feesTaxes = brivaBexList?.get(position)
            binding.apply {
                tvTitle.text = feesTaxes?.title
                // A fresh inner adapter is made on each bind, so a recycled row never keeps the
                // previous group's fee types. A null group or null feeTypes gives an empty nested
                // list.
                val adapter = BrivaBexInnerAdapter(
                    feeTypesList = feesTaxes?.feeTypes,
                    onInfoClick = { info -> onInfoClicks(info) }
                )
                rv.adapter = adapter
                rv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach tvTitle and rv directly.
     */
    inner class BrivaBexViewHolder(val binding: ItemBrivaBexBinding) : RecyclerView.ViewHolder(binding.root)
}
