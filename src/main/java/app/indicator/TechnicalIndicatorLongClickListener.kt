/*
 * Long-pressing an indicator section passes one section's current expanded flag to the fragment's
 * setAllSectionsExpanded, and the action code set at construction picks the flag: 0 moving
 * average, 1 oscillator, 2 support/resistance, and any other value, negatives included, signals.
 */
package app.indicator

import android.view.View
import com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsFragment

// Long clicks on the indicator sections; the action code picks the section value passed on.
class TechnicalIndicatorLongClickListener(private val fragment: TechnicalIndicatorsFragment, private val action: Int) : View.OnLongClickListener {

    /**
     * Every branch returns true, which tells Android the long click was consumed.
     */
    override fun onLongClick(view: View): Boolean {
        when (action) {
            0 -> {
                fragment.setAllSectionsExpanded(fragment.isMovingAverageExpanded)
                return true
            }
            1 -> {
                fragment.setAllSectionsExpanded(fragment.isOscillatorExpanded)
                return true
            }
            2 -> {
                fragment.setAllSectionsExpanded(fragment.isSupportResistanceExpanded)
                return true
            }
            else -> {
                fragment.setAllSectionsExpanded(fragment.isSignalsExpanded)
                return true
            }
        }
    }
}
