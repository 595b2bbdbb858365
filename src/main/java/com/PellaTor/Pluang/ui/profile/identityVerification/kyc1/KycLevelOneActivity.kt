/*
 * Runs the identity verification flow as a stack of step fragments in one container,
 * activity_kyc_flow_frame, and decides which step comes next. onCreate reads the flow type and
 * flags from the intent and copies the flow type into KycPersistence. It then starts a chain of
 * loads: fund verification, then occupation if the user has one, then wealth and trusted contact.
 * The last of these, onWealthAndTrustedContactLoaded, picks the first screen. Results from the
 * ViewModel arrive through navigator callbacks, and each is handed to whichever fragment is in the
 * container at that moment. Data loaded on the way is kept in the global UserData and is cleared
 * again in onDestroy.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ReferralCodeProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonRedBackgroundBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonRedBackgroundBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import com.pellator.Pluang.ui.profile.identityVerification.DisclosureWebViewFragment
import com.pellator.Pluang.ui.profile.identityVerification.InputAddressManually
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.PrepareDocumentFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.SelectAssetsFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationProcessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.VerificationStatusFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BitmapImageCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BlurImageCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.MutualFundVerificationStatusFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataFragment
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.decodeBitmapFromPath
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.getFilePathFromUri
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.webViewKit.OnButtonClickIntercept
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserLogoutResponse
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.pellator.domain.utils.KycFlowType
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Acts as the ViewModel's navigator and as the callback target for its steps. Those are the blur
 * and bitmap callbacks of the picture steps, asset selection, the web view's button and the manual
 * address dialogs. Steps reach it by casting their activity.
 */
