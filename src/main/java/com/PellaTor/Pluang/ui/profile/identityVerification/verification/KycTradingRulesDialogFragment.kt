/*
 * Shows a bottom-sheet dialog of trading rules for either gold or crypto. Its description text
 * carries tappable links, a read-and-understood checkbox gates the proceed button, and a close
 * control is wired up. The newInstance arguments choose the asset in onCreate. onAttach takes its
 * callback listeners from the parent dialog if one is set, and otherwise from the host context.
 * onViewCreated injects dependencies, gets the activity-scoped KycTradingRulesViewModel and
 * observes its acceptTncResult with KycTradingRulesStateObserver. Every link and button tap goes
 * to a KycTradingRulesClickListener built with this fragment and its own integer code.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogGoldCryptoTradingRulesBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.makeLinks
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setButtonEnabled

import javax.inject.Inject

import app.kyc.ui.KycTradingRulesClickListener

class KycTradingRulesDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onCreateView and
     * onViewCreated fall inside that window.
     */
    var binding: BottomDialogGoldCryptoTradingRulesBinding? = null
    /**
     * Read from the arguments in onCreate. If both flags are true, gold wins because the when in
     * onViewCreated tests it first. If neither is true, the description keeps its layout text and
     * gets no links.
     */
    private var goldAsset = false
    private var cryptoAsset = false

    /**
     * Resolved in onAttach; it stays null when the resolved parent does not implement the
     * interface, and progressBarListener follows the same rule.
     */
    var listener: KycTradingRulesDialogInterface? = null
    var progressBarListener: ProgressBarInterface? = null
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so the same instance is
     * returned to anything else in that activity that asks for this class.
     */
    lateinit var viewModel: KycTradingRulesViewModel
    /**
     * Takes effect only if set through setParentFragment before onAttach runs; cleared in
     * onDestroyView.
     */
    private var parentFragment: DialogFragment? = null

    /** The dialog that shows this one and hears its callbacks (else the activity does). */
    fun setParentFragment(fragment: DialogFragment) {
        parentFragment = fragment
    }

    /**
     * Filled by component.inject(this) in onViewCreated and must not be read before that.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * setupDialog is restricted API in the AndroidX DialogFragment, hence the suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(
            context, R.layout.bottom_dialog_gold_crypto_trading_rules, null
        )
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When a parent dialog is set, it takes precedence over the host context. For example, if
        // a parent is set that is not a KycTradingRulesDialogInterface, listener becomes null even
        // when the activity implements it.
        val parent = parentFragment ?: context

        listener = if (parent is KycTradingRulesDialogInterface) {
            parent
        } else {
            null
        }
        progressBarListener = if (parent is ProgressBarInterface) {
            parent
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both flags stay false, and a missing key also reads as false.
        arguments?.apply {
            goldAsset = getBoolean(GOLD_ASSET)
            cryptoAsset = getBoolean(CRYPTO_ASSET)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the framework attaches the returned root to container
        // itself.
        binding =
            BottomDialogGoldCryptoTradingRulesBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the view hierarchy, or the parent dialog, past the
        // view's lifetime.
        binding = null
        parentFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The application component injects viewModelFactory first. Then the view model is fetched
        // from the activity's store, so it outlives this dialog.
        activity?.let {
            val component = (it.applicationContext as MainApplication).component
            component.inject(this)
            viewModel =
                ViewModelProvider(it, viewModelFactory)[KycTradingRulesViewModel::class.java]
        }

        // Back presses and touches outside the sheet no longer dismiss it.
        isCancelable = false

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a recreated
        // view registers a fresh observer.
        viewModel.acceptTncResult.observe(viewLifecycleOwner, KycTradingRulesStateObserver(this))

        binding!!.apply {

            tvDesc.apply {
                // Each Pair joins a string-resource phrase to a KycTradingRulesClickListener with
                // its own code: 0 and 1 for gold, 2 and 3 for crypto.
                when {
                    goldAsset -> {
                        text = getString(R.string.gold_trading_rules_descr)
                        makeLinks(
                            this,
                            Pair(
                                getString(R.string.gold_trading_rules_title),
                                KycTradingRulesClickListener(
                                    this@KycTradingRulesDialogFragment,
                                    0
                                )
                            ),
                            Pair(
                                getString(R.string.terms_and_conditions),
                                KycTradingRulesClickListener(
                                    this@KycTradingRulesDialogFragment,
                                    1
                                )
                            )
                        )
                    }
                    cryptoAsset -> {
                        text = getString(R.string.crypto_trading_rules_descr)
                        makeLinks(
                            this,
                            Pair(
                                getString(R.string.crypto_trading_rules_title),
                                KycTradingRulesClickListener(
                                    this@KycTradingRulesDialogFragment,
                                    2
                                )
                            ),
                            Pair(
                                getString(R.string.terms_and_conditions),
                                KycTradingRulesClickListener(
                                    this@KycTradingRulesDialogFragment,
                                    3
                                )
                            )
                        )
                    }
                }
                // Runs in every case, including when neither asset flag is set.
                removeLinksUnderline(this)
            }

            // The proceed button follows the checkbox: checking enables it and unchecking disables
            // it again.
            cbReadAndUnderstand.setOnCheckedChangeListener { _, isChecked ->
                setButtonEnabled(btnProceed, isChecked)
            }

            // The close control and the proceed button get codes 4 and 5 on the same listener
            // type.
            ivCross.setOnClickListener(
                KycTradingRulesClickListener(
                    this@KycTradingRulesDialogFragment,
                    4
                )
            )

            btnProceed.setOnClickListener(
                KycTradingRulesClickListener(
                    this@KycTradingRulesDialogFragment,
                    5
                )
            )

            // Starts disabled, because the checkbox listener fires only on later changes, not for
            // the initial state.
            setButtonEnabled(btnProceed, false)
        }
    }

    /**
     * Opens url in WebViewActivity only when the host is a BaseAppCompatActivity whose
     * canNavigate() returns true; otherwise the call does nothing. A null url is replaced with an
     * empty string.
     */
    internal fun openUrl(url: String?) {
        val activity = activity
        // The is-check also rules out a null activity. Because the result is held in a separate
        // Boolean, no smart cast happens, so the !! below is needed but cannot throw.
        val isValid = activity is BaseAppCompatActivity && activity.canNavigate()

        if (isValid)
            startActivity(WebViewActivity.createHeaderIntent(activity!!, url ?: "", false))
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val GOLD_ASSET = "goldAsset"
        private const val CRYPTO_ASSET = "cryptoAsset"
        private const val GOLD_TNC = "goldTnc"
        private const val CRYPTO_TNC = "cryptoTnc"

        /**
         * Places all four flags in the arguments Bundle, so they survive fragment recreation,
         * unlike fields set through setters.
         */
        fun newInstance(
            goldAsset: Boolean,
            cryptoAsset: Boolean,
            goldTnc: Boolean,
            cryptoTnc: Boolean
        ): KycTradingRulesDialogFragment {
            val fragment = KycTradingRulesDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(GOLD_ASSET, goldAsset)
            bundle.putBoolean(CRYPTO_ASSET, cryptoAsset)
            bundle.putBoolean(GOLD_TNC, goldTnc)
            bundle.putBoolean(CRYPTO_TNC, cryptoTnc)
            fragment.arguments = bundle
            return fragment
        }
    }
}
