/*
 * Binds a list of RecurringSpinnerModel items to a spinner using item_recurring_buy_spinner,
 * writing each item's toString text into its text1 view as ArrayAdapter does by default. Drop-down
 * views come straight from the base class, and every position is reported as enabled.
 */
package com.pellator.Pluang.ui.recurring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.PellaTor.R
import com.pellator.domain.model.recurring.RecurringSpinnerModel

class RecurringSpinnerAdapter(
    context: Context,
    list: List<RecurringSpinnerModel>,
) : ArrayAdapter<RecurringSpinnerModel>(
    context,
    R.layout.item_recurring_buy_spinner,
    R.id.text1,
    list
) {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getDropDownView(position, convertView, parent)


        return view
    }


    override fun isEnabled(
        position: Int,
    ): Boolean {



        return true
    }
}
