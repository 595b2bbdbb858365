/*
 * Reacts to LiveData updates for the change-phone screen, and the `action` value chosen at
 * construction decides which branch handles them. With action 0 it shows a full-screen dialog of
 * selectable countries, filtered and searchable. With any other action it handles the result of a
 * phone change request, either by opening OTP verification or by marking the input field that
 * failed. Both branches read and write state on `ChangePhoneFragment`, such as its loader, its
 * binding, flags and the dialog and adapter references. Updates that arrive while the fragment's
 * view is not resumed are ignored.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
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
import app.kyc.listeners.ClearTextClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpActivity
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.scrollToView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds the fragment strongly and fixes `action` for its whole life, so each LiveData that needs a
 * different branch must get its own instance.
 */
class ChangePhoneObserver(
    private val fragment: ChangePhoneFragment,
    private val action: Int
) :
    Observer<Any?> {
    /**
     * `value` is cast to a nullable `UIState`: any other type throws ClassCastException, while
     * null passes the cast, matches no branch and does nothing. The RESUMED and isAdded check
     * drops an update outright; nothing here stores it to replay later.
     */
    override fun onChanged(value: Any?) {
        when (action) {
            // 0: country list loaded, anything else: phone change request result
            0 -> {
                val state = value as UIState<*>?
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                    && fragment.isAdded
                ) {
                    if (state is UIState.Success) {
                        fragment.hideLoader()
                        // The flag is cleared before the dialog is built, so a repeated Success
                        // for the same request, such as LiveData redelivering its last value to a
                        // new observer, opens no second dialog. The fragment must set the flag to
                        // true before each request.
                        if (fragment.countryListRequested) {
                            fragment.countryListRequested = false
                            @Suppress("UNCHECKED_CAST")
                            val data = state.data as List<CountryCodeData>?
                            if (fragment.isAdded) {
                                // throws if the view model is not initialised yet
                                fragment.viewModel
                                // The capacity of 1 only sizes the first buffer, and the list
                                // grows as needed. Blacklisted entries are removed. Null or empty
                                // data leaves the list empty, and the dialog still opens with no
                                // rows.
                                val countries = ArrayList<CountryCodeData>(1)
                                if (!data.isNullOrEmpty()) {
                                    for (item in data) {
                                        if (!item.blacklisted) {
                                            countries.add(item)
                                        }
                                    }
                                }
                                val title = fragment.countryHint
                                // When the country field was the trigger, Indonesia is left out,
                                // matched by name without regard to case. For example, entries
                                // named "Indonesia" and "INDONESIA" are both skipped, while every
                                // other non-blacklisted country stays.
                                val includeIndonesia = !fragment.countryFieldClicked
                                fragment.viewModel
                                val shownCountries = ArrayList<CountryCodeData>(1)
                                if (countries.isNotEmpty()) {
                                    for (item in countries) {
                                        if (!includeIndonesia && "Indonesia".equals(item.countryName, true)) {
                                            continue
                                        }
                                        shownCountries.add(item)
                                    }
                                }
                                if (fragment.isAdded) {
                                    val context = fragment.context
                                    if (context != null) {
                                        // A new dialog is built for each request, and its
                                        // reference replaces whatever the fragment held before.
                                        val dialog = BaseFullScreenDialog(context, R.layout.dialog_for_country_list)
                                        fragment.countryDialog = dialog
                                        dialog.setCancelable(true)
                                        val headerTv: AppCompatTextView = dialog.findViewById(R.id.header_tv)
                                        val headerLayout: ConstraintLayout = dialog.findViewById(R.id.header_layout)
                                        headerLayout.setBackgroundColor(fragment.resources.getColor(R.color.grayf3))
                                        val noResultTv: AppCompatTextView = dialog.findViewById(R.id.no_result_tv)
                                        headerTv.text = title
                                        val searchEt: AppCompatEditText = dialog.findViewById(R.id.search_item)
                                        val crossIv: AppCompatImageView = dialog.findViewById(R.id.cross_iv)
                                        val backIv: AppCompatImageView = dialog.findViewById(R.id.back_iv)
                                        // The clear icon starts hidden and is shown by the search
                                        // listener only while the search text is non-empty.
                                        crossIv.visibility = View.GONE
                                        val countryRv: RecyclerView = dialog.findViewById(R.id.list_items)
                                        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                        countryRv.isNestedScrollingEnabled = false
                                        countryRv.setHasFixedSize(true)
                                        countryRv.layoutManager = layoutManager
                                        countryRv.itemAnimator = DefaultItemAnimator()
                                        // The fragment is passed to the adapter and also keeps a
                                        // reference to it. Each search replaces that reference
                                        // with a new adapter.
                                        val adapter = CountryListAdapter(context, shownCountries, fragment)
                                        fragment.countryListAdapter = adapter
                                        countryRv.adapter = adapter
                                        backIv.setOnClickListener(DialogDismissClickListener(dialog, 28))
                                        crossIv.setOnClickListener(ClearTextClickListener(searchEt, crossIv, 5))
                                        // The debounce is tied to the fragment's own lifecycle,
                                        // not to its view lifecycle.
                                        val lifecycle = fragment.lifecycle
                                        // filters the shown countries by the typed search text
                                        searchEt.addTextChangedListener(DebounceEditTextListener(lifecycle) { query ->
                                            val text = query.toString()
                                            crossIv.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                                            // Matches are case-insensitive substrings of the
                                            // country name, and a null name never matches. For
                                            // example, with India, Indonesia and Japan shown,
                                            // typing "ind" keeps India and Indonesia. Empty text
                                            // keeps every country whose name is not null, which
                                            // restores the full list after clearing.
                                            val filtered = ArrayList<CountryCodeData>()
                                            for (item in shownCountries) {
                                                if (item.countryName?.contains(text, true) == true) {
                                                    filtered.add(item)
                                                }
                                            }
                                            // A fresh adapter is set on each debounced change
                                            // instead of updating the existing one, so the scroll
                                            // position resets to the top.
                                            val filteredAdapter = CountryListAdapter(context, filtered, fragment)
                                            fragment.countryListAdapter = filteredAdapter
                                            countryRv.adapter = filteredAdapter
                                            noResultTv.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
                                        })
                                        dialog.show()
                                    }
                                }
                            }
                        }
                    } else if (state is UIState.Error) {
                        // Errors for the country list only clear the loader and show a toast. An
                        // empty or null message shows nothing, and no dialog opens.
                        val error: ErrorModel = ErrorHelper.fromThrowable(state.error)
                        fragment.hideLoader()
                        val message = error.message
                        if (!message.isNullOrEmpty()) {
                            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                        }
                    } else if (state is UIState.Loading) {
                        // Loading shows the loader, and only Success or Error hides it, so a
                        // request that never reaches either leaves the loader on screen.
                        fragment.showLoader()
                    }
                }
            }
            else -> {
                val state = value as UIState<*>?
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                    && fragment.isAdded
                ) {
                    if (state is UIState.Success) {
                        fragment.hideLoader()
                        // The listener receives the number with a space after the country prefix.
                        // For example, typed " 81234 " becomes "+62 81234".
                        val listener = fragment.listener
                        if (listener != null) {
                            listener.onPhoneChanged(
                                "+62 " + fragment.binding!!.phoneNoEt.text.toString().trim()
                            )
                        }
                        // The fragment must be hosted by `ChangeDataActivity`, or this cast
                        // throws. The activity starts the OTP screen, so the result goes to that
                        // activity's onActivityResult with request code 101.
                        val activity: ComponentActivity = fragment.activity as ChangeDataActivity
                        val hostActivity = fragment.activity
                        // The intent extra has no space after the prefix. For example, "81234"
                        // becomes "+6281234", unlike the string given to the listener above.
                        val phone = "+62" + fragment.binding!!.phoneNoEt.text.toString().trim()
                        val passport = com.pellator.Pluang.utils.CommonHelpers.trimmedText(fragment.binding!!.passportNumberEt)
                        val nik = com.pellator.Pluang.utils.CommonHelpers.trimmedText(fragment.binding!!.ktpEt)
                        // The selected country, both identity numbers and the KTP-mode flag all go
                        // to the OTP screen, whichever identity mode is active.
                        val country = fragment.selectedCountry
                        val isIndonesian = fragment.isKtpMode
                        val intent = Intent(hostActivity, VerifyPhoneOtpActivity::class.java)
                        intent.putExtra("phone", phone)
                        intent.putExtra("toChange", "phone")
                        intent.putExtra("passport", passport)
                        intent.putExtra("nik", nik)
                        intent.putExtra("country", country)
                        intent.putExtra("isIndonesian", isIndonesian)
                        activity.startActivityForResult(intent, 101)
                    } else if (state is UIState.Error) {
                        val error: ErrorModel = ErrorHelper.fromThrowable(state.error)
                        fragment.hideLoader()
                        val binding = fragment.binding!!
                        val code = error.errorCode
                        // Error code "1180" is shown as the already-registered message on the
                        // phone field. The field is scrolled into view, and the server message is
                        // also shown as a toast when it is non-empty.
                        val alreadyRegistered = code == "1180"
                        val message = error.message
                        if (alreadyRegistered) {
                            fragment.binding!!.phoneNoChangeLayout.isErrorEnabled = true
                            val errorText = fragment.getString(R.string.phone_number_already_registered)
                            fragment.binding!!.phoneNoChangeLayout.error = errorText
                            val phoneLayout: TextInputLayout = fragment.binding!!.phoneNoChangeLayout
                            phoneLayout.scrollToView()
                            if (!message.isNullOrEmpty()) {
                                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                            }
                        } else if (code == "1183") {
                            // Code "1183" shows only a dialog, with no field error, no scrolling
                            // and no toast.
                            fragment.showMessageDialog(R.string.wrong_identity_data, R.string.wrong_identity_data_descr)
                        } else if (code == "011") {
                            // Code "011" marks either the KTP field or the passport field,
                            // depending on `isKtpMode`. It then scrolls that field into view and
                            // focuses its input. The error set here stays on the field until other
                            // code clears it.
                            if (fragment.isKtpMode) {
                                fragment.showMessageDialog(R.string.wrong_ktp_no_text, R.string.wrong_ktp_no_text_descr)
                                val ktpLayout: TextInputLayout = binding.ktpLayout
                                ktpLayout.isErrorEnabled = true
                                ktpLayout.error = fragment.getString(R.string.wrong_ktp_no_text)
                                ktpLayout.scrollToView()
                                binding.ktpEt.requestFocus()
                            } else {
                                fragment.showMessageDialog(
                                    R.string.wrong_passport_no_format,
                                    R.string.wrong_passport_no_format_descr
                                )
                                val passportLayout: TextInputLayout = binding.passportNumberParent
                                passportLayout.isErrorEnabled = true
                                passportLayout.error = fragment.getString(R.string.wrong_passport_no_format)
                                passportLayout.scrollToView()
                                binding.passportNumberEt.requestFocus()
                            }
                        } else if (!message.isNullOrEmpty()) {
                            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                        }
                    } else if (state is UIState.Loading) {
                        // Loading in this branch also shows the shared loader, which the Success
                        // and Error paths above hide.
                        fragment.showLoader()
                    }
                }
            }
        }
    }
}
