/*
 * Inflates the Button gallery page into a binding kept in a nullable field from onCreateView until
 * onDestroy. In onViewCreated it sets the header title and hooks the back button to dismiss the
 * dialog.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentButtonComponentBinding

/**
 * Full-screen page of the component gallery for the Button component, closed by its back
 * button.
 */
class ButtonComponentDialogFragment : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroy; the non-null assertions in onViewCreated
     * assume the view exists by then.
     */
    private var binding: DialogFragmentButtonComponentBinding? = null

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment attach the root to the container itself.
        val binding = DialogFragmentButtonComponentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.header.headerText.text = "Button"
        binding!!.header.backButton.setOnClickListener { dismiss() }
    }
}
