/*
 * Binds a paged list of crypto wallets to rows the same way CryptoChooseWalletAdapter does, but it
 * reports taps through its own onWalletClick callback. PagingDataAdapter compares new pages with
 * COMPARATOR. onBindViewHolder sends getItem(position) to bindItems, which fills the logo, the
 * symbol, the name or balance, and the suspended label. The filterType fixed at construction picks
 * name or balance for every row.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoChooseWalletBinding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData
import java.math.BigDecimal

class CryptoChooseWalletSearchAdapter(
    private val onClickListener: OnClickListener,
    private val filterType: String?,
) : PagingDataAdapter<CryptoChooseWalletData,
        RecyclerView.ViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ChooseWalletViewHolder.
        val viewHolder = holder as ChooseWalletViewHolder
        // Positions whose page has not arrived yet give a null item, so bindItems must accept
        // null.
        viewHolder.bindItems(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChooseWalletViewHolder(
            ItemCryptoChooseWalletBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_crypto_choose_wallet, parent, false)
            )
        )
    }

    inner class ChooseWalletViewHolder(itemChooseWalletBinding: ItemCryptoChooseWalletBinding) :
        RecyclerView.ViewHolder(itemChooseWalletBinding.root) {

        val binding: ItemCryptoChooseWalletBinding = ItemCryptoChooseWalletBinding.bind(itemView)

        fun bindItems(data: CryptoChooseWalletData?) {
            with(binding) {
                ImageHelper.loadImage(
                    root.context,
                    data?.logo,
                    ivLogo,
                    R.drawable.ic_pluang_logo_circle
                )
                tvSymbol.text = data?.displaySymbol.orEmpty()

                // Withdrawals show the balance with its symbol instead of the asset name
                if (filterType.equals("WITHDRAWAL", false)) {
                    // The comparison is case-sensitive and a null filterType never matches, so
                    // only "WITHDRAWAL" takes this branch. Going through toPlainString avoids
                    // exponent notation: a balance of 1.0E-5 becomes "0.000010" before formatting.
                    tvName.text = String.format(
                        "%s %s",
                        NumberFormatHelper.formatAmountForLocale(data?.let { BigDecimal.valueOf(it.balance).toPlainString() }),
                        data?.displaySymbol
                    )
                } else {
                    tvName.text = data?.name.orEmpty()
                }

                // Shown only for a suspended wallet whose unsupported flag is exactly false; an
                // unsupported flag of true or null, or a null item, leaves the label hidden.
                if (data?.isDepositWithdrawalSuspended == true
                    && data.isDepositWithdrawalUnsupported == false
                ) {
                    tvSuspended.showView()
                } else {
                    tvSuspended.hideView()
                }

                // The handler is replaced on each bind so that a reused row reports its current
                // wallet.
                root.setOnClickListener {
                    onClickListener.onWalletClick(data!!)
                }
            }
        }
    }

    /**
     * Invoked with the wallet of the tapped row.
     */
    interface OnClickListener {
        fun onWalletClick(data: CryptoChooseWalletData)
    }

    companion object {
        /**
         * Rows are matched by assetId and rebound only when the items are not equal. For example,
         * an entry keeping its assetId but gaining a new balance is redrawn in place instead of
         * being moved.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<CryptoChooseWalletData>() {
            override fun areItemsTheSame(
                oldItem: CryptoChooseWalletData,
                newItem: CryptoChooseWalletData,
            ): Boolean =
                oldItem.assetId == newItem.assetId

            override fun areContentsTheSame(
                oldItem: CryptoChooseWalletData,
                newItem: CryptoChooseWalletData,
            ): Boolean =
                oldItem == newItem
        }
    }
}
