/*
 * Reacts to LiveData emissions for the occupation step of identity verification, with one observer
 * instance per stream. Each branch casts the incoming value to the type its stream carries, then
 * checks that the fragment is still added, and for the first two branches also resumed. It then
 * drives the fragment: dismissing its loading dialog, reporting errors, moving on to the next
 * step, filling the sub-district dialog, building a country picker, or populating the position
 * dropdown. All screen state lives on the fragment; this class only keeps the last NPWP text
 * watcher so it can be swapped.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weldafen.observers.DialogDismissClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.PrepareDocumentFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.SpinnerModel
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.PositionAndNatureOfBusiness
import com.pellator.domain.model.userProfile.idss.PositionData
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleResponse
import com.pellator.domain.model.userProfile.idss.UserKtpData
import app.crypto.buysell.MultiTargetFocusListener
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.CountrySearchWatcher
import app.crypto.overview.CheckedChangeDispatcher
import app.idss.listeners.OccupationClickListener
import app.idss.listeners.OccupationItemClickListener
import app.kyc.listeners.ClearTextClickListener

// Handles the LiveData updates of OccupationModuleFragment; index selects which update this instance observes.
class OccupationModuleObserver(private val fragment: OccupationModuleFragment, private val index: Int) : Observer<Any?> {
    /**
     * Kept across emissions so the else branch can remove the previous watcher before adding a new
     * one; without that, each emission would stack another watcher on secondDropdownField.
     */
    private var npwpTextWatcher: NpwpTextWatcher? = null
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // The value must be a Pair whose first item is a stage name; any other value
                // throws ClassCastException here.
                val (stage, data) = value as Pair<*, *>
                // Emissions arriving while the view is not resumed or the fragment is detached are
                // dropped, so no toast is shown and the dialog is not touched.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && fragment.isAdded) {
                    if (stage as String == "postOccupationalDataError") {
                        fragment.dismissActivityDialog()
                        fragment.trackEvent("occ_mode_failed", "occ_mod_failed")
                        val errorModel = data as ErrorModel
                        // A statusCode of 0 suppresses only the toast; the loading dialog has
                        // already been dismissed and the failure event tracked.
                        if (errorModel.statusCode != 0) {
                            Toast.makeText(fragment.context, errorModel.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> {
                // Stage and data are not read; any emission on this stream only closes the loading
                // dialog.
                val (stage, data) = value as Pair<*, *>
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && fragment.isAdded) {
                    fragment.dismissActivityDialog()
                }
            }
            2 -> {
                val responseModel = value as PostOccupationalModuleResponse
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // Replaces the cached occupation data with a blank record whose status is
                    // "UPLOADED", marking the step done locally whatever the response holds.
                    UserData.occupationData = OccupationData(
                        "", "", null, null, null, "", "", "", "", "", "", "",
                        "", "", "", "", "UPLOADED", null, "", false, null
                    )
                    // Default back-stack target. In error mode, on a KycLevelOneActivity whose
                    // hasNoKycStatus is false, the target switches to ZalroTecStatusFragment.
                    var fragmentClass: String = PrepareDocumentFragment::class.java.name

                    if (fragment.isErrorMode) {
                        val activity = fragment.activity
                        if (activity is KycLevelOneActivity && !activity.hasNoKycStatus) fragmentClass = ZalroTecStatusFragment::class.java.name
                    }
                    (fragment.activity as? KycLevelOneActivity)?.supportFragmentManager?.popBackStack(fragmentClass, 0)
                    // The popBackStack above, with flag 0, pops the entries above the named one
                    // and leaves it on top; it does nothing if the activity is not a
                    // KycLevelOneActivity. After it, loaded data goes straight to the next step.
                    if (fragment.isDataLoaded) {
                        fragment.goToNextStep()
                    } else {
                        if (fragment.isErrorMode) {
                            // In error mode with wealth and trusted-contact data already UPLOADED,
                            // the disclosure screen opens at the following step and the method
                            // returns without goToNextStep. For example, step 2 of 5 shows the
                            // disclosure as step 3 of 5.
                            if (UserData.wealthAndTrustedContactData?.status == "UPLOADED") {
                                (fragment.activity as? KycLevelOneActivity)?.showDisclosureScreen(fragment.step + 1, fragment.totalSteps)
                                return
                            }
                        }
                        fragment.goToNextStep()
                    }
                }
            }
            3 -> {
                val userKtpData = value as UserKtpData
                fragment.isAdded
            }
            4 -> {
                val subDistrictDataList = value as CitySubDistrictDataList
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // If the sub-district dialog is null the list is dropped, but the loading
                    // dialog still closes.
                    fragment.citySubDistrictDialog?.setSubDistrictList(subDistrictDataList.citySubDistrictDataList)
                }
            }
            5 -> {
                val countryList = value as List<CountryCodeData>
                if (fragment.isAdded) {
                    hideView(fragment.progressBarLayout)
                    // First pass keeps only countries not marked blacklisted; an empty input
                    // leaves both lists empty, and the dialog still opens with no rows.
                    val whitelistedCountries = ArrayList<CountryCodeData>()
                    if (countryList.isNotEmpty()) {
                        for (data in countryList) {
                            if (!data.blacklisted) {

                                whitelistedCountries.add(data)
                            }
                        }
                    }
                    val finalList = ArrayList<CountryCodeData>()
                    if (whitelistedCountries.isNotEmpty()) {
                        for (data in whitelistedCountries) {
                            // Second pass drops Indonesia, matching the name case-insensitively,
                            // only when excludeIndonesia is set. For example, with the flag set,
                            // [Indonesia, Singapore (blacklisted), Malaysia] ends as [Malaysia].
                            if (!fragment.excludeIndonesia || !"Indonesia".equals(data.countryName, ignoreCase = true)) {
                                finalList.add(data)
                            }
                        }
                    }

                    // isAdded is checked again and the context guarded so the requireNotNull calls
                    // below cannot throw.
                    if (fragment.isAdded && fragment.context != null) {
                        val dialog = BaseFullScreenDialog(requireNotNull(fragment.context), R.layout.dialog_for_country_list)
                        // Each emission builds a fresh dialog and overwrites the fragment's
                        // reference to any earlier one.
                        fragment.countryDialog = dialog
                        dialog.setCancelable(true)

                        val headerTv = dialog.findViewById<AppCompatTextView>(R.id.header_tv)
                        val headerLayout : ConstraintLayout = dialog.findViewById(R.id.header_layout)
                        val noResultTv = dialog.findViewById<AppCompatTextView>(R.id.no_result_tv)
                        headerTv.text = fragment.selectedCityName
                        val searchEditText = dialog.findViewById<AppCompatEditText>(R.id.search_item)
                        val crossIv : AppCompatImageView = dialog.findViewById(R.id.cross_iv)
                        val backBtn : AppCompatImageView = dialog.findViewById(R.id.back_iv)
                        // The clear icon starts hidden; CountrySearchWatcher receives it together
                        // with the filtered list, the recycler and the no-result label.
                        crossIv.visibility = View.GONE

                        val recyclerView: RecyclerView = dialog.findViewById(R.id.list_items)
                        val layoutManager = LinearLayoutManager(fragment.context)
                        recyclerView.isNestedScrollingEnabled = false
                        recyclerView.setHasFixedSize(true)
                        recyclerView.setLayoutManager(layoutManager)
                        recyclerView.setItemAnimator(DefaultItemAnimator())

                        // The adapter is stored on the fragment, with the fragment passed as its
                        // third argument, and shows finalList rather than the raw response.
                        fragment.countryListAdapter = CountryListAdapter(requireNotNull(fragment.context), finalList, fragment)
                        recyclerView.setAdapter(fragment.countryListAdapter)
                        backBtn.setOnClickListener(DialogDismissClickListener(dialog, 20))
                        crossIv.setOnClickListener(ClearTextClickListener(searchEditText, crossIv, 2))
                        searchEditText.addTextChangedListener(CountrySearchWatcher(crossIv, fragment, finalList, recyclerView, noResultTv))
                        dialog.show()
                    }
                }
            }
            6 -> {
                val userKyc2 = value as UserKyc2?
                if (fragment.isAdded) {
                    // The stored occupation goes into selectedSubdistrict. A null userKyc2 or
                    // occupation gives an empty string, which only closes the loading dialog;
                    // otherwise position data is requested for that value.
                    fragment.selectedSubdistrict = userKyc2?.occupation ?: ""
                    if (fragment.selectedSubdistrict.isEmpty()) {
                        fragment.dismissActivityDialog()
                    }else{
                        fragment.viewModel.getPositionData(fragment.selectedSubdistrict)
                    }
                }
            }
            else -> {
                val positionAndNatureOfBusiness = value as PositionAndNatureOfBusiness?
                if (fragment.isAdded) {
                    // The old list is emptied, then replaced; a null response or a null
                    // positionList yields a new empty mutable list.
                    fragment.positionList.clear()
                    fragment.positionList = positionAndNatureOfBusiness?.positionList as? MutableList<PositionData> ?: mutableListOf()
                    // These setters replace any listeners from an earlier emission rather than
                    // adding more.
                    fragment.binding!!.employmentTypeRadioGroup.setOnCheckedChangeListener(
                        OccupationRadioCheckListener(
                            fragment, 3
                        )
                    )
                    fragment.binding!!.checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(fragment, 14))
                    val spinnerModels = ArrayList<SpinnerModel>()
                    // The language is read once before the loop. Each position becomes a
                    // SpinnerModel holding the same English or Indonesian name in both fields.
                    val isEnglish = LanguageHelper.useEnglish
                    for (data in fragment.positionList) {
                        var spinnerModel: SpinnerModel? = null
                        if (isEnglish) {
                            spinnerModel = SpinnerModel(data.enPosition, data.enPosition)
                        } else {
                            spinnerModel = SpinnerModel(data.idPosition, data.idPosition)
                        }
                        spinnerModels.add(spinnerModel)
                    }
                    fragment.positionSpinnerItems = spinnerModels
                    // With exactly one position, the field is auto-filled, the dropdown is
                    // disabled with its end icon removed, and onPositionSelected(0) runs as if the
                    // user had picked it. Zero or several positions take the else path, which
                    // installs an adapter, so zero gives an empty dropdown.
                    if (fragment.positionSpinnerItems.size == 1) {
                        fragment.binding!!.thirdDropdownField.setText(
                            fragment.positionSpinnerItems.get(0).displayValue
                        )
                        fragment.binding!!.thirdDropdownLayout.isEnabled = false
                        fragment.binding!!.thirdDropdownLayout.endIconDrawable = null
                        fragment.onPositionSelected(0)
                    } else {
                        fragment.binding!!.thirdDropdownLayout.isEnabled = true
                        fragment.binding!!.thirdDropdownField.setAdapter(
                            PositionListAdapter(
                                fragment.context,
                                fragment.positionSpinnerItems
                            )
                        )
                        fragment.binding!!.thirdDropdownField.setDropDownBackgroundResource(
                            R.drawable.bottom_round_white_corner_16_solid_body
                        )
                    }
                    // The item click listener is installed in both cases, so a later list with
                    // several entries still reacts to picks.
                    fragment.binding!!.thirdDropdownField.setOnItemClickListener(
                        OccupationItemClickListener(fragment, 0)
                    )
                    fragment.binding!!.dropdownField.setOnClickListener(
                        OccupationClickListener(fragment, 7)
                    )
                    fragment.binding!!.dropdownField.setOnItemClickListener(
                        OccupationItemClickListener(fragment, 1)
                    )
                    fragment.binding!!.secondDropdownField.onFocusChangeListener = MultiTargetFocusListener(fragment, 1)
                    // Removes the watcher added by the previous emission before creating a new
                    // one, so only one NpwpTextWatcher is ever attached.
                    npwpTextWatcher?.let { fragment.binding!!.secondDropdownField.removeTextChangedListener(it) }
                    val watcher = NpwpTextWatcher(fragment)
                    npwpTextWatcher = watcher
                    fragment.binding!!.secondDropdownField.addTextChangedListener(watcher)
                    // Runs last, after all the listeners are in place, using the occupation stored
                    // by branch 6.
                    fragment.viewModel.getData(fragment.selectedSubdistrict)
                }
            }
        }
    }


}