class KycLevelOneActivity : BaseActivity<KycLevelOneViewModel>(), KycLevelOneNavigator,
    BlurImageCallback, BitmapImageCallback, SelectAssetsFragment.OnProductSelected,
    OnButtonClickIntercept, InputAddressManually {

    /**
     * Injected in onCreate through the application component. This has to happen before
     * kycViewModel is built from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built in onCreate with viewModelFactory, with this activity set as its navigator. Load
     * results therefore come back through the on…Loaded callbacks and not through observers.
     */
    lateinit var kycViewModel: KycLevelOneViewModel
    /**
     * Filled in onFundVerificationLoaded when the response carries a user, and null before that.
     * Checks such as user?.emailVerified == true count a null user as unverified.
     */
    var user: User? = null
    /**
     * Passed unchanged as the total-steps argument to the screens opened from onButtonClick and
     * from the foreigner success path in onMessage.
     */
    var totalSteps: Int = 0
    /**
     * True when the loaded kycDocument.nationality equals "Indonesia", ignoring case. A finished
     * foreigner upload sets it to false. It chooses between the two branches of onButtonClick and
     * is passed to KycBasicPersonalDataFragment.
     */
    var isIndonesian:Boolean = false
    // Set from the date of birth the identity forms take (17 or older).
    var isAdult: Boolean = false
    // The date-of-birth sheet of the foreigner form, built once and kept here.
    var dobDialog: BaseBottomSheetDialog? = null
    // The date of birth picked on the foreigner's date sheet (yyyy-MM-dd).
    var dateOfBirth: String = ""
    // The products chosen on the asset selection step, from which its flow type is derived.
    var isRDsEnabled = false
    var isReviewKycEnabled = false
    var isGSSEnabled = false
    var isMutualFundEnabled = false
    var isDemoSession: Boolean = false
    /**
     * Read from the "nux_flow" extra. It is consulted only when the screen was not opened from
     * privacy and security, and then it sends onWealthAndTrustedContactLoaded down the NUX branch.
     */
    var isNuxFlow: Boolean = false
    /**
     * onCreate sets it per flow type: "basic", "gss", "mf", or "Experiment_3" for the combined
     * type when the COMBINE_GSS_MUTUALFUND_KYC remote flag is on. It stays null for other types,
     * and kyc_start is then tracked with no parameters.
     */
    var moduleName: String? = null
    /**
     * Set in onCreate with toString() on the nullable extra. A missing "source" extra therefore
     * becomes the text "null" rather than a null value.
     */
    var source: String? = null
    /**
     * Set to true when any loaded bank is PENDING_VERIFICATION or VERIFIED, and never set back to
     * false here. It makes showBankScreen open SelectBankFragment instead of AddBankFragment.
     */
    var hasVerifiedBank: Boolean = false
    /**
     * Set to true when any loaded bank has defaultUserBank. It is copied into
     * UserData.isBasicDone. The foreigner success path skips the bank screen when it is true.
     */
    var hasDefaultBank: Boolean = false
    /**
     * The ID card picture handed between picture steps through getBitmap and showBitmap. It is
     * null until a step stores one.
     */
    var idCardBitmap: Bitmap? = null
    var selfieBitmap: Bitmap? = null
    /**
     * Counts consecutive successes reported by onBlurChanged with showSuccess true, and any
     * failure resets it to 0. isBlurred reads it.
     */
    var stepCounter: Int = 0
    /**
     * Counts consecutive successes reported with showSuccess false, and is reset to 0 by a
     * failure.
     */
    var retryCounter: Int = 0
    var bottomSheetDialog: BaseBottomSheetDialog? = null
    var isUploadPending = false
    var isSubmitLocked = false
    var isReviewShown = false
    /**
     * Kept by showOccupationScreen so the manual address callbacks can reach the occupation step
     * even when it is not in the container.
     */
    var occupationFragment: OccupationModuleFragment? = null
    /**
     * Kept by showWealthScreen for the same reason. checkIfOccupationOrWealth falls back to it for
     * any address callback not tagged as occupation.
     */
    var wealthFragment: WealthAndTrustedContactFragment? = null
    /**
     * The last fund verification response. showZalroTecStatus serialises it into that fragment's
     * arguments.
     */
    var fundVerificationResponse: FundVerificationResponse? = null
    /**
     * onButtonClick only checks it for null: null gives step 1 for the additional documents
     * screen, and any value gives step 6.
     */
    var indonesianFragment: KycIndonesianFragment? = null
    /**
     * Checked for null in onButtonClick in the same way, to pick step 1 or step 6 for the
     * foreigner's personal data screen.
     */
    var foreignerFragment: KycForeignerFragment? = null
    /**
     * Holds the country typed on the foreigner form once all its documents are uploaded.
     * showSubmittedDialogForCountry reads it and then sets it back to "".
     */
    var nationality: String = ""
    /**
     * Compared with "buy" case-sensitively in onBackPressed. Any other value, null included, makes
     * back from a demo completion screen pop to the sell input instead.
     */
    var tradeType: String? = null
    /**
     * True when the loaded kycDocument.status equals partialUploadStatus.
     * navigateAfterVerification uses it to send the user to personal data rather than the progress
     * or document screens.
     */
    var isPartialUpload = false
    val partialUploadStatus = "PARTIAL_UPLOAD"
    /**
     * Decides what the web view's button does in onButtonClick. showGoldCryptoTncScreen sets it to
     * true, so the button continues the KYC steps. showDisclosureScreen sets it to false, so the
     * button ends the activity.
     */
    var isKycMode = true
    /**
     * Read from the "to_show" extra, default true, and forwarded under the same key to the bank
     * screens.
     */
    var showDisclosure : Boolean = true
    /**
     * Worked out again by showParentalLetterScreen and handleBappebtiStatus. When false,
     * onButtonClick routes Indonesian users to the additional documents step before anything else.
     */
    var isParentalDocPresent : Boolean = true
    var pendingText : String = ""
    /**
     * The request code for the startup camera and storage permission request. A denial with this
     * code shows a toast. The gallery permission uses 103 instead.
     */
    val permissionRequestCode = 1

    /**
     * Comes from the "flow_type" extra and falls back to BASIC_VERIFICATION. onAssetSelected
     * updates it. Routing reads KycPersistence.flowType, so both are written together.
     */
    var kycFlowType: KycFlowType = KycFlowType.BASIC_VERIFICATION

    /**
     * The flows the map step (MapsFragment) routes by; it takes them from kycFlowType.
     */
    enum class FlowType {
        KYC1T1, KYC1T2, KYC2, OCCUPATION_MODULE, HOST_ACCOUNT_OPENING, KYC_PROFILE_COMPLETION,
        HOST_ACCOUNT_COMPLETION, FOREIGNER_FLOW
    }

    /**
     * Set by the map's outside-Indonesia link, one for each flow that opened the map.
     */
    var openForeignerKyc = false
    var openForeignerKycFromOccupation = false
    var openForeignerKycFromForeigner = false

    /**
     * Drops the address the map keeps for the step that opened it.
     */
    fun clearSetAddressReferences() = KycPersistence.reset()

    /**
     * Back to the foreigner form under the map; the form stays open.
     */
    fun popBackToKycForeignerFragment() =
        supportFragmentManager.popBackStack(KycForeignerFragment::class.java.name, 0)

    /**
     * Returns the ID card picture when isIdCard is true and the selfie otherwise. Either may be
     * null when no step has stored one yet.
     */
    override fun getBitmap(isIdCard: Boolean): Bitmap? {
        return if (isIdCard) idCardBitmap else selfieBitmap
    }

    /**
     * Stores the picture in the slot chosen by isIdCard. Passing null clears that slot.
     */
    override fun showBitmap(bitmap: Bitmap?, isIdCard: Boolean) {
        if (isIdCard) {
            idCardBitmap = bitmap
        } else {
            selfieBitmap = bitmap
        }
    }

    /**
     * Pushes the ZalroTec status step, passing the fund verification response and the user as JSON
     * strings in its arguments. The back-stack entry is named by the class name, so
     * navigateBackToStep and the GSS branch of onMessage can pop back to this screen by name. A
     * null response or user is serialised by Gson as the text "null".
     */
    fun showZalroTecStatus() {
        val zalroTecStatusFragment = ZalroTecStatusFragment()
        val bundle = Bundle()
        // Dates are written as "dd MMM yyyy, HH:mm:ss". Both builders use this same pattern, so
        // the receiving fragment presumably parses them with it.
        val gson = GsonBuilder().apply {
            this.setDateFormat("dd MMM yyyy, HH:mm:ss")
        }.create()
        bundle.putString("fundVerificationResponse", gson.toJson(fundVerificationResponse))
        val gsonUser = GsonBuilder().apply {
            this.setDateFormat("dd MMM yyyy, HH:mm:ss")
        }.create()
        bundle.putString("User", gsonUser.toJson(user))
        zalroTecStatusFragment.arguments = bundle
        commitFragment(
            zalroTecStatusFragment,
            true,
            false,
            ZalroTecStatusFragment::class.java.name
        )
    }

    /**
     * Static state that outlives any single activity instance. onDestroy clears UserData but
     * leaves these paths as they are.
     */
    companion object {
        var cachedSource: String = ""
        /**
         * Set in onFundVerificationLoaded from kycDocument.selfPortraitPicture, and to "" when the
         * user has no document or picture.
         */
        var selfieImagePath: String = ""
        // The uploaded ID card picture's address, which the identity forms submit.
        var idCardPath: String = ""

        /**
         * Builds the launch intent. Every extra written here is read back in onCreate, except
         * "isComingFromPrivacyAndSecurity", which onWealthAndTrustedContactLoaded reads after
         * loading. A true value there makes that method check the email and then the bappebti
         * status, whatever the flow type.
         */
        fun newIntent(
            activity: Activity,
            flowType: KycFlowType,
            isNuxFlow: Boolean = false,
            isComingFromPrivacyAndSecurity: Boolean = false,
            toShow: Boolean = true,
            source: String = "Other"
        ): Intent {
            val intent = Intent(activity, KycLevelOneActivity::class.java)
            intent.putExtra("flow_type", flowType)
            intent.putExtra("nux_flow", isNuxFlow)
            intent.putExtra("isComingFromPrivacyAndSecurity", isComingFromPrivacyAndSecurity)
            intent.putExtra("to_show", toShow)
            intent.putExtra("source", source)
            return intent
        }

        /**
         * Same as newIntent with every optional flag left at its default, so the source is "Other"
         * and to_show is true.
         */
        fun newDefaultIntent(activity: Activity, flowType: KycFlowType): Intent {
            return newIntent(activity, flowType)
        }

        /**
         * Counts the steps still open and also sets UserData.isFlagged when there is a demo step.
         * Example: personal data null, occupation UPLOADED, wealth null, demo step and empty
         * disclosureTnc gives 1 + 0 + 1 + 1 + 1 = 4. The document steps count from it
         * (PrepareDocumentFragment, PrepareDocumentClickListener).
         */
        fun countPendingKycSteps(hasDemoStep: Boolean): Int {
            val personalDataStatus = UserData.userKyc2?.personalDataStatus
            // Personal data counts as still open when it has no status, or when its status is
            // REJECTED or PARTIAL_UPLOAD.
            var steps = if (personalDataStatus == null || personalDataStatus == "REJECTED"
                || personalDataStatus == "PARTIAL_UPLOAD"
            ) 1 else 0
            val occupationStatus = UserData.occupationData?.status
            // A missing occupation record has a null status, so it counts as open just like any
            // status other than UPLOADED or VERIFIED.
            if (occupationStatus != "UPLOADED" && occupationStatus != "VERIFIED") {
                steps++
            }
            val wealthStatus = UserData.wealthAndTrustedContactData?.status
            if (wealthStatus != "UPLOADED" && wealthStatus != "VERIFIED") {
                steps++
            }
            if (hasDemoStep) {
                // This is the one place shown that sets the flag to true. The demo completion
                // receiver below sets it back to false.
                UserData.isFlagged = true
                steps++
            }
            val disclosureTnc = UserData.user?.disclosureTnc
            return if (disclosureTnc.isNullOrEmpty()) steps + 1 else steps
        }
    }

    /**
     * showSuccess picks which counter moves: a success adds one and a failure resets it to 0. For
     * example, success, success, failure with showSuccess true leaves stepCounter at 2, then at 0.
     */
    override fun onBlurChanged(success: Boolean, showSuccess: Boolean) {
        if (showSuccess) {
            if (success) stepCounter++ else stepCounter = 0
        } else {
            if (success) retryCounter++ else retryCounter = 0
        }
    }

    /**
     * Returns true once at least two successes in a row have been reported with showSuccess true
     * since the last failure.
     */
    override fun isBlurred(): Boolean {
        return stepCounter > 1
    }

    /**
     * All navigator callbacks route by the type of this fragment. A result that arrives after the
     * user has moved to another step is therefore ignored.
     */
    fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.activity_kyc_flow_frame)
    }

    /**
     * Builds and shows the country picker for the foreigner form. Nulls and blacklisted entries
     * are dropped first, and the result is stored on the fragment. A second pass drops Indonesia
     * when the form's excludeIndonesia is set. For example, [Indonesia, Japan, blacklisted X,
     * null] with excludeIndonesia true gives countryList [Indonesia, Japan] and a picker showing
     * [Japan]. Nothing happens when the form is not current or the list is null.
     */
    override fun onCountryCodesLoaded(countryCodeData: List<CountryCodeData?>?) {
        val fragment = getCurrentFragment()
        if (fragment is KycForeignerFragment && countryCodeData != null) {
            if (fragment.isAdded) {
                fragment.hideLoader()
                val countryList = ArrayList<CountryCodeData>(1)
                if (countryCodeData.isNotEmpty())
                    for (data in countryCodeData) {
                        if (data != null && !data.blacklisted)
                            countryList.add(data)
                    }
                fragment.countryList = countryList
                val header = fragment.pendingCountryField
                // The Indonesia test compares countryName with "Indonesia" ignoring case. Other
                // spellings pass through this filter.
                val shouldIncludeIndonesia: Boolean = !fragment.excludeIndonesia
                val allCountries = fragment.countryList
                val countriesList: ArrayList<CountryCodeData> = ArrayList(1)
                if (allCountries != null && allCountries.size > 0) for (data in allCountries) {
                    if (data != null && (shouldIncludeIndonesia || !"Indonesia".equals(
                            data.countryName,
                            ignoreCase = true
                        ))
                    )
                        countriesList.add(data)
                }
                if (fragment.isAdded) {
                    val context = fragment.context
                    context?.let {
                        val nxtLevelReqDialog =
                            BaseFullScreenDialog(it, R.layout.dialog_for_country_list)
                        // The dialog is kept on the fragment, presumably so the fragment can
                        // dismiss it when a country is picked.
                        fragment.countryDialog = nxtLevelReqDialog
                        nxtLevelReqDialog.setCancelable(true)
                        val headerTv: AppCompatTextView = nxtLevelReqDialog.findViewById(R.id.header_tv)
                        val headerLayout: ConstraintLayout = nxtLevelReqDialog.findViewById(R.id.header_layout)
                        val noResultTv: AppCompatTextView = nxtLevelReqDialog.findViewById(R.id.no_result_tv)
                        headerTv.text =
                            header
                        val searchItem: AppCompatEditText = nxtLevelReqDialog.findViewById(R.id.search_item)
                        val crossIV: AppCompatImageView = nxtLevelReqDialog.findViewById(R.id.cross_iv)
                        val backIV: AppCompatImageView = nxtLevelReqDialog.findViewById(R.id.back_iv)
                        crossIV.visibility = View.GONE
                        val rvItems: RecyclerView = nxtLevelReqDialog.findViewById(R.id.list_items)
                        val linearLayoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                        rvItems.isNestedScrollingEnabled = false
                        rvItems.setHasFixedSize(true)
                        rvItems.layoutManager = linearLayoutManager
                        rvItems.itemAnimator = DefaultItemAnimator()
                        // The adapter gets the filtered list and the fragment as its listener. The
                        // fragment also keeps the adapter, which lets fragment.filter narrow it
                        // while the user types.
                        fragment.countryListAdapter = CountryListAdapter(
                            it,
                            countriesList,
                            fragment
                        )
                        rvItems.adapter = fragment.countryListAdapter
                        backIV.setOnClickListener { nxtLevelReqDialog.dismiss() }
                        crossIV.setOnClickListener {
                            searchItem.setText("")
                            crossIV.visibility = View.GONE
                        }
                        searchItem.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {}
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                                // The clear icon is shown only while the search text is not empty.
                                // Tapping it empties the field, which runs this watcher again with
                                // empty text.
                                if (!TextUtils.isEmpty(s)) crossIV.visibility =
                                    View.VISIBLE else crossIV.visibility = View.GONE
                                // fragment.filter reports whether any country matched. With no
                                // match the list is hidden and the no-result text is shown in its
                                // place.
                                val isMatch = fragment.filter(s.toString(), countriesList)
                                if (!isMatch) {
                                    rvItems.visibility = View.GONE
                                    noResultTv.visibility =
                                        View.VISIBLE
                                } else {
                                    rvItems.visibility =
                                        View.VISIBLE
                                    noResultTv.visibility =
                                        View.GONE
                                }
                            }
                        })
                        nxtLevelReqDialog.show()
                    }
                }
            }
        }
    }

    /**
     * The Indonesian form handles the loaded user itself. The foreigner form treats it as the
     * go-ahead to start uploading its documents, but only while it is attached.
     */
    override fun onUserLoaded(user: User?) {
        when (val fragment = getCurrentFragment()) {
            is KycIndonesianFragment -> {
                fragment.onUserLoaded(user!!)
            }

            is KycForeignerFragment -> {
                if (fragment.isAdded) {
                    fragment.startDocumentUpload()
                }
            }
        }
    }

    override fun onUserUpdated(user: User?) {}

    /**
     * On logout, the Indonesian form handles the response itself. For the foreigner form this
     * signs out of Google and of Facebook login, tracks sign_out_success and opens LoginActivity.
     */
    override fun onLogout(response: UserLogoutResponse?) {
        when (val fragment = getCurrentFragment()) {
            is KycIndonesianFragment -> {
                fragment.onLogout(response)
            }

            is KycForeignerFragment -> {
                if (fragment.isAdded) {
                    fragment.hideLoader()
                    val activity: Activity? = fragment.getKycActivity()
                    if (activity != null) {
                        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                        GoogleSignIn.getClient(activity, options).signOut()
                        LoginManager.getInstance().logOut()
                        fragment.eventTracker.trackEvent("sign_out_success")
                        val intent = Intent(activity, LoginActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes this activity and any below
                        // it, so back from login cannot return to the KYC flow.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        fragment.startActivity(intent)
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * For the foreigner form, error code "011" opens the already-registered dialog for the form's
     * document type. Any other code is tracked as kyc_upload_failed with "code message" and
     * user_type foreign. A toast is shown only when statusCode is not 0.
     */
    override fun onKycError(error: ErrorModel?) {
        when (val fragment = getCurrentFragment()) {
            is KycIndonesianFragment -> {
                fragment.onKycError(error)
            }

            is KycForeignerFragment -> {
                if (fragment.isAdded) {
                    fragment.hideLoader()
                    val code = error!!.errorCode
                    val message = error.message
                    if (code == "011") {
                        fragment.getKycActivity()?.showDocumentAlreadyRegisteredDialog(message, fragment.documentType)
                    } else {
                        val eventParams = HashMap<String, Any>()
                        eventParams["Error"] = "$code $message"
                        eventParams["user_type"] = "foreign"
                        fragment.eventTracker.trackEventWithParams("kyc_upload_failed", eventParams)
                        if (error.statusCode != 0) {
                            Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a success message. The foreigner form uploads its documents one at a time: while the
     * form's submittedDocumentType differs from the last uploaded type, the next one is sent. Once
     * they match, the upload is tracked and the activity pops back, then routes by flow type.
     * After an image check, basic and mutual fund flows finish, and GSS pops back to a named step.
     */
    override fun onMessage(message: String?) {
        when (val fragment = getCurrentFragment()) {
            is KycIndonesianFragment -> {
                fragment.onMessage(message)
            }

            is KycForeignerFragment -> {
                if (fragment.isAdded) {
                    fragment.hideLoader()
                    val uploadedDocumentType = fragment.viewModel.uploadedDocumentType
                    if (fragment.submittedDocumentType != uploadedDocumentType) {
                        fragment.uploadNextDocument()
                    } else {
                        val eventParams = HashMap<String, Any>()
                        val bundle = Bundle()
                        // The same values go both into the map and into the Bundle, because
                        // trackEventWithParamsAndBundle takes both forms.
                        eventParams["passport_number"] =
                            fragment.binding!!.passportNumberEt.text.toString().trim()
                        eventParams["date_of_birth"] = fragment.dateOfBirth.trim()
                        eventParams["user_type"] = "foreign"
                        bundle.putString(
                            "passport_number",
                            fragment.binding!!.passportNumberEt.text.toString().trim()
                        )
                        bundle.putString("date_of_birth", fragment.dateOfBirth.trim())
                        bundle.putString("user_type", "foreign")
                        val referralCode = ReferralCodeProvider.getReferralCode()
                        // The referral flag is always sent, and referral_code only when
                        // ReferralCodeProvider returns a code that is not empty.
                        if (!referralCode.isNullOrEmpty()) {
                            eventParams["referral"] = true
                            eventParams["referral_code"] = referralCode
                            bundle.putBoolean("referral", true)
                            bundle.putString("referral_code", referralCode)
                        } else {
                            eventParams["referral"] = false
                            bundle.putBoolean("referral", false)
                        }
                        fragment.eventTracker.trackEventWithParamsAndBundle("kyc_upload_success", eventParams, bundle)
                        val countryOfNationality = fragment.binding!!.countryNatEt.text.toString().trim()
                        val kycActivity = fragment.activity as? KycLevelOneActivity
                        if (kycActivity != null) {
                            kycActivity.isIndonesian = false
                            kycActivity.nationality = countryOfNationality
                            // The pop runs before the next step is committed, so the new step is
                            // placed above PrepareDocumentFragment or above the status screen, not
                            // above the form.
                            kycActivity.navigateBackToStep(fragment.isErrorMode)
                            // Marks the status as PENDING in the shared user copy straight away.
                            // Later checks such as isBappebtiKycPending therefore treat basic KYC
                            // as submitted without reloading.
                            UserData.user?.bappebtiKycStatus = "PENDING"
                            when (KycPersistence.flowType) {
                                KycFlowType.BASIC_VERIFICATION -> {
                                    // Without previously submitted KYC data, the basic flow goes
                                    // on to the personal data step with the form's step and error
                                    // mode. Otherwise it shows the in-process dialog.
                                    if (fragment.submittedKycData == null) {
                                        val personalDataFragment =
                                            (if ((fragment.activity as? KycLevelOneActivity) != null) {
                                                KycBasicPersonalDataFragment.newInstance(
                                                    fragment.step,
                                                    kycActivity.totalSteps,
                                                    fragment.isErrorMode,
                                                    false
                                                )
                                            } else {
                                                null
                                            }) as KycBasicPersonalDataFragment
                                        (fragment.activity as? KycLevelOneActivity)?.commitFragment(personalDataFragment)
                                    } else {
                                        kycActivity.showKycSubmittedDialog(
                                            kycActivity.getString(R.string.your_identity_verification_is_in_process),
                                            fragment.isErrorMode
                                        )
                                    }
                                }

                                KycFlowType.MUTUAL_FUND, KycFlowType.GSS, KycFlowType.MUTUAL_FUND_AND_GSS -> {
                                    // Unsigned gold or crypto TnC while bappebti is pending comes
                                    // first, at step + 1. Done personal data then leads to BrateRo
                                    // when investorScore is 0, or to the bank screen when there is
                                    // no default bank. When neither applies, nothing is committed.
                                    // For example, status UPLOADED with investorScore 0 opens
                                    // BrateRo.
                                    if (isBappebtiKycPending(kycActivity.user, fragment.isErrorMode)) {
                                        kycActivity.showGoldCryptoTncScreen(fragment.step + 1, kycActivity.totalSteps)
                                    } else {
                                        val personalDataStatus = UserData.userKyc2?.personalDataStatus
                                        if (personalDataStatus != null && personalDataStatus != "REJECTED"
                                            && personalDataStatus != "PARTIAL_UPLOAD"
                                        ) {
                                            if (kycActivity.user?.investorScore == 0) {
                                                kycActivity.showBrateRoScreen(
                                                    fragment.step + 1,
                                                    kycActivity.totalSteps,
                                                    false
                                                )
                                                return
                                            }
                                            if (kycActivity.user?.investorScore != 0 && !kycActivity.hasDefaultBank) {
                                                kycActivity.showBankScreen(
                                                    kycActivity.hasVerifiedBank,
                                                    true,
                                                    fragment.step + 1,
                                                    kycActivity.totalSteps,
                                                    false
                                                )
                                            }
                                            // Returning here also leaves onMessage, so personal
                                            // data is not shown once its status is accepted.
                                            return
                                        }
                                        kycActivity.showPersonalDataScreen(
                                            fragment.step + 1,
                                            kycActivity.totalSteps,
                                            false,
                                            fragment.isErrorMode
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }

            is ImageCheckingFragment -> {
                if (fragment.isAdded) {
                    when (KycPersistence.flowType) {
                        KycFlowType.BASIC_VERIFICATION, KycFlowType.MUTUAL_FUND -> {
                            (fragment.activity as? KycLevelOneActivity)?.finish()
                        }

                        KycFlowType.GSS -> {
                            val fragmentManager = (fragment.activity as? KycLevelOneActivity)?.supportFragmentManager
                            if (fragmentManager != null) {
                                // In error mode the GSS flow returns to the ZalroTec status when
                                // the user already has a GSS status, and otherwise to
                                // PrepareDocumentFragment. Popping with flag 0 keeps that named
                                // entry on the screen.
                                val name = if (fragment.isErrorMode) {
                                    val kycActivity = fragment.activity as? KycLevelOneActivity
                                    if (kycActivity != null && !kycActivity.hasNoKycStatus) {
                                        ZalroTecStatusFragment::class.java.name
                                    } else {
                                        PrepareDocumentFragment::class.java.name
                                    }
                                } else {
                                    PrepareDocumentFragment::class.java.name
                                }
                                fragmentManager.popBackStack(name, 0)
                            }
                        }

                        else -> {
                            // the third declared flow type continues to the disclosure screen
                            if (KycPersistence.flowType.ordinal == 2) {
                                (fragment.activity as? KycLevelOneActivity)?.showDisclosureScreen(
                                    fragment.step + 1,
                                    fragment.totalSteps
                                )
                            } else {
                                (fragment.activity as? KycLevelOneActivity)?.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Like onKycError, but without tracking. Code "011" opens the already-registered dialog, and
     * other errors show a toast only when statusCode is not 0.
     */
    override fun onError(error: ErrorModel?) {
        when (val fragment = getCurrentFragment()) {
            is KycIndonesianFragment -> {
                fragment.onError(error!!)
            }

            is KycForeignerFragment -> {
                if (fragment.isAdded) {
                    fragment.hideLoader()
                    val message = error!!.message
                    if (error.errorCode == "011") {
                        fragment.getKycActivity()?.showDocumentAlreadyRegisteredDialog(message, fragment.documentType)
                    } else if (error.statusCode != 0) {
                        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

    }

    /**
     * A touch that goes down outside the focused EditText's on-screen rectangle clears its focus
     * and hides the keyboard. The event is still passed on, so the tapped view also gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val r = Rect()
                val view: View = v
                view.getGlobalVisibleRect(r)
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The manual address dialog passes back the class name of the step that opened it. Both
     * callbacks route by that name only.
     */
    override fun onCitySelected(cityName: String?) {
        checkIfOccupationOrWealth(cityName)
    }

    override fun onAddressSelected(subDistrict: String?) {
        checkIfOccupationOrWealth(subDistrict)
    }

    /**
     * The match is exact and case-sensitive. Any other value, null included, is sent to the wealth
     * step, and nothing happens when the chosen step was never created here.
     */
    private fun checkIfOccupationOrWealth(type: String?) {
        if (type.equals(OccupationModuleFragment::class.java.name, ignoreCase = false)) {
            occupationFragment?.openManualFillCompanyAddressDialog()
        } else {
            wealthFragment?.openManualFillCompanyAddressDialog()
        }
    }

    /**
     * Both the field and KycPersistence are updated, because routing reads the persisted value.
     * With add set to true, the next step is added on top, so the asset selection stays under it.
     */
    override fun onAssetSelected(kycFlow: KycFlowType) {
        kycFlowType = kycFlow
        KycPersistence.flowType = kycFlow
        navigateAfterVerification(true)
    }

    /**
     * Camera and gallery results are routed by the fragment in the container. Request 2 with
     * result 2 carries "File" and "PhotoType" extras for the picture and additional document
     * steps. Request 4 with result 2 does the same for the occupation document, and request 101
     * with RESULT_OK is a gallery pick for that step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.activity_kyc_flow_frame)

        (fragment as? KycPictureFragment)?.let { kycPictureFragment ->
            if (kycPictureFragment.isAdded && requestCode == 2 && resultCode == 2) {
                val path = data?.getStringExtra("File")
                if (!path.isNullOrEmpty()) {
                    data?.getStringExtra("File")?.let { imagePath ->
                        val photoType = data.getStringExtra("PhotoType")
                        kycPictureFragment.context?.let { context ->
                            val reviewPhotoDialog = BaseFullScreenDialog(context, R.layout.dialog_review_kyc_photo)
                            reviewPhotoDialog.setCancelable(true)

                            val headerTv = reviewPhotoDialog.findViewById<AppCompatTextView>(R.id.header_tv)
                            val progressBar = reviewPhotoDialog.findViewById<ProgressBar>(R.id.progressbar_item)
                            val backIv = reviewPhotoDialog.findViewById<AppCompatImageView>(R.id.back_iv)
                            val photoIv = reviewPhotoDialog.findViewById<AppCompatImageView>(R.id.photo_iv)
                            val retakeBtn = reviewPhotoDialog.findViewById<AppCompatButton>(R.id.retake_button)
                            val continueBtn = reviewPhotoDialog.findViewById<AppCompatButton>(R.id.continue_button)
                            val descriptionTv = reviewPhotoDialog.findViewById<AppCompatTextView>(R.id.review_your_photo_desc)
                            val foreignerDescriptionTv = reviewPhotoDialog.findViewById<AppCompatTextView>(R.id.review_your_photo_foreigner_desc)
                            val reviewBlurTv = reviewPhotoDialog.findViewById<AppCompatTextView>(R.id.review_your_photo_blur_tv)
                            val reviewPassportTv = reviewPhotoDialog.findViewById<AppCompatTextView>(R.id.review_your_passport_tv)
                            val reviewKtpTv = reviewPhotoDialog.findViewById<TextView>(R.id.review_your_ktp_tv)
                            val checkPhotoTv = reviewPhotoDialog.findViewById<TextView>(R.id.review_your_photo_tv)

                            if (isDarkMode()) reviewPassportTv.setHtmlText(kycPictureFragment.getString(R.string.review_passport_dark)) else reviewPassportTv.setHtmlText(
                                kycPictureFragment.getString(R.string.review_passport)
                            )
                            reviewBlurTv.removeLinksUnderline()
                            reviewBlurTv.setInvisible()
                            reviewPassportTv.removeLinksUnderline()
                            reviewPassportTv.setInvisible()
                            reviewKtpTv.setInvisible()
                            checkPhotoTv.setInvisible()

                            val counter = kycPictureFragment.step
                            val total = kycPictureFragment.totalSteps
                            // The header shows "step of total". For example, step 2 of 5 gives a
                            // progress of 40. The bar is left as it is when total is 0.
                            headerTv.text = String.format(
                                kycPictureFragment.getString(R.string.step_progress_text),
                                counter,
                                total
                            )
                            if (total > 0) progressBar.progress = ((counter.toFloat() / total) * 100).toInt()

                            photoIv.visibility = View.VISIBLE
                            decodeBitmapFromPath(imagePath)?.let(photoIv::setImageBitmap)

                            val ktpOrPassportDescription: String
                            // A NationalID photo gets the KTP review text for Indonesians and the
                            // passport text for others. Every other photo type gets the selfie
                            // text. In each case the matching help line is the only one of the
                            // four that becomes visible.
                            if (photoType != null && photoType.equals("NationalID", ignoreCase = true)) {
                                if (kycPictureFragment.isIndonesian) {
                                    reviewKtpTv.showView()
                                    if (isDarkMode()) reviewKtpTv.text = Html.fromHtml(kycPictureFragment.getString(R.string.review_ektp_dark)) else reviewKtpTv.text =
                                        Html.fromHtml(kycPictureFragment.getString(R.string.review_ektp))
                                    ktpOrPassportDescription = kycPictureFragment.getString(R.string.ktp_must_be_in_guided_frame)
                                } else {
                                    reviewPassportTv.showView()
                                    ktpOrPassportDescription = kycPictureFragment.getString(R.string.passport_review_description)
                                }
                            } else {
                                checkPhotoTv.showView()
                                if (isDarkMode()) checkPhotoTv.text = Html.fromHtml(kycPictureFragment.getString(R.string.please_check_your_photo_dark)) else checkPhotoTv.text = Html.fromHtml(kycPictureFragment.getString(R.string.please_check_your_photo))
                                ktpOrPassportDescription = kycPictureFragment.getString(R.string.please_upload_the_selfie_correctly)
                            }

                            descriptionTv.visibility = View.GONE
                            // The generic description is always hidden, and the chosen guidance is
                            // shown in the foreigner description view whatever the nationality.
                            foreignerDescriptionTv.visibility = View.VISIBLE
                            foreignerDescriptionTv.text = ktpOrPassportDescription
                            backIv.setOnClickListener { reviewPhotoDialog.dismiss() }
                            // Retake only closes the dialog, leaving the picture step in place to
                            // open the camera again. Only Continue hands the type and path to
                            // onPhotoConfirmed.
                            retakeBtn.setOnClickListener { reviewPhotoDialog.dismiss() }
                            continueBtn.setOnClickListener {
                                kycPictureFragment.onPhotoConfirmed(photoType, imagePath)
                                reviewPhotoDialog.dismiss()
                            }
                            reviewPhotoDialog.show()
                        }
                    }
                }
            }
        }

        (fragment as? AdditionalDocumentsFragment)?.let { additionalDocumentsFragment ->
            if (requestCode == 2 && resultCode == 2) {
                val context = additionalDocumentsFragment.context
                if (context != null && data != null && data.getStringExtra("File") != null) {
                    data.getStringExtra("File")?.let { path ->
                        if (additionalDocumentsFragment.fullScreenDialog?.isShowing == true) {
                            additionalDocumentsFragment.fullScreenDialog?.dismiss()
                        }
                        val photoType = data.getStringExtra("PhotoType")
                        val pictureReviewDialog = BaseFullScreenDialog(context, R.layout.dialog_review_photo)
                        pictureReviewDialog.setCancelable(true)
                        val reviewPhotoTv = pictureReviewDialog.findViewById<AppCompatTextView>(R.id.review_your_photo)
                        val reviewPhotoDescTv = pictureReviewDialog.findViewById<AppCompatTextView>(R.id.review_your_photo_desc)
                        val backIv: AppCompatImageView = pictureReviewDialog.findViewById(R.id.back_iv)
                        val photoIv: AppCompatImageView = pictureReviewDialog.findViewById(R.id.photo_iv)
                        val retakeBtn: AppCompatButton = pictureReviewDialog.findViewById(R.id.retake_button)
                        val continueBtn: AppCompatButton = pictureReviewDialog.findViewById(R.id.continue_button)
                        backIv.setOnClickListener { pictureReviewDialog.dismiss() }

                        if (isDarkMode()) reviewPhotoTv.setHtmlText(additionalDocumentsFragment.getString(R.string.please_review_your_photo_dark)) else reviewPhotoTv.setHtmlText(
                            additionalDocumentsFragment.getString(R.string.please_review_your_photo)
                        )
                        reviewPhotoTv.removeLinksUnderline()
                        photoIv.setImageBitmap(BitmapFactory.decodeFile(path))

                        // A family certificate is the last document, so its button reads Submit.
                        // Any other type is reviewed as the parental form.
                        if (photoType != null && photoType.equals("familyCertificate", ignoreCase = true)) {
                            continueBtn.text = additionalDocumentsFragment.getString(R.string.submit_text)
                            reviewPhotoDescTv.text = additionalDocumentsFragment.getString(R.string.review_family_certificate)
                        } else {
                            reviewPhotoDescTv.text = additionalDocumentsFragment.getString(R.string.review_parental_form)
                        }

                        retakeBtn.setOnClickListener {
                            pictureReviewDialog.dismiss()
                            // Unlike the picture step, retake here asks the fragment to reshoot
                            // the same type.
                            additionalDocumentsFragment.retakePhoto(photoType)
                        }
                        continueBtn.setOnClickListener {
                            additionalDocumentsFragment.uploadPhoto(photoType, path)
                            pictureReviewDialog.dismiss()
                        }
                        pictureReviewDialog.show()
                    }
                }
            }
        }

        (fragment as? OccupationModuleFragment)?.let { occupationFragment ->
            if (requestCode == 4 && resultCode == 2) {
                if (occupationFragment.context != null && data != null && data.getStringExtra("File") != null) {
                    occupationFragment.showLoader()
                    // The path is kept in the view model, previewed and wrapped in a File. The
                    // File goes through ImageHelper.compressFile before the view model gets it,
                    // and the submit button is then updated.
                    data.getStringExtra("File")?.let { path ->
                        occupationFragment.viewModel.filePath = path
                        decodeBitmapFromPath(path)?.let { occupationFragment.binding!!.addressDocument.setImageBitmap(it) }
                        occupationFragment.npwpFile = File(path)
                        ImageHelper.compressFile(occupationFragment.npwpFile)
                        occupationFragment.viewModel.file = occupationFragment.npwpFile
                        occupationFragment.updateSubmitButton()
                    }
                }
            } else if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.data != null) {
                occupationFragment.showLoader()
                val imageUri = data.data
                try {
                    // The gallery image is read through the content resolver. The file used for
                    // upload comes from getFilePathFromUri, and becomes "" when the fragment has
                    // no context or no path is found.
                    val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                        (occupationFragment.activity as? KycLevelOneActivity)?.contentResolver, imageUri
                    )
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos)
                    var actualImagePath = ""
                    if (imageUri != null) {
                        val context = occupationFragment.context
                        actualImagePath = (if (context != null) getFilePathFromUri(context, imageUri) else null) ?: ""
                    }
                    decodeBitmapFromPath(actualImagePath)?.let { occupationFragment.binding!!.addressDocument.setImageBitmap(it) }
                    occupationFragment.viewModel.filePath = actualImagePath
                    occupationFragment.npwpFile = File(actualImagePath)
                    ImageHelper.compressFile(occupationFragment.npwpFile)
                    occupationFragment.viewModel.file = occupationFragment.npwpFile
                    occupationFragment.updateSubmitButton()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger.getInstance().logException(e)
                    occupationFragment.hideLoader()
                }
            }
        }

    }

    /**
     * Back finishes the activity when the back stack is empty or holds one entry, or when the
     * first fragment in the manager's list is the email step. A demo completion screen tracks its
     * name and pops back past the buy or sell input. Any other screen tracks its demo name, if it
     * has one, and pops one entry.
     */
    override fun onBackPressed() {
        val fm: FragmentManager = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            if (fm.backStackEntryCount == 1 || fm.fragments[0].javaClass.simpleName == "EmailVerificationFragment") {
                finish()
            } else if (fm.fragments.size >= 1 && (
                        fm.fragments[0].tag == "DemoGlobalStockBuyCompletedFragment" ||
                                fm.fragments[0].tag == "DemoGlobalStockSellCompletedFragment"
                        )
            ) {
                if (fm.fragments[0].tag == "DemoGlobalStockBuyCompletedFragment") {
                    trackDemoBackClicked("demo_buy_success")
                } else {
                    trackDemoBackClicked("demo_sell_success")
                }
                // POP_BACK_STACK_INCLUSIVE removes the named input entry too, along with
                // everything above it.
                if (tradeType.equals("buy", ignoreCase = false)) {
                    fm.popBackStack(
                        "GlobalStockBuyFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                } else {
                    fm.popBackStack(
                        "GlobalStockSellFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            } else {
                if (fm.fragments.size >= 1) {
                    when (fm.fragments[0].tag) {
                        "DemoHomeFirstStepFragment" -> trackDemoBackClicked("demo_onboarding")
                        "DemoHomeLastStepFragment" -> trackDemoBackClicked("demo_success")
                        "DemoExploreFragment" -> trackDemoBackClicked("demo_explore")
                        "DemoPortfolioHoldingsFragment" -> trackDemoBackClicked("demo_portfolio")
                        "DemoGlobalStockHomeFragment" -> trackDemoBackClicked("demo_asset")
                        "GlobalStockBuyFragment" -> trackDemoBackClicked("demo_buy_input")
                        "GlobalStockSellFragment" -> trackDemoBackClicked("demo_sell_input")
                        "DemoGlobalStockBuyConfirmationFragment" -> trackDemoBackClicked("demo_buy_confirm")
                        "DemoGlobalStockSellConfirmationFragment" -> trackDemoBackClicked("demo_sell_confirm")
                    }
                }
                fm.popBackStackImmediate()
            }

        } else {
            finish()
        }
    }

    /**
     * The order matters. Injection comes before the ViewModel is built, the navigator is set
     * before any load, and the layout is set before initViews. The intent extras are read before
     * the first event. Loading then starts with getUserFundVerificationScreen, and the camera
     * permission is asked for right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        kycViewModel = ViewModelProvider(this, viewModelFactory).get(KycLevelOneViewModel::class.java)

        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        kycViewModel.setNavigator(this)
        setContentView(R.layout.activity_kyc_level_one)

        intent?.let {
            kycFlowType = it.getSerializableExtra("flow_type") as? KycFlowType ?: KycFlowType.BASIC_VERIFICATION
            isNuxFlow = it.getBooleanExtra("nux_flow", false)
            showDisclosure = it.getBooleanExtra("to_show",true)
            source = it.getStringExtra("source").toString()
            // Routing reads KycPersistence.flowType, so it is set here before any load result can
            // arrive.
            KycPersistence.flowType = kycFlowType
            when(kycFlowType){
                KycFlowType.MUTUAL_FUND_AND_GSS ->{
                    if (remoteConfigHelper.remoteConfig.getBoolean("COMBINE_GSS_MUTUALFUND_KYC"))
                        moduleName = "Experiment_3"
                }
                KycFlowType.BASIC_VERIFICATION ->{
                    moduleName = "basic"
                }
                KycFlowType.GSS ->{
                    moduleName = "gss"
                }
                KycFlowType.MUTUAL_FUND ->{
                    moduleName = "mf"
                }
                else -> {}
            }
            val module = moduleName
            val kycSource = source
            val eventParams = HashMap<String, Any>()
            val bundle = Bundle()
            if (module != null && kycSource != null) {
                eventParams["modules"] = module
                eventParams[EventTracker.CT_SOURCE] = kycSource
                bundle.putString("modules", module)
                bundle.putString(EventTracker.CT_SOURCE, kycSource)
            }
            // kyc_start is tracked on every launch with an intent, with empty parameters when
            // moduleName or source is null.
            eventTracker.trackEventWithParamsAndBundle("kyc_start", eventParams, bundle)
        }

        initViews()
        setupObservers()

        kycViewModel.getUserFundVerificationScreen()
        requestCameraPermissions()

        // Registered here and unregistered in onDestroy, so the demo broadcast only reaches a live
        // instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(demoTradingCompleteReceiver, IntentFilter("DEMO_TRADING_COMPLETE"))
    }

    /**
     * Clears the user, KYC and bank data this screen loaded into UserData, so the next launch
     * reloads them. KycPersistence, UserData.isFlagged and the companion paths are left as they
     * are.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserData.user = null
        UserData.userKyc2 = null
        UserData.isBasicDone = false
        UserData.hasBankAccount = false
        UserData.userBank = null
        UserData.occupationData = null
        UserData.wealthAndTrustedContactData = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(demoTradingCompleteReceiver)
    }

    /**
     * For code 103 a grant opens the gallery and a denial shows a toast. For the startup code only
     * a denial is handled, and other codes go only to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 103) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == permissionRequestCode &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Copies the loaded data into this activity, UserData and KycPersistence, then continues the
     * chain. Users with an occupation load it first, and the others go straight to wealth. Nothing
     * is loaded further if the response is null, and any result arriving while the activity
     * finishes is ignored.
     */
    override fun onFundVerificationLoaded(fundVerificationResponse: FundVerificationResponse?) {
        if (isFinishing) return
        this.fundVerificationResponse = fundVerificationResponse
        fundVerificationResponse?.let {
            it.userBankAccountResponse?.let { bankAccountResponse ->
                filterUserBanks(bankAccountResponse.userBanks as MutableList<UserBank>)
                val banks = bankAccountResponse.userBanks as MutableList<UserBank>
                for (bank in banks) {
                    if (bank.defaultUserBank) {
                        this.hasDefaultBank = true
                    }
                    if (bank.status.equals("PENDING_VERIFICATION", ignoreCase = true) ||
                        bank.status.equals("VERIFIED", ignoreCase = true)) {
                        this.hasVerifiedBank = true
                    }
                }
            }
            isPartialUpload =
                it.user?.kycDocument?.status == partialUploadStatus
            UserData.userKyc2 = it.userKyc2
            // Basic verification counts as done exactly when a default bank exists.
            UserData.isBasicDone = hasDefaultBank
            val fundUser = it.user
            if (fundUser != null){
                this.user = fundUser
                UserData.user = fundUser
                KycPersistence.currentUser = fundUser
                this.isIndonesian = fundUser.kycDocument?.nationality.equals("Indonesia", ignoreCase = true)
                selfieImagePath = fundUser.kycDocument?.selfPortraitPicture ?: ""
            }
            val occupation = it.userKyc2?.occupation
            if (!occupation.isNullOrEmpty()) {
                kycViewModel.getOccupationData(it.userKyc2?.occupation ?: "")
            } else {
                kycViewModel.getWealthAndTrustedContact()
            }
        }
    }

    /**
     * Stores the occupation record, possibly null, and moves on to the last load of the chain.
     */
    override fun onOccupationLoaded(occupationData: OccupationData?) {
        if (isFinishing) return
        UserData.occupationData = occupationData
        kycViewModel.getWealthAndTrustedContact()
    }

    /**
     * The last load, so the loading indicator is hidden and the first screen is chosen. Coming
     * from privacy and security checks the email, then routes by bappebti status. The NUX flow
     * tracks its entry, then shows asset selection or a rejected status screen. Otherwise the
     * email is checked, then the route depends on the flow type's own status. Nothing is shown
     * while user is null.
     */
    override fun onWealthAndTrustedContactLoaded(wealthAndTrustedContactData: WealthAndTrustedContactData?) {
        if (isFinishing) return
        UserData.wealthAndTrustedContactData = wealthAndTrustedContactData
        hideLoading()

        user?.let { user ->
            if(intent != null && intent.getBooleanExtra("isComingFromPrivacyAndSecurity",false)){
                // The dummy email test is a case-sensitive substring match on a fixed marker. A
                // null email counts as not dummy, but an unverified one still goes to the email
                // step.
                val isDummyEmail = user.email?.contains("pluangdummy", ignoreCase = false) ?: false
                if(isDummyEmail || !user.emailVerified) {
                    showEmailVerificationScreen("DummyEmailType")
                    return
                }else {
                    val bappebtiKycStatus = user.bappebtiKycStatus
                    if (bappebtiKycStatus != null) {
                        handleBappebtiStatus(user, bappebtiKycStatus)
                    } else {
                        navigateAfterVerification(false)
                    }
                }
            }
            // NUX flow: track the entry, then open asset selection or the rejected status screen
            else if (isNuxFlow) {
                if (!isFinishing) {
                    val eventParams = HashMap<String, Any>()
                    eventParams["id_kyc_gss_clicked"] = "nux"
                    val bundle = Bundle()
                    bundle.putString("id_kyc_gss_clicked", "nux")
                    eventTracker.trackEventWithParamsAndBundle("id_kyc_gss_clicked", eventParams, bundle)
                }
                val currentUser = this.user
                if (currentUser != null) {
                    val bappebtiStatus = currentUser.bappebtiKycStatus
                    // A null or empty bappebti status means no basic KYC yet, so the user first
                    // picks assets.
                    val needsBappebtiVerification = bappebtiStatus == null || bappebtiStatus.isEmpty()

                    if (needsBappebtiVerification) {
                        commitFragment(SelectAssetsFragment())
                    } else {
                        // Show verification status screens based on KYC type status
                        when(KycPersistence.flowType) {
                            KycFlowType.BASIC_VERIFICATION -> {
                                if ("REJECTED".equals(currentUser.bappebtiKycStatus, ignoreCase = true)) {
                                    commitFragment(VerificationStatusFragment())
                                }
                            }
                            KycFlowType.MUTUAL_FUND -> {
                                if ("REJECTED".equals(currentUser.ojkKycStatus, ignoreCase = true)) {
                                    commitFragment(MutualFundVerificationStatusFragment(), true, false, MutualFundVerificationStatusFragment::class.java.name)
                                }
                            }
                            KycFlowType.GSS -> {
                                if ("REJECTED".equals(currentUser.gssKycStatus, ignoreCase = true)) {
                                    showZalroTecStatus()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            } else {
                // Normal KYC flow: Check email and navigate based on status
                val isDummyEmail = user.email?.contains("pluangdummy", ignoreCase = false) ?: false

                when {
                    isDummyEmail || !user.emailVerified -> {
                        showEmailVerificationScreen("DummyEmailType")
                        return
                    }
                    else -> {
                        // Navigate based on KYC type status
                        when(KycPersistence.flowType) {
                            KycFlowType.BASIC_VERIFICATION -> {
                                val bappebtiKycStatus = user.bappebtiKycStatus
                                if (bappebtiKycStatus != null) {
                                    handleBappebtiStatus(user, bappebtiKycStatus)
                                } else {
                                    navigateAfterVerification(false)
                                }
                            }
                            KycFlowType.MUTUAL_FUND -> {
                                // Given the first two tests, this holds when ojkKycStatus is not
                                // empty, investorScore is not 0, and there is a default bank or
                                // the status is REJECTED. For example, PENDING with score 5 and no
                                // default bank goes to the parental letter screen, while REJECTED
                                // with score 5 goes to the status screen.
                                if (!user.ojkKycStatus.isNullOrEmpty() && user.investorScore != 0 &&
                                    (user.ojkKycStatus == null || user.investorScore == 0
                                            || hasDefaultBank ||
                                            user.ojkKycStatus == "REJECTED")
                                ) {
                                    if(user.ojkKycStatus == "PENDING" || user.ojkKycStatus == "REJECTED"){
                                        commitFragment(MutualFundVerificationStatusFragment(), true, false, MutualFundVerificationStatusFragment::class.java.name)
                                    } else if(user.ojkKycStatus == "VERIFIED"
                                        && user.bappebtiKycStatus == "VERIFIED"){
                                        commitFragment(VerificationSuccessFragment(), true, false, VerificationSuccessFragment::class.java.name)
                                    } else{
                                        commitFragment(MutualFundVerificationStatusFragment(), true, false, MutualFundVerificationStatusFragment::class.java.name)
                                    }
                                } else {
                                    showParentalLetterScreen(false)
                                }
                            }
                            KycFlowType.GSS, KycFlowType.MUTUAL_FUND_AND_GSS -> {
                                val bappebtiKycStatus = user.bappebtiKycStatus
                                // Without basic KYC the GSS flows start verification. With basic
                                // KYC but no GSS status they go to the document screen. PENDING or
                                // REJECTED show the ZalroTec status, VERIFIED shows success, and
                                // any other value commits nothing.
                                if (bappebtiKycStatus == null || bappebtiKycStatus.isEmpty()) {
                                    navigateAfterVerification(false)
                                } else {
                                    val gssKycStatus = user.gssKycStatus
                                    if (gssKycStatus == null || gssKycStatus.isEmpty()) {
                                        showParentalLetterScreen(false)
                                    } else {
                                        when (gssKycStatus) {
                                            "PENDING", "REJECTED" -> showZalroTecStatus()
                                            "VERIFIED" -> commitFragment(VerificationSuccessFragment(), true, false, VerificationSuccessFragment::class.java.name)
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the basic KYC status to a screen. PENDING with unsigned TnC goes to the document
     * screen, and otherwise to the status screen. VERIFIED opens extra personal data when the
     * document asks for it, and success otherwise. Any status not listed commits nothing.
     */
    private fun handleBappebtiStatus(user: User, bappebtiKycStatus: String) {
        when (bappebtiKycStatus) {
            "PENDING" -> {
                if (isBappebtiKycPending(user, false)) {
                    showParentalLetterScreen(false)
                } else {
                    commitFragment(VerificationStatusFragment())
                }
            }
            "VERIFIED" -> {
                if (user.kycDocument?.showBasicAdditionalInfoPage == true) {
                    commitFragment(KycBasicPersonalDataFragment.newInstance(1, 1, false, isIndonesian))
                }
                else        commitFragment(VerificationSuccessFragment(), true, false, VerificationSuccessFragment::class.java.name)
            }
            "REJECTED" -> commitFragment(VerificationStatusFragment())
            "WAITING_PARENTAL_LETTER" -> {
                // Set before the call as well, although showParentalLetterScreen works it out
                // again from UserData.user.
                isParentalDocPresent = false
                showParentalLetterScreen(false)
            }
        }
    }

    /**
     * The web view's button. In KYC mode it first pops back to the document step, then routes by
     * nationality and flow type. Indonesians without a parental document go to additional
     * documents. Otherwise GSS and mutual fund flows go to personal data, and basic shows the
     * submitted dialog. In disclosure mode it tracks disc_mod_success and finishes.
     */
    override fun onButtonClick() {
        if (isKycMode) {
            navigateBackToStep(false)
            if (isIndonesian) {
                when(KycPersistence.flowType) {
                    KycFlowType.GSS, KycFlowType.MUTUAL_FUND_AND_GSS ->{
                        if(!isParentalDocPresent){
                            // Step 1 when no Indonesian form was kept on this activity, and 6
                            // otherwise.
                            val isAddSummary = if (indonesianFragment == null) 1 else 6
                            eventTracker.trackEvent("kyc_parental_doc_required")
                            showAdditionalDocumentsScreen(isAddSummary, totalSteps, true)
                        }else{
                            showPersonalDataScreen(6, totalSteps, true, false)
                        }
                    }
                    KycFlowType.MUTUAL_FUND ->{
                        if(!isParentalDocPresent){
                            val isAddSummary = if (indonesianFragment == null) 1 else 6
                            eventTracker.trackEvent("kyc_parental_doc_required")
                            showAdditionalDocumentsScreen(isAddSummary, totalSteps, true)
                        }else{
                            showPersonalDataScreen(6, totalSteps, true, false)
                        }
                    }
                    KycFlowType.BASIC_VERIFICATION ->{
                        if(!isParentalDocPresent){
                            val isAddSummary = if (indonesianFragment == null) 1 else 6
                            eventTracker.trackEvent("kyc_parental_doc_required")
                            showAdditionalDocumentsScreen(isAddSummary, totalSteps, true)
                        }else{
                            showKycSubmittedDialog(getString(R.string.thanks_for_submitting), false)
                        }
                    }
                    else -> {}
                }
            } else {
                when(KycPersistence.flowType) {
                    KycFlowType.GSS, KycFlowType.MUTUAL_FUND_AND_GSS ->{
                        val isAddSummary = if (foreignerFragment == null) 1 else 6
                        showPersonalDataScreen(isAddSummary, totalSteps, false, false)
                    }
                    KycFlowType.MUTUAL_FUND ->{
                        val isAddSummary = if (foreignerFragment == null) 1 else 6
                        showPersonalDataScreen(isAddSummary, totalSteps, false, false)
                    }
                    KycFlowType.BASIC_VERIFICATION ->{
                        showSubmittedDialogForCountry(nationality, false)
                    }
                    else -> {}
                }
            }
        } else {
            eventTracker.trackEvent("disc_mod_success")
            // The finish is posted through runOnUiThread, so it runs on the main thread whichever
            // thread calls onButtonClick.
            runOnUiThread { finish() }
        }
    }

    /**
     * Picks UserData.userBank in this order: the first VERIFIED bank, else the first
     * PENDING_VERIFICATION one, else the last REJECTED one. For [REJECTED A, PENDING_VERIFICATION
     * B] it picks B and hasBankAccount becomes true. For [REJECTED A] it picks A and
     * hasBankAccount becomes false. An empty list leaves UserData untouched.
     */
    fun filterUserBanks(userBankList: MutableList<UserBank>) {
        val banks = ArrayList<UserBank>()
        if (userBankList.size > 0) {
            banks.addAll(userBankList)
            for (bank in userBankList) {
                // Each REJECTED bank overwrites the previous one, so the last rejected bank stays
                // selected unless a later pass replaces it.
                if ("REJECTED".equals(bank.status, ignoreCase = true)) {
                    UserData.userBank = bank
                    banks.remove(bank)
                }
            }
            // Only banks that are not rejected count towards having a bank account.
            UserData.hasBankAccount = banks.size > 0
            if (banks.size > 0) {
                var verifiedBankFound = false
                for (bank in banks) {
                    if ("VERIFIED".equals(bank.status, ignoreCase = true)) {
                        UserData.userBank = bank
                        verifiedBankFound = true
                        break
                    }
                }
                if (!verifiedBankFound) {
                    for (bank in banks) {
                        if ("PENDING_VERIFICATION".equals(bank.status, ignoreCase = true)) {
                            UserData.userBank = bank
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Pending means there is no status, or the status is PENDING or WAITING_PARENTAL_LETTER, and
     * gold or crypto TnC is still unsigned, outside error mode. For example, PENDING with goldTnc
     * true and cryptoTnc false gives true. The same case in error mode, or a null user, gives
     * false.
     */
    fun isBappebtiKycPending(user: User?, isErrorMode: Boolean): Boolean {
        if (user == null) return false
        val bappebtiKycStatus = user.bappebtiKycStatus
        return (bappebtiKycStatus.isNullOrEmpty()
                || user.bappebtiKycStatus.equals("PENDING", ignoreCase = true)
                || user.bappebtiKycStatus.equals("WAITING_PARENTAL_LETTER", ignoreCase = true))
                && (!user.goldTnc || !user.cryptoTnc) && !isErrorMode
    }

    /**
     * Keeps the step in occupationFragment for the address callbacks. The back-stack entry is
     * named by the class name, unless addToBackStack is false.
     */
    fun showOccupationScreen(step: Int, totalSteps: Int, isErrorMode: Boolean = false, addToBackStack: Boolean = true) {
        val fragment = OccupationModuleFragment()
        val bundle = Bundle()
        bundle.putString("identityCardNumber", user?.kycDocument?.identityCardNumber)
        bundle.putBoolean("isIndonesian", isIndonesian)
        bundle.putInt("step", step)
        bundle.putInt("totalSteps", totalSteps)
        bundle.putBoolean("isErrorMode", isErrorMode)
        fragment.arguments = bundle
        occupationFragment = fragment
        commitFragment(fragment, addToBackStack, false, OccupationModuleFragment::class.java.name)
    }

    /**
     * Committed without a back-stack entry, so back from this step does not pop to it by name.
     */
    fun showPersonalDataScreen(step: Int, totalSteps: Int, isIndonesian: Boolean, isErrorMode: Boolean) {
        val fragment = PersonalDataFragment()
        val bundle = Bundle()
        bundle.putBoolean("isIndonesian", isIndonesian)
        bundle.putInt("step", step)
        bundle.putInt("totalSteps", totalSteps)
        bundle.putBoolean("isErrorMode", isErrorMode)
        fragment.arguments = bundle
        commitFragment(fragment, false)
    }

    /**
     * The parental document counts as present unless the basic status is WAITING_PARENTAL_LETTER,
     * and in that case only when the document has a parentalLetter. The document step is then
     * placed under its class-name entry, which navigateBackToStep pops back to.
     */
    fun showParentalLetterScreen(add: Boolean) {
        val bappebtiKycStatus = UserData.user?.bappebtiKycStatus
        isParentalDocPresent =
            if (bappebtiKycStatus != null && bappebtiKycStatus.equals("WAITING_PARENTAL_LETTER", ignoreCase = true)) {
                UserData.user?.kycDocument?.parentalLetter != null
            } else {
                true
            }
        commitFragment(PrepareDocumentFragment(), true, add, PrepareDocumentFragment::class.java.name)
    }

    /**
     * Pushed with an unnamed back-stack entry, so it cannot be popped back to by name.
     */
    fun showBrateRoScreen(step: Int, totalSteps: Int, isIndonesian: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isIndonesian", isIndonesian)
        bundle.putInt("step", step)
        bundle.putInt("totalSteps", totalSteps)
        val fragment = SelectBrateRoFragment()
        fragment.arguments = bundle
        commitFragment(fragment)
    }

    fun showWealthScreen(
        step: Int,
        totalSteps: Int,
        isIndonesian: Boolean,
        isErrorMode: Boolean,
        addToBackStack: Boolean = true
    ) {
        // Keeps the step in wealthFragment for the address callbacks, with a class-name entry when
        // addToBackStack is true.
        val fragment = WealthAndTrustedContactFragment()
        val bundle = Bundle()
        bundle.putInt("step", step)
        bundle.putInt("totalSteps", totalSteps)
        bundle.putBoolean("isIndonesian", isIndonesian)
        bundle.putBoolean("isErrorMode", isErrorMode)
        fragment.arguments = bundle
        wealthFragment = fragment
        commitFragment(fragment, addToBackStack, false, WealthAndTrustedContactFragment::class.java.name)
    }

    fun showDisclosureScreen(step: Int, totalSteps: Int) {
        // Set before the canShowFragment check, so the button finishes the activity even when the
        // page could not be shown.
        isKycMode = false
        val flowType = KycPersistence.flowType
        // The GSS flows use the website's kyc-disclosure page in the app's language. Other flows
        // use the remote TnC URL.
        val url = if (flowType != KycFlowType.GSS && flowType != KycFlowType.MUTUAL_FUND_AND_GSS) {
            remoteConfigHelper.tncUrl
        } else {
            Uri.parse(NdkData.websiteBaseUrl).buildUpon().appendPath("kyc-disclosure")
                .appendQueryParameter("lang", sharedPreferenceHelper.samplePreference.getLanguage())
                .build().toString()
        }
        if (canShowFragment()) {
            commitFragment(DisclosureWebViewFragment.newInstance(step, totalSteps, url), false)
        }
    }

    /**
     * In error mode with a status for the current flow, this pops back to that flow's status
     * screen. Otherwise it pops to the document step. For example, MUTUAL_FUND in error mode with
     * ojkKycStatus REJECTED pops to MutualFundVerificationStatusFragment.
     */
    fun navigateBackToStep(isErrorMode: Boolean) {
        val name = if (isErrorMode && !hasNoKycStatus) {
            when (KycPersistence.flowType) {
                KycFlowType.BASIC_VERIFICATION -> VerificationStatusFragment::class.java.name
                KycFlowType.MUTUAL_FUND -> MutualFundVerificationStatusFragment::class.java.name
                else -> ZalroTecStatusFragment::class.java.name
            }
        } else {
            PrepareDocumentFragment::class.java.name
        }
        // FragmentManager rejects a pop after its state has been saved, so the pop is skipped then
        // and the stack stays unchanged.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStack(name, 0)
        }
    }

    /**
     * Sends demo_back_clicked with the screen name, both as a map and as a Bundle.
     */
    fun trackDemoBackClicked(screenName: String) {
        val eventParams = HashMap<String, Any>()
        eventParams["demo_screen_name"] = screenName
        val bundle = Bundle()
        bundle.putString("demo_screen_name", screenName)
        eventTracker.trackEventWithParamsAndBundle("demo_back_clicked", eventParams, bundle)
    }

    /**
     * The OK button only closes the dialog, and the current step stays in place.
     */
    fun showVerificationRejectedDialog() {
        val dialog = BaseSingleButtonRedBackgroundBottomSheetDialog(
            this,
            getString(R.string.verification_failed),
            getString(R.string.verification_rejected_description),
            getString(R.string.proceed_text)
        )
        dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showRejectedContactCsDialog() {
        val dialog = BaseTwoButtonRedBackgroundBottomSheetDialog(
            this,
            getString(R.string.verification_failed),
            getString(R.string.verification_rejected_cs_related),
            getString(R.string.call_text),
            getString(R.string.email_text)
        )
        // Opens the dialer with no number filled in, and the dialog stays open.
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL))
        }
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        }
        dialog.show()
    }

    /**
     * The title depends on whether the type is PASSPORT, ignoring case. Email opens a blank mail
     * draft. Relogin clears the task, opens login and finishes this activity.
     */
    fun showDocumentAlreadyRegisteredDialog(message: String?, type: String) {
        val dialog = if ("PASSPORT".equals(type, ignoreCase = true)) {
            BaseTwoButtonRedBackgroundBottomSheetDialog(
                this,
                getString(R.string.passport_already_registered), message,
                getString(R.string.email_text), getString(R.string.relogin_text)
            )
        } else {
            BaseTwoButtonRedBackgroundBottomSheetDialog(
                this,
                getString(R.string.ktp_number_has_been_used), message,
                getString(R.string.email_text), getString(R.string.relogin_text)
            )
        }
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        }
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        dialog.show()
    }

    /**
     * Cannot be cancelled. OK and the close icon both dismiss it, and finish the activity when
     * shouldFinish is true. Nothing is shown while the activity is finishing.
     */
    fun showIndonesianCitizensOnlyDialog(shouldFinish: Boolean) {
        if (!isFinishing) {
            val dialog = BaseSingleButtonBottomSheetDialog(
                this,
                getString(R.string.indonesian_citizens_only),
                getString(R.string.indonesian_citizens_only_desc),
                getString(R.string.understood_text)
            )
            dialog.setCancelable(false)
            val okBtn = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
            val crossIv = dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
            okBtn?.setOnClickListener {
                dialog.dismiss()
                if (shouldFinish) finish()
            }
            crossIv?.setOnClickListener {
                dialog.dismiss()
                if (shouldFinish) finish()
            }
            dialog.show()
        }
    }

    /**
     * The sheet is stretched to full height and expanded, and cannot be cancelled. Only its two
     * buttons close it, and both go on to onSubmittedDialogClosed with the same message and mode.
     */
    fun showKycSubmittedDialog(message: String, isErrorMode: Boolean) {
        val dialog = BaseBottomSheetDialog(this, R.layout.bottom_dialog_kyc_submited, true)
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCancelable(false)
        val crossIv = dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
        val descTv = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
        val proceedBtn = dialog.findViewById<AppCompatButton>(R.id.proceed_btn)
        descTv?.text = message
        crossIv?.setOnClickListener {
            dialog.dismiss()
            onSubmittedDialogClosed(message, isErrorMode)
        }
        proceedBtn?.setOnClickListener {
            dialog.dismiss()
            onSubmittedDialogClosed(message, isErrorMode)
        }
        dialog.show()
    }

    /**
     * Shows the progress screen when its preference flag is off and the upload is not partial. A
     * verified email with a partial upload goes to personal data, and a verified email otherwise
     * goes to the document step. Anything else goes to email verification. For example, with the
     * flag on, no partial upload and a verified email, the document step opens.
     */
    fun navigateAfterVerification(add: Boolean) {
        if (!sharedPreferenceHelper.samplePreference.sharedPreferences.getBoolean("show_verification_progress_screen", false)
            && !isPartialUpload
        ) {
            val fragment = VerificationProcessFragment()
            val bundle = Bundle()
            bundle.putBoolean("isEmailVerified", user?.emailVerified ?: false)
            fragment.arguments = bundle
            commitFragment(fragment, false, add)
        } else if (user?.emailVerified == true && isPartialUpload) {
            commitFragment(KycBasicPersonalDataFragment.newInstance(1, 1, false, isIndonesian))
        } else if (user?.emailVerified == true && !isPartialUpload) {
            showParentalLetterScreen(add)
        } else {
            showEmailVerificationScreen(null)
        }
    }

    /**
     * The United States gets its own text, matched on the name ignoring case. nationality is
     * cleared so the next dialog starts fresh.
     */
    fun showSubmittedDialogForCountry(countryOfNationality: String, isErrorMode: Boolean) {
        if (countryOfNationality.equals("United States", ignoreCase = true)) {
            showKycSubmittedDialog(getString(R.string.we_are_verifying_for_usa), isErrorMode)
        } else {
            showKycSubmittedDialog(getString(R.string.thanks_for_submitting), isErrorMode)
        }
        nationality = ""
    }

    /**
     * Basic goes home, and mutual fund just finishes. GSS flows in error mode finish only when the
     * message is the thanks text, and otherwise go back one step. Outside error mode they track
     * the experiment when its flag is on, then finish.
     */
    fun onSubmittedDialogClosed(message: String?, isErrorMode: Boolean) {
        when (KycPersistence.flowType) {
            KycFlowType.BASIC_VERIFICATION -> {
                startActivity(HomeActivity.createIntent(this, R.id.menu_home))
                finish()
            }
            KycFlowType.MUTUAL_FUND -> finish()
            KycFlowType.GSS, KycFlowType.MUTUAL_FUND_AND_GSS -> {
                if (isErrorMode) {
                    if (message == getString(R.string.thanks_for_submitting)) {
                        finish()
                    } else {
                        onBackPressed()
                    }
                } else {
                    if (remoteConfigHelper.remoteConfig.getBoolean("COMBINE_GSS_MUTUALFUND_KYC")) {
                        eventTracker.trackEvent("experiment_3_submit")
                    }
                    finish()
                }
            }
            else -> {}
        }
    }

    /**
     * Always opened with isErrorMode false, on an unnamed back-stack entry.
     */
    fun showAdditionalDocumentsScreen(step: Int, totalSteps: Int, isIndonesian: Boolean) {
        val fragment = AdditionalDocumentsFragment()
        val bundle = Bundle()
        bundle.putBoolean("isIndonesian", isIndonesian)
        bundle.putInt("step", step)
        bundle.putInt("totalSteps", totalSteps)
        bundle.putBoolean("isErrorMode", false)
        fragment.arguments = bundle
        commitFragment(fragment)
    }

    /**
     * A known bank, whether pending or verified, opens the selection screen, and otherwise the add
     * screen. The name on the identity card is passed as the account name.
     */
    fun showBankScreen(hasBank: Boolean, addToBackStack: Boolean, step: Int, totalSteps: Int, isIndonesian: Boolean) {
        val fragment: BaseAndroidFragment = if (hasBank) SelectBankFragment() else AddBankFragment()
        val bundle = Bundle()
        bundle.putBoolean("isIndonesian", isIndonesian)
        bundle.putString("USE_CASE", "KYC")
        bundle.putInt("step", step)
        bundle.putInt("totalSteps", totalSteps)
        bundle.putBoolean("isErrorMode", false)
        bundle.putBoolean("to_show", showDisclosure)
        bundle.putString("ACCOUNT_NAME", user?.kycDocument?.nameOnIdentityCard)
        fragment.arguments = bundle
        commitFragment(fragment, addToBackStack)
    }

    /**
     * NationalID and Selfie are sent with fixed types, 0 and 1. Any other photo type keeps its own
     * name with 0. If no activity can start, the error is logged and a toast is shown.
     */
    fun openCamera(step: Int, requestCode: Int, photoType: String, cameraText: String) {
        try {
            if (photoType.equals("NationalID", ignoreCase = true)) {
                startActivityForResult(
                    CameraActivity.createIntent(this, step, 0, "NationalID", cameraText),
                    requestCode
                )
            } else if (photoType.equals("Selfie", ignoreCase = true)) {
                startActivityForResult(
                    CameraActivity.createIntent(this, step, 1, "Selfie", cameraText),
                    requestCode
                )
            } else {
                startActivityForResult(
                    CameraActivity.createIntent(this, step, 0, photoType, cameraText),
                    requestCode
                )
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            Toast.makeText(this, getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Carries the flow type's name and the dummy email marker, which may be null. It is committed
     * without a back-stack entry.
     */
    fun showEmailVerificationScreen(dummyEmailType: String?) {
        val fragment = EmailVerificationFragment()
        val bundle = Bundle()
        bundle.putString("kycFlowType", KycPersistence.flowType.name)
        bundle.putString("DummyEmailType", dummyEmailType)
        fragment.arguments = bundle
        commitFragment(fragment, false)
    }

    /**
     * Every screen change in this activity goes through here. It does nothing while finishing. It
     * either adds on top of the container or replaces it. A null tag gives an unnamed entry that
     * cannot be popped by name. commitAllowingStateLoss lets a commit after the state is saved go
     * through without throwing.
     */
    fun commitFragment(
        fragment: BaseAndroidFragment,
        addToBackStack: Boolean = true,
        add: Boolean = false,
        tag: String? = null
    ) {
        if (!isFinishing) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
            if (add) {
                transaction.add(R.id.activity_kyc_flow_frame, fragment)
            } else {
                transaction.replace(R.id.activity_kyc_flow_frame, fragment)
            }
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The result, code 101, is only handled while the occupation step is in the container. With no
     * gallery app a toast is shown.
     */
    fun openGallery() {
        try {
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                101
            )
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets KYC mode so the web view's button goes on to the next step. Unlike the disclosure page,
     * this one is kept on the back stack.
     */
    fun showGoldCryptoTncScreen(step: Int, totalSteps: Int) {
        isKycMode = true
        val url = Uri.parse(NdkData.websiteBaseUrl).buildUpon().appendPath("gold-crypto-tnc")
            .appendQueryParameter("lang", sharedPreferenceHelper.samplePreference.getLanguage()).build().toString()
        if (canShowFragment()) {
            commitFragment(DisclosureWebViewFragment.newInstance(step, totalSteps, url), true)
        }
    }

    /**
     * Camera is always requested. Storage read and write are added when
     * BaseAppCompatActivity.isAndroidVerEqualOrLess10() is true. A denial is handled in
     * onRequestPermissionsResult under permissionRequestCode.
     */
    fun requestCameraPermissions() {
        permissionList = ArrayList<String>().also { it.add("android.permission.CAMERA") }
        if (BaseAppCompatActivity.isAndroidVerEqualOrLess10()) {
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE")
            permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        checkAndRequestPermissions(permissionRequestCode)
    }

    val demoTradingCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // When demo trading finishes, the demo flag is cleared and disclosure opens at the saved
        // step and total. Both default to 0 when they were not stored.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                UserData.isFlagged = false
                showDisclosureScreen(
                    sharedPreferenceHelper.samplePreference.sharedPreferences.getInt("demo_trading_current_step", 0),
                    sharedPreferenceHelper.samplePreference.sharedPreferences.getInt("demo_trading_total_steps", 0)
                )
            }
        }
    }

    /** A fragment can be committed while the screen is not finishing and its state is not saved. */
    /** The ViewModel reports to this screen through its navigator (set in onCreate); the steps observe their own states. */
    private fun setupObservers() {
        kycViewModel.setNavigator(this)
    }

    /**
     * commitFragment itself checks only isFinishing. The disclosure and TnC pages check this
     * stricter condition before committing.
     */
    fun canShowFragment(): Boolean = !isFinishing && !supportFragmentManager.isStateSaved

    /**
     * True when the current flow's own status is null or empty. For example, GSS with gssKycStatus
     * "" gives true. Flow types not listed always count as having no status.
     */
    val hasNoKycStatus: Boolean
        get() {
            val status = when (KycPersistence.flowType) {
                KycFlowType.BASIC_VERIFICATION -> user?.bappebtiKycStatus
                KycFlowType.MUTUAL_FUND -> user?.ojkKycStatus
                KycFlowType.GSS -> user?.gssKycStatus
                else -> null
            }
            return status.isNullOrEmpty()
        }
}
