/*
 * Inflates the Chips gallery page, then in onViewCreated fills five container rows with chips and
 * two tab layouts with tabs. The binding lives in a nullable field between onCreateView and
 * onDestroy. Chip rows are only filled when the fragment has an activity to build the chips from.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentChipsComponentBinding
import com.pellator.Pluang.utils.applyTabMargins

/**
 * Full-screen page of the component gallery: chips built by createChipView for the first five
 * ChipStates in each icon placement, and two chip tab rows; closed by its back button.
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
        // Taken once into a local so the code below needs no further null assertions.
        val binding = binding!!
        binding.header.headerText.text = "Chips"
        binding.header.backButton.setOnClickListener { dismiss() }
        // With no activity, the header is still set but the rows and tab layouts stay empty.
        val context = activity ?: return
        // One row per chip state, each with the chip in every icon placement createChipView draws.
        val rows = listOf(
            binding.chipInfoOneContainer, binding.chipInfoTwoContainer, binding.chipInfoThreeContainer,
            binding.chipInfoFourContainer, binding.chipInfoFiveContainer
        )
        val iconStates = listOf(ChipIconState.NO_ICON, ChipIconState.LEFT_ICON, ChipIconState.RIGHT_ICON, ChipIconState.ONLY_ICON)
        // A row's index picks the ChipState with that ordinal, so the first row holds the first
        // state and the enum needs at least five constants.
        rows.forEachIndexed { index, row ->
            val state = ChipState.values()[index]
            for (iconState in iconStates) {
                val chip = context.createChipView(state, iconState)
                // The label is the enum constant's name as written.
                chip.findViewById<AppCompatTextView>(R.id.tv_name).text = state.name
                row.addView(chip)
            }
        }
        for (tabs in listOf(binding.chipTabsOne, binding.chipTabsTwo)) {
            // Adds tabs labelled Chip 1, Chip 2 and Chip 3, and margins are applied only once all
            // three exist.
            for (i in 1..3) {
                tabs.addTab(tabs.newTab().setText("Chip $i"))
            }
            tabs.applyTabMargins()
        }
    }
}
