/*
 * Handles clicks on the financial fragment, with the behaviour picked by the integer action code
 * given at construction. Code 0 opens the URL held in the view model's pair in a web view. Codes 1
 * to 3 flip the income statement, balance sheet or cash flow section. Code 4 builds the
 * time-selection bottom sheet on the fragment. Any other code hides that sheet. The sheet's cancel
 * icon gets a listener with code 5, so a sheet built under code 4 is later closed by the else
 * branch.
 */
package app.stock.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class FinancialActionClickListener(
    private val fragment: GlobalStockFinancialFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                // `requireActivity()` throws when the fragment is not attached, so the intent is
                // built only while `isAdded` is true.
                if (fragment.isAdded) {
                    val resource =
                        fragment.globalStockHomeViewModel.pairLiveData.value?.second
                    // A null or empty URL opens nothing, and the click is silently dropped.
                    if (resource.isNullOrEmpty().not()) {
                        fragment.startActivity(
                            WebViewActivity.createIntent(
                                fragment.requireActivity(), resource, fragment.getString(
                                    R.string.term_and_condition_text
                                )
                            )
                        )
                    }
                }
            }
            1 -> {
                // The current collapsed flag is passed as the new expanded value, so each click
                // turns the section to the opposite state. For example, a collapsed flag of true
                // expands the section.
                fragment.setIncomeStatementExpanded(fragment.globalStockHomeViewModel.isIncomeStatementCollapsed)
            }
            2 -> {
                fragment.setBalanceSheetExpanded(fragment.globalStockHomeViewModel.isBalanceSheetCollapsed)
            }
            3 -> {
                fragment.setCashFlowExpanded(fragment.globalStockHomeViewModel.isCashFlowCollapsed)
            }
            4 -> {
                if (fragment.isAdded) {
                    fragment.cfBottomSheetDialog =
                        BaseBottomSheetDialog(
                            fragment.requireActivity(),
                            R.layout.bottom_dialog_base_display,
                            true
                        )

                    val titleTV =
                        fragment.cfBottomSheetDialog.findViewById<AppCompatTextView>(R.id.title_tv)
                    val rv = fragment.cfBottomSheetDialog.findViewById<RecyclerView>(R.id.rv)
                    val cancelIv = fragment.cfBottomSheetDialog.findViewById<AppCompatImageView>(
                        R.id.cancel_iv
                    )
                    titleTV?.text = fragment.getString(R.string.select_time)

                    // Code 5 matches no branch above, so it falls to the else branch and hides
                    // this dialog.
                    cancelIv?.setOnClickListener(
                        FinancialActionClickListener(fragment, 5)
                    )
                }
            }
            else -> {
                // This branch reads `cfBottomSheetDialog`, so the dialog must have been assigned
                // by a code 4 click before any other code reaches it.
                if (fragment.cfBottomSheetDialog.isShowing) {
                    fragment.cfBottomSheetDialog.hide()
                }
            }
        }
    }
}
