/*
 * Shows answer choices as rows. Each row gets its text and selected look from its AnswerList item,
 * and a tap reports the row's position. The adapter never changes selection itself, so the
 * onItemClick handler must update isSelected on items and notify the adapter so that rows rebind.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemAnswersBrateRoBinding
import com.pellator.domain.model.brateRo.AnswerList

class InvestorsQuestionDialogAdapter(
    val items: ArrayList<AnswerList>?,
    val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class InvestorsQuestionViewHolder(val binding: ItemAnswersBrateRoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultViewType = 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvestorsQuestionDialogAdapter.InvestorsQuestionViewHolder {
        val binding: ItemAnswersBrateRoBinding =
            ItemAnswersBrateRoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvestorsQuestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InvestorsQuestionDialogAdapter.InvestorsQuestionViewHolder).binding.also {
            val itemData = items?.get(position)
            // A missing item or a null flag both show as not selected.
            it.root.isSelected = itemData?.isSelected ?: false
            it.answerText.text = itemData?.answers

            // The position is captured at bind time, so it stays correct only if rows are rebound
            // after items change.
            it.root.setOnClickListener { onItemClick(position) }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
