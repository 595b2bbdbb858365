/*
 * Presents a full-screen dialog with the RightInRightOutFullScreenDialog theme, built from a view
 * binding. The layout is inflated in onCreateView, its header text and back button are set up in
 * onViewCreated, and the binding reference is dropped in onDestroy. The back button dismisses the
 * dialog.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentRadioComponentBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class RadioComponentDialogFragment : DialogFragment(), TraceFieldInterface {
    companion object

    private var _binding: DialogFragmentRadioComponentBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used after onCreateView has run and
     * before onDestroy clears it.
     */
    private val binding get() = _binding!!

    // The trace is supplied by the New Relic agent and is not kept here.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun getTheme(): Int {
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Opens a New Relic trace around inflation; the exitMethod call below must run before
        // returning so the trace is closed.
        TraceMachine.enterMethod(null, "RadioComponentDialogFragment#onCreateView", null)
        _binding = DialogFragmentRadioComponentBinding.inflate(inflater, container, false)
        val root = binding.root
        TraceMachine.exitMethod()
        return root
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerLayout.headerText.text = "CheckBox & Radio Button"
        binding.headerLayout.backButton.setOnClickListener {
            dismiss()
        }
    }
}
