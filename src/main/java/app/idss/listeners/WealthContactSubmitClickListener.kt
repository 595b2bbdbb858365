/*
 * Builds and posts the wealth and trusted-contact data from WealthAndTrustedContactFragment when
 * its submit view is clicked. A click first asks the fragment whether the form is valid, and an
 * invalid form only shows a toast. For a valid form, blank countries are defaulted and the values
 * are copied field by field from the fragment into a PostWealthAndTrustedContactData. The data is
 * then handed to the fragment's view model after resetActivityState runs. Every value is read from
 * the fragment at click time, so the listener keeps no state of its own.
 */
package app.idss.listeners

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData

/**
 * Mode 0 (the submit) of app.idss.listeners.WealthContactClickListener, which stays out (its mode 3 needs
 * app.stock.buysell.BottomSheetActionClickListener). Its arguments are put in the order of
 * PostWealthAndTrustedContactData's fields: the phone is the contact's phone, the mother's name the
 * mother's maiden name, the net worth the estimated net worth and the relationship the relationship. The
 * fragment keeps the spouse's relationship (tracked as "spouse_Net_worth") as spouseRelationship, and the
 * flag that asks for whereLive as isSpouseOptional.
 */
class WealthContactSubmitClickListener(
    private val fragment: WealthAndTrustedContactFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
                val isValid = fragment.isFormValid()

                if (isValid) {
                    // Only an empty string is replaced; a null country stays null, because
                    // null?.length == 0 is false.
                    if (fragment.defaultCountry?.length == 0) {
                        fragment.defaultCountry = "Indonesia"
                    }
                    if (fragment.selectedCountry?.length == 0) {
                        fragment.selectedCountry = "Indonesia"
                    }
                    val postWealthAndTrustedContactData: PostWealthAndTrustedContactData =
                        if (fragment.binding!!.contentLayout.visibility == View.VISIBLE) {
                            // isFormOptional sets every address field to null but never touches
                            // the name, phone, net worth, home ownership, mother's name or
                            // relationship. isEmptyOk sets defaultCountry, spouseName and the
                            // trusted-contact and spouseRelation values to null, while
                            // spouseFullName and spouseRelationship are always sent. whereLive is
                            // sent only when isSpouseOptional is set.
                            PostWealthAndTrustedContactData(
                                if (fragment.isSpouseOptional) fragment.whereLive else null,
                                if (fragment.isFormOptional) null else fragment.kycCity,
                                if (fragment.isFormOptional) null else fragment.city,
                                if (fragment.isFormOptional) null else fragment.province,
                                if (fragment.isFormOptional) null else fragment.kycAddress,
                                if (fragment.isFormOptional) null else fragment.kycPostalCode,
                                if (fragment.isFormOptional) null else fragment.selectedCountry,
                                fragment.fullName,
                                "+62" + fragment.phone,
                                if (fragment.isFormOptional) null else fragment.postalCode,
                                if (fragment.isFormOptional) null else fragment.subDistrict,
                                if (fragment.isFormOptional) null else fragment.addressLine,
                                fragment.netWorth,
                                fragment.homeOwnership,
                                fragment.motherName,
                                fragment.relationship,
                                fragment.isFormOptional,
                                fragment.spouseFullName,
                                fragment.spouseRelationship,
                                fragment.isEmptyOk,
                                if (fragment.isEmptyOk) null else fragment.defaultCountry,
                                if (fragment.isEmptyOk) null else fragment.spouseName,
                                if (fragment.isEmptyOk) null else fragment.trustContactName,
                                if (fragment.isEmptyOk) null else fragment.trustContactPhone,
                                if (fragment.isEmptyOk) null else fragment.trustContactRelation,
                                if (fragment.isEmptyOk) null else fragment.spouseRelation
                            )
                        } else {
                            // The arguments follow the same order as above up to isFormOptional.
                            // Here too "+62" is put in front of the phone, so "81234" goes out as
                            // "+6281234".
                            PostWealthAndTrustedContactData(
                                if (fragment.isSpouseOptional) fragment.whereLive else null,
                                if (fragment.isFormOptional) null else fragment.kycCity,
                                if (fragment.isFormOptional) null else fragment.city,
                                if (fragment.isFormOptional) null else fragment.province,
                                if (fragment.isFormOptional) null else fragment.kycAddress,
                                if (fragment.isFormOptional) null else fragment.kycPostalCode,
                                if (fragment.isFormOptional) null else fragment.selectedCountry,
                                fragment.fullName,
                                "+62" + fragment.phone,
                                if (fragment.isFormOptional) null else fragment.postalCode,
                                if (fragment.isFormOptional) null else fragment.subDistrict,
                                if (fragment.isFormOptional) null else fragment.addressLine,
                                fragment.netWorth,
                                fragment.homeOwnership,
                                fragment.motherName,
                                fragment.relationship,
                                fragment.isFormOptional
                            )
                        }
                    // resetActivityState is called before the request is posted, and only on this
                    // valid path.
                    fragment.resetActivityState()
                    fragment.viewModel.postWealthAndTrustedContactData(postWealthAndTrustedContactData)
                } else {
                    // With no context no toast appears, and the form data is not posted.
                    fragment.context?.showToast(
                        Toast.LENGTH_SHORT,
                        fragment.getString(R.string.please_fill_all_required_data)
                    )
                }
    }
}
