/*
 * Binds one header or footer row. The title "Footer" switches it to the end-of-list block, and any
 * other title is shown as header text.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemTransactionHistoryHeaderBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView

class TransactionSepratorViewHolder(
    private val binding: ItemTransactionHistoryHeaderBinding,
    private val onFooterClicked: (Unit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    fun bind(title: String?) {
        // The comparison is exact and case-sensitive, so a null title shows an empty header.
        val isFooter = title == "Footer"
        if (isFooter) {
            binding.clFooter.showView()
            binding.tv.hideView()
            val pageEndText =
                if (isDarkMode()) R.string.page_end_text_dark else R.string.page_end_text
            binding.tvSubHeader.setHtmlText(binding.root.context.getString(pageEndText))
        } else {
            binding.clFooter.hideView()
            binding.tv.showView()
            binding.tv.text = title
        }

        // The listener is reattached on every bind, for header rows too, and always calls back
        // with Unit.
        binding.tvSubHeader.setOnClickListener {
            onFooterClicked(Unit)
        }
    }
}
