/*
 * Shows the user's identity verification tracks (basic, additional, mutual fund, US equities, or
 * one combined row) with a status badge, an estimate line and a summary count of failed or
 * in-process tracks. The view model's results reach the screen through the ProfileNavigator
 * callbacks this class implements, chained one after another. onResume resets the counters and
 * calls refreshData, which requests fund verification. onFundVerificationLoaded stores the user,
 * KYC record and banks, then either fetches occupation (whose callback fetches wealth data) or
 * goes straight to the verification estimate. onVerificationTimeLoaded is the last link and draws
 * every row from the fields the earlier callbacks filled, while app settings and mission settings
 * arrive separately and only change a description or open a dialog.
 */
package com.pellator.Pluang.ui.profile.identityVerification;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityIdentityVerificationBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowLivenessDetectionInterface;
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowSelfieLimitReachTwoButtonRedDialog;
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity;
import com.pellator.Pluang.ui.home.HomeActivity;
import com.pellator.Pluang.ui.profile.KycCommonDialogs;
import com.pellator.Pluang.ui.profile.ProfileNavigator;
import com.pellator.Pluang.ui.profile.ProfileViewModel;
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse;
import com.pellator.domain.model.missions.MissionGeneralSettingResponse;
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserKyc2;
import com.pellator.domain.model.userProfile.UserLogoutResponse;
import com.pellator.domain.model.userProfile.VerificationTimeResponse;
import com.pellator.domain.model.userProfile.idss.OccupationData;
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData;
import com.pellator.domain.utils.DateHelper;
import com.pellator.domain.utils.KycFlowType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.draverel.DismissDialogClickListener;

import app.kyc.camera.IdentityVerificationClickListener;



import dialogs.SingleButtonDialogClickListener;

public class IdentityVerificationActivity extends BaseActivity<ProfileViewModel> implements ProfileNavigator {

    /**
     * Inflated in onCreate before any view is touched; every callback below writes to the screen
     * through it.
     */
    public ActivityIdentityVerificationBinding binding;
    /**
     * Built from the injected factory; the activity registers itself as navigator so this view
     * model's results come back as the callbacks below.
     */
    public ProfileViewModel viewModel;
    /**
     * Latest user from onFundVerificationLoaded; while it is null, onVerificationTimeLoaded draws
     * nothing at all.
     */
    public User user;
    /**
     * KYC record from the same response; estimate and badge checks treat null as "skip this check"
     * rather than as missing data.
     */
    public UserKyc2 userKyc;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    /**
     * Recomputed in onVerificationTimeLoaded: true when any bank is flagged default. It picks
     * in-process versus incomplete for the mutual fund row and adds 1 to mutual fund estimates
     * when false.
     */
    public boolean hasDefaultBank = false;
    /**
     * Code handed to the back button's listener; the tappable rows and terms text use 1 to 6.
     */
    public static final int defaultCode = 0;
    /**
     * Counts mutual fund and US equities rows drawn as in process; reset to 0 only in onResume,
     * then shown in processProgressTv.
     */
    public int inProcessCount = 0;
    /**
     * Counts mutual fund and US equities rows drawn as failed; same reset rule, and a non-zero
     * value takes priority over inProcessCount in the summary.
     */
    public int failedCount = 0;
    /**
     * Read from the launching intent and cleared once the dialog opens, so later redraws in the
     * same activity don't show it again.
     */
    public boolean showEmailVerifiedPopup = false;
    /**
     * True when at least one bank is not REJECTED; the US equities estimates use this instead of
     * hasDefaultBank.
     */
    public boolean hasActiveBanks = false;
    /**
     * Estimation dates from the last estimate callback; a null object or date hides the matching
     * "will be completed on" text.
     */
    public VerificationTimeResponse verificationTime;
    /**
     * Set only by onWealthDataLoaded, so a refresh that skips the occupation fetch keeps the value
     * from an earlier load.
     */
    public WealthAndTrustedContactData wealthContactData;
    /**
     * Set only by onOccupationDataLoaded; same carry-over rule as wealthContactData when the
     * occupation fetch is skipped.
     */
    public OccupationData occupationData;
    /**
     * Replaced only when the fund verification response carries a bank account response; otherwise
     * the previous list stays.
     */
    public List<UserBank> userBanks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIdentityVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((MainApplication) getApplicationContext()).getComponent().inject(this);
        // The injection on the line above must run first, or viewModelFactory would still be null
        // here.
        viewModel = new ViewModelProvider(IdentityVerificationActivity.this, viewModelFactory).get(ProfileViewModel.class);
        // Without this registration none of the navigator callbacks would reach this activity.
        viewModel.setNavigator(this);

        initViews();

