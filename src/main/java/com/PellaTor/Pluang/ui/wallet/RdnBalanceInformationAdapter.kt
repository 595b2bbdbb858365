/*
 * Lists RDN account balance information entries as rows that can each hold a title, a description
 * and an icon. Empty titles and icons are hidden, and the separator view1 is hidden on the last
 * row only.
 */
package com.pellator.Pluang.ui.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemRdnBalanceInformationBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

class RdnBalanceInformationAdapter(
    val context: Context,
    private val informations: MutableList<RdnAccountBalanceInformation>?,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null list shows no rows.
        return informations?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemTypeViewHolder).binding.run {
            // A missing list makes the bind return early, leaving the holder unchanged.
            val information = informations?.get(position) ?: return
            // Example: with four entries lastIndex is 3, so only the row at position 3 hides
            // view1.
            val lastIndex = informations?.size?.minus(1) ?: 0
            if(position == lastIndex) view1.hideView()
            else view1.showView()
            // The title is hidden when it is null or empty, and shown otherwise.
            if(information?.title.isNullOrEmpty()) tvTitle.hideView()
            else tvTitle.showView()
            // A null title leaves the old text in place, which is harmless because the view is
            // hidden in that case.
            information?.title?.let {
                tvTitle.text = it
            }
            // A null description clears the text from an earlier bind.
            tvDesc.text = information?.description
            // The icon is loaded only when it is non-empty; an empty icon hides the view.
            if(information?.icon.isNullOrEmpty())ivLogo.hideView()
            else {
                ivLogo.showView()
                ImageHelper.loadImage(context, information?.icon, ivLogo, R.color.graycc)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemTypeViewHolder(
            ItemRdnBalanceInformationBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_rdn_balance_information,
                    parent,
                    false,
                ),
            ),
        )
    }

    inner class ItemTypeViewHolder(itemBinding: ItemRdnBalanceInformationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The binding is built again from itemView, the root of the binding passed to the
         * constructor.
         */
        val binding = ItemRdnBalanceInformationBinding.bind(itemView)
    }
}
