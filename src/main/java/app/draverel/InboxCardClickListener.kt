/*
 * Handles taps on two kinds of inbox-card button, choosing its behaviour by which constructor
 * built it. The teaser constructor sets mode 0: a tap tracks the choice, and then either dismisses
 * the dialog or records the interest and rebinds the button. The swipe-card constructor sets mode
 * 1: a tap tracks an invest event, may open a crypto or stock-index home screen for the current
 * card, and then dismisses the dialog. Both constructors fill the same loosely typed fields, and
 * onClick casts them back according to mode.
 */
package app.draverel

import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.synoRio.helpers.InboxCardClickDialogs
import com.pellator.domain.model.synoRio.SynoRioInboxScreenPayload
import com.pellator.domain.model.synoRio.SwipeCardScreensDataModel
import java.io.Serializable
import java.util.HashMap

class InboxCardClickListener : View.OnClickListener {

    /**
     * Holds an AppCompatButton in mode 0 or the list of swipe cards in mode 1, so its cast in
     * onClick must match mode.
     */
    val target: Any
    /**
     * Holds the preference key String in mode 0 or the position IntArray in mode 1; both are
     * Serializable, which is why one field can take either.
     */
    val extra: Serializable
    /**
     * Holds an AppCompatTextView in mode 0 or an Activity in mode 1; both implement
     * KeyEvent.Callback.
     */
    val view: KeyEvent.Callback
    val response: SynoRioInboxScreenPayload
    val dialogs: InboxCardClickDialogs
    val dialog: BaseFullScreenDialog
    val loggedIn: Boolean
    val mode: Int

    /**
     * Invest button of the swipe cards: tracks the click and opens the asset home screen.
     */
    constructor(
        loggedIn: Boolean,
        response: SynoRioInboxScreenPayload,
        target: List<*>,
        extra: IntArray,
        dialogs: InboxCardClickDialogs,
        view: Activity,
        dialog: BaseFullScreenDialog
    ) {
        this.loggedIn = loggedIn
        this.response = response
        this.target = target
        this.extra = extra
        this.dialogs = dialogs
        this.view = view
        this.dialog = dialog
        // Mode 1 makes onClick take the invest branch.
        this.mode = 1
    }

    /**
     * Interested button of the teaser screen.
     */
    constructor(
        target: AppCompatButton,
        response: SynoRioInboxScreenPayload,
        dialogs: InboxCardClickDialogs,
        loggedIn: Boolean,
        dialog: BaseFullScreenDialog,
        extra: String,
        view: AppCompatTextView
    ) {
        // Mode 0 makes onClick take the teaser branch.
        this.mode = 0
        this.target = target
        this.response = response
        this.dialogs = dialogs
        this.loggedIn = loggedIn
        this.dialog = dialog
        this.extra = extra
        this.view = view
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val buttonInterested: AppCompatButton = target as AppCompatButton
                val strId: String = extra as String
                val textViewTap: AppCompatTextView = view as AppCompatTextView
                // If the button's current text equals the home button name, the home response is
                // tracked and the dialog closes; otherwise, including when that name is null, the
                // tap counts as interest.
                if (buttonInterested.text == response.targetData?.buttonHome?.name) { // home button closes the dialog
                    dialogs.trackTeaserButtonClicked(
                        response,
                        response.targetData?.buttonHome?.response ?: "",
                        loggedIn
                    )
                    dialog.dismiss()
                } else {

                    dialogs.trackTeaserButtonClicked(
                        response,
                        response.targetData?.buttonInterested?.response ?: "",
                        loggedIn
                    )
                    // The interest flag is stored as true under the key passed to the constructor.
                    dialogs.samplePreference.setBooleanValue(
                        strId,
                        true
                    )
                    response.targetData?.let {
                        dialogs.bindHomeButton(
                            buttonInterested,
                            textViewTap,
                            it
                        )
                    }
                }
            }

            else -> {
                val listOfCard = target as List<SwipeCardScreensDataModel>
                // Element 0 of the array is read only at click time, so any change the owner
                // writes into the same array shows here; an index outside the list throws.
                val currentPosition: IntArray = extra as IntArray
                val activity = view as Activity


                val map: HashMap<String, Any?> = hashMapOf()
                // A user who is not logged in is reported as a guest.
                map["guest_user"] = !loggedIn
                map["inbox_card_name"] = response.inboxCardName.orEmpty()
                map["label"] = listOfCard[currentPosition[0]].info.symbol.orEmpty()
                dialogs.eventHelper?.trackEventWithParamsAndBundle(
                    "invest_button_clicked",
                    map,
                    null
                )

                // If there is no click action, nothing is opened, and the dialog is still
                // dismissed below. The target is matched ignoring case, and any other target opens
                // nothing.
                response.assetLandingPageData?.backgroundScreen?.button?.clickAction?.let { onClickAction ->
                    if (onClickAction.target.equals("CRYPTO_HOME_SCREEN", true)) {
                        // The activity is started from dialogs.context, so nothing starts when
                        // that context is null.
                        dialogs.context?.run {
                            startActivity(
                                CryptoHomeActivity.createIntent(
                                    activity,
                                    symbol = listOfCard[currentPosition[0]].info.symbol,
                                    cryptoName = listOfCard[currentPosition[0]].info.name,
                                    icon = listOfCard[currentPosition[0]].info.assetId,
                                    null,
                                )
                            )
                        }
                    } else if (response.assetLandingPageData?.backgroundScreen?.button?.clickAction?.target.equals(
                            "STOCK_INDEX_HOME_SCREEN",
                            true
                        )
                    ) {

                        dialogs.context?.run {
                            startActivity(
                                StockIndexHomeActivity.newIntent(
                                    activity,
                                    listOfCard[currentPosition[0]].info.symbol,
                                    listOfCard[currentPosition[0]].info.name,
                                )
                            )
                        }
                    }
                }
                // Runs whether or not a screen was opened.
                dialog.dismiss()
            }
        }
    }
}
