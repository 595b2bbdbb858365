/*
 * Builds and shows the bottom-sheet dialogs used while buying or selling a US stock, such as info
 * sheets, an error sheet, a fractional-shares confirmation and a buying-power breakdown. Every
 * method first checks the nullable context and shows nothing when it is null. Button taps are
 * reported back through DialogListener as action strings, with a Bundle when extra data is needed,
 * while analytics go through the optional EventHelper tagged with the screenName and sourceName
 * given at construction.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.PellaTor.databinding.BottomPocketBuyingPowerPopupsBinding
import com.PellaTor.databinding.ItemPocketBuyingPowerPopupBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.applyFontMedium
import com.pellator.Pluang.utils.applyFontRegular
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.showView
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.TimeInForceIntraDayInfo
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup

/**
 * Holds the context, the analytics helper, the screen and source names, and the listener that each
 * dialog method reads when it builds its sheet; every one of them may be null.
 */
class GlobalStockBuySellDialogHelper(
    val context: Context?,
    private val eventHelper: EventHelper?,
    private val screenName: String?,
    private val sourceName: String?,
    val dialogListener: DialogListener?,
) {

    /**
     * Helper with only a context: dialogs still show, but event tracking and listener callbacks
     * are skipped, since both are called through safe calls.
     */
    constructor(context: Context?) : this(context = context, eventHelper = null, screenName = null, sourceName = null, dialogListener = null)

    fun showAvailableSharesDialog(cryptoOrderTypesResponse: CryptoOrderTypesResponse?) {
        // With a null context, or null order-type data, the sheet is skipped or falls back to null
        // title and description text.
        context?.run {
            BaseSingleButtonBottomSheetDialog(
                this,
                cryptoOrderTypesResponse?.availableSharesDescriptionProMode?.title,
                cryptoOrderTypesResponse?.availableSharesDescriptionProMode?.description,
                ""
            ).show()
        }
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to show it; it is null
     * only when the context is null.
     */
    fun createErrorDialog(errorModel: ErrorModel, title: String): BaseSingleButtonBottomSheetDialog? {
        context?.let {
            return BaseSingleButtonBottomSheetDialog(
                it,
                title,
                errorModel.message,
                it.getString(R.string.understood_text)
            )
        }
        return null
    }

    fun showFractionalSharesDialog(isStopLossClicked: Boolean) {
        context?.run {
            val dialog = BaseTwoButtonBottomSheetDialog(this,
                getString(R.string.fractonal_shares_title),
                getString(R.string.fractonal_shares_description),
                getString(R.string.cancel_label),
                getString(R.string.continue_button))

            // Back press and outside taps cannot close this sheet, so the two buttons below are
            // the way out that is shown here.
            dialog.setCancelable(false)
            dialog.findViewById<AppCompatButton>(R.id.first_btn)?.setOnClickListener {
                // The Bundle carries isStopLossClicked so the listener can tell whether the
                // stop-loss flow or the normal flow opened this confirmation.
                dialogListener?.onActionWithBundle(
                    bundle = Bundle().apply { putBoolean(GlobalStockBuySellConstants.IS_STOP_LOSS, isStopLossClicked) },
                    action = GlobalStockBuySellConstants.ACTION_CANCEL
                )
                dialog.dismiss()
                eventHelper?.sendFractionalPopUpCancelEvent(screenName = this@GlobalStockBuySellDialogHelper.screenName,
                    sourceName = GlobalStockBuySellConstants.SOURCE_BUY_CONFIRM,
                    productName = GlobalStockBuySellConstants.PRODUCT_SOURCE,
                    productType = StockCodeConstants.USSS,
                    buttonName = GlobalStockBuySellConstants.CANCEL_BUTTON)
            }
            dialog.findViewById<AppCompatButton>(R.id.second_btn)?.setOnClickListener {
                dialogListener?.onActionWithBundle(
                    bundle = Bundle().apply { putBoolean(GlobalStockBuySellConstants.IS_STOP_LOSS, isStopLossClicked) },
                    action = GlobalStockBuySellConstants.ACTION_CONTINUE
                )
                eventHelper?.sendFractionalPopUpCancelEvent(screenName = this@GlobalStockBuySellDialogHelper.screenName,
                    sourceName = GlobalStockBuySellConstants.SOURCE_BUY_CONFIRM,
                    productName = GlobalStockBuySellConstants.PRODUCT_SOURCE,
                    productType = StockCodeConstants.USSS,
                    buttonName = GlobalStockBuySellConstants.CONTINUE_BUTTON)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun showInsufficientSharesDialog() {
        context?.let { mContext ->
            BaseSingleButtonBottomSheetDialog(
                mContext,
                mContext.getString(R.string.insufficient_shares),
                mContext.getString(R.string.insufficient_shares_popup_desc_new),
                mContext.getString(R.string.edit_quantity),
            ).apply {
                // Replaces whatever handler the base dialog may set on ok_btn, so a tap only
                // dismisses the sheet.
                findViewById<View>(R.id.ok_btn)?.setOnClickListener { dismiss() }
            }.show()
        }
    }

    fun showIntradayInfoDialog(title: String?, description: String?, image: String?, productName: String?) {
        context?.apply {
            val dialog = BaseBottomSheetDialog(this, R.layout.dialog_intraday_info)
            // The sheet is shown before its views are looked up and filled, so the title, text and
            // image are set on a sheet that is already visible.
            dialog.show()
            HashMap<String, Any>().also { eventProperties ->
                val eventPropertiesXm = Bundle()
                // The same keys go into the HashMap and the Bundle, so both event payloads carry
                // matching values.
                eventProperties["source"] = this.getString(R.string.transaction_flow)
                eventPropertiesXm.putString("source", this.getString(R.string.transaction_flow))
                eventHelper?.trackProductEvent(
                    event = "daytrade_info",
                    productName = productName,
                    productSymbol = null,
                    productCategory = "USSS",
                    productSubcategory = null,
                    params = eventProperties.apply {
                        // The previous screen and section names are added only when they are
                        // non-null; otherwise both payloads just lack those keys.
                        screenName?.let { put("previous_screen_name", it); eventPropertiesXm.putString("previous_screen_name", it) }
                        sourceName?.let { put("previous_section_name", it); eventPropertiesXm.putString("previous_section_name", it) }
                    },
                    logEventParams = eventPropertiesXm
                )
            }
            val okButton = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
            val titleTv = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
            val descriptionTv = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
            ImageHelper.loadImage(this, image, dialog.findViewById(R.id.iv_image), R.color.graycc)
            okButton?.setOnClickListener {
                dialog.dismiss()
            }
            // Fires on every dismissal, including the OK button's dismiss() call, so the listener
            // gets ACTION_INFO_POPUP_DISMISS once per close.
            dialog.setOnDismissListener {
                dialogListener?.onAction(GlobalStockBuySellConstants.ACTION_INFO_POPUP_DISMISS)
            }

            titleTv?.text = title
            descriptionTv?.text = description
        }
    }

    fun showAdditionalInfoDialog(
        description: String?,
        remoteConfigHelper: FirebaseRemoteConfigHelper,
        confirmationInline: Boolean
    ) {
        context?.apply {
            val dialog = BaseSingleButtonBottomSheetDialog(
                this,
                this.getString(R.string.additional_information),
                description,
                this.getString(R.string.understood_text))
            // The description is rendered as HTML, and a tap anywhere on the text view asks the
            // listener to open the RDN terms page.
            dialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.let {
                it.setHtmlText(description)
                it.setOnClickListener {
                    // When remote config returns no URL, the tap does nothing.
                    remoteConfigHelper.getRDNTermsAndConditionsUrl()?.let { rdnUrl ->
                        dialogListener?.onActionWithBundle(
                            bundle = Bundle().apply { putString(GlobalStockBuySellConstants.BUNDLE_RDN_URL, rdnUrl) },
                            action = GlobalStockBuySellConstants.ACTION_OPEN_RDN_WEBVIEW_PAGE
                        )
                    }
                }
            }
            dialog.findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener {
                dialog.dismiss()
                // confirmationInline picks the event: true records an agreement-checkbox action
                // with unchecked status, false records the OK tap on the agreement popup.
                if(confirmationInline) {
                    eventHelper?.sendUsEventAgreementCheckAction(screenName = screenName,
                        sourceName = sourceName,
                        product = StockCodeConstants.US_STOCKS,
                        productName = ScreenConstants.PRODUCT_US_PLAIN,
                        section = GlobalStockBuySellConstants.BUY_SECTION,
                        checkStatus = GlobalStockBuySellConstants.ACTION_UNCHECKED,
                        context = this)
                }else {
                    eventHelper?.sendUSBuyAgreementPopup(
                        screenName = screenName,
                        sourceName = sourceName,
                        buttonName = GlobalStockBuySellConstants.AGREEMENT_OK_BUTTON,
                        context = this
                    )
                }
            }
            dialog.show()
        }
    }

    fun showTimeInForceDialog(info: TimeInForceIntraDayInfo?) {
        context?.let { mContext ->
            val dialog = BaseSingleButtonBottomSheetDialog(
                mContext,
                info?.title,
                info?.description,
                context.getString(R.string.understood)
            )
            // Tapping first_btn, when that view exists in this sheet, only dismisses it.
            dialog.findViewById<AppCompatButton>(R.id.first_btn)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun showBuyingPowerPopup(infoPopUp: InfoPopup?) {
        context?.run {
            // A null popup model shows nothing; inside this block, title, description, rows and
            // the flags refer to the InfoPopup.
            infoPopUp?.run {
                val binding = BottomPocketBuyingPowerPopupsBinding.inflate(LayoutInflater.from(context))
                val dialog = BaseBottomSheetDialog(context, binding)
                title?.let { binding.headingText.text = it }
                description?.let { binding.descText.setHtmlText(it) }
                // The two flags are checked on their own, so when both are true one tap sends both
                // the RDN and the IDN actions.
                binding.descText.setOnClickListener {
                    this.takeIf { desc -> desc.isRDNTermsAndConditionClicked }?.run {
                        dialogListener?.onAction(GlobalStockBuySellConstants.ACTION_OPEN_RDN_AGGREMENT)
                    }
                    this.takeIf { desc -> desc.isIDNTermsAndConditionClicked}?.run {
                        dialogListener?.onAction(GlobalStockBuySellConstants.ACTION_OPEN_IDN_AGGREMENT)
                    }
                }

                // Copied to a local so that lastIndex below reads the same non-null list that is
                // being iterated.
                val popupRows = rows
                popupRows?.forEachIndexed { index, rowData ->
                    val buyingPowerPopupBinding = ItemPocketBuyingPowerPopupBinding.inflate(LayoutInflater.from(context))
                    // Each optional text follows the same pattern: takeIf returns null for a null
                    // or empty string, which hits the elvis branch and hides that view.
                    rowData.title.takeIf { title -> title.isNullOrEmpty().not() }
                        ?.run { buyingPowerPopupBinding.tvOne.text = rowData.title } ?: run { buyingPowerPopupBinding.tvOne.setInvisible() }
                    rowData.value.takeIf { value -> value.isNullOrEmpty().not() }
                        ?.run { buyingPowerPopupBinding.tvTwo.setHtmlText(rowData.value) } ?: run { buyingPowerPopupBinding.tvTwo.setInvisible() }
                    rowData.chipDetail?.text.takeIf { chipText -> chipText.isNullOrEmpty().not() }?.run {
                        buyingPowerPopupBinding.tvBanner.showView()
                        buyingPowerPopupBinding.tvBanner.text = rowData.chipDetail?.text
                    } ?: run { buyingPowerPopupBinding.tvBanner.hideView() }
                    // A null isRowBold counts as false and gets the regular font.
                    if (rowData.isRowBold == true) {
                        buyingPowerPopupBinding.tvOne.applyFontMedium(context)
                        buyingPowerPopupBinding.tvTwo.applyFontMedium(context)
                    } else {
                        buyingPowerPopupBinding.tvOne.applyFontRegular(context)
                        buyingPowerPopupBinding.tvTwo.applyFontRegular(context)
                    }
                    rowData.subtitle.takeIf { value -> value.isNullOrEmpty().not() }
                        ?.run { buyingPowerPopupBinding.tvThree.text = rowData.subtitle } ?: run {
                        // Only the last row uses setInvisible here, while earlier rows use
                        // hideView; with three rows, index 2 is lastIndex and takes the
                        // setInvisible branch.
                        if (index == popupRows.lastIndex) buyingPowerPopupBinding.tvThree.setInvisible() else buyingPowerPopupBinding.tvThree.hideView()
                    }
                    rowData.subValue.takeIf { value -> value.isNullOrEmpty().not() }
                        ?.run { buyingPowerPopupBinding.tvFour.text = rowData.subValue } ?: run {
                        if (index == popupRows.lastIndex) buyingPowerPopupBinding.tvFour.setInvisible() else buyingPowerPopupBinding.tvFour.hideView()
                    }
                    // A row with an icon loads it over a transparent placeholder and shows the
                    // image view; with no icon the view is hidden.
                    rowData.icon?.let {
                        buyingPowerPopupBinding.ivSymbol.loadImage(it, android.R.color.transparent)
                        buyingPowerPopupBinding.ivSymbol.showView()
                    } ?: buyingPowerPopupBinding.ivSymbol.hideView()
                    // The right chip section is shown only when rightChildChip is non-null, and
                    // its Lottie animation plays only when the animation string is non-empty.
                    val chipDetail = rowData.rightChildChip
                    buyingPowerPopupBinding.clRightChildChip.apply {
                        chipDetail?.run {
                            this@apply.showView()
                            buyingPowerPopupBinding.tvRightChildChip.text = chipDetail?.text
                            buyingPowerPopupBinding.ivRightChildChip.clipToOutline = true
                            buyingPowerPopupBinding.ivRightChildChip.loadImage(chipDetail?.backgroundImage, R.color.black25b)
                            // Rounds the chip background by 4 dp, converted to pixels, and
                            // clipToOutline above clips the loaded image to that shape.
                            val drawable = GradientDrawable().apply { cornerRadius = dpToPxApp(4f).toFloat() }
                            buyingPowerPopupBinding.ivRightChildChip.background = drawable
                            chipDetail?.animation?.takeIf { anim -> anim.isNotEmpty() }?.run {
                                buyingPowerPopupBinding.lottieRightChildChip.showView()
                                // Any exception from loading or playing the animation is logged,
                                // so one bad chip does not stop the popup from being built.
                                try {
                                buyingPowerPopupBinding.lottieRightChildChip.setAnimationFromUrl(rowData.rightChildChip?.animation)
                                    buyingPowerPopupBinding.lottieRightChildChip.playAnimation()
                                } catch (e: Exception) {
                                    com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
                                }

                            } ?: buyingPowerPopupBinding.lottieRightChildChip.hideView()
                        } ?: this.hideView()
                    }
                    if (rowData.showSeperator == true) buyingPowerPopupBinding.view.showView() else buyingPowerPopupBinding.view.hideView()
                    // These margins are set on every pass of the loop, so with a null or empty row
                    // list the description and item layout keep their layout-defined margins.
                    binding.descText.setMarginsInDp(left = 24f, top = null, right = 24f, bottom = null)
                    binding.itemsLayout.setMarginsInDp(null, null, null, null)
                    // Rows are appended in list order, so the popup shows them top to bottom as
                    // they arrive.
                    binding.itemsLayout.addView(buyingPowerPopupBinding.root)
                }
                dialog.show()
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Callback from the dialogs to their host: onActionWithBundle carries extras such as the
     * stop-loss flag or the RDN URL, and onAction carries plain action names.
     */
    interface DialogListener {
        fun onActionWithBundle(bundle: Bundle?, action: String)
        fun onAction(action: String)
    }

}
