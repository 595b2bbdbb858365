/*
 * A full-screen dialog fragment whose layout shows a header titled Divider. The header's back
 * button has its clicks handled by a DialogCloseClickListener given this fragment. The binding is
 * created in onCreateView, used in onViewCreated and cleared in onDestroy.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.components.DialogCloseClickListener
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentDividerComponentBinding

class DividerComponentDialogFragment: DialogFragment() {

    /**
     * The binding is null outside the span from onCreateView to onDestroy. The !! uses in
     * onViewCreated rely on onCreateView having run first.
     */
    private var binding: DialogFragmentDividerComponentBinding? = null

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root.
        val binding = DialogFragmentDividerComponentBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.headerLayout.headerText.text = "Divider"
        binding!!.headerLayout.backButton.setOnClickListener(DialogCloseClickListener(this, 4))


    }

    companion object


}
