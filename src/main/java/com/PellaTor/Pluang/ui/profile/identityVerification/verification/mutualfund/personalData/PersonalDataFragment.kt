/*
 * Collects the mutual-fund personal data answers and gates the proceed button on them. onCreate
 * injects the factory and links the view model back to the fragment before anything else runs.
 * onCreateView reads the step arguments for the header. onViewCreated then fills the four fixed
 * drop-downs, wires the click listeners and starts the load. The load result comes back through
 * onKycLoaded, showMessage or onError, and each of these returns early when the fragment is no
 * longer added. updateSubmitButtonState is re-run after every choice and after the load, so it
 * always reflects the current indices.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPersonalDataBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.PersonalDataFields
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter.PersonalDataSpinnerAdapter
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.SpinnerModel
import com.pellator.domain.model.userProfile.UserKyc1And2
import com.pellator.domain.model.userProfile.UserKyc2
import uk.co.senab.photoview.PhotoView
import java.io.File

/**
 * The personal data step of the mutual-fund KYC, as the KYC screen commits it
 * (KycLevelOneActivity.showPersonalDataScreen) and the mutual-fund status screen opens it for
 * rejected personal data (ShowPersonalDataAction): step, totalSteps, isErrorMode in its arguments.
 * Each drop-down keeps the index of the user's choice (defaultIndex until one is made);
 * PersonalDataClickListener sends the value at each index, with the signature drawn in its dialog
 * when the loaded KYC data asks for one. Income, investment objective, occupation and source of
 * fund offer PersonalDataFields' options; education, gender, marital status and religion offer
 * the value the user's mutual-fund KYC record holds.
 */
class PersonalDataFragment : BaseAndroidFragment(), PersonalDataNavigator {

    companion object {
        /**
         * -1 lies outside the indices of every list, so a drop-down with no choice fails the check
         * in updateSubmitButtonState.
         */
        const val defaultIndex = -1
    }

    /**
     * Injected by component.inject in onCreate; it must be set before the ViewModelProvider call
     * reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PersonalDataViewModel
    lateinit var binding: FragmentPersonalDataBinding
    /**
     * Stays null until onKycLoaded runs; while it is null, no signature is required.
     */
    @JvmField var userKyc2: UserKyc2? = null
    var isErrorMode = false

    /**
     * Until a list is filled it is empty, no index fits it, and the button stays inactive; the
     * four record-backed lists are filled only in onKycLoaded.
     */
    @JvmField var educationBackgroundItems: List<SpinnerModel> = emptyList()
    @JvmField var incomeLevelItems: List<SpinnerModel> = emptyList()
    @JvmField var investmentObjectiveItems: List<SpinnerModel> = emptyList()
    @JvmField var sourceOfFundItems: List<SpinnerModel> = emptyList()
    @JvmField var occupationItems: List<SpinnerModel> = emptyList()
    @JvmField var genderItems: List<SpinnerModel> = emptyList()
    @JvmField var maritalStatusItems: List<SpinnerModel> = emptyList()
    @JvmField var religionItems: List<SpinnerModel> = emptyList()
    @JvmField var educationBackgroundIndex = defaultIndex
    @JvmField var incomeLevelIndex = defaultIndex
    @JvmField var investmentObjectiveIndex = defaultIndex
    @JvmField var sourceOfFundIndex = defaultIndex
    @JvmField var occupationIndex = defaultIndex
    @JvmField var genderIndex = defaultIndex
    @JvmField var maritalStatusIndex = defaultIndex
    @JvmField var religionIndex = defaultIndex

    /** The signature dialog's views, set each time PersonalDataClickListener opens it. */
    lateinit var signatureLayout: LinearLayout
    @JvmField var signatureCanvasLayout: LinearLayout? = null
    lateinit var signaturePreview: PhotoView
    lateinit var setErrorSignatureMessage: AppCompatTextView
    lateinit var mLayoutDescription: AppCompatTextView
    lateinit var statusIcon: AppCompatImageView
    lateinit var signatureView: Signature
    /** The saved signature (listeners.ActivityObserver), null until the user saves one. */
    @JvmField var signatureFile: File? = null

