/*
 * Handles a long press on a key-ratio row by notifying the adapter's callback, then passing each
 * expanded holder's binding to toggleExpanded.
 */
package obnodex

import android.view.View
import com.PellaTor.databinding.ItemKeyRatioParentBinding
import com.pellator.Pluang.ui.assets.stock.financialsSection.KeyMetricsObnoDexAdapter

class KeyRatioLongClickListener(
    private val adapter: KeyMetricsObnoDexAdapter,
    private val binding: ItemKeyRatioParentBinding,
    private val holder: KeyMetricsObnoDexAdapter.KeyRatioItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?):Boolean {
        // The callback gets true when rvChild is hidden or gone at the moment of the press.
        adapter.callback.onLongClick(binding.rvChild.visibility != View.VISIBLE)
        adapter.expandedHolders.forEach {
            with(adapter) { holder.toggleExpanded(it.binding) }
        }
        // Returning true consumes the long press.
        return true
    }
}
