/*
 * Full-screen dialog that shows crypto wallet funds held in review: a title, an HTML description,
 * an optional icon, an optional FAQ list and a dismiss button. Its content comes either from the
 * FullScreenDetails passed in through newInstance or from an IN_REVIEW frozen-funds request on the
 * activity-scoped WalletViewModel. The makeApiCall argument chooses between the two. Every later
 * state from that ViewModel re-renders the content through populateContent, which always works
 * from the fullScreenDetails field. onItemClick opens a wallet order or a crypto order detail
 * screen, depending on the transaction's mode.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.DialogCryptoWalletInReviewBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.utils.DateHelper
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import javax.inject.Inject

@Instrumented
class CryptoWalletInReviewDialog : DialogFragment(), AssetQuestionsAdapter.onAssetQuestionClick,
    TransactionHistoryAdapter.onTransactionItemClick, TraceFieldInterface {

    /**
     * Only assigned inside the activity block of onViewCreated, so the dialog must be attached to
     * an activity by then, because the lines after that block read it without a check.
     */
    lateinit var walletViewModel: WalletViewModel
    /**
     * Starts as the details passed in the arguments and is replaced only by non-null details from
     * a Success state, so after an error the earlier content stays on screen.
     */
    private var fullScreenDetails: FullScreenDetails? = null
    private var binding: DialogCryptoWalletInReviewBinding? = null
    /**
     * Defaults to true when the argument is missing, so a dialog built without newInstance fetches
     * its data rather than rendering the arguments.
     */
    private var makeApiCall: Boolean = false
    private var cryptoCurrency: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("CryptoWalletInReviewDialog")
        TraceMachine.enterMethod(null, "CryptoWalletInReviewDialog#onCreate", null)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys read here must match the ones newInstance writes.
            fullScreenDetails = it.getSerializable("response") as FullScreenDetails?
            makeApiCall = it.getBoolean("makeApiCall", true)
            cryptoCurrency = it.getString("cryptoCurrency")
        }
        TraceMachine.exitMethod()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null, "CryptoWalletInReviewDialog#onCreateView", null)
        binding = DialogCryptoWalletInReviewBinding.inflate(inflater, container, false)
        TraceMachine.exitMethod()
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so that populateContent, which needs binding non-null, runs only between
        // onCreateView and onDestroy.
        binding = null
    }

    override fun onPause() {
        // Changes the window animation style when the dialog pauses, for example when onItemClick
        // starts another activity.
        dialog?.window?.setWindowAnimations(R.style.RemoveDialogFragmentEnterAnimation)
        super.onPause()
    }

    override fun onQuestionClick() {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            val appInjector = it.applicationContext as MainApplication
            // Fills viewModelFactory, which must happen before the ViewModelProvider call below
            // uses it.
            appInjector.component.inject(this)
            walletViewModel =
                ViewModelProvider(it, viewModelFactory).get(WalletViewModel::class.java)
        }

        dialog?.window?.setStatusBarColor(
            activity?.resources?.getColor(R.color.statusBarColor) ?: 0
        )

        if (makeApiCall) {
            // Requests only IN_REVIEW deposits and withdrawals for the given currency, and the
            // result arrives through cryptoFrozenFundsState.
            walletViewModel.getFrozenFundsDetails(
                cryptoCurrency,
                startDate = DateHelper.getOldDate(2000),
                endDate = DateHelper.getFutureDate(1),
                status = listOf("IN_REVIEW"),
                transactionTypes = listOf("DEPOSIT", "WITHDRAWAL")
            )
        } else {
            // With no request to wait for, the details from the arguments are rendered at once.
            populateContent()
        }
        // Registered in both branches, so any state it delivers re-renders the dialog even when no
        // request was made here.
        walletViewModel.cryptoFrozenFundsState.observe(this) { state ->
            if (state is UIState.Loading<*>) {
                binding?.inReviewShimmer?.visibility = View.VISIBLE
            } else {
                // Every state other than Loading hides the shimmer and re-renders, whether it
                // succeeded or not.
                binding?.inReviewShimmer?.visibility = View.GONE
                (state as? UIState.Success)?.value?.fullScreenDetails?.let { fullScreenDetails = it }
                populateContent()
            }
        }
    }

    fun populateContent() {
        activity?.let {
            // Returns without doing anything when there are no details, so neither the back arrow
            // nor the button gets a dismiss listener in that case.
            if (isAdded && fullScreenDetails != null) {
                binding!!.apply {
                    val details = fullScreenDetails
                    if (details != null) {
                        if (!details.icon.isNullOrEmpty())
                            // The icon is loaded only when it is non-empty, with the circle logo
                            // as the placeholder.
                            ImageHelper.loadImage(
                                it, details.icon, ivLogo, R.drawable.ic_pluang_logo_circle
                            )
                        tvTitle.text = details.title ?: ""
                        tvDesc.setHtmlText(details.description)

                        tvDesc.setOnClickListener {
                        }

                        if (isAdded) {
                            binding!!.rvFaq.apply {
                                // An empty or null question list hides the RecyclerView rather
                                // than leaving it blank.
                                if (!fullScreenDetails?.questions.isNullOrEmpty() && activity != null) {
                                    layoutManager =
                                        LinearLayoutManager(
                                            activity, LinearLayoutManager.VERTICAL, false
                                        )
                                    itemAnimator = DefaultItemAnimator()
                                    isNestedScrollingEnabled = false
                                    // This dialog is passed as the click listener, and its
                                    // onQuestionClick does nothing.
                                    adapter = AssetQuestionsAdapter(
                                        fullScreenDetails?.questions,
                                        this@CryptoWalletInReviewDialog,
                                        true,
                                        false
                                    )
                                } else
                                    hideView(this)
                            }
                        }
                        btnUnderstood.text = details.buttonText
                    }

                    header.backIv.setOnClickListener {
                        dismiss()
                    }

                    btnUnderstood.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onItemClick(data: TransactionsListData) {
        if (isAdded && activity != null) {
            activity?.let {
                // The mode is matched without regard to case, so "deposit" opens the wallet order
                // details by id. A null or other mode, such as "BUY", goes to the crypto order
                // detail screen instead, with type, id and the CRYPTO_ADP source.
                if (!data.mode.isNullOrEmpty() && (data.mode.equals(
                        "DEPOSIT", true
                    ) || data.mode.equals(
                        "WITHDRAWAL", true
                    ))
                ) {
                    startActivity(
                        CryptoWalletOrderDetailsActivity.createIntent(
                            it, data.id
                        )
                    )
                } else {
                    startActivity(
                        CryptoOrderDetailActivity.createIntent(
                            it,
                            data.type,
                            data.id,
                            CryptoTransactionRedirectScreenName.CRYPTO_ADP
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Packs the three values under the keys that onCreate reads. A null reviewDetails together
         * with makeApiCall set to false leaves the dialog with no content and no dismiss
         * listeners.
         */
        fun newInstance(
            reviewDetails: FullScreenDetails?,
            makeApiCall: Boolean,
            cryptoCurrency: String?
        ): CryptoWalletInReviewDialog {
            val fragment = CryptoWalletInReviewDialog()
            val args = Bundle()
            args.putSerializable("response", reviewDetails)
            args.putBoolean("makeApiCall", makeApiCall)
            args.putString("cryptoCurrency", cryptoCurrency)
            fragment.arguments = args
            return fragment
        }
    }
}
