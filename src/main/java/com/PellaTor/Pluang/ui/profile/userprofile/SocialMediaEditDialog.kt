/*
 * Provides a full-screen dialog for editing four social-media links (Instagram, LinkedIn, YouTube,
 * TikTok) on the profile held by the activity-scoped UserProfileViewModel. onViewCreated injects
 * the factory, obtains the view model, fills each field from socialProfile or with that site's
 * base URL, and attaches debounced watchers that put the base URL back when the text stops
 * starting with it. onClick switches rows between a collapsed "add link" state and an editable
 * state through updateLinkRowState. On save it validates the fields, blanks those holding only the
 * base URL, and skips the request when nothing changed; otherwise it sends the edited profile, and
 * the dialog closes when updateSocialProfileState emits. binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.os.Bundle
import android.text.Selection
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.DialogProfileEditSocialMediaBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.userProfile.SocialMedia
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Clicks from every row label, trash icon, the save button, the header back button and the
 * background container are all routed through the single onClick below.
 */
class SocialMediaEditDialog() : DialogFragment(), View.OnClickListener {

    /**
     * Obtained with the activity as owner, so the profile and the update result are shared with
     * the host activity. It is assigned only when activity is non-null; otherwise the first use on
     * the updateSocialProfileState line throws for an uninitialised lateinit.
     */
    lateinit var userProfileViewModel: UserProfileViewModel
    /**
     * Cleared in onDestroyView so the fragment does not keep the view hierarchy; every binding!!
     * assumes a call between onCreateView and onDestroyView.
     */
    private var binding: DialogProfileEditSocialMediaBinding? = null
    /**
     * Links as loaded from the profile when the view was created; save compares the trimmed field
     * text with these four values to decide whether a request is needed.
     */
    private var linkedinLink: String? = null
    private var youtubeLink: String? = null
    private var tiktokLink: String? = null
    private var instagramLink: String? = null

    /**
     * Filled by the application component in onViewCreated, and must be set before the
     * ViewModelProvider call that reads it.
     */
    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which happens after onCreate, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.MaterialComponentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment machinery adds the returned root
        // itself.
        val inflate = DialogProfileEditSocialMediaBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists only once the dialog has been created; if the fragment has no dialog,
        // the safe calls leave the animation unset.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses a view still in the hierarchy to hide the keyboard, so it has to come before
        // binding is nulled.
        requireActivity().hideSoftKeyboard(binding!!.viewInstagram)
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = activity
       if (act != null) {
            (act.applicationContext as MainApplication).component.inject(this)
            userProfileViewModel = ViewModelProvider(act,viewModelFactory).get(UserProfileViewModel::class.java)
        }

        // A fresh LiveData is installed before observing, so a value left over from an earlier
        // save cannot dismiss this dialog straight away. Observers still attached to the old
        // instance stop receiving updates.
        userProfileViewModel.updateSocialProfileState = MutableLiveData()
        // The emitted value is not inspected; any emission closes the dialog.
        userProfileViewModel.updateSocialProfileState.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Each field is kept prefixed with its site's base URL
        val viewBinding = binding!!
        val textWatcherInstagram= DebounceEditTextListener( lifecycle){
            it?.let {
                viewBinding.tilInstagram.error = null
                if (!it.startsWith("https://www.instagram.com/")){
                    viewBinding.etTlInstagram.setText("https://www.instagram.com/")
                    Selection.setSelection(viewBinding.etTlInstagram.text,viewBinding.etTlInstagram.text?.length?:0)
                }
            }
        }

        // Same rule for LinkedIn: any text not starting with the LinkedIn base URL, including "",
        // is replaced by that base URL.
        val textWatcherLinkedIn= DebounceEditTextListener( lifecycle){
            it?.let {
                viewBinding.tilLinkedin.error=null
                if (!it.startsWith("https://www.linkedin.com/")){
                    viewBinding.etTlLinkedin.setText("https://www.linkedin.com/")
                    Selection.setSelection(viewBinding.etTlLinkedin.text,viewBinding.etTlLinkedin.text?.length?:0)
                }
            }
        }

        // Same rule for YouTube.
        val textWatcherYoutube= DebounceEditTextListener( lifecycle){
            it?.let {
                viewBinding.tilYoutube.error=null
                if (!it.startsWith("https://www.youtube.com/")){
                    viewBinding.etTlYoutube.setText("https://www.youtube.com/")
                    Selection.setSelection(viewBinding.etTlYoutube.text,viewBinding.etTlYoutube.text?.length?:0)
                }
            }
        }

