/*
 * Shows one of five result screens after a user changes their email or phone, chosen by the
 * toScreen argument that newInstance stores together with the email and phone. onViewCreated reads
 * those arguments and fills the title, icon, HTML description and up to two buttons through
 * showContent. In the phone-change email variant it also asks the view model, once, to send a
 * verification email. Both buttons go to onClick, which switches on the same argument again: the
 * explore button opens an email app or finishes the activity, and the done button asks the view
 * model to refresh user info. Results come back through two LiveData fields, where an error
 * becomes a toast and a refresh success dismisses the activity dialog.
 */
package com.pellator.Pluang.ui.profile.userprofile.successscreen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentUserPrivacySuccessBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.userprofile.ChangeDataListener
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.argumentsBundle
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.RefreshInfoRequest
import javax.inject.Inject

class UserPrivacySuccessFragment : BaseAndroidFragment(), View.OnClickListener {
    /**
     * Created in onCreate from the injected factory, so nothing may read it before onCreate has
     * run.
     */
    private lateinit var viewModel: UserPrivacySuccessViewModel

    /**
     * Filled by the application component in onCreate; it must be injected before the
     * ViewModelProvider call below reads it, since reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated and
     * showContent would throw outside that window.
     */
    private var binding: FragmentUserPrivacySuccessBinding? = null
    /**
     * Filled from the arguments in onViewCreated; when null, descriptions format an empty string
     * and the done button sends no refresh.
     */
    var userEmail: String? = null
    var userPhone: String? = null

    /**
     * The as? cast in onAttach leaves this null, instead of throwing, when the host does not
     * implement ChangeDataListener.
     */
    var changeDataListener: ChangeDataListener? = null

    /**
     * Kept on the instance, so it outlives view recreation while the fragment stays alive; the
     * savedInstanceState check covers a restored instance, where this resets to false.
     */
    private var emailRequested = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        changeDataListener = (context as? ChangeDataListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as? MainApplication)?.apply {
            component?.injectUserPrivacySuccessFragment(this@UserPrivacySuccessFragment)
        }

