/*
 * Each instance holds a target object and an integer kind. run() casts the target to the type that
 * kind expects and performs one UI or bookkeeping step on it. Kinds 4 to 9, 12 to 16, 18 and 19
 * have branches, and any other kind, such as 10, does nothing. A kind paired with a target of
 * another type throws ClassCastException at the cast, so callers must keep each pair consistent.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityWeldaFenDetailBinding
import com.PellaTor.databinding.ActivityLoginBinding
import com.PellaTor.databinding.ItemSynoRioAssetsItemBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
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
import com.google.android.material.appbar.AppBarLayout
import java.util.Calendar

// Runs one of several deferred actions on the target, chosen by kind.
class DeferredActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun `run`() {
        when (kind) {
            4 -> {
                val activityWeldaFenDetailBinding = target as ActivityWeldaFenDetailBinding
                // Scrolls vertically to the y value of yieldSectionLayout's bottom edge, so the
                // view moves toward the end of that section; x stays at 0.
                activityWeldaFenDetailBinding.scrollView.smoothScrollTo(0, activityWeldaFenDetailBinding.yieldSectionLayout.getBottom())
            }
            5 -> {
                val cryptoHomeActivity = target as CryptoHomeActivity
                val layoutParams = cryptoHomeActivity.binding.appBarLayout.getLayoutParams()
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                // The behavior is used only when it is an AppBarLayout.Behavior; otherwise nothing
                // happens. An offset of minus the total scroll range, for example -300 for a range
                // of 300, puts the bar in its fully collapsed position.
                val behavior2 = if (behavior is AppBarLayout.Behavior) behavior else null
                if (behavior2 != null) {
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
                // After onDataRefresh() the current epoch milliseconds are stored under
                // last_time_refreshed with a freshly created editor. The key is then read back
                // into the static lastRefreshTime. apply() updates the in-memory preferences at
                // once, so the read returns the new time rather than the 0L default.
                val time = Calendar.getInstance().getTime().getTime()
                samplePreference.editor = samplePreference.sharedPreferences.edit()
                samplePreference.editor.putLong("last_time_refreshed", time)
                samplePreference.editor.apply()
                SynoRioFragment.lastRefreshTime = synoRioFragment.sharedPreferenceHelper.samplePreference.sharedPreferences.getLong("last_time_refreshed", 0L)
            }
            8 -> {
                val itemSynoRioAssetsItemBinding = target as ItemSynoRioAssetsItemBinding
                // The color resource from getStatusColorRes is resolved against the item root's
                // context, so it follows that context's theme.
                itemSynoRioAssetsItemBinding.assetValueTv.setTextColor(ContextCompat.getColor(itemSynoRioAssetsItemBinding.root.getContext(), getStatusColorRes("HUTAN_GREEN")))
            }
            9 -> {
                val activityLoginBinding = target as ActivityLoginBinding
                // Only moves focus to the phone number field; unlike kind 16, no keyboard is
                // requested here.
                activityLoginBinding.phoneNumberEt.requestFocus()
            }
            // GONE hides the loader and also frees its layout space.
            12 -> {
                (target as PinActivity).binding.loaderView.setVisibility(View.GONE)
            }
            13 -> {
                val kycLevelOneActivity = target as KycLevelOneActivity
                // The dialog text comes from the mutual_fund_kyc_submission_text string resource
                // and is passed with false as the second argument.
                val string = kycLevelOneActivity.getString(R.string.mutual_fund_kyc_submission_text)
                kycLevelOneActivity.showKycSubmittedDialog(string, false)
            }
            14 -> {
                val occupationModuleFragment = target as OccupationModuleFragment
                // Work runs only while the fragment is added, so a late runnable does nothing.
                // Each event is tracked only for a non-empty value, and the empty-string fallback
                // matters only if the field changes between the check and the reread. Both input
                // fields are then set even when the values are null or empty. binding!! throws if
                // the binding has been cleared.
                if (occupationModuleFragment.isAdded()) {
                    val companyName2 = occupationModuleFragment.companyName
                    val str = ""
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
                    // Same pattern as kind 14 with one field: kycCity is tracked only when
                    // non-empty, then written to relationDropdown unconditionally before the
                    // submit button state is refreshed.
                    if (kycCity2 != null && kycCity2.length != 0) {
                        wealthAndTrustedContactFragment.trackClick("spouse_address", wealthAndTrustedContactFragment.kycCity!!)
                    }
                    wealthAndTrustedContactFragment.binding!!.relationDropdown.setText(wealthAndTrustedContactFragment.kycCity)
                    wealthAndTrustedContactFragment.updateSubmitButton()
                }
            }
            16 -> {
                val ratingFragment = target as RatingFragment
                // Focus is requested before the keyboard is shown because showSoftInput works on
                // the focused view. The input_method service is the InputMethodManager, and
                // activity!! throws if the fragment is detached.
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
                // Loading is hidden only while the interface still holds an activity that is not
                // finishing, so a callback that arrives after the activity closes does nothing.
                if (baseActivity != null && !baseActivity.isFinishing()) {
                    baseActivity.hideLoading()
                }
            }
        }
    }
}
