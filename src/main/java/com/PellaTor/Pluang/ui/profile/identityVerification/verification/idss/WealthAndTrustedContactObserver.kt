/*
 * Routes each LiveData emission for the wealth and trusted contact form to one handler, chosen by
 * the caseIndex fixed at construction. An instance therefore belongs on a single stream whose
 * values fit that case's cast. Every handler reads or writes state held on the shared fragment:
 * its binding, option lists, address fields, step counters and dialogs. The last branch, taken for
 * any index outside 0 to 4, fills the option lists, attaches adapters and listeners, and then asks
 * the view model for the saved form. Case 2 maps stored values back to labels by searching those
 * lists, so they must be filled before that data arrives. Cases 0 and 1 handle a failed and a
 * successful submit, and cases 3 and 4 feed the sub-district and country pickers.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.os.Bundle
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
import app.idss.listeners.ChoiceCheckedListener
import app.idss.listeners.FieldFocusListener
import app.idss.listeners.SpinnerItemClickListener
import app.idss.listeners.WealthContactClickListener
import app.kyc.listeners.ClearTextClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.PrepareDocumentFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.SpinnerModel
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData

/**
 * caseIndex picks the branch in onChanged: values 0 to 4 each have their own branch, and every
 * other value, negative ones included, runs the form set-up branch.
 */
