/*
 * Keeps the view model's emojiUnicode in step with the pocket-name field. After each edit it hides
 * the name hint, stores the trimmed text (or null when blank) and asks the fragment to recheck the
 * Continue button.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.text.Editable
import android.text.TextWatcher
import com.PellaTor.databinding.FragmentCreateNewPocketBinding
import com.pellator.Pluang.utils.hideView

class PocketNameWatcher(private val fragment: CreateNewPocketFragment, private val binding: FragmentCreateNewPocketBinding) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (!fragment.isAdded) return
        s?.let {
            hideView(binding.tvPocketNameHint)
            // Trimming makes input of only spaces count as empty, so it clears the value and keeps
            // Continue disabled.
            val rawName = s.toString().trim()
            if (rawName.isNotEmpty()) {
                fragment.viewModel?.emojiUnicode = rawName
            } else {
                fragment.viewModel?.emojiUnicode = null
            }
        } ?: run {
            fragment.viewModel?.emojiUnicode = null
        }
        fragment.updateContinueButton()
    }

}
