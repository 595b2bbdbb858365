/*
 * Reacts to focus changes for three unrelated views, picked by caseId, with target cast to the
 * type each branch needs. caseId 0 drives the second rupiah input of the limit order screen, and 1
 * records a tracking event for the occupation fragment. Any other caseId swaps a custom edit
 * text's background drawable.
 */
package app.crypto.buysell

import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellLimitBinding
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.utils.setEditTextColor
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setTextColorRes
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText

/** target is a limit order binding, an occupation fragment or a custom edit text, depending on caseId. */
class MultiTargetFocusListener(private val target: Any, private val caseId: Int): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            0 -> {
                val binding = target as FragmentCryptoBuySellLimitBinding
                binding.numberKeyboard.showCustomKeyboard(binding.etRupiahTwoValue, hasFocus)
                if (hasFocus) {
                    binding.etRupiahTwoValue.setEditTextColor(R.color.primaryColor)
                    binding.tvRupiahTwo.setTextColorRes(R.color.primaryColor)
                    // The chips row is made invisible when this field gains focus and is not
                    // restored here on losing it.
                    binding.llChips.setInvisible()
                } else {
                    binding.etRupiahTwoValue.setEditTextColor(R.color.textColor)
                    binding.tvRupiahTwo.setTextColorRes(R.color.textColor)
                }
            }
            1 -> {
                target as OccupationModuleFragment
                // Only gaining focus is tracked; losing focus does nothing.
                if (hasFocus) {
                    target.trackEvent("npwp_number", "npwp_click")
                }
            }
            else -> {
                target as CustomEditText
                // Gaining focus sets one border drawable and losing focus another, both loaded
                // with the edit text's own context, so the field always has one of the two after a
                // focus change.
                if (hasFocus) {
                    target.editText.background =
                        ContextCompat.getDrawable(target.context, R.drawable.background_rect_blue_corner_4_empty_body)
                } else {
                    target.editText.background =
                        ContextCompat.getDrawable(target.context, R.drawable.background_rect_grey_e6_corner_4_empty_body)
                }
            }
        }
    }
}
