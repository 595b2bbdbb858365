/*
 * Acts as one click listener for six bottom-sheet buttons: caseId chooses the handler, and the
 * five untyped slots are cast to that handler's values. Cases 0 and 1 close an error sheet and
 * leave the buy/sell screen for either of two given codes. Case 2 writes a picked month and year
 * into a form, case 3 switches one push-notification category off, and case 4 replays a stored
 * selection. Case 5 applies a picked date, and any other id saves watchlist membership. Every case
 * except 3 dismisses its dialog unconditionally, and a mismatched slot fails only on click.
 */
package app.stock.buysell

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.NotificationManagerCompat
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.ui.profile.notification.PushNotificationPreferenceFragment
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListAdapter
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * The slots have no fixed meaning. For example, first is the dialog in cases 0 and 1, the
 * month-name array in case 2 and an EventHelper in the default branch.
 */
class BottomSheetActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                val dialog = first as BaseSingleButtonBottomSheetDialog
                val errorModel = second as ErrorModel
                val errorCode = third as String
                val errorHange = fourth as String
                val fragment = fifth as GlobalStockConfirmationFragment
                GlobalStockConfirmationFragment.Companion.apply {
                    dialog.dismiss()
                    // The error code is compared without case against both codes. A match closes
                    // the sheet and also goes back; any other code only closes the sheet, leaving
                    // the user on the screen.
                    if (errorModel.errorCode.equals(errorCode, ignoreCase = true) || errorModel.errorCode.equals(errorHange, ignoreCase = true)) {
                        // If the fragment has no activity, the back press is skipped and only the
                        // dismiss takes effect.
                        fragment.activity?.onBackPressed()
                    }
                }
            }
            1 -> {
                val dialog = first as BaseSingleButtonBottomSheetDialog
                val errorModel = second as ErrorModel
                val errorCode = third as String
                val errorHange = fourth as String
                val fragment = fifth as GlobalStockInputFragment
                GlobalStockInputFragment.Companion.apply {
                    dialog.dismiss()
                    // Follows the same rule as case 0, applied to the input fragment's activity.
                    if (errorModel.errorCode.equals(errorCode, ignoreCase = true) || errorModel.errorCode.equals(errorHange, ignoreCase = true)) {
                        fragment.activity?.onBackPressed()
                    }
                }
            }
            2 -> {
                val mArray = first as Array<String>
                val monthPicker = second as NumberPicker?
                val yearPicker = third as NumberPicker?
                val fragment = fourth as WealthAndTrustedContactFragment
                val dialog = fifth as BaseBottomSheetDialog
                WealthAndTrustedContactFragment.Companion.apply {
                    // The month picker's value indexes mArray directly, and a null picker falls
                    // back to index 1. For example, value 0 picks mArray[0] and a null picker
                    // picks mArray[1]. A value outside the array's range throws.
                    val month = mArray[monthPicker?.value ?: 1]
                    val year = yearPicker?.value
                    // The fragment's field and dropdown are written only while it is added, but
                    // the dialog closes either way.
                    if (fragment.isAdded) {
                        // The text is the year, a space, then the month name; a null year picker
                        // makes the year part read "null".
                        fragment.whereLive = "$year $month"
                        fragment.binding!!.genderDropdown.setText(fragment.whereLive)
                    }
                    dialog.dismiss()
                }

            }

            3 -> {
                val materialButton = first as AppCompatButton
                val fragment = second as PushNotificationPreferenceFragment
                val type = third as String
                val listAssetName = fourth as Ref.ObjectRef<String>
                val dialog = fifth as BaseSingleSelectorBottomSheetDialog
                PushNotificationPreferenceFragment. DEFAULT_VALUE.apply {
                    // Unless the sheet's button is activated, the click does nothing at all, not
                    // even a dismiss.
                    if (materialButton.isActivated) {
                        val viewModel = fragment.viewModel
                        var request: AccountPushNotificationRequest? = null
                        // The ObjectRef's element is read at click time, so a value set in the
                        // sheet after the listener was built is the one used.
                        val watlistName = listAssetName.element
                        val context = fragment.activity?.baseContext
                        val isNotificationAllowed =
                            context?.let {
                                fragment.areNotificationsAllowed(NotificationManagerCompat.from(it))
                            }
                        // Without a context the selected type is still handled
                        if (isNotificationAllowed != false) {
                            // An unknown type leaves request null, and nothing is sent.
                            when (type) {
                                "newsNotification" -> {
                                    request = AccountPushNotificationRequest(newsNotification = false, newsNotificationPauseExpiry = watlistName)
                                    fragment.trackNotificationSwitch("InActive","News",watlistName)
                                }
                                "promotionNotification" -> {
                                    request = AccountPushNotificationRequest(promotionNotification = false, promotionNotificationPauseExpiry = watlistName)
                                    fragment.trackNotificationSwitch("InActive","Promotion", watlistName)
                                }
                                "communityNotification" -> {
                                    request = AccountPushNotificationRequest(communityNotification = false, communityNotificationPauseExpiry = watlistName)
                                    fragment.trackNotificationSwitch("InActive","Community",watlistName)
                                }
                                "marketAlertNotification" -> {
                                    request = AccountPushNotificationRequest(marketAlertNotification = false, marketAlertNotificationPauseExpiry = watlistName)
                                    fragment.trackNotificationSwitch("InActive","Community", watlistName)
                                }
                            }
                        } else {
                            // When system notifications are off, all four categories are switched
                            // off in one request, whatever type was chosen.
                            request = AccountPushNotificationRequest(marketAlertNotification = false, newsNotification = false, promotionNotification = false, communityNotification = false)
                        }
                        // A null request skips the update, but the sheet is still dismissed.
                        request?.let { viewModel.updatePushNotification(it) }
                        dialog.dismiss()
                    }
                }

            }
            4 -> {
                // The IntRef is shared with the code that builds the sheet, so the index read here
                // is the last one set before the click; -1 means nothing is selected.
                val previousIndex = first as Ref.IntRef
                val actionToExecute = second as (String?, Any?, Int) -> Unit
                val type = third as String?
                val assetList = fourth as List<Any?>
                val dialog = fifth as BaseMultiSelectorBottomSheetDialog
                SignalsHelper.apply {
                    // An index of 2 calls actionToExecute(type, assetList[2], 2). An index of -1
                    // only closes the dialog.
                    if (previousIndex.element != -1) {
                        actionToExecute(
                            type,
                            assetList[previousIndex.element],
                            previousIndex.element
                        )
                    }
                    dialog.dismiss()
                }
            }


            5 -> {
                val calender = first as Calendar
                val startTimestamp = second as Ref.ObjectRef<String>
                val binding = third as AutoCompleteTextView?
                val dialog = fourth as BaseBottomSheetDialog
                val listener = fifth as (String, String) -> Unit

                TransactionHelper.apply {
                    calender.also {
                        // The same instant is formatted twice: yyyy-MM-dd for the listener's first
                        // argument, and dd MMM yyyy for display and the second argument. Both use
                        // the default locale and time zone.
                        val startDate = SimpleDateFormat("yyyy-MM-dd").format(it.timeInMillis)
                        // startMillis keeps the raw milliseconds alongside the two formatted
                        // strings.
                        startMillis = it.timeInMillis
                        // startTimestamp is a shared ObjectRef, so the code holding it sees the
                        // new display date after the click.
                        startTimestamp.element= SimpleDateFormat("dd MMM yyyy").format(it.timeInMillis)
                        binding?.setText(startTimestamp.element)
                        // The element was just set to a non-null string, so the listener always
                        // runs here.
                        startTimestamp.element?.let { selectedDate -> listener(startDate, selectedDate) }
                        dialog.dismiss()
                    }
                }

            }

            else ->{
                // Any caseId outside 0 to 5 lands here, so such a listener must carry the
                // watchlist values in this order.
                val eventTracker = first as EventHelper
                val adapter = second as WatchlistGroupListAdapter
                val watchlistDialogUtil = third as WatchlistDialogUtil
                val defaultWatchList = fourth as MutableList<Int>
                val dialog = fifth as BaseBottomSheetDialog
                WatchlistDialogUtil.Companion.apply {
                    // The save click is logged before the ids are gathered, with the same cta
                    // value in both the map and the bundle.
                    eventTracker.trackEventWithParamsAndBundle(
                        "add_to_watchlist_edit_popup_clicked",
                        HashMap<String, Any>().apply { put(EventTracker.keyCta, "save") },
                        Bundle().apply { putString(EventTracker.keyCta, "save") }
                    )
                    // Ids are appended to defaultWatchList without clearing it, so entries already
                    // in the list stay. With null items, the list is posted unchanged.
                    adapter.items?.apply {
                        forEach {
                            if (it.assetPresent) {
                                defaultWatchList.add(it.id)
                            }
                        }
                    }
                    // postValue hands the value to observers later on the main thread.
                    watchlistDialogUtil.selectedIdsLiveData.postValue(defaultWatchList)
                    dialog.dismiss()
                }
            }
        }
    }
}
