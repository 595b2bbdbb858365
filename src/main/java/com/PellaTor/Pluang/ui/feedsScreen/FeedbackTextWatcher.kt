/*
 * Updates the character counter of the feedback bottom dialog after each edit: it hides
 * thirdTextView, shows firstTextView and fills it from the feedback_count string. The fragment is
 * used only for its resources, and the two other callbacks do nothing.
 */
package com.pellator.Pluang.ui.feedsScreen

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogUserReactionFeedbackBinding

class FeedbackTextWatcher(private val binding: BottomDialogUserReactionFeedbackBinding,private val fragment: FeedUserReactionFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
            binding.apply {
                thirdTextView.visibility = View.GONE
                firstTextView.visibility = View.VISIBLE
                s?.let {
                    // The count is the length of the whole text. Example: "hello" passes "5" as
                    // the format argument. A null Editable skips this text update, but the
                    // visibility changes above still apply.
                    firstTextView.text = fragment.resources.getString(R.string.feedback_count,it.toString().length.toString())
                }
            }
    }

}
