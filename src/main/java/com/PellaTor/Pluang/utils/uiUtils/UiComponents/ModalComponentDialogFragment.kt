/*
 * Shows a full-screen dialog that lists modal examples. onViewCreated titles the header and
 * attaches a ModalButtonClickListener to the back button and to six text views, each listener
 * built from this fragment and its own integer from 0 to 6. The view binding is created in
 * onCreateView and dropped in onDestroy, so views can be reached only between those calls.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentModalComponentBinding
import com.newrelic.agent.android.instrumentation.Instrumented

import app.ui.components.ModalButtonClickListener

@Instrumented
class ModalComponentDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentModalComponentBinding? = null
    /**
     * The !! throws if the binding is read outside the span from onCreateView to onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentModalComponentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerLayout.headerText.text = "Modals"

        // The back button passes 0, and tvModalOne through tvModalSix pass 1 through 6 in order,
        // so changing an index changes which value the shared listener type receives for that
        // view.
        binding.headerLayout.backButton.setOnClickListener(ModalButtonClickListener(this, 0))

        binding.tvModalOne.setOnClickListener(
            ModalButtonClickListener(
                this, 1
            )
        )
        binding.tvModalTwo.setOnClickListener(
            ModalButtonClickListener(
                this, 2
            )
        )
        binding.tvModalThree.setOnClickListener(
            ModalButtonClickListener(
                this, 3
            )
        )
        binding.tvModalFour.setOnClickListener(
            ModalButtonClickListener(
                this, 4
            )
        )
        binding.tvModalFive.setOnClickListener(
            ModalButtonClickListener(
                this, 5
            )
        )
        binding.tvModalSix.setOnClickListener(
            ModalButtonClickListener(
                this, 6
            )
        )
    }

    override fun getTheme(): Int {
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, in the same order as the label showcase.
        _binding = null
    }

    companion object {
    }
}
