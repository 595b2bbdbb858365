/*
 * Drives the crypto spot account screen: onCreate reads the KYC flags from the intent, asks
 * WalletViewModel for the spot account details and KYC data, and observes both result states. The
 * public fields hold state shared with the collaborators that receive this activity: the
 * observers, the search text watcher and the breakdown info listeners. A single click listener
 * routes every button. Send and receive check KYC, due-diligence, restriction and maintenance
 * before opening the wallet chooser, the eye icon masks balances and rebuilds the breakdown rows,
 * and the small-balance toggle refilters holdings into the adapter.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivitySpotAccountDetailBinding
import com.PellaTor.databinding.ItemCryptoBalanceBreakdownBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.ShowCryptoWalletMaintenanceDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.crypto.ElnoLixResponse
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse
import app.elnolix.SpotAccountDetailObserver

class SpotAccountDetailActivity : BaseActivity<WalletViewModel>(),
    SpotAccountHoldingsAdpater.OnItemClick, View.OnClickListener {
    /**
     * Must be set before onCreate builds the view model, which reads it right after the inject
     * call; reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cryptoWalletViewModel: WalletViewModel
    lateinit var binding: ActivitySpotAccountDetailBinding
    /**
     * When true, the total value and every breakdown value are replaced by dots; it is flipped
     * only by the eye icon.
     */
    var balanceHidden: Boolean = false
    var holdingsAdapter: SpotAccountHoldingsAdpater? = null
    /**
     * Replaced by SearchTextWatcher after each settled edit and emptied of pending posts on every
     * change, so at most one delayed search is queued.
     */
    var searchHandler: Handler? = null
    /**
     * When true, filterHoldings drops entries whose isSmallBalance is set; it is flipped by the
     * rb_hide_balance control.
     */
    var hideSmallBalances: Boolean = false
    /**
     * Nullable, and every read goes through safe calls, so while it is null there are no breakdown
     * rows, no maintenance dialog and no small-balance popup.
     */
    var spotAccountDetail: SpotAccountDetailResponse? = null
    /**
     * Missing intent extras leave these false, which sends send and receive clicks to the
     * verification dialog.
     */
    var isKycVerified = false
    var isEddRequested = false
    /**
     * Starts false and is never set in this class; when true it blocks send and receive with the
     * basic personal dialog.
     */
    var isKycRestricted = false
    /**
     * The unfiltered holdings list; filterHoldings always builds a new list from it, so toggling
     * the small-balance filter off can restore hidden entries.
     */
    var holdings: MutableList<ElnoLixResponse>? = mutableListOf<ElnoLixResponse>()

    companion object {
    }

  /**
   * The order matters here: the view model needs the injected factory, and the binding must exist
   * before the click listeners and the recycler setup touch its views.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoWalletViewModel =
            ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
        binding = ActivitySpotAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headerLayout.headerText.text = getString(R.string.spot_account)
        intent?.let {
            isKycVerified = it.getBooleanExtra("isKycVerified", false)
            isEddRequested = it.getBooleanExtra("isEddRequested", false)
        }
        // The data is requested before the observers are attached below, so results are seen only
        // if these states hand their latest value to new observers.
        loadSpotAccountData()

        binding.rbHideBalance.setOnClickListener(this)
        binding.clFrozenFundsBanner.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.headerLayout.backButton.setOnClickListener(this)
        binding.ivCross.setOnClickListener(this)
        binding.ivEye.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.btnReceive.setOnClickListener(this)
        binding.ivHideBalanceInfo.setOnClickListener(this)


        // The watcher writes to this activity's searchHandler field, which is why it takes the
        // activity rather than a callback.
        val textWatcher = SearchTextWatcher(this)
        binding.etSearch.addTextChangedListener(textWatcher)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCoins.apply {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
        }

        // Both states share one observer type and this activity and differ only in the second
        // argument.
        cryptoWalletViewModel.kycUserState.observe(
            this,
            SpotAccountDetailObserver(this, 0)
        )

        cryptoWalletViewModel.cryptoSpotAccountState.observe(this, SpotAccountDetailObserver(this, 1))

    }

    /**
     * Loads the crypto spot account details and the user's KYC data.
     */
    fun loadSpotAccountData() {
        // Neither call returns data; results arrive through the kycUserState and
        // cryptoSpotAccountState observers set up in onCreate.
        cryptoWalletViewModel.getCryptoSpotAccountDetails()

        cryptoWalletViewModel.getKyc1()
    }

    /**
     * Returns a new list and also sets the empty-state views. For example, with A marked small and
     * B not, filtering on gives [B] and filtering off gives [A, B].
     */
    fun filterHoldings(holdings: List<ElnoLixResponse>): ArrayList<ElnoLixResponse> {
        val result = ArrayList<ElnoLixResponse>()
        for (holding in holdings) {
            if (hideSmallBalances) {
                if (!holding.isSmallBalance)
                    result.add(holding)
            } else
                result.add(holding)
        }
        // The no-result text shows only when the list is empty with the filter off; if filtering
        // hides every holding, the message stays hidden.
        if (result.isEmpty() && !hideSmallBalances) {
            setVisibilityOnViews(View.VISIBLE, binding.tvNoResult, binding.tvNoResultDesc)
        } else
            setVisibilityOnViews(View.GONE, binding.tvNoResult, binding.tvNoResultDesc)

        return result
    }

    /**
     * Rebuilds the breakdown rows from spotAccountDetail.balance.breakdown, with a null or empty
     * breakdown leaving the container empty. Each row reads balanceHidden when it is built, so the
     * eye toggle must call this again for the rows to follow.
     */
    fun populateBalanceBreakdown() {
        // Without this, each rebuild would append a second copy of every row.
        binding.llBalanceBreakdown.removeAllViews()
        if (!spotAccountDetail?.balance?.breakdown.isNullOrEmpty()) {
            for (breakdown in spotAccountDetail?.balance?.breakdown!!) {
                val itemBinding =
                    ItemCryptoBalanceBreakdownBinding.inflate(LayoutInflater.from(binding.root.context))
                // A null entry or a null key or value shows as empty text rather than failing.
                itemBinding.tvLabel.text = breakdown?.key ?: ""
                itemBinding.tvValue.text = breakdown?.value ?: ""

                // The info icon appears only for entries that carry info, but its click listener
                // is attached either way.
                if (breakdown?.info != null) {
                    itemBinding.ivInfo.showView()
                } else
                    itemBinding.ivInfo.hideView()

                if (balanceHidden) {
                    itemBinding.ivDots.showView()
                    itemBinding.tvValue.hideView()
                } else {
                    itemBinding.ivDots.hideView()
                    itemBinding.tvValue.showView()
                }

                itemBinding.ivInfo.setOnClickListener(
                    SpotBalanceBreakdownInfoClickListener(
                        15,
                        this,
                        breakdown
                    )
                )

                binding.llBalanceBreakdown.addView(itemBinding.root)
            }
        }
    }

    /**
     * Logs a send or receive interaction, chosen by isSend, with the same failure parameters, then
     * shows the two-button verification sheet with the given title and description.
     */
    fun showKycVerificationDialog(title: String, desc: String, isSend: Boolean) {
        val map = hashMapOf<String, Any>()
        // The map is passed in and then sent to logEvent together with the bundle this returns.
        val params = CommonHelpers.putAndBundleOf(
            "failure", "CT_FAILURE",
            map, "failure", "kyc_verification_required",
            "failure", "kyc_verification_required"
        )
        if (isSend) {
            analyticsHelper.logEvent(
                "crypto_wallet_send_interaction",
                map, params
            )
        } else {
            analyticsHelper.logEvent(
                "crypto_wallet_receive_interaction",
                map, params
            )
        }
        ShowCryptoKycVerificationTwoButtonBottomSheetDialog(
            this,
            title, desc
        )
    }

    /**
     * The detail dialog opens only when the holding has a symbol, but the click is logged either
     * way. The name and symbol keys are added only when present, so an event can carry neither.
     */
    override fun onHoldingClick(holding: ElnoLixResponse) {
        val symbol = holding.symbol
        val name = holding.name
        if (symbol != null) {
            ElnoLixDialog.newInstance(symbol, name, isKycVerified, isEddRequested).showDialogSafely(
                supportFragmentManager,
                "Holdings"
            )
        }

        val map = hashMapOf<String, Any>()
        val params = Bundle()

        name?.let {
            map["product_name"] = name
            params.putString("product_name", name)
        }
        symbol?.let {
            map["product_symbol"] = symbol
            params.putString("product_symbol", symbol)
        }
        analyticsHelper.logEvent(
            "crypto_pocket_holding_clicked",
            map, params
        )
    }

    /**
     * Routes every registered view by id, and ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The checks run in order: unverified users get the KYC sheet, then a due-diligence
            // request, then a restriction, then maintenance; only if all pass does the chooser
            // open in WITHDRAWAL mode. The click is logged on every path.
            R.id.btn_send -> {
                if (isKycVerified) {
                    if (isEddRequested) {
                        KycCommonDialogs.showEnhancedDueDiligenceDialog(
                            this,
                            this,
                            sharedPreferenceHelper
                        )
                    } else if (isKycRestricted) {
                        KycCommonDialogs.showBasicPersonalDialog(this, this)
                    } else {
                        // Compared with true, so a missing detail or flag counts as not under
                        // maintenance and the chooser opens.
                        if (spotAccountDetail?.isSendReceiveUnderMaintenance == true) {
                            ShowCryptoWalletMaintenanceDialog(this, false)
                        } else {
                            val intent = Intent(this, CryptoChooseWalletActivity::class.java)
                            intent.putExtra("mode", "WITHDRAWAL")
                            startActivity(intent)
                        }
                    }
                } else {
                    showKycVerificationDialog(
                        getString(R.string.verification_required_text),
                        getString(R.string.pluang_required_photo_id_and_selfie_text),
                        true
                    )
                }

                analyticsHelper.logEvent("crypto_spot_account_send_clicked")
            }

            // Same gating as send but without the due-diligence check, passing true to the
            // maintenance dialog and DEPOSIT as the mode.
            R.id.btn_receive -> {
                if (isKycVerified) {
                    if (isKycRestricted) {
                        KycCommonDialogs.showBasicPersonalDialog(this, this)
                    } else {
                        if (spotAccountDetail?.isSendReceiveUnderMaintenance == true) {
                            ShowCryptoWalletMaintenanceDialog(this, true)
                        } else {
                            val intent =
                                Intent(this, CryptoChooseWalletActivity::class.java)
                            intent.putExtra("mode", "DEPOSIT")
                            startActivity(intent)
                        }
                    }
                } else {
                    showKycVerificationDialog(
                        getString(R.string.verification_required_text),
                        getString(R.string.pluang_required_photo_id_and_selfie_text),
                        false
                    )
                }

                analyticsHelper.logEvent("crypto_spot_account_receive_clicked")
            }

            // Flips balanceHidden, swaps the eye drawable and the total value for its dots, then
            // rebuilds the breakdown rows so they mask or unmask to match.
            R.id.iv_eye -> {
                if (balanceHidden) {
                    balanceHidden = false
                    binding.ivEye.setImageDrawable(
                        this.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_visible_portfolio
                            )
                        }
                    )
                    binding.tvTotalValue.showView()
                    binding.ivTotalDots.hideView()

                } else {
                    balanceHidden = true
                    binding.ivEye.setImageDrawable(
                        this.let {
                            ContextCompat.getDrawable(it, R.drawable.ic_hide_portfolio)
                        }
                    )
                    binding.tvTotalValue.setInvisible()
                    binding.ivTotalDots.showView()
                }
                populateBalanceBreakdown()
                analyticsHelper.logEvent("hide_crypto_spot_balance_clicked")
            }

            R.id.back_iv -> {
                hideSoftKeyboard(this, binding.etSearch)
                onBackPressed()
            }

            // Closes the search bar and restores the icon and divider lines. Clearing the text
            // fires the watcher, which queues a search with empty text after 300 ms.
            R.id.iv_cross -> {
                hideSoftKeyboard(this, binding.etSearch)
                setVisibilityOnViews(View.GONE, binding.etSearch, binding.ivCross)
                setVisibilityOnViews(
                    View.VISIBLE,
                    binding.ivSearch,
                    binding.lineOne,
                    binding.lineTwo
                )
                binding.etSearch.setText("")
            }

            // Opens the search bar by hiding the icon and divider lines, then focuses the field
            // and raises the keyboard so typing can start at once.
            R.id.iv_search -> {
                setVisibilityOnViews(View.VISIBLE, binding.etSearch, binding.ivCross)
                setVisibilityOnViews(View.GONE, binding.ivSearch)
                setVisibilityOnViews(View.INVISIBLE, binding.lineTwo, binding.lineOne)
                binding.etSearch.requestFocus()
                showSoftKeyboard(this, binding.etSearch)
                analyticsHelper.logEvent("search_transaction_clicked")
            }

            R.id.cl_frozen_funds_banner -> {
                val dialog = CryptoWalletInReviewDialog.newInstance(
                    null, true, null
                )
                val fragmentManager = supportFragmentManager
                dialog.showDialogSafely(fragmentManager, "InReviewScreen")
            }

            R.id.iv_hide_balance_info -> {
                // Nothing happens until the loaded detail includes a popup.
                val smallBalancePopup = spotAccountDetail?.smallBalancePopup
                smallBalancePopup?.let {
                    BaseSingleButtonBottomSheetDialog(
                        this,
                        smallBalancePopup.title,
                        smallBalancePopup.description,
                        ""
                    ).show()
                }
            }

            // Flips hideSmallBalances and sets the checked state by hand to match it. The list is
            // refiltered only when both holdings and the adapter exist; the adapter's whole list
            // is replaced, hence notifyDataSetChanged rather than item-level updates.
            R.id.rb_hide_balance -> {
                if (!hideSmallBalances) {
                    binding.rbHideBalance.isChecked = true
                    hideSmallBalances = true
                    holdings?.let {
                        holdingsAdapter?.let {
                            val list = filterHoldings(holdings!!)
                            it.holdings = list
                            it.notifyDataSetChanged()
                        }
                    }
                } else {
                    binding.rbHideBalance.isChecked = false
                    hideSmallBalances = false

                    holdings?.let {
                        holdingsAdapter?.let {
                            val list = filterHoldings(holdings!!)
                            it.holdings = list
                            it.notifyDataSetChanged()
                        }
                    }
                }
                analyticsHelper.logEvent("hide_small_balance_clicked")
            }
        }
    }
}