        // Same rule for TikTok.
        val textWatcherTikTok= DebounceEditTextListener( lifecycle){
            it?.let {
                viewBinding.tilTiktok.error=null
                if (!it.startsWith("https://www.tiktok.com/")){
                    viewBinding.etTlTiktok.setText("https://www.tiktok.com/")
                    Selection.setSelection(viewBinding.etTlTiktok.text,viewBinding.etTlTiktok.text?.length?:0)
                }
            }
        }

        // Watchers are attached before the fields are seeded below. A stored link that does not
        // start with its base URL is therefore replaced by the bare base URL once the watcher
        // fires.
        viewBinding.etTlInstagram.addTextChangedListener(textWatcherInstagram)
        viewBinding.etTlLinkedin.addTextChangedListener(textWatcherLinkedIn)
        viewBinding.etTlYoutube.addTextChangedListener(textWatcherYoutube)
        viewBinding.etTlTiktok.addTextChangedListener(textWatcherTikTok)
        binding!!.headerLayout.backButton.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        binding!!.tvInstagramLink.setOnClickListener(this)
        binding!!.tvLinkedinLink.setOnClickListener(this)
        binding!!.tvYoutubeLink.setOnClickListener(this)
        binding!!.tvTiktokLink.setOnClickListener(this)
        binding!!.icInstagramTrash.setOnClickListener(this)
        binding!!.icLinkedinTrash.setOnClickListener(this)
        binding!!.icYoutubeTrash.setOnClickListener(this)
        binding!!.icTiktokTrash.setOnClickListener(this)
        binding!!.clSocialMedia.setOnClickListener(this)
        // Save is shown activated with white text from the start; it is never disabled, and
        // validation happens only on click.
        binding!!.btnSave.isActivated=true
        binding!!.btnSave.setTextColor(binding!!.btnSave.resources.getColor(R.color.white))
        binding!!.headerLayout.headerText.text = getString(R.string.social_media)

        // With no socialProfile all four links are null, so every field gets its base URL and
        // updateLinkRowState is not called for any row.
        val instagramLink = userProfileViewModel.socialProfile?.socialMedia?.instagram
        this.instagramLink = instagramLink
        if (!instagramLink.isNullOrEmpty()){
            // A stored link opens its row in the editable state with the active icon, then fills
            // the field.
            updateLinkRowState(false, R.drawable.ic_instagram, R.drawable.ic_instagram_enabled, binding!!.icInstagram, binding!!.etTlInstagram, binding!!.tvInstagramLink, binding!!.tilInstagram, binding!!.icInstagramTrash, binding!!.spaceInstagram)
            binding!!.etTlInstagram.setTextWithCursorAtEnd(instagramLink)
        }else{
            // The row keeps whatever state the layout gives it, but the field still holds the base
            // URL so the watcher's prefix rule already holds.
            binding!!.etTlInstagram.setTextWithCursorAtEnd("https://www.instagram.com/")
        }

        val linkedinLink = userProfileViewModel.socialProfile?.socialMedia?.linkedin
        this.linkedinLink = linkedinLink
        if (!linkedinLink.isNullOrEmpty()){
            updateLinkRowState(false, R.drawable.ic_linkedin, R.drawable.ic_linkedin_enabled, binding!!.icLinkedin, binding!!.etTlLinkedin, binding!!.tvLinkedinLink, binding!!.tilLinkedin, binding!!.icLinkedinTrash, binding!!.spaceLinkedin)
            binding!!.etTlLinkedin.setTextWithCursorAtEnd(linkedinLink)
        }else{
            binding!!.etTlLinkedin.setTextWithCursorAtEnd("https://www.linkedin.com/")
        }

        val youtubeLink = userProfileViewModel.socialProfile?.socialMedia?.youtube
        this.youtubeLink = youtubeLink
        if (!youtubeLink.isNullOrEmpty()){
            updateLinkRowState(false, R.drawable.ic_youtube, R.drawable.ic_youtube_enabled, binding!!.icYoutube, binding!!.etTlYoutube, binding!!.tvYoutubeLink, binding!!.tilYoutube, binding!!.icYoutubeTrash, binding!!.spaceYoutube)
            binding!!.etTlYoutube.setTextWithCursorAtEnd(youtubeLink)
        }else{
            binding!!.etTlYoutube.setTextWithCursorAtEnd("https://www.youtube.com/")
        }

