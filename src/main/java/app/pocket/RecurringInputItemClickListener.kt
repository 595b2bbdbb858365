/*
 * Handles dropdown picks on the recurring input screen, with the action choosing which fragment
 * key to set from the list at the picked position. Picking a frequency also rebuilds the duration
 * choices, and a null item leaves the key null.
 */
package app.pocket

import android.view.View
import android.widget.AdapterView
import com.pellator.Pluang.ui.pocket.RecurringInputFragment

class RecurringInputItemClickListener(
    private val fragment: RecurringInputFragment,
    private val action: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (action) {
            0 -> {
                fragment.maxPriceKey = fragment.spinnerItems[position]?.key
            }

            1 -> {
                // The duration list is rebuilt on every frequency pick, even when the same
                // frequency is chosen again.
                fragment.frequencyKey = fragment.frequencyItems[position]?.key
                // Monthly plans use their own duration choices
                if (fragment.frequencyKey == "MONTHLY") {
                    fragment.setDurationItems(fragment.getDurationOptions())
                } else fragment.setDurationItems(fragment.assetResponse?.durationRange ?: listOf())

            }

            else -> {
                fragment.durationKey = fragment.durationItems[position]?.key
            }

        }
    }
}
