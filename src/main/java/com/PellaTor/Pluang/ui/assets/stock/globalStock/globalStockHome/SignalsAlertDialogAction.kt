/*
 * Requests that signal alerts be turned on for the current stock. If the info flag in shared
 * preferences is set, or an alert is already set, it sends the enable request straight to the view
 * model. Otherwise it first shows a bottom sheet explaining signal notifications and hands its
 * button, checkbox and dismissal to listeners built with the activity.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.signals.SignalsStatusRequest
import app.stock.home.CheckedChangeListener
import app.stock.home.DismissRestoreSwitchListener
import app.stock.home.MultiActionClickListener

internal class SignalsAlertDialogAction(private val activity: GlobalStockHomeActivity) : () -> Unit {
    override fun invoke() {

                activity.logCustomEvent("signal_alert_clicked", activity.globalIndexSymbol, true)

        // isLoading is cleared before either branch, so it is false even when only the dialog
        // opens.
        activity.isLoading = false

        // The info dialog is shown only once, unless the user already has the alert enabled
        if (activity.sharedPreferenceHelper.samplePreference.getBooleanValue("is_signals_notifications_info_shown") || activity.isPriceAlertSet) {
            activity.viewModel.updateSignalsStatus(
                SignalsStatusRequest(
                assetId = activity.stockId,
                assetCategory = "globalStock",
                status = true,
                assetSymbol = activity.globalIndexSymbol,
                assetName = activity.globalIndexName
            )
            )
        } else {
            val dialog = BaseSingleButtonBottomSheetDialog(
                activity,
                activity.getString(R.string.signals_notifications),
                activity.getString(R.string.notified_signals_text),
                activity.getString(R.string.understood_signals)
            )

            // findViewById may return null, so each view is used behind a null check and a missing
            // one is skipped.
            val okBtn = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
            val checkBox = dialog.findViewById<CheckBox>(R.id.check_box)
            val checkBoxText = dialog.findViewById<AppCompatTextView>(R.id.tv_checkbox)

            okBtn?.setOnClickListener(MultiActionClickListener(0, activity, dialog))

            // The checkbox and its label are shown only together; if either is missing, neither
            // changes.
            if (checkBox != null && checkBoxText != null) {
                setVisibilityOnViews(View.VISIBLE, checkBox, checkBoxText)
            }

            checkBox?.setOnCheckedChangeListener(CheckedChangeListener(activity, 0))

            dialog.show()
            // The dismiss listener is set after show() and still runs on any later dismissal.
            dialog.setOnDismissListener(DismissRestoreSwitchListener(activity))

        }
    }
}
