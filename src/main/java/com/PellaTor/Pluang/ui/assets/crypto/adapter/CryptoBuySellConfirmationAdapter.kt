/*
 * Builds the rows of a crypto buy or sell confirmation list from ConfirmationDetails. Each row is
 * a key and value pair with optional sub value, info icon, symbol image, separator, tag, and a
 * left and a right chip. onCreateViewHolder stores the parent's context in the holder, and
 * onBindViewHolder uses it for fonts and colours. Each optional part is shown or hidden on every
 * bind, so a recycled row does not keep views from an earlier item. Taps on the info icon and on
 * the left chip go to the optional OnItemClick listener.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoConfirmationAdapterBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseColorOrDefault
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.uiUtils.UiComponents.bindChipDetails
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails

class CryptoBuySellConfirmationAdapter(
    private val details: List<ConfirmationDetails>, val itemClickListener: OnItemClick?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Offset added to position when reading details. At zero, row n shows details[n].
     */
    companion object {
        const val defaultIndex = 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConfirmationViewHolder(
            ItemCryptoConfirmationAdapterBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_crypto_confirmation_adapter, parent, false
                )
            ), parent.context
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConfirmationViewHolder).binding.apply {
            // getOrNull returns null for a missing index, and the bind then ends without touching
            // the row.
            val data = details.getOrNull(defaultIndex + position) ?: return
            holder.context.let { context ->
                tvKey.setHtmlText(data.key)
                // A null value uses setInvisible while a null subValue uses hideView, so the two
                // empty cases are handled by different helpers.
                data.value?.let {
                    tvValue.showView()
                    tvValue.setHtmlText(it)
                } ?: tvValue.setInvisible()
                data.subValue?.let {
                    tvSubValue.showView()
                    tvSubValue.setHtmlText(it)
                } ?: tvSubValue.hideView()
                // A null isBold counts as false, so the key and value get the regular font.
                if (data.isBold == true) {
                    tvKey.typeface =
                        ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
                    tvValue.typeface =
                        ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
                } else {
                    tvKey.typeface =
                        ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
                    tvValue.typeface =
                        ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
                }
                // TextView.textSize is in sp, so small rows use 14sp and other rows use 16sp, on
                // both key and value.
                if (data.isSmall) {
                    tvKey.textSize = 14f
                    tvValue.textSize = 14f
                } else {
                    tvKey.textSize = 16f
                    tvValue.textSize = 16f
                }

                // Only whether info is null matters here. The click sends data.key.toString(),
                // which is the text "null" when key is null.
                data.info?.let {
                    ivInfo.showView()
                    ivInfo.setOnClickListener {
                        itemClickListener?.onInfoClicked(data.key.toString())
                    }
                } ?: ivInfo.hideView()

                // A null or empty image hides the symbol. Otherwise the image is loaded with a
                // transparent colour as the fallback resource.
                data.image.isNullOrEmpty().let {
                    if (it) {
                        ivSymbol.hideView()
                    } else {
                        ivSymbol.showView()
                        ivSymbol.loadImage(data.image, android.R.color.transparent)
                    }
                }

                // A null isSeperator counts as false. The separatorColor string is parsed, and
                // grayE6 is used when parsing does not give a colour.
                val isSeparator = data.isSeperator == true
                separator.run {
                    if (isSeparator) {
                        showView()
                        val color = data.separatorColor
                        this.setBackgroundColor(
                            parseColorOrDefault(
                                ContextCompat.getColor(context, R.color.grayE6), color
                            )
                        )
                    } else hideView()
                }

                data.tag.isNullOrEmpty().let { Tag ->
                    if (Tag) {
                        tvTag.hideView()
                    } else {
                        tvTag.showView()
                        tvTag.text = data.tag
                    }
                }

                // The right chip label is shown only when its text is neither null nor empty. A
                // null rightChildChip therefore hides the whole label container.
                data.rightChildChip?.text.isNullOrEmpty().let { Tag ->
                    if (!Tag) {
                        clOblaLixLabel.showView()
                        tvOblaLixLabel.text = data.rightChildChip?.text
                        ivOblaLixLabel.loadImage(data.rightChildChip?.backgroundImage, R.color.black25b)
                        // Apply corner radius into iv_pluang_plus_label (image is auto-cropped)
                        val gd = GradientDrawable().apply {
                            cornerRadius = dpToPxApp(4.0f).toFloat()
                        }
                        ivOblaLixLabel.apply {
                            background = gd
                            clipToOutline = true
                        }
                        // The Lottie-style animation is shown only when the chip has a non-empty
                        // animation URL, and otherwise it is hidden.
                        data.rightChildChip?.animation.isNullOrEmpty().let {
                            if (it) {
                                anim.hideView()
                            } else {
                                anim.showView()
                                // Any exception from loading or playing the animation is logged,
                                // so a bad URL does not stop the rest of the bind.
                                try {
                                    anim.setAnimationFromUrl(data.rightChildChip?.animation); anim.playAnimation()
                                } catch (e: Exception) {
                                    ErrorLogger.getInstance().logException(e)
                                }
                            }
                        }
                    } else clOblaLixLabel.hideView()
                }
                // isEmpty() != false is true for a null chip, a null text or an empty text. Text
                // of only spaces is not empty, so that chip is still shown.
                if (data.leftChildChip?.text?.isEmpty() != false) {
                    tvOblaLixChip.hideView()
                } else {
                    tvOblaLixChip.showView()
                    tvOblaLixChip.bindChipDetails(data.leftChildChip)
                }

                // This is set even when the chip is hidden. A tap does nothing when leftChildChip
                // is null and otherwise sends its title.
                tvOblaLixChip.setOnClickListener {
                    data.leftChildChip?.let { itemClickListener?.onKeyValueClicked(data.key.toString(), it.title.orEmpty()) }
                }
            }
        }
    }

    override fun getItemCount(): Int = details.size

    /**
     * context is the parent's context, captured once in onCreateViewHolder and reused on every
     * bind.
     */
    inner class ConfirmationViewHolder(
        val binding: ItemCryptoConfirmationAdapterBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * onKeyValueClicked receives the row key and the left chip's title, with an empty string in
     * place of a null title.
     */
    interface OnItemClick {
        fun onInfoClicked(message: String?)
        fun onKeyValueClicked(key: String,value:String)
    }
}
