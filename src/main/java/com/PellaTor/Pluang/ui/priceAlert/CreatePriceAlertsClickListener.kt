/*
 * Handles every click on the price alert creation screen through one listener class. The
 * constructor's action code picks what a click does: 0 checks and submits the alert, 1 to 3 open
 * the asset list, go back or show the FAQ, 4 and 5 open single-choice bottom sheets for alert type
 * and frequency, and every other code sets a preset 24-hour change chip. All paths read and write
 * state on the CreatePriceAlertsActivity passed in, chiefly its alertData, amount field, view
 * model and event tracking. alertData may be null, and then the requests and events carry nulls.
 * Submission passes three gates in order: notification permission, then a non-zero amount, then an
 * analytics event, and only then calls the view model.
 */
package com.pellator.Pluang.ui.priceAlert

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import app.priceAlert.listeners.AllowNotificationClickListener
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import com.google.gson.Gson
import dialogs.SingleButtonDialogClickListener
import ui.explore.listeners.RadioItemClickListener
import app.mapper.ViewUtils
import app.priceAlert.dialogs.FourRadioClickListener
import app.priceAlert.dialogs.ThreeRadioClickListener
import java.util.Locale

/**
 * The action code is fixed at construction and never changes, so each view that needs its own
 * behaviour needs its own instance. The activity reference is held for as long as the listener
 * lives.
 */