        // Scoped to this fragment, so the same view model and its LiveData values survive view
        // recreation.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(UserPrivacySuccessViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserPrivacySuccessBinding.inflate(layoutInflater, container, false)
        return binding?.root!!
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy, for
        // example while it sits on the back stack.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so a recreated view does not stack observers; LiveData hands
        // the latest value to each new observer, so a stored Error shows its toast again. A
        // Success here is ignored.
        viewModel.successState.observe(viewLifecycleOwner, Observer { state ->
            if (state is UIState.Error) {
                showError(state.error)
            }
        })
        // Loading falls into the else branch; only Success and Error react.
        viewModel.refreshState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UIState.Success -> dismissActivityDialog()
                is UIState.Error -> showError(state.error)
                else -> Unit
            }
        })
        userEmail = argumentsBundle().getString(KEY_EMAIL)
        userPhone = argumentsBundle().getString(KEY_PHONE)
        // A missing or unknown toScreen matches no branch, leaving the layout's default content,
        // though the buttons still get listeners.
        when (argumentsBundle().getString(KEY_TO_SCREEN)) {
            TO_EMAIL_VERIFIED_IN_CHANGE_EMAIL_ADDRESS -> {
                val title = getString(R.string.verify_your_email)
                // The email is formatted into the description; a null email becomes an empty
                // string.
                val description = getString(R.string.verify_your_email_descr, userEmail ?: "")
                val buttonAction = getString(R.string.open_email)
                val message = getString(R.string.refresh_email)
                // A non-null message shows the done button with the refresh label, so this screen
                // has two buttons.
                showContent(
                    title,
                    R.drawable.ic_nux_email,
                    description,
                    buttonAction,
                    message
                )
            }
            TO_EMAIL_VERIFIED_IN_CHANGE_PHONE_NO -> {
                val title = getString(R.string.verify_your_email)
                val description = getString(R.string.verify_your_email_descr, userEmail ?: "")
                val buttonAction = getString(R.string.open_email)
                val message = getString(R.string.refresh_email);
                showContent(
                    title,
                    R.drawable.ic_nux_email,
                    description,
                    buttonAction,
                    message
                )
                // Sent only on the first view creation of a new screen; recreated views and
                // restored instances do not send it again.
                if (savedInstanceState == null && !emailRequested) {
                    // Set before the request so a later onViewCreated on this instance skips it,
                    // even while the request is still running.
                    emailRequested = true
                    viewModel.sendEmailToChangeUserData()
                }
            }
            // A null message hides the done button, leaving only the explore button, which
            // finishes the activity in onClick.
            PHONE_NUMBER_CHANGED -> {
                //show congo
                val title = getString(R.string.phone_number_changed)
                val description = getString(R.string.phone_number_changed_descr, userPhone ?: "")
                val buttonAction = getString(R.string.done_text)
                showContent(
                    title,
                    R.drawable.ic_general_success,
                    description,
                    buttonAction,
                    null
                )
            }
            EMAIL_ADDRESS_CHANGED -> {
                //show congo
                val title = getString(R.string.email_address_changed)
                val description = getString(R.string.email_address_changed_descr, userEmail ?: "")
                val buttonAction = getString(R.string.done_text)
                showContent(
                    title,
                    R.drawable.ic_general_success,
                    description,
                    buttonAction,
                    null
                )
            }
            CONFIRMATION_LINK_EXPIRED -> {
                val title = getString(R.string.confirmation_link_expired)
                // This description takes no format argument, so neither email nor phone appears.
                val description = getString(R.string.confirmation_link_expired_descr)
                val buttonAction = getString(R.string.start_over_descr)
                showContent(
                    title,
                    R.drawable.ic_link_expired,
                    description,
                    buttonAction,
                    null
                )
            }
        }


        // Both buttons share this fragment as their listener; onClick tells them apart by view id.
        binding!!.exploreBtn.setOnClickListener(this)
        binding!!.doneBtn.setOnClickListener(this)
    }

    fun showContent(
        title: String,
        iconId: Int,
        description: String,
        actionText: String,
        messageText: String?
    ) {
        with(binding!!) {
            successTitle.text = title
            // The description is parsed as HTML, so markup in the string resource is rendered as
            // styled text.
            descTv.text = Html.fromHtml(description)
            exploreBtn.text = actionText
            // For example, CONFIRMATION_LINK_EXPIRED passes null, so doneBtn is hidden, while
            // either email-verification variant passes the refresh label and shows it.
            if (messageText != null) {
                showView(binding?.doneBtn!!)
                binding?.doneBtn!!.text = messageText
            } else {
                hideView(binding?.doneBtn!!)
            }
            successIv.setImageResource(iconId)
        }
    }

    fun showError(throwable: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(throwable)
        // Called before the message check, so an open dialog closes even when the error has no
        // message to show.
        dismissActivityDialog()
        // A null or empty message shows no toast.
        errorModel.message?.let {
            if (it.isNotEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks that arrive after the fragment is detached from its activity are ignored.
        val activity = activity ?: return

        // The done button is visible only in the two email-verification variants, so only those
        // branches act here.
        if (v?.id == R.id.done_btn) {
            when (argumentsBundle().getString(KEY_TO_SCREEN)) {
                TO_EMAIL_VERIFIED_IN_CHANGE_EMAIL_ADDRESS -> {
                    // Without an email, no refresh request is made and no loading state is set.
                    userEmail?.let {
                        viewModel.refreshUserInfo(RefreshInfoRequest(it))
                    }
                }
                TO_EMAIL_VERIFIED_IN_CHANGE_PHONE_NO -> {
                    userEmail?.let {
                        viewModel.refreshUserInfo(RefreshInfoRequest(it))
                    }
                }

            }
        } else if (v?.id == R.id.explore_btn) {
            when (argumentsBundle().getString(KEY_TO_SCREEN)) {
                TO_EMAIL_VERIFIED_IN_CHANGE_EMAIL_ADDRESS -> {
                    try {
                        // Builds a launcher intent for an app in the email category; when no such
                        // app is installed, startActivity throws ActivityNotFoundException and a
                        // toast is shown instead.
                        val selectorIntent = Intent.makeMainSelectorActivity(
                            Intent.ACTION_MAIN,
                            Intent.CATEGORY_APP_EMAIL
                        )
                        // Opens the email app in its own task.
                        selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(selectorIntent)
                    } catch (nfe: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            getString(R.string.no_app_for_this_function),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                TO_EMAIL_VERIFIED_IN_CHANGE_PHONE_NO -> {

                    try {
                        val selectorIntent = Intent.makeMainSelectorActivity(
                            Intent.ACTION_MAIN,
                            Intent.CATEGORY_APP_EMAIL
                        )
                        selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(selectorIntent)
                    } catch (nfe: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            getString(R.string.no_app_for_this_function),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // All three result screens close the host activity instead of moving on inside it.
                PHONE_NUMBER_CHANGED -> {
                    activity.finish()
                }
                EMAIL_ADDRESS_CHANGED -> {
                    activity.finish()
                }
                CONFIRMATION_LINK_EXPIRED -> {
                    activity.finish()
                }
            }
        }
    }

    companion object {
        const val KEY_EMAIL: String = "userEmail"
        const val KEY_PHONE: String = "userPhone"

        /**
         * onViewCreated and onClick compare this argument by string equality with the five values
         * below; any other value matches nothing.
         */
        const val KEY_TO_SCREEN = "toScreen"
        const val TO_EMAIL_VERIFIED_IN_CHANGE_EMAIL_ADDRESS = "toEmailVerifiedInChangeEmailAddress"
        const val TO_EMAIL_VERIFIED_IN_CHANGE_PHONE_NO = "toEmailVerifiedInChangePhoneNo"
        const val PHONE_NUMBER_CHANGED = "phoneNumberChanged"
        const val EMAIL_ADDRESS_CHANGED = "emailAddressChanged"
        const val CONFIRMATION_LINK_EXPIRED = "confirmationLinkExpired"
        /**
         * All three values go into the arguments bundle so they survive fragment recreation; email
         * and phone may be null.
         */
        fun newInstance(
            toScreen: String, email: String?, phone: String?
        ): UserPrivacySuccessFragment {
            val fragment = UserPrivacySuccessFragment()
            val args: Bundle =
                Bundle().apply {
                    putString(KEY_TO_SCREEN, toScreen)
                    putString(KEY_EMAIL, email)
                }.apply {
                    putString(
                        KEY_PHONE,
                        phone
                    )
                }

            fragment.arguments = args
            return fragment
        }
    }


}
