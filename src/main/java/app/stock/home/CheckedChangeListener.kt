/*
 * Casts the untyped target by mode when the switch flips. The activity path logs an analytics
 * event and stores a preference flag only when the switch turns on; turning it off does nothing.
 * The button path copies the checked state onto the button.
 */
package app.stock.home

import android.view.KeyEvent
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatButton

import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity

/**
 * Mode 0 handles the signals do-not-disturb switch of [GlobalStockHomeActivity];
 * any other mode enables or disables the given button with the checked state.
 */
class CheckedChangeListener(
    private val target: KeyEvent.Callback?,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isDNDOn: Boolean) {
        when (mode) {
            0 -> {
                // Unchecked non-null cast: a null target or one that isn't the activity throws
                // ClassCastException or NullPointerException on the first toggle.
                val activity = target as GlobalStockHomeActivity
                if (isDNDOn) {
                    GlobalStockHomeActivity.Companion
                    activity.logCustomEvent(
                        "signal_dnd_click",
                        null,
                        false
                    )
                    // Set only on the on path, so switching off later never clears the stored
                    // flag.
                    activity.sharedPreferenceHelper.samplePreference.setBooleanValue("is_signals_notifications_info_shown", true)
                }
            }

            else -> {
                // Nullable cast: a null target turns the button updates below into no-ops, while a
                // non-null target of another type throws.
                val createButton = target as AppCompatButton?
                GlobalStockHomeActivity
                // Activated and enabled always move together, e.g. unchecking leaves the button
                // both deactivated and unclickable.
                if (isDNDOn) {
                    createButton?.isActivated = true
                    createButton?.isEnabled = true
                } else {
                    createButton?.isActivated = false
                    createButton?.isEnabled = false
                }
            }
        }
    }
}
