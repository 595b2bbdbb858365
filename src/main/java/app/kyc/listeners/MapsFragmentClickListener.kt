/*
 * Handles clicks on the address-entry screen of a KYC flow, with one listener per control chosen
 * by an action code. Each branch reads and writes state on the wrapped MapsFragment, such as its
 * binding, popBackTo, dialog and search flags, and some also write the shared KycPersistence
 * object. Code 0 and the fallback branch submit or save and then leave the screen. If popBackTo
 * starts with the occupation or wealth fragment class name, the return needs a KycLevelOneActivity
 * host and then notifies the fragment's inputAddressManually callback. Codes 1 to 4 toggle the
 * address region, go back, load countries or open the city dialog.
 */
package app.kyc.listeners

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.map.MapsFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class MapsFragmentClickListener(val fragment: MapsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The submitted flag is set first, so it stays set even when no pop or callback
                // follows, for example when the host is not KycLevelOneActivity.
                KycPersistence.isSubmitted = true
                if (fragment.popBackTo.startsWith(OccupationModuleFragment::class.java.name) ||
                    fragment.popBackTo.startsWith(WealthAndTrustedContactFragment::class.java.name)
                ) {
                    // Launched from the occupation or wealth screen → return back
                    (fragment.activity as? KycLevelOneActivity)?.let {
                        // Flag 0 pops everything above the entry named popBackTo but keeps that
                        // entry, so the occupation or wealth screen is shown again. With any other
                        // host activity nothing is popped.
                        it.supportFragmentManager?.popBackStack(
                            fragment.popBackTo,
                            0
                        )
                    }
                    // Runs after the pop and is skipped when inputAddressManually is null.
                    fragment.inputAddressManually?.onAddressSelected(fragment.popBackTo)
                } else {
                    val popTo = fragment.popBackTo
                    // POP_BACK_STACK_INCLUSIVE removes the named entry as well, so the screen
                    // below the one that started this flow is shown. requireActivity throws if the
                    // fragment is detached.
                    fragment.requireActivity().supportFragmentManager.popBackStack(
                        popTo,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )

                }
            }

            1 -> {
                // Toggle between an address inside and outside Indonesia
                if (fragment.popBackTo.startsWith(WealthAndTrustedContactFragment::class.java.name)) {
                    // The label text itself holds the toggle state. When it reads the
                    // outside-Indonesia string, the click switches it to the in-Indonesia string,
                    // shows the country row and calls setCityFieldMode(true); otherwise it does
                    // the reverse. These trusted-contact strings apply when popBackTo starts with
                    // the wealth fragment class name.
                    if (fragment.binding!!.bottomSheet.companyAddressOutsideTv.text.toString() ==
                        fragment.getString(R.string.trusted_contact_address_outside_indonesia)
                    ) {
                        fragment.binding!!.bottomSheet.companyAddressOutsideTv.text =
                            fragment.getString(R.string.trusted_contact_address_in_indonesia)

                        val countryParent = fragment.binding!!.bottomSheet.countryParent
                        countryParent.showView()
                        fragment.setCityFieldMode(true)

                    } else {
                        fragment.binding!!.bottomSheet.companyAddressOutsideTv.text =
                            fragment.getString(R.string.trusted_contact_address_outside_indonesia)

                        val countryParent = fragment.binding!!.bottomSheet.countryParent
                        countryParent.hideView()
                        fragment.setCityFieldMode(false)
                    }
                } else {
                    // The same toggle using the company-address strings, for any other popBackTo.
                    if (fragment.binding!!.bottomSheet.companyAddressOutsideTv.text.toString() ==
                        fragment.getString(R.string.company_address_outside_indonesia)
                    ) {
                        fragment.binding!!.bottomSheet.companyAddressOutsideTv.text =
                            fragment.getString(R.string.company_address_in_indonesia)

                        val countryParent = fragment.binding!!.bottomSheet.countryParent
                        countryParent.showView()
                        fragment.setCityFieldMode(true)

                    } else {
                        fragment.binding!!.bottomSheet.companyAddressOutsideTv.text =
                            fragment.getString(R.string.company_address_outside_indonesia)

                        val countryParent = fragment.binding!!.bottomSheet.countryParent
                        countryParent.hideView()
                        fragment.setCityFieldMode(false)
                    }

                    // Button state and focus are refreshed only in this company-address branch.
                    fragment.updateButtonState()

                    fragment.binding!!.bottomSheet.addressDetailsEt.clearFocus()
                }

            }

            2 -> {
                // Back button
                fragment.activity?.onBackPressed()
            }

            3 -> {
                // Country/Nationality field click
                if (!fragment.isAdded) return
                // The detach check above guards getString and the binding, both of which need an
                // attached fragment. The flags and placeholder text are set, and the spinner is
                // shown, before getCountriesList is called.
                fragment.isSearching = true
                fragment.selectedCountry =
                    fragment.getString(R.string.select_country_nationality)
                fragment.isDialogShown = true
                fragment.binding!!.progressBarLayout.progressBarLayout.showView()
                fragment.mapsViewModel.getCountriesList()
            }

            4 -> {
                // City/Subdistrict field click
                val country = fragment.binding!!.bottomSheet.countryParent
                // The city dialog opens only while the country row is hidden; if the row is
                // visible, this click does nothing. A new dialog is created on each click and
                // replaces the stored one.
                if (country != null && country.visibility == View.GONE) {
                    fragment.citySubDistrictDialog =
                        CitySubDistrictDialog(fragment.requireActivity(), fragment)
                    fragment.citySubDistrictDialog?.showCitySubDistrictDialog(
                        fragment.getString(R.string.city_or_subdistrict),
                        ArrayList()
                    )
                }
            }

            else -> { // Save the entered address
                // Any action code other than 0 to 4 lands here. An invalid form only shows a long
                // toast and stays on the screen.
                if (fragment.isFormValid()) {
                    // Update KycPersistence fields
                    KycPersistence.isCompleted = true
                    KycPersistence.ktpNumber = fragment.primaryAddress
                    KycPersistence.kycToken = fragment.secondaryAddress
                    KycPersistence.npwp = "${fragment.binding!!.bottomSheet.addressDetailsEt.text}"
                    KycPersistence.country = "${fragment.binding!!.bottomSheet.countryEt.text}"
                    KycPersistence.nationality = "${fragment.latitude}"
                    KycPersistence.birthPlace = "${fragment.longitude}"
                    if (fragment.popBackTo.startsWith(OccupationModuleFragment::class.java.name) ||
                        fragment.popBackTo.startsWith(WealthAndTrustedContactFragment::class.java.name)
                    ) {
                        // Launched from the occupation or wealth screen → return back
                        (fragment.activity as? KycLevelOneActivity)?.let {
                            // Unlike code 0, this pops only the top entry instead of popping back
                            // to popBackTo, then reports onCitySelected rather than
                            // onAddressSelected.
                            it.supportFragmentManager?.popBackStack()
                        }
                        fragment.inputAddressManually?.onCitySelected(fragment.popBackTo)
                    } else {
                        val popTo = fragment.popBackTo
                        fragment.requireActivity().supportFragmentManager.popBackStack(
                            popTo,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )

                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.please_fill_all_required_data),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
