/*
 * Handles a tap on one entry of the transaction-history multi-select filter. It marks that a
 * selection happened, then routes by the tapped item's category to
 * TransactionHelper.applyMultiSelection. The call passes the tapped group's title, query list and
 * selected-position list first, then all four groups (type, status, currency, category), both
 * dialogs and the apply callback. The query and position lists are shared mutable instances, so
 * changes the helper makes to them are seen by every other holder of those lists.
 */
package app.calendar

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import kotlin.jvm.functions.Function13
import kotlin.jvm.internal.Ref

class FilterItemClick(
    private val shouldGetSelected: Ref.BooleanRef,
    private val filterItemList: ArrayList<FilterItemTransactionHistory>,
    private val position: Int,
    activity: FragmentActivity,
    private val transactionTypeTitle: Ref.ObjectRef<String>,
    private val transactionTypeQuery: MutableList<String>,
    private val selectedItemPositionsTransactionType: ArrayList<Int>,
    private val titleListOriginal: ArrayList<String>,
    private val transactionStatusQuery: MutableList<String>,
    private val selectedItemPositionsTransactionStatus: ArrayList<Int>,
    private val transactionStatusTitle: Ref.ObjectRef<String>,
    private val currencyQuery: MutableList<String>,
    private val selectedItemPositionsCurrency: ArrayList<Int>,
    private val transactionCurrencyTitle: Ref.ObjectRef<String>,
    private val categoryQuery: MutableList<String>,
    private val selectedItemPositionsCategory: ArrayList<Int>,
    private val transactionCategoryTitle: Ref.ObjectRef<String>,
    private val bottomSheetDialog: BaseMultiSelectorBottomSheetDialog,
    private val fullScreenDialog: BaseFullScreenDialog,
    private val applyClick: (List<*>?, List<*>?, String?, List<*>?, List<*>?, String?, List<*>?, List<*>?, String?, List<*>?, List<*>?, String?, Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The flag is set before dispatch and stays set even when the category matches no branch
        // below. Anyone reading shouldGetSelected sees true after any tap.
        shouldGetSelected.element = true
        // position must index filterItemList, or the lookup throws. An item whose category is none
        // of the four strings below gets no selection call at all.
        when (filterItemList[position].category) {
            "transactionStatus" -> {
                // For status, the status title, query and positions fill both the leading "clicked
                // group" slots and the status slots further down. The remaining arguments are
                // identical across all four branches. The titles are passed as the current String
                // values, so the helper cannot reassign the caller's Ref holders.
                TransactionHelper.applyMultiSelection(
                    transactionStatusTitle.element,
                    filterItemList,
                    position,
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    titleListOriginal,
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,
                    bottomSheetDialog,
                    fullScreenDialog,
                    applyClick
                )
            }

            "category" -> {
                // Same shape as the status branch, with the category title, query and positions in
                // the leading slots.
                TransactionHelper.applyMultiSelection(
                    transactionCategoryTitle.element,
                    filterItemList,
                    position,
                    categoryQuery,
                    selectedItemPositionsCategory,
                    titleListOriginal,
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,
                    bottomSheetDialog,
                    fullScreenDialog,
                    applyClick
                )
            }

            "currency" -> {
                // Same shape again, with the currency title, query and positions leading.
                // this.titleListOriginal is the same list the other branches pass.
                TransactionHelper.applyMultiSelection(
                    transactionCurrencyTitle.element,
                    filterItemList,
                    position,
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    this.titleListOriginal,
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,
                    bottomSheetDialog,
                    fullScreenDialog,
                    applyClick
                )
            }

            "transactionType" -> {
                // For type, the leading slots repeat the type group that also opens the four-group
                // block, so the type lists appear twice in a row.
                TransactionHelper.applyMultiSelection(
                    transactionTypeTitle.element,
                    filterItemList,
                    position,
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    titleListOriginal,
                    transactionTypeQuery,
                    selectedItemPositionsTransactionType,
                    transactionTypeTitle.element,
                    transactionStatusQuery,
                    selectedItemPositionsTransactionStatus,
                    transactionStatusTitle.element,
                    currencyQuery,
                    selectedItemPositionsCurrency,
                    transactionCurrencyTitle.element,
                    categoryQuery,
                    selectedItemPositionsCategory,
                    transactionCategoryTitle.element,
                    bottomSheetDialog,
                    fullScreenDialog,

                    applyClick
                )
            }
        }
    }
}
