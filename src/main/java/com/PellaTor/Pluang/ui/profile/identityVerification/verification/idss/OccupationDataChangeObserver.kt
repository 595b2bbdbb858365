/*
 * Restores the occupation step's saved answers into its form the first time they arrive while the
 * fragment is attached. The Ref.BooleanRef passed as second is set before any other work, so every
 * later emission leaves the form alone, and a null first emission also ends all further runs. The
 * work starts by rebuilding the two occupation lists and the company question from
 * occupationsForCompanyInfoRequired. It then restores the position, the nature of business (whose
 * list depends on the position), the company fields and the NPWP number or picture. In error mode
 * it finally shows the first rejection reason.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.view.View
import androidx.lifecycle.Observer
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.PellaTor.R
import com.pellator.Pluang.utils.decodeBitmapFromPath
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.domain.model.userProfile.idss.OccupationData
import kotlin.jvm.internal.Ref

/**
 * Case 3 of the merged app.crypto.buysell.ViewChangeObserver (lines unchanged): the occupation step's
 * stored data (OccupationModuleFragment's occupationData), filled into the form once; first is
 * the fragment, second the shared flag that makes the branch run once.
 */
class OccupationDataChangeObserver(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {
    /**
     * Only kind 3 does anything; any other kind leaves the emission unhandled.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val fragment = first as OccupationModuleFragment
                // Ref.BooleanRef is a mutable box, so once the flag is set, it stays set for every
                // later call on this observer and for any other holder of the same box.
                val isObserved = second as Ref.BooleanRef
                val data = value as OccupationData?
                if (fragment.isAdded && isObserved.element.not()) {
                    // The flag is set before the null check, so a null value still uses up the
                    // single run.
                    isObserved.element = true
                    // The activity dialog is dismissed even when data is null.
                    fragment.dismissActivityDialog()
                    data ?: return
                    // Assumes the view binding exists whenever the fragment is added; a null
                    // binding throws here.
                    val binding = fragment.binding!!
                    // When this is null, the lists, the company question and isDomestic are left
                    // as they were.
                    val itemParsedSubDistrict = data.occupationsForCompanyInfoRequired
                    itemParsedSubDistrict?.run {
                        // A local list of every listed occupation: skipByDefault followed by
                        // fillByDefault, with duplicates kept.
                        val districtList = ArrayList<String>()
                        districtList.addAll(skipByDefault)
                        districtList.addAll(fillByDefault)
                        with(itemParsedSubDistrict.skipByDefault) {
                            // The names cross over. fragment.districtList, held here as
                            // subDistrictList, ends with the spinner items that match any name in
                            // the local list. fragment.subDistrictList, held as districtList1,
                            // gets only those matching skipByDefault. Each name is compared with
                            // each spinner item's value ignoring case, so a spinner item that is
                            // named twice is added twice.
                            val subDistrictList = fragment.districtList
                            subDistrictList.clear()
                            val districtList1 = fragment.subDistrictList
                            districtList1.clear()
                            if (this.isNotEmpty()) {
                                forEach { item ->
                                    fragment.occupationSpinnerItems.forEach { spinnerItem ->
                                        if (item.equals(spinnerItem.value, ignoreCase = true)) districtList1.add(spinnerItem)
                                    }
                                }
                            }
                            if (districtList.isNotEmpty()) {
                                districtList.forEach { item ->
                                    fragment.occupationSpinnerItems.forEach { spinnerItem ->
                                        if (item.equals(spinnerItem.value, ignoreCase = true)) subDistrictList.add(spinnerItem)
                                    }
                                }
                            }
                            // True when the fragment's selectedSubdistrict appears in required,
                            // ignoring case. Such an occupation always gets the company fields and
                            // no question.
                            val containNatureOfBusinessList = itemParsedSubDistrict.required.any { it.equals(fragment.selectedSubdistrict, ignoreCase = true) }
                            // Otherwise the user is asked whether they work at a company, and the
                            // answer is preset from the skip list.
                            if (containNatureOfBusinessList.not()) {
                                fragment.isDomestic = false
                                binding.doWorkHaveCompanyTv.show()
                                binding.employmentTypeRadioGroup.show()
                                // Example: required ["A"], skipByDefault ["B"],
                                // selectedSubdistrict "b". The occupation is not required but is
                                // found in the skip list, so the second option is checked and the
                                // first unchecked. With selectedSubdistrict "C", the first option
                                // is checked instead.
                                val isSkippedByDefault = districtList1.any { it.value.equals(fragment.selectedSubdistrict, ignoreCase = true) }
                                binding.secondRadioOption.isChecked = isSkippedByDefault
                                binding.radioOption.isChecked = isSkippedByDefault.not()
                            } else {
                                // Gives the same visible state as choosing the first radio option
                                // in OccupationRadioCheckListener, with the question itself
                                // hidden.
                                fragment.isDomestic = true
                                binding.doWorkHaveCompanyTv.hide()
                                binding.employmentTypeRadioGroup.hide()
                                binding.companyAddressLayout.show()
                                binding.companyNameLayout.show()
                            }
                        }
                    }
                    binding.checkBox.isChecked = data.nikAsNpwp
                    val position = data.position
                    // The position is restored only when it equals a spinner item's value,
                    // ignoring case. The field gets the item's display text, and setText with
                    // false does not open the suggestion list.
                    if (position.isNullOrEmpty().not()) {
                        val matchingItem = fragment.positionSpinnerItems.find { it.value.equals(position, ignoreCase = true) }
                        matchingItem?.let { selectedItem ->
                            fragment.selectedPosition = fragment.findEnPositionName(position)
                            binding.thirdDropdownField.setText(selectedItem.displayValue, false)
                        }
                    }
                    // Filters by the saved position rather than selectedPosition, using an empty
                    // string when it is null.
                    fragment.filteredNatureOfBusinessList = fragment.findNatureOfBusinessList(selectedPosition = data.position.orEmpty())
                    // An empty filtered list keeps whatever items the view model already held.
                    if (fragment.filteredNatureOfBusinessList.isNotEmpty()) {
                        fragment.viewModel.items.clear()
                        fragment.viewModel.items.addAll(fragment.filteredNatureOfBusinessList)
                    }
                    // The adapter is attached only when there is a context and at least one item.
                    fragment.context?.let { context1 ->
                        if (fragment.viewModel.items.isNotEmpty()) {
                            binding.dropdownField.setAdapter(
                                NatureOfBusinessAdapter(context1, natureOfBusinessList = fragment.viewModel.items)
                            )
                            binding.dropdownField.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        }
                    }
                    val businessNature = data.businessNature
                    if (businessNature.isNullOrEmpty().not()) {
                        // Matched against the filtered list, not the view model's items. When
                        // filtering gave nothing, the saved nature is not shown even if older
                        // items fill the dropdown.
                        val matchingItem = fragment.filteredNatureOfBusinessList.find { it.value.equals(businessNature, ignoreCase = true) }
                        matchingItem?.let { selectedItem ->
                            fragment.selectedNatureOfBusiness = fragment.findEnNatureName(businessNature)
                            binding.dropdownField.setText(selectedItem.displayValue, false)
                        }
                    }
                    if (data.companyName.isNullOrEmpty().not()) {
                        fragment.companyName = data.companyName
                        binding.secondInputField.setText(data.companyName)
                    }
                    // A non-null address copies all the company location fields, even when the
                    // address is empty; only the street and its input need it to be non-empty.
                    if ((data.companyAddress != null)) {
                        if ((data.companyAddress?.isNotEmpty() == true)) {
                            fragment.companyStreet = data.companyAddress
                            binding.inputField.setText(data.companyAddress)
                        }
                        fragment.companyProvince = data.companyProvince
                        fragment.companyCity = data.companyCity
                        // The saved district goes into companyPostalArea.
                        fragment.companyPostalArea = data.companyDistrict
                        fragment.companySubdistrict = data.companySubDistrict
                        fragment.companyPostalCode = data.companyPostalCode
                        fragment.latitude = data.companyLatitude
                        fragment.longitude = data.companyLongitude
                    }
                    // A saved number shows the number input and hides the picture area.
                    if (data.npwpNumber.isNullOrEmpty().not()) {
                        binding.npwpNumberInputLayout.show()
                        binding.inputNpwpTv.hide()
                        binding.npwpImageCl.hide()
                        binding.secondDropdownField.setText(data.npwpNumber)
                        data.npwpNumber
                    } else {
                        binding.npwpNumberInputLayout.hide()
                        binding.npwpImageCl.show()
                        binding.inputNpwpTv.show()
                        // Without a number, a picture path already in the view model wins over the
                        // saved picture URL and is decoded locally. A null decode leaves the image
                        // as it was.
                        if (fragment.viewModel.filePath.isNullOrEmpty().not()) {
                            decodeBitmapFromPath(fragment.viewModel.filePath!!)?.let { bitmap1 ->
                                binding.addressDocument.setImageBitmap(bitmap1)
                            }
                        } else if (data.npwpPicture.isNullOrEmpty().not()) {
                            // Marks picture mode, which the error branch below reads to mark the
                            // picture border instead of the number input.
                            fragment.viewModel.isInitialState = false
                            binding.npwpNumberInputLayout.hide()
                            binding.npwpImageCl.show()
                            binding.inputNpwpTv.show()
                            // Stores the URL as filePath, the same field the local picture path is
                            // read from above.
                            fragment.viewModel.filePath = data.npwpPicture
                            fragment.context?.let { it1 ->
                                Glide.with(it1)
                                    .load(data.npwpPicture)
                                    .listener(NpwpImageRequestListener(fragment))
                                    .into(binding.addressDocument)
                            }

                        } else {
                            // With neither a number nor a picture, the number input is offered.
                            binding.npwpNumberInputLayout.show()
                            binding.inputNpwpTv.hide()
                            binding.npwpImageCl.hide()
                        }
                    }
                    // Shows only the first rejection reason, taken from enReason when
                    // LanguageHelper.useEnglish is set and from idReason otherwise. errorTv is
                    // hidden first, so it appears only when the npwp check below fails.
                    if (fragment.isErrorMode) {
                        val error = if (LanguageHelper.useEnglish) data.rejectionReason?.enReason?.firstOrNull() else data.rejectionReason?.idReason?.firstOrNull()
                        binding.errorTv.hide()
                        error?.let { reason ->
                            binding.statusContent.visibility = View.VISIBLE
                            val drawable = fragment.resources.getDrawable(R.drawable.round_red1eff4_radius16_solid_body)
                            binding.statusContent.background = drawable
                            binding.infoText.text = reason.value
                            // An npwp reason marks whichever field is in use: the number input
                            // while isInitialState holds, otherwise the picture border, grey when
                            // isFormValid passes and red when it does not. The submit button is
                            // refreshed afterwards. A banner reason sets isDataLoaded, and any
                            // other position only shows the status box.
                            if (reason.position.equals("npwp", ignoreCase = true)) {
                                if (fragment.viewModel.isInitialState) {
                                    if (fragment.isFormValid()) {
                                        binding.npwpNumberInputLayout.error = null
                                        binding.errorTv.hide()
                                    } else {
                                        binding.npwpNumberInputLayout.error = reason.value
                                        binding.errorTv.show()
                                        binding.errorTv.text = reason.value
                                    }
                                } else {
                                    if (fragment.isFormValid()) binding.npwpImageCl.background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_rect_grayeb_16_empty_body, null)
                                    else binding.npwpImageCl.background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_rect_red_16_empty_body, null)
                                }
                                fragment.updateSubmitButton()
                            } else if (reason.position.equals("banner", ignoreCase = true)) fragment.isDataLoaded = true
                        }
                    }
                }
            }
        }
    }
}
