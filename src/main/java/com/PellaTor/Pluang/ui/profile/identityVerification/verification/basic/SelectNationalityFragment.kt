/*
 * Shows the first step of a multi-step identity flow, where the user chooses between Indonesian
 * citizen and foreigner and then moves on to a picture step that receives that choice. The view
 * binding exists only between onCreateView and onDestroyView. Blur and bitmap callbacks come from
 * the host in onAttach. Tapping proceed resets both callbacks, reads the Indonesian checkbox and
 * commits a KycPictureFragment through the host KycLevelOneActivity.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.crypto.overview.CheckedChangeDispatcher
import com.PellaTor.R
import com.PellaTor.databinding.FragmentSelectNationalityBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BitmapImageCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BlurImageCallback

class SelectNationalityFragment : BaseAndroidFragment() {
    private var _binding: FragmentSelectNationalityBinding? = null
    /**
     * The getter throws a NullPointerException if it is read before onCreateView or after
     * onDestroyView, so view code must run only while the view exists.
     */
    val binding: FragmentSelectNationalityBinding
        get() = _binding!!
    /**
     * Kept when the arguments carry no "kycFlowType" entry.
     */
    private var kycFlowType: String = "BASIC_VERIFICATION"
    private var indonesianSelected = false
    private val stepNumber = 1
    private var blurImageCallback: BlurImageCallback? = null
    private var bitmapImageCallback: BitmapImageCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves each callback null when the host doesn't implement it, and the
        // later ?. calls then do nothing.
        blurImageCallback = context as? BlurImageCallback
        bitmapImageCallback = context as? BitmapImageCallback

    }

    companion object {
        fun newInstance(currentFlow: String): SelectNationalityFragment {
            val fragment = SelectNationalityFragment()
            val args = Bundle()
            // The key must match the one onCreateView reads back.
            args.putString("kycFlowType", currentFlow)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectNationalityBinding.inflate(layoutInflater, container, false)
        arguments?.let {
            kycFlowType = it.getString(
                "kycFlowType",
                kycFlowType
            )
        }
        // Fills step_progress_text with step 1 and the host's totalSteps, which falls back to 0
        // when the host is not a KycLevelOneActivity.
        binding.headerLayout.headerText.text =
            String.format(
                getString(R.string.step_progress_text),
                stepNumber,
                (activity as? KycLevelOneActivity)?.totalSteps ?: 0
            )
        binding.headerLayout.progressBar.progress = 10
        // The two choices exclude each other (CheckedChangeDispatcher kind 13).
        binding.indoCitizenSelectorCb.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 13))
        binding.foreignerCitizenSelectorCb.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 13))
        binding.foreignerCitizenLayout.setOnClickListener(clickListener)
        binding.indonesianCznLayout.setOnClickListener(clickListener)
        binding.proceedBtn.setOnClickListener {
            proceedToNextStep()
        }
        binding.headerLayout.backIv.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding.root
    }

    private val clickListener =
        View.OnClickListener {
            // A click on any view other than the foreigner row checks the Indonesian box, so only
            // the two rows should share this listener.
            if (it == binding.foreignerCitizenLayout) binding.foreignerCitizenSelectorCb.isChecked = true
            else binding.indoCitizenSelectorCb.isChecked = true
        }
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, _: Boolean ->
            updateProceedButtonState(
                compoundButton.isChecked
            )
        }

    fun proceedToNextStep() {
        // Calls each host callback once for each value of its boolean flag, with blur false and a
        // null bitmap.
        blurImageCallback?.onBlurChanged(false, true)
        blurImageCallback?.onBlurChanged(false, false)

        bitmapImageCallback?.showBitmap(null, false)
        bitmapImageCallback?.showBitmap(null, true)
        // If neither box is checked, this is false, and the user is sent on as a foreigner with
        // nationality type 3.
        indonesianSelected = binding.indoCitizenSelectorCb.isChecked
        // The isAdded guard keeps a detached fragment from committing through its activity.
        if (isAdded) (activity as? KycLevelOneActivity)?.let {
            it.commitFragment(
                KycPictureFragment.newInstance(
                    indonesianSelected,
                    stepNumber + 1,
                    (activity as? KycLevelOneActivity)?.totalSteps ?: 0,
                    // nationality type: 1 for Indonesian citizens, 3 for foreigners
                    if (indonesianSelected) 1 else 3
                )
            )
        }
    }
    fun updateProceedButtonState(isEnabled: Boolean) {
        // Only the activated state and the text colour change here: white when true,
        // secondaryTextColor when false.
        binding.proceedBtn.isActivated = isEnabled
        if (isEnabled) {
            val activeTextColor = resources.getColor(R.color.white)
            binding.proceedBtn.setTextColor(activeTextColor)
        } else {
            val activeTextColor = resources.getColor(R.color.secondaryTextColor)
            binding.proceedBtn.setTextColor(activeTextColor)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, and any later read of
        // binding will throw.
        _binding = null
    }
}
