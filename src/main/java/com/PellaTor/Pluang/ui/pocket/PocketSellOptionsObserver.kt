/*
 * Handles the pocket page's sell-validation state. Loading shows the page's loader, and an error
 * hides it and shows a toast. Success builds a bottom sheet from the shared more-options layout,
 * hides its title, relabels its edit and cancel rows as the two sell choices, and passes either
 * choice back to the page's onSellOptionSelected.
 */
package com.pellator.Pluang.ui.pocket

import android.widget.TextView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.pocket.PocketSellValidateResponse

/**
 * Branch 3 (sell validation) of the merged PocketDetailObserver (ui/pocket, out of the build: its
 * other branches call page members and screens it lacks), lines unchanged but for the page's
 * loader and error calls: a validated sell opens the sheet "sell all" / "sell individual asset".
 */
class PocketSellOptionsObserver(private val activity: PocketDetailActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
                // The observed value must be a non-null UIState, or this cast throws.
                value as UIState<PocketSellValidateResponse?>
                when (value) {
                    is UIState.Loading<*> -> activity.showLoading()

                    is UIState.Success<*> -> {
                        activity.hideLoading()
                        val response = value.value
                        val bottomSheetDialog =
                            BaseBottomSheetDialog(activity, R.layout.dialog_fragment_more_options)
                        // The sheet reuses the more-options rows: tv_edit becomes "sell all" and
                        // tv_cancel becomes "sell individual asset". Any row that isn't found is
                        // skipped through the safe calls.
                        val sellAll = bottomSheetDialog.findViewById<TextView>(R.id.tv_edit)
                        val heading = bottomSheetDialog.findViewById<TextView>(R.id.tv_title)
                        val cancel = bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
                        heading?.hideView()
                        sellAll?.text = activity.getString(R.string.sell_all)
                        cancel?.text = activity.getString(R.string.sell_individual_asset)
                        // A null response or a flag that isn't true dims the row, but its click
                        // still reaches the page.
                        if (response?.enableSellAll != true) sellAll?.alpha = 0.5f
                        if (response?.assetWiseSellDetails.isNullOrEmpty())
                            cancel?.alpha = 0.5f else cancel?.alpha = 1.0f

                        sellAll?.setOnClickListener {
                            // The page gets the choice key, the response (possibly null) and this
                            // sheet.
                            activity.onSellOptionSelected("fullSell", response, bottomSheetDialog)
                        }
                        cancel?.setOnClickListener {
                            activity.onSellOptionSelected("partialSell", response, bottomSheetDialog)
                        }

                        bottomSheetDialog.show()
                    }

                    is UIState.Error<*> -> {
                        activity.hideLoading()
                        activity.showErrorToast(value.error)
                    }
                }
    }
}
