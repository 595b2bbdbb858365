/*
 * Reacts to LiveData emissions for the map screen, with the constructor's branch number picking
 * one handler that works on the shared MapsFragment. Branch 0 only hides the activity loader.
 * Branch 1 hides it and passes the sub-district list to the fragment's city sub-district dialog,
 * if one exists. The else branch hides it and writes a single sub-district's full detail into the
 * bottom-sheet header. Branch 2 turns a country list into a searchable full-screen dialog, wiring
 * search, clear and back controls, and stores the dialog and adapter on the fragment.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import app.kyc.listeners.ClearTextClickListener
import app.weldafen.observers.DialogDismissClickListener

/**
 * Observer for the LiveData results of [MapsFragment]; [branch] selects which result is handled.
 */
class MapsObserver(private val branch: Int, private val fragment: MapsFragment) : Observer<Any> {
    /**
     * The value is cast to the type the chosen branch expects, so the observer must be registered
     * with a branch that matches its LiveData; a value of another type throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (branch) {
            // The emitted value is ignored, so any emission just dismisses the loader. The cast
            // assumes the host activity is a BaseAppCompatActivity.
            0 -> {
                (fragment.activity as BaseAppCompatActivity).hideLoader()
            }
            1 -> {
                val citySubDistrictDataList = value as CitySubDistrictDataList
                // When the fragment is detached, the loader stays visible and the dialog is left
                // unchanged.
                if (fragment.isAdded) {
                    (fragment.activity as BaseAppCompatActivity).hideLoader()
                    val citySubDistrictDialog = fragment.citySubDistrictDialog
                    // With no dialog present, the received list is dropped rather than kept for
                    // later.
                    if (citySubDistrictDialog != null) {
                        citySubDistrictDialog.setSubDistrictList(citySubDistrictDataList.citySubDistrictDataList)
                    }
                }
            }
            // Runs only while isSearching is set and clears it first, so a repeated emission does
            // not build a second dialog until the fragment sets isSearching again.
            2 -> {
                val countryCodeDataList = value as List<CountryCodeData>?
                if (fragment.isAdded && fragment.isSearching) {
                    fragment.isSearching = false
                    if (fragment.isAdded) {
                        val progressBar = fragment.binding!!.progressBarLayout.progressBarLayout
                        progressBar.hideView()
                        // Fails early when the view model is not initialized yet
                        fragment.mapsViewModel
                        // The first pass drops blacklisted countries; a null or empty list yields
                        // an empty result, and the dialog still opens with no rows.
                        val tmpCountryCodeList = ArrayList<CountryCodeData>(1)
                        if (countryCodeDataList != null && countryCodeDataList.isNotEmpty()) {
                            for (countryCodeData in countryCodeDataList) {
                                if (!countryCodeData.blacklisted) {
                                    tmpCountryCodeList.add(countryCodeData)
                                }
                            }
                        }
                        val countryTag = fragment.selectedCountry
                        // When isDialogShown is true, Indonesia entries are removed, and when it
                        // is false they are kept; for example, [Indonesia, Singapore] with
                        // isDialogShown true gives [Singapore].
                        val forceShowIndonesia = !fragment.isDialogShown
                        fragment.mapsViewModel
                        val codeList = ArrayList<CountryCodeData>(1)
                        if (tmpCountryCodeList.isNotEmpty()) {
                            for (countryCodeData in tmpCountryCodeList) {
                                if (!forceShowIndonesia) {
                                    // The name match ignores case, so "INDONESIA" is skipped as
                                    // well.
                                    if (countryCodeData.countryName.equals(
                                            "Indonesia",
                                            ignoreCase = true
                                        )
                                    ) {
                                        continue
                                    }
                                }
                                codeList.add(countryCodeData)
                            }
                        }
                        if (fragment.isAdded) {
                            val context = fragment.context
                            // Without a context, isSearching has already been cleared, so no
                            // dialog appears for this emission.
                            if (context != null) {
                                val countryCodeDialog =
                                    BaseFullScreenDialog(context, R.layout.dialog_for_country_list)
                                // Kept on the fragment, replacing any earlier dialog reference it
                                // held.
                                fragment.fullScreenDialog = countryCodeDialog
                                countryCodeDialog.setCancelable(true)
                                val headerTV: AppCompatTextView
                                val headerItem: ConstraintLayout
                                val noResultTV: AppCompatTextView
                                headerTV = countryCodeDialog.findViewById(R.id.header_tv)
                                headerItem = countryCodeDialog.findViewById(R.id.header_layout)
                                noResultTV = countryCodeDialog.findViewById(R.id.no_result_tv)
                                // The dialog header shows the fragment's selectedCountry text.
                                headerTV.text = countryTag
                                val searchET: AppCompatEditText =
                                    countryCodeDialog.findViewById(R.id.search_item)
                                val clearSearchIcon: AppCompatImageView =
                                    countryCodeDialog.findViewById(R.id.cross_iv)
                                val backIcon: AppCompatImageView =
                                    countryCodeDialog.findViewById(R.id.back_iv)
                                clearSearchIcon.visibility = View.GONE
                                val listItem: RecyclerView =
                                    countryCodeDialog.findViewById(R.id.list_items)

                                val linearLayoutManager = LinearLayoutManager(
                                    context,
                                    RecyclerView.VERTICAL, false
                                )
                                listItem.isNestedScrollingEnabled = false
                                listItem.setHasFixedSize(true)
                                listItem.layoutManager = linearLayoutManager
                                listItem.itemAnimator = DefaultItemAnimator()
                                // The adapter is built over the filtered codeList and stored on
                                // the fragment before being attached to the list.
                                fragment.countryListAdapter = CountryListAdapter(context, codeList, fragment)
                                listItem.adapter = fragment.countryListAdapter
                                backIcon.setOnClickListener(DialogDismissClickListener(countryCodeDialog, 15))
                                clearSearchIcon.setOnClickListener(
                                    ClearTextClickListener(
                                        searchET,
                                        clearSearchIcon,
                                        0
                                    )
                                )
                                val lifecycle = fragment.lifecycle
                                // The search callback receives the same codeList the adapter
                                // shows, together with the list, the no-result label and the clear
                                // icon.
                                val callback = CountrySearchCallback(
                                    clearSearchIcon,
                                    fragment,
                                    codeList,
                                    listItem,
                                    noResultTV
                                )
                                // Text changes reach the callback through
                                // DebounceEditTextListener, which is tied to the fragment's
                                // lifecycle.
                                searchET.addTextChangedListener(
                                    DebounceEditTextListener(
                                        lifecycle,
                                        callback
                                    )
                                )
                                // Shown only after the adapter and listeners are in place, so the
                                // dialog opens already listing codeList.
                                countryCodeDialog.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Any branch number other than 0, 1 or 2 lands here and expects a
                // CitySubDistrictDataList.
                val citySubDistrictDataList = value as CitySubDistrictDataList
                if (fragment.isAdded) {
                    (fragment.activity as BaseAppCompatActivity).hideLoader()
                    // The header changes only for exactly one result with a non-empty detail; two
                    // results, or one with an empty detail, leave the header text as it was.
                    if (citySubDistrictDataList.citySubDistrictDataList.size == 1 && citySubDistrictDataList.citySubDistrictDataList[0].subDistrictFullDetail.length > 0) {
                        fragment.binding!!.bottomSheet.header.text = citySubDistrictDataList.citySubDistrictDataList[0].subDistrictFullDetail
                    }
                }
            }
        }
    }
}
