/*
 * Reacts to the state of a user-info refresh on the privacy success screen by driving the
 * fragment's activity dialog and error display. Updates are ignored unless the fragment is added
 * and its view lifecycle is RESUMED, so states that arrive at any other time are dropped rather
 * than replayed. Kind 0 only dismisses, shows errors or resets. Any other kind also sends a
 * successful update on to another screen, or shows a verification bottom sheet.
 */
package app.profile.privacy

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessFragment
import com.pellator.Pluang.utils.argumentsBundle as fragmentArguments
import com.pellator.domain.model.userProfile.RefreshUserInfoResponse
import dialogs.SingleButtonDialogClickListener

class UserPrivacySuccessObserver(
    val fragment: UserPrivacySuccessFragment,
    val kind: Int
) : Observer<UIState<RefreshUserInfoResponse?>> {

    override fun onChanged(state: UIState<RefreshUserInfoResponse?>) = when(kind) {
        0 -> {
            fragment.run {
                // Success dismisses the activity dialog, Error shows the carried error, and
                // Loading resets the activity state.
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                    && isAdded
                ) {
                    when (state) {
                        is UIState.Success -> dismissActivityDialog()
                        is UIState.Error -> showError(state.error)
                        is UIState.Loading -> resetActivityState()
                    }
                }
            }
        }
        else -> fragment.run {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                && isAdded
            ) {
                when (state) {
                    is UIState.Success -> {
                        dismissActivityDialog()
                        // A null response counts as neither flag being set, so it falls through to
                        // the bottom sheet.
                        if (state.value?.phoneUpdateInitiated == true ||
                            state.value?.emailUpdated == true) {
                            // The target is read from the fragment's arguments under "toScreen". A
                            // value other than the two matched below leaves the screen unchanged,
                            // and a null changeDataListener turns the call into a no-op.
                            val toScreen = fragmentArguments().getString("toScreen")
                            when (toScreen) {
                                "toEmailVerifiedInChangeEmailAddress" ->
                                    changeDataListener?.showScreen(
                                        "emailAddressChanged"
                                    )
                                "toEmailVerifiedInChangePhoneNo" ->
                                    changeDataListener?.showScreen(
                                        "toPhone"
                                    )
                            }
                        } else {
                            // The sheet is built only when a context is available, and the
                            // fragment's own strings supply the title, the description and the
                            // button label.
                            if (isAdded) {
                                context?.let { context ->
                                    val dialog = BaseSingleButtonBottomSheetDialog(
                                        context,
                                        getString(R.string.email_verification_update),
                                        getString(R.string.email_verification_update_descr),
                                        getString(R.string.understood_text)
                                    )
                                    // Listener kinds 25 and 26 go to the OK button and the cross
                                    // icon. If findViewById returns null, that view gets no
                                    // listener.
                                    dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                                        SingleButtonDialogClickListener(dialog, 25))
                                    dialog.findViewById<View>(R.id.cross_iv)?.setOnClickListener(
                                        SingleButtonDialogClickListener(dialog, 26))
                                    dialog.show()
                                }
                            }
                        }
                    }
                    is UIState.Error -> showError(state.error)
                    is UIState.Loading -> resetActivityState()
                }
            }
        }
    }
}
