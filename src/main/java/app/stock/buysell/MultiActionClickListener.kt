/*
 * Maps one click to one of several unrelated reactions, chosen by the integer action. Each branch
 * casts the untyped constructor values to its own types, so the caller must pair them with the
 * right action. Actions 0 and 1 write a value derived from an entry of a number list into an input
 * of a GlobalStockInputFragment. Action 2 moves an AssetFilterAdapter's single selection, and
 * action 4 toggles a watchlist favourite under the adapter's cap.
 */
package app.stock.buysell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ActivityTopUpAmountBinding
import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import com.pellator.Pluang.ui.reports.tax.AssetFilterAdapter
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.ui.watchlist.WatchlistPocketAdapter
import com.pellator.Pluang.ui.watchlist.addWatchList.AddWatchlistAdapter
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.pocket.ChipDetail
import com.pellator.domain.utils.GssOrderType

/**
 * target, itemHolder and root are untyped, and each action casts them differently. A mismatched
 * action throws ClassCastException on click. position indexes itemHolder for actions 0, 1 and 3.
 * The add-to-watchlist rows' action (5) stands in ui.watchlist.addWatchList.WatchlistAssetClickListener.
 */
class MultiActionClickListener(
    val target: Any,
    val itemHolder: Any,
    val position: Int,
    val root: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * Builds the chip-row listener of AssetFilterAdapter. It reorders its arguments into target,
     * itemHolder, position and root and fixes the action to 2, so the values meet that branch's
     * casts.
     */
    constructor(
        adapter: AssetFilterAdapter,
        position: Int,
        viewHolder: AssetFilterAdapter.ChooseAssetViewHolder,
        binding: ItemHomeChooseAssetBinding
    ) : this(adapter, viewHolder, position, binding, 2)

    /**
     * An action with no branch here reaches the empty else, and the click does nothing.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = target as GlobalStockInputFragment
                val holder = itemHolder as List<Number>
                val inputType = root as GssOrderType
                val selectedPercentage =
                    holder[position].toDouble()
                // percentageAmount is currentPrice times 100 divided by the chosen entry. For an
                // entry of 50 and a price of 10 that is 2 × 10 = 20, and the text written below is
                // 10 + 20 = 30.
                val percentageAmount =
                    safeDivide(100.00, selectedPercentage) * fragment.currentPrice
                val decimalPlaces = GlobalStockHelper.pickValue(
                    fragment.defaultDecimals,
                    fragment.alternatePriceDecimals,
                    fragment.pricePrecision?.limit.toIntOrZero(),
                    fragment.currentPrice
                )
                fragment.binding!!.apply {
                    // Only ordinals 1 and 2 write a value, into the quantity input and the fee
                    // input respectively; any other ordinal leaves both inputs unchanged.
                    when (inputType.ordinal) {
                        1 -> {
                            quantityInput.editText.setText(
                                (fragment.currentPrice + percentageAmount).formatWithDecimals(
                                    decimalPlaces
                                )
                                    .formatDecimalString()
                            )
                        }
                        2 -> {
                            feeInput.editText.setText(
                                (fragment.currentPrice + percentageAmount).formatWithDecimals(
                                    decimalPlaces
                                )
                                    .formatDecimalString()
                            )
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as GlobalStockInputFragment
                val holder = itemHolder as List<Number>
                val orderType = root as String

                val selectedPercentage =
                    holder[position].toDouble()

                // An order type outside these four strings makes the click do nothing, not even
                // the log.
                val isKnownOrderType =
                    orderType == "MARKET" || orderType == "STOP" || orderType == "STOP_LIMIT" || orderType == "LIMIT"

                if (isKnownOrderType) {
                    if (fragment.isBuy()) {
                        // On a buy the price input gets baseBalance times 100 divided by the
                        // entry, formatted with decimalPlaces2; an entry of 25 gives a ratio of 4.
                        val ratio = safeDivide(100.00, selectedPercentage)
                        fragment.binding!!.priceInput.editText.setText(
                            (fragment.baseBalance * ratio).formatWithDecimals(fragment.decimalPlaces2)
                                .formatDecimalString()
                        )
                        // Logs the ratio times 100 truncated to an Int, so the ratio of 4 from an
                        // entry of 25 is logged as 400.
                        fragment.logSuggestedAmountClicked((ratio * 100).toInt())
                    } else {
                        val ratio = safeDivide(100.00, selectedPercentage)
                        fragment.binding!!.priceInput.editText.setText(
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    fragment.getAccountBalance() * ratio,
                                    fragment.decimalPlaces
                                )
                            )
                        )
                        fragment.updateAmountInput(fragment.getFractionalLotQuantity())
                        fragment.logSuggestedAmountClicked((ratio * 100).toInt())
                    }
                }
            }
            2 -> {
                val chipAdapter = target as AssetFilterAdapter
                val viewHolder = itemHolder as AssetFilterAdapter.ChooseAssetViewHolder
                val binding = root as ItemHomeChooseAssetBinding
                // The old row is redrawn before selectedPosition moves, so it can rebind as
                // unselected. Clicking the already selected chip skips this and only re-marks it.
                if (chipAdapter.selectedPosition != position) {
                    viewHolder.bindingAdapter?.notifyItemChanged(chipAdapter.selectedPosition)
                    chipAdapter.selectedPosition = position
                }
                // Marks this row's icon at once rather than waiting for a rebind. The selection
                // listener is told the position even when it did not change.
                binding.clIcon.isSelected = true
                chipAdapter.onItemSelectedListener.invoke(position)
            }
            4 -> {
                val assetResponse = target as ExplorePocketAssetModel.AssetResponse
                val chipAdapter = itemHolder as WatchlistPocketAdapter
                val viewHolder = root as RecyclerView.ViewHolder
                val pocketItem = assetResponse.pocketItem

                // Removing a favourite never checks the cap: the callback fires, the flag is
                // cleared and the row is redrawn.
                if (assetResponse.pocketItem?.favourite == true) {
                    chipAdapter.onPocketItemClick.invoke(
                        position,
                        pocketItem
                    )
                    pocketItem?.favourite = false
                    chipAdapter.notifyItemChanged((viewHolder as WatchlistPocketAdapter.PocketAssetViewHolder).absoluteAdapterPosition)
                } else if (chipAdapter.viewModel.favouriteAssetCodes.size < chipAdapter.viewType) {
                    chipAdapter.onPocketItemClick.invoke(
                        position,
                        pocketItem
                    )
                    // The flag here was false or null, so this sets it to true. When pocketItem is
                    // null the callback still gets null and nothing is flipped.
                    pocketItem?.favourite = !(pocketItem?.favourite ?: false)
                    chipAdapter.notifyItemChanged((viewHolder as WatchlistPocketAdapter.PocketAssetViewHolder).absoluteAdapterPosition)
                } else {
                    chipAdapter.maxReachToast.invoke()
                }
            }
            else -> {}
        }
    }
}
