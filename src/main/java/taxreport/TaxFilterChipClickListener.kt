package taxreport

import android.view.View
import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.Pluang.ui.reports.tax.AssetFilterAdapter

/**
 * The tax report filter rows' branch (action 2) of the merged app.stock.listeners2.MultiActionClickListener
 * (out of the build with the stock screens), lines unchanged but the adapter's callback, read under the name
 * it has (onItemSelectedListener): a row picked is highlighted and handed to the sheet.
 */
class TaxFilterChipClickListener(
    val target: AssetFilterAdapter,
    val position: Int,
    val itemHolder: AssetFilterAdapter.ChooseAssetViewHolder,
    val root: ItemHomeChooseAssetBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
                val chipAdapter = target as AssetFilterAdapter
                val viewHolder = itemHolder as AssetFilterAdapter.ChooseAssetViewHolder
                val binding = root as ItemHomeChooseAssetBinding
                // The old chip is redrawn only when the selection moves. The callback still fires
                // when the same chip is clicked again.
                if (chipAdapter.selectedPosition != position) {
                    viewHolder.bindingAdapter?.notifyItemChanged(chipAdapter.selectedPosition)
                    chipAdapter.selectedPosition = position
                }
                binding.clIcon.isSelected = true
                chipAdapter.onItemSelectedListener.invoke(position)
    }
}
