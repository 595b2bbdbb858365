/*
 * Fills a LinearLayoutCompat with invoice and transaction detail rows built from InvoiceDetail
 * items, and shows a one-button bottom sheet for info popups. bindInvoiceDetails inflates one
 * ItemAssetTransactionDetailBinding per item and styles it in place, covering copy-to-clipboard,
 * an expandable sub-asset list, an info dialog and struck-through prices.
 * bindInvoiceDetailsWithClicks instead passes each item to createDetailRow, which picks one of
 * four layouts by viewType and wires taps to the optional InvoiceDetailOnClick callback. Both
 * functions clear the container first, so each call replaces the earlier rows, and rows are added
 * in list order. Info icons and chips open showOneButtonBottomDialog with their title and text.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetTransactionDetailBinding
import com.PellaTor.databinding.ItemBasketAssetBinding
import com.PellaTor.databinding.ItemInvoiceDetailViewChipAndStrikeBinding
import com.PellaTor.databinding.ItemInvoiceDetailViewSubHeaderWithoutChildBinding
import com.PellaTor.databinding.ItemInvoiceDetailViewTypeAccessoryBinding
import com.PellaTor.databinding.ItemPopupListBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.pxToSp
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.uiUtils.UiComponents.bindChipDetails
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

/**
 * Builds one detail row per list entry, including null entries, which still produce a row with
 * empty key and value and every optional part hidden. isFromInvoiceDetailFlow only changes where
 * the info dialog gets its title and description.
 */
