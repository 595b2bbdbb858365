/*
 * Builds the price-alert dialogs and the analytics calls around them, and turns price history into
 * chart points. The alert-type sheet packs the asset's details into one PriceAlertData and gives
 * it, with the tapped row's index, to a click listener for each option. The FAQ and update helpers
 * take callbacks, while the reload helper drives a PriceAlertActivity's dialog, progress overlay
 * and view model. Nothing here keeps state between calls, and each helper reads what it needs from
 * its arguments.
 */
package com.pellator.Pluang.ui.priceAlert.helpers

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.domain.model.assets.crypto.CryptoPriceHistory
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceHistory
import com.github.mikephil.charting.data.Entry
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse

import ui.explore.listeners.RadioItemClickListener
import app.priceAlert.dialogs.PriceAlertOptionClickListener
import com.pellator.Pluang.ui.priceAlert.PriceAlertActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.delay
import java.util.Locale

object PriceAlertHelper {

    /**
     * Opens the alert-type sheet for an asset. The current price is turned into a string for
     * PriceAlertData, and the type starts as RISES_TO.
     */
    @JvmStatic
    fun showAlertTypeDialog(
        activity: BaseActivity<*>, assetCategory: String, assetSubcategory: String?, currentPrice: Double,
        assetSymbol: String?, assetName: String?, icon: String?, currency: String?, stockId: String?,
        eventTrackingCategory: String?, eventTrackingSubCategory: String?, displaySymbol: String?,
        eventHelper: EventHelper
    ) {
        // Order matters: row i of the sheet shows label i, and the same index i is passed to that
        // row's option listener.
        val list = arrayListOf<String>().apply {
            add(activity.resources.getString(R.string.price_rises_to))
            add(activity.resources.getString(R.string.price_drops_to))
            add(activity.resources.getString(R.string.twenty_four_hour_is_over))
            add(activity.resources.getString(R.string.twenty_four_hour_is_below))
        }
        val dialog = BaseSingleSelectorBottomSheetDialogRadioButton(
            activity, activity.resources.getString(R.string.set_price_alert_type), list,
        )
        val layoutItems = dialog.findViewById<LinearLayout>(R.id.layout_items)
        // Arguments are positional and must follow the PriceAlertData constructor order. Id and
        // target price are null, isUpdatePrice is false, isFromAssetScreen is true and frequency
        // is null, while the fields after displaySymbol keep their defaults. One instance is
        // shared by all the row listeners.
        val data = PriceAlertData(
            null, assetSymbol, assetName, assetCategory, assetSubcategory,
            icon, null, currentPrice.toString(), false, currency,
            true, stockId, eventTrackingCategory, eventTrackingSubCategory, "RISES_TO", null, displaySymbol
        )

        layoutItems?.run {
            // The rows are wired and the sheet is shown only when the layout holds exactly one row
            // per label; otherwise nothing is shown and no event is tracked. Each row must be a
            // CoordinatorLayout whose first child holds rb_first, or the casts throw.
            if (childCount == list.size) {
                val coordinatorLayout1 = getChildAt(0) as CoordinatorLayout
                val child1 = coordinatorLayout1.getChildAt(0)
                val radioButton1 = child1.findViewById<View>(R.id.rb_first) as RadioButton
                val coordinatorLayout2 = getChildAt(1) as CoordinatorLayout
                val child2 = coordinatorLayout2.getChildAt(0)
                val radioButton2 = child2.findViewById<View>(R.id.rb_first) as RadioButton
                val coordinatorLayout3 = getChildAt(2) as CoordinatorLayout
                val child3 = coordinatorLayout3.getChildAt(0)
                val radioButton3 = child3.findViewById<View>(R.id.rb_first) as RadioButton
                val coordinatorLayout4 = getChildAt(3) as CoordinatorLayout
                val child4 = coordinatorLayout4.getChildAt(0)
                val radioButton4 = child4.findViewById<View>(R.id.rb_first) as RadioButton
                // A row tap goes to PriceAlertOptionClickListener with the row's index (0 is rises
                // to, 1 is drops to). A tap on the radio button itself goes to
                // RadioItemClickListener together with its row.
                child1.setOnClickListener(PriceAlertOptionClickListener(data, activity, dialog, 0))
                radioButton1.setOnClickListener(RadioItemClickListener(child1, 11))
                child2.setOnClickListener(PriceAlertOptionClickListener(data, activity, dialog, 1))
                radioButton2.setOnClickListener(RadioItemClickListener(child2, 12))
                // The 24-hour change options are not offered for fund and gold assets
                if (assetCategory.equals("FUND", true) || assetCategory.equals(
                        "GOLD", true
                    )) {
                    // Hidden rows get no listeners. The category check ignores case, so fund or
                    // Gold also match.
                    child3.visibility = View.GONE
                    child4.visibility = View.GONE
                } else {
                    child3.setOnClickListener(PriceAlertOptionClickListener(data, activity, dialog, 2))
                    radioButton3.setOnClickListener(RadioItemClickListener(child3, 13))
                    child4.setOnClickListener(PriceAlertOptionClickListener(data, activity, dialog, 3))
                    radioButton4.setOnClickListener(RadioItemClickListener(child4, 14))
                }
                // The switch_type event is sent only after the sheet is shown, with the same
                // action in both the map and the Bundle.
                dialog.show()
                eventHelper.trackEventWithParamsAndBundle(
                    "create_alert_page",
                    hashMapOf<String, Any>(Pair("action", "switch_type")),
                    Bundle().also {
                        it.putString("action", "switch_type")
                    }
                )
            }
        }
    }

