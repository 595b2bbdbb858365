/*
 * Builds a full-screen showcase dialog of label views. After a view binding inflates the layout,
 * onViewCreated sets the header title, wires the back button, and asks createLabelView for twenty
 * labels, which it adds to containers declared in the layout. The primary default row shows each
 * of the five ChipIconState values, while every other primary and secondary LabelState gets a
 * single label with no icon. The binding exists only from onCreateView until onDestroy, so views
 * may be touched only between those two calls.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment

import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentLabelsComponentBinding
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.toIntOrZero
import com.newrelic.agent.android.instrumentation.Instrumented

import app.ui.components.DialogCloseClickListener

@Instrumented
class LabelComponentDialogFragment : DialogFragment() {
    /**
     * Holds the inflated layout; it is set in onCreateView and cleared in onDestroy, so it is null
     * outside that span.
     */
    private var _binding: DialogFragmentLabelsComponentBinding? = null
    /**
     * Non-null accessor for _binding; the !! makes any read before onCreateView or after onDestroy
     * throw a NullPointerException rather than return null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = DialogFragmentLabelsComponentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onStart and onStop only delegate to the superclass and add no behaviour.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerLayout.headerText.text = "Labels"

        // The back button gets a DialogCloseClickListener built from this fragment and the integer
        // 6.
        binding.headerLayout.backButton.setOnClickListener(DialogCloseClickListener(this, 6))

        // Local aliases for the eight primary and eight secondary LabelState values, and below
        // them the five ChipIconState values, all passed to createLabelView.
        val headerPrimaryDefault = LabelState.PRIMARY_DEFAULT
        val headerPrimaryAdvance = LabelState.PRIMARY_ADVANCE
        val headerPrimaryError = LabelState.PRIMARY_ERROR
        val headerPrimaryInfo = LabelState.PRIMARY_INFO
        val headerPrimaryIntermediate = LabelState.PRIMARY_INTERMEDIATE
        val headerPrimaryNeutral = LabelState.PRIMARY_NEUTRAL
        val headerPrimarySuccess = LabelState.PRIMARY_SUCCESS
        val headerPrimaryWarning = LabelState.PRIMARY_WARNING

        val headerSecondaryDefault = LabelState.SECONDARY_DEFAULT
        val headerSecondaryAdvance = LabelState.SECONDARY_ADVANCE
        val headerSecondaryError = LabelState.SECONDARY_ERROR
        val headerSecondaryInfo = LabelState.SECONDARY_INFO
        val headerSecondaryIntermediate = LabelState.SECONDARY_INTERMEDIATE
        val headerSecondaryNeutral = LabelState.SECONDARY_NEUTRAL
        val headerSecondarySuccess = LabelState.SECONDARY_SUCCESS
        val headerSecondaryWarning = LabelState.SECONDARY_WARNING

        val noIcon = ChipIconState.NO_ICON
        val leftIcon = ChipIconState.LEFT_ICON
        val rightIcon = ChipIconState.RIGHT_ICON
        val middleIcon = ChipIconState.MIDDLE_ICON
        val twoIcon = ChipIconState.TWO_ICONS

        // activity?.let yields null when the fragment has no host activity, so the let block does
        // not run and the layoutParams assignment through ?. is skipped; addView still receives
        // whatever value results.
        val keZeroPrimaryDefault =
            activity?.let { createLabelView(it, headerPrimaryDefault, noIcon) }
        // Only the first three icon variants in this row get wrap-content width, parent height and
        // an 8dp end margin from createLayoutParams.
        keZeroPrimaryDefault?.layoutParams = createLayoutParams()
        binding.labelPrimaryDefault.addView(keZeroPrimaryDefault)

        val keOnePrimaryDefault =
            activity?.let { createLabelView(it, headerPrimaryDefault, leftIcon) }
        keOnePrimaryDefault?.layoutParams = createLayoutParams()
        binding.labelPrimaryDefault.addView(keOnePrimaryDefault)

        val keTwoPrimaryDefault =
            activity?.let { createLabelView(it, headerPrimaryDefault, rightIcon) }
        keTwoPrimaryDefault?.layoutParams = createLayoutParams()
        binding.labelPrimaryDefault.addView(keTwoPrimaryDefault)

        // Unlike the three labels before it, this one keeps whatever layout params createLabelView
        // gave it.
        val keThreePrimaryDefault =
            activity?.let { createLabelView(it, headerPrimaryDefault, middleIcon) }
        binding.labelPrimaryDefault.addView(keThreePrimaryDefault)

        // The two-icon variant goes into its own container, labelPrimaryDefaultTwo, not the first
        // default row.
        val keFourPrimaryDefault =
            activity?.let { createLabelView(it, headerPrimaryDefault, twoIcon) }
        binding.labelPrimaryDefaultTwo.addView(keFourPrimaryDefault)

        // From here on, each remaining primary state gets one icon-free label in its own
        // container, and no layout params are set here.
        val primarySuccess = activity?.let { createLabelView(it, headerPrimarySuccess, noIcon) }
        binding.labelPrimarySuccess.addView(primarySuccess)

        val primaryWarning = activity?.let { createLabelView(it, headerPrimaryWarning, noIcon) }
        binding.labelPrimaryWarning.addView(primaryWarning)

        val primaryError = activity?.let { createLabelView(it, headerPrimaryError, noIcon) }
        binding.labelPrimaryError.addView(primaryError)

        val primaryInfo = activity?.let { createLabelView(it, headerPrimaryInfo, noIcon) }
        binding.labelPrimaryInfo.addView(primaryInfo)

        val primaryIntermediate =
            activity?.let { createLabelView(it, headerPrimaryIntermediate, noIcon) }
        binding.labelPrimaryIntermediate.addView(primaryIntermediate)

        val primaryAdvance = activity?.let { createLabelView(it, headerPrimaryAdvance, noIcon) }
        binding.labelPrimaryAdvance.addView(primaryAdvance)

        val primaryNeutral = activity?.let { createLabelView(it, headerPrimaryNeutral, noIcon) }
        binding.labelPrimaryNeutral.addView(primaryNeutral)

        // The same pattern repeats for all eight secondary states, with one container per state.
        val secondaryDefault =
            activity?.let { createLabelView(it, headerSecondaryDefault, noIcon) }
        binding.labelSecDafault.addView(secondaryDefault)

        val secondarySuccess = activity?.let { createLabelView(it, headerSecondarySuccess, noIcon) }
        binding.labelSecSuccess.addView(secondarySuccess)

        val secondaryWarning = activity?.let { createLabelView(it, headerSecondaryWarning, noIcon) }
        binding.labelSecWarning.addView(secondaryWarning)

        val secondaryError = activity?.let { createLabelView(it, headerSecondaryError, noIcon) }
        binding.labelSecError.addView(secondaryError)

        val secondaryInfo = activity?.let { createLabelView(it, headerSecondaryInfo, noIcon) }
        binding.labelSecInfo.addView(secondaryInfo)

        val secondaryIntermediate =
            activity?.let { createLabelView(it, headerSecondaryIntermediate, noIcon) }
        binding.labelSecIntermediate.addView(secondaryIntermediate)

        val secondaryAdvance = activity?.let { createLabelView(it, headerSecondaryAdvance, noIcon) }
        binding.labelSecAdvance.addView(secondaryAdvance)

        val secondaryNeutral = activity?.let { createLabelView(it, headerSecondaryNeutral, noIcon) }
        binding.labelSecNeutral.addView(secondaryNeutral)

    }

    /**
     * DialogFragment applies the style returned here when it creates its dialog; the modal
     * showcase returns the same style.
     */
    override fun getTheme(): Int {
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so no code may reach views through binding after this
        // point.
        _binding = null
    }

    companion object {
    }

    /**
     * Creates layout params for the primary default row: WRAP_CONTENT width, MATCH_PARENT height,
     * and an end margin of 8dp converted to pixels.
     */
    private fun createLayoutParams(): LinearLayoutCompat.LayoutParams {
        return LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        ).apply {
            // Without a context, context?.dpToPx yields null and toIntOrZero produces the margin;
            // a new params object is built on each call, so no two views share one.
            marginEnd = context?.dpToPx(8f).toIntOrZero()
        }
    }
}
