/*
 * Moves the percentage of one pocket allocation row up or down by one, with the constructor's
 * index choosing the direction. Each click focuses the row's percentage field, reads its text,
 * works out the new value and passes it to the adapter's ViewHolder to apply.
 */
package app.pocket.stepper

import android.view.View

import com.PellaTor.databinding.ItemPocketAllocationStepperBinding
import com.pellator.Pluang.ui.pocket.adapter.CreatePocketAllocationStepperAdapter

class StepperClickListener : View.OnClickListener {

    val binding: ItemPocketAllocationStepperBinding
    val holder: CreatePocketAllocationStepperAdapter.ViewHolder

    /**
     * 0 increments; any other value decrements.
     */
    val switch: Int

    constructor(binding: ItemPocketAllocationStepperBinding, holder: CreatePocketAllocationStepperAdapter.ViewHolder,
        method: Int
    ) {
        this.switch = method
        this.binding = binding
        this.holder = holder
    }

    override fun onClick(view: View) {

        when (switch) {

            0 -> {
                binding.percentageEditText.requestFocus()
                val position = binding.percentageEditText
                // An empty field counts as zero, so the first increment gives 1; text that is not
                // a number makes toInt throw.
                val percentage = if (position.text == null || position.text.isEmpty()) {
                    1
                } else {
                    position.text.toString().toInt().plus(1)
                }
                val totalPercentage = holder.getTotalPercentage()
                // At 100% the increment is ignored while any item is still at zero
                if (totalPercentage == 100 && holder.items?.any { it.percentage == 0 } == true) {
                } else {
                    // When items is null, the any-check gives null rather than true, so the
                    // increment is applied.
                    holder.updatePercentage(percentage)
                }
            }

            else -> {
                binding.percentageEditText.requestFocus()

                val position = binding.percentageEditText
                // The result never drops below 1: an empty field, "0" and "1" all give 1, while
                // "5" gives 4.
                val percentage = if (position.text == null
                    || position.text.isEmpty() ||
                    position.text.toString().toInt() <= 1
                ) {
                    1
                } else {
                    position.text.toString().toInt().minus(1)
                }

                holder.updatePercentage(percentage)
            }
        }
    }
}
