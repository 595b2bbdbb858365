/*
 * Serves two unrelated click targets through one class. Loosely typed fields hold either stock
 * index currency picker parts or inbox card parts, and onClick casts them back according to
 * caseId. The first constructor takes caseId from the caller, while the second always sets it to
 * 2. The currency cases force buy checked and sell unchecked, save the currency in shared
 * preferences, open buy/sell and then dismiss the sheet. The inbox case tracks the not-interested
 * click, marks the card in preferences and rebinds the home buttons. If caseId does not match the
 * constructor that was used, the casts throw ClassCastException.
 */
package app.stockindex.home

import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.synoRio.helpers.InboxCardClickDialogs
import com.pellator.domain.model.synoRio.SynoRioInboxScreenPayload

class DispatchClickListener : View.OnClickListener {

    /**
     * Holds a ConstraintLayout from the first constructor or an InboxCardClickDialogs from the
     * second.
     */
    private val view: Any?
    private val activity: KeyEvent.Callback
    /**
     * Holds the bottom sheet dialog or the not-interested text view. Typing it as
     * KeyEvent.Callback lets one field accept either.
     */
    private val dialog: KeyEvent.Callback
    private val extra: Any?
    private val extra2: Any?
    private val flag: Boolean
    private val caseId: Int

    constructor(
        layout: ConstraintLayout?,
        buyButton: RadioButton?,
        sellButton: RadioButton?,
        activity: StockIndexHomeActivity,
        isFromHomePage: Boolean,
        dialog: BaseBottomSheetDialog,
        caseId: Int
    ) {
        this.caseId = caseId
        this.view = layout
        this.extra = buyButton
        this.extra2 = sellButton
        this.activity = activity
        this.flag = isFromHomePage
        this.dialog = dialog
    }

    constructor(
        dialogs: InboxCardClickDialogs,
        payload: SynoRioInboxScreenPayload,
        flag: Boolean,
        cardId: String,
        interestedButton: AppCompatButton,
        notInterestedText: AppCompatTextView
    ) {
        // Any value other than 0 or 1 reaches the else branch, so 2 always selects the inbox card
        // handling.
        this.caseId = 2
        this.view = dialogs
        this.extra = payload
        this.flag = flag
        this.extra2 = cardId
        this.activity = interestedButton
        this.dialog = notInterestedText
    }

    override fun onClick(v: View?) {
        // 0: USD currency chosen, 1: IDR currency chosen, otherwise: inbox card "not interested" click
        when (caseId) {
            0 -> {
                val view1 = this.view as ConstraintLayout?
                val buyButton = this.extra as RadioButton?
                val sellButton = this.extra2 as RadioButton?
                val activity = this.activity as StockIndexHomeActivity
                val isFromHomePage = this.flag
                val dialog = this.dialog as BaseBottomSheetDialog
                view1?.background = null
                if (buyButton != null && !buyButton.isChecked) {
                    buyButton.isChecked = true
                }
                if (sellButton != null && sellButton.isChecked) {
                    sellButton.isChecked = false
                }
                val prefrence = activity.sharedPreferenceHelper.samplePreference
                // A fresh editor is taken from sharedPreferences and stored on the preference
                // object before writing. apply() then saves it in the background.
                prefrence.editor = prefrence.sharedPreferences.edit()
                prefrence.editor.putString("stock_index_buy_currency", "usd")
                prefrence.editor.apply()
                // The second argument is false for USD here and true for IDR in case 1, matching
                // the stored "usd" or "idr".
                activity.navigateToBuySell(isFromHomePage, false)
                // The sheet is dismissed only after navigation has been started.
                dialog.dismiss()
            }
            1 -> {
                val view1 = this.view as ConstraintLayout?
                val buyButton = this.extra as RadioButton?
                val sellButton = this.extra2 as RadioButton?
                val activity = this.activity as StockIndexHomeActivity
                val isFromHomePage = this.flag
                val dialog = this.dialog as BaseBottomSheetDialog
                view1?.background = null
                if (buyButton != null && !buyButton.isChecked) {
                    buyButton.isChecked = true
                }
                if (sellButton != null && sellButton.isChecked) {
                    sellButton.isChecked = false
                }
                val prefrence = activity.sharedPreferenceHelper.samplePreference
                prefrence.editor = prefrence.sharedPreferences.edit()
                prefrence.editor.putString("stock_index_buy_currency", "idr")
                prefrence.editor.apply()
                activity.navigateToBuySell(isFromHomePage, true)
                dialog.dismiss()
            }
            else -> {
                val dialogs = this.view as InboxCardClickDialogs
                val payload = this.extra as SynoRioInboxScreenPayload
                val cardId = this.extra2 as String
                val interestedButton = this.activity as AppCompatButton
                val notInterestedText = this.dialog as AppCompatTextView
                val response = payload.targetData?.buttonNotInterested?.response
                dialogs.trackTeaserButtonClicked(payload, response ?: "", flag)
                // The card id is the preference key, so each card keeps its own "not interested"
                // flag.
                dialogs.samplePreference.setBooleanValue(cardId, true)
                val targetData = payload.targetData
                // When targetData is null the buttons are not rebound, but the tracking and the
                // preference write have already happened.
                if (targetData != null) {
                    dialogs.bindHomeButton(interestedButton, notInterestedText, targetData)
                }
            }
        }
    }
}
