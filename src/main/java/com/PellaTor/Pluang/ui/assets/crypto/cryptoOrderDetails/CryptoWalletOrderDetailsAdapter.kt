/*
 * Binds a nullable list of InvoiceDetailsResponse rows into key/value views. Each row gets a key,
 * a value, an optional coloured sub-value, an optional right icon, a separator, bold or regular
 * fonts and an optional left info icon. Taps are sent back to the host through OnItemClick.
 * Because holders are recycled, every bind sets each view's visibility and style in both branches,
 * so that no state carries over from an earlier row.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoWalletOrderDetailsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetailsResponse

class CryptoWalletOrderDetailsAdapter(val itemClick: OnItemClick, private val items: List<InvoiceDetailsResponse>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val item = holder as ItemViewHolder

        items?.let {items->
            val model = items[position]
            val viewBinder = item.binding
            model?.let {
                val tvKey = viewBinder.tvKey
                // A null key or value is shown as empty text.
                tvKey.text = model.key ?: ""
                val tvValue = viewBinder.tvValue
                tvValue.text = model.value ?: ""
                val tvSubValue = viewBinder.tvSubValue
                if (!model.subValue.isNullOrEmpty()) {
                    showView(tvSubValue)
                    tvSubValue.text = model.subValue
                } else {
                    hideView(tvSubValue)
                }
                // The colour must be a string Color.parseColor accepts, such as "#FF0000". Null or
                // empty strings keep the default colour.
                tvSubValue.setTextColor(item.defaultSubValueColors)
                model.subValueColor?.let {
                    if (it.isNotEmpty()) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        tvSubValue.setTextColor(Color.parseColor(model.subValueColor))
                    }
                }
                val ivInfo = viewBinder.ivInfo
                // The icon is hidden first, so a null icon or an empty URL leaves it hidden; it is
                // shown only while an image is loaded into it.
                hideView(ivInfo)
                model.icon?.let {
                    if (!it.url.isNullOrEmpty()) {
                        showView(ivInfo)
                        ImageHelper.loadImage(
                            ivInfo.context,
                            it.url,
                            ivInfo,
                            R.drawable.ic_pluang_logo_circle
                        )
                    } else {
                        hideView(ivInfo)
                    }
                }

                if (model.showSeparator) {
                    showView(viewBinder.view)
                } else {
                    hideView(viewBinder.view)
                }
                // For example, a row with isBold true gets the medium font for both key and value,
                // and any other row gets the regular font.
                if (model.isBold) {
                    tvKey.typeface = ResourcesCompat.getFont(tvKey.context, R.font.founders_grotesk_pro_medium)
                    tvValue.typeface = ResourcesCompat.getFont(tvValue.context, R.font.founders_grotesk_pro_medium)
                } else {
                    tvKey.typeface = ResourcesCompat.getFont(tvKey.context, R.font.founders_grotesk_pro_regular)
                    tvValue.typeface = ResourcesCompat.getFont(tvValue.context, R.font.founders_grotesk_pro_regular)
                }

                val ivInfoLeft = viewBinder.ivInfoLeft
                // The left info icon is visible exactly when infoPopup is non-null.
                model.infoPopup?.let {
                    showView(ivInfoLeft)
                } ?: run {
                    hideView(ivInfoLeft)
                }
            }
            // Listeners are set again on every bind so they capture this row's model; the copied
            // text is the row's value.
            viewBinder.ivInfo.setOnClickListener {
                itemClick.copyToClipboard(model?.value)
            }
            viewBinder.ivInfoLeft.setOnClickListener {
                itemClick.showInfoPopup(model?.infoPopup)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_crypto_wallet_order_details, parent, false)
        val viewBinder = ItemCryptoWalletOrderDetailsBinding.bind(view)
        return ItemViewHolder(viewBinder)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return items?.size ?: 0
    }

    inner class ItemViewHolder(itemBinding: ItemCryptoWalletOrderDetailsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The binding is rebuilt from itemView rather than taken from the constructor parameter;
         * both refer to the same root view.
         */
        val binding: ItemCryptoWalletOrderDetailsBinding = ItemCryptoWalletOrderDetailsBinding.bind(itemView)
        /**
         * This is read from the freshly inflated layout before any bind changes it, and
         * onBindViewHolder uses it as the default colour.
         */
        val defaultSubValueColors = binding.tvSubValue.textColors
    }

    /**
     * Implemented by CryptoWalletOrderDetailsActivity, which turns these calls into clipboard
     * copies and dialogs.
     */
    interface OnItemClick {
        fun copyToClipboard(text: String?)
        fun showFullScreenDetails(fullScreenDetails: FullScreenDetails?)
        fun showInfoPopup(infoPopup: InfoPopup?)
    }
}
