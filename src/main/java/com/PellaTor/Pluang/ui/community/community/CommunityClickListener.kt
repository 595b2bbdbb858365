/*
 * Handles button clicks in the community code screens, choosing the behaviour by an integer action
 * and casting its two untyped constructor arguments to the types that action expects. Action 0
 * reads the code field and, when it is non-empty, launches the fragment's code check. Action 1
 * closes the current sheet and builds a two-button confirmation sheet whose second button gets a
 * new instance with action 2, so removal runs only after that second click. The argument order
 * changes by action: binding then fragment for 0, fragment then dialog for 1, dialog then fragment
 * otherwise.
 */
package com.pellator.Pluang.ui.community.community

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.PellaTor.databinding.FragmentActiveCommunityCodeBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import draverel.BottomSheetDismissListener
import kotlinx.coroutines.launch

// action 0 activates the entered code, 1 asks to confirm the removal, any other value removes the code
class CommunityClickListener(val action: Int, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                // The casts throw if the arguments do not match the action, so callers must pass
                // them in the order this branch expects.
                val binding = this.first as FragmentActiveCommunityCodeBinding;
                val fragment = this.second as ActiveCommunitycodeFragment;
                val text = binding.etCommunityCode.text;
                // Null or empty input does nothing: no event is tracked and no check is launched.
                if (!text.isNullOrEmpty()) {
                    fragment.eventHelper.trackEvent("excomm_activate_clicked");
                    // The view lifecycle scope cancels the check if the fragment's view is
                    // destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.checkInfluencerCodeFromInput(binding);
                    }
                }
            }
            1 -> {
                val fragment = this.first as CommunityDetailsFragment;
                val dialog = this.second as BaseBottomSheetDialog;
                fragment.eventHelper.trackEvent("excomm_remove_clicked");
                // While a request is pending, the click only records the event and leaves the
                // current sheet open.
                if (fragment.pendingRequest == null) {
                    dialog.dismiss();
                    val context = fragment.requireContext();
                    val titleFormat = fragment.getString(R.string.remove_community_code_title);
                    // The current code is substituted into the title format, so a format with one
                    // placeholder and code ABC gives a title containing ABC.
                    val title = String.format(titleFormat, fragment.communityCode);
                    val description = fragment.getString(R.string.remove_community_code_desc);
                    val cancelText = fragment.getString(R.string.cancel_button);
                    val removeText = fragment.getString(R.string.remove_code);
                    val confirmDialog = BaseTwoButtonBottomSheetDialog(context, title, description, cancelText, removeText);
                    val firstButton = confirmDialog.findViewById<AppCompatButton>(R.id.first_btn);
                    // When the button is not found, it gets no listener.
                    if (firstButton != null) {
                        firstButton.setOnClickListener(BottomSheetDismissListener(confirmDialog, 6));
                    }
                    val secondButton = confirmDialog.findViewById<AppCompatButton>(R.id.second_btn);
                    if (secondButton != null) {
                        // Action 2 falls into the else branch, which expects the dialog first and
                        // the fragment second.
                        secondButton.setOnClickListener(CommunityClickListener(2, confirmDialog, fragment));
                    }
                    confirmDialog.show();
                }
            }
            else -> {
                val dialog = this.first as BaseTwoButtonBottomSheetDialog;
                val fragment = this.second as CommunityDetailsFragment;
                dialog.dismiss();
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.confirmRemoveCommunityCode();
                }
            }
        }
    }
}
