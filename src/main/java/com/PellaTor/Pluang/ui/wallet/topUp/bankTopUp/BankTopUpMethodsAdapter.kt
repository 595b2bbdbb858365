/*
 * Shows instruction sections as an accordion: each row has a header, an arrow icon and a nested
 * step list backed by TimelineAdapter. Open or closed state lives in each Instructions object's
 * isExpanded flag, so it lasts across rebinding. A tap on a row or its arrow calls
 * handleExpandCollapseInstructions, which updates the flags and notifies rows. onBindViewHolder
 * then redraws arrows and nested lists from those flags.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemTopUpBankMethodsListBinding
import com.pellator.Pluang.utils.NoFadeItemAnimator
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.topUp.virtualAccount.Instructions

class BankTopUpMethodsAdapter(
    private val listType: String?,
    private val list: List<Instructions>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ItemTopUpBankMethodsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(itemView)
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ?.let skips binding when the list or the element at bindingAdapterPosition is null.
        list?.get(holder.bindingAdapterPosition)?.let { model ->
            with(holder as MyViewHolder) {
                with(binding) {
                    header.text = model.header
                    with(root) {
                        with(rvTopUp) {
                            with(icUp) {
                                // Sections with no steps show the arrow closed and hide the
                                // nested list.
                                if (!model.instructions.isNullOrEmpty()) {
                                    // An expanded section turns the arrow to 270 degrees and a
                                    // collapsed one to 90. A section with steps is shown only when
                                    // isExpanded is true.
                                    if (model.isExpanded) {
                                        // The nested list is rebuilt on each bind while expanded,
                                        // and it uses NoFadeItemAnimator.
                                        layoutManager = LinearLayoutManager(
                                            root.context,
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                        itemAnimator = NoFadeItemAnimator()
                                        adapter = TimelineAdapter(
                                            listType,
                                            model.instructions
                                        )
                                        showView(rvTopUp)
                                        rotation = 270f
                                    } else {
                                        rotation = 90f
                                        hideView(rvTopUp)
                                    }
                                } else {
                                    rotation = 90f
                                    hideView(rvTopUp)
                                }
                            }
                        }
                    }
                    // The position is read when the tap happens, not at bind time, so the listener
                    // follows the row if it moves.
                    root.setOnClickListener {
                        handleExpandCollapseInstructions(bindingAdapterPosition)
                    }
                    icUp.setOnClickListener {
                        handleExpandCollapseInstructions(bindingAdapterPosition)
                    }
                }
            }
        }
    }

    inner class MyViewHolder(val binding: ItemTopUpBankMethodsListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Toggles the tapped section and collapses all others, so at most one stays open. Example with
     * three sections and index 1 open: tapping 1 closes every section, and tapping 2 opens only 2.
     * NO_POSITION leaves every flag unchanged.
     */
    fun handleExpandCollapseInstructions(indexValue: Int) {
        when (indexValue) {
            RecyclerView.NO_POSITION -> return
            else -> {
                list?.apply {
                    if (isNotEmpty()) {
                        // An index with no matching row collapses every section.
                        for (index in 0 until this.size) {
                            if (index == indexValue) {
                                this[index].isExpanded = !this[index].isExpanded
                            } else {
                                this[index].isExpanded = false
                            }
                            // Every row is notified, not only the ones whose flag changed, so
                            // three sections mean three notifyItemChanged calls.
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
