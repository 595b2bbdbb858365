/*
 * Shows the Tabs gallery page. It inflates a view binding, titles the shared header and makes the
 * back button dismiss the dialog. It then gives each of five tab rows its own selection listener
 * and three tabs named Tab 1 to Tab 3. The binding is created in onCreateView and read in
 * onViewCreated, which the fragment framework calls in that order.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentTabsComponentBinding

/**
 * Full-screen page of the component gallery for the Tabs component, closed by its back
 * button.
 */
class TabsComponentDialogFragment : DialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroy.
     */
    private var binding: DialogFragmentTabsComponentBinding? = null

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery attaches the returned root to the
        // container itself.
        val binding = DialogFragmentTabsComponentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the inflated views so the fragment does not keep them after it is
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onCreateView has already set the binding before this runs.
        val binding = binding!!
        binding.header.headerText.text = "Tabs"
        binding.header.backButton.setOnClickListener { dismiss() }
        // Each tab row gets the selection styling of its kind.
        val rows = listOf(
            binding.tabLayoutOne to SetNormalTabsListener(binding.tabLayoutOne),
            binding.tabLayoutTwo to SetTabsWithIconsListener(binding.tabLayoutTwo),
            binding.tabLayoutThree to SetTabsWithLabelListener(binding.tabLayoutThree),
            binding.tabLayoutFour to SetTabsWithNewLabelListener(binding.tabLayoutFour),
            binding.tabLayoutFive to SetTabsWithNumbersListener(binding.tabLayoutFive)
        )
        for ((tabLayout, listener) in rows) {
            // The listener is added before the tabs, so it is already in place when the first
            // added tab becomes selected.
            tabLayout.addOnTabSelectedListener(listener)
            for (i in 1..3) {
                tabLayout.addTab(tabLayout.newTab().setText("Tab $i"))
            }
        }
    }
}
