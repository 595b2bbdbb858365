/*
 * Renders the account screen and routes its taps. onCreate inflates the binding, injects the
 * view-model factory, registers this activity with ProfileViewModel through setReference, and sets
 * rows, toggles and click routing from cached user settings and remote config. Each onResume calls
 * loadData, which for a logged-in user requests bank accounts; onBankAccountLoaded then requests
 * the profile, and onUserLoaded requests the social profile and a tier-account call, then picks a
 * KYC status for showKycStatus. The fields user, userBanks and oblaLixAccount, filled by these
 * callbacks, are read later by onClick, which branches on view id to open screens and dialogs, log
 * out or switch the app theme.
 */
package com.pellator.Pluang.ui.profile

import app.profile.clicks.ProfileClickListener
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityProfileBinding
import com.PellaTor.databinding.BottomDialogChooseAssetsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.community.community.CommunityCodeActivity
import com.pellator.Pluang.ui.synoRio.adapters.BottomDialogAssetFilterAdapter
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.notification.NotificationActivity
import com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.utils.AndroidSettingsUtils
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.playNewAnimation
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.Pluang.utils.uiUtils.UiComponents.ChipIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.LabelState
import com.pellator.Pluang.utils.uiUtils.UiComponents.createLabelView
import com.pellator.Pluang.utils.underline
import com.pellator.Pluang.utils.showView
import com.pellator.data.utils.CacheUtils
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.synoRio.feed.Filters
import com.pellator.domain.model.missions.MissionGeneralSettingResponse
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserLogoutResponse
import com.pellator.domain.model.userProfile.UserSettingsResponse
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Implements ProfileNavigator so the view model can call back the on...Loaded and error methods.
 * It also serves as the one View.OnClickListener shared by most rows, so a new row needs both a
 * registration in onCreate and a matching id branch in onClick.
 */
class ProfileActivity : BaseActivity<ProfileViewModel>(), ProfileNavigator, View.OnClickListener {
    /**
     * Filled by component.inject in onCreate, which must run before the ViewModelProvider call
     * reads it; reading a lateinit property before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate. The companion's logoutOnConfirm reads it through the activity
     * reference, so it must be set before any logout dialog can be confirmed.
     */
    lateinit var viewModel: ProfileViewModel

    /**
     * Inflated first in onCreate. Every later step, including the view-model callbacks, reaches
     * views through this field, so it must exist before setContentView and before any callback
     * arrives.
     */
    lateinit var binding: ActivityProfileBinding

    /**
     * view5 and view6 are label chips built lazily by showKycStatus on its first fee-tiering call.
     * view5 goes into labelPrimaryDefaultTwo and view6 into labelPrimaryDefaultTwoPriority. Later
     * calls reuse them rather than adding another chip.
     */
    var view5: View? = null

    var view6: View? = null

    /**
     * Holds the legal body text, not a URL. It is set only from the "legalText" intent extra. When
     * it is null, the legal dialog picks remote-config text by language instead.
     */
    var legalUrl: String? = null

    /**
     * Null until onUserLoaded. A null user sends the bank-account row to the verification prompt
     * when no bank is linked, and lets the community row skip both status checks.
     */
    var user: User? = null

    /**
     * Set by both tier callbacks, and only when their response is non-null. The cl_button_view and
     * iv_info_pluang_plus branches of onClick read it.
     */
    var oblaLixAccount: OblaLixAccountResponse? = null

    /**
     * Null until onBankAccountLoaded. The bank-account branch treats null and an empty list the
     * same, as no linked bank.
     */
    var userBanks: List<UserBank>? = null

    /**
     * Index of the selected appearance row: 0 for "light", 1 for "dark", 2 for anything else. It
     * is recomputed only when the stored preference is non-null; otherwise it keeps its last
     * value, starting at 0.
     */
    var appearanceMode: Int = 0

    /**
     * Read from preferences once in onCreate and never refreshed on resume. It decides the
     * pro-mode row, the community rows, which tier request onUserLoaded makes, and how
     * showKycStatus styles the status.
     */
    var userSettings: UserSettingsResponse? = null

