/*
 * Animates the recurring list's motion layout to its end state when the search field gains focus,
 * and back to its start when focus leaves.
 */
package app.recurring

import android.view.View
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity

class RecurringSearchFocusListener(
    private val activity: RecurringAssetListActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.binding.motionLayout.transitionToEnd()
        } else {
            activity.binding.motionLayout.transitionToStart()
        }
    }

}
