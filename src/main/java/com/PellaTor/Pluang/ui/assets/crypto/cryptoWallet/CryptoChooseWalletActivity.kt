/*
 * Lets the user pick a crypto asset to send or receive, using a "mode" string read from the
 * launching intent. On create, the view model is asked for assets for that mode, and a paged
 * adapter in rvCoins shows them. A load-state listener switches between a shimmer placeholder, the
 * list and an error toast. SearchTextWatcher swaps rvCoins to the search adapter while a query is
 * typed, and back again when the query is cleared; it then calls setupConcatAdapter to put the
 * popular-coins section back in deposit mode. Picking an asset logs an analytics event. It then
 * shows a compatible-wallet notice for withdrawals while a preference flag is unset, an error
 * dialog for unsupported or suspended assets, or opens CryptoSendReceiveActivity.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ActionDispatcher
import app.callbacks.ActivityClickHandler
import app.callbacks.DialogDismissClickListener
import app.callbacks.WalletFocusListener
import com.PellaTor.R
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoChooseWalletAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoChooseWalletSearchAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoWalletConcatAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoWalletPopularCoinsAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData
import javax.inject.Inject

/**
 * Acts as the click listener for the default list, the search list and the popular-coins list, so
 * all three selection paths end in this class.
 */
class CryptoChooseWalletActivity :
    BaseActivity<CryptoWalletViewModel>(),
    CryptoChooseWalletAdapter.OnClickListener, CryptoChooseWalletSearchAdapter.OnClickListener ,
    CryptoWalletPopularCoinsAdapter.OnItemClick {
    lateinit var binding: ActivityChooseWalletBinding
    lateinit var cryptoWalletViewModel: CryptoWalletViewModel
    lateinit var cryptoChooseWalletAdapter: CryptoChooseWalletAdapter
    lateinit var searchAdapter: CryptoChooseWalletSearchAdapter
    /**
     * Stays null until assigned from outside this file; setupConcatAdapter does nothing while it
     * is null.
     */
    var popularCoinsAdapter: CryptoWalletPopularCoinsAdapter? = null
    /**
     * Built on the first setupConcatAdapter call in deposit mode, then reused on later calls, so
     * the popular-coins section is not recreated each time a search is cleared.
     */
    var concatAdapter: ConcatAdapter? = null
    /**
     * Holds the pending debounced search posted by SearchTextWatcher; it is replaced on every
     * edit, and its callbacks are removed in onTextChanged.
     */
    var searchHandler: Handler? = null
    /**
     * Compared case-sensitively against "DEPOSIT" and "WITHDRAWAL"; when null, no initial asset
     * request is made.
     */
    var mode: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)
        cryptoWalletViewModel = ViewModelProvider(this, viewModelFactory)[CryptoWalletViewModel::class.java]

        binding = ActivityChooseWalletBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.headerLayout.headerText.text = getString(R.string.select_asset)
        binding.headerLayout.backButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_arrow_left
            )
        )

        // The mode is read before the adapters are built, because both adapters take it in their
        // constructors.
        intent?.let {
            mode = it.getStringExtra("mode")
        }
        cryptoChooseWalletAdapter = CryptoChooseWalletAdapter(this, mode)
        searchAdapter = CryptoChooseWalletSearchAdapter(this, mode)

        val layoutManager = LinearLayoutManager(this)
        binding.rvCoins.layoutManager = layoutManager

        // withLoadStateFooter wraps the adapter in a ConcatAdapter that adds a paging footer row
        // for append loading and errors.
        binding.rvCoins.adapter = cryptoChooseWalletAdapter.withLoadStateFooter(
            PaginateLoadStateAdapter()
        )

        binding.etSearch.setOnEditorActionListener(ChooseWalletSearchActionListener(binding, this))

        binding.etSearch.setOnFocusChangeListener(WalletFocusListener(binding))
        binding.etSearch.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.etSearch.setOnClickListener(ChooseWalletSearchClickListener(binding))

        binding.headerLayout.backButton.setOnClickListener(ActivityClickHandler(this, 0))
        binding.ivCross.setOnClickListener(ChooseWalletClearSearchClickListener(this, binding))

        // A missing "mode" extra skips the request, so the list stays empty.
        mode?.let {
            cryptoWalletViewModel.getAssetsData(it)
                .subscribe(ActionDispatcher(this, 1))
        }

        cryptoWalletViewModel.chooseWalletData.observe(
            this, 
            ChooseWalletDataObserver(this)
        )

        // This listener is only attached to the default adapter; search results get their own
        // listener in SearchTextWatcher.
        cryptoChooseWalletAdapter.addLoadStateListener { loadStates ->
            val isRefreshing = loadStates.refresh is LoadState.Loading

            if (isRefreshing) {
                binding.layoutChooseWalletShimmer.startShimmer()
                binding.layoutChooseWalletShimmer.visibility = View.VISIBLE
                binding.rvCoins.visibility = View.GONE
                binding.tvNoResultFound.hideView()
            } else if (loadStates.refresh is LoadState.NotLoading && cryptoChooseWalletAdapter.itemCount < 1) {
                binding.rvCoins.visibility = View.GONE
                binding.layoutChooseWalletShimmer.stopShimmer()
                binding.layoutChooseWalletShimmer.visibility = View.GONE
            } else {
                binding.layoutChooseWalletShimmer.stopShimmer()
                binding.layoutChooseWalletShimmer.visibility = View.GONE
                binding.rvCoins.visibility = View.VISIBLE
                binding.tvNoResultFound.hideView()
            }

            // Errors are checked in the order prepend, append, refresh, and only the first match
            // is used, so at most one toast appears per load-state callback.
            val errorState = when {
                loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                else -> null
            }

            errorState?.let {
                showCustomToast(100, this, getString(R.string.oops_message))
            }
        }
    }

    fun isDepositMode(): Boolean {
        // With ignoreCase false, only exactly "DEPOSIT" matches; a null mode gives null, which is
        // not true, so the result is false.
        return mode?.equals("DEPOSIT", false) == true
    }

    override fun onWalletClick(assetData: CryptoChooseWalletData) {
        handleAssetSelection(assetData)
    }

    override fun onWalletClick2(assetData: CryptoChooseWalletData) {
        handleAssetSelection(assetData)
    }

    /**
     * Both list click paths lead here, so tracking, the compatible-wallet notice and the error
     * checks apply to default and search results alike.
     */
    fun handleAssetSelection(data: CryptoChooseWalletData) {
        // Any mode other than exactly "WITHDRAWAL", null included, is logged as a receive
        // interaction.
        if (mode?.equals("WITHDRAWAL", false) == true) {
            trackTokenSelected("crypto_wallet_send_interaction", data)
        } else {
            trackTokenSelected("crypto_wallet_receive_interaction", data)
        }

        // Kotlin's String?.equals extension returns false for a null mode, so the notice only
        // appears for withdrawals while the preference is false.
        if (!sharedPreferenceHelper.appPreference.getBooleanPreference("is_send_to_compatible_wallet_shown") && mode.equals("WITHDRAWAL", false)) {

            val dialog =
                BaseFullScreenDialog(this, R.layout.dialog_crypto_send_to_compatible_wallet)

            val btnContinue = dialog.findViewById<AppCompatButton>(R.id.btn_continue)
            val ivBack = dialog.findViewById<AppCompatImageView>(R.id.iv_back)
            val ivLogo = dialog.findViewById<AppCompatImageView>(R.id.iv_logo)
            val tvDesc = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)

            ivLogo?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_crypto_wallet_tutorial
                )
            )

            tvDesc?.setHtmlText(getString(if (isDarkMode()) R.string.wallet_send_tutorial_dark else R.string.wallet_send_tutorial_light))

            tvDesc?.setOnClickListener(ActivityClickHandler(this, 1))

            ivBack?.setOnClickListener(DialogDismissClickListener(dialog, 2))

            btnContinue?.setOnClickListener(
                CompatibleWalletContinueClickListener(
                    this,
                    dialog,
                    data
                )
            )

            dialog.show()

        } else {
            // The unsupported flag is checked first, so an asset flagged both unsupported and
            // suspended shows the unsupported dialog.
            if (data.isDepositWithdrawalUnsupported) showErrorDialog("unsupportedError")
            else if (data.isDepositWithdrawalSuspended) showErrorDialog("suspendedError")
            else {
                startActivity(
                    CryptoSendReceiveActivity.createIntent(
                        this,
                        mode,
                        data.displaySymbol,
                        data.name,
                        data.assetId,
                        data.logo
                    )
                )
            }
        }
    }

    /**
     * Popular-coin taps open the send/receive screen directly, with no tracking and no unsupported
     * or suspended checks.
     */
    override fun onCoinClick(coinItem: CryptoChooseWalletData) {
        startActivity(
            CryptoSendReceiveActivity.createIntent(
                this,
                mode,
                coinItem.displaySymbol,
                coinItem.name,
                coinItem.assetId,
                coinItem.logo
            )
        )
    }

    /**
     * The same keys go into both the map and the bundle; name and symbol are left out when null,
     * so an event may carry only "action".
     */
    fun trackTokenSelected(eventName: String, data: CryptoChooseWalletData) {
        val map = hashMapOf<String, Any>()
        val bundle = Bundle().apply {
            map["action"] = "token_selected"
            putString("action", "token_selected")
        }

        data.name?.let {
            map["product_name"] = it
            bundle.putString("product_name", it)
        }

        data.displaySymbol?.let {
            map["product_symbol"] = it
            bundle.putString("product_symbol", it)
        }

        eventTracker.trackEventWithParamsAndBundle(eventName, map, bundle)
    }

    fun setupConcatAdapter() {
        // Only deposit mode with a non-null popularCoinsAdapter changes the list; in any other
        // case rvCoins keeps whatever adapter it already has.
        if (isDepositMode()) {
            popularCoinsAdapter?.let {
                if (concatAdapter == null) {
                    // The popular-coins section comes first, followed by the paged list; this
                    // concat adapter has no load-state footer.
                    concatAdapter = ConcatAdapter(
                        CryptoWalletConcatAdapter(this, it),
                        cryptoChooseWalletAdapter
                    )
                }
                // A fresh layout manager is set before the adapter is swapped, so the list starts
                // again from the top.
                val layoutManager = LinearLayoutManager(this)
                binding.rvCoins.layoutManager = layoutManager
                binding.rvCoins.adapter = concatAdapter
            }
        }
    }

    fun showErrorDialog(
        type: String
    ) {

        // Showing a dialog on an activity that is finishing can fail, so nothing is shown in that
        // state.
        if (isFinishing) {
            return
        }

        val dialog = BaseFullScreenDialog(this, R.layout.dialog_wallet_creation_failed)
        val btnDone = dialog.findViewById<AppCompatButton>(R.id.btn_done)
        val ivBack = dialog.findViewById<AppCompatImageView>(R.id.iv_back)
        val ivFailed = dialog.findViewById<AppCompatImageView>(R.id.iv_failed)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_failed_title)
        val tvDesc = dialog.findViewById<AppCompatTextView>(R.id.tv_failed_desc)

        btnDone?.setOnClickListener(DialogDismissClickListener(dialog, 0))
        ivBack?.setOnClickListener(DialogDismissClickListener(dialog, 1))

        // Back or outside cancellation goes through its own listener, apart from the two dismiss
        // buttons.
        dialog.setOnCancelListener(FullScreenDialogCancelListener(dialog))

        btnDone?.text = getString(R.string.okay_text)

        ivFailed?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_coin_suspended
            )
        )

        // Any other type string leaves the title and description as the layout defines them, but
        // the dialog is still shown.
        when (type) {
            "suspendedError" -> {
                // Suspended assets get wallet-maintenance text in deposit mode and
                // service-maintenance text in any other mode.
                tvTitle?.text = if (isDepositMode()) getString(R.string.wallet_under_maintenance)
                else getString(R.string.service_under_maintenance)
                tvDesc?.text =
                    if (isDepositMode()) getString(R.string.wallet_under_maintenance_desc)
                    else getString(R.string.try_again_after_service_resumes)
            }

            "unsupportedError" -> {
                tvTitle?.text = getString(R.string.preparing_this_feature)
                tvDesc?.text = getString(R.string.preparing_this_feature_desc)
            }
        }

        dialog.show()
    }

    companion object
}
