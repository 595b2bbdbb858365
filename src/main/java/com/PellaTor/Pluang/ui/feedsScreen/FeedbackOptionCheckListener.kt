package com.pellator.Pluang.ui.feedsScreen

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogUserReactionFeedbackBinding

// Case 1 of the merged app.gold.listeners.RadioCheckChangeListener (action: the feedback dialog's
// binding), moved here with its lines unchanged so that the feed's feedback dialog does not wait
// for the screens of the listener's other cases.
class FeedbackOptionCheckListener(val action: Any) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                val binding = action as BottomDialogUserReactionFeedbackBinding
                if (group != null) {
                    val button = group.findViewById<AppCompatRadioButton>(checkedId)
                    //Handle enable/disable of more edit text area.
                    if (button.text == group.resources.getString(R.string.others)) {
                        if (button.isChecked) {
                            binding.editText.isEnabled = true
                            binding.firstTextView.visibility = View.VISIBLE
                            binding.frameLayout.visibility = View.VISIBLE
                        }
                    }
                    //Handle if user select some other button from the group.
                    else {
                        binding.editText.isEnabled = false
                        // firstTextView is set visible only when the frame is already visible;
                        // thirdTextView is hidden on every non-others pick.
                        if(binding.frameLayout.visibility==View.VISIBLE)
                            binding.firstTextView.visibility = View.VISIBLE
                        binding.thirdTextView.visibility = View.GONE
                    }
                    //Handle the button state.
                    binding.button.isEnabled = true
                }
                // Colours are applied on every change, even when group is null, while the button
                // is enabled only inside the null check.
                binding.button.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context,
                    R.color.primaryColor
                )
                binding.button.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.white
                    )
                )
                }
}