fun LinearLayoutCompat.bindInvoiceDetails(
    list: List<InvoiceDetail?>,
    isFromInvoiceDetailFlow: Boolean,
) {
    // Clearing first makes the call idempotent: binding the same list twice shows each row once
    // rather than duplicating them.
    removeAllViews()
    list.forEach { detail ->
        val binding = ItemAssetTransactionDetailBinding.inflate(LayoutInflater.from(context))
        binding.tvKey.text = detail?.key
        binding.tvValue.text = detail?.value
        binding.tvValueDesc.text = detail?.valueDescription

        // The description line shows only for non-empty text, so an empty string collapses it the
        // same way null does.
        if (!detail?.valueDescription.isNullOrEmpty()) {
            binding.tvValueDesc.showView()
        } else {
            binding.tvValueDesc.hideView()
        }

        // A copyable value gets the copy icon as its end drawable and becomes tappable; otherwise
        // every compound drawable is cleared to 0.
        if (detail != null && detail.allowCopy) {
            binding.tvValue.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_copy,
                0,
            )
            binding.tvValue.setOnClickListener {
                // The safe cast and safe call mean nothing is copied if no ClipboardManager is
                // returned. The clip label is the row key and the clip text is the raw value.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText(detail.key, detail.value))
            }
        } else {
            binding.tvValue.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0,
            )
        }

        // Each dropDown item becomes an ItemBasketAssetBinding child of llSubAsset, built in list
        // order. Null items still add a child with empty name and value.
        detail?.dropDown?.let {
            binding.llSubAsset.removeAllViews()
            for (item in it) {
                val vBinding =
                    ItemBasketAssetBinding.inflate(LayoutInflater.from(binding.root.context))
                val imageView = vBinding.icAssetIcon
                // An item with an icon URL loads it with the round logo as placeholder; without
                // one the icon view is hidden, so the name sits without an image.
                item?.icon?.let { url ->
                    ImageHelper.loadImage(
                        binding.root.context,
                        url,
                        imageView,
                        R.drawable.ic_pluang_logo_circle
                    )
                } ?: run {
                    imageView.hideView()
                }
                vBinding.name.text = item?.key
                vBinding.value.text = item?.value
                binding.llSubAsset.addView(vBinding.root)
            }
        }

        // The arrow shows only for a non-empty dropDown, so an empty list builds no children and
        // offers no toggle.
        if (!detail?.dropDown.isNullOrEmpty()) {
            binding.ivArrow.showView()
            binding.ivArrow.setOnClickListener {
                // Each tap flips llSubAsset by comparing its current visibility with VISIBLE, so
                // the first tap's effect depends on the visibility llSubAsset has when inflated.
                if (binding.llSubAsset.visibility == View.VISIBLE) {
                    binding.llSubAsset.hideView()
                } else {
                    binding.llSubAsset.showView()
                }
            }
        } else {
            binding.ivArrow.hideView()
        }

        // The invoice detail flow takes the popup text from infoPopup, other flows from info and key
        val infoPopup = detail?.infoPopup
        // Example: outside the invoice flow, with key "Admin fee" and info "Charged per order",
        // the dialog title is "Admin fee" and its text is "Charged per order". In the invoice flow
        // both come from infoPopup instead, and a missing popup gives empty strings.
        val descriptionText = if (isFromInvoiceDetailFlow) {
            infoPopup?.description ?: ""
        } else {
            detail?.info ?: ""
        }

        val titleText = if (isFromInvoiceDetailFlow) {
            infoPopup?.title ?: ""
        } else {
            detail?.key ?: ""
        }

        // Only the description decides whether the icon shows; a title with no description leaves
        // the icon hidden.
        if (descriptionText.isNotEmpty()) {
            binding.icInfo.showView()
            binding.icInfo.setOnClickListener {
                showOneButtonBottomDialog(binding.root.context, titleText, descriptionText)
            }
        } else {
            binding.icInfo.hideView()
        }

        val key = binding.tvKey
        if (detail != null && detail.isKeyBold) {
            // setTextAppearance also applies the style's text size, so the key size is set again
            // on the next step to override it with the text_16 dimension.
            TextViewCompat.setTextAppearance(key, R.style.TextViewFoundersGroteskProMedium)
        } else {
            TextViewCompat.setTextAppearance(key, R.style.TextViewFoundersGroteskProRegular)
        }
        // The dimension is read in pixels and passed through pxToSp because the textSize property
        // is read as sp.
        key.textSize = pxToSp(resources.getDimension(R.dimen.text_16))

        val value = binding.tvValue
        if (detail != null && detail.isValueBold) {
            TextViewCompat.setTextAppearance(value, R.style.TextViewFoundersGroteskProMedium)
        } else {
            TextViewCompat.setTextAppearance(value, R.style.TextViewFoundersGroteskProRegular)
        }

        // Colour choice runs in priority order: an explicit valueColor wins and leaves the key's
        // style colour alone. Otherwise a viewType of exactly "row" (the match is case-sensitive,
        // so "Row" falls to the last branch) gives both texts the secondary colour at text_14 and
        // fixes llKey at 30dp. Anything else uses the primary text colour at text_16 for both.
        if (!detail?.valueColor.isNullOrEmpty()) {
            value.setTextColor(parseHexColor(detail?.valueColor))
        } else if (detail?.viewType.equals("row", ignoreCase = false)) {
            value.setTextColor(ContextCompat.getColor(value.context, R.color.secondaryTextColor))
            value.textSize = pxToSp(value.resources.getDimension(R.dimen.text_14))
            key.setTextColor(ContextCompat.getColor(value.context, R.color.secondaryTextColor))
            key.textSize = pxToSp(value.resources.getDimension(R.dimen.text_14))

            // Setting layoutParams.height changes the params object in place, so requestLayout is
            // needed for the new height to be measured.
            binding.llKey.layoutParams.height =
                binding.root.resources.getDimension(R.dimen.size_30dp).toInt()
            binding.llKey.requestLayout()
        } else {
            key.textSize = pxToSp(value.resources.getDimension(R.dimen.text_16))
            key.setTextColor(ContextCompat.getColor(value.context, R.color.textColor))
            value.textSize = pxToSp(value.resources.getDimension(R.dimen.text_16))
            value.setTextColor(ContextCompat.getColor(value.context, R.color.textColor))
        }

        // A striker value adds STRIKE_THRU_TEXT_FLAG to the main value with a bitwise or, keeping
        // its other paint flags, and shows the striker text beside it in strikerColor.
        if (!detail?.strikerValue.isNullOrEmpty()) {
            binding.tvStrikerValue.showView()
            binding.tvStrikerValue.text = detail?.strikerValue
            value.paintFlags = value.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvStrikerValue.setTextColor(parseHexColor(detail?.strikerColor))
        } else {
            binding.tvStrikerValue.hideView()
        }

        // The divider group follows showDivider alone; a null detail counts as false and hides it.
        if (detail != null && detail.showDivider) {
            binding.groupDivider.showView()
        } else {
            binding.groupDivider.hideView()
        }

        // The row is added only after all styling is done, so it joins the container fully
        // configured.
        addView(binding.root)
    }
}

