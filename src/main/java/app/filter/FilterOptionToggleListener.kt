/*
 * Toggles one option row of a multi-select filter list on click, keeping the caller's
 * selectedPositions list and the row's two check icons in step. The visibility of the checked icon
 * decides the direction: hidden means select and shown means deselect. After either change it
 * shows firstButton when any position is selected and secondButton when none is.
 */
package app.filter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class FilterOptionToggleListener(
    val icon: AppCompatImageView,
    private val selectedPositions: ArrayList<Int>,
    private val itemPosition: Int,
    val optionsCheckbox: View,
    val context: FragmentActivity?,
    val iconUncheck: AppCompatImageView,
    val firstButton: AppCompatButton?,
    val secondButton: AppCompatButton?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SignalsHelper.apply {
            if (!icon.isVisible) {
                // Appends without checking for an existing entry; the icon's visibility is the
                // only guard against adding the same position twice.
                selectedPositions.add(itemPosition)
                optionsCheckbox.isSelected = true
                val unwrappedDrawable: Drawable? = context?.resources?.getDrawable(R.drawable.ic_check)
                icon.setImageDrawable(unwrappedDrawable)
                icon.showView()
                iconUncheck.hideView()
            } else {
                if (selectedPositions.isNotEmpty()) {
                    for (i in selectedPositions.indices) {
                        if (selectedPositions[i] == itemPosition) {
                            // Removes the first entry equal to itemPosition by value, not by
                            // index; the loop only confirms that such an entry exists.
                            selectedPositions.remove(itemPosition)
                            break
                        }
                    }
                }
                optionsCheckbox.isSelected = false
                iconUncheck.showView()
                icon.hideView()
            }
            if (selectedPositions.size == 0) {
                firstButton?.hideView()
                secondButton?.showView()
            } else {
                firstButton?.showView()
                secondButton?.hideView()
            }
        }
    }
}
