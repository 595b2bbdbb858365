/*
 * Updates one of several screens whenever an observed value changes, choosing the screen by the
 * integer `kind` passed at construction. `first` and `second` carry that screen's fragment,
 * activity, view binding or flag, and `value` is the emitted data. Each branch casts all three to
 * the types it expects, so a wrong combination fails with a ClassCastException rather than being
 * ignored. Kind 3 keeps state across emissions through a `Ref.BooleanRef` supplied by its caller.
 * Any `kind` without a branch makes `onChanged` do nothing.
 */
package app.crypto.buysell

import android.content.Context
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCashOutAmountBinding
import com.PellaTor.databinding.ActivityTopUpAmountBinding
import com.PellaTor.databinding.FragmentCryptoBuySellBinding
import com.PellaTor.databinding.FragmentFundHomeSimulationBinding
import com.PellaTor.databinding.FragmentRecurringInputBinding
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeSimulationFragment
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.NatureOfBusinessAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.NpwpPictureRequestListener
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.utils.decodeBitmapFromPath
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import com.pellator.domain.model.userProfile.idss.OccupationData
import app.mutualfunds.home.FundSimulationCheckedListener
import kotlin.jvm.internal.Ref

/**
 * Shared observer for several screens; [kind] selects which screen is handled and
 * how [first] and [second] are read.
 */
