package app.otp.listeners

import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerifyMultipleOtpBinding
import com.pellator.Pluang.utils.setTextColorRes

/**
 * kind 0 tints the SMS helper text and any other value tints the email helper. Gaining focus gives
 * the primary colour, and losing it returns to gray.
 */
class OtpHelperFocusListener(
    private val binding: FragmentVerifyMultipleOtpBinding,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> with(binding) {
                if (hasFocus) {
                    tvSmsHelper.setTextColorRes(R.color.primaryColor)
                } else {
                    tvSmsHelper.setTextColorRes(R.color.gray7e8)
                }
            }
            else -> with(binding) {
                if (hasFocus) {
                    tvEmailHelper.setTextColorRes(R.color.primaryColor)
                } else {
                    tvEmailHelper.setTextColorRes(R.color.gray7e8)
                }
            }
        }
    }
}
