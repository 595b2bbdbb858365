package androidx.camera.core.impl

import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.helper.widget.Carousel
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityWeldaFenDetailBinding
import com.PellaTor.databinding.ActivityLoginBinding
import com.PellaTor.databinding.ItemSynoRioAssetsItemBinding
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.variables.CTVariables
import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.ui.rating.RatingFragment
import com.pellator.Pluang.utils.getStatusColorRes
import com.pellator.Pluang.utils.dalmedex.GuideView
import com.pellator.Pluang.utils.uiUtils.pullToRefresh.PullToRefreshLayout
import com.pellator.Pluang.utils.webViewKit.WebViewJavaScriptInterface
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.common.util.concurrent.ListenableFuture
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray

// Runs one of several deferred actions on the target, chosen by kind.
class g_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Each kind expects a different target type, and the cast inside its branch throws
     * ClassCastException when the caller pairs a kind with the wrong object.
     */
    override fun `run`() {
        when (kind) {
            0 -> {
                (target as androidx.camera.core.impl.CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            }
            1 -> {
                androidx.camera.core.impl.DeferrableSurfaces.a(target as com.google.common.util.concurrent.ListenableFuture<*>)
            }
            2 -> {
                Carousel.a(target as Carousel)
            }
            3 -> {
                val cTVariables = target as CTVariables
                // Both lists are iterated while holding their own lock, so callbacks added or
                // removed on another thread cannot disturb the loop.
                synchronized(cTVariables.b) {
                    for (obj in cTVariables.b as ArrayList<VariablesChangedCallback>) {
                        Utils.h(obj)
                    }
                }
                // List c is cleared inside the same lock right after its pass, so each of its
                // entries is handed to Utils.h only once. Entries in b stay and are handed over
                // again on every run.
                synchronized(cTVariables.c) {
                    for (obj in cTVariables.c as ArrayList<VariablesChangedCallback>) {
                        Utils.h(obj)
                    }
                    (cTVariables.c as ArrayList<VariablesChangedCallback>).clear()
                }
            }
            4 -> {
                val activityWeldaFenDetailBinding = target as ActivityWeldaFenDetailBinding
                activityWeldaFenDetailBinding.scrollView.smoothScrollTo(0, activityWeldaFenDetailBinding.yieldSectionLayout.getBottom())
            }
            5 -> {
                val cryptoHomeActivity = target as CryptoHomeActivity
                val layoutParams = cryptoHomeActivity.binding.appBarLayout.getLayoutParams()
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                val behavior2 = if (behavior is AppBarLayout.Behavior) behavior else null
                if (behavior2 != null) {
                    // Setting the offset to minus the total scroll range collapses the app bar
                    // completely. If the behavior is not an AppBarLayout.Behavior, nothing
                    // changes.
                    behavior2.setTopAndBottomOffset(-cryptoHomeActivity.binding.appBarLayout.getTotalScrollRange())
                }
            }
            6 -> {
                val guideView = target as GuideView
                guideView.show()
            }
            7 -> {
                val synoRioFragment = target as SynoRioFragment
                synoRioFragment.onDataRefresh()
                val samplePreference: SamplePreference = synoRioFragment.sharedPreferenceHelper.samplePreference
                // This is epoch milliseconds. It is written under "last_time_refreshed" and then
                // read back into the static lastRefreshTime.
                val time = Calendar.getInstance().getTime().getTime()
                samplePreference.editor = samplePreference.sharedPreferences.edit()
                samplePreference.editor.putLong("last_time_refreshed", time)
                samplePreference.editor.apply()
                // apply() updates the in-memory preferences before returning, so this read already
                // sees the value just written. Zero is returned only when no value is stored.
                SynoRioFragment.lastRefreshTime = synoRioFragment.sharedPreferenceHelper.samplePreference.sharedPreferences.getLong("last_time_refreshed", 0L)
            }
            8 -> {
                val itemSynoRioAssetsItemBinding = target as ItemSynoRioAssetsItemBinding
                itemSynoRioAssetsItemBinding.assetValueTv.setTextColor(ContextCompat.getColor(itemSynoRioAssetsItemBinding.root.getContext(), getStatusColorRes("HUTAN_GREEN")))
            }
            9 -> {
                val activityLoginBinding = target as ActivityLoginBinding
                activityLoginBinding.phoneNumberEt.requestFocus()
            }
            10 -> {
                val loginActivity = target as LoginActivity
                // Nothing happens when there is no current access token, so no login starts
                // without a token.
                val accessToken = AccessToken.getCurrentAccessToken()
                if (accessToken != null) {
                    loginActivity.facebookAccessToken = accessToken.token
                    loginActivity.loginWithFacebook(true)
                }
            }
            11 -> {
                val registrationActivity = target as RegistrationActivity
                val accessToken2 = AccessToken.getCurrentAccessToken()
                if (accessToken2 != null) {
                    // The token is stored before the request is built, because SocialLoginRequest
                    // is made from this field and not from the local token.
                    registrationActivity.facebookAccessToken = accessToken2.token
                    registrationActivity.showLoading()
                    val hashMap = HashMap<String, Any>()
                    val bundle = Bundle()
                    // The same "method" value goes into both the map and the bundle passed to
                    // logEvent.
                    hashMap["method"] = "facebook"
                    bundle.putString("method", "facebook")
                    registrationActivity.eventTracker.trackEventWithParamsAndBundle("social_login_btn_clicked", hashMap, bundle)
                    registrationActivity.viewModel.socialLogin(SocialLoginRequest(registrationActivity.facebookAccessToken), "facebook")
                    registrationActivity.socialLoginMethod = "facebook"
                }
            }
            12 -> {
                (target as PinActivity).binding.loaderView.setVisibility(8)
            }
            13 -> {
                val kycLevelOneActivity = target as KycLevelOneActivity
                val string = kycLevelOneActivity.getString(R.string.mutual_fund_kyc_submission_text)
                kycLevelOneActivity.showMessage(string, false)
            }
            14 -> {
                val occupationModuleFragment = target as OccupationModuleFragment
                // A fragment that is no longer added is skipped entirely, which keeps the
                // binding!! calls below from running after detach.
                if (occupationModuleFragment.isAdded()) {
                    val companyName2 = occupationModuleFragment.companyName
                    val str = ""
                    // Only non-empty values are tracked. The text fields are still set when a
                    // value is null or empty.
                    if (companyName2 != null && companyName2.length != 0) {
                        val it = occupationModuleFragment.companyName
                        val it2 = it ?: str
                        occupationModuleFragment.trackEvent("company_name", it2)
                    }
                    val companyCity2 = occupationModuleFragment.companyCity
                    if (companyCity2 != null && companyCity2.length != 0) {
                        val it = occupationModuleFragment.companyCity
                        val it2 = it ?: str
                        occupationModuleFragment.trackEvent("company_address", it2)
                    }
                    occupationModuleFragment.binding!!.secondInputField.setText(occupationModuleFragment.companyName)
                    occupationModuleFragment.binding!!.inputField.setText(occupationModuleFragment.companyCity)
                    occupationModuleFragment.updateSubmitButton()
                }
            }
            15 -> {
                val wealthAndTrustedContactFragment = target as WealthAndTrustedContactFragment
                if (wealthAndTrustedContactFragment.isAdded()) {
                    val kycCity2 = wealthAndTrustedContactFragment.kycCity
                    // The click is tracked only for a non-empty city, which keeps kycCity!! from
                    // throwing. The dropdown text is set either way.
                    if (kycCity2 != null && kycCity2.length != 0) {
                        wealthAndTrustedContactFragment.trackClick("spouse_address", wealthAndTrustedContactFragment.kycCity!!)
                    }
                    wealthAndTrustedContactFragment.binding!!.relationDropdown.setText(wealthAndTrustedContactFragment.kycCity)
                    wealthAndTrustedContactFragment.updateSubmitButton()
                }
            }
            16 -> {
                val ratingFragment = target as RatingFragment
                // The field takes focus before showSoftInput, because the input method is shown
                // for the view that holds focus. activity!! throws if the fragment is no longer
                // attached.
                ratingFragment.binding.feedbackEditText.requestFocusFromTouch()
                val systemService = ratingFragment.activity!!.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(ratingFragment.binding.feedbackEditText, 0)
            }
            18 -> {
                PullToRefreshLayout.animateToStart(target as PullToRefreshLayout)
            }
            19 -> {
                val webViewJavaScriptInterface = target as WebViewJavaScriptInterface
                val baseActivity: BaseAppCompatActivity? = webViewJavaScriptInterface.activity
                // The loader is left alone when the activity is gone or already finishing.
                if (baseActivity != null && !baseActivity.isFinishing()) {
                    baseActivity.hideLoader()
                }
            }
            20 -> {
                val flushReason = target as FlushReason
                // Any Throwable from the flush is passed to CrashShieldHandler with the owning
                // class instead of leaving run.
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(flushReason)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, th)
                    }
                }
            }
            21 -> {
                AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            }
            22 -> {
                val applicationId = target as String
                if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context = FacebookSdk.a()
                        val identifiers = AttributionIdentifiers.Companion.a(context)
                        // Device info sent along with the indexing session request
                        val extInfoArray = JSONArray()
                        val model = Build.MODEL
                        // extinfo is positional: model, the identifier or "", "0", "1" or "0" from
                        // AppEventUtility.c(), then language_country, for example "en_US". Keep
                        // this order.
                        extInfoArray.put(model ?: "")
                        if (identifiers != null && identifiers.a() != null) {
                            extInfoArray.put(identifiers.a())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (AppEventUtility.c()) "1" else "0")
                        // If the resources lookup throws or gives null, the default JVM locale is
                        // used.
                        var locale: Locale? = null
                        try {
                            locale = FacebookSdk.a().getResources().getConfiguration().locale
                        } catch (e: Exception) {
                        }
                        val deviceLocale = locale ?: Locale.getDefault()
                        extInfoArray.put(deviceLocale.getLanguage() + "_" + deviceLocale.getCountry())
                        val extInfo = JSONArrayInstrumentation.toString(extInfoArray)
                        bundle.putString("device_session_id", CodelessManager.a())
                        bundle.putString("extinfo", extInfo)
                        // Locale.US keeps the path format fixed no matter which device locale is
                        // set. For example, id "123" gives "123/app_indexing_session".
                        val graphPath = String.format(Locale.US, "%s/app_indexing_session", applicationId)
                        val response = GraphRequest.Companion.i(graphPath, bundle, null).c().b
                        val indexingEnabled = CodelessManager.g
                        // A null response counts as indexing disabled.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            CodelessManager.e = null
                        } else {
                            val viewIndexer: ViewIndexer? = CodelessManager.d
                            if (viewIndexer != null) {
                                viewIndexer.c()
                            }
                        }
                        // The flag is reset after both outcomes. It is not reset if anything above
                        // throws, since control then goes to the catch.
                        CodelessManager.h = false
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(CodelessManager::class.java, th)
                    }
                }
            }
            23 -> {
                val codelessMatcher = target as CodelessMatcher
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        codelessMatcher.b()
                    } catch (th2: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, th2)
                    }
                }
            }
            24 -> {
                val viewObserver = target as ViewObserver
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        try {
                            // Both the root view and the activity come from d.get(). If either is
                            // null, no view is scanned.
                            val rootView = AppEventUtility.b(viewObserver.d.get())
                            val activity = viewObserver.d.get()
                            if (rootView != null && activity != null) {
                                for (view in SuggestedEventViewHierarchy.a(rootView)) {
                                    // Views that SensitiveUserDataUtils.b flags are never given a
                                    // listener.
                                    if (SensitiveUserDataUtils.b(view)) {
                                        continue
                                    }
                                    val text = SuggestedEventViewHierarchy.d(view)
                                    // Only views whose text has 1 to 300 characters get a
                                    // listener. Empty and longer texts are skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.getLocalClassName()
                                        ViewOnClickListener.Companion.b(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    } catch (th3: Throwable) {
                        // The inner catch already swallows every Exception, so only non-Exception
                        // throwables such as Errors reach this handler.
                        CrashShieldHandler.a(ViewObserver::class.java, th3)
                    }
                }
            }
            25 -> {
                FacebookWebFallbackDialog.g(target as FacebookWebFallbackDialog)
            }
            26 -> {
                val callback = target as FetchedAppGateKeepersManager.Callback
                callback.onCompleted()
            }
            27 -> {
                val fetchedAppSettingsCallback = target as FetchedAppSettingsManager.FetchedAppSettingsCallback
                fetchedAppSettingsCallback.a()
            }
            else -> {
                // Any kind without its own branch lands here, including out-of-range values. The
                // target must then be a DeviceAuthDialog or the cast throws.
                val deviceAuthDialog = target as DeviceAuthDialog
                deviceAuthDialog.o1()
            }
        }
    }
}
