/*
 * Shows a full-screen dialog for one crypto holding, with its balance, recent transactions and
 * send, receive, earn, recurring and buy actions. The symbol, name, KYC and EDD flags travel
 * through the arguments bundle from newInstance to onCreate. onViewCreated injects dependencies,
 * takes the activity-scoped WalletViewModel and subscribes observers to four LiveData streams, and
 * onResume then fires the requests that feed them. Every tapped view goes through onClick, which
 * gates each action in turn on KYC state, the user's profile flags and the loaded holding
 * (elnoLixData) before starting another screen or showing a dialog.
 */
package com.pellator.Pluang.ui.wallet.crypto

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elnolix.ElnoLixObserver
import com.PellaTor.R
import com.PellaTor.databinding.DialogElnoLixBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogInterface
import com.pellator.Pluang.ui.profile.identityVerification.verification.ProgressBarInterface
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.showView
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.crypto.CryptoSpotHoldingsResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.utils.DateHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class ElnoLixDialog : DialogFragment(), TransactionHistoryAdapter.onTransactionItemClick,
    View.OnClickListener, KycTradingRulesDialogInterface, ProgressBarInterface {

    private var _binding: DialogElnoLixBinding? = null
    /**
     * Throws NullPointerException unless read between onCreateView, which sets _binding, and
     * onDestroy, which clears it.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onViewCreated only when an activity is attached; onResume relies on that call
     * having run first, since the fragment lifecycle puts onViewCreated before onResume.
     */
    lateinit var walletViewModel: WalletViewModel
    /**
     * These four are filled from the arguments bundle in onCreate and keep their defaults (null or
     * false) when no arguments were set.
     */
    var cryptoSymbol: String? = null
    var isKycVerified: Boolean = false
    var isEddRequested: Boolean = false
    var cryptoName: String? = null
    /**
     * Starts false, so the first eye tap hides the amounts; the iv_eye branch of onClick flips it.
     */
    var isBalanceHidden = false

    /**
     * Both injected fields are filled only by the inject call in onViewCreated and can't be read
     * before it.
     */
    @Inject
    lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * While null, every user?.flag == true check fails, so the profile-based dialogs are skipped
     * and the buy flow stops before the trading-rules step.
     */
    var user: User? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * While null, send, receive, earn and recurring taps do nothing, because each branch runs
     * inside elnoLixData?.let.
     */
    var elnoLixData: CryptoSpotHoldingsResponse? = null

    /**
     * The theme style is applied to the dialog window, which makes it full screen.
     */
    override fun getTheme(): Int {
        return R.style.RightInRightOutFullScreenDialog
    }

    /**
     * Callback from the trading-rules dialog that proceedToBuy opens with this fragment as its
     * parent. Setting cryptoTnc first makes the second pass through proceedToBuy take the
     * openBuySellScreen branch; if user is null nothing is set and the retry shows nothing.
     */
    override fun onTradingRulesDismissed() {
        user?.cryptoTnc = true
        proceedToBuy()
    }

    /**
     * The isAdded and activity checks keep startActivity from running while the fragment is
     * detached.
     */
    override fun onItemClick(transactionsListData: TransactionsListData) {
        if (isAdded && activity != null) {
            // The mode match ignores case, so "deposit" or "Withdrawal" opens the wallet order
            // screen with only the id. A null, empty or other mode such as "BUY" falls through to
            // the order detail screen, which also gets the type and the screen name to return to.
            if (transactionsListData.mode != null && transactionsListData.mode!!.isNotEmpty() &&
                (transactionsListData.mode.equals("DEPOSIT", true) || transactionsListData.mode.equals("WITHDRAWAL", true))
            ) {
                startActivity(
                    CryptoWalletOrderDetailsActivity.createIntent(
                        activity,
                        transactionsListData.id
                    )
                )
            } else {
                startActivity(
                    CryptoOrderDetailActivity.createIntent(
                        activity,
                        transactionsListData.type,
                        transactionsListData.id, CryptoTransactionRedirectScreenName.CRYPTO_ADP
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The bundle keys must match those read back in onCreate. The arguments survive fragment
         * recreation, unlike values set directly on the fields.
         */
        @JvmStatic
        fun newInstance(
            cryptoSymbol: String,
            cryptoName: String?,
            isKycVerified: Boolean,
            isEddRequested: Boolean
        ): ElnoLixDialog {
            val fragment = ElnoLixDialog()
            val args = Bundle()
            args.putString("cryptoSymbol", cryptoSymbol)
            args.putBoolean("isKycVerified", isKycVerified)
            args.putBoolean("isEddRequested", isEddRequested)
            args.putString("cryptoName", cryptoName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults, so both flags read false.
        arguments?.let { bundle ->
            cryptoSymbol = bundle.getString("cryptoSymbol")
            cryptoName = bundle.getString("cryptoName")
            isKycVerified = bundle.getBoolean("isKycVerified")
            isEddRequested = bundle.getBoolean("isEddRequested")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogElnoLixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        // Replaces the window animation style before pausing, so later window transitions use
        // RemoveDialogFragmentEnterAnimation rather than the theme's slide animation.
        dialog?.window?.setWindowAnimations(R.style.RemoveDialogFragmentEnterAnimation)
        super.onPause()
    }

    /**
     * Runs on every resume, so coming back from any screen this dialog starts reloads the
     * transactions, KYC state and holding data.
     */
    override fun onResume() {
        super.onResume()
        // Six transaction types, a limit of 5 items and the "ALL" filter are sent with the symbol.
        // The date range runs from DateHelper.getOldDate(2000) to DateHelper.getFutureDate(1).
        val transactionTypes = listOf("BUY", "SELL", "YIELD", "REWARD", "DEPOSIT", "WITHDRAWAL")
        walletViewModel.getTransactions(
            cryptoSymbol, 5,
            DateHelper.getOldDate(2000), DateHelper.getFutureDate(1),
            listOf("ALL"), transactionTypes
        )

        // The transaction request above goes out even when cryptoSymbol is null, but the KYC and
        // holding requests need a symbol.
        cryptoSymbol?.let {
            walletViewModel.getKyc1()
            walletViewModel.getElnoLixData(it)
        }
    }

    /**
     * onStart and onStop only call through to the superclass.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than in onCreate, so the injected fields and
        // walletViewModel exist only from this point on.
        activity?.let { activity ->
            (activity.applicationContext as MainApplication).component.inject(this)
            // Scoping the ViewModel to the activity lets this dialog share WalletViewModel state
            // with the host screen.
            walletViewModel =
                ViewModelProvider(activity, viewModelFactory)[WalletViewModel::class.java]
        }

        // Each stream gets an ElnoLixObserver built with this dialog and its own index from 0 to
        // 3. They are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        walletViewModel.kycUserState.observe(
            viewLifecycleOwner,
            ElnoLixObserver(this, 0)
        )
        walletViewModel.cryptoTransactionsState.observe(
            viewLifecycleOwner,
            ElnoLixObserver(this, 1)
        )
        walletViewModel.elnoLixState.observe(
            viewLifecycleOwner,
            ElnoLixObserver(this, 2)
        )
        walletViewModel.cryptoBuyRequirementsState.observe(
            viewLifecycleOwner,
            ElnoLixObserver(this, 3)
        )


        // Every listener below is this fragment, and onClick tells the views apart by id. Each
        // text and icon pair maps to the same branch.
        binding.tvSend.setOnClickListener(this)
        binding.btnBuy.setOnClickListener(this)
        binding.ivSend.setOnClickListener(this)
        binding.tvReceive.setOnClickListener(this)
        binding.ivReceive.setOnClickListener(this)
        binding.tvCuan.setOnClickListener(this)
        binding.ivCuan.setOnClickListener(this)
        binding.ivRecurring.setOnClickListener(this)
        binding.tvRecurring.setOnClickListener(this)
        // The back button is handled by the R.id.back_iv branch of onClick, so its id in the
        // header layout must stay back_iv.
        binding.headerLayout.backButton.setOnClickListener(this)
        binding.ivEye.setOnClickListener(this)
        binding.tvSeeAll.setOnClickListener(this)
        binding.clFrozenFundsBanner.setOnClickListener(this)

        binding.tvNoResultDesc.setOnClickListener(this)
        setLoadingLogoAnimation(binding.progressBar.pb)
        // Dark mode selects a separate HTML string. Tapping the rendered text opens reports
        // through the tv_no_result_desc branch.
        val descResource =
            if (isDarkMode()) R.string.no_transaction_desc_navigate_to_reports_dark
            else R.string.no_transaction_desc_navigate_to_reports

        setHtmlText(
            binding.tvNoResultDesc,
            binding.root.context.getString(descResource)
        )

        activity?.apply {
            // The layout manager is set here. The adapter isn't set anywhere in this class.
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvTransactions.layoutManager = layoutManager
        }


        // When no activity is attached, the color falls back to 0, which is fully transparent.
        dialog?.window?.setStatusBarColor(
            activity?.resources?.getColor(R.color.statusBarColor) ?: 0
        )
    }

    override fun onClick(view: View?) {
        // The whole dispatch runs only with an attached activity; taps on a detached fragment do
        // nothing.
        activity?.let { activity ->
            when (view?.id) {
                R.id.btn_buy -> {
                    proceedToBuy()
                }

                // The send checks run in this order: KYC, then EDD, then the basic-info page, then
                // holding data. If the holding is both withdrawal-unsupported and suspended, only
                // the unsupported dialog is shown.
                R.id.tv_send, R.id.iv_send -> {
                    trackEvent(
                        "crypto_pocket_send_clicked",
                        cryptoSymbol, cryptoName
                    )
                    // Without KYC the verification sheet is shown with isSend true, which logs the
                    // send interaction event.
                    if (isKycVerified) {
                        if (isEddRequested) {
                            KycCommonDialogs.showEnhancedDueDiligenceDialog(
                                context, activity, sharedPreferenceHelper
                            )
                        } else {
                            if (user?.showBasicAdditionalInfoPage == true)
                                KycCommonDialogs.showBasicPersonalDialog(context, activity)
                            else {
                                elnoLixData?.let {
                                    if (it.isWithdrawalUnsupported) {
                                        showCryptoUnavailableDialog("unsupportedError", false)
                                    } else if (it.isWithdrawalSuspended) {
                                        showCryptoUnavailableDialog("suspendedError", false)
                                    } else {
                                        startActivity(
                                            CryptoSendReceiveActivity.createIntent(
                                                activity,
                                                "WITHDRAWAL",
                                                it.symbol,
                                                it.name,
                                                it.cryptocurrencyId,
                                                it.icon
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    } else {
                        showKycVerificationDialog(
                            getString(R.string.verification_required_text),
                            getString(R.string.pluang_required_photo_id_and_selfie_text), true
                        )
                    }
                }

                // Receive follows the send checks without the EDD step, tests the deposit flags
                // instead and opens the same activity with "DEPOSIT".
                R.id.tv_receive, R.id.iv_receive -> {
                    trackEvent(
                        "crypto_pocket_receive_clicked",
                        cryptoSymbol, cryptoName
                    )
                    if (isKycVerified) {
                        if (user?.showBasicAdditionalInfoPage == true)
                            KycCommonDialogs.showBasicPersonalDialog(context, activity)
                        else {
                            elnoLixData?.let {
                                if (it.isDepositUnsupported) {
                                    showCryptoUnavailableDialog("unsupportedError", true)
                                } else if (it.isDepositSuspended) {
                                    showCryptoUnavailableDialog("suspendedError", true)
                                } else {
                                    startActivity(
                                        CryptoSendReceiveActivity.createIntent(
                                            activity,
                                            "DEPOSIT",
                                            it.symbol,
                                            it.name,
                                            it.cryptocurrencyId,
                                            it.icon
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        showKycVerificationDialog(
                            getString(R.string.verification_required_text),
                            getString(R.string.pluang_required_photo_id_and_selfie_text), false
                        )
                    }
                }

                // When the earn feature is active for the holding, its detail screen opens;
                // otherwise its onboarding screen opens. Both are keyed by the holding's symbol.
                R.id.tv_cuan, R.id.iv_cuan -> {
                    trackEvent(
                        "crypto_pocket_earn_clicked",
                        cryptoSymbol, cryptoName
                    )
                    elnoLixData?.let {
                        if (it.isPluangCuanActive) {
                            startActivity(
                                it.symbol?.let { symbol ->
                                    WeldaFenDetailActivity.createIntent(
                                        activity,
                                        symbol
                                    )
                                }
                            !!)
                        } else {
                            startActivity(
                                it.symbol?.let { symbol ->
                                    WeldaFenOnboardingActivity.createIntent(
                                        activity,
                                        symbol
                                    )
                                }
                            !!)
                        }
                    }
                }

                // An existing recurring plan (a non-null recurringOrderId) opens its detail screen
                // in IDR, and the return ends onClick. Only holdings without a plan reach the KYC
                // check that leads to creating one.
                R.id.tv_recurring, R.id.iv_recurring -> {
                    if (isAdded) {
                        elnoLixData?.let {
                            if (it.recurringOrderId != null) {
                                trackEvent(
                                    "recurring_adp",
                                    cryptoSymbol, cryptoName, "vault"
                                )
                                startActivity(
                                    RecurringPlanDetailActivity.createIntent(
                                        requireActivity(),
                                        AssetEnumType.valueOf("CRYPTO"),
                                        it.recurringOrderId, null, "IDR"
                                    )
                                )
                                return
                            }

                            if (isKycVerified)
                                openRecurringBuyScreen(it)
                            else {
                                // This path shows the bottom sheet directly, so unlike
                                // showKycVerificationDialog it logs no failure event.
                                ShowCryptoKycVerificationTwoButtonBottomSheetDialog(
                                    activity,
                                    getString(R.string.verification_required_text),
                                    getString(R.string.pluang_required_photo_id_and_selfie_text)
                                )
                            }
                        }
                    }
                }

                R.id.tv_see_all -> {
                    trackEvent(
                        "crypto_pocket_see_all_clicked",
                        cryptoSymbol, cryptoName
                    )
                    // This inner activity shadows the outer one. The history screen gets the
                    // "cryptocurrency" category and this symbol as its filter.
                    activity?.let {
                        startActivity(
                            NewTransactionActivity.createIntent(
                                it,
                                "cryptocurrency", cryptoSymbol
                            )
                        )
                    }
                }
                R.id.back_iv -> {
                    dismiss()
                }

                // b is a local alias for binding.
                R.id.iv_eye -> {
                    val b = binding
                    val isHidden = isBalanceHidden
                    val ivEye = b.ivEye
                    val ivTotalDots = b.ivTotalDots
                    val ivQuantityDots = b.ivQuantityDots
                    val tvCurrentValue = b.tvCurrentValue
                    val tvQuantity = b.tvQuantity

                    // Hiding uses INVISIBLE, not GONE, so the amounts keep their space and the dot
                    // placeholders swap in without shifting the layout. Showing again restores
                    // them and hides the dots.
                    if (isHidden) {
                        isBalanceHidden = false
                        setVisibilityOnViews(View.VISIBLE, tvQuantity, tvCurrentValue)
                        setVisibilityOnViews(View.GONE, ivQuantityDots, ivTotalDots)
                        ivEye.setImageDrawable(
                            activity?.let {
                                ContextCompat.getDrawable(it, R.drawable.ic_visible_portfolio)
                            }
                        )
                    } else {
                        isBalanceHidden = true
                        setVisibilityOnViews(View.INVISIBLE, tvQuantity, tvCurrentValue)
                        setVisibilityOnViews(View.VISIBLE, ivQuantityDots, ivTotalDots)
                        ivEye.setImageDrawable(
                            activity?.let {
                                ContextCompat.getDrawable(it, R.drawable.ic_hide_portfolio)
                            }
                        )
                    }
                }

                R.id.tv_no_result_desc -> {
                    // requireActivity throws if the fragment isn't added, so the check guards it.
                    if (!isAdded) return
                    startActivity(ReportsActivity.createIntent(requireActivity(), true))
                }

                R.id.cl_frozen_funds_banner -> {

                    // The dialog is shown on parentFragmentManager, so it sits beside this dialog
                    // rather than inside its child manager. It gets a null first argument, true
                    // and the symbol.
                    val cryptoSymbol = cryptoSymbol
                    CryptoWalletInReviewDialog.newInstance(null, true, cryptoSymbol)
                        .also {
                            it.showDialogSafely(
                                parentFragmentManager, "InReviewScreen"
                            )
                        }

                }
            }
        }
    }

    /**
     * A true value enables send and colors it green. A false value makes both send views
     * non-clickable, so Android no longer delivers their taps to onClick, and greys them out.
     * Receive and the other actions aren't changed.
     */
    fun updateBalanceToggle(visibility: Boolean) {
        // Returns early when the fragment isn't added, because binding may already be cleared.
        if (!isAdded) return
        binding.apply {
            if (visibility) {
                tvSend.isClickable = true
                ivSend.isClickable = true
                tvSend.setTextColor(ContextCompat.getColor(tvSend.context, R.color.green06))
                ivSend.setImageDrawable(
                    ContextCompat.getDrawable(ivSend.context, R.drawable.ic_button_send)
                )
            } else {
                tvSend.isClickable = false
                ivSend.isClickable = false
                tvSend.setTextColor(ContextCompat.getColor(tvSend.context, R.color.gray9BA))
                ivSend.setImageDrawable(
                    ContextCompat.getDrawable(ivSend.context, R.drawable.ic_disabled_send)
                )
            }
        }
    }

    /**
     * Buy checks run in this order: KYC, then the basic-info page, then crypto trading-rule
     * acceptance. Accepting the rules calls back into onTradingRulesDismissed, which runs this
     * method again.
     */
    private fun proceedToBuy() {
        if (isKycVerified) {
            if (user?.showBasicAdditionalInfoPage == true) {
                KycCommonDialogs.showBasicPersonalDialog(context, activity)
            } else {
                if (user?.cryptoTnc == true) {
                    openBuySellScreen()
                } else {
                    // The trading-rules dialog needs goldTnc as its third argument; if goldTnc is
                    // null nothing is shown and the tap does nothing.
                    user?.goldTnc?.let {
                        val kycTradingRulesDialogFragment = KycTradingRulesDialogFragment
                            .newInstance(
                                false,
                                true,
                                it,
                                true
                            )
                        // Registering this fragment is what routes the dismissal back to
                        // onTradingRulesDismissed.
                        kycTradingRulesDialogFragment.setParentFragment(this@ElnoLixDialog)
                        kycTradingRulesDialogFragment.showDialogSafely(
                            childFragmentManager,
                            "KycTradingRulesDialog"
                        )
                    }
                }
            }
        } else {
            showKycVerificationDialog(
                getString(R.string.verification_required_text),
                getString(R.string.pluang_required_photo_id_and_selfie_text), true
            )
        }
    }

    /**
     * Starts no screen itself. It only asks the ViewModel for buy requirements, whose result
     * arrives on cryptoBuyRequirementsState, observed in onViewCreated. Without a symbol it does
     * nothing.
     */
    private fun openBuySellScreen() {
        val symbol = cryptoSymbol ?: return
        walletViewModel.getCryptoBuyRequirements(symbol)
    }

    /**
     * Puts the same keys into a map and a Bundle and leaves out any that are null. For example,
     * with source null only product_name and product_symbol are sent.
     */
    fun trackEvent(eventName: String, cryptoSymbol: String?, cryptoName: String?, source: String? = null) {
        val attributes = java.util.HashMap<String, Any>()
        val bundleAttributes = Bundle()
        cryptoName?.let {
            attributes.put("product_name", it)
            bundleAttributes.putString("product_name", it)
        }
        cryptoSymbol?.let {
            attributes.put("product_symbol", it)
            bundleAttributes.putString("product_symbol", it)
        }
        source?.let {
            attributes.put(EventTracker.CT_SOURCE, it)
            bundleAttributes.putString(EventTracker.CT_SOURCE, it)
        }
        activity?.let {
            (it as BaseAppCompatActivity).analyticsHelper.trackEvent(
                eventName,
                attributes,
                bundleAttributes
            )
        }
    }


    /**
     * Logs the same "recurring_adp" event as the existing-plan branch. The buy request carries
     * only the currency "IDR" and the holding's cryptocurrency id; every other field is null.
     */
    private fun openRecurringBuyScreen(it: CryptoSpotHoldingsResponse) {
        trackEvent(
            "recurring_adp", cryptoSymbol, cryptoName, "vault"
        )
        val activity = requireActivity()
        startActivity(
            PocketRecurringBuyActivity.createIntent(
                activity,
                AssetEnumType.CRYPTO,
                false, PocketBuyRequest(null, null, "IDR", it.cryptocurrencyId, null, null, null, null)
            )
        )
    }

    /**
     * Reuses the wallet-creation-failure layout. Each view lookup may return null, in which case
     * that view is left untouched.
     */
    fun showCryptoUnavailableDialog(errorType: String, isDeposit: Boolean) {
        if (isAdded && activity != null) {
            val customDialog = BaseFullScreenDialog(activity, R.layout.dialog_wallet_creation_failed)
            val doneButton: AppCompatButton? = customDialog.findViewById(R.id.btn_done)
            val backIcon: View? = customDialog.findViewById<AppCompatImageView>(R.id.iv_back)
            val titleImage: AppCompatImageView? = customDialog.findViewById(R.id.iv_failed)
            val title: TextView? = customDialog.findViewById<AppCompatTextView>(R.id.tv_failed_title)
            val desc: TextView? = customDialog.findViewById<AppCompatTextView>(R.id.tv_failed_desc)
            doneButton?.setOnClickListener { customDialog.dismiss() }
            backIcon?.setOnClickListener { customDialog.dismiss() }
            // Cancelling with back or an outside touch dismisses the dialog the same way as the
            // done and back buttons.
            customDialog.setOnCancelListener { customDialog.dismiss() }
            doneButton?.text = getString(R.string.okay_text)
            titleImage?.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_coin_suspended))
            // errorType must match one of the two strings exactly; any other value keeps the
            // layout's own title and description. For example, ("suspendedError", true) shows the
            // wallet-maintenance texts, while ("suspendedError", false) shows the
            // service-maintenance title and the try-again text.
            when(errorType) {
                "suspendedError" -> {
                    title?.text = if (isDeposit) {
                        getString(R.string.wallet_under_maintenance)
                    } else {
                        getString(R.string.service_under_maintenance)
                    }
                    desc?.text = if (isDeposit) {
                        getString(R.string.wallet_under_maintenance_desc)
                    } else {
                        getString(R.string.try_again_after_service_resumes)
                    }
                }
                "unsupportedError" -> {
                    title?.text = getString(R.string.preparing_this_feature)
                    desc?.text = getString(R.string.preparing_this_feature_desc)
                }
            }
            customDialog.show()
        }
    }

    /**
     * Both ProgressBarInterface methods toggle the progress overlay inside the binding, so they
     * need the view to exist.
     */
    override fun showProgressBar() {
        binding.progressBar.progressBarLayout.showView()
    }

    override fun hideProgressBar() {
        binding.progressBar.progressBarLayout.hideView()
    }

    /**
     * isSend only selects which event name is logged, send or receive. Both events carry the
     * failure value "kyc_verification_required", and the bottom sheet gets the given message and
     * subMessage.
     */
    fun showKycVerificationDialog(message: String, subMessage: String, isSend: Boolean) {
        if (activity != null && isAdded) {
            val attributes = HashMap<String, Any>()
            attributes.put("failure", "kyc_verification_required")
            val bundleAttributes = Bundle()
            bundleAttributes.putString("failure", "kyc_verification_required")
            if (isSend) {
                (activity as BaseAppCompatActivity).analyticsHelper.trackEvent(
                    "crypto_wallet_send_interaction",
                    attributes,
                    bundleAttributes
                )
            } else {
                (activity as BaseAppCompatActivity).analyticsHelper.trackEvent(
                    "crypto_wallet_receive_interaction",
                    attributes,
                    bundleAttributes
                )
            }
            ShowCryptoKycVerificationTwoButtonBottomSheetDialog(
                activity, message, subMessage
            )
        }
    }
}
