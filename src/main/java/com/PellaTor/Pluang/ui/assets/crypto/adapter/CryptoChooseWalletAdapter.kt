/*
 * Feeds a paged list of crypto wallets into rows that show a logo, a symbol, either the asset name
 * or the held balance, and a suspended label. PagingDataAdapter diffs incoming pages with
 * COMPARATOR. onBindViewHolder passes getItem(position) to bindItems, and each tap goes to
 * onWalletClick2. The filterType given at construction decides, for all rows alike, whether the
 * name or the balance is shown.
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

class CryptoChooseWalletAdapter(
    private val onClickListener: OnClickListener,
    private val filterType: String?,
) : PagingDataAdapter<CryptoChooseWalletData,
        RecyclerView.ViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ChooseWalletViewHolder is ever created, so this cast holds.
        val viewHolder = holder as ChooseWalletViewHolder
        // getItem can return null for a position whose page is not loaded yet, which is why
        // bindItems takes a nullable item.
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
                    // The match is case-sensitive, and a null filterType compares unequal, so any
                    // other value shows the name. toPlainString keeps small balances out of
                    // exponent form: a balance of 1.0E-5 reaches the formatter as "0.000010".
                    tvName.text = String.format(
                        "%s %s",
                        NumberFormatHelper.formatAmountForLocale(data?.let { BigDecimal.valueOf(it.balance).toPlainString() }),
                        data?.displaySymbol
                    )
                } else {
                    tvName.text = data?.name.orEmpty()
                }

                // The label appears only when suspended is true and unsupported is explicitly
                // false. A suspended wallet whose unsupported flag is true or null keeps it
                // hidden, and so does a null item.
                if (data?.isDepositWithdrawalSuspended == true
                    && data.isDepositWithdrawalUnsupported == false
                ) {
                    tvSuspended.showView()
                } else {
                    tvSuspended.hideView()
                }

                // The listener is re-set on each bind so that a recycled row reports the wallet it
                // now shows.
                root.setOnClickListener {
                    onClickListener.onWalletClick2(data!!)
                }
            }
        }
    }

    /**
     * Callback for a row tap; it receives the wallet bound to that row.
     */
    interface OnClickListener {
        fun onWalletClick2(data: CryptoChooseWalletData)
    }

    companion object {
        /**
         * assetId decides whether two entries are the same row, and full equality then decides
         * whether that row must be rebound. For example, the same assetId with a changed balance
         * updates the row in place rather than removing and inserting it.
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
