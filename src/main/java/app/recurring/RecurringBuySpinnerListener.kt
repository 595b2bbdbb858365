/*
 * Stores a dropdown choice on the activity, with kind, fixed at construction, deciding which
 * option list is indexed by position and which field is set. A frequency pick also rebuilds the
 * duration dropdown, so the list the duration listener later reads depends on the frequency chosen
 * before it.
 */
package app.recurring

import android.view.View
import android.widget.AdapterView
import com.pellator.Pluang.ui.recurring.RecurringBuyActivity

/**
 * Handles a dropdown pick: kind 0 sets maxPrice, 1 sets frequency, and any other value sets
 * duration.
 */
class RecurringBuySpinnerListener(
    private val activity: RecurringBuyActivity,
    private val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, model: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                activity.run {
                    val selectedItem = recurringTypeOptions[position]
                    maxPrice = selectedItem?.key
                }
            }
            1 -> {
                activity.run {
                    val selectedItem = frequencyOptions[position]
                    frequency = selectedItem?.key
                    // Only the exact key MONTHLY uses getDurationOptions; any other key, or a null
                    // item, uses the response's durationRange, or an empty list when that is
                    // absent.
                    if (selectedItem?.key == "MONTHLY") {
                        setupDurationSpinner(list = getDurationOptions())
                    } else {
                        setupDurationSpinner(list = recurringAssetResponse?.durationRange ?: listOf())
                    }
                }

            }
            else -> {
                activity.run {
                    val selectedItem = durationOptions[position]
                    duration = selectedItem?.key
                }

            }
        }
    }

}
