/*
 * Routes a LiveData state from the change-email screen to its fragment, and the constructor's type
 * picks which of two handlers runs. Type 0 handles the country-code list. On success it filters
 * the list and opens a full-screen, searchable picker dialog, and it stores the dialog and adapter
 * on the fragment. Any other type handles the email-change request. Errors are mapped by error
 * code to field errors, message dialogs or toasts, and success passes the trimmed email to the
 * fragment's change listener and asks it to show the next screen. In both branches, Loading calls
 * resetActivityState, while Error and Success first dismiss the activity dialog.
 */
package com.pellator.Pluang.ui.profile.userprofile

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

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.scrollToView as scrollIntoView
import com.pellator.domain.model.onBoarding.login.CountryCodeData

import app.weldafen.observers.DialogDismissClickListener
import app.kyc.listeners.ClearTextClickListener

/**
 * Keeps no state of its own: the picker flag, dialog, adapter and binding all live on the
 * fragment. Because type is fixed at construction, each instance only ever runs one branch of
 * onChanged.
 */
class ChangeEmailStateObserver(
    private val fragment: ChangeEmailFragment,
    private val type: Int
) :
    Observer<Any> {

    /**
     * The state arrives as Any, so it is matched by UIState subclass. A value that is none of
     * Loading, Error or Success does nothing in either branch.
     */
    override fun onChanged(state: Any) {
        when (type) {
            0 -> {
                // A state delivered while the view is not RESUMED or the fragment is detached is
                // dropped here, not queued. So a picker or toast is not raised over a hidden
                // screen.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
                    fragment.isAdded
                ) {
                    when (state) {
                        is UIState.Loading<*> -> {
                            fragment.resetActivityState()
                        }
                        is UIState.Error<*> -> {
                            // Only the message of the mapped ErrorModel is used in this branch,
                            // and a null or empty message produces no toast.
                            val errorModel: ErrorModel = ErrorHelper.fromThrowable(state.error)
                            fragment.dismissActivityDialog()
                            errorModel.message?.let {
                                if (it.isNotEmpty()) {
                                    Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                        is UIState.Success<*> -> {
                            fragment.dismissActivityDialog()
                            // The flag gates the picker, so a Success that comes when no picker
                            // was requested only dismisses the activity dialog. Clearing the flag
                            // first means a repeated Success does not open a second picker.
                            if (fragment.isCountryPickerOpen) {
                                fragment.isCountryPickerOpen = false
                                // A null value is tolerated and yields an empty picker, because
                                // the let block below is then skipped.
                                val countryData = state.value as List<CountryCodeData>?

                                if (fragment.isAdded) {
                                    // Reading the lateinit view model fails early when it is not set up yet
                                    fragment.viewModel
                                    // Blacklisted entries are removed and order is kept. For
                                    // example, entries A, B (blacklisted), C give countryList A,
                                    // C.
                                    val countryList = ArrayList<CountryCodeData>()
                                    countryData?.let { list ->
                                        if (list.isNotEmpty()) {
                                            list.forEach {
                                                if (!it.blacklisted) {
                                                    countryList.add(it)
                                                }
                                            }
                                        }
                                    }

                                    val title = fragment.countryHint
                                    // When isCountrySelected is true, entries whose name equals
                                    // Indonesia in any letter case are left out. For example,
                                    // "INDONESIA" is dropped, while every other name is kept.
                                    val excludeIndonesia = fragment.isCountrySelected
                                    fragment.viewModel
                                    // shownCountries is the base that every search filters from,
                                    // so shortening or clearing the query widens the list again.
                                    // An empty query matches each entry with a non-null name.
                                    val shownCountries = ArrayList<CountryCodeData>()
                                    countryList.forEach {
                                        if (!(excludeIndonesia && "Indonesia".equals(it.countryName, true))) {
                                            shownCountries.add(it)
                                        }
                                    }

                                    if (fragment.isAdded) {
                                        fragment.context?.let { context ->
                                            val dialog = BaseFullScreenDialog(context, R.layout.dialog_for_country_list)
                                            // The dialog reference is kept on the fragment, so a
                                            // later picker replaces the reference to this one.
                                            fragment.dialog = dialog
                                            dialog.setCancelable(true)
                                            val headerText: AppCompatTextView = dialog.findViewById(R.id.header_tv)
                                            val headerLayout: ConstraintLayout = dialog.findViewById(R.id.header_layout)
                                            headerLayout.setBackgroundColor(fragment.resources.getColor(R.color.grayf3))
                                            val noResultText: AppCompatTextView = dialog.findViewById(R.id.no_result_tv)
                                            headerText.text = title
                                            val searchInput: AppCompatEditText = dialog.findViewById(R.id.search_item)
                                            val crossIcon: AppCompatImageView = dialog.findViewById(R.id.cross_iv)
                                            val backIcon: AppCompatImageView = dialog.findViewById(R.id.back_iv)
                                            // The cross icon starts hidden. The search callback
                                            // shows it once the trimmed query is non-empty.
                                            crossIcon.visibility = View.GONE
                                            val countryRecycler: RecyclerView = dialog.findViewById(R.id.list_items)
                                            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                            countryRecycler.isNestedScrollingEnabled = false
                                            countryRecycler.setHasFixedSize(true)
                                            countryRecycler.layoutManager = layoutManager
                                            countryRecycler.itemAnimator = DefaultItemAnimator()
                                            // The adapter is stored on the fragment and also set
                                            // on the recycler. The search callback replaces both
                                            // together, so they stay the same object.
                                            val adapter = CountryListAdapter(context, shownCountries, fragment)
                                            fragment.countryListAdapter = adapter
                                            countryRecycler.adapter = adapter
                                            backIcon.setOnClickListener(DialogDismissClickListener(dialog, 27))
                                            crossIcon.setOnClickListener(ClearTextClickListener(searchInput, crossIcon, 4))
                                            val lifecycle: Lifecycle = fragment.lifecycle
                                            // The listener is given the fragment's lifecycle
                                            // rather than the view's, and it calls back with the
                                            // query text. Each call builds a new adapter instead
                                            // of filtering the current one in place.
                                            searchInput.addTextChangedListener(DebounceEditTextListener(lifecycle) { query ->
                                                // Shows only the countries whose name contains the typed text
                                                val searchText = query?.toString().orEmpty().trim()
                                                crossIcon.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
                                                val matches = ArrayList<CountryCodeData>()
                                                shownCountries.forEach {
                                                    if (it.countryName?.contains(searchText, true) == true) {
                                                        matches.add(it)
                                                    }
                                                }
                                                // requireContext throws IllegalStateException if the
                                                // fragment has been detached by the time the
                                                // callback runs.
                                                fragment.countryListAdapter =
                                                    CountryListAdapter(fragment.requireContext(), matches, fragment)
                                                countryRecycler.adapter = fragment.countryListAdapter
                                                // The no-result text shows only when nothing
                                                // matches. For example, "xyz" with no matching
                                                // country name shows it over an empty list.
                                                noResultText.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
                                            })
                                            dialog.show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Same gate as the country branch: states that arrive while the view is not
                // RESUMED, or the fragment is not added, are ignored.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
                    fragment.isAdded
                ) {
                    when (state) {
                        is UIState.Loading<*> -> {
                            fragment.resetActivityState()
                        }
                        is UIState.Error<*> -> {
                            val errorModel: ErrorModel = ErrorHelper.fromThrowable(state.error)
                            fragment.dismissActivityDialog()
                            // Requires the fragment's binding to be set, because !! throws
                            // NullPointerException when it is null.
                            val errorBinding = fragment.binding!!
                            // Error codes are compared as exact strings. Any other code, or a null
                            // one, falls to the plain toast branch.
                            val isAlreadyRegistered = errorModel.errorCode == "1181"
                            val wrongIdentity = errorModel.errorCode == "1183"
                            val wrongIdNumber = errorModel.errorCode == "011"

                            when {
                                // The email field gets an inline error and is scrolled into view.
                                // The server message is also toasted when it is non-empty.
                                isAlreadyRegistered -> {
                                    errorBinding.emailLayout.isErrorEnabled = true
                                    errorBinding.emailLayout.error =
                                        fragment.getString(R.string.email_already_registered)

                                    errorBinding.emailLayout.scrollIntoView()
                                    errorModel.message?.let {
                                        if (it.isNotEmpty()) {
                                            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                                }
                                // This code only shows a message dialog, with no field error and
                                // no focus change.
                                wrongIdentity -> {
                                    fragment.showMessageDialog(
                                        R.string.wrong_identity_data,
                                        R.string.wrong_identity_data_descr
                                    )
                                }
                                wrongIdNumber -> {
                                    // The same error code targets the ID-number field or the
                                    // passport field, depending on isIndonesian. Either way a
                                    // dialog is shown, and the field gets an error, is scrolled
                                    // into view and takes focus.
                                    if (fragment.isIndonesian) {
                                        fragment.showMessageDialog(
                                            R.string.wrong_ktp_no_text,
                                            R.string.wrong_ktp_no_text_descr
                                        )
                                        errorBinding.ktpLayout.isErrorEnabled = true
                                        errorBinding.ktpLayout.error =
                                            fragment.getString(R.string.wrong_ktp_no_text)

                                        errorBinding.ktpLayout.scrollIntoView()
                                        errorBinding.ktpEt.requestFocus()
                                    } else {
                                        fragment.showMessageDialog(
                                            R.string.wrong_passport_no_format,
                                            R.string.wrong_passport_no_format_descr
                                        )
                                        errorBinding.passportNumberParent.isErrorEnabled = true
                                        errorBinding.passportNumberParent.error =
                                            fragment.getString(R.string.wrong_passport_no_format)

                                        errorBinding.passportNumberParent.scrollIntoView()
                                        errorBinding.passportNumberEt.requestFocus()
                                    }
                                }
                                else -> {
                                    errorModel.message?.let {
                                        if (it.isNotEmpty()) {
                                            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                                }
                            }
                        }
                        is UIState.Success<*> -> {
                            fragment.dismissActivityDialog()
                            fragment.changeDataListener?.onEmailChanged(
                                fragment.binding!!.emailEt.text.toString().trim()
                            )
                            // When changeDataListener is null, neither the email update nor the
                            // navigation happens.
                            fragment.changeDataListener
                                ?.showScreen("toEmailVerifiedInChangeEmailAddress")
                        }
                    }
                }
            }
        }
    }
}
