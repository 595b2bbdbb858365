/*
 * Handles clicks on the bottom sheet buttons of the code activation fragment. Both constructors
 * take the same two arguments, and their order alone picks the action. The join path tracks the
 * event, closes the sheet if there is one, resets the fragment's activity state and then runs the
 * join on the IO dispatcher inside the view lifecycle scope. Action 0 closes the sheet and starts
 * the top-up activity.
 */
package com.pellator.Pluang.ui.community.community

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// action 0 opens the top-up screen, 1 joins the community
class CommunityDialogClickListener : View.OnClickListener {
    val action: Int;
    val fragment: ActiveCommunitycodeFragment;
    val dialog: BaseBottomSheetDialog?;

    constructor(dialog: BaseBottomSheetDialog?, fragment: ActiveCommunitycodeFragment) {
        this.action = 0;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    constructor(fragment: ActiveCommunitycodeFragment, dialog: BaseBottomSheetDialog?) {
        this.action = 1;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    override fun onClick(v: View) {
        // Any non-zero action takes the join path and returns early.
        if((this.action) != 0) {
            this.fragment.eventHelper.trackEvent("excomm_join_clicked");
            if(this.dialog != null) {
                this.dialog.dismiss();
            }
            val viewLifecycleOwner = this.fragment.viewLifecycleOwner;
            viewLifecycleOwner.lifecycleScope.launch {
                fragment.resetActivityState();
                // resetActivityState runs before the dispatcher switch, and only the join call
                // runs on IO.
                withContext(Dispatchers.IO) {
                    fragment.joinCommunityFromInput();
                }
            }
            return;
        }

        if(this.dialog != null) {
            this.dialog.dismiss();
        }

        this.fragment.startActivity(TopUpActivity.createIntent(this.fragment.requireActivity()));
    }
}
