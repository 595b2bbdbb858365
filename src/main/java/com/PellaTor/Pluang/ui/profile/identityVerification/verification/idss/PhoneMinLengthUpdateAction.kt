/*
 * Refreshes the submit button only once the phone text reaches three characters. Shorter text
 * triggers no refresh at all.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

class PhoneMinLengthUpdateAction(
    val fragment: WealthAndTrustedContactFragment,
) :
    (String?) -> Unit {
    override fun invoke(text: String?) {
        if(text.toString().length>=3){
            fragment.updateSubmitButton()
        }
    }
}
