/*
 * Shows the user's wallet balances (the total, IDR cash, USD cash and the USD margin card) and
 * sends taps on them to top-up, cash-out, conversion, detail and info screens. In onViewCreated it
 * takes the WalletViewModel scoped to the parent fragment, asks it for every data set through
 * onDataRefresh, and registers WalletBalanceObserver instances, each tagged with an integer, on
 * the view model's states. State such as walletBalanceResponse, leverageBalanceResponse,
 * cashBalance and gssUser sits in public fields that onClick and the dialog builders read, so many
 * handlers return early or show a KYC dialog while those fields are null. A stored preference
 * decides whether amounts are masked, and updateBalanceVisibility applies it to every card.
 * Dismissal callbacks from the guide library chain a three-step coachmark over the leverage card.
 */
package com.pellator.Pluang.ui.wallet

import android.app.Activity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogCashOutOptionsBinding
import com.PellaTor.databinding.BottomWalletPopUpsBinding
import com.PellaTor.databinding.DialogYieldSuccessPopUpBinding
import com.PellaTor.databinding.FragmentBalanceWalletBinding
import com.PellaTor.databinding.ItemUsdCashYieldBinding
import com.PellaTor.databinding.ItemWalletPopUpBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import app.wallet.listeners.WalletBalanceClickListener
import app.wallet.listeners.WalletBalanceObserver
import app.wallet.listeners.WalletDialogClickListener
import app.wallet.listeners.WalletSheetClickListener
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity
import com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.enableLinkClick
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.invisibleView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.pxToSp
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.webViewKit.buildWebsiteUrl
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.domain.model.accountBalance.KeyValueItems
import com.pellator.domain.model.accountBalance.UsdYieldCalculationData
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.accountBalance.WalletBalanceResponse
import com.pellator.domain.model.accountBalance.YieldSuccessPopup
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.model.wallet.usd.yield.OnBoardingDialogButton
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes

/**
 * Acts as the single click listener for every tappable view, dispatching on view id in onClick,
 * and as the guide listener, so coachmark dismissals arrive in onDismiss and completion arrives in
 * onGuideFinished.
 */
class WalletBalanceFragment : BaseAndroidFragment(), View.OnClickListener, GuideListener {

    /**
     * Stays null until onViewCreated finds a parent fragment. Every use goes through a safe call,
     * so a fragment with no parent loads nothing and registers no observers.
     */
    var viewModel: WalletViewModel? = null
    private var _binding: FragmentBalanceWalletBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the non-null
     * assertion throws, which is why most view helpers first check isAdded.
     */
    val binding get() = _binding!!

    var walletBalanceResponse: WalletBalanceResponse? = null
    var leverageBalanceResponse: LeverageBalanceResponse? = null
    var walletBalance: WalletBalance? = null
    var user: User? = null
    var gssUser: GssUser? = null
    /**
     * The IDR amounts are Longs. getCombinedBalance sums cashBalance, freeBalance and
     * voucherBalance, and cash-out compares cashBalance alone against the minimum from
     * appSettings.
     */
    var goPayLimit: Long = 0
    var cashBalance: Long = 0
    var freeBalance: Long = 0
    var voucherBalance: Long = 0
    /**
     * The USD cash balance is passed unchanged to the margin dialogs and to WalletCashActivity.
     */
    var usdBalance: Double = 0.0
    var userBanks: List<UserBank>? = null
    var appSettings: AppSettings? = null
    private var dotsLayout: LinearLayout? = null
    /**
     * Set by onGuideFinished. onDismiss checks it before each coachmark step, so a finished guide
     * does not open again when a later target view is dismissed.
     */
    private var guideShown: Boolean = false

    /**
     * Lazy, so eventHelper from the base fragment is read only on first use. A single helper
     * instance then serves the add, move and IDR move flows.
     */
    val conversionDialogHelper: UsdMarginDialogHelper by lazy {
        UsdMarginDialogHelper(eventHelper)
    }
    /**
     * Gates the paid-interest row in updateBalanceVisibility. While it is false that row's value
     * and mask views are left as they are, whatever the eye state.
     */
    var hasPaidInterest: Boolean = false

    /**
     * Selects the currency that updateTotalBalance writes into the total card: IDR when true, USD
     * when false.
     */
    var isIdrBalance = true
    /**
     * Starts expanded and is toggled by the arrow in the total balance card. It also decides
     * whether updateBalanceVisibility shows the withdrawable row at all.
     */
    private var totalBalanceExpanded = true
    /**
     * Starts collapsed and is toggled by the arrow whose parent is main_layout. It is passed to
     * updateInterestVisibility on every eye change.
     */
    var leverageExpanded = false
    var yieldClickAction: ClickAction? = null

    /**
     * Copied into preferences together with the dismissed flag when the user closes the bottom
     * banner.
     */
    var yieldDisbursementDate: Long = 0
    /**
     * Assigned in onCreate. Any read before that, for example from a click that arrives too early,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var samplePreference: SamplePreference
    var bannerClickAction: ClickAction? = null

    /**
     * Switches a text view between the medium and regular typeface styles. The withdrawable info
     * dialog uses it to set the last row in medium and the other rows in regular.
     */
    private fun applyTextStyle(
        textView: AppCompatTextView,
        selected: Boolean
    ) {
        val style = if (selected) {
            R.style.TextViewFoundersGroteskProMedium
        } else {
            R.style.TextViewFoundersGroteskProRegular
        }
        TextViewCompat.setTextAppearance(textView, style)
    }

    /**
     * Does nothing while walletBalanceResponse is null. If the response is present but lacks the
     * selected currency block, both texts are set to null, which clears them.
     */
    fun updateTotalBalance() = with(binding.walletBalance) {

        if (isIdrBalance) {
            walletBalanceResponse?.let {
                tvBalance.text = it.totalBalanceIDR?.totalBalance
                tvWithdrawlValue.text = it.totalBalanceIDR?.Withdrawable
            }
        } else {
            walletBalanceResponse?.let {
                tvBalance.text = it.totalBalanceUSD?.totalBalance
                tvWithdrawlValue.text = it.totalBalanceUSD?.Withdrawable
            }
        }
    }

    override fun onGuideFinished() {
        guideShown = true
    }

