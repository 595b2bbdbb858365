/*
 * Routes clicks on the wealth and trusted-contact screen by mode, and
 * WealthAndTrustedContactFragment holds all the form state this listener reads and writes.
 * Submitting validates the form, fills empty countries, builds a PostWealthAndTrustedContactData
 * whose shape depends on whether contentLayout is visible, and passes it to the fragment's view
 * model. Other modes move to the address search, leave the screen, or open a bottom sheet of two
 * number pickers whose proceed button is handled by BottomSheetActionClickListener. The
 * country-list mode marks the fragment as being in error mode with a placeholder, shows progress
 * and asks the view model for countries.
 */
package app.idss.listeners

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData
import com.pellator.domain.utils.KycFlowType
import app.draverel.DismissDialogClickListener
import app.stock.buysell.BottomSheetActionClickListener
import android.widget.NumberPicker

// Mode 0 submits the form, 1 opens the address search, 2 goes back,
// 3 asks for the investment experience duration, any other mode loads the country list.
class WealthContactClickListener(
    private val fragment: WealthAndTrustedContactFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                // Submission goes ahead only when the fragment reports the form valid; otherwise
                // only a toast is shown.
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
                    // A visible contentLayout sends all 26 arguments including spouse and
                    // trusted-contact data; otherwise only the first 17 are passed.
                    val postWealthAndTrustedContactData: PostWealthAndTrustedContactData =
                        if (fragment.binding!!.contentLayout.visibility == View.VISIBLE) {
                            // isFormOptional nulls the address fields (arguments 2 to 7 and 10 to
                            // 12), isEmptyOk nulls the last six, and whereLive is sent only when
                            // isSpouseOptional; the ninth argument is "+62" followed by
                            // motherName's text.
                            PostWealthAndTrustedContactData(
                                if (fragment.isSpouseOptional) fragment.whereLive else null,
                                if (fragment.isFormOptional) null else fragment.kycCity,
                                if (fragment.isFormOptional) null else fragment.city,
                                if (fragment.isFormOptional) null else fragment.province,
                                if (fragment.isFormOptional) null else fragment.kycAddress,
                                if (fragment.isFormOptional) null else fragment.kycPostalCode,
                                if (fragment.isFormOptional) null else fragment.selectedCountry,
                                fragment.fullName,
                                "+62" + fragment.motherName,
                                if (fragment.isFormOptional) null else fragment.postalCode,
                                if (fragment.isFormOptional) null else fragment.subDistrict,
                                if (fragment.isFormOptional) null else fragment.addressLine,
                                fragment.relationship,
                                fragment.homeOwnership,
                                fragment.phone,
                                fragment.netWorth,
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
                            PostWealthAndTrustedContactData(
                                if (fragment.isSpouseOptional) fragment.whereLive else null,
                                if (fragment.isFormOptional) null else fragment.kycCity,
                                if (fragment.isFormOptional) null else fragment.city,
                                if (fragment.isFormOptional) null else fragment.province,
                                if (fragment.isFormOptional) null else fragment.kycAddress,
                                if (fragment.isFormOptional) null else fragment.kycPostalCode,
                                if (fragment.isFormOptional) null else fragment.selectedCountry,
                                fragment.fullName,
                                "+62" + fragment.motherName,
                                if (fragment.isFormOptional) null else fragment.postalCode,
                                if (fragment.isFormOptional) null else fragment.subDistrict,
                                if (fragment.isFormOptional) null else fragment.addressLine,
                                fragment.relationship,
                                fragment.homeOwnership,
                                fragment.phone,
                                fragment.netWorth,
                                fragment.isFormOptional
                            )
                        }
                    // The fragment's activity state is reset before the post is handed to the view
                    // model.
                    fragment.resetActivityState()
                    fragment.viewModel.postWealthAndTrustedContactData(postWealthAndTrustedContactData)
                } else {
                    fragment.context?.showToast(
                        Toast.LENGTH_SHORT,
                        fragment.getString(R.string.please_fill_all_required_data)
                    )
                }
            }

            1 -> {
                // The safe cast means nothing happens if the host activity is not a
                // KycLevelOneActivity.
                val activity = (fragment.activity as? KycLevelOneActivity)
                activity?.commitFragment(
                    SearchAddressFragment.newInstance(
                        WealthAndTrustedContactFragment::class.java.name,
                        false
                    ), true, true
                )
            }

            2 -> {
                // In the MUTUAL_FUND_AND_GSS flow the whole activity is finished instead of
                // handling a normal back press.
                if (KycPersistence.flowType == KycFlowType.MUTUAL_FUND_AND_GSS) {
                    fragment.activity?.finish()
                } else {
                    fragment.activity?.onBackPressed()
                }
            }

            3 -> {

                val dialog = BaseBottomSheetDialog(
                    fragment.requireContext(),
                    R.layout.bootom_dialog_investment_experience_duration,
                    true
                )
                // findViewById may return null here, so each view is used with safe calls and a
                // missing view is skipped.
                val crossIv = dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
                val numberPicker = dialog.findViewById<NumberPicker>(R.id.number_picker)
                val durationPicker = dialog.findViewById<NumberPicker>(R.id.duration_picker)
                val proceedBtn = dialog.findViewById<AppCompatButton>(R.id.proceed_btn)

                val experienceDays = arrayOf(
                    fragment.getString(R.string.days),
                    fragment.getString(R.string.month),
                    fragment.getString(R.string.year)
                )
                // The count picker offers 1 to 99.
                numberPicker?.minValue = 1
                numberPicker?.maxValue = 99

                durationPicker?.minValue = 0
                // The unit picker's index runs from 0 to 2 over the three labels, so for example
                // index 1 displays the month string.
                durationPicker?.maxValue = experienceDays.size - 1

                durationPicker?.displayedValues = experienceDays
                crossIv?.setOnClickListener(DismissDialogClickListener(dialog, 17))

                // The proceed button reads both pickers and the unit labels through
                // BottomSheetActionClickListener, which also gets the fragment and the dialog.
                proceedBtn?.setOnClickListener(
                    BottomSheetActionClickListener(
                        experienceDays,
                        durationPicker,
                        numberPicker,
                        fragment,
                        dialog,
                        2
                    )
                )

                dialog.show()

            }

            else -> {
                // Skipped when the fragment is not attached, since getString and the view model
                // work below need it attached.
                if (fragment.isAdded) {
                    fragment.country =
                        fragment.getString(R.string.select_country_nationality)
                    // The placeholder text, error mode and visible progress bar are set before the
                    // country list is requested.
                    fragment.isErrorMode = true
                    fragment.progressBarLayout.showView()
                    fragment.viewModel.getCountriesList()
                }
            }
        }
    }
}
