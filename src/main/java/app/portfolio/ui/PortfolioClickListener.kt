/*
 * Handles clicks for the portfolio screens, and kind decides both the action and what target must
 * be. Kinds 0 and 1 cast target to a BaseBottomSheetDialog and close it if it is open. Any other
 * kind casts target to a PortfolioFragment and builds the download bottom sheet, giving its
 * transaction button and close icon their own listeners. The download tap is then tracked.
 */
package app.portfolio.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.draverel.DismissDialogClickListener

class PortfolioClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as BaseBottomSheetDialog
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
            1 -> {
                val dialog = target as BaseBottomSheetDialog
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
            else -> {
                val target = target as PortfolioFragment
                // Nothing is built or tracked once the fragment is detached, because
                // requireActivity below would throw without an activity.
                if (target.isAdded() && target.getActivity() != null) {
                    val portfolioHelper = target.portfolioHelper
                    if (portfolioHelper != null) {
                        val requireActivity = target.requireActivity()
                        val eventHelper = target.eventHelper
                        val iContext = portfolioHelper.context
                        // No sheet is created when the helper has no context, so every later step
                        // sees null and nothing is shown.
                        val baseBottomSheetDialog = iContext?.let {
                            BaseBottomSheetDialog(
                                it,
                                R.layout.bottom_dialog_portfolio_download,
                                true
                            )
                        }
                        // Both views are looked up in the sheet's layout, and a missing id gives
                        // null, which skips that view's listener.
                        val appCompatButton =
                            if (baseBottomSheetDialog == null) null else baseBottomSheetDialog.findViewById<View?>(
                                R.id.btn_go_to_transaction
                            ) as AppCompatButton?
                        val appCompatImageView =
                            if (baseBottomSheetDialog == null) null else baseBottomSheetDialog.findViewById<View?>(
                                R.id.iv_close
                            ) as AppCompatImageView?
                        val findViewById = baseBottomSheetDialog?.findViewById<View?>(R.id.design_bottom_sheet)
                        if (findViewById != null) {
                            // The peek height is set in pixels to 5000, so the collapsed sheet can
                            // show up to that much of its content.
                            BottomSheetBehavior.from(findViewById).setPeekHeight(5000)
                        }
                        if (appCompatButton != null) {
                            // The transaction button opens the transaction history.
                            // The close icon below dismisses this same dialog with code 10.
                            appCompatButton.setOnClickListener(
                                PortfolioTransactionsClickListener(
                                    target.eventTracker,
                                    portfolioHelper,
                                    requireActivity
                                )
                            )
                        }
                        if (appCompatImageView != null) {
                            appCompatImageView.setOnClickListener(
                                DismissDialogClickListener(
                                    baseBottomSheetDialog!!,
                                    10
                                )
                            )
                        }
                        baseBottomSheetDialog?.show()
                    }
                    // The download tap is tracked whenever the fragment is attached, even when the
                    // helper was null and no sheet appeared.
                    target.trackPortfolioEvent("overview", "download")
                }
            }
        }
    }
}