    private fun setActiveDot(index: Int) {
        // Guarded because requireContext would throw once the fragment is detached. Without a dots
        // container from createCoachmarkView there is nothing to update.
        if (context == null || !isAdded || dotsLayout == null) return

        val layout = dotsLayout ?: return
        for (i in 0 until layout.childCount) {
            // The cast holds for the dots that createCoachmarkView adds, each of which is an
            // ImageView.
            val dot = layout.getChildAt(i) as ImageView
            // Exactly the dot at index becomes active. An index outside the child range, such as 3
            // with three dots, leaves every dot inactive.
            if (i == index) {
                dot.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.dot_indicator_6dp_active
                    )
                )
            } else {
                dot.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.dot_indicator_6dp_inactive
                    )
                )
            }
        }
    }

    /**
     * Fills one yield row. With null data the whole row is hidden and nothing else is touched.
     * Otherwise the subtitle, the value and the info icon each appear only when their field is
     * present.
     */
    fun bindUsdYield(
        binding: ItemUsdCashYieldBinding,
        data: UsdYieldCalculationData?
    ) {

        if (data == null) {
            binding.root.hide()
            return
        }

        binding.root.show()

        // The title is always written, even when null, which clears any earlier text.
        binding.tvKeyHeader.text = data.title

        data.subTitle?.let {
            binding.tvKeySubheader.show()
            binding.tvKeySubheader.text = it
        } ?: binding.tvKeySubheader.hide()

        // The value stays hidden when no value colour is given
        data.value?.let {
            binding.tvKeyValue.show()
            binding.tvKeyValue.text = it

            // The colour is parsed from the hex string only when one is given. Without it the
            // value keeps whatever text colour the view already had.
            data.valueColor?.let { color ->
                binding.tvKeyValue.setTextColor(parseHexColor(color))
            }
        } ?: binding.tvKeyValue.hide()

        data.info?.let { info ->
            binding.ivKeyInfo.show()
            binding.ivKeyInfo.setOnClickListener {
                // Opens the shared balance info dialog in non-withdrawable mode, so its rows are
                // coloured by the sign of their values.
                showBalanceInfoDialog(info.title, info.description, info.data, false)
            }
        } ?: binding.ivKeyInfo.hide()
    }

    /**
     * Maps a dialog button's click target to a yield screen. The match is case-sensitive, so a
     * target such as usd_yield_calculation_screen matches neither branch and only dismisses the
     * dialog. A null button or any unknown target also just dismisses.
     */
    private fun handleOnBoardingButton(
        button: OnBoardingDialogButton?,
        baseTwoButtonBottomSheetDialog: BaseBottomSheetDialog?,
    ) {
        val intent: Intent? = when {
            button?.clickAction?.target.equals(
                "USD_YIELD_CALCULATION_SCREEN",
                ignoreCase = false,
            ) -> {
                // A missing activity returns from the whole method, not just from this branch, so
                // in that case the dialog is left open as well.
                val activity = activity ?: return
                UsdYieldOnBoardingActivity.createIntent(
                    activity,
                    UsdYieldOnBoardingScreenTypes.USD_YIELD_CALCULATION_SCREEN.name,
                    "banner_balance",
                )
            }

            button?.clickAction?.target.equals(
                "USD_YIELD_ONBOARDING_SCREEN",
                ignoreCase = false,
            ) -> {
                val activity = activity ?: return
                UsdYieldOnBoardingActivity.createIntent(
                    activity,
                    UsdYieldOnBoardingScreenTypes.USD_YIELD_ON_BOARDING_SCREEN.name,
                    "banner_balance",
                )
            }

            else -> {
                null
            }
        }

        if (intent != null) {
            startActivity(intent)
        }

        // Dismisses only a dialog that is still showing, so a late second tap does not dismiss it
        // again.
        if (baseTwoButtonBottomSheetDialog != null && baseTwoButtonBottomSheetDialog.isShowing) {
            baseTwoButtonBottomSheetDialog.dismiss()
        }
    }

    /**
     * Builds and shows the yield success sheet. requireActivity throws if the fragment is
     * detached, so this should only be called while it is attached.
     */
    fun showYieldSuccessPopup(popup: YieldSuccessPopup) {

        val dialogBinding = DialogYieldSuccessPopUpBinding.inflate(LayoutInflater.from(requireActivity()))
        val popUpDialog = BaseBottomSheetDialog(requireActivity(), dialogBinding)
        dialogBinding.ivSuccess.loadImage(popup.image, R.color.graycc, true, true)
        dialogBinding.tvTitle.text = popup.title
        dialogBinding.tvSubTitle.setHtmlText(popup.description)

        // With no button from the server the first button still appears, labelled with the
        // standard done text. Tapping it then just closes the sheet, because a null button yields
        // no intent.
        val buttonText = popup.button?.text ?: getString(R.string.done_text)
        dialogBinding.btnOne.apply {
            text = buttonText
            setOnClickListener {
                // Both buttons pass the same dialog to handleOnBoardingButton, so either one
                // closes the sheet after any navigation.
                handleOnBoardingButton(popup.button, popUpDialog)
            }
        }

        // Optional link button
        popup.link?.let { link ->
            dialogBinding.btnTwo.apply {
                // When there is no link, the second button keeps its layout text and gets no click
                // listener.
                text = link.text
                setOnClickListener {
                    handleOnBoardingButton(link, popUpDialog)
                }
            }
        }
        popUpDialog.show()
    }

    /**
     * Each amount has a text view and a masked placeholder image. With the eye open the text shows
     * and the mask is hidden or made invisible; with the eye closed this is reversed.
     */
    private fun updateBalanceVisibility(isShowBalance: Boolean) {
        if (!isAdded) return

        binding.apply {
            val balanceCommon = idrWalletView
            val financeInfo = usdWalletView
            val total = walletBalance
            // The withdrawable row depends on two flags. When the total is collapsed, both its
            // text and its mask are hidden whatever the eye state, and only the expanded state
            // swaps them.
            if (isShowBalance) {
                // EYE OPEN
                total.ivEye.setImageResource(R.drawable.ic_eye_open_wallet)

                // Total Balance
                total.tvBalance.show()
                total.ivTotalBalance.hide()
                if (totalBalanceExpanded) {
                    total.tvWithdrawlValue.show()
                    total.ivWithdrawl.invisibleView()
                } else {
                    total.tvWithdrawlValue.hide()
                    total.ivWithdrawl.hide()
                }

                // IDR Cash
                balanceCommon.tvBalanceValue.show()
                balanceCommon.ivBalance.invisibleView()

                // USD Cash and paid interest
                financeInfo.tvBalanceValue.show()
                financeInfo.ivBalance.hide()
                // Only users with paid interest have this row swapped. Otherwise it is left as it
                // was.
                if (hasPaidInterest) {
                    financeInfo.tvTotalPaidInterestValue.show()
                    financeInfo.ivTotalPaidInterestDots.hide()
                }
                // Both helpers read the eye state from the preference, not from isShowBalance.
                // Callers therefore store the flag before calling here, as the eye toggle in
                // onClick does.
                updateInterestVisibility(leverageExpanded)
                updateMarginBalanceVisibility()
            } else {
                // EYE CLOSE
                total.ivEye.setImageResource(R.drawable.ic_eye_close_wallet)

                // Total Balance
                total.tvBalance.hide()
                total.ivTotalBalance.show()
                if (totalBalanceExpanded) {
                    total.tvWithdrawlValue.invisibleView()
                    total.ivWithdrawl.show()
                } else {
                    total.tvWithdrawlValue.hide()
                    total.ivWithdrawl.hide()
                }

                // IDR Cash
                balanceCommon.tvBalanceValue.invisibleView()
                balanceCommon.ivBalance.show()

                // USD Cash and paid interest
                financeInfo.tvBalanceValue.invisibleView()
                financeInfo.ivBalance.show()
                if (hasPaidInterest) {
                    financeInfo.ivTotalPaidInterestDots.show()
                    financeInfo.tvTotalPaidInterestValue.invisibleView()
                }
                updateInterestVisibility(leverageExpanded)
                updateMarginBalanceVisibility()
            }

        }
    }

    /**
     * Only the OK button is wired. Its behaviour comes from WalletDialogClickListener, which
     * receives both the dialog and this fragment.
     */
    fun showGssKycDialog() {
        if (isAdded && activity != null) {
            val dialog = BaseSingleButtonBottomSheetDialog(
                context,
                getString(R.string.gss_kyc_wallet_title),
                getString(R.string.gss_kyc_wallet_desc),
                getString(R.string.gss_kyc_wallet_btn),
            )
            dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(WalletDialogClickListener(dialog, this))
            dialog.show()
        }
    }

    /**
     * With isColorChangedRequired set and a description view present, tapping the description
     * closes the sheet. The only caller here passes false.
     */
    private fun showMarginInfoDialog(
        title: String?, description: String?,
        isSingleButton: Boolean, isColorChangedRequired: Boolean,
    ) {
        if (!isAdded || activity == null) return

        val baseSingleButtonBottomSheetDialog = BaseSingleButtonBottomSheetDialog(
            activity, title, description, isSingleButton
        )
        val descTextview =
            baseSingleButtonBottomSheetDialog.findViewById<AppCompatTextView>(R.id.desc_tv)
        // findViewById can return null if the layout lacks desc_tv, and then no listener is added.
        if (isColorChangedRequired && descTextview != null) {
            descTextview.setOnClickListener {
                baseSingleButtonBottomSheetDialog.dismiss()
            }
        }
        baseSingleButtonBottomSheetDialog.show()
    }

    /**
     * Drops the message without any output when the fragment has no activity.
     */
    fun showMessage(message: String) {
        val root = activity ?: return
        showCustomToast(100, root, message)
    }

    fun trackBalanceDetailClicked(balance: String) {
        // The same key and value are sent twice, once as a map and once as a Bundle, through a
        // single eventHelper call.
        val eventParams = hashMapOf<String, Any>(
            "source_balance" to balance
        )

        val bundle = bundleOf(
            "source_balance" to balance
        )
        eventHelper.trackEventWithParamsAndBundle(
            "balance_detail_clicked", eventParams, bundle,
        )
    }

    fun trackBalanceConvertInitiated(source: String, destination: String) {
        // Records both sides of a conversion. idrCashMove passes this method as the callback it
        // hands to the margin dialog helper.
        val eventParams = hashMapOf<String, Any>(
            "source_balance" to source,
            "destination_balance" to destination
        )

        val bundle = bundleOf(
            "source_balance" to source,
            "destination_balance" to destination
        )
        eventHelper.trackEventWithParamsAndBundle(
            "balance_convert_initiated", eventParams, bundle,
        )
    }

    /**
     * Fires eight separate loads on the view model. It runs from onViewCreated before the
     * observers are attached, and LiveData hands its latest value to a new observer, so results
     * stored before that still reach it.
     */
    override fun onDataRefresh() {
        viewModel?.let {
            it.getGopayLimit()
            it.getUserBankAccount()
            it.getAppSetting()
            it.getWalletBalanceResponse()
            it.getLeverageBalance()
            it.getUser()
            it.getGssKyc()
            it.getAccountBalance()
        }
    }

    private fun startCashOut() {
        // A cash-out sheet from the server takes precedence. When it is present it is shown, its
        // button only closes it, and the KYC and balance checks below are skipped.
        if (walletBalanceResponse?.idrCash?.cashoutBottomSheetInfo != null) {
            if (isAdded) {
                walletBalanceResponse?.idrCash?.cashoutBottomSheetInfo?.let { sheetInfo ->
                    BaseSingleButtonBottomSheetDialog(
                        binding.root.context,
                        sheetInfo.title,
                        sheetInfo.description,
                        sheetInfo.buttonText
                    ).apply {
                        findViewById<View>(R.id.ok_btn)?.setOnClickListener { dismiss() }
                        show()
                    }
                }
            }
        } else if (isAdded && activity != null) {
            // Requires a positive cash balance before any KYC branch runs. Zero or a negative
            // balance shows the not-enough-cash message.
            if (cashBalance > 0L) {
                // handled is null only when the user or their KYC status is null. The when always
                // returns a value, so a null handled means the status is unknown and the
                // verification dialog is shown.
                val handled = user?.bappebtiKycStatus?.let {
                    when {
                        it.equals("VERIFIED", ignoreCase = true) -> {
                            appSettings?.let { setting ->
                                if (cashBalance > 0L && cashBalance >= setting.minimumCashOut) {
                                    startActivity(
                                        BankAndWalletListActivity.createIntent(
                                            requireActivity(), true, user, setting, goPayLimit,
                                            cashBalance, false
                                        )
                                    )
                                } else if (setting.minimumCashOut != 0L) {
                                    val msg = getString(R.string.not_enough_balance)
                                    showMessage(
                                        String.format(
                                            msg,
                                            NumberFormatHelper.formatLongForLocale(setting.minimumCashOut)
                                        )
                                    )
                                } else {
                                    showMessage(getString(R.string.not_enough_cash_balance))
                                }
                            } ?: Unit
                        }

                        // The status is compared case-insensitively here, so rejected, Rejected
                        // and REJECTED all open the verification dialog.
                        it.equals("REJECTED", ignoreCase = true) -> {
                            showBasicVerificationDialog()
                        }

                        it.equals("PENDING", ignoreCase = true) -> {
                            if (isAdded && activity != null) {
                                BaseSingleButtonBottomSheetDialog(
                                    requireActivity(),
                                    getString(R.string.verification_pending_text),
                                    getString(R.string.your_verification_is_pending),
                                    getString(R.string.understand_text)
                                ).apply {
                                    findViewById<View>(R.id.ok_btn)?.setOnClickListener { dismiss() }
                                    show()
                                }
                            }
                        }

                        else -> {
                            showBasicVerificationDialog()
                        }
                    }
                }
                if (handled == null) {
                    showBasicVerificationDialog()
                }
            } else {
                showMessage(getString(R.string.not_enough_cash_balance))
            }
        }
    }

    /**
     * The first button only closes the sheet. The second is handed to WalletBalanceClickListener
     * with code 2, and that listener decides what verify now does.
     */
    private fun showBasicVerificationDialog() {
        if (!isAdded || activity == null) return

        BaseTwoButtonBottomSheetDialog(
            requireActivity(),
            getString(R.string.basic_verification_required),
            getString(R.string.kyc_basic_verification_cashout_desc),
            getString(R.string.maybe_later),
            getString(R.string.verify_now_text),
        ).apply {
            findViewById<View>(R.id.first_btn)?.setOnClickListener { dismiss() }
            findViewById<View>(R.id.second_btn)?.setOnClickListener(WalletBalanceClickListener(this, this@WalletBalanceFragment, 2))
            show()
        }
    }

    /** An action of a balance card: clickable and at full colour when enabled, greyed and inert when not. */
    fun setMarginItemEnabled(item: View, icon: AppCompatImageView, label: AppCompatTextView, enabled: Boolean?) {
        // A null flag counts as disabled. Only the label colour changes; the icon's look is left
        // to its enabled state.
        val on = enabled == true
        item.isEnabled = on
        item.isClickable = on
        icon.isEnabled = on
        label.setTextColor(ContextCompat.getColor(requireContext(), if (on) R.color.blue463 else R.color.gray9BA))
    }

    /** A failed load of the page's data, told as a toast. */
    fun showErrorMessage(message: String) {
        activity?.let { showCustomToast(100, it, message) }
    }

    /**
     * Hides the content of all three balance cards, starts and shows their shimmer placeholders,
     * and hides the tabs and the failed top-up link.
     */
    fun showLoadingState() {
        if (!isAdded) return

        binding.apply {
            walletBalance.mainLayoutTotalBalance.hide()
            idrWalletView.mainLayout.hide()
            usdWalletView.mainLayout.hide()

            walletBalance.walletBalanceShimmerLayout.startShimmer()
            idrWalletView.walletBalanceShimmerLayout.startShimmer()
            usdWalletView.walletBalanceShimmerLayout.startShimmer()
            walletBalance.walletBalanceShimmerLayout.show()
            idrWalletView.walletBalanceShimmerLayout.show()
            usdWalletView.walletBalanceShimmerLayout.show()

            walletBalance.slidingTabs.hide()
            tvFailedTopUp.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the startActivityForResult call for
        // LeverageWalletDetailsActivity. Data is reloaded only when
        // that screen returns OK with isRefreshRequired set to true.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("isRefreshRequired", false) == true
        ) {
            onDataRefresh()
        }
    }

    /**
     * Every view registered with this listener comes through here. A detached fragment or a null
     * view ends the call before any id is checked.
     */
    override fun onClick(view: View?) {
        if (activity == null || view == null) return
        when (view.id) {

            R.id.tv_failed_top_up -> {
                if (isAdded) {
                    eventHelper.trackEvent("wallet_report_clicked")
                    val url = buildWebsiteUrl("user/top-up-failed", samplePreference.language)
                    startActivity(
                        WebViewActivity.createAuthIntent(
                            activity, url,
                            getString(R.string.failed_top_up_heading), false
                        )
                    )
                }
            }

            R.id.iv_eye -> {
                // The flag is toggled in preferences first, because the interest and margin
                // helpers that updateBalanceVisibility calls read the stored value.
                samplePreference.isWalletEyeOpen = !samplePreference.isWalletEyeOpen
                updateBalanceVisibility(samplePreference.isWalletEyeOpen)
            }

            R.id.iv_arrow_top -> {
                // The same arrow id appears in two card layouts, so the parent's id decides which
                // card toggles. The cast assumes that the arrow's parent is a View.
                when ((view.parent as View).id) {
                    R.id.main_layout -> {
                        leverageExpanded = !leverageExpanded
                        updateInterestVisibility(leverageExpanded)
                    }

                    R.id.main_layout_total_balance -> {
                        totalBalanceExpanded = !totalBalanceExpanded
                        if (isAdded) {
                            val total = binding.walletBalance
                            if (totalBalanceExpanded) {
                                total.groupItems.show()
                                // A rotation of 0 points the arrow for the expanded state and 180
                                // turns it for the collapsed state.
                                total.ivArrowTop.rotation = 0f
                            } else {
                                total.groupItems.hide()
                                total.ivArrowTop.rotation = 180f
                            }
                            // Applied again because the withdrawable row's visibility depends on
                            // both the expanded flag and the eye flag.
                            updateBalanceVisibility(samplePreference.isWalletEyeOpen)
                        }
                    }
                }
            }

            R.id.idr_wallet_view -> {
                trackBalanceDetailClicked("IDR Cash")
                openWalletCash(false)
            }

            R.id.usd_wallet_view -> {
                trackBalanceDetailClicked("USD Cash")
                openWalletCash(true)
            }

            R.id.cons_top_up -> {
                // Only an explicit true opens top-up. A null response or a null flag ignores the
                // tap.
                if (walletBalanceResponse?.idrCash?.isTopupEnabled == true) {
                    startActivity(TopUpActivity.createIntent(activity))
                }
            }

            R.id.cons_cash_out -> {
                val response = walletBalanceResponse
                if (isAdded && activity != null) {
                    // Without e-wallet cash-out the flow goes straight to the KYC check for bank
                    // cash-out. Otherwise a sheet offers bank and e-wallet, and the bank row and
                    // divider are hidden when bank cash-out is not enabled.
                    if (response?.idrCash?.cashoutCTA?.isEwalletEnabled != true) {
                        checkKycBeforeCashOut()
                    } else if (response != null) {
                        val optionsBinding =
                            BottomDialogCashOutOptionsBinding.inflate(LayoutInflater.from(requireActivity()))
                        val dialog = BaseBottomSheetDialog(requireActivity(), optionsBinding)
                        if (response.idrCash?.cashoutCTA?.isBankEnabled != true) {
                            optionsBinding.consBankAccount.hide()
                            optionsBinding.viewDivider.hide()
                        }
                        if (response.idrCash?.cashoutCTA?.isEwalletEnabled != true) {
                            optionsBinding.consEwalletAccount.hide()
                            optionsBinding.viewDivider.hide()
                        }
                        // The bank choice closes the sheet before the KYC check, so any dialog
                        // that checkKycBeforeCashOut opens does not stack on it.
                        optionsBinding.consBankAccount.setOnClickListener {
                            dialog.dismiss()
                            checkKycBeforeCashOut()
                        }
                        // The e-wallet choice is handled by WalletSheetClickListener with code 1,
                        // which receives the sheet to close.
                        optionsBinding.consEwalletAccount.setOnClickListener(WalletSheetClickListener(this, dialog, 1))
                        dialog.show()
                    }
                }
            }

            R.id.cons_move -> {
                if (isAdded) {
                    idrCashMove()
                }
            }

            R.id.tv_regulation -> {
                showMarginInfoDialog(
                    getString(R.string.about),
                    getString(R.string.wallet_regulation_dialog_desc),
                    isSingleButton = false,
                    isColorChangedRequired = false
                )
            }

            R.id.layout_margin_call -> {
                val marginCallDetails = leverageBalanceResponse?.usdMarginTile?.marginCallDetails
                // The margin-call sheet opens only when the tile asks for the arrow button and
                // supplies popup content. Otherwise the tap does nothing.
                if (marginCallDetails != null && isAdded && context != null &&
                    marginCallDetails.showArrowButton && marginCallDetails.marginCallPopup != null
                ) {
                    val dialog = BaseTwoButtonBottomSheetDialog(
                        context,
                        marginCallDetails.marginCallPopup?.title,
                        marginCallDetails.marginCallPopup?.description,
                        getString(R.string.holdings_text),
                        getString(R.string.add_balance_text)
                    )
                    // Listeners are attached after show. The holdings and add balance buttons go
                    // to WalletBalanceClickListener with codes 0 and 1.
                    dialog.show()
                    dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(WalletBalanceClickListener(dialog, this, 0))
                    dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(WalletBalanceClickListener(dialog, this, 1))
                }
            }

            R.id.cl_add -> {
                if (isAdded && walletBalance != null) {
                    // Add and move both need header info, a forex price and the margin tile. If
                    // any is missing the tap is ignored and no event is tracked.
                    if (leverageBalanceResponse?.headerInfo != null &&
                        walletBalance?.forexPrice != null &&
                        leverageBalanceResponse?.usdMarginTile != null
                    ) {
                        // allowAdd treats null as allowed, so only an explicit false blocks the
                        // dialog.
                        val addNotAllowed = leverageBalanceResponse?.usdMarginTile?.allowAdd == false
                        if (!addNotAllowed) {
                            trackLeverageEvent("wallet_account_add")
                            // Adding converts at the forex sellPrice, and moving (below) uses
                            // buyBackPrice. A missing price becomes 0.0, and a missing
                            // withdrawable margin becomes 0.0 as well.
                            conversionDialogHelper.showMarginDialog(
                                requireContext(),
                                getString(R.string.convert_from_idr_cash),
                                getString(R.string.transfer_from_usd_cash),
                                getString(R.string.add_usd_margin),
                                LeverageTransactionType.DEPOSIT.lower,
                                walletBalance?.forexPrice?.sellPrice?.toDouble() ?: 0.0,
                                getCombinedBalance(),
                                leverageBalanceResponse?.usdMarginTile?.withdrawableBalance ?: 0.0,
                                usdBalance,
                                details = walletBalanceResponse?.forexFeeDetails,
                            )
                            eventHelper.trackBalanceConvertClicked("Balance page", "USD Margin", "Add")
                        }
                    }
                }
            }

            R.id.cl_move -> {
                if (isAdded && walletBalance != null) {
                    if (leverageBalanceResponse?.headerInfo != null &&
                        walletBalance?.forexPrice != null &&
                        leverageBalanceResponse?.usdMarginTile != null
                    ) {
                        // As with add, only an explicit false for allowMove blocks the dialog.
                        val moveNotAllowed = leverageBalanceResponse?.usdMarginTile?.allowMove == false
                        if (!moveNotAllowed) {
                            trackLeverageEvent("wallet_account_move")
                            conversionDialogHelper.showMarginDialog(
                                requireContext(),
                                getString(R.string.convert_to_idr_cash),
                                getString(R.string.transfer_to_usd_cash),
                                getString(R.string.move_usd_margin),
                                LeverageTransactionType.WITHDRAW.lower,
                                walletBalance?.forexPrice?.buyBackPrice?.toDouble() ?: 0.0,
                                getCombinedBalance(),
                                leverageBalanceResponse?.usdMarginTile?.withdrawableBalance ?: 0.0,
                                usdBalance,
                                details = walletBalanceResponse?.forexFeeDetails,
                            )
                            eventHelper.trackBalanceConvertClicked("Balance page", "USD Margin", "Move")
                        }
                    }
                }
            }

            R.id.main_layout_leverage -> {
                if (isAdded) {
                    // A null eligibility counts as eligible, and a null gssUser passes because
                    // null is not false. Only an explicit false on either field leads to the GSS
                    // KYC dialog.
                    val isIneligible =
                        leverageBalanceResponse?.usdMarginTile?.usdMarginEligible == false
                    if (!isIneligible && gssUser?.allowTransaction != false) {
                        trackLeverageEvent("wallet_account_details")
                        val isMarginCall =
                            leverageBalanceResponse?.usdMarginTile?.marginCallDetails?.isMarginCall == true
                        val intent = Intent(requireActivity(), LeverageWalletDetailsActivity::class.java)
                        // Passes the margin-call state to the details screen. onActivityResult
                        // reloads only when that screen returns OK with this extra set to true.
                        intent.putExtra("isRefreshRequired", isMarginCall)
                        startActivityForResult(intent, 2)
                        // The return skips the KYC dialog below once the details screen has been
                        // launched.
                        return
                    }
                    showGssKycDialog()
                }
            }

            // Top banner taps are consumed here without any action.
            R.id.top_banner -> Unit

            R.id.tv_interest_chip -> {
                if (isAdded) {
                    val currentActivity = activity
                    val clickAction = yieldClickAction
                    val currentContext = context
                    // All three values must be present. With no yieldClickAction loaded the chip
                    // does nothing and no event is sent.
                    if (currentActivity != null && clickAction != null && currentContext != null) {
                        AssetClickHelper.handleAssetClick(
                            currentActivity, eventHelper, currentContext, clickAction,
                            null, "yield_label", isKycVerified(),
                        )
                        trackYieldLabelClicked(false)
                    }
                }
            }

            R.id.iv_total_paid_interest_info -> {
                val info = walletBalanceResponse?.usdCash?.totalPaidInterest?.info
                // The info block may be null. The dialog then opens with its layout's default
                // heading and text and no rows, and the tap is still tracked as an info click.
                showBalanceInfoDialog(info?.title, info?.description, info?.data, false)
                trackYieldLabelClicked(true)
            }

            R.id.iv_info_withdrawl -> {
                walletBalanceResponse?.totalBalanceIDR?.withdrawableInfo?.let {
                    // True selects the withdrawable styling in showBalanceInfoDialog: bold total
                    // row, plus icons and neutral colours.
                    showBalanceInfoDialog(it.title, it.description, it.data, true)
                }
            }

            R.id.bottom_banner -> {
                val currentActivity = activity ?: return
                val clickAction = bannerClickAction ?: return
                val currentContext = context ?: return
                // The bottom banner uses the same click helper as the yield chip, with its own
                // action and source label, and sends no extra event.
                AssetClickHelper.handleAssetClick(
                    currentActivity, eventHelper, currentContext, clickAction,
                    null, "WalletBalanceFragment", isKycVerified(),
                )
            }

            R.id.iv_cross_snack_bar -> {
                // Records both the dismissal and the current disbursement date in preferences,
                // then hides the banner immediately.
                samplePreference.setBooleanValue("is_usd_yield_wallet_banner_dismissed", true)
                samplePreference.yieldDisbursementDate = yieldDisbursementDate
                binding.bottomBanner.root.hide()
            }
        }
    }

    /**
     * Opens the IDR move dialog. It returns before showing anything, and before tracking, when the
     * forex sell price or the margin's withdrawable balance has not loaded.
     */
    private fun idrCashMove() {
        val helper = conversionDialogHelper
        val context = requireContext()
        val convertToUsdCash = getString(R.string.convert_to_usd_cash)
        val convertToUsdMargin = getString(R.string.convert_to_usd_margin)
        val moveIdrCash = getString(R.string.move_idr_cash)
        val lower = LeverageTransactionType.DEPOSIT.lower
        val sellPrice = walletBalance?.forexPrice?.sellPrice ?: return
        val combinedBalance = getCombinedBalance()
        val withdrawableBalance =
            leverageBalanceResponse?.usdMarginTile?.withdrawableBalance ?: return
        // kycStatus is false when gssUser is null. Its navigation callback goes through
        // openUsdIdrConversion, which checks the GSS permission again before it starts the
        // conversion screen.
        helper.showMarginDialogWithNavigation(
            context,
            convertToUsdCash,
            convertToUsdMargin,
            moveIdrCash,
            lower,
            marginTransactionType = lower,
            idrBalance = combinedBalance,
            amount = withdrawableBalance,
            usdBalance = usdBalance,
            navigateToUsdScreen = { type: String, title: String, action: String, price: Double, details: ForexFeesDetails? ->
                openUsdIdrConversion(type, title, action, price, details)
            },
            kycStatus = gssUser?.allowTransaction ?: false,
            trackConversionEvent = { source: String, destination: String ->
                trackBalanceConvertInitiated(source, destination)
            },
            fromDetailPage = false,
            fees = walletBalanceResponse?.usdCash?.interest?.value ?: 0.0,
            details = walletBalanceResponse?.forexFeeDetails,
        )
        eventHelper.trackBalanceConvertClicked("Balance page", "IDR Cash", "Move")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so that it is ready before onViewCreated applies the stored eye state.
        samplePreference = sharedPreferenceHelper.samplePreference
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The binding is stored so the view helpers can reach it until
        // onDestroyView.
        _binding = FragmentBalanceWalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept. Any later read of binding throws.
        _binding = null
    }

    /**
     * Receives the target view of a dismissed coachmark step, and its id tells which step ended.
     * The add and move row has no case, so dismissing that step ends the chain.
     */
    override fun onDismiss(view: View) {
        if (isAdded && activity != null) {
            // Fails with an exception here if the view has already been destroyed, before any step
            // is built.
            _binding!!
            when (view.id) {
                R.id.cl_buying_power_margin -> {
                    if (guideShown) return
                    val targetView = binding.leverageBalanceCardLayout.clAddMove
                    val scrollView = binding.scrollView
                    val coachmarkView = createCoachmarkView(
                        getString(R.string.leverage_coachmark_three_title),
                        getString(R.string.leverage_coachmark_three_desc),
                        getString(R.string.close)
                    )
                    // The step anchors on the add and move row and is scrolled into view through
                    // the scroll view; the previous step's dismissal triggers it.
                    ShowGuide.showGuide(
                        requireActivity(), targetView, this, Gravity.auto, true, scrollView,
                        DismissType.targetView, 16f, coachmarkView, binding.tvFailedTopUp
                    )
                    // Set after the coachmark is built, because createCoachmarkView points
                    // dotsLayout at the new view and marks dot 0 active by default.
                    setActiveDot(2)
                }

                // Dalmedex chain through dismissal. Leaving the leverage card step shows step
                // two on the buying-power row with dot 1, and leaving that step shows step three
                // on the add/move row with dot 2. Once onGuideFinished sets guideShown, the chain
                // stops.
                R.id.main_layout_leverage -> {
                    if (guideShown) return
                    val targetView = binding.leverageBalanceCardLayout.clBuyingPowerMargin
                    val scrollView = binding.scrollView
                    val coachmarkView = createCoachmarkView(
                        getString(R.string.leverage_coachmark_two_title),
                        getString(R.string.leverage_coachmark_two_desc),
                        getString(R.string.coachmark_next)
                    )
                    // The second step anchors on the buying-power row. Its own dismissal comes
                    // back with that row's id and triggers the third step above.
                    ShowGuide.showGuide(
                        requireActivity(), targetView, this, Gravity.auto, true, scrollView,
                        DismissType.targetView, 16f, coachmarkView, binding.tvFailedTopUp
                    )
                    setActiveDot(1)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen. It loads the wallet balance
        // state, which the onDataRefresh list does not include.
        viewModel?.getWalletBalance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.let {
            // Scoped to the parent fragment, so sibling fragments under the same parent share one
            // WalletViewModel.
            viewModel = ViewModelProvider(it).get(WalletViewModel::class.java)
        }
        onDataRefresh()

        viewModel?.let {
            // The integer tells the shared observer class which state it is handling. Each state
            // gets its own observer instance bound to this fragment.
            it.walletBalanceResponseState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 0))
            it.gopayLimitState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 1))
            it.userBankAccountsState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 2))
            it.appSettingsState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 3))
            it.gssUserState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 4))
            it.accountBalanceState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 6))
            it.walletBalanceState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 7))
            it.leverageBalanceState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 8))
            it.leverageOnboardingState.observe(viewLifecycleOwner, WalletBalanceObserver(this, 9))
        }
        // The user is observed on its own and stored as the wrapped value. It must arrive before
        // the cash-out KYC checks can pass.
        viewModel?.userState?.observe(viewLifecycleOwner) { user = it.value }

        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                // The view model refresh is skipped when the fragment has none, but the fragment
                // refresh and the banner hide still run.
                viewModel?.refresh()
                onDataRefresh()
                topBanner.hideView()
                // The spinner stops at once instead of waiting for the reloads.
                swipeRefreshLayout.isRefreshing = false
            }
            // Picks the dark or light variant of the HTML text, and link clicks are then enabled
            // on it.
            tvFailedTopUp.setHtmlText(
                if (isDarkMode()) getString(R.string.failed_top_up_text_dark)
                else getString(R.string.failed_top_up_text)
            )
            tvFailedTopUp.enableLinkClick()
        }
        // Applies the stored eye state on every view creation, so masking survives recreation of
        // the view.
        updateBalanceVisibility(samplePreference.isWalletEyeOpen)
    }

    /**
     * Starts conversion only for a GSS user who may transact. A null gssUser and a false
     * permission both show the GSS KYC dialog.
     */
    fun openUsdIdrConversion(
        type: String,
        title: String,
        action: String,
        price: Double,
        forexFeesDetails: ForexFeesDetails?,
    ) {
        if (isAdded && activity != null) {
            gssUser?.let {
                if (it.allowTransaction) {
                    startActivity(
                        UsdIdrConversionActivity.createIntent(
                            requireActivity(), type, title, action, price, forexFeesDetails
                        )
                    )
                } else {
                    showGssKycDialog()
                }
            } ?: showGssKycDialog()
        }
    }

    /**
     * Shows the paid-interest label when isVisible is true and swaps value and mask by the stored
     * eye flag. When false it changes nothing, so the row is never hidden here.
     */
    fun updateInterestVisibility(isVisible: Boolean) {
        if (!isAdded) return

        val interestBinding = binding.usdWalletView

        if (isVisible) {
            interestBinding.tvTotalPaidInterest.show()

            if (samplePreference.isWalletEyeOpen) {
                interestBinding.tvTotalPaidInterestValue.show()
                interestBinding.ivTotalPaidInterestDots.invisibleView()
            } else {
                interestBinding.tvTotalPaidInterestValue.invisibleView()
                interestBinding.ivTotalPaidInterestDots.show()
            }
        }
    }

    /**
     * Checks neither isAdded nor the binding itself. Its callers in updateBalanceVisibility run
     * only after their own isAdded check.
     */
    private fun updateMarginBalanceVisibility() {
        val marginTile = binding.leverageBalanceCardLayout

        if (!samplePreference.isWalletEyeOpen) {
            marginTile.ivMarginBalanceHidden.show()
            marginTile.tvMarginBalanceValue.invisibleView()
        } else {
            marginTile.ivMarginBalanceHidden.hide()
            marginTile.tvMarginBalanceValue.show()
        }
    }

    /**
     * Returns null when detached. Otherwise it inflates the coachmark layout with the given texts
     * and three 6dp dots spaced 12dp apart, the first active, and keeps the dots container so
     * later setActiveDot calls update this newest coachmark.
     */
    fun createCoachmarkView(
        title: String?,
        description: String?,
        nextLabel: String?
    ): View? {
        if (context == null || !isAdded) return null
        val layoutInflater = LayoutInflater.from(context)
        val customView = layoutInflater.inflate(R.layout.custom_target_view_coachmark, null, false)
        (customView.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = title
        (customView.findViewById<View>(R.id.tv_desc) as AppCompatTextView).text = description
        (customView.findViewById<View>(R.id.tv_next) as AppCompatTextView).text = nextLabel

        // The new container replaces the one from any earlier step, so only the latest coachmark's
        // dots are updated.
        dotsLayout = customView.findViewById(R.id.ll_dots)
        dotsLayout?.show()

        if (context == null || !isAdded) return customView
        val dots = arrayOfNulls<ImageView>(3)

        // Convert dp to px
        val marginEndPx = dpToPxApp(12f)

        // One LayoutParams instance is shared by all three dots, which all get the same wrap size
        // and end margin.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only an end margin is set, so each dot, the last included, leaves a 12dp gap on its
            // end side.
            setMargins(0, 0, marginEndPx, 0)
        }

        for (i in dots.indices) {
            dots[i] = ImageView(context).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.dot_indicator_6dp_inactive
                    )
                )
            }
            dots[i]?.layoutParams = params
            dotsLayout?.addView(dots[i])
        }

        // set 1st active by default
        setActiveDot(0)

        return customView
    }

    /**
     * Plain Long addition. For example, 50000 cash, 10000 free and 5000 voucher give 65000, which
     * is passed as the IDR balance to the margin dialogs.
     */
    fun getCombinedBalance() =
        cashBalance + freeBalance + voucherBalance

    private fun openWalletCash(isUsdMode: Boolean) {
        if (isAdded && activity != null) {
            // USD mode is blocked only by an explicit false. A null gssUser lets it through to the
            // checks below.
            if (isUsdMode && gssUser?.allowTransaction == false) {
                showGssKycDialog()
                return
            }
            // The sell price and the margin's withdrawable balance must both be loaded. Otherwise
            // the tap silently does nothing.
            val sellPrice = walletBalance?.forexPrice?.sellPrice ?: return
            val withdrawableBalance =
                leverageBalanceResponse?.usdMarginTile?.withdrawableBalance ?: return
            val gson = WalletCashActivity.gson
            val intent = Intent(requireActivity(), WalletCashActivity::class.java).apply {
                putExtra("is_usd_mode", isUsdMode)
                // Objects travel as JSON strings from the shared gson instance. A null field is
                // written as the string null.
                putExtra("wallet_balance", gson.toJson(walletBalanceResponse))
                putExtra("user", gson.toJson(user))
                putExtra("app_setting", gson.toJson(appSettings))
                putExtra("go_pay_limit", goPayLimit)
                putExtra("cash_balance", cashBalance)
                putExtra("user_bank_account", gson.toJson(userBanks))
                putExtra("gss_user", gson.toJson(gssUser))
                putExtra("voucher_balance", voucherBalance)
                putExtra("free_balance", freeBalance)
                putExtra("usd_balance", usdBalance)
                putExtra("forex_sell", sellPrice)
                putExtra("usd_margin_balance", withdrawableBalance)
            }
            startActivity(intent)
        }
    }

    /**
     * Shows the enhanced due diligence dialog instead of cash-out when basic KYC is PENDING or
     * VERIFIED and EDD is REQUESTED or PENDING. Every other combination goes on to startCashOut.
     */
    fun checkKycBeforeCashOut() {
        // The basic KYC comparison here is case-sensitive, while the EDD one is not. Example:
        // status VERIFIED with edd requested shows the dialog, but status verified skips this
        // check and reaches startCashOut, whose case-insensitive match treats it as verified.
        val remoteFlag = if (user?.bappebtiKycStatus != null && (
                    user?.bappebtiKycStatus.equals("PENDING", ignoreCase = false) ||
                            user?.bappebtiKycStatus.equals("VERIFIED", ignoreCase = false))
        ) {
            user?.eddStatus?.let { eddStatus ->
                when {
                    eddStatus.equals("REQUESTED", ignoreCase = true) ||
                            eddStatus.equals("PENDING", ignoreCase = true) -> {
                        KycCommonDialogs.showEnhancedDueDiligenceDialog(
                            context,
                            requireActivity(),
                            sharedPreferenceHelper
                        )
                        true
                    }

                    else -> {
                        false
                    }
                }
            } ?: false
        } else {
            false
        }

        if (!remoteFlag) {
            startCashOut()
        }
    }

    /**
     * Fills the shared info sheet. A null title or description keeps the layout's default text,
     * and with null items the sheet is shown without rows.
     */
    private fun showBalanceInfoDialog(
        title: String?,
        description: String?,
        items: List<KeyValueItems>?,
        isWithdrawableInfo: Boolean,
    ) {
        if (!isAdded || activity == null) return

        val popUpBinding = BottomWalletPopUpsBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = BaseBottomSheetDialog(requireActivity(), popUpBinding)
        if (title != null) {
            popUpBinding.headingText.text = title
        }
        if (description != null) {
            popUpBinding.descText.text = description
        }
        if (items == null) {
            dialog.show()
            return
        }

        val container = popUpBinding.itemsLayout
        // Clears the container before adding rows, so only the rows built below are shown.
        container.removeAllViews()
        for (index in 0 until items.size) {
            val itemBinding = ItemWalletPopUpBinding.inflate(LayoutInflater.from(requireActivity()))
            val item = items[index]

            val tvOne = itemBinding.tvOne
            // An empty title or title value is made invisible, keeping the column's space. An
            // empty subtitle or subtitle value is hidden instead.
            if (!item.title.isNullOrEmpty()) {
                tvOne.text = item.title
            } else {
                tvOne.invisibleView()
            }
            val tvTwo = itemBinding.tvTwo
            if (!item.titleValue.isNullOrEmpty()) {
                tvTwo.text = item.titleValue
            } else {
                tvTwo.invisibleView()
            }
            val tvThree = itemBinding.tvThree
            if (!item.subtitle.isNullOrEmpty()) {
                tvThree.text = item.subtitle
            } else {
                tvThree.hide()
            }
            val tvFour = itemBinding.tvFour
            if (!item.subtitleValue.isNullOrEmpty()) {
                tvFour.text = item.subtitleValue
            } else {
                tvFour.hide()
            }

            // In withdrawable mode the last row is styled as the total: medium text, its divider
            // shown and a darker title colour. Other rows stay regular with no divider.
            if (isWithdrawableInfo) {
                // A lost context returns from the whole method, so the sheet is then never shown.
                val valueContext = context ?: return
                tvTwo.setTextColor(ContextCompat.getColor(valueContext, R.color.textColor))
                val subtitleContext = context ?: return
                tvFour.setTextColor(ContextCompat.getColor(subtitleContext, R.color.textColorSecond))
                val divider = itemBinding.viewDivider
                if (index == items.lastIndex) {
                    applyTextStyle(tvOne, true)
                    applyTextStyle(tvTwo, true)
                    divider.show()
                    val titleContext = context ?: return
                    tvOne.setTextColor(ContextCompat.getColor(titleContext, R.color.textColor))
                } else {
                    applyTextStyle(tvOne, false)
                    applyTextStyle(tvTwo, false)
                    divider.hide()
                }
            } else {
                // Colours the value by the sign of item.value. For example, -5.0 gives red, 3.0
                // gives green, and 0.0 or null gives the secondary text colour.
                val colorRes = if ((item.value ?: 0.0) < 0.0) {
                    R.color.redFF4
                } else if ((item.value ?: 0.0) > 0.0) {
                    R.color.green1FC
                } else {
                    R.color.textColorSecond
                }
                tvTwo.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                val subtitleContext = context ?: return
                tvFour.setTextColor(ContextCompat.getColor(subtitleContext, R.color.textColorSecond))
            }

            val plusIcon = itemBinding.ivPlusIcon
            // Plus icons appear only on middle rows in withdrawable mode. With four items, indexes
            // 1 and 2 get one, and the first and last rows do not.
            if (isWithdrawableInfo && index != items.lastIndex && index != 0) {
                plusIcon.show()
            } else {
                plusIcon.hide()
            }
            // TextView.textSize is set in sp, so the dimension, which is read in pixels, is
            // converted before it is applied.
            tvOne.textSize = pxToSp(resources.getDimension(R.dimen.text_16))
            tvTwo.textSize = pxToSp(resources.getDimension(R.dimen.text_16))
            container.addView(itemBinding.root)
        }
        dialog.show()
    }

    /** Whether the user's basic (bappebti) KYC is verified, as the click actions want to know. */
    private fun isKycVerified(): Boolean = user?.bappebtiKycStatus.equals("VERIFIED", ignoreCase = true)

    /**
     * Every leverage event carries the fixed account type USD Margin, both in the map and in the
     * Bundle.
     */
    private fun trackLeverageEvent(eventName: String) {
        val eventParams = hashMapOf<String, Any>(
            "account_type" to "USD Margin"
        )
        val bundle = bundleOf(
            "account_type" to "USD Margin"
        )
        eventHelper.trackEventWithParamsAndBundle(eventName, eventParams, bundle)
    }

    private fun trackYieldLabelClicked(isInfoClicked: Boolean) {
        // A missing current user, or a null priority flag, reports the regular user type. The
        // is_pluang+ key carries this string, not a boolean.
        val userType = if (PluangSingletonClass.currentUser?.isPriority == true) {
            "pluang+"
        } else {
            "regular"
        }
        val eventLabel = if (isInfoClicked) {
            "info_yield"
        } else {
            "yield_label"
        }
        val eventParams = hashMapOf<String, Any>(
            "eventLabel" to eventLabel,
            "is_pluang+" to userType
        )
        val bundle = bundleOf(
            "is_pluang+" to userType,
            "eventLabel" to eventLabel
        )
        eventHelper.trackEventWithParamsAndBundle("usd_yield_label", eventParams, bundle)
    }

    /**
     * Unlike setMarginItemEnabled, this tints the icon through a colour filter as well as the
     * label. A null flag counts as disabled.
     */
    private fun setActionEnabled(
        layout: ConstraintLayout,
        icon: AppCompatImageView,
        label: AppCompatTextView,
        isEnabled: Boolean?
    ) {
        if (isEnabled == true) {
            layout.isClickable = true
            layout.isEnabled = true
            icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.blue463))
            label.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue463))
        } else {
            layout.isClickable = false
            layout.isEnabled = false
            icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.secondaryTextColor40))
            label.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryTextColor40))
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