class ViewChangeObserver(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {
    /**
     * Reads nothing from the observer except the constructor fields, so the same instance gives
     * the same screen handling on every emission.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 reads only `second`; `first` is ignored.
                val binding = second as FragmentCryptoBuySellBinding
                val amount = value as String?
                binding.etAmountValue.let { it ->
                    if (amount.isNullOrEmpty()) it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36F)
                    else {
                        // Font size follows the text: null or empty gives 36sp, and a string
                        // longer than six characters that parses to nonzero gives 32sp. Anything
                        // else gives 64sp. For example, "1234567" gives 32sp, "0000000" parses to
                        // zero and gives 64sp, and "12345" gives 64sp. The length counts separator
                        // characters too.
                        if (amount.length > 6 && NumberFormatHelper.parseLocalizedDouble(amount) != 0.0) (it).setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
                        else (it).setTextSize(TypedValue.COMPLEX_UNIT_SP, 64F)
                    }
                }
            }
            2 -> {
                // Kind 2 handles the recurring-investment input; `value` is the current amount
                // text.
                val fragment = first as RecurringInputFragment
                val binding = second as FragmentRecurringInputBinding
                val amount = value as String?
                if (fragment.assetType?.equals(other = AssetEnumType.GOLD).toBooleanOrFalse() && fragment.fillMode?.equals(other = "FILL_BY_QUANTITY").toBooleanOrFalse()) {
                    binding.accountInputLayout.prefixText = null
                    binding.tvInvestmentAmountHint.text = fragment.getString(R.string.investment_quantity_hint)
                } else {
                    binding.accountInputLayout.prefixText = fragment.currencySymbol
                    binding.tvInvestmentAmountHint.text = fragment.getString(R.string.investment_amount_hint)
                }
                // Only the exact string "0" counts as zero, so "00" or "0.0" pass this check and
                // enable the button.
                if (amount != null && amount != "0") {
                    binding.accountInputLayout.setErrorEnabled(false)
                    binding.tvInvestmentAmountHint.apply {
                        show()
                        // Uses the fragment's own binding rather than the `binding` argument, so
                        // this throws if the fragment's binding is already null.
                        setTextColor(ContextCompat.getColor(fragment.binding!!.root.context, R.color.primaryColor))
                    }
                    // The `isAdded` check guards only the button. The hint and its color above are
                    // updated even for a detached fragment.
                    if (fragment.isAdded) {
                        fragment.binding!!.submitButton.apply {
                            isClickable = true
                            isActivated = true
                            isEnabled = true
                        }
                    }
                } else fragment.disableContinueButton()
            }
            3 -> {
                val fragment = first as OccupationModuleFragment
                // Kind 3 shares this flag with whoever built the observer. The first handled
                // emission sets it, and any later emission is ignored, so the form is filled only
                // once.
                val isObserved = second as Ref.BooleanRef
                val data = value as OccupationData?
                if (fragment.isAdded && isObserved.element.not()) {
                    // The flag is set before the null check, so a null first emission uses up the
                    // single run and only dismisses the dialog.
                    isObserved.element = true
                    fragment.dismissActivityDialog()
                    data ?: return
                    val binding = fragment.binding!!
                    // Form setup that depends on the occupation rules runs only when the data
                    // carries `occupationsForCompanyInfoRequired`; the rest of the form is filled
                    // regardless.
                    val itemParsedSubDistrict = data.occupationsForCompanyInfoRequired
                    itemParsedSubDistrict?.run {
                        // Combines the skip-by-default names followed by the fill-by-default
                        // names, keeping duplicates.
                        val districtList = ArrayList<String>()
                        districtList.addAll(skipByDefault)
                        districtList.addAll(fillByDefault)
                        with(itemParsedSubDistrict.skipByDefault) {
                            // The local names are crossed: `subDistrictList` is the fragment's
                            // `districtList` and `districtList1` is the fragment's
                            // `subDistrictList`. Both are cleared here so the refill does not
                            // append to earlier content.
                            val subDistrictList = fragment.districtList
                            subDistrictList.clear()
                            val districtList1 = fragment.subDistrictList
                            districtList1.clear()
                            if (this.isNotEmpty()) {
                                // Matching against spinner values ignores case. A spinner item
                                // that matches two names in the list is added twice.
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
                            // True when the currently selected subdistrict is listed in
                            // `required`, compared without case.
                            val containNatureOfBusinessList = itemParsedSubDistrict.required.any { it.equals(fragment.selectedSubdistrict, ignoreCase = true) }
                            if (containNatureOfBusinessList.not()) {
                                fragment.isDomestic = false
                                binding.doWorkHaveCompanyTv.show()
                                binding.haveCompanyRg.show()
                                // Presets the company question. For example, with skipByDefault
                                // ["student"] and selection "Student", the second radio option is
                                // checked and the first is cleared.
                                val isSkippedByDefault = districtList1.any { it.value.equals(fragment.selectedSubdistrict, ignoreCase = true) }
                                binding.secondRadioOption.isChecked = isSkippedByDefault
                                binding.radioOption.isChecked = isSkippedByDefault.not()
                            } else {
                                // When company info is required, the yes/no question is hidden and
                                // the company name and address fields are shown directly.
                                fragment.isDomestic = true
                                binding.doWorkHaveCompanyTv.hide()
                                binding.haveCompanyRg.hide()
                                binding.companyAddressLayout.show()
                                binding.companyNameLayout.show()
                            }
                        }
                    }
                    binding.checkBox.isChecked = data.nikAsNpwp
                    val position = data.position
                    if (position.isNullOrEmpty().not()) {
                        // A saved position is applied only if it matches a spinner item. The
                        // English name comes from `findEnPositionName` applied to the raw saved
                        // value.
                        val matchingItem = fragment.positionSpinnerItems.find { it.value.equals(position, ignoreCase = true) }
                        matchingItem?.let { selectedItem ->
                            fragment.selectedPosition = fragment.findEnPositionName(position)
                            binding.thirdDropdownField.setText(selectedItem.displayValue, false)
                        }
                    }
                    // Looks up the list even when the position is null, by passing an empty name.
                    // The view model's items are replaced only when the lookup is non-empty;
                    // otherwise the previous items stay.
                    fragment.filteredNatureOfBusinessList = fragment.findNatureOfBusinessList(itemName = data.position.orEmpty())
                    if (fragment.filteredNatureOfBusinessList.isNotEmpty()) {
                        fragment.viewModel.items.clear()
                        fragment.viewModel.items.addAll(fragment.filteredNatureOfBusinessList)
                    }
                    // The adapter is attached only when the fragment still has a context and there
                    // is at least one item.
                    fragment.context?.let { context1 ->
                        if (fragment.viewModel.items.isNotEmpty()) {
                            binding.dropdownField.setAdapter(
                                NatureOfBusinessAdapter(context1, items = fragment.viewModel.items)
                            )
                            binding.dropdownField.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        }
                    }
                    val businessNature = data.businessNature
                    if (businessNature.isNullOrEmpty().not()) {
                        // The saved business nature is searched only within the position's
                        // filtered list, so a value outside that list leaves the field empty.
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
                    // Province, city, district, postal code and coordinates are copied whenever an
                    // address object is present, even an empty one. The street text is set only
                    // when it is non-empty.
                    if ((data.companyAddress != null)) {
                        if ((data.companyAddress?.isNotEmpty() == true)) {
                            fragment.companyStreet = data.companyAddress
                            binding.inputField.setText(data.companyAddress)
                        }
                        fragment.companyProvince = data.companyProvince
                        fragment.companyCity = data.companyCity
                        fragment.companyPostalArea = data.companyDistrict
                        fragment.companySubdistrict = data.companySubDistrict
                        fragment.companyPostalCode = data.companyPostalCode
                        fragment.latitude = data.companyLatitude
                        fragment.longitude = data.companyLongitude
                    }
                    // A saved NPWP number shows the number field and hides the picture area.
                    if (data.npwpNumber.isNullOrEmpty().not()) {
                        binding.npwpNumberLayout.show()
                        binding.inputNpwpTv.hide()
                        binding.npwpImageCl.hide()
                        binding.secondDropdownField.setText(data.npwpNumber)
                        data.npwpNumber
                    } else {
                        binding.npwpNumberLayout.hide()
                        binding.npwpImageCl.show()
                        binding.inputNpwpTv.show()
                        // Without a number, the picture source is chosen in order: a local file
                        // path already in the view model, then the server picture URL, and
                        // otherwise the number field is shown.
                        if (fragment.viewModel.filePath.isNullOrEmpty().not()) {
                            fragment.viewModel.filePath!!.decodeBitmapFromPath()?.let { bitmap1 ->
                                binding.iconImage.setImageBitmap(bitmap1)
                            }
                        } else if (data.npwpPicture.isNullOrEmpty().not()) {
                            // Marks picture mode and stores the URL as the file path, so the error
                            // handling below treats the NPWP as a picture rather than a typed
                            // number.
                            fragment.viewModel.isInitialState = false
                            binding.npwpNumberLayout.hide()
                            binding.npwpImageCl.show()
                            binding.inputNpwpTv.show()
                            fragment.viewModel.filePath = data.npwpPicture
                            fragment.context?.let { it1 ->
                                Glide.with(it1)
                                    .load(data.npwpPicture)
                                    .listener(NpwpPictureRequestListener(fragment))
                                    .into(binding.iconImage)
                            }

                        } else {
                            binding.npwpNumberLayout.show()
                            binding.inputNpwpTv.hide()
                            binding.npwpImageCl.hide()
                        }
                    }
                    // In error mode, the first rejection reason is taken in the language chosen by
                    // `LanguageHelper.useEnglish`. The error text is hidden first and reappears
                    // only in the invalid-number case below.
                    if (fragment.isErrorMode) {
                        val error = if (LanguageHelper.useEnglish) data.rejectionReason?.enReason?.firstOrNull() else data.rejectionReason?.idReason?.firstOrNull()
                        binding.errorTv.hide()
                        error?.let { reason ->
                            binding.footerLayout.visibility = View.VISIBLE
                            val drawable = fragment.resources.getDrawable(R.drawable.round_red1eff4_radius16_solid_body)
                            binding.footerLayout.background = drawable
                            binding.infoText.text = reason.value
                            // A reason for position "npwp" marks the number field while still in
                            // the initial state, and otherwise sets the picture border to red or
                            // gray by form validity. A "banner" reason sets `isDataLoaded`, and
                            // any other position only shows the footer message.
                            if (reason.position.equals("npwp", ignoreCase = true)) {
                                if (fragment.viewModel.isInitialState) {
                                    if (fragment.isFormValid()) {
                                        binding.npwpNumberLayout.error = null
                                        binding.errorTv.hide()
                                    } else {
                                        binding.npwpNumberLayout.error = reason.value
                                        binding.errorTv.show()
                                        binding.errorTv.text = reason.value
                                    }
                                } else {
                                    if (fragment.isFormValid()) binding.npwpImageCl.background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_rect_grayeb_16_empty_body, null)
                                    else binding.npwpImageCl.background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_rect_red_16_empty_body, null)
                                }
                                // The submit button is refreshed after the NPWP markings change.
                                fragment.updateSubmitButton()
                            } else if (reason.position.equals("banner", ignoreCase = true)) fragment.isDataLoaded = true
                        }
                    }
                }
            }
            4 -> {
                // Kind 4 expects a Pair of an operation tag and an `ErrorModel`. An error code of
                // 0 means no error, and nothing is shown.
                val fragment = first as TransactionHistoryFragment
                val activity = second as FragmentActivity
                val result = value as Pair<*, *>
                if ((result.second as ErrorModel).code != 0) {
                    // Only the "getTransactionListError" tag hides the list and stops the loading
                    // shimmer. Every nonzero code shows a toast.
                    if (result.first as String? == "getTransactionListError") {
                        val binding = fragment.binding!!
                        binding.rvTransactions.hide()
                        binding.transactionShimmerLayout.stopShimmer()
                        binding.transactionShimmerLayout.hide()
                    }
                    Toast.makeText(activity, (result.second as ErrorModel).message, Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                // Kind 5 handles the cash-out amount screen; `value` is the edited text.
                val binding = first as ActivityCashOutAmountBinding
                val activity = second as CashOutAmountActivity
                val amount = value as Editable
                // An empty field or exactly "0" shows the minimum-amount hint, end-aligned, with
                // the currency label hidden. Any other text, "05" included, is centered and shows
                // the currency label.
                if (amount.toString().isEmpty() || amount.toString() == "0") {
                    val hintFormat = activity.getString(R.string.min_hint)
                    binding.amountInput.hint = String.format(hintFormat, activity.minCashOutText)
                    binding.amountInput.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    binding.tvCurrency.hide()
                } else {
                    binding.amountInput.hint = ""
                    binding.amountInput.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.tvCurrency.show()
                }
            }
        }
    }
}