    /**
     * Injection has to run first, because the next line reads the injected factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity?.applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PersonalDataViewModel::class.java]
        // Links the view model back to this fragment as its navigator; it runs before
        // super.onCreate.
        viewModel.setReference(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalDataBinding.inflate(layoutInflater, container, false)
        // Missing arguments give step and total 0 and turn error mode off.
        val step = arguments?.getInt("step", 0) ?: 0
        val totalSteps = arguments?.getInt("totalSteps", 0) ?: 0
        isErrorMode = arguments?.getBoolean("isErrorMode", false) ?: false
        binding.headerLayout.headerText.text = String.format(getString(R.string.step_progress_text), step, totalSteps)
        // Guards against dividing by a zero total, which leaves the bar unchanged. Example: step 2
        // of 4 gives (2 / 4) × 100 = 50.
        if (totalSteps > 0) {
            binding.headerLayout.progressBar.progress = ((step.toFloat() / totalSteps) * 100).toInt()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Each lambda stores the clicked position in its own index field; the returned list is
        // what that index is later checked against.
        incomeLevelItems = offer(binding.incomeLevelDropdown, PersonalDataFields.incomeLevels(context)) { incomeLevelIndex = it }
        investmentObjectiveItems = offer(binding.investmentObjectiveDropdown, PersonalDataFields.investmentObjectives(context)) { investmentObjectiveIndex = it }
        occupationItems = offer(binding.occupationDropdown, PersonalDataFields.occupations(context)) { occupationIndex = it }
        sourceOfFundItems = offer(binding.sourceOfFundDropdown, PersonalDataFields.sourcesOfFund(context)) { sourceOfFundIndex = it }
        binding.headerLayout.backIv.setOnClickListener(PersonalDataClickListener(this, 3))
        binding.addSignatureTv.setOnClickListener(PersonalDataClickListener(this, 2))
        binding.youwrapbutton.setOnClickListener(PersonalDataClickListener(this, 4))
        // Runs before the load so the button starts inactive, with every index still -1.
        updateSubmitButtonState()
        viewModel.getData()
    }

    /** A PersonalDataFields list: its last entry, the placeholder, becomes the hint, the others the options. */
    private fun offer(field: MaterialAutoCompleteTextView, all: List<SpinnerModel>, choose: (Int) -> Unit): List<SpinnerModel> {
        // Expects a non-empty list, since last() throws NoSuchElementException on an empty one.
        // Example: five entries give a hint from the fifth and options at positions 0 to 3.
        field.hint = all.last().displayValue
        return choices(field, all.dropLast(1), choose)
    }

    private fun choices(field: MaterialAutoCompleteTextView, items: List<SpinnerModel>, choose: (Int) -> Unit): List<SpinnerModel> {
        field.setAdapter(PersonalDataSpinnerAdapter(requireContext(), items))
        // The adapter position is stored unchanged and later checked against the same list this
        // method returns.
        field.setOnItemClickListener { _, _, position, _ ->
            choose(position)
            updateSubmitButtonState()
        }
        return items
    }

    /** The value the mutual-fund KYC record holds for a field, as its only option. */
    private fun recorded(value: String?): List<SpinnerModel> =
        if (value.isNullOrEmpty()) emptyList() else listOf(SpinnerModel(value, value))

    override fun onKycLoaded(kycData: UserKyc1And2) {
        if (!isAdded) return
        // A missing record is replaced by a default UserKyc2, so the lists below are still built
        // and userKyc2 is non-null from here on.
        val kyc = kycData.userKyc2 ?: UserKyc2()
        userKyc2 = kyc
        // A field with no recorded value gets an empty list, so no choice is possible and the
        // button stays inactive.
        educationBackgroundItems = choices(binding.educationDropdown, recorded(kyc.educationBackground)) { educationBackgroundIndex = it }
        genderItems = choices(binding.selectGenderDropdown, recorded(kyc.gender)) { genderIndex = it }
        maritalStatusItems = choices(binding.youcmsMaritalDropdown, recorded(kyc.maritalStatus)) { maritalStatusIndex = it }
        religionItems = choices(binding.religionDropdown, recorded(kyc.religion)) { religionIndex = it }
        binding.addSignatureTv.visibility = if (kyc.isShowSignature) View.VISIBLE else View.GONE
        updateSubmitButtonState()
    }

    /** Active once every drop-down has a choice and, where the KYC data asks for it, a signature is saved. */
    fun updateSubmitButtonState() {
        // Each index must fall inside its own list. For example, -1 fails, and 0 passes only when
        // that list has at least one item.
        val chosen = listOf(
            educationBackgroundIndex to educationBackgroundItems, incomeLevelIndex to incomeLevelItems,
            investmentObjectiveIndex to investmentObjectiveItems, sourceOfFundIndex to sourceOfFundItems,
            occupationIndex to occupationItems, genderIndex to genderItems,
            maritalStatusIndex to maritalStatusItems, religionIndex to religionItems
        ).all { (index, items) -> index in items.indices }
        // True while no record is loaded or the record does not ask for a signature; otherwise a
        // saved signature file is required.
        val signed = userKyc2?.isShowSignature != true || signatureFile != null
        // Sets the activated state rather than enabled, so the button still receives clicks.
        binding.youwrapbutton.isActivated = chosen && signed
    }

    override fun showMessage(message: String?) {
        if (!isAdded) return
        // The dialog is dismissed first; the submitted dialog appears only when the host is a
        // KycLevelOneActivity, and a null message falls back to the thank-you text.
        dismissActivityDialog()
        (activity as? KycLevelOneActivity)?.showKycSubmittedDialog(message ?: getString(R.string.thanks_for_submitting), isErrorMode)
    }

    override fun onError(error: ErrorModel) {
        if (!isAdded) return
        viewFailureFlowWithMessage(error.message)
    }

    /** The pad the signature is drawn on, in the signature dialog. */
    inner class Signature(context: Context) : View(context) {
        /**
         * The path is never reset here, so every stroke adds to the same drawing.
         */
        @JvmField val strokePath = Path()
        private val paint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
            isAntiAlias = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(strokePath, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Starting a new sub-path on each touch-down keeps separate strokes from being
                // joined by a line.
                MotionEvent.ACTION_DOWN -> strokePath.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    strokePath.lineTo(event.x, event.y)
                    // Any drawn segment enables this text view; the lateinit must be assigned
                    // before the pad receives touches.
                    setErrorSignatureMessage.isEnabled = true
                }
            }
            invalidate()
            // Returning true keeps the move and up events of a gesture coming after the down
            // event.
            return true
        }
    }
}
