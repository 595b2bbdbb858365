/*
 * Pocket UI helpers that turn search results into allocation items, show error toasts from
 * throwables, bind balance text and return rows through data binding, and open one-button bottom
 * sheets. Errors are parsed by ErrorHelper and shown only when their status code is non-zero. The
 * return-row adapter rebuilds its container on each bind and wires rows that carry popup info to
 * showOneButtonDialog. Both dialog helpers inflate the same one-button sheet layout and look up
 * its views by id, skipping any view that is not found.
 */
package com.pellator.Pluang.ui.pockets

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import com.PellaTor.R
import com.PellaTor.databinding.ItemFundUserPositionBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.pellator.domain.model.pocket.ReturnItem
import java.math.BigDecimal

/**
 * A null receiver yields an empty list. Each item maps in order, taking asset id, icon, symbol and
 * name from its info (all null when info is null) and passing null as the third constructor
 * argument.
 */
fun List<PocketSearchAssetItem>?.toAllocationItems(): ArrayList<PocketAllocationItem> {
    return arrayListOf<PocketAllocationItem>().apply {
        this@toAllocationItems?.forEach {
            val item = PocketAllocationItem(
                it.info?.assetId?.toLong(),
                it.pocketCategory,
                null,
                it.info?.icon,
                it.info?.symbol,
                it.info?.name,
            )
            add(item)
        }
    }
}

fun Activity.showErrorToast(throwable: Throwable?) {
    if (throwable != null) {
        // A null throwable is ignored. A status code of 0 from ErrorHelper also shows nothing, so
        // only errors given a non-zero code reach the user.
        val errorModel = ErrorHelper.fromThrowable(throwable)
        if (errorModel.statusCode != 0) {
            val toast = Toast.makeText(
                this,
                errorModel.getMessage(),
                Toast.LENGTH_SHORT
            )
            // The y offset is in pixels, so the toast sits 250 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 250)
            toast.show()
        }
    }
}


fun Fragment.showFragmentError(throwable: Throwable?) {

  // A detached fragment has no activity to show a toast on, so it returns before parsing the
  // error.
  if(!isAdded || activity == null)
      return

    if (throwable != null) {
        context?.let { context ->
            val errorModel = ErrorHelper.fromThrowable(throwable)
            if (errorModel.statusCode != 0) {
                val toast = Toast.makeText(
                    context,
                    errorModel.getMessage(),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.BOTTOM, 0, 250)
                toast.show()
            }
        }
    }
}

/**
 * Because requireAll is true, the adapter applies only when a layout sets both setBalanceText and
 * type.
 */
@BindingAdapter("setBalanceText", "type", requireAll = true)
fun AppCompatTextView.setBalanceText(setBalanceText: Double, type: PocketTextType) {
    // Only the two plain formats use formatText. The approximate types compute it but never read
    // it.
    val formatText = when (type) {
        PocketTextType.IDR_FORMAT, PocketTextType.IDR_ABOUT_EQUAL_FORMAT -> context.getString(R.string.rupiah_balance_format)
        else -> context.getString(R.string.usd_balance_format)
    }

    // BigDecimal.valueOf goes through Double.toString, which gives 1.0E7 for ten million.
    // toPlainString turns that into 10000000 before locale formatting.
    val formattedAmount =
        NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(setBalanceText).toPlainString())

    val updatedText = when (type) {
        PocketTextType.USD_FORMAT, PocketTextType.IDR_FORMAT -> {
            String.format(formatText, formattedAmount)
        }

        // The approximate types drop the currency format entirely: the output is "≈ " followed by
        // the locale-formatted amount, with no currency symbol.
        PocketTextType.IDR_ABOUT_EQUAL_FORMAT, PocketTextType.USD_ABOUT_EQUAL_FORMAT -> {
            String.format("%s%s", "≈ ", formattedAmount)
        }
    }

    text = updatedText

}

@BindingAdapter("items")
fun LinearLayoutCompat.renderReturnItems(list: List<ReturnItem?>) {
    // Clears earlier rows so that rebinding with a new list replaces the rows instead of appending
    // to them.
    removeAllViews()
    // A null item still produces a row, with empty key and value texts and no click handler.
    list.forEachIndexed { _, item ->
        val binding = ItemFundUserPositionBinding
            .inflate(LayoutInflater.from(context), null, false).apply {
                key.text = item?.key
                value.text = item?.value
                ImageHelper.loadImage(
                    valueIcon.context,
                    item?.arrowIcon,
                    this.valueIcon,
                    android.R.color.transparent
                )
                // A hex color from the item takes precedence. Otherwise the value falls back to
                // the black385 resource color.
                item?.color?.let {
                    value.setTextColor(parseHexColor(it))
                } ?: run {
                    value.setTextColor(ContextCompat.getColor(context, R.color.black385))
                }
                // Only rows with popup info become clickable. A tap opens a one-button sheet using
                // that info's title, text and button label.
                item?.popupInfo?.let { info ->
                    root.setOnClickListener {
                        showOneButtonDialog(
                            root.context,
                            title = info.title,
                            desc = info.information,
                            buttonText = info.buttonText
                        )
                    }

                }

            }
        // The row is inflated without a parent, so it receives this layout's default layout params
        // when it is added here.
        addView(binding.root)
    }
}


fun showOneButtonDialog(
    context: Context,
    title: String?,
    desc: String?,
    buttonText: String?
) {
    val bottomDialog = BaseBottomSheetDialog(context, R.layout.bottom_dialog_one_button)
    bottomDialog.setCancelable(true)
    // The views are looked up inside the constructed sheet. A missing id leaves that reference
    // null, and each call on it is skipped.
    val titleTv = bottomDialog.findViewById<AppCompatTextView>(R.id.title_tv)
    val descTv = bottomDialog.findViewById<AppCompatTextView>(R.id.desc_tv)
    val okBtn = bottomDialog.findViewById<AppCompatButton>(R.id.ok_btn)

    titleTv?.text = title
    // The description goes through setHtmlText, so markup in desc is rendered rather than shown as
    // raw text.
    descTv?.setHtmlText(desc)
    descTv?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    // A null or empty label hides the button. A non-empty label replaces the layout's button text.
    if (buttonText.isNullOrEmpty()) {
        okBtn?.hideView()
    } else {
        okBtn?.text = buttonText
    }
    okBtn?.setOnClickListener {
        bottomDialog.dismiss()
    }

    bottomDialog.show()
}

/** A pocket's info (why trading or selling is off): title, text and a button that closes it. */
fun Context.showPocketInfoDialog(title: String?, information: String?, onButtonClick: (() -> Unit)?) {
    val bottomDialog = BaseBottomSheetDialog(this, R.layout.bottom_dialog_one_button)
    bottomDialog.setCancelable(true)
    bottomDialog.findViewById<AppCompatTextView>(R.id.title_tv)?.text = title
    bottomDialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(information)
    // Unlike showOneButtonDialog, the button stays visible with the layout's own text.
    bottomDialog.findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener {
        bottomDialog.dismiss()
        // The dismiss runs first, so the callback fires as the sheet closes. A null callback only
        // dismisses.
        onButtonClick?.invoke()
    }
    bottomDialog.show()
}

/**
 * The extension above compiles to a static method with the same JVM signature (Context first), so
 * this overload needs a distinct JVM name.
 */
@JvmName("showPocketInfoDialogIn")
fun showPocketInfoDialog(context: Context, title: String?, information: String?, onButtonClick: (() -> Unit)?) =
    context.showPocketInfoDialog(title, information, onButtonClick)