    /**
     * Shows the FAQ as a full-screen dialog; a null response shows nothing. If the questions or
     * their values are null, the list gets no adapter and stays empty.
     */
    @JvmStatic
    fun showPriceAlertFaqDialog(response: PriceAlertLearnMoreResponse?, context: BaseActivity<*>, createAlert: () -> Unit) {
        response?.let {
            BaseFullScreenDialog(context, R.layout.dialog_price_alert_faq).also {
                it.setCancelable(true)
                // Falls back to colour 0 when resources are null.
                it.window?.setStatusBarColor(context.resources?.getColor(R.color.statusBarColor) ?: 0)
                val backIv: AppCompatImageView = it.findViewById(R.id.back_iv)
                val rvPriceAlert = it.findViewById<View>(R.id.rv_price_alert) as RecyclerView
                val newAlertBtn = it.findViewById<View>(R.id.new_alert_btn) as AppCompatButton
                rvPriceAlert.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvPriceAlert.itemAnimator = DefaultItemAnimator()
                rvPriceAlert.adapter = response.priceAlertsQuestions?.values?.let { values ->
                    AssetQuestionsAdapter(values, null, false, true)
                }
                // The lambda parameters are unnamed, so it still means the dialog. New alert
                // dismisses before createAlert runs, while back uses cancel, which also fires any
                // cancel listener.
                newAlertBtn.setOnClickListener { _ ->
                    it.dismiss()
                    createAlert()
                }
                backIv.setOnClickListener { _ -> it.cancel() }
                it.show()
            }
        }
    }

    /**
     * Logs price_alert_entry with the caller's symbol, category, subcategory and action. The entry
     * is always asset_page, whatever the caller passes.
     */
    @JvmStatic
    fun trackPriceAlertEntry(eventHelper: EventHelper,assetSymbol : String?,assetCategory: String?,assetSubCategory: String?, action: String?) {
            val actionName = "price_alert_entry"
            eventHelper.trackProductEvent(
                actionName,
                assetCategory,
                assetSymbol,
                assetSubCategory,
                action,
                hashMapOf<String, Any>(Pair("entry", "asset_page")),
                Bundle().also {
                    it.putString("entry", "asset_page")
                }
            )
    }

    /**
     * After a delete: the dialog is dismissed at once, and the list for the current category
     * reloads after 1.5 s behind the progress overlay (the caller's lifecycleScope cancels that
     * wait if the activity is destroyed).
     */
    @JvmStatic
    suspend fun reloadPriceAlerts(activity: PriceAlertActivity) {
        // Dismisses the delete dialog (nothing happens if there is none) and clears deleteView
        // before the reload starts.
        activity.deleteDialog?.dismiss()
        activity.deleteView = null
        showView(activity.binding.progressBar.progressBarLayout)
        // If the coroutine is cancelled during this wait, neither the reload nor hideView runs.
        delay(1500)
        // The category is upper-cased in the device's default locale, so stocks is requested as
        // STOCKS. The overlay is hidden once this call returns.
        activity.viewModel.loadPriceAlerts(activity.category.uppercase(Locale.getDefault()))
        hideView(activity.binding.progressBar.progressBarLayout)
    }

    /** Chart points of an index's price history: one per day, its closing mid price. */
    fun getChartPricePointEntries(priceHistory: List<StockIndexPriceHistory>): List<Entry> =
        priceHistory.mapIndexed { index, point -> Entry(index.toFloat(), point.closeMidPrice.toFloat()) }

    /** The point a coin's price is compared with: the first of its history, at its closing mid price. */
    fun getCryptoPricePointEntries(priceHistory: List<CryptoPriceHistory>): Entry? =
        priceHistory.firstOrNull()?.let { Entry(0f, it.closeMidPrice.toFloat()) }

    /** Asks whether an alert that already exists with these settings is to be replaced; [update] replaces it. */
    fun showUpdateAlertDialog(activity: Activity, update: () -> Unit) {
        // The message passed is empty. The first_btn is Cancel and the second_btn is Update, in
        // the order of the labels here.
        val dialog = BaseTwoButtonBottomSheetDialog(
            activity, activity.getString(R.string.edit_price_alert), "",
            activity.getString(R.string.cancel), activity.getString(R.string.update)
        )
        // Buttons are found by id with a safe call, so a layout missing one leaves it without a
        // listener. Update runs only after the sheet is dismissed.
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
            dialog.dismiss()
            update()
        }
        dialog.show()
    }
}