/**
 * Unlike bindInvoiceDetails, null entries add no row here because createDetailRow returns null for
 * them. A null click listener still builds every row; the taps just do nothing.
 */
fun LinearLayoutCompat.bindInvoiceDetailsWithClicks(
    list: List<InvoiceDetail?>,
    click: InvoiceDetailOnClick?,
) {
    removeAllViews()
    list.forEach { detail ->
        val binding: ViewBinding? = createDetailRow(this, detail, click)
        binding?.let { addView(it.root) }
    }
}


/**
 * Chooses the layout by viewType: "chipAndStrike", "popUpList" and "accessory" each have their own
 * binding, and any other value, null included, uses the sub-header layout. Every branch returns
 * null for a null detail, which the caller skips.
 */
private fun createDetailRow(
    container: LinearLayoutCompat,
    detail: InvoiceDetail?,
    click: InvoiceDetailOnClick?,
): ViewBinding? {
    return when (detail?.viewType) {
        "chipAndStrike" -> {
            val context = container.context
            if (detail != null) {
                ItemInvoiceDetailViewChipAndStrikeBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    tvKey.text = detail.key
                    // A null value hides tvValue completely instead of showing an empty text.
                    detail.value?.let {
                        tvValue.text = it
                        tvValue.showView()
                    } ?: run {
                        tvValue.hideView()
                    }

                    if (!detail.valueColor.isNullOrEmpty()) {
                        tvValue.setTextColor(parseHexColor(detail.valueColor))
                    }

                    // There is no else branch, so without a popup icInfo keeps the visibility it
                    // was inflated with.
                    detail.infoPopup?.let { popUp ->
                        icInfo.showView()
                        icInfo.setOnClickListener {
                            showOneButtonBottomDialog(root.context, popUp.title, popUp.description)
                        }
                    }

                    // A chip marks the value as a former price: the chip is drawn with its own
                    // text, fill and border colours, and the value is struck through and greyed.
                    // Without a chip, the chip is hidden and the value uses the primary text
                    // colour.
                    detail.chipDetail?.let { chipDetail ->
                        with(chipDetail) {
                            tvChip.text = text
                            tvChip.setTextColor(parseHexColor(textColor))

                            // The chip background is built in code from a 4dp corner radius and a
                            // 1.5dp stroke, both converted by dpToPxApp. The stroke width is
                            // passed as the converted whole-pixel value.
                            val drawable = GradientDrawable()
                            drawable.setColor(parseHexColor(backgroundColor))
                            drawable.cornerRadius = dpToPxApp(4f).toFloat()
                            drawable.setStroke(
                                dpToPxApp(1.5f),
                                parseHexColor(borderColor)
                            )

                            tvChip.background = drawable
                            tvChip.showView()
                        }
                        tvValue.paintFlags = tvValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.grayA0A4AB))
                    } ?: run {
                        tvChip.hideView()
                        tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.textColor))
                    }

                    detail.rightChildChip?.let { actualchip ->
                        actualchip.let { actualData ->

                            clRightChildChip.showView()
                            tvRightChildChip.text = actualData.text
                            // clipToOutline together with the rounded GradientDrawable background
                            // clips the loaded image to 4dp corners.
                            ivRightChildChip.clipToOutline = true
                            ivRightChildChip.loadImage(
                                url = actualData.backgroundImage,
                                placeholder = R.color.black25b
                            )
                            val drawable = GradientDrawable()
                            drawable.cornerRadius = dpToPxApp(4f).toFloat()
                            ivRightChildChip.background = drawable

                            // The Lottie view shows only when an animation URL is present. Loading
                            // and playing sit in a try block so a failure is logged and the rest
                            // of the row still renders.
                            if (!actualData.animation.isNullOrEmpty()) {
                                lottieRightChildChip.showView()
                                try {
                                    lottieRightChildChip.setAnimationFromUrl(detail.rightChildChip?.animation)
                                    lottieRightChildChip.playAnimation()
                                } catch (e: Exception) {
                                    ErrorLogger.getInstance().logException(e)
                                }
                            } else {
                                lottieRightChildChip.hideView()
                            }
                        }
                    } ?: run {
                        clRightChildChip.hideView()
                    }

                    // A divider uses dividerColor when given and grayE6 otherwise; showDivider
                    // false hides it whatever colour is set.
                    if (detail.showDivider) {
                        detail.dividerColor?.let {
                            viewDivider.setBackgroundColor(parseHexColor(it))
                        } ?: run {
                            viewDivider.setBackgroundColor(
                                ContextCompat.getColor(
                                    viewDivider.context,
                                    R.color.grayE6
                                )
                            )
                        }
                        viewDivider.showView()
                    } else {
                        viewDivider.hideView()
                    }
                }
            } else {
                null
            }
        }

        "popUpList" -> {
            val context = container.context
            if (detail != null) {
                ItemPopupListBinding.inflate(LayoutInflater.from(context))
                    .apply {
                        // This layout shows the value and subValue unconditionally. Colours change
                        // only when the colour strings are non-empty, so otherwise the layout's
                        // own colours stay.
                        tvKey.text = detail.key
                        tvValue.text = detail.value
                        // tvValueDesc stays visible even when subValue is null, so its tap still
                        // reaches onInvoiceDetailSelected.
                        tvValueDesc.text = detail.subValue

                        if (!detail.valueColor.isNullOrEmpty()) {
                            tvValue.setTextColor(parseHexColor(detail.valueColor))
                        }

                        if (!detail.subValueColor.isNullOrEmpty()) {
                            tvValueDesc.setTextColor(parseHexColor(detail.subValueColor))
                        }

                        if (detail.showDivider) {
                            detail.dividerColor?.let {
                                viewDivider.setBackgroundColor(parseHexColor(it))
                            } ?: run {
                                viewDivider.setBackgroundColor(
                                    ContextCompat.getColor(
                                        viewDivider.context,
                                        R.color.grayE6
                                    )
                                )
                            }
                            viewDivider.showView()
                        } else {
                            viewDivider.hideView()
                        }
                        // Both the value frame and the description report the same detail through
                        // onInvoiceDetailSelected, so the caller can tell which row was tapped.
                        frameValue.setOnClickListener {
                            click?.onInvoiceDetailSelected(detail)
                        }
                        tvValueDesc.setOnClickListener {
                            click?.onInvoiceDetailSelected(detail)
                        }
                    }
            } else {
                null
            }
        }


        "accessory" -> {
            val context = container.context
            if (detail != null) {
                ItemInvoiceDetailViewTypeAccessoryBinding
                    .inflate(LayoutInflater.from(context))
                    .apply {
                        // The accessory row binds the same key, value and subValue fields as
                        // popUpList, but handles taps differently.
                        tvKey.text = detail.key
                        tvValue.text = detail.value
                        tvValueDesc.text = detail.subValue

                        if (!detail.valueColor.isNullOrEmpty()) {
                            tvValue.setTextColor(parseHexColor(detail.valueColor))
                        }

                        if (!detail.subValueColor.isNullOrEmpty()) {
                            tvValueDesc.setTextColor(parseHexColor(detail.subValueColor))
                        }

                        if (detail.showDivider) {
                            detail.dividerColor?.let {
                                viewDivider.setBackgroundColor(parseHexColor(it))
                            } ?: run {
                                viewDivider.setBackgroundColor(
                                    ContextCompat.getColor(
                                        viewDivider.context,
                                        R.color.grayE6
                                    )
                                )
                            }
                            viewDivider.showView()
                        } else {
                            viewDivider.hideView()
                        }
                        // A tap here sends onInvoiceDetailDismissed without the detail, so the
                        // callback cannot tell which accessory row was tapped.
                        frameValue.setOnClickListener {
                            click?.onInvoiceDetailDismissed()
                        }
                    }
            } else {
                null
            }
        }

        else -> {
            val context = container.context
            if (detail != null) {
                ItemInvoiceDetailViewSubHeaderWithoutChildBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    tvKey.text = detail.key
                    // The value goes through setHtmlText, so markup in it is rendered rather than
                    // shown as text, while key and description are set as plain text.
                    tvValue.setHtmlText(detail.value)
                    tvValueDesc.text = detail.valueDescription

                    if (!detail.valueDescription.isNullOrEmpty()) {
                        tvValueDesc.showView()
                    } else {
                        tvValueDesc.hideView()
                    }

                    if (detail.isKeyBold) {
                        TextViewCompat.setTextAppearance(
                            tvKey,
                            R.style.TextViewFoundersGroteskProMedium
                        )
                    } else {
                        TextViewCompat.setTextAppearance(
                            tvKey,
                            R.style.TextViewFoundersGroteskProRegular
                        )
                    }

                    if (detail.isValueBold) {
                        TextViewCompat.setTextAppearance(
                            tvValue,
                            R.style.TextViewFoundersGroteskProMedium
                        )
                    } else {
                        TextViewCompat.setTextAppearance(
                            tvValue,
                            R.style.TextViewFoundersGroteskProRegular
                        )
                    }

                    // Fixed 14sp sizes are applied after both setTextAppearance calls, so they
                    // override whatever size those styles carry.
                    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                    if (detail.allowCopy) {
                        tvValue.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_copy,
                            0
                        )
                        // The copied text is detail.value as received, markup included, not the
                        // rendered text shown in tvValue. The context here is the container's
                        // context taken at the start of this branch.
                        tvValue.setOnClickListener {
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            clipboard?.setPrimaryClip(ClipData.newPlainText(detail.key, detail.value))
                        }
                    } else {
                        tvValue.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0,
                        )
                    }

                    // With a valueColor only the value is recoloured and the key keeps its style
                    // colour; without one both texts get the primary text colour.
                    if (!detail.valueColor.isNullOrEmpty()) {
                        tvValue.setTextColor(parseHexColor(detail.valueColor))
                    } else {
                        tvKey.setTextColor(ContextCompat.getColor(tvKey.context, R.color.textColor))
                        tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.textColor))
                    }
                    // The left icon loads with graycc as placeholder, and an empty or null URL
                    // hides the icon.
                    if (!detail.valueLeftIcon.isNullOrEmpty()) {
                        ivValueLeftIcon.showView()
                        ImageHelper.loadImage(
                            ivValueLeftIcon.context,
                            detail.valueLeftIcon,
                            ivValueLeftIcon,
                            R.color.graycc
                        )
                    } else {
                        ivValueLeftIcon.hideView()
                    }

                    detail.infoPopup?.let { popUp ->
                        icInfo.showView()
                        icInfo.setOnClickListener {
                            showOneButtonBottomDialog(root.context, popUp.title, popUp.description)
                        }
                    }
                    // Same striker handling as in bindInvoiceDetails: the original value gains a
                    // strike-through and the striker text shows in strikerColor.
                    if (!detail.strikerValue.isNullOrEmpty()) {
                        tvStrikerValue.showView()
                        tvStrikerValue.text = detail.strikerValue
                        tvValue.paintFlags = tvValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvStrikerValue.setTextColor(parseHexColor(detail.strikerColor))
                    } else {
                        tvStrikerValue.hideView()
                    }
                    if (detail.showDivider) {
                        detail.dividerColor?.let {
                            viewDivider.setBackgroundColor(parseHexColor(it))
                        } ?: run {
                            viewDivider.setBackgroundColor(
                                ContextCompat.getColor(
                                    viewDivider.context,
                                    R.color.grayE6
                                )
                            )
                        }
                        viewDivider.showView()
                    } else {
                        viewDivider.hideView()
                    }

                    // bindChipDetails styles the left chip from the chip data, and tapping it
                    // opens the dialog with the chip text as title and no description.
                    detail.leftChildChip?.let { chip ->
                        tvLeftChildChip.bindChipDetails(chip)
                        tvLeftChildChip.showView()
                        tvLeftChildChip.setOnClickListener {
                            showOneButtonBottomDialog(context, chip.text, null)
                        }
                    } ?: run {
                        tvLeftChildChip.hideView()
                    }

                    // Same right-chip setup as in the chipAndStrike branch: a rounded background
                    // image, a text label and an optional Lottie animation loaded from a URL.
                    detail.rightChildChip?.let { actualchip ->
                        actualchip.let { data ->

                            clRightChildChip.showView()
                            tvRightChildChip.text = data.text

                            ivRightChildChip.clipToOutline = true
                            ivRightChildChip.loadImage(
                                url = data.backgroundImage,
                                placeholder = R.color.black25b
                            )
                            val drawable = GradientDrawable()
                            drawable.cornerRadius = dpToPxApp(4f).toFloat()
                            ivRightChildChip.background = drawable

                            if (!data.animation.isNullOrEmpty()) {
                                lottieRightChildChip.showView()
                                try {
                                    lottieRightChildChip.setAnimationFromUrl(detail.rightChildChip?.animation)
                                    lottieRightChildChip.playAnimation()
                                } catch (e: Exception) {
                                    ErrorLogger.getInstance().logException(e)
                                }
                            } else {
                                lottieRightChildChip.hideView()
                            }
                        }
                    } ?: run {
                        clRightChildChip.hideView()
                    }
                }
            } else {
                null
            }
        }

    }
}

/**
 * Builds the bottom sheet from bottom_dialog_one_button, fills the title and description, and
 * shows it at once. A null title or description leaves that text empty.
 */
fun showOneButtonBottomDialog(
    context: Context,
    title: String?,
    description: String?
) {
    BaseBottomSheetDialog(
        context,
        R.layout.bottom_dialog_one_button
    ).apply {
        // The OK button is hidden below, so cancelling, which setCancelable(true) allows, is how
        // the sheet gets closed.
        setCancelable(true)
        // Views are looked up by id with safe calls, so a layout without one of these ids just
        // skips that step instead of failing.
        val titleTv = findViewById<AppCompatTextView>(R.id.title_tv)
        val descriptionTv = findViewById<AppCompatTextView>(R.id.desc_tv)
        val closebtn = findViewById<AppCompatButton>(R.id.ok_btn)
        titleTv?.text = title
        descriptionTv?.text = description
        // Start alignment is set in code, so the description is left-aligned in left-to-right
        // locales whatever alignment the layout gives it.
        descriptionTv?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        closebtn?.hideView()
        closebtn?.setOnClickListener { dismiss() }

    }.show()
}
