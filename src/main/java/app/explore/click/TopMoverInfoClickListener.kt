/*
 * Shows one of two bottom dialogs for the explore screen's top movers section when a view is
 * clicked, picking the dialog by the mode given at construction. Mode 0 builds an info sheet from
 * the fragment's top mover info list, and any other mode opens the time frame chooser with the
 * stored explore time frame.
 */
package app.explore.click

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.draverel.DismissDialogClickListener
import com.PellaTor.R
import com.PellaTor.databinding.DialogTopMoverInfoBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.explore.discover.ExploreDiscoverFragment
import com.pellator.Pluang.ui.synoRio.adapters.BottomDialogInfoAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TopMoverInfoClickListener(
    val fragment: ExploreDiscoverFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Returning early if the fragment is detached keeps the sheet from being built
                // against a dialog helper that may no longer have an activity or context.
                if (!fragment.isAdded) return
                val dialogHelper = fragment.dialogHelper
                val topMoverInfos = fragment.topMoverInfos
                val activity = dialogHelper.activity
                if (activity != null) {
                    val context = dialogHelper.context
                    // With no info list, nothing is shown and the click is dropped without any
                    // message.
                    if (context != null && topMoverInfos != null) {
                        val binding = DialogTopMoverInfoBinding.inflate(activity.layoutInflater)
                        val dialog = BaseBottomSheetDialog(context, binding.rootView, true)
                        // The sheet is forced open to full height rather than left to its
                        // behavior's default state.
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        binding.tvTitle.text = context.getString(R.string.top_movers_info)
                        binding.rvInfo.layoutManager =
                            LinearLayoutManager(binding.rvInfo.context, LinearLayoutManager.VERTICAL, false)
                        binding.rvInfo.itemAnimator = DefaultItemAnimator()
                        binding.rvInfo.adapter = BottomDialogInfoAdapter(topMoverInfos)
                        // The cross icon closes this same sheet.
                        binding.iconCross.setOnClickListener(DismissDialogClickListener(dialog, 0))
                        dialog.show()
                    }
                }
            }

            else -> {
                // This branch skips the isAdded check and passes the saved preference value
                // through unchanged.
                fragment.exploreDialogHelper.showTimeFrameDialog(
                    fragment.sharedPreferenceHelper.samplePreference.exploreTimeframe
                )
            }
        }
    }
}
