/*
 * Shows the crypto wallet tab: spot account balances, an empty state with explore and receive
 * buttons, and a promo banner. Data comes from a WalletViewModel shared with the parent fragment,
 * which onViewCreated observes through CryptoWalletObserver. A single onClick routes every tap by
 * view id. Send and receive taps go through KYC, enhanced due diligence, rejection and maintenance
 * checks before a wallet screen opens. Those checks read the flag fields and walletDetails, which
 * the fragment declares but does not assign itself.
 */
package com.pellator.Pluang.ui.wallet.crypto

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import app.elnolix.CryptoWalletObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoWalletTabBinding
import com.PellaTor.databinding.LayoutCryptoCuanBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.ShowCryptoWalletMaintenanceDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout
import com.pellator.domain.model.wallet.crypto.CryptoWalletDetailsResponse

class CryptoWalletTabFragment : BaseAndroidFragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated from the parent fragment's ViewModelProvider, so this tab and its
     * parent share one instance; it stays unassigned when there is no parent fragment.
     */
    lateinit var walletViewModel: WalletViewModel
    lateinit var binding: FragmentCryptoWalletTabBinding

    /**
     * Tracks which way the eye toggle last switched; the fragment starts with the values shown.
     */
    var isBalanceHidden = false
    /**
     * These flags and walletDetails default to false and null, so until something updates them a
     * send or receive tap opens the KYC verification sheet.
     */
    var isKycVerified = false
    var isEddRequested = false
    var isKycRejected = false
    var walletDetails: CryptoWalletDetailsResponse? = null

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Used both for the first load in onViewCreated and for pull-to-refresh on innerRefreshLayout.
     */
    override fun onDataRefresh() {
        walletViewModel.getCryptoWalletDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?
    ): View {
        binding = FragmentCryptoWalletTabBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass each time the tab becomes visible again.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel must be resolved before onDataRefresh and the observers below use it, so
        // this block has to stay first.
        parentFragment?.let {
            walletViewModel = ViewModelProvider(it).get(
                WalletViewModel::class.java
            )
        }
        onDataRefresh()
        // The same observer class handles both streams, told apart only by the int passed with it.
        walletViewModel.cryptoWalletDetailsState.observe(viewLifecycleOwner, CryptoWalletObserver(this, 0))
        walletViewModel.userLiveData.observe(viewLifecycleOwner, CryptoWalletObserver(this, 1))
        // Every clickable view is wired to this fragment, so one onClick switch handles them all
        // by id. clSpotAccount and layoutNoCrypto are each set up in two separate blocks.
        binding.apply {
            ivEye.setOnClickListener(this@CryptoWalletTabFragment)
            clSpotAccount.apply {
                tvBalanceValue.setOnClickListener(this@CryptoWalletTabFragment)

                consTopUp.setOnClickListener(this@CryptoWalletTabFragment)
            }
            layoutNoCrypto.apply {
                btnExplore.setOnClickListener(this@CryptoWalletTabFragment)
                btnReceive.setOnClickListener(this@CryptoWalletTabFragment)
            }
            clSpotAccount.apply {
                consCashOut.setOnClickListener(this@CryptoWalletTabFragment)
                root.setOnClickListener(this@CryptoWalletTabFragment)
            }
            cryptoCuanLayout.root.setOnClickListener(this@CryptoWalletTabFragment)
            cryptoCuanLayoutActive.setOnClickListener(this@CryptoWalletTabFragment)
            layoutNoCrypto.apply {
                emptyCryptoCuanLayout.root.setOnClickListener(this@CryptoWalletTabFragment)
                emptyCryptoCuanLayoutActive.setOnClickListener(this@CryptoWalletTabFragment)
            }
        }
        binding.innerRefreshLayout.setOnRefreshListener {
            onDataRefresh()
        }

    }

    /**
     * Shows at most one of two banner layouts. With no banner data both are hidden. An active
     * banner fills the compact activeLayout. Otherwise the full cuan card shows with title,
     * description and icon. The same method can serve both the spot account layout and the
     * empty-state layout.
     */
    fun bindCuanBanner(
        response: CryptoWalletDetailsResponse,
        cuanBinding: LayoutCryptoCuanBinding,
        activeLayout: CustomBannerLayout
    ) {
        val cuanBanner = response.pluangCuanBanner
        if (cuanBanner != null) {
            if (cuanBanner.isPluangCuanActive) {
                cuanBinding.root.hideView()
                activeLayout.showView()
                activeLayout.findViewById<AppCompatTextView>(R.id.tv_desc).text = cuanBanner.title
                // In the active state the right-hand image is hidden and the arrow is tinted with
                // the primary colour.
                activeLayout.findViewById<View>(R.id.iv_banner_right).hideView()
                activeLayout.findViewById<AppCompatImageView>(R.id.iv_arrow)
                    .setTintColor(R.color.primaryColor)

                // graycc is passed as the colour used while the icon loads or when it fails.
                ImageHelper.loadImage(
                    activity,
                    cuanBanner.icon,
                    activeLayout.findViewById<AppCompatImageView>(R.id.iv_banner),
                    R.color.graycc
                )
                activeLayout.setBackground(BannerState.INFO)
            } else {
                cuanBinding.root.showView()
                activeLayout.hideView()
                cuanBinding.bannerTitleText.text = cuanBanner.title
                cuanBinding.bannerDescText.text = cuanBanner.description
                cuanBinding.ivDesc.showView()
                ImageHelper.loadImage(
                    activity,
                    cuanBanner.icon,
                    cuanBinding.bannerImage,
                    R.color.graycc
                )
            }
        } else {
            cuanBinding.root.hideView()
            activeLayout.hideView()
        }
    }


    /**
     * Does nothing when the fragment has no activity. An id that matches no branch is ignored.
     */
    override fun onClick(view: View?) {
        activity?.let {
            when (view?.id) {
                R.id.iv_eye -> {
                    binding.apply {
                        // Each state is written in full, so repeated taps keep flipping cleanly
                        // between shown and hidden.
                        activity?.let { activity ->
                            if (isBalanceHidden) {
                                isBalanceHidden = false
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    tvQuantityValue,
                                    tvTotalValue,
                                    clSpotAccount.tvBalanceValue,
                                    clSpotAccount.tvPendingBalanceValue
                                )
                                setVisibilityOnViews(
                                    View.GONE,
                                    ivQuantityDots,
                                    ivTotalDots,
                                    clSpotAccount.ivBalance,
                                    clSpotAccount.ivPendingBalance
                                )
                                ivEye.setImageDrawable(
                                    ContextCompat.getDrawable(activity, R.drawable.ic_visible_portfolio)
                                )
                            } else {
                                // On hide, the quantity, total and pending values become INVISIBLE
                                // and keep their space. The balance value becomes GONE, so the dot
                                // image appears in its place.
                                isBalanceHidden = true
                                setVisibilityOnViews(
                                    View.INVISIBLE, tvQuantityValue, tvTotalValue,
                                    clSpotAccount.tvPendingBalanceValue
                                )
                                setVisibilityOnViews(View.GONE, clSpotAccount.tvBalanceValue)
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    ivQuantityDots,
                                    ivTotalDots,
                                    clSpotAccount.ivBalance,
                                    clSpotAccount.ivPendingBalance
                                )
                                ivEye.setImageDrawable(
                                    ContextCompat.getDrawable(activity, R.drawable.ic_hide_portfolio)
                                )
                            }
                        }
                    }
                    // Tracked on every tap, in both directions of the toggle.
                    eventHelper.trackEvent(
                        "hide_crypto_wallet_home_balance_clicked"
                    )
                }
                // The cash-out button and the empty-state receive button start the same deposit
                // flow.
                R.id.btn_receive, R.id.cons_cash_out -> {
                    openDepositFlow()
                    eventHelper.trackEvent(
                        "crypto_wallet_receive_clicked"
                    )
                }
                R.id.btn_explore -> {
                    // Opens HomeActivity with "cryptocurrency" and no extra argument.
                    val intent =
                        HomeActivity.newIntent(it, "cryptocurrency", null)
                    startActivity(intent)
                }
                // The top-up button leads to the wallet chooser in WITHDRAWAL mode and logs the
                // send event.
                R.id.cons_top_up -> {
                    if (isKycVerified) {
                        // The order matters. EDD is checked before rejection, so a verified user
                        // with both flags set sees the EDD dialog. Maintenance is checked only
                        // when neither flag is set.
                        when {
                            isEddRequested -> {
                                KycCommonDialogs.showEnhancedDueDiligenceDialog(context, activity, sharedPreferenceHelper)
                            }
                            isKycRejected -> {
                                KycCommonDialogs.showBasicPersonalDialog(context, activity)
                            }
                            else -> {
                                // A null walletDetails or null spot details counts as not under
                                // maintenance, and the chooser opens.
                                if (walletDetails?.spotAccountDetails?.isSendReceiveUnderMaintenance == true) {
                                    context?.let { cxt ->
                                        ShowCryptoWalletMaintenanceDialog(cxt, false)
                                    }
                                } else {
                                    val intent = Intent(activity, CryptoChooseWalletActivity::class.java)
                                    intent.putExtra("mode", "WITHDRAWAL")
                                    startActivity(intent)

                                }
                            }
                        }

                    } else {
                        // true marks this as the send path, so the sheet logs the send interaction
                        // event.
                        showKycVerificationSheet(
                            getString(R.string.verification_required_text),
                            getString(R.string.pluang_required_photo_id_and_selfie_text),
                            true
                        )
                    }
                    // Logged whatever branch above ran, including when a dialog blocked the
                    // action.
                    eventHelper.trackEvent(
                        "crypto_wallet_send_clicked"
                    )
                }
                R.id.cl_spot_account -> {
                    // Passes the KYC and EDD flags as extras to the spot account screen. The
                    // rejection flag is not passed.
                    val intent = Intent(it, SpotAccountDetailActivity::class.java)
                    intent.putExtra("isKycVerified", isKycVerified)
                    intent.putExtra("isEddRequested", isEddRequested)
                    startActivity(intent)
                    eventHelper.trackEvent(
                        "spot_account_details_clicked"
                    )
                }
                // Taps on either banner layout, in the spot account view or the empty state, all
                // open the same detail screen.
                R.id.crypto_cuan_layout, R.id.crypto_cuan_layout_active, R.id.empty_crypto_cuan_layout, R.id.empty_crypto_cuan_layout_active -> {
                    openPluangCuanDetail()

                }
            }
        }
    }

    /**
     * Logs the opening with its source and whether the user has joined; that value is null when no
     * banner data is loaded. It then opens the detail screen for "BTC".
     */
    fun openPluangCuanDetail() {
        eventHelper.trackEventWithParams(
            "pc_detail_page_opened", HashMap<String, Any?>().also {
                it["redirection_source"] = "crypto wallet"
                it["joined_user"] =
                    walletDetails?.pluangCuanBanner?.isPluangCuanActive
            }
        )
        activity?.apply {
            startActivity(WeldaFenDetailActivity.createIntent(this, "BTC"))
        }
    }


    /**
     * Unlike the send path, maintenance is checked before rejection here, and the EDD flag is not
     * consulted. Example: a verified, rejected user during maintenance sees the maintenance
     * dialog, not the personal-data dialog.
     */
    fun openDepositFlow() {
        if (isKycVerified) {
            if (walletDetails?.spotAccountDetails?.isSendReceiveUnderMaintenance == true) {
                context?.let { cxt ->
                    ShowCryptoWalletMaintenanceDialog(cxt, true)
                }
            } else {
                if (!isKycRejected) {
                    val intent = Intent(activity, CryptoChooseWalletActivity::class.java)
                    intent.putExtra("mode", "DEPOSIT")
                    startActivity(intent)
                } else {
                    KycCommonDialogs.showBasicPersonalDialog(context, activity)
                }
            }
        } else {
            // false marks the receive path for analytics in showKycVerificationSheet.
            showKycVerificationSheet(
                getString(R.string.verification_required_text),
                getString(R.string.pluang_required_photo_id_and_selfie_text),
                false
            )

        }

    }



    /**
     * Does nothing unless the fragment is attached to an activity. The same failure bundle is sent
     * for send and receive, and isSend only picks the event name.
     */
    fun showKycVerificationSheet(title: String, message: String, isSend: Boolean) {

        if ((activity != null) && (isAdded)) {
            val analyticsProperties = HashMap<String, Any?>()
            // CommonHelpers.putAndBundleOf gets the empty analyticsProperties map along with the
            // failure keys, and its result is passed with that map to the event call.
            val analyticsBundle = CommonHelpers.putAndBundleOf(
                "failure", "CT_FAILURE", analyticsProperties, "failure",
                "kyc_verification_required", "failure", "kyc_verification_required"
            )
            if (isSend) {
                eventHelper.trackEventWithParamsAndBundle("crypto_wallet_send_interaction",
                    analyticsProperties,
                    analyticsBundle)
            }else {
                eventHelper.trackEventWithParamsAndBundle("crypto_wallet_receive_interaction",
                    analyticsProperties,
                    analyticsBundle)
            }

            // Builds the two-button bottom sheet from the given title and message.
            ShowCryptoKycVerificationTwoButtonBottomSheetDialog(
                activity, title, message
            )
        }
    }



}
