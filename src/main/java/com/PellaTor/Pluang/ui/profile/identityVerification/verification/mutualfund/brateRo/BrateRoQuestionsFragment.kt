/*
 * Shows one investor-profile question screen and collects the user's answers into answersMap
 * through putAnswer. After the view is inflated, it reads its arguments and sets up the step
 * header or hides it. It then attaches observers to three LiveData streams and click listeners to
 * two buttons, each tagged with an index. Last, it shows loading and asks the view model for the
 * question options of the current profile. The results arrive through those observers, so they
 * must be registered before the request.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentBrateRoQuestionsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.model.brateRo.BrateRoRequest
import app.bratero.BrateRoClickListener
import app.bratero.BrateRoObserver
import javax.inject.Inject

class BrateRoQuestionsFragment : BaseAndroidFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The property would otherwise compile to a getter named getViewModel, which clashes with the
     * explicit getViewModel function.
     */
    @get:JvmName("getInvestorsProfileViewModel")
    lateinit var viewModel: InvestorsProfileViewModel

    private var _binding: FragmentBrateRoQuestionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: FragmentBrateRoQuestionsBinding get() = _binding!!

    var totalSteps = 0
    var step = 0
    var isIndonesian = false

    /**
     * Keyed by question number; the initial capacity of 1 grows as answers are added.
     */
    val answersMap: HashMap<Int, String> = HashMap(1)
    private var fromAccountPage = false
    var answerRequest: BrateRoRequest? = null

    /**
     * Used when no profile argument is given; it is also the argument lookup's fallback.
     */
    var profile: String = "LOW_RISK"

    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InvestorsProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrateRoQuestionsBinding.inflate(
            layoutInflater,
            container,
            false
        )
        val view = binding.root

        // The dark and light headings come from separate string resources whose markup is parsed
        // by Html.fromHtml.
        if (isDarkMode()) {
            binding.headingTv.text =
                Html.fromHtml(getString(R.string.investor_profile_question_heading_dark))
        } else {
            binding.headingTv.text =
                Html.fromHtml(getString(R.string.investor_profile_question_heading))
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Until this runs, the fields hold their defaults; a missing isIndonesian flag reads as
        // false.
        arguments?.run {
            profile = getString("profile", "LOW_RISK")
            step = getInt("step", 0)
            totalSteps = getInt("totalSteps", 0)
            isIndonesian = getBoolean("isIndonesian")
            fromAccountPage = getBoolean("fromAccountPage", false)
        }
        if (!fromAccountPage) {
            binding.headerLayout.headerText.text =
                String.format(getString(R.string.step_progress_text), step, totalSteps)

            // The guard avoids dividing by zero. For step 2 of 5, 0.4 × 100 gives 40. For step 1
            // of 3, toInt truncates 33.33 to 33.
            if (totalSteps > 0) {
                val percentage = ((step.toFloat() / totalSteps) * 100).toInt()
                binding.headerLayout.progressBar.progress = percentage
            }
        } else {
            // When opened from the account page, the step text and progress bar are hidden
            // entirely.
            binding.headerLayout.headerText.visibility = View.GONE
            binding.headerLayout.progressBar.visibility = View.GONE
        }

        // Observe ViewModel data; the index selects which handler runs
        getViewModel().errors.observe(
            viewLifecycleOwner,
            BrateRoObserver(this, 0)
        )

        getViewModel().questionOptions.observe(
            viewLifecycleOwner,
            BrateRoObserver(this, 1)
        )

        getViewModel().brateRo.observe(
            viewLifecycleOwner,
            BrateRoObserver(this, 2)
        )

        binding.submitBtn.setOnClickListener(
            BrateRoClickListener(this, 0)
        )

        binding.headerLayout.backIv.setOnClickListener(
            BrateRoClickListener(this, 1)
        )

        (activity as? BaseAppCompatActivity)?.showLoading()

        getViewModel().getQuestionOptions(profile)

    }

    fun putAnswer(question: Int, selectedOption: String) {
        // A second answer to the same question replaces the earlier one.
        answersMap[question] = selectedOption
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
