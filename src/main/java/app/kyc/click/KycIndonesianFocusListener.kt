/*
 * Logs a field click when a text field of the Indonesian form gains focus: kind 0 logs name and
 * any other kind logs ktp_number, while losing focus logs nothing.
 */
package app.kyc.click

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment

class KycIndonesianFocusListener(val fragment: KycIndonesianFragment, val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> if (hasFocus) fragment.trackFieldClick("name")
            else -> if (hasFocus) fragment.trackFieldClick("ktp_number")
        }
    }
}