        val tiktokLink = userProfileViewModel.socialProfile?.socialMedia?.tiktok
        this.tiktokLink = tiktokLink
        if (!tiktokLink.isNullOrEmpty()){
            updateLinkRowState(false, R.drawable.ic_tiktok, R.drawable.ic_tiktok_enabled, binding!!.icTiktok, binding!!.etTlTiktok, binding!!.tvTiktokLink, binding!!.tilTiktok, binding!!.icTiktokTrash, binding!!.spaceTiktok)
            binding!!.etTlTiktok.setTextWithCursorAtEnd(tiktokLink)
        }else{
            binding!!.etTlTiktok.setTextWithCursorAtEnd("https://www.tiktok.com/")
        }

    }

    /**
     * Moving the selection to the text length places the cursor after the text; a null Editable
     * gives position 0.
     */
    private fun TextInputEditText.setTextWithCursorAtEnd(text: String) {
        this.setText(text)
        Selection.setSelection(this.text, this.text?.length ?: 0)
    }


    override fun onClick(v: View?) {
        // getString and requireActivity below need the fragment to be attached.
        if (!isAdded) return

        val binding = binding!!

        if (activity == null) return

        when (v?.id) {

            R.id.cl_social_media -> {
                // Tapping the background only hides the keyboard.
                requireActivity().hideSoftKeyboard(binding.viewInstagram)
            }

            R.id.back_iv -> dismiss()

            // Tapping a row's link label expands that row for editing without changing its text.
            R.id.tv_instagram_link -> {
                updateLinkRowState(
                    false,
                    R.drawable.ic_instagram,
                    R.drawable.ic_instagram_enabled,
                    binding.icInstagram, binding.etTlInstagram, binding.tvInstagramLink, binding.tilInstagram, binding.icInstagramTrash, binding.spaceInstagram
                )
            }

            R.id.tv_linkedin_link -> {
                updateLinkRowState(
                    false,
                    R.drawable.ic_linkedin,
                    R.drawable.ic_linkedin_enabled,
                    binding.icLinkedin, binding.etTlLinkedin, binding.tvLinkedinLink, binding.tilLinkedin, binding.icLinkedinTrash, binding.spaceLinkedin
                )
            }

            R.id.tv_youtube_link -> {
                updateLinkRowState(
                    false,
                    R.drawable.ic_youtube,
                    R.drawable.ic_youtube_enabled,
                    binding.icYoutube, binding.etTlYoutube, binding.tvYoutubeLink, binding.tilYoutube, binding.icYoutubeTrash, binding.spaceYoutube
                )
            }

            R.id.tv_tiktok_link -> {
                updateLinkRowState(
                    false,
                    R.drawable.ic_tiktok,
                    R.drawable.ic_tiktok_enabled,
                    binding.icTiktok, binding.etTlTiktok, binding.tvTiktokLink, binding.tilTiktok, binding.icTiktokTrash, binding.spaceTiktok
                )
            }

            // Collapses the row and sets the text to "". The watcher then sees "" without the
            // prefix and restores the bare base URL, which save later treats as empty.
            R.id.ic_instagram_trash -> {
                updateLinkRowState(
                    true,
                    R.drawable.ic_instagram,
                    R.drawable.ic_instagram_enabled,
                    binding.icInstagram, binding.etTlInstagram, binding.tvInstagramLink, binding.tilInstagram, binding.icInstagramTrash, binding.spaceInstagram
                )
            }

            R.id.ic_linkedin_trash -> {
                updateLinkRowState(
                    true,
                    R.drawable.ic_linkedin,
                    R.drawable.ic_linkedin_enabled,
                    binding.icLinkedin, binding.etTlLinkedin, binding.tvLinkedinLink, binding.tilLinkedin, binding.icLinkedinTrash, binding.spaceLinkedin
                )
            }

            R.id.ic_youtube_trash -> {
                updateLinkRowState(
                    true,
                    R.drawable.ic_youtube,
                    R.drawable.ic_youtube_enabled,
                    binding.icYoutube, binding.etTlYoutube, binding.tvYoutubeLink, binding.tilYoutube, binding.icYoutubeTrash, binding.spaceYoutube
                )
            }

            R.id.ic_tiktok_trash -> {
                updateLinkRowState(
                    true,
                    R.drawable.ic_tiktok,
                    R.drawable.ic_tiktok_enabled,
                    binding.icTiktok, binding.etTlTiktok, binding.tvTiktokLink, binding.tilTiktok, binding.icTiktokTrash, binding.spaceTiktok
                )
            }

            R.id.btn_save -> {
                // A non-empty field that fails Patterns.WEB_URL gets an error and aborts the save.
                // Checks run Instagram, LinkedIn, YouTube, TikTok, so only the first bad field is
                // flagged per click.
                if (binding.etTlInstagram.text.toString().trim().isNotEmpty() && !Patterns.WEB_URL.matcher(binding.etTlInstagram.text.toString().trim()).matches()) {
                    binding.tilInstagram.error = getString(R.string.wrong_url_format)
                    return
                }

                if (binding.etTlLinkedin.text.toString().trim().isNotEmpty() && !Patterns.WEB_URL.matcher(binding.etTlLinkedin.text.toString().trim()).matches()) {
                    binding.tilLinkedin.error = getString(R.string.wrong_url_format)
                    return
                }

                if (binding.etTlYoutube.text.toString().trim().isNotEmpty() && !Patterns.WEB_URL.matcher(binding.etTlYoutube.text.toString().trim()).matches()) {
                    binding.tilYoutube.error = getString(R.string.wrong_url_format)
                    return
                }

                if (binding.etTlTiktok.text.toString().trim().isNotEmpty() && !Patterns.WEB_URL.matcher(binding.etTlTiktok.text.toString().trim()).matches()) {
                    binding.tilTiktok.error = getString(R.string.wrong_url_format)
                    return
                }

                // A field holding only the base URL counts as empty
                if (binding.etTlInstagram.text.toString().trim() =="https://www.instagram.com/"){
                    binding.etTlInstagram.setText("")
                }
                if (binding.etTlTiktok.text.toString().trim() =="https://www.tiktok.com/"){
                    binding.etTlTiktok.setText("")
                }
                if (binding.etTlYoutube.text.toString().trim() =="https://www.youtube.com/"){
                    binding.etTlYoutube.setText("")
                }
                if (binding.etTlLinkedin.text.toString().trim() =="https://www.linkedin.com/"){
                    binding.etTlLinkedin.setText("")
                }

                if (instagramLink.equals(binding.etTlInstagram.text.toString().trim()) &&
                    youtubeLink.equals(binding.etTlYoutube.text.toString().trim()) &&
                    tiktokLink.equals(binding.etTlTiktok.text.toString().trim()) &&
                    linkedinLink.equals(binding.etTlLinkedin.text.toString().trim()) ){
                    this.dismiss()
                    return
                }
                // Mutates the shared socialProfile in place: socialMedia is rebuilt from all four
                // trimmed fields (empty strings for cleared ones), and userName is nulled before
                // the same object is sent. If socialProfile is null, ?.run skips the call, nothing
                // is sent and the dialog stays open. The second apply is not a safe call, so its
                // receiver is nullable; hence the this?.
                userProfileViewModel.socialProfile?.apply {
                    socialMedia = SocialMedia(
                        tiktok = binding.etTlTiktok.textOf(),
                        instagram = binding.etTlInstagram.textOf(),
                        youtube = binding.etTlYoutube.textOf(),
                        linkedin = binding.etTlLinkedin.textOf()
                    )
                }.apply {
                    this?.userName = null
                }?.run {
                    userProfileViewModel.updateSocialProfile(
                        this
                    )
                }
            }
        }
    }

    /**
     * Switches one link row between two states. With isEmpty true it shows the plain icon, clears
     * the field, shows the label and hides the spacer, input layout and trash icon. With false it
     * shows the active icon, hides the label and shows the editor, leaving the field text as it
     * is. binding!! only checks that the view still exists, since all views arrive as parameters.
     */
    private fun updateLinkRowState(
        isEmpty: Boolean,
        @DrawableRes iconId: Int,
        @DrawableRes iconIdActive: Int,
        imageView1: AppCompatImageView,
        editText1: TextInputEditText,
        textView1: AppCompatTextView,
        inputLayout1: TextInputLayout,
        imageView2: AppCompatImageView,
        space1: Space
    ) {
        binding!!.apply {
            if (isEmpty) {
                imageView1.setImageResource(iconId)
                editText1.setText("")
                setVisibilityOnViews(View.VISIBLE, textView1)
                setVisibilityOnViews(View.GONE, space1, inputLayout1, imageView2)
            } else {
                imageView1.setImageResource(iconIdActive)
                setVisibilityOnViews(View.GONE, textView1)
                setVisibilityOnViews(View.VISIBLE, space1, inputLayout1, imageView2)
            }
        }
    }

    companion object
}

/** The field's text without surrounding blanks. */
private fun TextInputEditText.textOf(): String = text.toString().trim()
