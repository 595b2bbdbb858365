/*
 * Logs a field click when one of the foreigner form's text fields gains focus, with kind choosing
 * the field name: 0 name, 1 passport_number, 2 pob, 3 address, and any other kind postal_code.
 * Losing focus logs nothing, so each focus gain produces at most one log.
 */
package app.kyc.click

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment

class KycForeignerFocusListener(val fragment: KycForeignerFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> if (hasFocus) fragment.trackFieldClick("name")
            1 -> if (hasFocus) fragment.trackFieldClick("passport_number")
            2 -> if (hasFocus) fragment.trackFieldClick("pob")
            3 -> if (hasFocus) fragment.trackFieldClick("address")
            else -> if (hasFocus) fragment.trackFieldClick("postal_code")
        }
    }
}