class WealthAndTrustedContactObserver(
    val fragment: WealthAndTrustedContactFragment,
    val caseIndex: Int
) : Observer<Any?> {
    /**
     * Each branch casts the untyped event to the type its stream carries. Case 0 uses a plain as,
     * so a non-Pair payload throws ClassCastException there. The other branches use as? and get
     * null for any other type.
     */
    override fun onChanged(event: Any?) {
        when (caseIndex) {
            0 -> {
                val payload = event as Pair<*, *>
                // Failures are handled only while the view is resumed. An error that arrives in
                // any other state skips the tracking, the toast and the dialog dismissal.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (fragment.isAdded) {
                        // The loading dialog closes for every payload that reaches this point,
                        // whatever its tag. Payloads with other tags do nothing more.
                        fragment.dismissActivityDialog()
                        // The first element of the pair is a tag naming the call that failed. Only
                        // the post failure is tracked as wtc_mod_failed and may raise a toast.
                        if ((payload.first as String) == "postWealthTrustedContactError") {
                            fragment.eventHelper?.trackEvent("wtc_mod_failed")
                            val errorModel: ErrorModel = payload.second as ErrorModel
                            // A status code of 0 suppresses the toast. For example, an ErrorModel
                            // with statusCode 500 shows its message, while one with statusCode 0
                            // shows nothing.
                            if (errorModel.statusCode != 0) {
                                Toast.makeText(fragment.context, errorModel.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }

                    }
                }
            }

            1 -> {
                val response = event as? PostWealthAndTrustedContactResponse
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // Overwrites the cached contact data in UserData with a record that carries
                    // the literal UPLOADED and otherwise only blank, false or null values. The
                    // cached copy therefore keeps none of the values entered on this form.
                    UserData.wealthAndTrustedContactData = WealthAndTrustedContactData(
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "UPLOADED", false, null, null, null, null, null,
                        null, "", null, false, null, null, null, null, null, null
                    )
                    fragment.eventHelper?.trackEvent("wtc_mod_success")

                    // Decides whether the demo trading step is skipped. It is skipped for
                    // Indonesian users, for unflagged users whose demo is already complete, and
                    // for users with investment experience. For example, a flagged, non-Indonesian
                    // user with no experience falls to the else branch and is sent to the demo
                    // screen.
                    if (fragment.isIndonesian || (!UserData.isFlagged
                                && fragment.sharedPreferenceHelper.samplePreference.getBoolean(
                            "is_demo_trading_complete"))
                        || fragment.hasInvestmentExperience
                    ) {

                        // When the demo is already complete for a non-Indonesian user, the demo
                        // step is no longer counted, so the total drops by one. For example,
                        // currentStep 4 of totalSteps 6 is reported below as 5 of 5. Indonesian
                        // users keep the original total.
                        if (fragment.sharedPreferenceHelper.samplePreference.getBoolean("is_demo_trading_complete") && !fragment.isIndonesian){
                            fragment.totalSteps--
                        }

                        // Experienced users are marked as having finished the demo. Later reads of
                        // is_demo_trading_complete then take the skip path as well.
                        if (fragment.hasInvestmentExperience) {
                            fragment.sharedPreferenceHelper.samplePreference.putBoolean("is_demo_trading_complete", true)
                        }

                        // Chooses the back-stack entry to return to. Inside KycLevelOneActivity
                        // this depends on isPrepareDocumentFlow, and any other host gets
                        // PrepareDocumentFragment. popBackStack with flag 0 pops every entry above
                        // the named one and leaves that entry on top. The pop and the progress
                        // update both go through a safe cast to KycLevelOneActivity, so in any
                        // other host neither runs.
                        val classNameWealthAndTrustedContactFragment =
                            if (fragment.activity is KycLevelOneActivity) {
                                val activity = fragment.activity as KycLevelOneActivity
                                if (activity.isPrepareDocumentFlow()){
                                    PrepareDocumentFragment::class.java.name
                                } else {
                                    ZalroTecStatusFragment::class.java.name
                                }
                            } else {
                                PrepareDocumentFragment::class.java.name
                            }
                        (fragment.activity as? KycLevelOneActivity)?.supportFragmentManager?.popBackStack(
                            classNameWealthAndTrustedContactFragment,
                            0
                        )
                        (fragment.activity as? KycLevelOneActivity)?.setStepProgress(
                            fragment.currentStep + 1,
                            fragment.totalSteps
                        )

                    } else {
                        // The demo screen is opened only while this view is resumed. At any other
                        // time the cached data and the tracked event are still updated, but the
                        // screen stays where it is.
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            // Replaces the content of activity_kyc_flow_frame with the demo home
                            // screen under the tag DemoHomeFirstStepFragment, handing it the step
                            // numbers through its arguments.
                            fragment.activity?.replaceFragment(
                                R.id.activity_kyc_flow_frame,
                                DemoHomeFragment().apply {
                                    arguments =
                                        Bundle().apply {
                                            // The demo screen gets the next step number and the
                                            // unchanged total. For example, step 3 of 6 here
                                            // becomes step 4 of 6 there. Its total is not reduced,
                                            // because the decrement above happens only on the skip
                                            // path.
                                            putInt(
                                                "currentStep",
                                                fragment.currentStep + 1
                                            )

                                            putInt(
                                                "totalSteps",
                                                fragment.totalSteps
                                            )

                                        }
                                },
                                "DemoHomeFirstStepFragment",
                                true
                            )
                        }
                    }
                }

            }

            2 -> {
                val response = event as? WealthAndTrustedContactData
                if (fragment.isAdded) {
                    val binding = fragment.binding!!
                    fragment.dismissActivityDialog()
                    // The spouse and trust section is first shown and then hidden at the end if no
                    // spouse name came back. A null response therefore also ends with the section
                    // hidden.
                    fragment.setSpouseTrustVisibility(true)

                    response?.apply {

                        // Stored address parts are copied onto the fragment only when the flag is
                        // exactly false. With true or null, the fragment keeps its current values.
                        if (response.addressSameAsMine == false) {
                            fragment.city = response.contactCity
                            fragment.province = response.contactDistrict
                            fragment.postalCode = response.contactPostalCode
                            fragment.addressLine = response.contactSubDistrict
                            fragment.subDistrict = response.contactProvince
                            fragment.kycAddress = response.contactLatitude
                            fragment.kycPostalCode = response.contactLongitude
                        }

                        // The spouse address parts follow the same rule: they are copied only when
                        // spouseAddressSameAsMine is exactly false.
                        if (response.spouseAddressSameAsMine == false) {
                            fragment.trustContactName = response.spouseCity
                            fragment.trustContactPhone = response.spouseDistrict
                            fragment.spouseRelation = response.spousePostalCode
                            fragment.trustContactRelation = response.spouseSubDistrict
                            fragment.spouseName = response.spouseProvince
                        }

                        // An empty experience leaves the current selection untouched
                        if (response.investmentExperience != null) {
                            // A non-empty value checks optionNoButton, writes the text into
                            // genderDropdown and whereLive, and sets hasInvestmentExperience. For
                            // example, a stored value of ABC ends with ABC in the dropdown and the
                            // flag true. The success branch later reads that flag to skip the demo
                            // step.
                            if (!response.investmentExperience.isNullOrEmpty()) {
                                binding.optionGroup.check(binding.optionNoButton.id)
                                binding.genderDropdown.setText(response.investmentExperience)
                                fragment.hasInvestmentExperience = true
                                fragment.whereLive = response.investmentExperience?:""
                            }
                        } else {
                            // Only a null experience clears the flag and checks idOptionOneButton
                            // instead.
                            fragment.hasInvestmentExperience = false
                            binding.optionGroup.check(binding.idOptionOneButton.id)

                        }

                        // Every text field is filled only from a non-empty stored value, so a
                        // blank or null value leaves whatever the field already holds.
                        if (!response.mothersMaidenName.isNullOrEmpty()) {
                            binding.phoneInput.setText(response.mothersMaidenName)
                        }

                        if (!response.contactName.isNullOrEmpty()) {
                            binding.nameInput.setText(response.contactName)
                        }

                        // Only numbers starting with +62 are restored, and replace removes every
                        // +62 in the string, not just the prefix. For example, +628123 becomes
                        // 8123, and +6281262 becomes 812. A number with any other prefix leaves
                        // addressInput unchanged.
                        if (!response.contactPhone.isNullOrEmpty() && response.contactPhone?.startsWith("+62") == true) {
                            binding.addressInput.setText(
                                response.contactPhone?.replace(
                                    "+62",
                                    ""
                                )
                            )
                        }

                        if (!response.contactAddress.isNullOrEmpty()) {
                            binding.relationDropdown.setText(response.contactAddress)
                        }

                        if (!response.spouseName.isNullOrEmpty()) {
                            binding.emailInput.setText(response.spouseName)
                        }

                        // The stored value is matched against each option's value, ignoring case,
                        // and the matching displayValue is shown. Passing false to setText stops
                        // the dropdown from filtering its list on that text. A value with no match
                        // leaves the field unchanged.
                        if (response.spouseRelationship != null) {
                            val relation = fragment.spouseRelationshipOptions.firstOrNull {
                                it.value.equals(response.spouseRelationship, ignoreCase = true)
                            }
                            relation?.let {
                                binding.sourceDropdown.setText(it.displayValue, false)
                            }
                        }

                        // relationshipOptions holds the net worth ranges built in the set-up
                        // branch. Both sides are trimmed before comparing, so a stored value of "
                        // >= Rp 50 billion " still matches the >= Rp 50 billion entry.
                        if (response.estimatedNetWorth != null) {
                            val relation = fragment.relationshipOptions.firstOrNull {
                                it.value?.trim().equals(response.estimatedNetWorth?.trim(), ignoreCase = true)
                            }
                            relation?.let {
                                binding.countryDropdown.setText(it.displayValue, false)
                            }
                        }

                        // response.relationship is looked up in netWorthOptions, which the set-up
                        // branch fills from getRelationshipOptions(false), and the result is shown
                        // in occupationDropdown.
                        if (response.relationship != null) {
                            val relation = fragment.netWorthOptions.firstOrNull {
                                it.value.equals(response.relationship, ignoreCase = true)
                            }
                            relation?.let {
                                binding.occupationDropdown.setText(it.displayValue, false)
                            }
                        }

                        // Home ownership is matched against the four fixed entries, Personal,
                        // Family, Rent and Others, ignoring case.
                        if (response.homeOwnership != null) {
                            val relation = fragment.homeOwnershipOptions.firstOrNull {
                                it.value.equals(response.homeOwnership, ignoreCase = true)
                            }
                            relation?.let {
                                binding.idTypeDropdown.setText(it.displayValue, false)
                            }
                        }
                    }

                    if (response?.spouseName.isNullOrEmpty()) {
                        fragment.setSpouseTrustVisibility(false)
                    }

                    // Called last, after every field and the section visibility are set. It also
                    // runs when the response is null.
                    fragment.updateSubmitButton()

                }

            }

            3 -> {
                val response = event as? CitySubDistrictDataList
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    response?.apply {
                        // The list goes to the sub-district dialog only if the fragment currently
                        // holds one. Otherwise it is dropped, though the loading dialog is still
                        // dismissed.
                        fragment.citySubDistrictDialog?.setSubDistrictList(response.citySubDistrictDataList)
                    }
                }

            }

            4 -> {
                val response = event as? List<CountryCodeData>
                if (fragment.isAdded) {
                    if (fragment.isAdded) {
                        fragment.progressBarLayout.hideView()
                        // orEmpty turns a null or non-list event into an empty list, so the dialog
                        // still opens with no rows. Entries flagged blacklisted are always
                        // removed.
                        val countryList = response.orEmpty().filter { !it.blacklisted }
                        val title = fragment.country
                        // Indonesia is removed by a case-insensitive name match only when
                        // isErrorMode is set. In every other case the full non-blacklisted list is
                        // shown.
                        val showIndonesia = !fragment.isErrorMode
                        // Filter out Indonesia if fragment can't show Indonesia
                        val filteredCountryList: ArrayList<CountryCodeData> = if (!showIndonesia) {
                            countryList.filterNot { it.countryName.equals("Indonesia", ignoreCase = true) } as ArrayList
                        } else {
                            countryList as ArrayList<CountryCodeData>
                        }

                        if (fragment.isAdded) {
                            // A new dialog is built and shown on every emission and stored in
                            // manualAddressDialog, replacing any earlier reference. Without a
                            // context nothing is built.
                            fragment.context?.let { ctx ->
                                fragment.manualAddressDialog =
                                    BaseFullScreenDialog((ctx), R.layout.dialog_for_country_list).apply {
                                        // Cancelable, so the back key closes the dialog.
                                        setCancelable(true)
                                        // Every view lookup is nullable and each use below goes
                                        // through ?. so a layout lacking one of these ids skips
                                        // that step instead of crashing.
                                        val headerTv: AppCompatTextView? =
                                            findViewById(R.id.header_tv)
                                        val headerLayout: ConstraintLayout? =
                                            findViewById(R.id.header_layout)
                                        val noResultTv: AppCompatTextView? =
                                            findViewById(R.id.no_result_tv)
                                        val searchEt: AppCompatEditText? =
                                            findViewById(R.id.search_item)
                                        val crossIco: AppCompatImageView? = findViewById(R.id.cross_iv)
                                        val backIco: AppCompatImageView? = findViewById(R.id.back_iv)

                                        // The header shows fragment.country. The clear icon starts
                                        // hidden, and the same icon is handed to
                                        // ClearTextClickListener and to the search callback.
                                        headerTv?.text = title
                                        crossIco?.visibility = View.GONE
                                        val listItems: RecyclerView? = findViewById(R.id.list_items)
                                        val mLayoutManager =
                                            LinearLayoutManager(
                                                ctx,
                                                RecyclerView.VERTICAL,
                                                false
                                            )
                                        listItems?.isNestedScrollingEnabled = false
                                        // setHasFixedSize tells RecyclerView that adapter changes
                                        // do not alter its own size, so it can skip re-measuring
                                        // itself when rows change.
                                        listItems?.setHasFixedSize(true)
                                        listItems?.layoutManager = mLayoutManager
                                        listItems?.itemAnimator = DefaultItemAnimator()

                                        // The adapter is kept on the fragment and gets the
                                        // fragment itself. It shares the filteredCountryList
                                        // object with the search callback, so both work on the
                                        // same list.
                                        fragment.countryListAdapter =
                                            CountryListAdapter(ctx, filteredCountryList, fragment)
                                        listItems?.adapter = fragment.countryListAdapter
                                        // Set up back click listener
                                        backIco?.setOnClickListener(
                                            DialogDismissClickListener(this, 23)
                                        )

                                        crossIco?.setOnClickListener(
                                            ClearTextClickListener(
                                                searchEt,
                                                crossIco,
                                                3
                                            )
                                        )

                                        // Search edits reach CountrySearchCallback through a
                                        // DebounceEditTextListener bound to the fragment
                                        // lifecycle. The callback also gets the clear icon, the
                                        // recycler and the no-result label to update.
                                        searchEt?.addTextChangedListener(
                                            DebounceEditTextListener(fragment.lifecycle,
                                                CountrySearchCallback(
                                                    crossIco,
                                                    fragment,
                                                    filteredCountryList,
                                                    listItems,
                                                    noResultTv,
                                                )
                                            )
                                        )
                                        // Shown only after the adapter and every listener are
                                        // attached.
                                        show()
                                    }
                            }
                        }
                    }
                }
            }

            else -> {
                val response = event as? UserKyc2
                if (fragment.isAdded) {
                    val binding = fragment.binding!!
                    // Only maritalStatus is read from the event. If either the response or
                    // maritalStatus is null, toString stores the four-letter text null in
                    // investmentExperience.
                    fragment.investmentExperience = response?.maritalStatus.toString()

                    // Picks the dark or the light HTML heading string according to isDarkMode.
                    if(isDarkMode()) {
                        binding.descriptionText.setHtmlText(fragment.getString(R.string.wealth_trust_heading_dark))
                    } else {
                        binding.descriptionText.setHtmlText(fragment.getString(R.string.wealth_trust_heading))
                    }

                    // relationLayout is hidden when the form is optional and shown otherwise.
                    if (fragment.isFormOptional) {
                        binding.relationLayout.hideView()
                    } else {
                        binding.relationLayout.showView()
                    }

                    // idLayout visibility follows hasInvestmentExperience as it stands at set-up
                    // time. Case 2 may change the flag later, but it does not touch this layout.
                    if(fragment.hasInvestmentExperience) {
                        binding.idLayout.showView()
                    } else {
                        binding.idLayout.hideView()
                    }

                    binding.genderDropdown.setOnClickListener(WealthContactClickListener(fragment, 3))

                    binding.optionGroup.setOnCheckedChangeListener(ChoiceCheckedListener(fragment, 0))

                    binding.secondOptionGroup.setOnCheckedChangeListener(
                        ChoiceCheckedListener(fragment, 1)
                    )

                    // Each option list is cleared before refilling, so running the set-up twice
                    // still leaves six net worth ranges rather than twelve. Each entry pairs a
                    // localized string with a fixed English range label, and case 2 matches stored
                    // data against those labels.
                    fragment.relationshipOptions.clear()
                    (fragment.relationshipOptions as ArrayList<SpinnerModel>).apply {
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.five_hundred_million_text),
                                "< Rp 500 million"
                            )
                        )
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.five_hundred_to_1_billion_text),
                                "Rp 500 million - < 1 billion"
                            )
                        )
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.one_billion_to_five_billion_text),
                                "Rp 1 billion - < 5 billion"
                            )
                        )
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.five_billion_to_ten_billion_text),
                                "Rp 5 billion - < 10 billion"
                            )
                        )
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.ten_to_fifty_billion_text),
                                "Rp 10 billion - < 50 billion"
                            )
                        )
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.greater_than_50_billion),
                                ">= Rp 50 billion"
                            )
                        )
                    }

                    // Net worth ranges feed countryDropdown, and picks from it go to
                    // SpinnerItemClickListener with index 0.
                    val relationshipAdapter = NetWorthAdapter(
                        fragment.context,
                        fragment.relationshipOptions
                    )
                    binding.countryDropdown.setAdapter(relationshipAdapter)
                    binding.countryDropdown.setDropDownBackgroundResource(
                        R.drawable.background_rect_bottom_round_white_corner_16_solid_body
                    )

                    binding.countryDropdown.onItemClickListener = SpinnerItemClickListener(fragment, 0)

                    // The same clear-and-refill applies here, leaving exactly four home ownership
                    // entries behind idTypeDropdown.
                    fragment.homeOwnershipOptions.clear()
                    (fragment.homeOwnershipOptions as ArrayList<SpinnerModel>).apply {
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.personal_text),
                                "Personal"
                            )
                        )
                        add(
                            SpinnerModel(
                                fragment.getString(R.string.family_text),
                                "Family"
                            )
                        )
                        add(SpinnerModel(fragment.getString(R.string.rent_text), "Rent"))
                        add(SpinnerModel(fragment.getString(R.string.others), "Others"))
                    }

                    val homeOwnershipAdapter = HomeOwnershipAdapter(
                        fragment.context,
                        fragment.homeOwnershipOptions
                    )
                    binding.idTypeDropdown.setAdapter(homeOwnershipAdapter)
                    binding.idTypeDropdown.setDropDownBackgroundResource(
                        R.drawable.background_rect_bottom_round_white_corner_16_solid_body
                    )

                    binding.idTypeDropdown.onItemClickListener = SpinnerItemClickListener(fragment, 1)

                    // Inside apply the property is reassigned to the list that
                    // getRelationshipOptions(false) returns. The adapter below wraps that returned
                    // list, not the one just cleared.
                    fragment.netWorthOptions.clear()
                    (fragment.netWorthOptions as ArrayList<SpinnerModel>).apply {
                        fragment.netWorthOptions = fragment.getRelationshipOptions(false)
                    }

                    val netWorthAdapter = RelationshipStatusAdapter(
                        fragment.context,
                        fragment.netWorthOptions
                    )
                    binding.occupationDropdown.setAdapter(netWorthAdapter)
                    binding.occupationDropdown.setDropDownBackgroundResource(
                        R.drawable.background_rect_bottom_round_white_corner_16_solid_body
                    )

                    binding.occupationDropdown.onItemClickListener = SpinnerItemClickListener(fragment, 2)

                    // The spouse list follows the same pattern with getRelationshipOptions(true),
                    // and sourceDropdown shows it.
                    fragment.spouseRelationshipOptions.clear()
                    (fragment.spouseRelationshipOptions as ArrayList<SpinnerModel>).apply {
                        fragment.spouseRelationshipOptions = fragment.getRelationshipOptions(true)
                    }

                    val spouseRelationshipAdapter = SpouseRelationshipStatusAdapter(
                        fragment.context,
                        fragment.spouseRelationshipOptions
                    )
                    binding.sourceDropdown.setAdapter(spouseRelationshipAdapter)
                    binding.sourceDropdown.setDropDownBackgroundResource(
                        R.drawable.bottom_round_white_corner_16_solid_body
                    )

                    binding.sourceDropdown.onItemClickListener = SpinnerItemClickListener(fragment, 3)
                    binding.sourceDropdown.onFocusChangeListener = FieldFocusListener(fragment,3)
                    binding.emailInput.onFocusChangeListener = FieldFocusListener(fragment,4)

                    // Every text field below is watched through its own DebounceEditTextListener
                    // tied to the fragment lifecycle, each with a separate callback class. The
                    // numbered focus listeners are attached next to the fields they watch.
                    binding.emailInput.addTextChangedListener(DebounceEditTextListener(fragment.lifecycle,
                        EmailInputCallback(fragment)))

                    binding.genderDropdown.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            GenderInputCallback(fragment))
                    )

                    binding.countryDropdown.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            CountryInputCallback(fragment))
                    )
                    binding.idTypeDropdown.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            IdTypeInputCallback(fragment))
                    )
                    binding.occupationDropdown.onFocusChangeListener= FieldFocusListener(fragment,5)
                    binding.occupationDropdown.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            OccupationInputCallback(fragment))
                    )


                    binding.phoneInput.onFocusChangeListener = FieldFocusListener(fragment,0)
                    binding.phoneInput.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            PhoneInputCallback(fragment))
                    )
                    binding.nameInput.onFocusChangeListener = FieldFocusListener(fragment,1)

                    binding.nameInput.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            NameInputCallback(fragment))
                    )

                    binding.addressInput.onFocusChangeListener = FieldFocusListener(fragment,2)
                    binding.addressInput.addTextChangedListener(
                        DebounceEditTextListener(
                            fragment.lifecycle,
                            AddressInputCallback(fragment))
                    )

                    // The saved form is requested only after the option lists and watchers are in
                    // place. The case 2 branch, which handles a WealthAndTrustedContactData,
                    // searches those lists, and its setText calls pass through the watchers
                    // attached here.
                    fragment.viewModel.getWealthAndTrustedContactData()

                }
            }

        }
    }

}
