/*
 * Inflates the Edit Text gallery page into a binding held from onCreateView until onDestroy.
 * onViewCreated then titles the header, wires the back button to dismiss, and gives the first and
 * third fields focus listeners that each receive the whole binding.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.components.EditTextFocusListener
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentEditTextComponentBinding

/**
 * Full-screen page of the component gallery for the Edit Text component, closed by its back
 * button.
 */
class EditTextComponentDialogFragment : DialogFragment() {

    /**
     * Null outside the span from onCreateView to onDestroy, so each !! in onViewCreated depends on
     * the view having been created.
     */
    private var binding: DialogFragmentEditTextComponentBinding? = null

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentEditTextComponentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.header.headerText.text = "Edit Text"
        binding!!.header.backButton.setOnClickListener { dismiss() }
        // The helper text of the first and third fields follows their focus.
        binding!!.editTextOne.onFocusChangeListener = EditTextFocusListener(binding!!, 1)
        // Built from the same binding as the first field's listener, but with 0 where that one
        // takes 1.
        binding!!.editTextThree.onFocusChangeListener = EditTextFocusListener(binding!!, 0)
    }
}
