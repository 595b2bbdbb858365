/*
 * Refreshes the fragment's submit button on each relationship text change; the text itself is
 * unused.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

class RelationshipUpdateAction(
    val fragment: WealthAndTrustedContactFragment,
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateSubmitButton()
    }
}
