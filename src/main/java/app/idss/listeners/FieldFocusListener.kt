/*
 * Logs a trackClick event when one of the form's text fields gains focus, with the selector
 * choosing the event name and value pair; losing focus logs nothing.
 */
package app.idss.listeners

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment

class FieldFocusListener(
    val fragment: WealthAndTrustedContactFragment,
    val selector: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (selector) {
            // Every focus gain logs again, so moving into the same field repeatedly repeats the
            // event.
            0 -> {
                if (hasFocus)
                    fragment.trackClick("mother_maiden_name", "mother_maiden_name")
            }
            1 -> {
                if (hasFocus)
                    fragment.trackClick("tc_name", "trusted_contact_full_name")
            }
            2 -> {
                if (hasFocus)
                    fragment.trackClick("tc_phone", "trusted_contact_phone_number")
            }
            3 -> {
                if (hasFocus)
                    fragment.trackClick("spouse_relationship", "spouse_trusted_contact_relationship")
            }
            4 -> {
                if (hasFocus)
                    fragment.trackClick("spouse_name", "spouse_trusted_contact_full_name")
            }
            else -> {
                // Selectors 5 and above, and any negative value, fall through to the trusted
                // contact relationship event.
                if (hasFocus)
                    fragment.trackClick("tc_relationship", "trusted_contact_relationship")
            }
        }
    }

}