class CreatePriceAlertsClickListener(val activity: CreatePriceAlertsActivity, val action: Int) :
    View.OnClickListener {
    /**
     * Dispatches on action. Codes 0 to 14 have their own branches, and any other value, negative
     * ones included, falls into the last branch and selects the 20 rise chip.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Alerts need notifications: they must be enabled and no channel may be off or in a blocked group
                val notificationManager = NotificationManagerCompat.from(activity)
                // Trace: on API 25 only areNotificationsEnabled counts. On API 26 or 27 each
                // channel must also have an importance other than none. From API 28 a channel in a
                // blocked group also fails. An app with no channels passes the channel part,
                // because all on an empty list is true.
                val notificationsEnabled = notificationManager.areNotificationsEnabled() &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager.notificationChannels.all { channel ->
                            channel.importance != NotificationManager.IMPORTANCE_NONE &&
                                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                                            notificationManager.getNotificationChannelGroup(channel.group)?.isBlocked != true)
                        })
                if (!notificationsEnabled) {
                    // This local shadows the constructor's action only inside this block. It is
                    // handed, with the dialog, to the allow button's listener, so the settings
                    // step is driven from that listener and not from here.
                    val action = NotificationSettingsAction(activity)
                    val dialog = BaseSingleButtonBottomSheetDialog(
                        activity,
                        activity.getString(R.string.allow_pluang_to_send_notification),
                        activity.getString(R.string.you_will_receive_notifications),
                        activity.getString(R.string.allow_text)
                    )
                    // With cancelling disabled, back presses and outside taps leave the sheet
                    // open, so it closes only through the allow button or the cross icon.
                    dialog.setCancelable(false)
                    // Both lookups are null-safe: if the sheet's layout lacks either id, that
                    // control just gets no listener.
                    val btn = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
                    val close = dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
                    btn?.setOnClickListener(AllowNotificationClickListener(dialog, action))
                    // The cross gets the generic single-button dialog listener with code 10, not
                    // the allow listener, so it takes no settings action.
                    close?.setOnClickListener(SingleButtonDialogClickListener(dialog, 10))
                    dialog.show()
                    // Returns before the amount is read, so nothing is tracked or sent. The user
                    // must press the button again after turning notifications on.
                    return
                }
                // A zero amount is rejected with the invalid-input toast before any tracking, so
                // no add event is logged for it.
                val typeAmount: Double = activity.getAmountValue()
                if (typeAmount == 0.0 || typeAmount.toString()
                        .isEmpty()
                ) {
                    showToast(
                        activity, 0,
                        (activity.resources.getString(R.string.invalid_input_text))
                    )
                    return
                }
                // track the alert being added
                val map: HashMap<String, Any> = HashMap()
                // The analytics payload is built twice, as a Bundle and as a map with the same
                // keys, and both go to trackProductEvent below.
                val bundle = ViewUtils.createEmptyBundle(
                    "target",
                    "CT_PRICE_ALERT_USER_INPUT_AMOUNT"
                )
                // The target value is the raw text of the amount field, not the parsed typeAmount,
                // so whatever characters the user typed reach the event unchanged.
                bundle.putString("target", activity.binding.etAmount.text.toString())
                map["target"] = activity.binding.etAmount.text.toString()
                // Maps the server alert type to an event label; for example, DROPS_TO becomes
                // drops_to. A null alertData, or any other type, gives an empty string, because
                // equals on a null String receiver returns false.
                val typeStr = if ((activity.alertData?.priceAlertType.equals("TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER"))) {
                    "24H_change_over"
                } else if ((activity.alertData?.priceAlertType.equals("TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"))) {
                    "24H_change_below"
                } else if ((activity.alertData?.priceAlertType.equals("RISES_TO"))) {
                    "rises_to"
                } else if ((activity.alertData?.priceAlertType.equals("DROPS_TO"))) {
                    "drops_to"
                } else {
                    ""
                }
                map["type"] = typeStr
                bundle.putString("type", typeStr)
                // Asset name, symbol and tracking categories are passed through as they are,
                // including as nulls when alertData is null.
                activity.eventHelper.trackProductEvent(
                    "price_alert_add_alert",
                    activity.alertData?.assetName,
                    activity.alertData?.assetSymbol,
                    ((activity.alertData?.eventTrackingCategory)),
                    ((activity.alertData?.eventTrackingSubCategory)),
                    ((map)),
                    ((bundle))
                )
                // This ends up as the name for a cfd_leverage asset that has one, "" for
                // cfd_leverage without one, and null for every other asset type. Matching is
                // case-sensitive, and a null assetType counts as non-cfd. Only the create request
                // carries this field.
                // A null editAlert counts as a new alert.
                if ((activity.alertData?.isUpdatePrice == true)) {
                    // The category is uppercased with the device's default locale before sending,
                    // so crypto goes out as CRYPTO. Apart from that, the fields are the same ones
                    // a create uses.
                    val updateRequest = UpdatePriceAlertRequest(
                        activity.alertData?.assetSymbol,
                        (activity.alertData?.assetName),
                        (activity.alertData?.assetCategory?.uppercase(Locale.getDefault())),
                        (activity.alertData?.assetSubcategory),
                        typeAmount,
                        (activity.currencyType),
                        (activity.alertData?.icon),
                        (activity.alertData?.stockId),
                        (activity.alertData?.priceAlertType),
                        (activity.alertData?.priceAlertFrequency)
                    )
                    // An update needs an id. A null id shows the same invalid-input toast as a
                    // zero amount and sends no request.
                    val updateId: Long? = (activity.alertData?.id?.toLong())
                    if (updateId != null) {
                        // The result is handled by the view model and whatever observes it; this
                        // listener does nothing after the call.
                        activity.viewModel.updatePriceAlert(updateId, updateRequest)
                    } else {
                        showToast(
                            activity, 0,
                            (activity.resources.getString(R.string.invalid_input_text))
                        )
                    }
                } else {
                    // This branch runs when alertData is null or when isUpdatePrice is false or
                    // null. The fields match the update request, plus displaySymbol.
                    val priceAlertRequest = CreatePriceAlertRequest(
                        activity.alertData?.assetSymbol,
                        (activity.alertData?.assetName),
                        (activity.alertData?.assetCategory?.uppercase(Locale.getDefault())),
                        (activity.alertData?.assetSubcategory),
                        typeAmount,
                        (activity.currencyType),
                        (activity.alertData?.icon),
                        (activity.alertData?.stockId),
                        (activity.alertData?.priceAlertType),
                        (activity.alertData?.priceAlertFrequency),
                        displaySymbol = activity.alertData?.displaySymbol
                    )
                    //new alert
                    activity.viewModel.createPriceAlert(priceAlertRequest)
                }
            }
            //choose asset
            1 -> {
                // Copies alertData with the current amount as targetPrice, so the entered amount
                // travels to the asset list. If alertData is null the copy is null, and Gson
                // writes it as the JSON literal null.
                val priceAlertDataModelClass = activity.alertData?.copy(targetPrice = activity.getAmountValue())
                val intent = Intent(activity, PriceAlertAssetsListActivity::class.java)
                intent.putExtra(
                    "PriceAlertAssetListData",
                    Gson().toJson(priceAlertDataModelClass)
                )
                // The extra key PriceAlertAssetListData is what the asset list screen must read to
                // get this state back.
                activity.startActivity(intent)
                activity.trackEvent("choose_asset")
                // This screen closes after starting the list, so the form's state survives only in
                // the JSON extra.
                activity.finish()
            }
            //back click
            2 -> {
                activity.onBackPressed()
                activity.trackEvent("back")
            }
            //faq
            3 -> {
                // Opens the FAQ from the activity's stored learnMoreResponse. The trailing lambda
                // does nothing.
                PriceAlertHelper.showPriceAlertFaqDialog(
                    activity.learnMoreResponse,
                    activity,
                    {}
                )
                activity.trackEvent("faq")
            }
            //alert type selector
            4 -> {
                val alertType = com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.set_price_alert_type,
                    "resources.getString(R.string.set_price_alert_type)"
                )
                // Read once, before wiring, so the fund check decides the rows' visibility for the
                // whole life of this sheet.
                val isFundAlert = activity.isFundAlert()
                // One selection handler per type row, in the same order as the labels added below:
                // rises to, drops to, 24h over, 24h below.
                val four_radiolistener = RisesToSelection(activity)
                val four_radiolistener_2 = DropsToSelection(activity)
                val four_radiolistener_3 = OverPercentageSelection(activity)
                val four_radiolistener_4 = BelowPercentageSelection(activity)
                val alertTypeList: ArrayList<String> = ArrayList()
                alertTypeList.add((activity.resources.getString(R.string.price_rises_to)))
                alertTypeList.add((activity.resources.getString(R.string.price_drops_to)))
                alertTypeList.add((activity.resources.getString(R.string.twenty_four_hour_is_over)))
                alertTypeList.add((activity.resources.getString(R.string.twenty_four_hour_is_below)))
                // The sheet builds one row per label in list order. The wiring below finds the
                // rows by child index 0 to 3, so the label order and the handler order must match.
                val sortOrderBottomSheetDialog =
                    BaseSingleSelectorBottomSheetDialogRadioButton(activity, alertType, alertTypeList)
                sortOrderBottomSheetDialog.let {
                    // Each row must be a CoordinatorLayout whose first child holds a RadioButton
                    // with id rb_first. Any other structure makes the casts throw while the sheet
                    // is being wired, before it is shown.
                    val layoutItems: LinearLayout = it.findViewById<View>(R.id.layout_items) as LinearLayout
                    val first_item: View = (layoutItems.getChildAt(0) as CoordinatorLayout).getChildAt(0)
                    val rb_first_item: RadioButton = first_item.findViewById<View>(R.id.rb_first) as RadioButton
                    val second_item: View = (layoutItems.getChildAt(1) as CoordinatorLayout).getChildAt(0)
                    val rb_second_item: RadioButton = second_item.findViewById<View>(R.id.rb_first) as RadioButton
                    val third_item: View = (layoutItems.getChildAt(2) as CoordinatorLayout).getChildAt(0)
                    val rb_third_item: RadioButton = third_item.findViewById<View>(R.id.rb_first) as RadioButton
                    val fourth_item: View = (layoutItems.getChildAt(3) as CoordinatorLayout).getChildAt(0)
                    val rb_fourth_item: RadioButton = fourth_item.findViewById<View>(R.id.rb_first) as RadioButton
                    // Every type-row listener gets all four rows and buttons in fixed order, plus
                    // the dialog and this row's index, so one listener can update the whole group.
                    first_item.setOnClickListener(
                        FourRadioClickListener(
                            four_radiolistener,
                            first_item,
                            second_item,
                            third_item,
                            fourth_item,
                            rb_first_item,
                            rb_second_item,
                            rb_third_item,
                            rb_fourth_item,
                            it, 0
                        )
                    )
                    // A tap on the radio button itself goes through RadioItemClickListener with
                    // its row view and a code. This sheet uses codes 7 to 10, and the frequency
                    // sheet uses 4 to 6.
                    rb_first_item.setOnClickListener(RadioItemClickListener(first_item, 7))
                    second_item.setOnClickListener(
                        FourRadioClickListener(
                            four_radiolistener_2,
                            first_item,
                            second_item,
                            third_item,
                            fourth_item,
                            rb_first_item,
                            rb_second_item,
                            rb_third_item,
                            rb_fourth_item,
                            it, 1
                        )
                    )
                    rb_second_item.setOnClickListener(RadioItemClickListener(second_item, 8))
                    third_item.let { third_item ->
                        // the 24h change types are hidden for fund alerts and for gold
                        if (!isFundAlert && !activity.alertData?.assetCategory.equals("GOLD", true)) {
                            third_item.setOnClickListener(
                                FourRadioClickListener(
                                    four_radiolistener_3,
                                    first_item,
                                    second_item,
                                    third_item,
                                    fourth_item,
                                    rb_first_item,
                                    rb_second_item,
                                    rb_third_item,
                                    rb_fourth_item,
                                    it, 2
                                )
                            )
                            rb_third_item.setOnClickListener(
                                RadioItemClickListener(
                                    third_item,
                                    9
                                )
                            )
                            fourth_item.setOnClickListener(
                                FourRadioClickListener(
                                    four_radiolistener_4,
                                    first_item,
                                    second_item,
                                    third_item,
                                    fourth_item,
                                    rb_first_item,
                                    rb_second_item,
                                    rb_third_item,
                                    rb_fourth_item,
                                    it, 3
                                )
                            )
                            rb_fourth_item.setOnClickListener(
                                RadioItemClickListener(
                                    fourth_item,
                                    10
                                )
                            )
                        } else {
                            // The hidden rows stay in the layout with no listeners, so the
                            // index-based lookups above still find four children.
                            third_item.hideView()
                            fourth_item.hideView()
                        }
                    }
                    // The sheet is shown only after every listener is attached, so no tap can
                    // reach an unwired row.
                    it.show()
                    // This event fires when the sheet opens, not when a type is picked.
                    activity.trackEvent("switch_type")
                }
            }
            //alert frequency selector
            5 -> {
                val alertType = com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.select_alert_frequency,
                    "resources.getString(R.st\u2026g.select_alert_frequency)"
                )
                // Handlers for only once, once a day and always, in the same order as the labels
                // below.
                val three_radiolistener = OnlyOnceFrequency(activity)
                val three_radiolistener_2 = OnceADayFrequency(activity)
                val three_radiolistener_3 = SelectFrequencyAction(activity)
                val alertTypeList: ArrayList<String> = ArrayList()
                alertTypeList.add(activity.resources.getString(R.string.only_once_text))
                alertTypeList.add(activity.resources.getString(R.string.once_a_day))
                alertTypeList.add(activity.resources.getString(R.string.always))
                val sortOrderBottomSheetDialog =
                    BaseSingleSelectorBottomSheetDialogRadioButton(activity, alertType, alertTypeList)
                sortOrderBottomSheetDialog.let {
                    val layoutItems: LinearLayout = it.findViewById<View>(R.id.layout_items) as LinearLayout
                    // Makes the same row-structure assumption as the type sheet, but with three
                    // rows at indices 0 to 2.
                    val first_item: View = (layoutItems.getChildAt(0) as CoordinatorLayout).getChildAt(0)
                    val rb_first_item: RadioButton = first_item.findViewById<View>(R.id.rb_first) as RadioButton
                    val second_item: View = (layoutItems.getChildAt(1) as CoordinatorLayout).getChildAt(0)
                    val rb_second_item: RadioButton = second_item.findViewById<View>(R.id.rb_first) as RadioButton
                    val third_item: View = (layoutItems.getChildAt(2) as CoordinatorLayout).getChildAt(0)
                    val rb_third_item: RadioButton = third_item.findViewById<View>(R.id.rb_first) as RadioButton
                    first_item.setOnClickListener(
                        ThreeRadioClickListener(
                            three_radiolistener,
                            first_item,
                            second_item,
                            third_item,
                            rb_first_item,
                            rb_second_item,
                            rb_third_item,
                            it, 0
                        )
                    )
                    rb_first_item.setOnClickListener(RadioItemClickListener(first_item, 4))
                    // Unlike the type sheet, each frequency row passes the tapped row and its
                    // button first, then the other two in order. The trailing index stays 0, 1 or
                    // 2.
                    second_item.setOnClickListener(
                        ThreeRadioClickListener(
                            three_radiolistener_2,
                            second_item,
                            first_item,
                            third_item,
                            rb_second_item,
                            rb_first_item,
                            rb_third_item,
                            it, 1
                        )
                    )
                    rb_second_item.setOnClickListener(RadioItemClickListener(second_item, 5))
                    third_item.setOnClickListener(
                        ThreeRadioClickListener(
                            three_radiolistener_3,
                            third_item,
                            first_item,
                            second_item,
                            rb_third_item,
                            rb_first_item,
                            rb_second_item,
                            it, 2
                        )
                    )
                    // Codes 4, 5 and 6 tie each radio button to its row, as 7 to 10 do in the type
                    // sheet.
                    rb_third_item.setOnClickListener(RadioItemClickListener(third_item, 6))
                    it.show()
                    // As with the type sheet, this event is logged when the sheet opens.
                    activity.trackEvent("switch_frequency")
                }
            }
            //24h percentage change chips
            6 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_below)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_drops_to,
                    "resources.getString(R.string.price_drops_to)"
                ), 20, "20", false
            )
            // Codes 6 to 10 select the below-change type with drops-to wording and presets 20, 15,
            // 10, 5 and 2, with false last. Codes from 11 up do the same for the over-change type
            // with rises-to wording and true. Each preset is passed both as an Int and as its
            // text.
            7 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_below)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_drops_to,
                    "resources.getString(R.string.price_drops_to)"
                ), 15, "15", false
            )
            // Code 8 sets the 10 below chip. The Int and the text must stay equal when a preset is
            // changed.
            8 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_below)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_drops_to,
                    "resources.getString(R.string.price_drops_to)"
                ), 10, "10", false
            )
            // Code 9 sets the 5 below chip.
            9 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_below)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_drops_to,
                    "resources.getString(R.string.price_drops_to)"
                ), 5, "5", false
            )
            // Code 10 sets the 2 below chip, the smallest drop preset.
            10 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_below)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_drops_to,
                    "resources.getString(R.string.price_drops_to)"
                ), 2, "2", false
            )
            // The over-change presets run in the reverse order of the below ones: code 11 is 2,
            // and the last branch is 20.
            11 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_over)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_rises_to,
                    "resources.getString(R.string.price_rises_to)"
                ), 2, "2", true
            )
            12 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_over)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_rises_to,
                    "resources.getString(R.string.price_rises_to)"
                ), 5, "5", true
            )
            13 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_over)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_rises_to,
                    "resources.getString(R.string.price_rises_to)"
                ), 10, "10", true
            )
            // Code 14 sets the 15 over chip. The 20 over preset has no code of its own and comes
            // only from the last branch, which also catches any unlisted code.
            14 -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_over)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_rises_to,
                    "resources.getString(R.string.price_rises_to)"
                ), 15, "15", true
            )
            else -> activity.selectChip(
                (activity.resources.getString(R.string.twenty_four_hour_is_over)), com.pellator.Pluang.utils.CommonHelpers.requireString(
                    activity,
                    R.string.price_rises_to,
                    "resources.getString(R.string.price_rises_to)"
                ), 20, "20", true
            )
        }
    }
}
