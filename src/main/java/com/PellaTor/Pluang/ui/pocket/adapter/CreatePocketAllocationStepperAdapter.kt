/*
 * Shows one stepper row per allocation item, with a title, subtitle, quantity field and plus/minus
 * buttons, and keeps each item's percentage in step with what the user enters. Button taps, focus
 * loss on the field and text changes handled by the holder's TextWatcher all go through
 * updatePercentage. That method checks the new value against the sum over all items. It then
 * either writes the value into the item and notifies the listener, or shows a toast and restores
 * the field. Holders read the adapter's own list, so a change accepted in one row counts in every
 * later total.
 */
package com.pellator.Pluang.ui.pocket.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPocketAllocationStepperBinding
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.pocket.PocketAllocationItem

/**
 * isEditable is read on each bind, so changing it affects only rows bound afterwards; a null items
 * list gives zero rows.
 */
class CreatePocketAllocationStepperAdapter(
    val activity: Activity?,
    var items: MutableList<PocketAllocationItem>?,
    var isEditable : Boolean,
    val listener : CreatePocketAllocationStepperAdapterInterface?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        /**
         * Switches a stepper button between tappable with the primary tint and untappable with the
         * gray tint, setting the click and enabled flags together.
         */
        fun setButtonState(
            view :  AppCompatImageView,
            isEnabled :Boolean
        )
        {

            if (isEnabled)
            {
                view.isClickable   = true
                view.isEnabled     = true
                view.setTintColor(R.color.primaryColor)
            }
            else
            {
                view.isClickable   = false
                view.isEnabled     = false
                view.setTintColor(R.color.gray7E8)
            }
        }

       /**
        * Used when the field is empty or unparsable and when an item's percentage is null.
        */
       const val DEFAULT_PERCENTAGE = 0
    }

    override fun getItemCount() = items?.size ?: 0

    inner class ViewHolder(
        val binding : ItemPocketAllocationStepperBinding

    ) : RecyclerView.ViewHolder(
        binding.root
    ), TextWatcher {

        var item : PocketAllocationItem? = null

        /**
         * Reads the adapter's current list on every access, so a list replaced through the
         * adapter's var is seen without recreating holders.
         */
        val items get() = this@CreatePocketAllocationStepperAdapter.items


        /**
         * Null percentages count as zero and a null list gives 0; items at 30, null and 45 total
         * 75.
         */
        fun getTotalPercentage(): Int {
            return items?.sumOf { it.percentage ?: 0 } ?: 0
        }

        // The sum of all allocations may not exceed 100 percent
        fun updatePercentage(newPercentage: Int) {
            // The row's stored value is removed first so it is not counted twice: if the total is
            // 80 and this row holds 30, asking for 45 gives 50 + 45 = 95 and is accepted, while
            // asking for 55 gives 105 and is rejected.
            val totalWithoutCurrent = getTotalPercentage() - (item?.percentage ?: DEFAULT_PERCENTAGE)
            val newTotal = totalWithoutCurrent + newPercentage
            binding.apply {
            if (newTotal <= 100) {

                // Skips the write and the callback when the value is unchanged, so leaving the
                // field without editing does not notify the listener.
                if (item?.percentage != newPercentage) {
                    item?.percentage = newPercentage
                    etQuantity.setText(newPercentage.toString())
                    listener?.onAllocationChanged(items)
                }
            } else {
                activity?.let {
                    showCustomToast(100,it, it.getString(R.string.pocket_max_allocation))
                }
                // On rejection the field falls back to the item's last accepted value, or 0 if it
                // has none.
                etQuantity.setText((item?.percentage ?: 0).toString())
            }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}


        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {}  //Do nothong on text chnaged

        /**
         * The watcher is detached while the field is rewritten so that setText does not re-enter
         * this method. Non-empty text is parsed and written back, which drops leading zeros ("007"
         * becomes "7"), and is then checked by updatePercentage.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.apply {
                etQuantity.removeTextChangedListener(this@ViewHolder)
                if (s.isNullOrEmpty()) {
                    updatePercentage(DEFAULT_PERCENTAGE)
                    etQuantity.setText(DEFAULT_PERCENTAGE .toString())
                } else {
                    etQuantity.setText(s.toString().toInt().toString())
                    updatePercentage(s.toString().toInt())

                }

                // Setting the text moves the cursor, so it is put back after the last character.
                etQuantity.setSelection(etQuantity.text.toString().length)
                etQuantity.addTextChangedListener(this@ViewHolder)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding= ItemPocketAllocationStepperBinding.inflate(LayoutInflater.from(parent.context), parent,false)

        return ViewHolder (binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // The holder's item is set before the listeners are attached, so every callback from
            // this row updates the item at this position.
            val itemTemp = items?.get(bindingAdapterPosition)
            item = itemTemp

            binding.apply {

                itemTemp?.run {
                    tvTitle.text        = assetCode
                    tvSubtitle.text     = assetName
                    etQuantity.setText((percentage ?: 0).toString())
                }

                // On focus loss, empty or unparsable text counts as 0 and goes through the same
                // limit check.
                etQuantity.setOnFocusChangeListener { _, isFocused ->
                    if (!isFocused){
                        val percentage = etQuantity.text?.toString()?.let { it.toIntOrNull() } ?: 0
                        updatePercentage(percentage )
                    }
                }

                if (isEditable) {


                    setButtonState(minusBtn, true)
                    setButtonState(addBtn,  true )
                    etQuantity.isEnabled =
                        true
                }
                else
                {
                    setButtonState(minusBtn,  false)
                    setButtonState(addBtn,  false)
                    etQuantity.isEnabled = false
                }

                // Steps from the value shown in the field, not the stored one; a step past the 100
                // total is rejected by updatePercentage.
                addBtn.setOnClickListener {
                    val percent = etQuantity.text.toString().toIntOrNull() ?: DEFAULT_PERCENTAGE

                    updatePercentage(( percent + 1   ))
                }

                minusBtn.setOnClickListener {

                    val currentPercentage = etQuantity.text.toString().toIntOrNull() ?: DEFAULT_PERCENTAGE

                    // Does nothing at 0, so the value never goes below zero from this button.
                    if (currentPercentage > DEFAULT_PERCENTAGE)
                    {
                        updatePercentage(( currentPercentage -1 ))
                    }
                }

            }


        }
    }
}
