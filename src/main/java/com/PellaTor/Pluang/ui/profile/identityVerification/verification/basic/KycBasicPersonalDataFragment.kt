/*
 * Shows one step of a multi-step identity check, where the user picks an income level, an
 * investment objective, an occupation and a source of fund from four drop-down fields. newInstance
 * stores its values as fragment arguments, and onCreateView reads them back to fill the step
 * header and progress bar. onViewCreated then loads the option lists from PersonalDataFields, sets
 * adapters that hide each list's final entry, and attaches item and click listeners. Four public
 * selected flags and four last-index fields hold the form state. updateSubmitButton turns the four
 * flags into the submit button's activated look.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import app.kyc.click.KycBasicPersonalDataClickListener
import app.kyc.click.KycBasicSpinnerItemListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentBasicPersonalDataBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneViewModel
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter.PersonalDataSpinnerAdapter
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.userProfile.SpinnerModel

class KycBasicPersonalDataFragment : BaseAndroidFragment() {

    companion object {
        /**
         * Packs the four values under the same keys onCreateView reads back; if a key is missing
         * there, it falls back to 0 or false.
         */
        fun newInstance(step: Int, totalSteps: Int, isErrorMode: Boolean, isIndonesian: Boolean): KycBasicPersonalDataFragment {
            return KycBasicPersonalDataFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isErrorMode", isErrorMode)
                    putInt("step", step)
                    putInt("totalSteps", totalSteps)
                    putBoolean("isIndonesian", isIndonesian)
                }
            }
        }
    }
    /**
     * The component's inject call in onCreate must set this before the view model is built, since
     * reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: KycLevelOneViewModel
    var isErrorMode = false
    /**
     * Each selected flag starts false, so the submit button only shows as active once all four are
     * true and updateSubmitButton has run.
     */
    var incomeLevelSelected = false
    /**
     * Replaced in onViewCreated by fresh lists from PersonalDataFields; the same list objects then
     * back the adapters.
     */
    var incomeLevels = ArrayList<SpinnerModel>()
    var investmentObjectives = ArrayList<SpinnerModel>()
    var investmentObjectiveSelected = false
    var occupations = ArrayList<SpinnerModel>()
    var occupationSelected = false
    var sourcesOfFund = ArrayList<SpinnerModel>()
    var sourceOfFundSelected = false
    /**
     * Position of each list's trailing title entry, set to the list size minus one once
     * onViewCreated has a context; without one it stays 0.
     */
    var occupationLastIndex = 0
    var incomeLevelLastIndex = 0
    var investmentObjectiveLastIndex = 0
    var sourceOfFundLastIndex = 0
    private var step = 0
    private var totalSteps = 0
    private var _binding: FragmentBasicPersonalDataBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity?.applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[KycLevelOneViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBasicPersonalDataBinding.inflate(layoutInflater, container, false)
        val root = binding.root
        // Without arguments, step and totalSteps stay 0 and isErrorMode stays false.
        arguments?.let {
            step = it.getInt("step", 0)
            totalSteps = it.getInt("totalSteps", 0)
            isErrorMode = it.getBoolean("isErrorMode", false)
            val isIndonesian = it.getBoolean("isIndonesian", false)
        }
        // The format string receives step and then totalSteps, for example 2 and 5.
        binding.headerLayout.headerText.text = String.format(
            getString(R.string.step_progress_text),
            step,
            totalSteps
        )
        // The positive-total guard avoids dividing by zero, and with no total the bar keeps its
        // layout value. Step 2 of 5 gives 2f / 5 = 0.4, times 100 = 40. Float division matters
        // here, because Int division would give 0 for every step below the total.
        if (totalSteps > 0) {
            val progress = ((step.toFloat() / totalSteps) * 100).toInt()
            binding.headerLayout.progressBar.progress = progress
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the observer to viewLifecycleOwner stops updates once the view is destroyed,
        // even while the fragment itself is still alive.
        viewModel.basicDataState.observe(this.viewLifecycleOwner, KycBasicDataStateObserver(this))
        // Dark mode gets its own heading string, and either string is rendered as HTML.
        binding.personalDataHeadingTv.let {
            if (isDarkMode()) {
                it.setHtmlText(getString(R.string.basic_personal_data_text_dark))
            } else {
                it.setHtmlText(getString(R.string.basic_personal_data_text))
            }
        }
        binding.headerLayout.backIv.let {
            // Code 0 marks the back arrow, and the submit button further down uses code 1 with the
            // same listener class.
            it.setOnClickListener(KycBasicPersonalDataClickListener(this, 0))
        }

        val context = context
        val incomeLevelTv = binding.incomeLevelTv
        val investmentObjectiveTv = binding.investmentObjectiveTv
        val occupationTv = binding.occupationTv
        val sourceOfFundTv = binding.sourceOfFundTv
        // Without a context the lists stay empty, no adapter is set and the last-index fields stay
        // 0.
        if (context != null) {
            incomeLevels = PersonalDataFields.incomeLevels(context)
            sourcesOfFund = PersonalDataFields.sourcesOfFund(context)
            investmentObjectives = PersonalDataFields.investmentObjectives(context)
            occupations = PersonalDataFields.occupations(context)
            // The last entry of each list is the placeholder hint, so the drop-down leaves it out.
            incomeLevelTv.setAdapter(object :
                PersonalDataSpinnerAdapter(context, incomeLevels) {
                override fun getCount(): Int {
                    // With 7 income levels the drop-down reports 6 rows, so positions 0 to 5 can
                    // be picked. An empty list reports 0 rather than -1.
                    val count = super.getCount()
                    return if (count > 0) {
                        count - 1
                    } else {
                        count
                    }
                }
            })
            sourceOfFundTv.setAdapter(object :
                PersonalDataSpinnerAdapter(context, sourcesOfFund) {
                override fun getCount(): Int {
                    // The same trimming applies here, so 11 sources of fund show as 10 rows.
                    val count = super.getCount()
                    return if (count > 0) {
                        count - 1
                    } else {
                        count
                    }
                }
            })
            investmentObjectiveTv.setAdapter(object :
                PersonalDataSpinnerAdapter(context, investmentObjectives) {
                override fun getCount(): Int {
                    // 6 investment objectives show as 5 rows.
                    val count = super.getCount()
                    return if (count > 0) {
                        count - 1
                    } else {
                        count
                    }
                }
            })
            occupationTv.setAdapter(object :
                PersonalDataSpinnerAdapter(context, occupations) {
                override fun getCount(): Int {
                    // 10 occupations show as 9 rows.
                    val count = super.getCount()
                    return if (count > 0) {
                        count - 1
                    } else {
                        count
                    }
                }
            })
            // All four drop-downs share one background drawable.
            investmentObjectiveTv.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
            occupationTv.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
            incomeLevelTv.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
            sourceOfFundTv.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
            // With list sizes of 10, 7, 6 and 11, these become 9, 6, 5 and 10, which is where the
            // title entry sits in each list.
            occupationLastIndex = occupations.size - 1
            incomeLevelLastIndex = incomeLevels.size - 1
            investmentObjectiveLastIndex = investmentObjectives.size - 1
            sourceOfFundLastIndex = sourcesOfFund.size - 1
        }


        // Each field's listener gets its own code: 0 for occupation, 1 for income level, 2 for
        // investment objective and 3 for source of fund. These are attached even when no context
        // was available and no adapter was set.
        sourceOfFundTv.setOnItemClickListener(KycBasicSpinnerItemListener(this, 3))
        incomeLevelTv.setOnItemClickListener(KycBasicSpinnerItemListener(this, 1))
        investmentObjectiveTv.setOnItemClickListener(KycBasicSpinnerItemListener(this, 2))
        occupationTv.setOnItemClickListener(KycBasicSpinnerItemListener(this, 0))

        binding.submitBtn.let {
            it.setOnClickListener(KycBasicPersonalDataClickListener(this, 1))
        }
    }

    /**
     * Sends "personal_data_clicked" with the single "field_name" entry, both as a map and through
     * CommonHelpers.bundleOf.
     */
    fun trackFieldClicked(fieldName: String) {
        val data = "field_name" to fieldName
        val trackData = CommonHelpers.bundleOf(data.first, data.second)
        eventTracker.trackEventWithParamsAndBundle(
            "personal_data_clicked", hashMapOf<String, Any>(data), trackData
        )
    }

    /**
     * Same shape as trackFieldClicked, but it sends the personal_data_confirmed event.
     */
    fun trackFieldConfirmed(fieldName: String) {
        val data = "field_name" to fieldName
        val trackData = CommonHelpers.bundleOf(data.first, data.second)
        eventTracker.trackEventWithParamsAndBundle(
            "personal_data_confirmed", hashMapOf<String, Any>(data), trackData
        )
    }

    /**
     * The button shows as activated only when all four flags are true; any false flag reverts it
     * to the secondary text color. The button does not watch the flags, so this must be called
     * again after each change.
     */
    fun updateSubmitButton() {
        binding.submitBtn.let {
            if (incomeLevelSelected && investmentObjectiveSelected && sourceOfFundSelected && occupationSelected) {
                it.isActivated = true
                it.setTextColor(it.resources.getColor(R.color.white))
            } else {
                it.isActivated = false
                it.setTextColor(it.resources.getColor(R.color.secondaryTextColor))
            }
        }

    }
}
