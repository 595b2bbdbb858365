/*
 * A dialog edits either the user's username or their bio, picked by the "IS_BIO" boolean argument
 * read in onViewCreated. onViewCreated injects the factory, gets the activity-scoped
 * UserProfileViewModel, fills the matching field from its socialProfile, and attaches debounced
 * text listeners that re-check the save button. Saving writes the trimmed text into that shared
 * socialProfile object and calls updateSocialProfile. The dialog then closes when
 * updateSocialProfileState next emits. The view binding exists only between onCreateView and
 * onDestroyView, so any code that touches binding must run inside that window.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.DialogUsernameUpdateBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toggleSoftKeyboard
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import java.util.Locale
import javax.inject.Inject
import app.mapper.ViewUtils

class UserNameUpdateDialog : DialogFragment(), View.OnClickListener {

    /**
     * Selects bio mode or username mode; it is set once in onViewCreated and read by validation,
     * saving and the layout setup.
     */
    private var isBio: Boolean = false
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! call elsewhere assumes
     * the view is alive.
     */
    private var binding: DialogUsernameUpdateBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated, and only if the fragment has an activity; scoping it to the
     * activity means socialProfile is the same object the host screen sees.
     */
    lateinit var userProfileViewModel: UserProfileViewModel

    /**
     * The bio as loaded, which saveProfile compares against to skip an unchanged update; it stays
     * null in username mode.
     */
    private var initialText: String? = null

    /**
     * Runs after each debounced edit. In username mode, "ab" fails the 3-character minimum and
     * disables Save, while "abc" enables it. In bio mode Save is always enabled.
     */
    private fun updateSaveButtonState() {
        binding!!.run {
            // Usernames need at least 3 characters; the bio has no minimum
            val isValid =
                if (isBio) {
                    true
                } else {
                    ViewUtils.getTrimmedLength(etTlUsername) >= 3
                }
            // Activated state, enabled state and text colour change together, so the button looks
            // disabled exactly when clicks are blocked.
            if (isValid) {
                btnSave.apply {
                    isActivated = true
                    isEnabled = true
                    setTextColor(this.resources.getColor(R.color.white))
                }
            } else {
                btnSave.apply {
                    isActivated = false
                    isEnabled = false
                    setTextColor(this.resources.getColor(R.color.secondaryTextColor))
                }
            }
        }
    }

    /**
     * In bio mode the trimmed text is compared case-sensitively with initialText; a match
     * dismisses with no update. Otherwise the shared socialProfile is changed in place, e.g. "
     * JohnDoe " is stored as "johndoe". If socialProfile is null nothing is sent and the dialog
     * stays open, because only the observer dismisses it after an update.
     */
    fun saveProfile() {
        if (isBio && initialText.equals(
                binding!!.etTlBio.text.toString().trim(), ignoreCase = false
            )
        ) {
            dismiss()
            return
        }
        val socialProfile = userProfileViewModel.socialProfile
        socialProfile?.apply {
            if (isBio) {
                bio = binding!!.etTlBio.text.toString().trim()
            } else {
                userName = binding!!.etTlUsername.text.toString().trim().lowercase(Locale.getDefault())
            }
        }
        // When editing the bio, the username is left out of the update
        if (isBio && socialProfile != null) {
            // This also clears userName on the view model's shared object, not just on the
            // request.
            socialProfile.userName = null
        }
        socialProfile?.apply {
            userProfileViewModel.updateSocialProfile(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        // The animation is set on the dialog's window, so it applies only when a dialog window
        // exists.
        window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    /**
     * Returns early if the fragment is detached or has no activity. The Save click reaches
     * saveProfile without re-checking the 3-character rule, so it relies on the button being
     * disabled.
     */
    override fun onClick(v: View?) {
        if (!isAdded) {
            return
        }
        binding!!
        if (activity == null) {
            return
        }
        var baseAppCompatActivity: BaseAppCompatActivity? = null
        when (v?.id) {
            R.id.back_iv -> {
                baseAppCompatActivity = activity as? BaseAppCompatActivity
                if (baseAppCompatActivity != null) {
                    toggleSoftKeyboard(baseAppCompatActivity)
                }
                dismiss()
            }
            R.id.cl_usernamae_update -> {
                baseAppCompatActivity = activity as? BaseAppCompatActivity
                if (baseAppCompatActivity != null) {
                    toggleSoftKeyboard(baseAppCompatActivity)
                }
            }
            R.id.btn_save -> saveProfile()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.MaterialComponentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_username_update, container, false)
        binding = DialogUsernameUpdateBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Toggles the keyboard as the view goes away, then drops the binding so the destroyed
        // views are not kept.
        super.onDestroyView()
        (activity as? BaseAppCompatActivity)?.let {
            toggleSoftKeyboard(it)
        }
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        activity?.apply {
            (applicationContext as MainApplication).component.inject(this@UserNameUpdateDialog)
            userProfileViewModel =
                ViewModelProvider(this, viewModelFactory)[UserProfileViewModel::class.java]
        }
        isBio = arguments?.getBoolean("IS_BIO") ?: false
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Using a fresh LiveData means a value left over from an earlier update cannot close this
        // dialog right away. Any later emission dismisses it, whatever the value.
        userProfileViewModel.updateSocialProfileState = MutableLiveData()
        userProfileViewModel.updateSocialProfileState.observe(
            viewLifecycleOwner, Observer {
                dismiss()
            }
        )

        binding!!.apply {
            if (isBio) {
                etTlBio.apply {
                    // The debounced listener is tied to the dialog's lifecycle; null values are
                    // ignored, and a real edit clears the field error before the button is
                    // re-checked.
                    addTextChangedListener(
                        DebounceEditTextListener(lifecycle) { value ->
                            value?.let {
                                tilBio.error = null
                                updateSaveButtonState()
                            }
                        }
                    )
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            saveProfile()
                            true
                        } else {
                            false
                        }
                    }
                    requestFocus()
                }
            } else {
                etTlUsername.apply {
                    addTextChangedListener(
                        DebounceEditTextListener(lifecycle) { value ->
                            value?.let {
                                tilUsername.error = null
                                updateSaveButtonState()
                            }
                        }
                    )
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // The keyboard Done action skips the Save button, so the 3-character
                            // minimum is checked again here. It still returns true, which consumes
                            // the action even when nothing is saved.
                            if (ViewUtils.getTrimmedLength(etTlUsername) >= 3) {
                                saveProfile()
                            }
                            true
                        } else {
                            false
                        }
                    }
                    requestFocus()
                }
            }

            (activity as? BaseAppCompatActivity)?.showKeyboard(
                requireActivity()
            )

            headerLayout.backButton.setOnClickListener(this@UserNameUpdateDialog)
            btnSave.setOnClickListener(this@UserNameUpdateDialog)
            clUsernamaeUpdate.setOnClickListener(this@UserNameUpdateDialog)

            val usernameLayout = tilUsername
            val bioLayout = tilBio
            val headerLayout = this.headerLayout
            val infoLayout = llBanner
            if (isBio) {
                headerLayout.headerText.text = getString(R.string.edit_bio)
                bioLayout.showView()
                setVisibilityOnViews(
                    View.GONE,
                    infoLayout,
                    usernameLayout
                )
                val bio = userProfileViewModel.socialProfile?.bio ?: ""
                // Putting the cursor at the end lets typing continue the existing bio.
                binding?.etTlBio?.apply {
                    setText(bio)
                    setSelection(length())
                }
                // Both the field and initialText fall back to "", so an empty bio left empty
                // counts as unchanged and only dismisses.
                initialText = userProfileViewModel.socialProfile?.bio ?: ""
            } else {
                headerLayout.headerText.text = getString(R.string.change_username)
                bioLayout.hideView()
                setVisibilityOnViews(
                    View.VISIBLE,
                    infoLayout,
                    usernameLayout
                )

                // setup infoLayout
                infoLayout.apply {
                    // The shared banner layout is set up as a neutral info notice, with its
                    // right-side icon and arrow hidden.
                    setBackground(BannerState.NEUTRAL)
                    findViewById<AppCompatImageView>(R.id.iv_banner).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                infoLayout.context,
                                R.drawable.ic_info
                            )
                        )
                    }
                    findViewById<AppCompatTextView>(R.id.tv_desc).apply {
                        text = getString(R.string.change_username_descr)
                    }
                    findViewById<View>(R.id.iv_banner_right).hideView()
                    findViewById<View>(R.id.iv_arrow).hideView()
                }
                // setup input layout
                val userName = userProfileViewModel.socialProfile?.userName ?: ""
                binding?.etTlUsername?.apply {
                    // Shown lowercased with the default locale, the same way saveProfile stores
                    // it.
                    setText(userName.lowercase(Locale.getDefault()))
                    setSelection(length())
                }
            }
        }
    }

    companion object
}
