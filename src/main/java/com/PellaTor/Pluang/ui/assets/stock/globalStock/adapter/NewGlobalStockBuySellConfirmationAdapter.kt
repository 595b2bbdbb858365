/*
 * Renders a list of ConfirmationDetails rows in a RecyclerView. Each row shows key and value text
 * with optional sub-lines, a tag or chip, an image, struck-through grey styling for free values,
 * and chips on the right and left. A row can also become a plain coloured separator. A row with
 * info shows an icon and, when the item's isDropDownExpanded flag is set, builds a nested list of
 * detail rows plus an optional description inside llItems. The adapter never changes that flag
 * itself; clicks only pass the row to the single OnItemClick listener, and the next bind redraws
 * whatever state the item then holds.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemConfirmationDropDownBinding
import com.PellaTor.databinding.ItemNewGlobalStockConfirmationBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.applyFontMedium
import com.pellator.Pluang.utils.applyFontRegular
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseColorOrDefault
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.uiUtils.UiComponents.bindChipDetails
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails

class NewGlobalStockBuySellConfirmationAdapter(
  private val confirmationDetails: List<ConfirmationDetails>,
  val itemClickListener: OnItemClick?,
  private val greyInfoIcon: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One callback serves every clickable part: the info icon and key text on info rows, the
     * description text when a url exists, and the left child chip.
     */
    interface OnItemClick {
        fun onItemClick(confirmationDetails: ConfirmationDetails)
    }

    /**
     * Inner so that clicks on the description and the left chip can reach the adapter's
     * itemClickListener. Its own greyInfoIcon is copied from the adapter, which is why later code
     * qualifies it with this@ConfirmationViewHolder.
     */
    inner class ConfirmationViewHolder(
      private val binding: ItemNewGlobalStockConfirmationBinding,
      val context: Context,
      private val greyInfoIcon: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds in a fixed order: key/value block, tag, child chips, then listeners. Every branch
         * sets both the shown and hidden state, because holders are recycled and would otherwise
         * keep the previous row's views.
         */
        fun bindView(
          confirmationDetails: ConfirmationDetails,
          onItemClick: OnItemClick?,
        ) {
            bindKeyValue(confirmationDetails)
            // The tag text wins over rightValueChip. A row with tag "New" and a chip text shows
            // "New". The chip is used only when the tag is null or empty, and tvTag is hidden when
            // neither has text.
            when {
                confirmationDetails.tag.isNullOrEmpty().not() -> {
                    showView(binding.tvTag)
                    binding.tvTag.text = confirmationDetails.tag
                }

                confirmationDetails.rightValueChip?.text.isNullOrEmpty().not() -> {
                    showView(binding.tvTag)
                    binding.tvTag.bindChipDetails(confirmationDetails.rightValueChip)
                }

                else -> hideView(binding.tvTag)
            }

            bindRightChildChip(confirmationDetails)
            // Click listeners only apply to rows that carry info; a reused holder drops an earlier
            // row's listeners otherwise.
            if (confirmationDetails.info != null) {
                setUpClickListeners(confirmationDetails, onItemClick)
            } else {
                binding.ivInfo.setOnClickListener(null)
                binding.tvKey.setOnClickListener(null)
            }
        }

        /**
         * Sets text, size, font, sub-lines, free styling, the info drop-down, image and separator
         * mode, in that order. The separator step runs last so it can override the visibility of
         * tvKey and tvValue set earlier.
         */
        private fun bindKeyValue(confirmationDetails: ConfirmationDetails) =
            with(binding) {
                tvKey.setHtmlText(confirmationDetails.key)
                tvValue.setHtmlText(confirmationDetails.value)
                // Set text sizes
                if (confirmationDetails.textSize != null) {
                    tvKey.textSize = confirmationDetails.textSize?.toFloat() ?: 16f
                    tvValue.textSize = confirmationDetails.textSize?.toFloat() ?: 16f
                } else {
                    tvKey.textSize = 16f
                    tvValue.textSize = 16f
                }

                // Font style
                if (confirmationDetails.isBold == true) {
                    tvKey.applyFontMedium(context)
                    tvValue.applyFontMedium(context)
                } else {
                    tvKey.applyFontRegular(context)
                    tvValue.applyFontRegular(context)
                }

                // A subkey hides or shows tvSubKey and also zeroes tvKey's padding.
                confirmationDetails.subkey.isNullOrEmpty().let {
                    if (it) {
                        hideView(tvSubKey)
                    } else {
                        showView(tvSubKey)
                        tvKey.setPadding(0, 0, 0, 0)
                        tvSubKey.text = confirmationDetails.subkey
                    }
                }

                confirmationDetails.subValue.isNullOrEmpty().let {
                    if (it) {
                        hideView(tvSubValue)
                    } else {
                        showView(tvSubValue)
                        tvSubValue.text = confirmationDetails.subValue
                    }
                }

                // Strike-through is toggled through bit flags so other paint flags survive. OR
                // adds the strike bit, and AND with its inverse clears only that bit, leaving
                // flags such as anti-aliasing untouched.
                if (confirmationDetails.isFree == true) {
                    tvValue.paintFlags = tvValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.grayA0A4AB))
                } else {
                    tvValue.paintFlags = tvValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.black00))
                }

                val info = confirmationDetails.info
                with(binding) {
                    // The info icon appears only when info exists. A grey-icon adapter swaps in
                    // the grey drawable and tint, and the arrow swaps below are skipped for it.
                    if (info != null) {
                        showView(binding.ivInfo)
                        if (this@ConfirmationViewHolder.greyInfoIcon) {
                            binding.ivInfo.setImageResource(R.drawable.ic_info_grey)
                            setTintColor(binding.ivInfo, R.color.grayA0A4AB)
                        }

                        // The expanded state comes only from the data item, so a tap must update
                        // the item and rebind before the list opens or closes.
                        if (confirmationDetails.isDropDownExpanded) {
                            val itemsInfo = info.rows
                            val descriptionInfo = info.description ?: ""
                            val urlInfo = info.url

                            // Old child views are cleared first; without this, every rebind of an
                            // expanded row would append a second copy of its rows.
                            binding.llItems.removeAllViews()

                            // One drop-down view is inflated per info row. A missing title or
                            // value leaves tvOne or tvTwo invisible, so the two columns keep their
                            // place. A missing subtitle, subValue or chip hides its view instead.
                            itemsInfo?.forEach { item ->
                                val itemView =
                                  ItemConfirmationDropDownBinding.inflate(LayoutInflater.from(context))

                                if (item.title.isNullOrEmpty()) {
                                    setInvisible(itemView.tvOne)
                                } else {
                                    itemView.tvOne.text = item.title
                                }

                                if (item.chipDetail?.text.isNullOrEmpty()) {
                                    hideView(itemView.tvBanner)
                                } else {
                                    showView(itemView.tvBanner)
                                    itemView.tvBanner.bindChipDetails(item.chipDetail)
                                }

                                if (item.value.isNullOrEmpty()) {
                                    setInvisible(itemView.tvTwo)
                                } else {
                                    itemView.tvTwo.text = item.value
                                }

                                if (item.isRowBold == true) {
                                    itemView.tvOne.applyFontMedium(context)
                                    itemView.tvTwo.applyFontMedium(context)
                                } else {
                                    itemView.tvOne.applyFontRegular(context)
                                    itemView.tvTwo.applyFontRegular(context)
                                }

                                if (item.subtitle.isNullOrEmpty()) {
                                    hideView(itemView.tvThree)
                                } else {
                                    itemView.tvThree.text = item.subtitle
                                }

                                if (item.subValue.isNullOrEmpty()) {
                                    hideView(itemView.tvFour)
                                } else {
                                    itemView.tvFour.text = item.subValue
                                }

                                // Unit.takeIf returns Unit when an icon exists and null otherwise.
                                // Apply then loads the icon and returns a non-null result, so the
                                // elvis branch that hides ivSymbol runs only for a null icon.
                                Unit.takeIf { item.icon != null }?.apply {
                                    itemView.ivSymbol.loadImage(item.icon, android.R.color.transparent)
                                    showView(itemView.ivSymbol)
                                } ?: hideView(itemView.ivSymbol)
                                binding.llItems.addView(itemView.root)
                            }
                            // The description reuses the drop-down layout with every text column
                            // hidden, so only tvDesc shows. It is appended after all rows.
                            if (descriptionInfo.isNotEmpty()) {
                                val descriptionView =
                                  ItemConfirmationDropDownBinding.inflate(LayoutInflater.from(context))
                                showView(descriptionView.tvDesc)
                                setVisibilityOnViews(
                                  visibility = View.GONE,
                                  descriptionView.tvOne,
                                  descriptionView.tvTwo,
                                  descriptionView.tvThree,
                                  descriptionView.tvFour,
                                )

                                descriptionView.tvDesc.setHtmlText(descriptionInfo)
                                // Tapping the description reports the row only when the info
                                // carries a url; otherwise the tap does nothing.
                                descriptionView.tvDesc.setOnClickListener {
                                    urlInfo?.let {
                                        itemClickListener?.onItemClick(confirmationDetails)
                                    }
                                }
                                binding.llItems.addView(descriptionView.root)
                            }
                            // Non-grey adapters show an up arrow while expanded and a down chevron
                            // while collapsed.
                            if (!this@ConfirmationViewHolder.greyInfoIcon) {
                                binding.ivInfo.setImageDrawable(
                                  ContextCompat.getDrawable(context, R.drawable.ic_black_arrow_up)
                                )
                            }
                            showView(binding.llItems)
                        } else {
                            if (!this@ConfirmationViewHolder.greyInfoIcon) {
                                binding.ivInfo.setImageDrawable(
                                  ContextCompat.getDrawable(context, R.drawable.ic_chevron_black_down)
                                )
                            }
                            // Collapsing empties and hides llItems and hides tvValue. For rows
                            // that are not separators, the separator step below makes tvValue
                            // visible again.
                            binding.llItems.removeAllViews()
                            hideView(binding.tvValue)
                            hideView(binding.llItems)
                        }
                    } else {
                        hideView(binding.ivInfo)
                        hideView(binding.llItems)
                    }
                }

                // An empty or null image hides ivSymbol. Otherwise the image loads with greyEF as
                // the placeholder colour.
                confirmationDetails.image.isNullOrEmpty().let {
                    if (it) {
                        hideView(ivSymbol)
                    } else {
                        showView(ivSymbol)
                        ImageHelper.loadImage(
                          context,
                          confirmationDetails.image,
                          ivSymbol,
                          R.color.greyEF,
                        )
                    }
                }

                // A separator row hides key and value and shows only the divider. Its colour comes
                // from separatorColor through parseColorOrDefault, with grayE6 passed as the
                // default. Non-separator rows get key and value back as visible.
                confirmationDetails.isSeperator.let { it ->
                    if (it == true) {
                        setVisibilityOnViews(View.GONE, tvKey, tvValue)
                        showView(separator)
                        separator.setBackgroundColor(
                          parseColorOrDefault(
                            ContextCompat.getColor(context, R.color.grayE6),
                            confirmationDetails.separatorColor,
                          )
                        )
                    } else {
                        setVisibilityOnViews(View.VISIBLE, tvKey, tvValue)
                        hideView(separator)
                    }
                }
            }

        /**
         * Shows the right chip with its label, background image, 4dp rounded clipping and optional
         * animation, and shows the left chip as a clickable chip. Each chip is hidden when its
         * text is null or empty.
         */
        private fun bindRightChildChip(confirmationDetails: ConfirmationDetails) =
            with(binding) {
                if (confirmationDetails.rightChildChip?.text.isNullOrEmpty()) {
                    hideView(clOblaLixLabel)
                } else {
                    showView(clOblaLixLabel)
                    tvOblaLixLabel.text = confirmationDetails.rightChildChip?.text
                    ivOblaLixLabel.loadImage(
                      confirmationDetails.rightChildChip?.backgroundImage,
                      R.color.black25b,
                    )
                    val radius = dpToPxApp(4f).toFloat()
                    val rectShape =
                      GradientDrawable().apply { cornerRadius = radius }
                    ivOblaLixLabel.background = rectShape
                    // clipToOutline makes the image follow the rounded GradientDrawable background
                    // instead of drawing square corners.
                    ivOblaLixLabel.clipToOutline = true

                    if (confirmationDetails.rightChildChip?.animation.isNullOrEmpty()) {
                        hideView(anim)
                    } else {
                        showView(anim)
                        // An animation that fails to load or play is logged and not rethrown. The
                        // anim view stays shown and the rest of the row still binds.
                        try {
                            anim.setAnimationFromUrl(confirmationDetails.rightChildChip?.animation)
                            anim.playAnimation()
                        } catch (e: Exception) {
                            ErrorLogger.getInstance().logException(e)
                        }
                    }
                }

                if (confirmationDetails.leftChildChip?.text.isNullOrEmpty()) {
                    hideView(tvOblaLixChip)
                } else {
                    showView(tvOblaLixChip)
                    tvOblaLixChip.bindChipDetails(confirmationDetails.leftChildChip)
                    // The left chip reports through the adapter-level listener, not the
                    // onItemClick argument passed to bindView, though onBindViewHolder passes the
                    // same object for both.
                    tvOblaLixChip.setOnClickListener {
                        bottomSheetClicked(confirmationDetails)
                    }
                }
            }

        private fun setUpClickListeners(
          confirmationDetails: ConfirmationDetails,
          onItemClick: OnItemClick?,
        ) = with(binding) {
            ivInfo.setOnClickListener { onItemClick?.onItemClick(confirmationDetails) }
            tvKey.setOnClickListener { onItemClick?.onItemClick(confirmationDetails) }
        }

        /**
         * Forwards the row to the adapter's itemClickListener; a null listener makes the click a
         * no-op.
         */
        private fun bottomSheetClicked(confirmationDetails: ConfirmationDetails) {
            itemClickListener?.onItemClick(confirmationDetails)
        }
    }

    /**
     * Every position uses the one holder type, built with the parent's context and the adapter's
     * greyInfoIcon setting.
     */
    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
    ): RecyclerView.ViewHolder =
      ConfirmationViewHolder(
        ItemNewGlobalStockConfirmationBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false,
        ),
        parent.context,
        greyInfoIcon,
      )

    /**
     * A position outside the list makes getOrNull return null, and the early return leaves the
     * holder showing whatever it last bound.
     */
    override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
    ) {
        (holder as ConfirmationViewHolder)
            .bindView(confirmationDetails.getOrNull(position) ?: return, itemClickListener)
    }

    /**
     * The count matches the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = confirmationDetails.size
}
