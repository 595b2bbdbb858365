/*
 * Observes MissionsFragment streams, with the type deciding how each value is read. Type 0 takes
 * error pairs: any non-zero status shows a toast, and a secret-code error also marks the code
 * entry in place with a red stroke and the message in headerView. Other types take the claim
 * request that returns after a code is submitted. A present mission id reloads the list, closes
 * the code dialog and opens a bottom sheet announcing the unlocked mission. An empty or missing id
 * gets the same red-stroke marking but no message.
 */
package app.missions.callbacks

import app.crypto.overview.MultiActionClickListener
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.draverel.DismissDialogClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MissionsFragmentObserver(private val fragment: MissionsFragment, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                // Cast without a check; a value of another type throws ClassCastException here.
                val pair = response as Pair<String, ErrorModel>
                fragment.apply {
                    val statusCode = pair.second.statusCode
                    val message = pair.second.message
                    // Unlike the completed-list observer, this one also shows a toast for
                    // secret-code errors, which then get the inline marking as well.
                    if (statusCode != 0) {
                        activity?.let { context ->
                            showCustomToast(100, context, message)
                        }
                    }
                    // Marks the entry with a red stroke of width 3 on gradientBackground.
                    if (pair.first == "getMissionSecretCodeError") {
                        binding!!.let {
                            context?.let { context ->
                                gradientBackground?.setStroke(
                                    3,
                                    ContextCompat.getColor(context, com.PellaTor.R.color.redFF5)
                                )
                            }
                            // The header is cleared and shown before the message is set, so a null
                            // message leaves it visible but empty instead of keeping older text.
                            headerView?.text = ""
                            headerView?.showView()
                            message?.let {
                                headerView?.text = it
                            }
                        }
                    }
                }
            }
            else -> {
                val response = response as ClaimRewardRequest
                fragment.apply {
                    // When missionId is null, toString through the safe call gives null, which
                    // isNullOrEmpty also treats as empty, so an absent id goes to the else branch.
                    if (!response.missionId?.toString().isNullOrEmpty()) {
                        // The list is reloaded and the code dialog closed before the
                        // unlocked-mission sheet is offered.
                        loadMissions()
                        secretCodeDialog?.dismiss()
                        // takeIf { isAdded } skips building the sheet when the fragment is no
                        // longer added, even if activity is still reachable.
                        response.missionId?.toInt()?.let { missionId ->
                            activity?.takeIf { isAdded }?.let { context ->
                                val bottomSheetDialog = BaseBottomSheetDialog(context, R.layout.bottom_dialog_claim_reward, true)
                                (bottomSheetDialog.findViewById(R.id.btn_share) as? AppCompatButton).also {
                                    (bottomSheetDialog.findViewById(R.id.iv_claim) as? AppCompatImageView).also { iv_claim ->
                                        (bottomSheetDialog.findViewById(R.id.tv_done) as? AppCompatTextView).also { tv_done ->
                                            (bottomSheetDialog.findViewById(R.id.tv_claim_heading) as? AppCompatTextView).also { tv_heading ->
                                                (bottomSheetDialog.findViewById(R.id.cancel_iv) as? AppCompatImageView).also { cancelIv ->
                                                    (bottomSheetDialog.findViewById(R.id.tv_claim_desc)  as? AppCompatTextView).also { descTv ->
                                                        iv_claim?.setImageResource(com.PellaTor.R.drawable.ic_general_success)
                                                        // Every lookup uses a safe cast, so a view that is
                                                        // missing or of another type becomes null and only
                                                        // its own setup is skipped.
                                                        tv_heading?.text =
                                                            getString(com.PellaTor.R.string.new_mission_unlocked)
                                                        descTv?.text =
                                                            getString(com.PellaTor.R.string.you_just_unlocked_text)
                                                        // Here `it` is the button found as btn_share in the
                                                        // outermost lookup; it is relabelled to open the
                                                        // unlocked mission's details.
                                                        it?.text =
                                                            getString(com.PellaTor.R.string.see_mission_details)
                                                        // The click handler gets the sheet, the fragment and
                                                        // the parsed mission id, with action code 7.
                                                        it?.setOnClickListener(
                                                            MultiActionClickListener(
                                                                bottomSheetDialog,
                                                                fragment,
                                                                missionId,
                                                                7
                                                            )
                                                        )
                                                        // The done text and the close icon each get a
                                                        // DismissDialogClickListener for this sheet, with
                                                        // codes 6 and 7.
                                                        tv_done?.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 6))
                                                        cancelIv?.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 7))
                                                        // design_bottom_sheet is the container id of
                                                        // Material's bottom sheet dialog, and setting
                                                        // STATE_EXPANDED opens the sheet at full height
                                                        // instead of its peek height.
                                                        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                                                            val bottomSheetBehavior =
                                                                BottomSheetBehavior.from(sheet)
                                                            bottomSheetBehavior.state =
                                                                BottomSheetBehavior.STATE_EXPANDED
                                                        }
                                                        // The sheet is shown only after every view it found
                                                        // has been set up.
                                                        bottomSheetDialog.show()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Uses the same red stroke as the error path, but the header stays empty
                        // because no message comes with this value.
                        context?.let { context ->
                            gradientBackground?.setStroke(
                                3,
                                ContextCompat.getColor(context, com.PellaTor.R.color.redFF5)
                            )
                        }
                        headerView?.text = ""
                        headerView?.showView()
                    }
                }
            }
        }
    }
}