        // Only stored here; the popup opens later, at the end of onVerificationTimeLoaded, once
        // the rows are drawn.
        showEmailVerifiedPopup = getIntent().getBooleanExtra("showEmailVerifiedPopup", false);

        // Settings are fetched once per creation, unlike the verification chain, which reruns on
        // every resume.
        viewModel.fetchAppSettings();
        setClickListeners();
    }

    private void setClickListeners() {
        // Every tappable view gets the same listener type holding this activity and a distinct
        // integer code: 0 for back, 1 to 6 for the rows and terms text.
        binding.ivBack.setOnClickListener(new IdentityVerificationClickListener(this, defaultCode));
        binding.basicVerificationLayout.setOnClickListener(new IdentityVerificationClickListener(this, 1));
        binding.mutualFundLayout.setOnClickListener(new IdentityVerificationClickListener(this, 2));
        binding.combineFlowLayout.setOnClickListener(new IdentityVerificationClickListener(this, 3));
        binding.usEquitiesLayout.setOnClickListener(new IdentityVerificationClickListener(this, 4));
        binding.additionalVerificationLayout.setOnClickListener(new IdentityVerificationClickListener(this, 5));
        binding.termsAndConditionTextTv.setOnClickListener(new IdentityVerificationClickListener(this, 6));
    }

    /**
     * Static entry point that runs the inherited back handling for a given activity instance,
     * since super cannot be called from outside the class.
     */
    public static void callOnBackPressed(IdentityVerificationActivity activity) {
        activity.superOnBackPressed();
    }

    // Lets the static helper above reach the inherited back handling
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both counters restart at 0 before the chain reruns, so the summary reflects only the
        // statuses drawn after this resume.
        inProcessCount = 0;
        failedCount = 0;
        refreshData();
    }

    @Override
    public final void refreshData() {
        super.refreshData();
        stopRefreshing();
        // First link of the load chain; the rows are redrawn only when it ends in
        // onVerificationTimeLoaded.
        viewModel.fetchFundVerification();
        // This layout is hidden on every refresh and nothing in this screen makes it visible
        // again.
        binding.indoEquitiesLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showError(ErrorModel errorModel) {
        //nothing to do here
    }

    @Override
    public final void onUserLoaded(User usr) {
        // Only a GSS status of VERIFIED (in any case) leads to the mission settings fetch; a null
        // or other status does nothing.
        if (usr.getGssKycStatus() != null && usr.getGssKycStatus().equalsIgnoreCase("VERIFIED"))
            viewModel.fetchMissionGeneralSettings();
    }

    @Override
    public final void onLogoutLoaded(UserLogoutResponse response) {

    }

    @Override
    public final void onVerificationTimeLoaded(VerificationTimeResponse vTime) {
        this.verificationTime = vTime;
        // Loading is hidden here because this callback is the end of the chain started in
        // refreshData.
        hideLoading();
        // All row drawing below needs the user from onFundVerificationLoaded; with a null user
        // only verificationTime is stored.
        if (user != null) {
            binding.basicVerificationTimeTv.setVisibility(View.VISIBLE);
            /* Basic Verification */
            if (user.getBappebtiKycStatus() != null && !user.getBappebtiKycStatus().isEmpty()) {
                // The additional-info flag overrides the Bappebti status: the row shows an
                // action-required badge and the unlock text instead of verified, rejected or
                // pending states.
                if (user.getKycDocument().getShowBasicAdditionalInfoPage()) {
                    binding.basicVerificationStatusTv.setVisibility(View.VISIBLE);
                    setIncompleteStatus(binding.basicVerificationStatusTv, getString(R.string.actions_required_text));
                    binding.basicVerificationArrow.setVisibility(View.VISIBLE);
                    binding.basicVerificationTimeTv.setVisibility(View.GONE);
                    binding.basicVerificationDescTv.setText(getString(R.string.unloack_full_access_to_gold_and_crypto));
                } else {
                    if (user.getBappebtiKycStatus().equalsIgnoreCase("VERIFIED")) {
                        binding.basicVerificationStatusTv.setVisibility(View.VISIBLE);
                        setVerifiedStatus(binding.basicVerificationStatusTv);
                        binding.basicVerificationArrow.setVisibility(View.VISIBLE);
                        binding.basicVerificationTimeTv.setVisibility(View.GONE);
                    } else if (user.getBappebtiKycStatus().equalsIgnoreCase("REJECTED")) {
                        binding.basicVerificationStatusTv.setVisibility(View.VISIBLE);
                        setFailedStatus(binding.basicVerificationStatusTv);
                        binding.basicVerificationArrow.setVisibility(View.VISIBLE);
                        setEstimatedTime(binding.basicVerificationTimeTv, 2);
                    } else if (user.getBappebtiKycStatus().equalsIgnoreCase("WAITING_PARENTAL_LETTER")) {
                        binding.basicVerificationStatusTv.setVisibility(View.VISIBLE);
                        setIncompleteStatus(binding.basicVerificationStatusTv, getString(R.string.incomplete_text));
                        binding.basicVerificationArrow.setVisibility(View.VISIBLE);
                        binding.basicVerificationTimeTv.setVisibility(View.VISIBLE);
                        setEstimatedTime(binding.basicVerificationTimeTv, 2);
                    }
                    else if (user.getBappebtiKycStatus().equalsIgnoreCase("PENDING")) {
                        binding.basicVerificationStatusTv.setVisibility(View.VISIBLE);
                        // The pending badge reads "in process" only when both crypto and gold
                        // terms are accepted; if either is missing it reads incomplete.
                        if (user.getCryptoTnc() && user.getGoldTnc())
                            setInProcessStatus(binding.basicVerificationStatusTv);
                        else
                            setIncompleteStatus(binding.basicVerificationStatusTv, getString(R.string.incomplete_text));

                            // Only the badge line depends on the terms check; the arrow and the
                            // estimation date below run for both outcomes.
                            binding.basicVerificationArrow.setVisibility(View.VISIBLE);

                            if (verificationTime != null && verificationTime.getBappebtiEstimationDate() != null) {
                                binding.basicVerificationTimeTv.setVisibility(View.VISIBLE);
                                // The Bappebti estimation date is formatted for the device
                                // locale's language, then placed into the will_be_completed_on
                                // text.
                                String formattedDate = DateHelper.formatDate(verificationTime.getBappebtiEstimationDate(), getResources().getConfiguration().locale.getLanguage());
                                binding.basicVerificationTimeTv.setText(String.format(getString(R.string.will_be_completed_on), formattedDate));
                            }
                            else
                                binding.basicVerificationTimeTv.setVisibility(View.GONE);
                    }
                }
            } else {
                // No Bappebti status at all: the row keeps its arrow and shows an estimate of 2
                // with no badge.
                binding.basicVerificationArrow.setVisibility(View.VISIBLE);
                setEstimatedTime(binding.basicVerificationTimeTv, 2);
            }

            /* Additional Verification */
            if (user.getEddStatus() != null) {
                // The additional row appears only when an EDD status exists. REQUESTED shows an
                // estimate of 1 and no badge, VERIFIED shows the badge, and any other value shows
                // in process.
                binding.additionalVerificationLayout.setVisibility(View.VISIBLE);
                if (user.getEddStatus().equalsIgnoreCase("REQUESTED")) {
                    binding.additionalVerificationStatusTv.setVisibility(View.GONE);
                    binding.additionalVerificationArrow.setVisibility(View.VISIBLE);
                    binding.additionalVerificationTimeTv.setVisibility(View.VISIBLE);
                    setEstimatedTime(binding.additionalVerificationTimeTv, 1);
                } else if (user.getEddStatus().equalsIgnoreCase("VERIFIED")) {
                    binding.additionalVerificationStatusTv.setVisibility(View.VISIBLE);
                    binding.additionalVerificationArrow.setVisibility(View.VISIBLE);
                    setVerifiedStatus(binding.additionalVerificationStatusTv);
                    binding.additionalVerificationTimeTv.setVisibility(View.GONE);
                } else {
                    binding.additionalVerificationArrow.setVisibility(View.VISIBLE);
                    binding.additionalVerificationStatusTv.setVisibility(View.VISIBLE);
                    setInProcessStatus(binding.additionalVerificationStatusTv);
                    binding.additionalVerificationTimeTv.setVisibility(View.GONE);
                }
            } else {
                binding.additionalVerificationLayout.setVisibility(View.GONE);
            }

            // A bank counts as active unless REJECTED. For example, [REJECTED,
            // PENDING_VERIFICATION] leaves one bank, so hasActiveBanks is true. A null or empty
            // list makes it false.
            hasActiveBanks = false;
            // A copy is filtered, not the original list, so userBanks still holds rejected banks
            // for the default-bank pass below.
            ArrayList<UserBank> tempBanks = new ArrayList<>();
            if (userBanks != null && userBanks.size() > 0) {
                tempBanks.addAll(userBanks);
                for (int i = 0; i < userBanks.size(); i++) {
                    UserBank bank = userBanks.get(i);

                    if ("REJECTED".equalsIgnoreCase(bank.getStatus()))
                        tempBanks.remove(bank);
                }

                if (tempBanks.size() > 0)
                    hasActiveBanks = true;
                else
                    hasActiveBanks = false;
            }

            // Any bank flagged default makes hasDefaultBank true, whatever its status; a null or
            // empty list leaves it false.
            hasDefaultBank = false;
            if (userBanks != null && userBanks.size() > 0) {
                for (int i = 0; i < userBanks.size(); i++) {
                    UserBank bank = userBanks.get(i);

                    if (bank.getDefaultUserBank()) {
                        hasDefaultBank = true;

                        String status = bank.getStatus();
                    }

                    if ("PENDING_VERIFICATION".equalsIgnoreCase(bank.getStatus())) {

                    } else if ("VERIFIED".equalsIgnoreCase(bank.getStatus())) {
                    }
                }
            }

            if (user != null) {
                /* OJK Verification */
                if (user.getEmail() != null && user.getEmailVerified() && user.getOjkKycStatus() != null && user.getBappebtiKycStatus() != null && user.getInvestorScore() != 0) {
                    if (user.getOjkKycStatus().equalsIgnoreCase("VERIFIED")) {
                        binding.mutualFundStatusTv.setVisibility(View.VISIBLE);
                        setVerifiedStatus(binding.mutualFundStatusTv);
                        binding.mutualFundTimeTv.setVisibility(View.GONE);
                    } else if (!user.getBappebtiKycStatus().equalsIgnoreCase("REJECTED") && !user.getOjkKycStatus().equalsIgnoreCase("REJECTED")) {
                        binding.mutualFundStatusTv.setVisibility(View.VISIBLE);
                        inProcessCount++;
                        if (hasDefaultBank)
                            setInProcessStatus(binding.mutualFundStatusTv);
                        else
                            setIncompleteStatus(binding.mutualFundStatusTv, getString(R.string.incomplete_text));

                        if (verificationTime != null && verificationTime.getOjkEstimationDate() != null) {
                            binding.mutualFundTimeTv.setVisibility(View.VISIBLE);
                            String formattedDate = DateHelper.formatDate(verificationTime.getOjkEstimationDate(), getResources().getConfiguration().locale.getLanguage());
                            binding.mutualFundTimeTv.setText(String.format(getString(R.string.will_be_completed_on), formattedDate));
                        }
                        else
                            binding.mutualFundTimeTv.setVisibility(View.GONE);
                    } else {

                        // A rejection adds up what must be redone. For example, Bappebti REJECTED
                        // plus personal data REJECTED with a default bank gives 2 + 1 = 3.
                        int estTime = 0;

                        if (user.getBappebtiKycStatus().equalsIgnoreCase("REJECTED"))
                            estTime = estTime + 2;

                        if (userKyc != null && "REJECTED".equalsIgnoreCase(userKyc.getPersonalDataStatus()))
                            estTime = estTime + 1;

                        if (!hasDefaultBank)
                            estTime = estTime + 1;

                        if (user.getInvestorScore() == 0)
                            estTime = estTime + 1;

                        failedCount++;
                        binding.mutualFundStatusTv.setVisibility(View.VISIBLE);
                        setFailedStatus(binding.mutualFundStatusTv);
                        binding.mutualFundTimeTv.setVisibility(View.VISIBLE);
                        setEstimatedTime(binding.mutualFundTimeTv, estTime);
                    }
                } else {

                    // Missing pieces are summed. For example, no Bappebti status, no default bank
                    // and an investor score of 0 give 2 + 1 + 1 = 4; the personal data step adds 1
                    // only when userKyc exists and its status is null.
                    int estTime = 0;

                    if (user.getBappebtiKycStatus() == null)
                        estTime = estTime + 2;

                    if (userKyc != null && userKyc.getPersonalDataStatus() == null)
                        estTime = estTime + 1;

                    if (!hasDefaultBank)
                        estTime = estTime + 1;

                    if (user.getInvestorScore() == 0)
                        estTime = estTime + 1;

                    setEstimatedTime(binding.mutualFundTimeTv, estTime);

                    // An incomplete badge is shown when OJK has started but the investor score is
                    // still 0, or when the basic terms are still pending.
                    if ((user.getOjkKycStatus() != null && user.getInvestorScore() == 0) || isTncPending()) {
                        binding.mutualFundStatusTv.setVisibility(View.VISIBLE);
                        setIncompleteStatus(binding.mutualFundStatusTv, getString(R.string.incomplete_text));
                    }
                }

                /* US Equities Verification */
                if (user.getEmail() != null && user.getEmailVerified() && user.getBappebtiKycStatus() != null && user.getGssKycStatus() != null) {
                    // Reached only with email present and verified and both Bappebti and GSS
                    // statuses set; VERIFIED shows the badge and hides the estimate.
                    if (user.getGssKycStatus().equalsIgnoreCase("VERIFIED")) {
                        binding.usEquitiesStatusTv.setVisibility(View.VISIBLE);
                        setVerifiedStatus(binding.usEquitiesStatusTv);
                        binding.usEquitiesTimeTv.setVisibility(View.GONE);
                    }  else if (!user.getBappebtiKycStatus().equalsIgnoreCase("REJECTED") && !user.getGssKycStatus().equalsIgnoreCase("REJECTED")) {
                        binding.usEquitiesStatusTv.setVisibility(View.VISIBLE);
                        inProcessCount++;
                        setInProcessStatus(binding.usEquitiesStatusTv);

                        if (verificationTime != null && verificationTime.getGssEstimationDate() != null) {
                            binding.usEquitiesTimeTv.setVisibility(View.VISIBLE);
                            String formattedDate = DateHelper.formatDate(verificationTime.getGssEstimationDate(), getResources().getConfiguration().locale.getLanguage());
                            binding.usEquitiesTimeTv.setText(String.format(getString(R.string.will_be_completed_on), formattedDate));
                        }
                        else
                            binding.usEquitiesTimeTv.setVisibility(View.GONE);
                    } else {

                        // For example, GSS REJECTED with personal data REJECTED, no active bank,
                        // occupation REJECTED, a wealth status other than UPLOADED and no
                        // disclosure terms gives 1 + 1 + 1 + 1 + 1 = 5.
                        int estTime = 0;

                        failedCount++;

                        if (user.getBappebtiKycStatus().equalsIgnoreCase("REJECTED")) {
                            estTime = estTime + 2;
                        }

                        if (userKyc != null && "REJECTED".equalsIgnoreCase(userKyc.getPersonalDataStatus())) {
                            estTime = estTime + 1;
                        }

                        if (!hasActiveBanks)
                            estTime = estTime + 1;

                        if (occupationData != null && occupationData.getStatus() != null && occupationData.getStatus().equalsIgnoreCase("REJECTED")) {
                            estTime = estTime + 1;
                        }

                        if (wealthContactData != null && wealthContactData.getStatus() != null && !wealthContactData.getStatus().equalsIgnoreCase("UPLOADED")) {
                            estTime = estTime + 1;
                        }

                        if (user.getDisclosureTnc() == null) {
                            estTime = estTime + 1;
                        }

                        binding.usEquitiesStatusTv.setVisibility(View.VISIBLE);
                        setFailedStatus(binding.usEquitiesStatusTv);
                        binding.usEquitiesTimeTv.setVisibility(View.VISIBLE);
                        setEstimatedTime(binding.usEquitiesTimeTv, estTime);
                    }
                } else {
                    // Same idea as the mutual fund estimate, but using active banks, missing
                    // occupation or wealth data and missing disclosure terms; all of these missing
                    // plus no Bappebti status gives 2 + 1 + 1 + 1 + 1 = 6.
                    int estTime = 0;

                    if (user.getBappebtiKycStatus() == null)
                        estTime = estTime + 2;

                    if (userKyc != null && userKyc.getPersonalDataStatus() == null)
                        estTime = estTime + 1;

                    if (!hasActiveBanks)
                        estTime = estTime + 1;

                    if (occupationData == null || occupationData.getStatus() == null) {
                        estTime = estTime + 1;
                    }

                    if (wealthContactData == null || wealthContactData.getStatus() == null) {
                        estTime = estTime + 1;
                    }

                    if (user.getDisclosureTnc() == null) {
                        estTime = estTime + 1;
                    }

                    setEstimatedTime(binding.usEquitiesTimeTv, estTime);

                    // The incomplete badge shows when GSS has not started but Bappebti and
                    // personal data have, or when the basic terms are pending.
                    if ((user.getGssKycStatus() == null && user.getBappebtiKycStatus() != null && userKyc != null && userKyc.getPersonalDataStatus() != null) || isTncPending()) {
                        binding.usEquitiesStatusTv.setVisibility(View.VISIBLE);
                        setIncompleteStatus(binding.usEquitiesStatusTv, getString(R.string.incomplete_text));
                    }

                    // A nationality other than Indonesia hides the badge, even one set just above.
                    if (user.getKycDocument() != null && user.getKycDocument().getNationality() != null && !user.getKycDocument().getNationality().equalsIgnoreCase("Indonesia"))
                        binding.usEquitiesStatusTv.setVisibility(View.GONE);
                }
            }

            // With the combine flag on and KYC still pending, the combined row replaces the
            // separate rows, so the summary is hidden.
            if (remoteConfigHelper.remoteConfig.getBoolean("COMBINE_GSS_MUTUALFUND_KYC") && isKycPending(user))
                binding.processProgressTv.setVisibility(View.GONE);
            else if (inProcessCount > 0 || failedCount > 0) {
                binding.processProgressTv.setVisibility(View.VISIBLE);

                // Failures win over in-process. For example, failedCount 1 and inProcessCount 1
                // show "1" with the failed text in red.
                if (failedCount > 0) {
                    binding.processProgressTv.setText(failedCount + " " + getString(R.string.failed_status));
                    binding.processProgressTv.setTextColor(getResources().getColor(R.color.redFF5));
                } else if (inProcessCount > 0) {
                    binding.processProgressTv.setText(inProcessCount + " " + getString(R.string.in_process_text));
                    binding.processProgressTv.setTextColor(getResources().getColor(R.color.OrangeFFB5));
                } else {
                    binding.processProgressTv.setVisibility(View.GONE);
                }
            } else {
                binding.processProgressTv.setVisibility(View.GONE);
            }

            if (showEmailVerifiedPopup) {
                showEmailVerifiedPopup = false;
                BaseBottomSheetDialog emailVerifiedDialog = new BaseBottomSheetDialog(IdentityVerificationActivity.this, R.layout.bottom_dialog_email_verified, true);
                // The sheet is forced fully expanded when its container is found; if the lookup
                // returns null the default state is kept.
                FrameLayout bottomSheet = emailVerifiedDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null)
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                emailVerifiedDialog.setCancelable(true);
                AppCompatImageView crossIv = emailVerifiedDialog.findViewById(R.id.cross_iv);
                AppCompatButton proceedBtn = emailVerifiedDialog.findViewById(R.id.proceed_btn);
                // Both the proceed button and the cross close the dialog through the same listener
                // type, told apart by their codes.
                proceedBtn.setOnClickListener(new DismissDialogClickListener(emailVerifiedDialog,11));
                crossIv.setOnClickListener(new DismissDialogClickListener(emailVerifiedDialog,12));
                emailVerifiedDialog.show();
            }
        }
    }

    /**
     * True when both GSS and OJK are unset, or one is PENDING while the other is null. For
     * example, GSS PENDING with OJK null gives true, but both PENDING gives false.
     */
    public static boolean isKycPending(User user) {
        return (user.getGssKycStatus() == null && user.getOjkKycStatus() == null) ||
                (user.getGssKycStatus() != null && user.getGssKycStatus().equalsIgnoreCase("PENDING") && user.getOjkKycStatus() == null) ||
                (user.getOjkKycStatus() != null && user.getOjkKycStatus().equalsIgnoreCase("PENDING") && user.getGssKycStatus() == null);
    }

    /**
     * True only when the Bappebti status is PENDING or WAITING_PARENTAL_LETTER and the gold or
     * crypto terms are not yet accepted; a null user gives false.
     */
    public final Boolean isTncPending() {
        return user != null && user.getBappebtiKycStatus() != null &&
                (user.getBappebtiKycStatus().equalsIgnoreCase("PENDING") || user.getBappebtiKycStatus().equalsIgnoreCase("WAITING_PARENTAL_LETTER")) &&
                (!user.getGoldTnc() || !user.getCryptoTnc());
    }

    @Override
    public final void onBankAccountLoaded(UserBankAccountResponse userBankAccountResponse) {

    }

    @Override
    public final void showErrorMessage(ErrorModel errorModel) {
        hideLoading();
        // A zero status code hides loading without any toast; any other code shows the error
        // message briefly.
        if (errorModel.getStatusCode() != 0) {

            Toast.makeText(getApplication(), errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onWealthDataLoaded(WealthAndTrustedContactData wealthContactData) {
        // Third link: wealth data is stored, then the estimate is requested so
        // onVerificationTimeLoaded can draw with it.
        this.wealthContactData = wealthContactData;
        viewModel.fetchVerificationEstimation();
    }

    @Override
    public final void onOccupationDataLoaded(OccupationData occupationData) {
        // Second link: occupation is stored, then wealth data is requested, which leads on to the
        // estimate.
        this.occupationData = occupationData;
        viewModel.fetchWealthAndTrustedContact();
    }

    /**
     * Puts the summed step count into the estimated-completion text; callers pass fixed values
     * such as 1, 2 or 5 or a sum built from missing steps.
     */
    public final void setEstimatedTime(AppCompatTextView txt, int estTime) {
        //estimated-completion-x-minute
        txt.setText(String.format(getString(R.string.estimated_completion_x_minute), estTime));
    }

    /**
     * The only badge setter that takes its text as an argument, so it serves both "incomplete" and
     * "actions required". A null view is ignored.
     */
    public final void setIncompleteStatus(AppCompatTextView txt, String status) {
        if (txt != null) {
            txt.setText(status);
            txt.setTextColor(getResources().getColor(R.color.textColor));
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ContextCompat.getColor(this, R.color.whiteF3));
            shape.setCornerRadius(UtilityKt.dpToPxApp(4.0f));
            shape.setStroke(UtilityKt.dpToPxApp(1.5f), ContextCompat.getColor(this, R.color.grayE6));
            txt.setBackground(shape);
        }
    }

    /**
     * Each badge setter builds a fresh drawable with 4dp corners and a 1.5dp border; they differ
     * only in text and colours.
     */
    public final void setInProcessStatus(AppCompatTextView txt) {
        if (txt != null) {
            txt.setText(getString(R.string.in_process_text));
            txt.setTextColor(getResources().getColor(R.color.yellowFF8));
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ContextCompat.getColor(this, R.color.OrangeFFF));
            shape.setCornerRadius(UtilityKt.dpToPxApp(4.0f));
            shape.setStroke(UtilityKt.dpToPxApp(1.5f), ContextCompat.getColor(this, R.color.orangeFFED));
            txt.setBackground(shape);
        }
    }

    public final void setFailedStatus(AppCompatTextView txt) {
        if (txt != null) {
            txt.setText(getString(R.string.failed_status));
            txt.setTextColor(getResources().getColor(R.color.redFF));
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ContextCompat.getColor(this, R.color.redFFF6));
            shape.setCornerRadius(UtilityKt.dpToPxApp(4.0f));
            shape.setStroke(UtilityKt.dpToPxApp(1.5f), ContextCompat.getColor(this, R.color.redFFCB));
            txt.setBackground(shape);
        }
    }

    public final void setVerifiedStatus(AppCompatTextView txt) {
        if (txt != null) {
            txt.setText(getString(R.string.verified_text));
            txt.setTextColor(getResources().getColor(R.color.green1FC));
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ContextCompat.getColor(this, R.color.greenD8));
            shape.setCornerRadius(UtilityKt.dpToPxApp(4.0f));
            shape.setStroke(UtilityKt.dpToPxApp(1.5f), ContextCompat.getColor(this, R.color.greenBCEE));
            txt.setBackground(shape);
        }
    }

    @Override
    public final void onFundVerificationLoaded(FundVerificationResponse fundVerificationResponse) {
        // A null response keeps the user, KYC record and banks from the previous load, and the
        // code below runs on those.
        if (fundVerificationResponse != null) {
            userKyc = fundVerificationResponse.getUserKyc2();
            user = fundVerificationResponse.getUser();
            if (fundVerificationResponse.getUserBankAccountResponse() != null)
                userBanks = fundVerificationResponse.getUserBankAccountResponse().getUserBanks();
        }

        // With the combine flag on and a user present, a pending KYC collapses the mutual fund and
        // US equities rows into the combined row.
        if (user != null && remoteConfigHelper.remoteConfig.getBoolean("COMBINE_GSS_MUTUALFUND_KYC")) {
            // Show update personal info page for Basic users
            if (user.getKycDocument() != null && user.getKycDocument().getShowBasicAdditionalInfoPage()) {
                // The basic personal-info dialog is raised whenever the additional-info flag is
                // set, independent of the pending check below.
                KycCommonDialogs.INSTANCE.showBasicPersonalDialog(this, this);
            }

            if (isKycPending(user)) {
                binding.combineFlowLayout.setVisibility(View.VISIBLE);
                binding.mutualFundLayout.setVisibility(View.GONE);
                binding.usEquitiesLayout.setVisibility(View.GONE);
                // The combined row always shows an estimate of 5. Its badge is hidden when both
                // statuses are unset, and reads incomplete when one is PENDING and the other
                // unset.
                setEstimatedTime(binding.combineFlowTimeTv, 5);
                if (user.getGssKycStatus() == null && user.getOjkKycStatus() == null)
                    binding.combineFlowStatusTv.setVisibility(View.GONE);
                else if (user.getGssKycStatus() == null || user.getOjkKycStatus() == null){
                    binding.combineFlowStatusTv.setVisibility(View.VISIBLE);
                    setIncompleteStatus(binding.combineFlowStatusTv, getString(R.string.incomplete_text));
                }
            } else {
                binding.combineFlowLayout.setVisibility(View.GONE);
                binding.mutualFundLayout.setVisibility(View.VISIBLE);
                binding.usEquitiesLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.combineFlowLayout.setVisibility(View.GONE);
            binding.mutualFundLayout.setVisibility(View.VISIBLE);
            binding.usEquitiesLayout.setVisibility(View.VISIBLE);
        }

        // Both paths reach the estimate fetch; the occupation path goes through the occupation and
        // wealth callbacks first.
        if (userKyc != null && userKyc.getOccupation() != null)
            viewModel.fetchOccupation(userKyc.getOccupation());
        else
            viewModel.fetchVerificationEstimation();
    }

    @Override
    public final void onOblaLixAccountLoaded(OblaLixAccountResponse pp) { }

    @Override
    public final void onOblaLixAccountUpdated(OblaLixAccountResponse pp) { }

    @Override
    public final void onSettingsLoaded(AppSettings appSettings) {
        // A yield percentage of 0 or missing settings leave the US equities description as it was.
        if (appSettings != null && appSettings.getOblaLixYieldPercentage() != 0) {
            binding.usEquitiesDescTv.setText(String.format(getString(R.string.unlock_us_equities_products), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(appSettings.getOblaLixYieldPercentage()))));
        }
    }

    @Override
    public final void onMissionSettingLoaded(MissionGeneralSettingResponse response) {
        hideLoading();
        // The dialog opens only when the stored flag is false and the fee reversal carries a
        // title, description and mission id; nothing here sets that flag.
        if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_gss_verification_mission_dialog_shown") &&
                response.getGssFeeReversal() != null){
            final String title = response.getGssFeeReversal().getTitle();
            final String description = response.getGssFeeReversal().getDescription();
            final String missionId = response.getGssFeeReversal().getMissionId();
            if (title != null && description != null && missionId != null) {
                BaseBottomSheetDialog usStockCommissionFeeDialog = new BaseBottomSheetDialog(this, R.layout.bottom_dialog_us_stock_commision_fee);
                AppCompatTextView titleTv = usStockCommissionFeeDialog.findViewById(R.id.tv_title);
                if (titleTv != null)
                    titleTv.setText(title);
                AppCompatTextView containerDesc = usStockCommissionFeeDialog.findViewById(R.id.tv_description);
                if(containerDesc!=null)
                    containerDesc.setText(description);
                AppCompatTextView missionDetails =  usStockCommissionFeeDialog.findViewById(R.id.tv_mission_details);
                // Mission details and the explore button each get a dispatcher holding this
                // activity and the dialog, plus the mission id or a code, so they can act on and
                // close it.
                if (missionDetails != null)
                    missionDetails.setOnClickListener(new IdentityVerificationClickDispatcher(this, missionId, usStockCommissionFeeDialog, 28));
                AppCompatButton button = usStockCommissionFeeDialog.findViewById(R.id.btn_explore_us_stock);
                if (button != null)
                    button.setOnClickListener(new UsStockMissionClickListener(23, this, usStockCommissionFeeDialog));
                usStockCommissionFeeDialog.show();
            }
        }
    }

    public final void showSelfieLimitDialog() {
        // The dialog is created with false and this callback pair; both buttons leave the screen
        // in different ways.
        new ShowSelfieLimitReachTwoButtonRedDialog(IdentityVerificationActivity.this, false, new ShowLivenessDetectionInterface() {
            @Override
            public final void onCancel() {
                // A logged-in user with no referral code used is sent to the home tab in a fresh
                // task; in every case this activity finishes.
                if (isLoggedIn() && sharedPreferenceHelper.samplePreference.getReferralCodeUsed() == null)
                    startActivity(HomeActivity.newIntent(IdentityVerificationActivity.this, R.id.menu_home).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public final void onContactSupport() {
                // The same logged-in, no-referral case also goes home instead of to support;
                // everyone else gets the COMMUNITY chat, and the activity stays open.
                if (isLoggedIn() && sharedPreferenceHelper.samplePreference.getReferralCodeUsed() == null)
                    startActivity(HomeActivity.newIntent(IdentityVerificationActivity.this, R.id.menu_home).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                else
                    startActivity(ChatHomeActivity.newIntent(IdentityVerificationActivity.this, "COMMUNITY"));
            }
        });
    }

    public final void startKycLevelOne(KycFlowType kycFlowType) {
        // Starts the first KYC level for the given flow type with fixed flags and "Account" as the
        // last argument.
        startActivity(KycLevelOneActivity.Companion.newIntent(this, kycFlowType, false, false, true, "Account"));
    }

    public final void showCitizensOnlyDialog() {
        // Skipped when the activity is finishing, so the dialog is never attached to a closing
        // window.
        if (!isFinishing()) {
            String title = getString(R.string.indonesian_citizens_only);
            String desc = getString(R.string.indonesian_citizens_only_desc);
            String button = getString(R.string.understood_text);

            BaseSingleButtonBottomSheetDialog citizens = new BaseSingleButtonBottomSheetDialog(this, title, desc, button);
            View okBtn = citizens.findViewById(R.id.ok_btn);
            View crossBtn = citizens.findViewById(R.id.cross_iv);
            // Each button lookup is checked for null; the OK and cross buttons get the same
            // listener type with different codes.
            if (okBtn != null)
                okBtn.setOnClickListener(new SingleButtonDialogClickListener(citizens, 12));
            if (crossBtn != null)
                crossBtn.setOnClickListener(new SingleButtonDialogClickListener(citizens, 13));
            citizens.show();
        }
    }
}
