package ui.explore.listeners

import android.view.View

/**
 * A tap on an option's radio button counts as a tap on its row: the row's own listener picks the
 * option. index names the option (the explore time ranges 0 to 3, the price-alert types 11 to 14).
 */
class RadioItemClickListener(
    private val row: View,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        row.performClick()
    }
}
