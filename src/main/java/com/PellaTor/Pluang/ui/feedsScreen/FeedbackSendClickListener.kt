package com.pellator.Pluang.ui.feedsScreen

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogUserReactionFeedbackBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.domain.model.synoRio.feed.FeedbackQuestions

// Case 8 of the merged app.dialogs2.DialogClickListener (first: the dialog, second: its binding,
// third: the reaction fragment, fourth: the question), moved here with its lines unchanged so that
// the feed's feedback dialog does not wait for the screens of the listener's other cases.
class FeedbackSendClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
                val dialog: BaseBottomSheetDialog = first as BaseBottomSheetDialog
                val binding: BottomDialogUserReactionFeedbackBinding =
                    second as BottomDialogUserReactionFeedbackBinding
                val fragment: FeedUserReactionFragment = third as FeedUserReactionFragment
                val feedbackQuestions: FeedbackQuestions = fourth as FeedbackQuestions
                // Clicks that arrive after the dialog has closed are ignored.
                if (dialog.isShowing) {
                    val radioGroup: RadioGroup = binding.rgQuestions
                    // When no radio button is checked, checkedRadioButtonId is -1, the lookup
                    // returns null, and the dialog stays open without submitting.
                    val selectedOption: TextView? =
                        radioGroup.findViewById<AppCompatRadioButton>(radioGroup.checkedRadioButtonId)
                    if (selectedOption != null) {
                        val optionSelected: String
                        // The "Others" option submits the typed text instead of the option label,
                        // and it needs at least one character.
                        if (selectedOption.text == fragment.resources.getString(R.string.others)) {
                            optionSelected = binding.editText.text.toString()
                            if (optionSelected.length == 0) {
                                // Here 0 is View.VISIBLE and 8 is View.GONE. The hint swap is
                                // shown and the dialog stays open.
                                binding.thirdTextView.visibility = 0
                                binding.firstTextView.visibility = 8
                                return
                            }
                        } else {
                            optionSelected = selectedOption.text.toString()
                        }
                        val feedUserReactionViewModel: FeedUserReactionViewModel =
                            fragment.viewModel
                        val question: String? = feedbackQuestions.question
                        val type: String? = feedbackQuestions.type
                        val feedId: String? = fragment.feedId
                        val selectedReaction: String? = fragment.selectedReaction
                        val lang: String = fragment.lang
                        feedUserReactionViewModel.submitFeedbackQuestions(
                            question,
                            type,
                            optionSelected,
                            feedId,
                            selectedReaction,
                            lang
                        )
                        // The dialog only closes after a submit has been issued.
                        dialog.dismiss()
                    }
                }
                return
                }
}
