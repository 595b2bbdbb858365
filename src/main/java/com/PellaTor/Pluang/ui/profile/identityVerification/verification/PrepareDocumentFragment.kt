/*
 * Shows the screen that tells a user which documents to prepare for identity verification. The
 * sections shown and the regulation text depend on the flow type in KycPersistence and on the
 * user's statuses in UserData. For the GSS flow, onViewCreated also reads the document rejection
 * reasons and sets the public rejection flags. The proceed button passes those flags to
 * openPictureStep, which works out a step count, stores it on the hosting KycLevelOneActivity and
 * commits a KycPictureFragment. The binding exists only between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPrepareDocumentsBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView

class PrepareDocumentFragment : BaseAndroidFragment() {
    private var _binding: FragmentPrepareDocumentsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    var hasBannerRejection = false
    /**
     * Only the GSS branch of onViewCreated sets these to true; other flows leave them as they are.
     * The proceed listener reads them when it is clicked, not when it is set up.
     */
    var hasSelfieRejection = false
    var hasIdentityRejection = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrepareDocumentsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // A remote config switch can stop the user from leaving this screen through the header
            // back button.
            if (remoteConfigHelper.isBackButtonHidden) {
                headerLayout.backButton.hideView()
            }
            // The lambda reads the properties at click time, so it sees flags that the GSS branch
            // sets further down in this method.
            proceedBtn.setOnClickListener {
                openPictureStep(
                    hasIdentityRejection,
                    hasSelfieRejection,
                )
            }
            headerLayout.backButton.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Matches on the enum constant's name as a string. Any other name leaves every layout
            // as it was inflated, with no text set.
            when (KycPersistence.flowType.name) {
                "BASIC_VERIFICATION" -> {
                    basicVerificationLayout.visibility = View.VISIBLE
                    npwpLayout.visibility = View.GONE
                    addBankLayout.visibility = View.GONE
                    bcaBankLayout.visibility = View.GONE
                    // Builds the asset label that fills the format argument of
                    // prepare_document_info, here "<gold> <and> <crypto>" joined with spaces.
                    val currentStep = getString(R.string.gold_text) + " " +
                        getString(R.string.and_text) + " " + getString(R.string.crypto_label)
                    assetDescTv.text = String.format(
                        getString(R.string.prepare_document_info),
                        currentStep
                    )
                    regulationTv.text = getString(R.string.basic_verification_regulation_text)
                }
                "MUTUAL_FUND" -> {
                    // Basic verification is listed only while bappebtiKycStatus is null or empty.
                    // Any status at all, REJECTED included, hides it.
                    val mutualFundVisible =
                        if (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
                    basicVerificationLayout.visibility = mutualFundVisible
                    npwpLayout.visibility = View.GONE
                    addBankLayout.visibility = View.VISIBLE
                    bcaBankLayout.visibility = View.GONE
                    val currentStep = getString(R.string.gold_text) + ", " +
                        getString(R.string.crypto_label) + " " +
                        getString(R.string.and_text) + " " +
                        getString(R.string.mutual_funds)
                    assetDescTv.text = String.format(
                        getString(R.string.prepare_document_info),
                        currentStep
                    )
                    regulationTv.text =
                        getString(R.string.basic_verification_regulation_text) + "\n\n" +
                        getString(R.string.mutual_fund_regulation_text)
                }
                "GSS" -> {
                    val gssVisible =
                        if (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
                    basicVerificationLayout.visibility = gssVisible
                    // The occupation section hides once its document is UPLOADED or VERIFIED. A
                    // null occupationData or any other status shows it.
                    val occupationVisible =
                        if (UserData.occupationData?.status == "UPLOADED" ||
                            UserData.occupationData?.status == "VERIFIED"
                        ) View.GONE
                        else View.VISIBLE
                    // All three sections are hidden first. The next line then re-shows npwpLayout
                    // when needed, so these two steps must stay in this order.
                    setVisibilityOnViews(
                        View.GONE,
                        npwpLayout,
                        addBankLayout,
                        bcaBankLayout
                    )
                    npwpLayout.visibility = occupationVisible
                    val currentStep = getString(R.string.gold_text) + ", " +
                        getString(R.string.crypto_label) + " " +
                        getString(R.string.and_text) + " " +
                        getString(R.string.us_stocks)
                    assetDescTv.text = String.format(
                        getString(R.string.prepare_document_info),
                        currentStep
                    )
                    regulationTv.text =
                        getString(R.string.basic_verification_regulation_text) + "\n\n" +
                        getString(R.string.us_stock_regulation_text)
                    // Nothing left to prepare: show the empty state and proceed right away
                    if (basicVerificationLayout.visibility == View.GONE) {
                        // With the basic section gone, the usual text gives way to the empty
                        // state. The disclaimer and proceed button are filled in but then hidden.
                        setVisibilityOnViews(View.GONE, prepareDocumentAssetTv, assetDescTv, regulationTv)
                        showView(emptyStateCons)
                        disclaimerDescTextTv.text =
                            getString(R.string.basic_verification_regulation_text) + "\n\n" +
                            getString(R.string.us_stock_regulation_text)
                        proceedBtn.text = getString(R.string.understand_text)
                        disclaimerDescTextTv.hideView()
                        proceedBtn.hideView()
                    }
                    // Work out which documents were rejected and must be taken again
                    if (UserData.user?.bappebtiKycStatus == "REJECTED") {
                        if (UserData.user?.kycDocument != null) {
                            hasBannerRejection = false
                            if (UserData.user?.kycDocument?.rejectionReason != null) {
                                if ((
                                        UserData.user?.kycDocument?.rejectionReasonJson?.size
                                            ?: 0
                                        ) > 0
                                ) {
                                    UserData.user?.kycDocument?.rejectionReasonJson?.forEach {
                                        // Positions match without regard to case. Any of name,
                                        // dob, nik or idPhoto counts as an identity rejection. For
                                        // example, entries [DOB, selfiePhoto] set both
                                        // hasIdentityRejection and hasSelfieRejection.
                                        if ("name".equals(
                                                it.position,
                                                ignoreCase = true
                                            ) ||
                                            "dob".equals(it.position, ignoreCase = true) ||
                                            "nik".equals(
                                                it.position,
                                                ignoreCase = true
                                            ) ||
                                            "idPhoto".equals(
                                                it.position,
                                                ignoreCase = true
                                            )
                                        ) {
                                            hasIdentityRejection = true
                                        }
                                        if ("selfiePhoto".equals(
                                                it.position,
                                                ignoreCase = true
                                            )
                                        ) {
                                            hasSelfieRejection = true
                                        }
                                        if ("banner".equals(
                                                it.position,
                                                ignoreCase = true
                                            )
                                        ) {
                                            hasBannerRejection = true
                                        }
                                    }
                                    // When identity and selfie are both rejected, the banner is
                                    // marked as rejected too, whatever the entries say.
                                    if (hasIdentityRejection && hasSelfieRejection) {
                                        hasBannerRejection = true
                                    }
                                }
                            }
                        }
                    }
                    // Proceeds on its own when nothing is left to prepare. This comes after the
                    // scan, so the click passes the flags just computed. performClick still runs
                    // the listener even though the button was hidden above.
                    if (basicVerificationLayout.visibility == View.GONE) {
                        proceedBtn.performClick()
                    }
                }
                "MUTUAL_FUND_AND_GSS" -> {
                    // Same rule as MUTUAL_FUND: the basic section is shown only without a
                    // bappebtiKycStatus. The bank section is always shown here.
                    val mutualGssVisible =
                        if (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
                    basicVerificationLayout.visibility = mutualGssVisible
                    npwpLayout.visibility = View.GONE
                    addBankLayout.visibility = View.VISIBLE
                    bcaBankLayout.visibility = View.GONE
                    val currentStep = getString(R.string.gold_text) + ", " +
                        getString(R.string.crypto_label) + ", " +
                        getString(R.string.mutual_funds) + " " +
                        getString(R.string.and_text) + " " +
                        getString(R.string.us_stocks)
                    assetDescTv.text = String.format(
                        getString(R.string.prepare_document_info),
                        currentStep
                    )
                    regulationTv.text =
                        getString(R.string.basic_verification_regulation_text) + "\n\n" +
                        getString(R.string.mutual_fund_regulation_text) + "\n\n" +
                        getString(R.string.us_stock_regulation_text)
                }
                "IDSS" -> {
                    // IDSS shows every section except addBankLayout, whatever the user's statuses
                    // are.
                    basicVerificationLayout.visibility = View.VISIBLE
                    npwpLayout.visibility = View.VISIBLE
                    addBankLayout.visibility = View.GONE
                    bcaBankLayout.visibility = View.VISIBLE
                    val currentStep = getString(R.string.gold_text) + ", " +
                        getString(R.string.crypto_label) + " " +
                        getString(R.string.and_text) + " " +
                        getString(R.string.indonesian_stockss)
                    assetDescTv.text = String.format(
                        getString(R.string.prepare_document_info),
                        currentStep
                    )
                    regulationTv.text =
                        getString(R.string.basic_verification_regulation_text) + "\n\n" +
                        getString(R.string.indo_stock_regulation_text)
                }
            }
        }
    }

    /**
     * Starts the photo steps in error mode. The arguments choose which photos are retaken and set
     * the total step count shown to the user.
     */
    fun openPictureStep(
        hasIdentityRejection: Boolean,
        hasSelfieRejection: Boolean,
    ) {
        // Does nothing when the fragment is not attached, since there would be no host activity to
        // commit to.
        if (isAdded) {
            // A selfie rejection takes priority. Selfie gives 1, identity only gives 2, neither
            // gives 3. With both flags true the result is still 1.
            var currentStep = if (hasSelfieRejection) {
                1
            } else if (hasIdentityRejection) {
                2
            } else {
                3
            }
            // Adds the pending step count that KycLevelOneActivity reports. For example, an
            // identity-only rejection (2) with 2 pending steps gives 4. Any other host keeps the
            // base value, and the block below then does nothing.
            currentStep =
                if (activity is KycLevelOneActivity) currentStep + KycLevelOneActivity.countPendingKycSteps(
                    true
                ) else currentStep
            (activity as? KycLevelOneActivity)?.run {
                // The host keeps the count: the steps after the photos read it from there.
                totalSteps = currentStep
                // The picture flow always starts at step 1 in error mode. It uses image type 2 and
                // only the selfie when the selfie was rejected. It skips the selfie when identity
                // was rejected.
                val fragment = KycPictureFragment.newInstance(
                    isIndonesian = true,
                    step = 1,
                    totalSteps = currentStep,
                    imageType = if (hasSelfieRejection) 2 else 1,
                    onlySelfie = hasSelfieRejection,
                    skipSelfie = hasIdentityRejection,
                    isErrorMode = true
                )
                (activity as? KycLevelOneActivity)?.commitFragment(fragment)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