    /**
     * Order matters here: the binding must be set before setContentView, and injection must come
     * before the view model is fetched. setReference must run before any request whose callbacks
     * touch this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component
            .inject(this)
        // Scoped to this activity, so get returns the same ProfileViewModel instance for the same
        // owner, for example after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ProfileViewModel::class.java
        )
        viewModel.setReference(this)
        // Only the display name is bound from this LiveData. A null emission is skipped, which
        // leaves the previous name in place.
        viewModel.model.observe(this) { model ->
            model?.let {
                binding.layoutProfile.tvUserName.text = it.name
            }
        }

        binding.apply {
            tvReadOurLegal.underline()
            viewTaxReports.animationView.playNewAnimation()
            tvReadOurLegal.apply {
                // Dark mode selects a separate HTML string, so the link styling of the legal text
                // can differ per theme.
                if (isDarkMode())
                    setHtmlText(getString(R.string.read_our_legal_dark))
                else
                    setHtmlText(getString(R.string.read_our_legal))

            }

            // When the opener passes a "legalText" extra, that text replaces the remote-config legal
            // text in the legal dialog.
            if (intent != null && intent.getStringExtra("legalText") != null)
                legalUrl = intent.getStringExtra("legalText")

            var versionName: String

            // If the package lookup fails, the stack trace is printed and the version label is set
            // from versionName without the formatted app_version text.
            try {
                val pInfo =
                    packageManager.getPackageInfo(packageName, 0)
                // pInfo.versionName is substituted into the format placeholder of the app_version
                // resource string.
                versionName = getString(R.string.app_version).format(pInfo.versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                versionName = ""
            }

            clHeader.headerText.text = (getString(R.string.account_text))

            tvAppVersion.text = versionName

            userSettings = sharedPreferenceHelper.samplePreference.getUserSettings()

            // The order-confirmation row shows when either GSS or crypto pro mode is on. For
            // example, GSS false and crypto true makes it visible. Null settings, or both flags
            // off, hide it.
            if (userSettings != null) {
                if (userSettings?.isGssProModeEnabled == true) {
                    viewOrderConfirmation.root.visibility = View.VISIBLE
                } else if (userSettings?.isCryptoProModeEnabled == true) {
                    viewOrderConfirmation.root.visibility = View.VISIBLE
                } else {
                    viewOrderConfirmation.root.visibility = View.GONE
                }
            } else {
                viewOrderConfirmation.root.visibility = View.GONE
            }

            // A true community flag shows both the external-community and viewBrivaBex rows. A
            // false or null flag, or null settings, hides both.
            if (userSettings?.isCommunityEnabled == true) {
                viewExternalCommunity.root.showView()
                viewBrivaBex.root.showView()
            } else {
                viewBrivaBex.root.hideView()
                viewExternalCommunity.root.hideView()
            }

            // The stored flag is the inverse of the toggle: true means confirmation is disabled.
            // The toggle is forced off only when the flag is true; otherwise it keeps its layout
            // default. The state is restored before the listener below is attached, so the restore
            // does not write back to preferences.
            if (sharedPreferenceHelper.samplePreference.getBooleanValue("is_disabled_order_confirmation_pro_mode"))
                viewOrderConfirmation.toggle.isChecked = false

            // Each change stores the negation, so turning the toggle off stores true and the next
            // onCreate restores it as unchecked.
            viewOrderConfirmation.toggle.setOnCheckedChangeListener { _, isChecked ->
                sharedPreferenceHelper.samplePreference.setBooleanValue(
                    "is_disabled_order_confirmation_pro_mode",
                    !isChecked
                )
            }


            // This remote-config check sets the final visibility of viewExternalCommunity; only
            // viewBrivaBex keeps the result of the community setting above.
            if (remoteConfigHelper.showCommunityCode())
                viewExternalCommunity.root.showView()
            else
                viewExternalCommunity.root.hideView()



            // Guest state. loadData does nothing for guests, so these views stay as set here. The
            // KYC info layout is shown with its shimmer stopped, the tier shimmer is stopped and
            // hidden, and the KYC banner, logout group and edit button are hidden. The regular
            // info banner is shown, and the name and tier label get guest placeholders.
            if (!isLoggedIn()) {
                showKycInfoLayout()
                viewOblaLix.plaungPlusShimmerLayout.stopShimmer()
                setVisibilityOnViews(
                    View.GONE,
                    layoutProfile.profileBottomCons,
                    logoutGroup,
                    viewOblaLix.plaungPlusShimmerLayout,
                    layoutProfile.btnEditProfile
                )
                layoutProfile.clInfoBannerRegular.showView()

                val userName = getString(R.string.you_are_not_registered_yet)
                layoutProfile.tvUserName.text = userName

                val guestName = getString(R.string.guest_user)
                layoutProfile.tvOblaLixUserType.text = guestName
            }

            // Each registration sends taps to onClick, which dispatches on the view id. A view
            // registered here without a matching branch in onClick does nothing on tap.
            tvReadOurLegal.setOnClickListener(this@ProfileActivity)
            viewTransactionHistory.root.setOnClickListener(this@ProfileActivity)
            viewRecurringBuy.root.setOnClickListener(this@ProfileActivity)
            viewMissions.root.setOnClickListener(this@ProfileActivity)
            viewPrivacyAndSecurity.root.setOnClickListener(this@ProfileActivity)
            viewDeveloperSettings.root.setOnClickListener(this@ProfileActivity)
            viewLogOut.root.setOnClickListener(this@ProfileActivity)
            layoutProfile.btnEditProfileRegular.setOnClickListener(this@ProfileActivity)
            layoutProfile.btnEditProfile.setOnClickListener(this@ProfileActivity)
            layoutProfile.btnEditProfilePriority.setOnClickListener(this@ProfileActivity)
            viewPersonalDetails.root.setOnClickListener(this@ProfileActivity)
            viewTaxReports.root.setOnClickListener(this@ProfileActivity)
            viewBankAccount.root.setOnClickListener(this@ProfileActivity)
            viewPrivacyPolicy.root.setOnClickListener(this@ProfileActivity)
            viewTermsAndConditions.root.setOnClickListener(this@ProfileActivity)
            viewPrivacyPolicy.root.setOnClickListener(this@ProfileActivity)
            layoutProfile.ivInfoOblaLix.setOnClickListener(this@ProfileActivity)
            viewHelpCentre.root.setOnClickListener(this@ProfileActivity)
            viewLanguage.root.setOnClickListener(this@ProfileActivity)
            clHeader.backButton.setOnClickListener(this@ProfileActivity)
            viewNotifications.root.setOnClickListener(this@ProfileActivity)
            viewReferral.root.setOnClickListener(this@ProfileActivity)
            layoutProfile.profileBottomCons.setOnClickListener(this@ProfileActivity)
            viewIdentityVerification.root.setOnClickListener(this@ProfileActivity)
            viewAppAppearance.root.setOnClickListener(this@ProfileActivity)
            viewOblaLix.clOblaLixBannerOld.setOnClickListener(this@ProfileActivity)
            viewOblaLix.clButtonView.setOnClickListener(this@ProfileActivity)
            layoutProfile.clOblaLixUser.setOnClickListener(this@ProfileActivity)
            viewOblaLix.ivInfoTotalInvestment.setOnClickListener(this@ProfileActivity)
            layoutProfile.labelPrimaryDefaultTwoPriority.setOnClickListener(this@ProfileActivity)
            layoutProfile.labelPrimaryDefaultTwo.setOnClickListener(this@ProfileActivity)
            viewExternalCommunity.root.setOnClickListener(this@ProfileActivity)

            // The priority header's back arrow calls onBackPressed directly instead of going
            // through onClick.
            clHeaderPriority.backIv.setOnClickListener {
                onBackPressed()
            }

            // The regular investment card opens the tier home directly, without the id dispatch in
            // onClick.
            viewOblaLix.clRegularUserInvestmentInfo.setOnClickListener {
                openOblaLixHome()
            }

            // The fee row opens the fees page. The community row is routed through onClick with its
            // own lambda, which replaces the listener set on the same view above.
            viewBrivaBex.root.setOnClickListener(ProfileClickListener(this@ProfileActivity, 2))

            viewExternalCommunity.root.setOnClickListener {
                onClick(it)
            }

            clHeaderPriority.tvTitle.text = getString(R.string.account_text)

            // Feedback is offered only to logged-in users, and only when
            // AndroidSettingsUtils.shouldShowGiveFeedback approves with the current remote config.
            // Guests always have it hidden.
            if (isLoggedIn()) {
                if (AndroidSettingsUtils.shouldShowGiveFeedback(remoteConfigHelper)) {
                    viewGiveFeedback.root.showView()
                } else {
                    viewGiveFeedback.root.hideView()
                }
            } else {
                viewGiveFeedback.root.hideView()
            }

            viewGiveFeedback.root.setOnClickListener {
                onClick(it)
            }
        }
    }

    /**
     * Runs after onCreate and again on every return to this screen. The language subtitle is
     * therefore rewritten each time from the stored preference.
     */
    override fun onResume() {
        super.onResume()
        // Calling loadData on every resume reloads banks, profile and KYC status after
        // returning from another screen.
        loadData()
        // Only the code "in" counts as Indonesian, compared without regard to case, so "IN" also
        // matches. Any other stored value shows the English label.
        val isValid = sharedPreferenceHelper.samplePreference.getLanguage()
            .equals("in", ignoreCase = true)

        binding.viewLanguage.tvSubTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.primaryColor
            )
        )

        if (!isValid) {
            binding.viewLanguage.tvSubTitle.text = resources.getString(R.string.english_text)
        } else {
            binding.viewLanguage.tvSubTitle.text = resources.getString(R.string.indonesia_text)
        }
    }

    /**
     * super.loadData runs first. For logged-in users the KYC area switches to its shimmer while
     * data loads, and getBankAccount starts the bank → profile → KYC chain. Guests get only the
     * base behaviour.
     */
    override fun loadData() {
        super.loadData()

        if (isLoggedIn()) {
            hideKycInfoLayout()
            viewModel.getBankAccount()
        }
    }

    /**
     * Performs the local sign-out. It signs out of Google and Facebook, logs the event, clears and
     * flushes WebView cookies, clears the local database and the cached singleton user, then opens
     * LoginActivity. finish keeps Back from returning here. The response argument is not read,
     * which lets showErrorMessage call this with null.
     */
    override fun onLogoutLoaded(userLogoutResponse: UserLogoutResponse?) {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // signOut returns a Play services Task that is not awaited here, so the activity moves on
        // to LoginActivity while the sign-out completes.
        mGoogleSignInClient.signOut()
        LoginManager.getInstance().logOut()
        eventHelper.trackEvent("sign_out_success")

        // Passing null skips the completion callback. flush then writes the cleared cookie store
        // out so the removal persists.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        viewModel.clearLocalDatabase()
        PluangSingletonClass.currentUser = null
        startActivity(
            Intent(
                this@ProfileActivity,
                LoginActivity::class.java
            )
        )
        finish()
    }

    /**
     * The user is stored first because onClick branches read it. Tier loading has three cases:
     * with fee tiering, the volume call uses "ACCOUNT"; without it, a non-priority user starts the
     * shimmer and calls getOblaLixAccount; a priority user without fee tiering gets no tier call
     * and the shimmer is hidden.
     */
    override fun onUserLoaded(user: User) {
        this.user = user

        viewModel.getUserSocialProfile()

        if (userSettings?.isFeeTieringEnabled == true) {
            viewModel.getOblaLixAccountVolume("ACCOUNT")
        } else if (!user.isPriority) {
            binding.viewOblaLix.plaungPlusShimmerLayout.showView()
            binding.viewOblaLix.plaungPlusShimmerLayout.startShimmer()
            viewModel.getOblaLixAccount()
        } else {
            binding.viewOblaLix.plaungPlusShimmerLayout.hideView()
            binding.viewOblaLix.plaungPlusShimmerLayout.stopShimmer()
        }

        // KYC precedence runs top to bottom. A null basic status means verify; any of the three
        // REJECTED means rejected; a requested EDD means pending; all three VERIFIED means
        // verified; anything else is pending. For example, basic PENDING with gss REJECTED shows
        // rejected. Basic, ojk and gss all VERIFIED except gss null falls through to pending.
        if (user.bappebtiKycStatus == null) {
            val status = getString(R.string.verify_your_account)
            showKycStatus(status, "PENDING")
        } else if (user.bappebtiKycStatus.equals(
                "REJECTED",
                ignoreCase = true
            ) ||
            (user.ojkKycStatus != null && user.ojkKycStatus.equals(
                "REJECTED",
                ignoreCase = true
            )) ||
            (user.gssKycStatus != null && user.gssKycStatus.equals(
                "REJECTED",
                ignoreCase = true
            ))
        ) {
            val status = getString(R.string.kyc_rejected)
            showKycStatus(status, "REJECTED")
        } else if (user.eddRequested != null && user.eddRequested == true) {
            val status = getString(R.string.enhanced_due_diligence_req)
            showKycStatus(status, "PENDING")
        } else if (user.bappebtiKycStatus.equals(
                    "VERIFIED",
                    ignoreCase = true
                ) &&
                user.ojkKycStatus != null && user.ojkKycStatus.equals(
                    "VERIFIED",
                    ignoreCase = true
            ) &&
                user.gssKycStatus != null && user.gssKycStatus.equals(
                    "VERIFIED",
                    ignoreCase = true
            )
        ) {
            val status = getString(R.string.kyc_verified)
            showKycStatus(status, "VERIFIED")
        } else {
            val status = getString(R.string.kyc_pending)
            showKycStatus(status, "PENDING")
        }
    }

    /**
     * The profile request is made only from here, after the bank response arrives. If the user has
     * been logged out in the meantime, the chain stops.
     */
    override fun onBankAccountLoaded(userBankAccountResponse: UserBankAccountResponse) {
        userBanks = userBankAccountResponse.userBanks

        if (isLoggedIn())
            viewModel.getUserProfile(false)
    }

    override fun onSettingsLoaded(appSettings: AppSettings) {

    }

    /**
     * Called for guests and at the end of the fee-tiering path of showKycStatus. It swaps the
     * loading shimmer for the real KYC layout.
     */
    fun showKycInfoLayout() {
        binding.apply {
            shimmerKycInfo.stopShimmer()
            shimmerKycInfo.hideView()
            kycInfoLayout.showView()
        }
    }

    /**
     * Called from loadData before requests start. It puts the shimmer in place of the KYC layout
     * until showKycStatus or the guest path restores it.
     */
    fun hideKycInfoLayout() {
        binding.apply {
            shimmerKycInfo.showView()
            kycInfoLayout.setInvisible()
        }
    }

    override fun onVerificationTimeLoaded(verificationTimeResponse: VerificationTimeResponse) {

    }

    /**
     * A null response is ignored, which leaves the shimmer running. Only the first card is used;
     * with an empty list the shimmer is hidden but the card text stays as it was.
     */
    override fun onOblaLixAccountUpdated(oblaLixAccountResponse: OblaLixAccountResponse?) {
        oblaLixAccountResponse?.let {
            oblaLixAccount = it
            binding.apply {
                viewOblaLix.plaungPlusShimmerLayout.hideView()
                viewOblaLix.plaungPlusShimmerLayout.stopShimmer()
                it.cardData?.let { data ->
                    if (data.isNotEmpty()) {
                        // The first element must be non-null; the !! throws otherwise.
                        val cardData = data[0]!!
                        // Destructuring is positional through the card class's componentN
                        // functions, so these local names follow argument order. Reordering that
                        // class's constructor would silently change what each variable receives.
                        val (_,
                            description,
                            _,
                            iconURL,
                            discount,
                            footer,
                            _,
                            purpose,
                            progressButtonText,
                            progressBar,
                            bottomBanner) = cardData
                        // Only an explicit false selects the regular layout. A priority user, or a
                        // user not yet loaded (null), takes the priority layout in the else
                        // branch.
                        if (user?.isPriority == false) {
                            viewOblaLix.clOblaLixBannerOld.hideView()
                            setVisibilityOnViews(
                                View.VISIBLE,
                                viewOblaLix.clRegularUserInvestmentInfo,
                                layoutProfile.clRegularUserInfo
                            )
                            // The bar uses max 100, so value is read as a percentage and converted
                            // with toInt().
                            progressBar?.let { bar ->
                                val drawable =
                                    resources.getDrawable(R.drawable.custom_progress_green06)
                                viewOblaLix.progressBarOblaLix.apply {
                                    progressDrawable = drawable
                                    max = 100
                                    progress = bar.value.toInt()
                                }
                            }

                            // The let blocks skip only null, so an empty string still overwrites
                            // the text. The isNullOrEmpty checks below keep the layout text when a
                            // value is empty.
                            description?.let { viewOblaLix.tvUserType.text = it }

                            purpose?.let {
                                viewOblaLix.tvInvestmentValue.text = it
                            }

                            if (!progressButtonText.isNullOrEmpty()) {
                                viewOblaLix.tvDescription.text = progressButtonText
                            }

                            if (!footer.isNullOrEmpty()) {
                                viewOblaLix.tvInvestmentTitle.text = footer
                            }
                            bottomBanner?.buttonText?.let { buttonText ->
                                viewOblaLix.tvButtonText.text = buttonText
                            }
                        } else {
                            // Priority layout. The regular card is hidden, and the icon URL is
                            // loaded into ivUserTypeImage with R.color.greyAA passed as the fourth
                            // argument.
                            viewOblaLix.clRegularUserInvestmentInfo.visibility = View.GONE
                            layoutProfile.apply {
                                clRegularUserInfo.hideView()
                                ImageHelper.loadImage(
                                    this@ProfileActivity,
                                    iconURL,
                                    ivUserTypeImage,
                                    R.color.greyAA
                                )

                                // The image card and its container are shown only when that
                                // destructured value is non-null; null hides both.
                                if (discount != null) {
                                    clOblaLixUser.showView()
                                    ivCard.showView()
                                    ImageHelper.loadImage(
                                        this@ProfileActivity,
                                        discount,
                                        ivCard,
                                        R.color.gray1e
                                    )
                                } else {
                                    clOblaLixUser.hideView()
                                    ivCard.hideView()
                                }

                                description?.let {
                                    tvOblaLixUserType.text = it
                                }
                                purpose?.let {
                                    tvOblaLixValue.text = it
                                }

                                if (!progressButtonText.isNullOrEmpty()) {
                                    // In this layout the text is rendered as HTML, whereas the
                                    // regular layout sets it as plain text.
                                    tvPlaungPlusInvestmentDesc.setHtmlText(progressButtonText)
                                }

                                if (!footer.isNullOrEmpty()) {
                                    tvOblaLixTitle.text = footer
                                }

                                progressBar?.let { bar ->
                                    oblaLixProgressBar.apply {
                                        progressDrawable =
                                            this.resources.getDrawable(R.drawable.custom_progress_pluang_plus)
                                        max = 100
                                        progress = bar.value.toInt()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onWealthDataLoaded(occupationData: WealthAndTrustedContactData) {

    }

    override fun onOccupationDataLoaded(occupationData: OccupationData) {

    }

    override fun onFundVerificationLoaded(fundVerificationResponse: FundVerificationResponse) {

    }

    /**
     * Fills the regular card from the top-level response fields instead of cardData. tvUserType is
     * always hidden here, and the progress bar is updated only when progressBar exists. A null
     * value inside it becomes 0.
     */
    override fun onOblaLixAccountLoaded(oblaLixAccountResponse: OblaLixAccountResponse?) {
        oblaLixAccountResponse?.let { response ->
            oblaLixAccount = response
            binding.viewOblaLix.apply {
                plaungPlusShimmerLayout.stopShimmer()
                plaungPlusShimmerLayout.hideView()
                root.showView()
                clRegularUserInvestmentInfo.showView()
                if (response.progressBar != null) {
                    progressBarOblaLix.progressDrawable =
                        progressBarOblaLix.resources.getDrawable(R.drawable.custom_progress_green06)
                    progressBarOblaLix.max = 100
                    // The ?: 0 fallback covers a progressBar whose value is null.
                    progressBarOblaLix.progress = response.progressBar?.value?.toInt() ?: 0
                }

                tvUserType.hideView()
                // Each text is overwritten only when its source is non-null, so missing fields
                // keep the layout defaults.
                response.info?.formattedValue?.let {
                    tvInvestmentValue.text = it
                }
                response.info?.description?.let {
                    tvDescription.setHtmlText(it)
                }
                response.info?.title?.let {
                    tvInvestmentTitle.text = it
                }
                response.buttonText?.let {
                    tvButtonText.text = it
                }
            }
        }
    }

    /**
     * Any error reported here hides the tier shimmer and both tier cards, whichever request
     * failed. The toast appears only when the message is non-empty.
     */
    override fun showError(errorString: ErrorModel) {
        if (errorString.errorMessage.isNotEmpty()) {
            Toast.makeText(this, errorString.errorMessage, Toast.LENGTH_SHORT).show()
        }
        binding.apply {
            viewOblaLix.plaungPlusShimmerLayout.stopShimmer()
            viewOblaLix.plaungPlusShimmerLayout.hideView()
            viewOblaLix.clRegularUserInvestmentInfo.hideView()
            viewOblaLix.clOblaLixBannerOld.hideView()
        }
    }

    override fun onMissionSettingLoaded(missionGeneralSettingResponse: MissionGeneralSettingResponse) {

    }

    /**
     * The error code is compared as the string "404", and such an error runs the full local logout
     * with a null response. Any other code only shows a toast when there is a message.
     */
    override fun showErrorMessage(errorString: ErrorModel) {
        if (errorString.errorCode == "404")
            onLogoutLoaded(null)
        else {
            if (errorString.errorMessage.isNotEmpty()) {
                Toast.makeText(this, errorString.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Dispatches on the tapped view's id. A null view, or an id with no branch, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Text passed in the intent wins over remote config. Otherwise the language picks the
            // Indonesian or English config text. Literal backslash-n pairs are turned into real
            // line breaks, so "A\\nB" from config shows as two lines. The last argument is the
            // button text, passed empty.
            R.id.tv_read_our_legal -> {
                val legalText = legalUrl
                val dialog: BaseBottomSheetDialog = if (legalText != null) {
                    BaseSingleButtonBottomSheetDialog(
                        this, getString(R.string.legal_text), legalText, ""
                    )
                } else if (sharedPreferenceHelper.samplePreference.getLanguage().equals("in", ignoreCase = true)) {
                    val text = remoteConfigHelper.legalTextId.replace("\\n", "\n")
                    BaseSingleButtonBottomSheetDialog(
                        this, getString(R.string.legal_text), text, ""
                    )
                } else {
                    val text = remoteConfigHelper.legalTextEn.replace("\\n", "\n")
                    BaseSingleButtonBottomSheetDialog(
                        this, getString(R.string.legal_text), text, ""
                    )
                }
                dialog.show()
            }

            // The same source value goes into both the map and the Bundle, because
            // trackEventWithParamsAndBundle takes both forms.
            R.id.view_transaction_history -> {
                val hashMap = HashMap<String, Any>()
                val bundle = Bundle()
                hashMap[EventTracker.CT_SOURCE] = "Account page"
                bundle.putString(EventTracker.CT_SOURCE, "Account page")
                eventHelper.trackEventWithParamsAndBundle(
                    "transactions_button_clicked",
                    hashMap,
                    bundle
                )

                startActivity(
                    NewTransactionActivity.createIntent(
                        this, "Wallet"
                    )
                )

            }

            R.id.view_recurring_buy -> {
                eventHelper.trackEvent("account_recurring_buy")
                startActivity(RecurringOrderListActivity.createIntent(this, null, false))
            }

            R.id.view_missions -> {
                startActivity(com.pellator.Pluang.ui.missions.MissionsActivity.createIntent(this@ProfileActivity))
            }

            // The user is passed as a Serializable extra under "User". It is null if the profile
            // has not loaded yet.
            R.id.view_privacy_and_security -> {
                val bundle = Bundle()
                bundle.putSerializable("User", user)
                startActivity(Intent(this, PinPreferencesActivity::class.java).putExtras(bundle))
            }

            R.id.view_developer_settings -> {
                DeveloperOptionsActivity.startActivity(this)
            }

            // The positive button is looked up after showTwoButtonDialog, and !! requires the
            // shown layout to contain dialog_button_positive. Confirming dismisses the dialog and
            // calls viewModel.logout through logoutOnConfirm. The negative button keeps whatever
            // handling the dialog itself provides.
            R.id.view_log_out -> {
                val btcnAlreadyActivated =
                    BaseTwoButtonDialog(this)
                btcnAlreadyActivated.showTwoButtonDialog(
                    this@ProfileActivity,
                    getString(R.string.logout_confirmation_title),
                    getString(R.string.logout_confirmation_desc),
                    getString(R.string.yes_text),
                    getString(R.string.no_text)
                )
                btcnAlreadyActivated.findViewById<View>(R.id.dialog_button_positive)!!
                    .setOnClickListener {
                        logoutOnConfirm(btcnAlreadyActivated, this@ProfileActivity)
                    }
            }

            R.id.btn_edit_profile_regular, R.id.btn_edit_profile -> {
                openUserProfile()
            }

            // Matches openUserProfile except that the first event uses the key
            // "account_edit_profile" instead of "account_myprofile".
            R.id.view_personal_details -> {
                val hashMap = HashMap<String, Any>()
                hashMap["account_edit_profile"] = "Views"
                val bundle = Bundle()
                bundle.putString("account_edit_profile", "Views")
                eventHelper.trackEventWithParamsAndBundle(
                    "myprofile_view",
                    hashMap,
                    bundle
                )
                eventHelper.trackEvent("id_personal_information_clicked")
                startActivity(Intent(this, UserProfileActivity::class.java))
            }

            R.id.view_tax_reports -> {
                eventHelper.trackEventWithFlag(
                    "reports_clicked",
                    true
                )
                startActivity(ReportsActivity.createIntent(
                    this@ProfileActivity, false))
            }

            // The verification prompt appears only with no linked bank and a basic KYC status that
            // is null or REJECTED. In every other case the bank list opens: for example, zero
            // banks with status PENDING still opens the list in "Edit" mode.
            R.id.view_bank_account -> {
                val banks = userBanks
                // Without a linked bank, users whose basic KYC is missing or rejected are asked to verify first
                if (banks == null || banks.size <= 0) {
                    if (user?.bappebtiKycStatus == null || user!!.bappebtiKycStatus.equals(
                            "REJECTED", ignoreCase = true
                        )
                    ) {
                        val verify = getString(R.string.basic_verification_required_text)
                        val description =
                            getString(R.string.kyc_basic_verification_desc)
                        val multi = getString(R.string.maybe_later)
                        val learnMore = getString(R.string.verify_now_text)
                        val atooutOfWatchList = BaseTwoButtonBottomSheetDialog(
                            this,
                            verify,
                            description,
                            multi, learnMore
                        )

                        // "Maybe later" only dismisses. "Verify now" dismisses and then opens
                        // identity verification. The return skips opening the bank list.
                        atooutOfWatchList.findViewById<View>(R.id.first_btn)!!.setOnClickListener {
                            atooutOfWatchList.dismiss()
                        }

                        atooutOfWatchList.findViewById<View>(R.id.second_btn)!!.setOnClickListener {
                            atooutOfWatchList.dismiss()
                            openIdentityVerification()
                        }
                        atooutOfWatchList.show()
                        return
                    }
                }
                val intent = Intent(this, BankAccountListActivity::class.java)
                intent.putExtra("USE_CASE", "Edit")
                startActivity(intent)
            }

            // Both legal pages open in WebViewActivity with a URL from remote config and a
            // localized title.
            R.id.view_privacy_policy -> {
                val url = remoteConfigHelper.privacyUrl
                val title = getString(R.string.privacy_policy_text)
                eventHelper.trackEvent("privacy_policy_clicked")
                startActivity(WebViewActivity.createIntent(this@ProfileActivity, url, title))
            }

            R.id.view_terms_and_conditions -> {
                val url = remoteConfigHelper.tncUrl
                val title = getString(R.string.term_and_condition_text)
                eventHelper.trackEvent("tnc_clicked")
                startActivity(WebViewActivity.createIntent(this@ProfileActivity, url, title))
            }

            // An explanatory sheet whose OK button only dismisses it.
            R.id.iv_info_total_investment -> {
                val atconclusion =
                    getString(R.string.total_investment_capital)
                val atbcdecision =
                    getString(R.string.total_investment_capital_desc)
                val awesome = getString(R.string.understood_text)

                val atooutOfWatchList =
                    BaseSingleButtonBottomSheetDialog(this, atconclusion, atbcdecision, awesome)

                atooutOfWatchList.findViewById<View>(R.id.ok_btn)!!.setOnClickListener {
                    atooutOfWatchList.dismiss()
                }
                atooutOfWatchList.show()
            }

            R.id.view_help_centre -> {
                eventHelper.trackEvent("help_centre_clicked")
                startActivity(ChatHomeActivity.newIntent(this, "COMMUNITY"))
            }

            R.id.back_iv -> onBackPressed()

            // showDialogSafely is given the fragment manager and the "Language" tag.
            R.id.view_language -> {
                val languageDialog = LanguageDialog()
                languageDialog.showDialogSafely(supportFragmentManager, "Language")
            }

            R.id.view_notifications -> {
                eventHelper.trackEvent("account_notifications_button_clicked")
                val intent = Intent(this, NotificationActivity::class.java)
                intent.putExtra("mode", "")
                startActivity(intent)
            }

            R.id.view_referral -> {
                val hashMap = HashMap<String, Any>()
                val bundle = Bundle()
                hashMap[EventTracker.CT_SOURCE] = "account"
                bundle.putString(EventTracker.CT_SOURCE, "account")
                eventHelper.trackEventWithParamsAndBundle(
                    "referral_entry",
                    hashMap,
                    bundle
                )
                startActivity(com.pellator.Pluang.ui.referral.ReferralActivity.createIntent(this))
            }

            R.id.profile_bottom_cons, R.id.view_identity_verification -> {
                openIdentityVerification()
            }

            // Maps the stored appearance to the row index the adapter marks as selected. The list
            // below must keep the order light, dark, system default to match indices 0, 1 and 2.
            R.id.view_app_appearance -> {
                eventHelper.trackEvent("app_appearance_clicked")
                sharedPreferenceHelper.appPreference.getAppAppearance()?.let {
                    appearanceMode = when (it) {
                        "light" -> 0
                        "dark" -> 1
                        else -> 2
                    }
                }

                val lightAppAppearanceItem = getString(R.string.light_mode)
                val lightFilter = Filters("light", null, lightAppAppearanceItem, false, null)

                val darkAppAppearance = getString(R.string.dark_mode)
                val systemDefaultFilter = Filters("dark", null, darkAppAppearance, false, null)

                val deviceDefaultAppearance = getString(R.string.use_device_settings)
                val deviceSettings =
                    Filters("system_default", null, deviceDefaultAppearance, false, null)

                val list = ArrayList<Filters>()
                list.add(lightFilter)
                list.add(systemDefaultFilter)
                list.add(deviceSettings)

                // This local binding shadows the activity's binding field for the rest of the
                // branch, so binding here means the dialog's layout.
                val binding = BottomDialogChooseAssetsBinding.inflate(
                    layoutInflater
                )

                val dialog = BaseBottomSheetDialog(this, binding.rootView, true)

                val title = getString(R.string.app_appearance)

                binding.tvAssetsTitle.text = title

                val layoutManager1 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

                binding.rvFilters.layoutManager = layoutManager1

                binding.rvFilters.itemAnimator = DefaultItemAnimator()

                // Captured before any choice is made, so the event can report the mode in effect
                // when the dialog opened.
                val previousMode = sharedPreferenceHelper.appPreference.getAppAppearance()

                val bottomDialogAssetFilterAdapter =
                    BottomDialogAssetFilterAdapter(
                        list,
                        object : BottomDialogAssetFilterAdapter.ChooseClickListener {
                            // Each choice clears the app cache, sets the default night mode,
                            // applies it to this activity, stores the choice and dismisses the
                            // sheet. The stored value is read back afterwards, so new_mode records
                            // the choice. For example, light → "use device settings" logs previous
                            // "light" and new "system_default". With no earlier preference, the
                            // map records "null" while the Bundle gets a null string.
                            override fun onFilterClick(filter: Filters) {
                                if (filter.id == "light") {
                                    CacheUtils.clearCache(MainApplication.instance)
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                                    delegate.applyDayNight()
                                    sharedPreferenceHelper.appPreference.setAppAppearance("light")
                                    dialog.dismiss()
                                } else if (filter.id == "dark") {
                                    CacheUtils.clearCache(MainApplication.instance)
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                                    delegate.applyDayNight()
                                    sharedPreferenceHelper.appPreference.setAppAppearance("dark")
                                    dialog.dismiss()
                                } else {
                                    CacheUtils.clearCache(MainApplication.instance)
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                                    delegate.applyDayNight()
                                    sharedPreferenceHelper.appPreference.setAppAppearance("system_default")
                                    dialog.dismiss()
                                }
                                val currentTheme = sharedPreferenceHelper.appPreference.getAppAppearance()
                                val hashMap = HashMap<String, Any>()
                                val bundle = Bundle()
                                hashMap["previous_mode"] = previousMode.toString()
                                bundle.putString(
                                    "previous_mode",
                                    previousMode
                                )
                                hashMap["new_mode"] = currentTheme.toString()
                                bundle.putString(
                                    "new_mode",
                                    currentTheme
                                )
                                eventHelper.trackEventWithParamsAndBundle(
                                    "appearance_change_clicked",
                                    hashMap,
                                    bundle
                                )
                                // The local database is cleared after every appearance change,
                                // whichever option was chosen.
                                viewModel.clearLocalDatabase()
                            }

                            override fun onReset() {
                            }

                            override fun onApply() {
                            }

                        }, appearanceMode
                    )
                // The footer is hidden, so the adapter's reset and apply callbacks, left empty
                // above, have no visible buttons.
                binding.footer.visibility = View.GONE
                binding.rvFilters.adapter = bottomDialogAssetFilterAdapter
                dialog.show()
            }

            R.id.cl_pluang_plus_user -> {
                openOblaLixHome()
            }

            R.id.cl_info_banner_regular -> {
                openLogin()
            }

            R.id.iv_card -> {
                openOblaLixHome()
            }

            R.id.btn_edit_profile_priority -> {
                openUserProfile()
            }

            R.id.label_primary_default_two, R.id.label_primary_default_two_priority -> {
                openIdentityVerification()
            }

            // Acts only when clickAction has a non-empty target. The target is formatted into the
            // check_out_these_benefits string and both are passed to
            // WebViewActivity.createShareIntent.
            R.id.cl_button_view -> {
                if (oblaLixAccount?.clickAction != null) {
                    val target = oblaLixAccount?.clickAction?.target
                    if (!target.isNullOrEmpty()) {
                        val description =
                            getString(R.string.check_out_these_benefits)
                                .format(target)
                        startActivity(
                            WebViewActivity.createShareIntent(
                                this@ProfileActivity,
                                target,
                                description
                            )
                        )
                    }
                }
            }

            R.id.cl_pluang_plus_banner_old -> {
                openOblaLixHome()
            }

            // Reads title and description from the first card's info. With cardData null or empty
            // nothing opens, and a view missing from the dialog layout is skipped through ?..
            R.id.iv_info_pluang_plus -> {
                if (!oblaLixAccount?.cardData.isNullOrEmpty()) {
                    val title = oblaLixAccount?.cardData?.get(0)?.info?.title
                    val description = oblaLixAccount?.cardData?.get(0)?.info?.description
                    val dialog = BaseBottomSheetDialog(this, R.layout.dialog_pluang_plus_fee_reversal)
                    dialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(description)
                    dialog.findViewById<AppCompatTextView>(R.id.title_tv)?.setHtmlText(title)
                    dialog.show()
                }
            }

            // The event is always tracked. A REJECTED basic status shows the not-completed dialog,
            // and PENDING shows the in-process dialog. Any other status, including a null user or
            // null status, opens CommunityCodeActivity; for example, VERIFIED goes straight
            // through.
            R.id.view_external_community -> {
                eventHelper.trackEvent("external_community_clicked")
                if (user?.bappebtiKycStatus != null && user!!.bappebtiKycStatus.equals(
                        "REJECTED",
                        ignoreCase = true
                    )
                ) {
                    val title =
                        getString(R.string.identity_verification_is_not_completed)
                    val desc =
                        getString(R.string.identity_verification_is_not_completed_desc)
                    showVerificationStatusDialog(title, desc)
                    return
                }
                if (user?.bappebtiKycStatus != null && user!!.bappebtiKycStatus.equals(
                        "PENDING",
                        ignoreCase = true
                    )
                ) {
                    val title =
                        getString(R.string.indentity_verification_is_in_process)
                    val desc =
                        getString(R.string.indentity_verification_is_in_process_desc)
                    showVerificationStatusDialog(title, desc)
                    return
                }
                startActivity(Intent(this@ProfileActivity, CommunityCodeActivity::class.java))
            }
        }
    }

    /**
     * Shared by the KYC banner, the status chips, the bank prompt and the verification dialogs, so
     * each of them tracks the same event.
     */
    fun openIdentityVerification() {
        eventHelper.trackEvent("id_verification_clicked")
        startActivity(Intent(this, IdentityVerificationActivity::class.java))
    }

    /**
     * Every entry to the tier home from this screen logs "priority_entry_click" with entry
     * "account" before starting the activity.
     */
    fun openOblaLixHome() {
        val hashMap = HashMap<String, Any>()
        hashMap["entry"] = "account"
        val bundle = Bundle()
        bundle.putString("entry", "account")
        eventHelper.trackEventWithParamsAndBundle(
            "priority_entry_click",
            hashMap,
            bundle
        )
        val intent = Intent(this, OblaLixHomeActivity::class.java)
        startActivity(intent)
    }

    /**
     * Used by all three edit-profile buttons. It logs the view event and the personal-information
     * click before opening UserProfileActivity.
     */
    fun openUserProfile() {
        val hashMap = HashMap<String, Any>()
        val bundle = Bundle()
        hashMap["account_myprofile"] = "Views"
        bundle.putString("account_myprofile", "Views")
        eventHelper.trackEventWithParamsAndBundle(
            "myprofile_view",
            hashMap,
            bundle
        )
        eventHelper.trackEvent("id_personal_information_clicked")
        val intent = Intent(this, UserProfileActivity::class.java)
        startActivity(intent)
    }

    /**
     * status is the text shown; kycStatus is one of "REJECTED", "PENDING" or "VERIFIED" from
     * onUserLoaded. With fee tiering off, the banner background and a start icon are chosen. With
     * any other flag value, a chip state and an end icon are chosen. If the flag is null, the
     * second styling runs but the banner path below displays it, so the left image is left as is.
     */
    fun showKycStatus(status: String, kycStatus: String) {
        val infoMessage = status
        var iconStartImageRes = 0
        var iconEndImageRes = 0
        // Defaults apply when settings are null or the status matches no case: success state and
        // no icons. VERIFIED with fee tiering keeps this default state.
        var bannerState = LabelState.PRIMARY_SUCCESS
        val layoutProfile = binding.layoutProfile

        if (userSettings != null) {
            when (kycStatus) {
                "REJECTED" -> {
                    if (userSettings?.isFeeTieringEnabled == false) {
                        layoutProfile.profileBottomCons.setBackground(BannerState.ERROR)
                        iconStartImageRes =
                            R.drawable.ic_info_filled_green
                    } else {
                        bannerState = LabelState.PRIMARY_ERROR
                        iconEndImageRes =
                            R.drawable.ic_cross_with_circle
                    }
                }
                "PENDING" -> {
                    if (userSettings?.isFeeTieringEnabled == false) {
                        layoutProfile.profileBottomCons.setBackground(BannerState.WARNING)
                        iconStartImageRes =
                            R.drawable.ic_hutan_clock
                    } else {
                        bannerState = LabelState.PRIMARY_DEFAULT
                        iconEndImageRes =
                            R.drawable.ic_clock_white
                    }
                }
                "VERIFIED" -> {
                    if (userSettings?.isFeeTieringEnabled == false) {
                        layoutProfile.profileBottomCons.setBackground(BannerState.SUCCESS)
                        iconStartImageRes =
                            R.drawable.ic_check_black
                    } else {
                        iconEndImageRes =
                            R.drawable.ic_check_white
                    }
                }
            }
        }

        // With fee tiering the status is shown as chips, otherwise in the profile banner
        if (userSettings?.isFeeTieringEnabled == true) {
            layoutProfile.profileBottomCons.hideView()
            // The chip's LabelState is fixed when the chip is first created. Later calls replace
            // only the icons and text, so a status change keeps the first colour state.
            if (view5 == null) {
                view5 = createLabelView(
                    this@ProfileActivity,
                    bannerState,
                    ChipIconState.TWO_ICONS
                )
                layoutProfile.labelPrimaryDefaultTwo.addView(view5)
            }

            if (view6 == null) {
                view6 = createLabelView(
                    this@ProfileActivity,
                    bannerState,
                    ChipIconState.TWO_ICONS
                )
                layoutProfile.labelPrimaryDefaultTwoPriority.addView(view6)
            }

            val ivLeft = view5?.findViewById<AppCompatImageView>(R.id.iv_left)

            val ivRight = view5?.findViewById<AppCompatImageView>(R.id.iv_right)

            val tvLabel = view5?.findViewById<AppCompatTextView>(R.id.tv_name_one)

            // Both chips get the same end icon, arrow and text, so the regular and priority
            // layouts always agree.
            ivLeft?.setImageDrawable(getDrawable(iconEndImageRes))
            ivRight?.setImageDrawable(getDrawable(R.drawable.ic_black_arrow_right))
            tvLabel?.text = infoMessage

            val ivLeft2 = view6?.findViewById<AppCompatImageView>(R.id.iv_left)

            val ivRight2 = view6?.findViewById<AppCompatImageView>(R.id.iv_right)

            val tvLabel2 = view6?.findViewById<AppCompatTextView>(R.id.tv_name_one)

            ivLeft2?.setImageDrawable(getDrawable(iconEndImageRes))
            ivRight2?.setImageDrawable(getDrawable(R.drawable.ic_black_arrow_right))
            tvLabel2?.text = infoMessage
            showKycInfoLayout()
        } else {
            // Banner path. The views are cast from findViewById, so the banner layout must contain
            // these ids with these types. The right icon is always hidden, and the left icon
            // changes only when a start icon was chosen.
            val tvPrimaryInfo =
                layoutProfile.profileBottomCons.findViewById<View>(R.id.tv_desc) as AppCompatTextView
            val ivLeftImage =
                layoutProfile.profileBottomCons.findViewById<View>(
                    R.id.iv_banner
                ) as AppCompatImageView
            val ivRightImage =
                layoutProfile.profileBottomCons.findViewById<View>(
                    R.id.iv_banner_right
                ) as AppCompatImageView

            tvPrimaryInfo.text = infoMessage

            ivRightImage.visibility = View.GONE

            if (iconStartImageRes != 0)
                ivLeftImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ProfileActivity,
                        iconStartImageRes
                    )
                )
            // This shows the KYC layout directly without stopping the shimmer started in loadData.
            setVisibilityOnViews(
                View.VISIBLE,
                binding.layoutProfile.profileBottomCons,
                binding.kycInfoLayout
            )
        }
    }

    /**
     * The button opens identity verification but does not dismiss the sheet, so it is still there
     * when the user comes back.
     */
    fun showVerificationStatusDialog(title: String, content: String) {
        val dialog = BaseSingleButtonBottomSheetDialog(
            this,
            title, content,
            getString(R.string.check_verification_status))
        dialog.findViewById<View>(R.id.ok_btn)!!.setOnClickListener {
            openIdentityVerification()
        }
        dialog.show()
    }


    companion object {
        @JvmStatic
        fun logoutOnConfirm(atooutOfWatchList: BaseTwoButtonDialog, asProfileActivity: ProfileActivity) {
            atooutOfWatchList.dismiss()
            asProfileActivity.viewModel.logout()
        }
    }
}
