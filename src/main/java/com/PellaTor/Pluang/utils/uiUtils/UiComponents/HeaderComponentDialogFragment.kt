/*
 * Shows a full-screen dialog that fills a set of included header layouts with sample titles,
 * subtitles and Done labels, and closes from its back button. onCreateView inflates the view
 * binding and stores it in a nullable field. onViewCreated reads that field to set the texts, and
 * onDestroy clears it. The field is read with !!, so it may only be used between onCreateView and
 * onDestroy.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentHeadersComponentBinding
import com.pellator.Pluang.utils.showView

class HeaderComponentDialogFragment : DialogFragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroy, so it is null outside that span.
     */
    private var binding: DialogFragmentHeadersComponentBinding? = null

    /**
     * Supplies the style resource the dialog is built with, in place of the default dialog theme.
     */
    override fun getTheme() = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentHeadersComponentBinding.inflate(inflater, container, false)
        // Kept so onViewCreated can reach the same views, while the non-null local gives the root
        // to return.
        this.binding = binding
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreateView having stored the binding before this runs; a null here throws.
        binding!!.apply {

            headerBackButtonTextCenter.headerText.text = "Headers"
            headerBackButtonTextCenter.backButton.setOnClickListener { dismiss() }
            headerOne.apply {
                tvHeader.text = "Title"
            }
            headerTwo.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
            }
            headerThree.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
            }
            headerFour.apply {
                tvHeader.text = "Title"
            }
            headerFive.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
            }
            headerSix.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
            }
            headerSeven.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
                // Headers seven to nine are the only ones whose tvDone is touched here.
                tvDone.showView()
                tvDone.text = "Done"
            }
            headerEight.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
                tvDone.showView()
                tvDone.text = "Done"
            }
            headerNine.apply {
                tvHeader.text = "Title"
                tvSubHeader.text = "Sub Title"
                tvDone.showView()
                tvDone.text = "Done"
            }
            headerTen.apply {
                tvHeader.text = "Title"
            }

        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the inflated views once the fragment is destroyed.
        binding = null
    }

}
