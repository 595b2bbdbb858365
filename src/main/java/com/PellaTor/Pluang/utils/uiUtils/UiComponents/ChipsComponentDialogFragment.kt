package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.ui.listeners2.DialogCloseClickListener
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentChipsComponentBinding

/**
 * Full-screen page of the component gallery that shows one chip built by createChipView for each
 * ChipState, in declaration order, closed by its back button.
 */
class ChipsComponentDialogFragment : DialogFragment() {

    private var binding: DialogFragmentChipsComponentBinding? = null

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentChipsComponentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.headerLayout.headerText.text = "Chips"
        binding!!.headerLayout.backButton.setOnClickListener(DialogCloseClickListener(this, 3))
        val context = activity ?: return
        for (state in ChipState.values()) {
            val chip = context.createChipView(state, ChipIconState.NO_ICON)
            chip.findViewById<AppCompatTextView>(R.id.tv_name).text = state.name
            binding!!.chipsContainer.addView(chip)
        }
    }
}
