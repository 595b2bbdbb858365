/*
 * Shows a screen where the user types a community code, and only exactly ten characters enable the
 * submit button. The fragment then reacts to two state flows from a view model that it fetches
 * after dependency injection. The view model belongs to the activity, so other fragments in that
 * activity share it. When a code check succeeds, the fragment builds and shows a bottom sheet with
 * the investment summary, fee list and warnings. When a join succeeds, it replaces the main layout
 * with the community details screen. Both collectors run in the view's lifecycle scope, so they
 * stop when the view is destroyed.
 */
package com.pellator.Pluang.ui.community.community

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.click.CommunityCodeClickListener
import com.PellaTor.R
import com.PellaTor.databinding.DialogInfluencerJoinCommunityBinding
import com.PellaTor.databinding.FragmentActiveCommunityCodeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ActiveCommunitycodeFragment : BaseAndroidFragment() {

    /**
     * This is set in onCreateView. Every later read uses !!, so it must only be touched while the
     * view exists.
     */
    var binding: FragmentActiveCommunityCodeBinding? = null
    lateinit var communityCodeViewModel: CommunityCodeViewModel
    /**
     * Holds the code as typed, not uppercased, when a check is requested. The join step later
     * reuses it and sends nothing if it is null or empty.
     */
    var communityCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root itself.
        return FragmentActiveCommunityCodeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs first so that any injected members are ready before the view model and
        // listeners use them. The cast assumes the application class is MainApplication.
        requireActivity().applicationContext.let {
            (it as MainApplication).component.inject(this)
            // Passing requireActivity() as the owner scopes the view model to the activity. Its
            // state outlives this fragment's view, and other fragments of the activity get the
            // same instance.
            communityCodeViewModel =
                ViewModelProvider(requireActivity()).get(CommunityCodeViewModel::class.java)
        }
        binding!!.let { binding ->
            binding.etCommunityCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                // The button is enabled only at exactly ten characters, counted as typed before
                // any uppercasing. For example, 9 or 11 characters disable it.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.length == 10)
                        setSubmitEnabled(true)
                    else
                        setSubmitEnabled(false)
                }
            })
            binding.tvTermsAndCondition.setOnClickListener(CommunityCodeClickListener(this, 0))
            binding.header.backButton.setOnClickListener(CommunityCodeClickListener(this, 1))

            // Picks the dark or light variant of the HTML terms text to match the current theme.
            if (isDarkMode()) {
                binding.tvTermsAndCondition.setHtmlText(getString(R.string.community_code_term_condition_dark))
            } else {
                binding.tvTermsAndCondition.setHtmlText(getString(R.string.community_code_term_condition))
            }

            // The submit click goes to CommunityClickListener, which receives this binding and the
            // fragment.
            binding.btnActiveCode.setOnClickListener(CommunityClickListener(0, binding, this))
        }

        // The collectors are launched only while the fragment is attached, so viewLifecycleOwner
        // and the activity are available.
        if(isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the handling of an older state if a newer one arrives
                // first.
                communityCodeViewModel.checkCodeState.collectLatest {
                    when {
                        it is NetworkUIState.Loading -> {
                            // Loading calls resetActivityState from the base fragment. Success and
                            // Error both call dismissActivityDialog, so each request opens and
                            // closes that pair.
                            resetActivityState()
                        }
                        it is NetworkUIState.Success -> {
                            dismissActivityDialog()
                            if (isAdded) {
                                val dialogJoinGroupBinding =
                                    DialogInfluencerJoinCommunityBinding.inflate(
                                        LayoutInflater.from(context),
                                        null,
                                        false
                                    )
                                // The dialog is null if the fragment has no context. In that case
                                // the listeners get null and the show call at the end is skipped.
                                val bottomSheetDialog = context?.let {
                                    BaseBottomSheetDialog(
                                        it,
                                        dialogJoinGroupBinding
                                    )
                                }
                                // Every field is read null-safely, so missing data leaves the
                                // matching text empty rather than failing.
                                val dataIfAny = it.data
                                dialogJoinGroupBinding.tvTitle.text = dataIfAny?.title
                                dialogJoinGroupBinding.tvDesc.text = dataIfAny?.description
                                dialogJoinGroupBinding.tvTotalInvestment.text = dataIfAny?.investment?.title
                                dialogJoinGroupBinding.tvInvestmentWarning.text = dataIfAny?.investment?.warning
                                dialogJoinGroupBinding.tvTotalInvestmentNumber.text = dataIfAny?.investment?.formattedValue
                                // The fee list may be null; the adapter receives it as is.
                                val adapter = JoinCommunityAdapter(dataIfAny?.fees)
                                dialogJoinGroupBinding.list.layoutManager = LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                dialogJoinGroupBinding.list.adapter = adapter
                                dialogJoinGroupBinding.tvWarning.text = dataIfAny?.warning
                                // Only an explicit false counts as not met. A null investment or
                                // null investmentMet falls to the else branch, which enables the
                                // OK button and shows the check mark.
                                if (dataIfAny?.investment?.investmentMet == false) {
                                    dialogJoinGroupBinding.tvTotalInvestmentNumber.setTextColor(
                                        resources.getColor(
                                            R.color.redFF5
                                        )
                                    )
                                    dialogJoinGroupBinding.ivCheck.hideView()
                                    dialogJoinGroupBinding.topupButton.showView()
                                    // When the investment is not met, OK is both deactivated and
                                    // disabled, so the top-up button is the only way forward.
                                    dialogJoinGroupBinding.okBtn.isActivated = false
                                    dialogJoinGroupBinding.okBtn.isEnabled = false
                                    dialogJoinGroupBinding.clInvestment.background = context?.let {
                                        ContextCompat.getDrawable(
                                            it, R.drawable.background_rect_redfff_stroke_redff5_corner12_solid_body
                                        )
                                    }
                                } else {
                                    dialogJoinGroupBinding.clInvestment.background = context?.let {
                                        ContextCompat.getDrawable(
                                            it, R.drawable.background_round_graye6_corner_12_solid_body
                                        )
                                    }
                                    dialogJoinGroupBinding.okBtn.isActivated = true
                                    dialogJoinGroupBinding.okBtn.isEnabled = true
                                    dialogJoinGroupBinding.ivCheck.showView()
                                    dialogJoinGroupBinding.topupButton.hideView()
                                    dialogJoinGroupBinding.tvTotalInvestmentNumber.setTextColor(
                                        resources.getColor(
                                            R.color.textColor
                                        )
                                    )
                                }
                                // The top-up and OK listeners are the same class, but the dialog
                                // and the fragment are passed in opposite order.
                                dialogJoinGroupBinding.topupButton.setOnClickListener(
                                    CommunityDialogClickListener(bottomSheetDialog, this@ActiveCommunitycodeFragment)
                                )
                                dialogJoinGroupBinding.okBtn.setOnClickListener(
                                    CommunityDialogClickListener(this@ActiveCommunitycodeFragment, bottomSheetDialog)
                                )
                                bottomSheetDialog?.show()
                            }
                        }
                        // A status code of 0 produces no message. Any other code puts the message
                        // under the input and disables submit. Editing the text back to ten
                        // characters re-enables it.
                        it is NetworkUIState.Error -> {
                            dismissActivityDialog()
                            ErrorHelper.fromCoroutinesError(it.error).let { error ->
                                if (error.statusCode != 0) {
                                    binding!!.etTlCommunityCode.error = error.message
                                    setSubmitEnabled(false)
                                }
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                communityCodeViewModel.joinCodeState.collectLatest {
                    when {
                        it is NetworkUIState.Loading -> {
                            resetActivityState()
                        }
                        it is NetworkUIState.Success -> {
                            dismissActivityDialog()
                            activity?.let { activity ->
                                val communityDetailsFragment = CommunityDetailsFragment.newInstance(null)
                                activity.replaceFragment(
                                    R.id.main_layout,
                                    communityDetailsFragment,
                                    "",
                                    false
                                )
                            }
                        }
                        it is NetworkUIState.Error -> {
                            dismissActivityDialog()
                            // As with the check, a status code of 0 is ignored. Otherwise the
                            // message appears as a short toast.
                            ErrorHelper.fromCoroutinesError(it.error).let { error ->
                                if (error.statusCode != 0)
                                    Toast.makeText(
                                        context,
                                        error.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All three flags are set together, so the button's look, its clickability and its enabled
     * state never disagree.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        val button = binding!!.btnActiveCode
        button.isActivated = enabled
        button.isClickable = enabled
        button.isEnabled = enabled
    }



    companion object {
        /**
         * Takes no arguments, because the screen reads everything it needs from the shared view
         * model.
         */
        fun newInstance() = ActiveCommunitycodeFragment()
    }

}
