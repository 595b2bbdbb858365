/*
 * Resets one filter in the transaction-history filter sheet. It first restores every filter row to
 * its unselected look and swaps the enabled reset button for the disabled one. It then routes by
 * the clicked item's category to TransactionHelper.applySingleSelection with the reset callback,
 * and finally dismisses both dialogs. The item and icon holders are working slots reused on each
 * pass of the row loop, so after a click they refer to the last row's views. The query and
 * position lists are the same mutable instances handed to the helper.
 */
package app.calendar

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setBackgroundOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import kotlin.jvm.functions.Function12
import kotlin.jvm.internal.Ref

/**
 * Every view argument is a Ref.ObjectRef, so the views in use are the ones the holders contain
 * when the click happens.
 */
class FilterResetClick(
    private val items: Ref.ObjectRef<LinearLayout>,
    private val item: Ref.ObjectRef<View>,
    private val icon: Ref.ObjectRef<AppCompatImageView>,
    private val resetEnabledButton: Ref.ObjectRef<AppCompatButton>,
    private val resetDisabledButton: Ref.ObjectRef<AppCompatButton>,
    private val filterItemList: ArrayList<FilterItemTransactionHistory>,
    private val position: Int,
    private val titleListOriginal: ArrayList<String>,
    private val transactionTypeQuery: MutableList<String>,
    private val selectedItemPositionsTransactionType: ArrayList<Int>,
    private val transactionTypeTitle: Ref.ObjectRef<String>,
    private val transactionStatusQuery: MutableList<String>,
    private val selectedItemPositionsTransactionStatus: ArrayList<Int>,
    private val transactionStatusTitle: Ref.ObjectRef<String>,
    private val currencyQuery: MutableList<String>,
    private val selectedItemPositionsCurrency: ArrayList<Int>,
    private val transactionCurrencyTitle: Ref.ObjectRef<String>,
    private val categoryQuery: MutableList<String>,
    private val selectedItemPositionsCategory: ArrayList<Int>,
    private val transactionCategoryTitle: Ref.ObjectRef<String>,
    private val resetButtonClick: (List<*>?, List<*>?, String?, List<*>?, List<*>?, String?, List<*>?, List<*>?, String?, List<*>?, List<*>?, String?) -> Unit,
    private val bottomSheetDialog: BaseMultiSelectorBottomSheetDialog?,
    private val fullScreenDialog: BaseFullScreenDialog?,
    private val activity: FragmentActivity?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // items.element must be set before the click. The !! throws if it is null. A container
        // with zero children skips the loop, but the buttons are still swapped and the reset still
        // runs.
        val childCount = items.element?.childCount!!
        for (i in 0 until childCount) {
            // Each direct child must be a CoordinatorLayout, or this cast throws. Its first child
            // is treated as the row to restyle.
            val linearLayout = items.element?.getChildAt(i) as CoordinatorLayout
            // Writing into the shared holder means that, after the loop, item.element is the first
            // child of the last row.
            item.element = linearLayout.getChildAt(0)
            // Each row must contain a view with id iv_drop_down that is an AppCompatImageView.
            // Otherwise the non-null cast throws and the remaining rows are left unchanged.
            icon.element =
                item.element?.findViewById(R.id.iv_drop_down) as AppCompatImageView
            item.element?.let {
                // The grey rounded-border background is applied only when activity and its
                // resources are available. With a null activity, the rows keep their current
                // background, but the icons are still hidden.
                activity?.resources?.getDrawable(R.drawable.grey_border_corner_12dp_background)
                    ?.let { it1 ->
                        setBackgroundOnViews(
                            it1,
                            it
                        )
                    }
            }
            // Hiding the drop-down icon on every row clears the selected marker for all filters,
            // not just the one clicked.
            icon.element?.let { hideView(it) }
        }
        // The enabled and disabled reset buttons are toggled as a pair, so only one is visible
        // after a reset. A null holder just skips its half.
        resetEnabledButton.element?.let { hideView(it) }

        resetDisabledButton.element?.let { showView(it) }

        // The position lookup throws if position is outside filterItemList. A category that
        // matches none of the four strings skips the helper call, though the restyling above and
        // the dismissals below still happen.
        when (filterItemList[position].category) {
            "transactionStatus" -> {
                // The status lists fill the "clicked filter" slots and reappear in their own group
                // slots. The four trailing group blocks are identical across branches. Titles go
                // in as their current String values.
                TransactionHelper.applySingleSelection(
                    filterItemList,
                    position,
                    //list with all the list for type, status, currency and category
                    titleListOriginal,
                    //lists of the clicked filter
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    //type list
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    //status list
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    //currency list
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    //category list
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,

                    resetButtonClick,
                )
            }

            "category" -> {
                // Category branch: the category query and positions lead. Everything else matches
                // the status branch.
                TransactionHelper.applySingleSelection(
                    filterItemList,
                    position,
                    //list with all the list for type, status, currency and category
                    titleListOriginal,
                    //lists of the clicked filter
                    categoryQuery,
                    selectedItemPositionsCategory,
                    //type list
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    //status list
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    //currency list
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    //category list
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,

                    resetButtonClick,
                )
            }

            "currency" -> {
                // Currency branch: the currency query and positions lead. Everything else matches
                // the status branch.
                TransactionHelper.applySingleSelection(
                    filterItemList,
                    position,
                    //list with all the list for type, status, currency and category
                    titleListOriginal,
                    //lists of the clicked filter
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    //type list
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    //status list
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    //currency list
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    //category list
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,

                    resetButtonClick,
                )
            }

            "transactionType" -> {
                // Type branch: the type query and positions lead and are repeated immediately as
                // the type group.
                TransactionHelper.applySingleSelection(
                    filterItemList,
                    position,
                    //list with all the list for type, status, currency and category
                    titleListOriginal,
                    //lists of the clicked filter
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    //type list
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    //status list
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    //currency list
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    //category list
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,

                    resetButtonClick,
                )
            }
        }

        // Both dialogs are dismissed after the helper returns, so the reset callback runs while
        // they are still showing. Either one may be null and is then skipped.
        bottomSheetDialog?.dismiss()
        fullScreenDialog?.dismiss()
    }
}
