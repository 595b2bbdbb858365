/*
 * Observes UI state for a USD yield onboarding screen and either draws the onboarding content or
 * handles the result of activating the feature, depending on the caseId it was built with. With
 * caseId 0 it walks the fragment's binding: loading hides the content, success fills the icon,
 * title, terms, buttons, rate conditions and feature rows and then reveals them, and error stops
 * the shimmer and shows the error. With any other caseId the value is the activation call's
 * result, which sets the shared-preference flag and sends the user to HomeActivity's USD wallet,
 * or records failure. Both branches cast the incoming value to UIState, so only UIState values may
 * be posted to it.
 */
package app.wallet.listeners

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import app.crypto.overview.ViewUtils
import app.usd.listeners.MultiActionClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ItemOnBoardingWithDividerBinding
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.pockets.showFragmentError
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse

/**
 * One observer class serves two streams; caseId 0 selects onboarding rendering and every other
 * value selects activation handling, so the caller must pair each caseId with the matching
 * LiveData.
 */
class UsdYieldOnBoardingObserver(
    val fragment: UsdYieldOnBoardingFragment,
    val caseId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                // binding!! below requires the fragment's view to exist whenever this observer
                // fires.
                val uiState = value as UIState<*>
                fragment.apply {
                    binding!!.apply {
                        when (uiState) {
                            is UIState.Loading<*> -> {
                                // Hides the main content and the terms controls while loading so
                                // content from an earlier emission is not shown.
                                setVisibilityOnViews(
                                    View.GONE,
                                    clMain, viewBottomDivider, btnOne, btnTwo, cbTnc, tvTncUrl
                                )
                                ViewUtils.checkAndStopShimmer(shimmerLayout, shimmerLayout, "shimmerLayout", shimmerLayout)
                            }
                            is UIState.Success<*> -> {
                                val data = uiState.value as UsdYieldOnBoardingResponse?
                                val onboarding = data?.onboarding
                                // A success without an onboarding object only stops and hides the
                                // shimmer (the else branch); the content stays hidden and no error
                                // is shown.
                                if (onboarding != null) {
                                    shimmerLayout.stopShimmer()
                                    shimmerLayout.hideView()
                                    // Rendering is skipped when the fragment is not added, though
                                    // the shimmer has already been stopped above.
                                    if (isAdded) {
                                        binding!!.apply {
                                            ivAsset.loadImage(
                                                onboarding.icon,
                                                R.color.graycc,
                                                true,
                                                true
                                            )
                                            tvTitle.setHtmlText(onboarding.title)
                                            tvSubtitle.text = onboarding.subtitle

                                            val tnc = onboarding.tnc
                                            // With terms present, btnOne starts disabled and the
                                            // checkbox and terms link are shown; the terms url is
                                            // kept in the fragment's sourceName. Without terms,
                                            // btnOne is enabled at once.
                                            if (tnc != null) {
                                                tvTncUrl.setHtmlText(tnc.text)
                                                tvTncUrl.removeLinksUnderline()
                                                cbTnc.showView()
                                                tvTncUrl.showView()
                                                sourceName = tnc.url
                                                setButtonEnabled(btnOne, false)
                                            } else {
                                                cbTnc.hideView()
                                                tvTncUrl.hideView()
                                                setButtonEnabled(btnOne, true)
                                            }

                                            val btnOneObj = onboarding.button
                                            // When there is no button object, btnOne keeps its
                                            // earlier text and listener but is still made visible
                                            // at the end.
                                            if (btnOneObj != null) {
                                                btnOne.text = btnOneObj.text
                                                // Inside binding.apply, this is the binding itself,
                                                // handed to the listener with the fragment and the
                                                // button data.
                                                btnOne.setOnClickListener(
                                                    UsdYieldButtonClickListener(
                                                        fragment,
                                                        btnOneObj,
                                                        this,
                                                        25
                                                    )
                                                )
                                            }

                                            val btnTwoObj = onboarding.link
                                            if (btnTwoObj != null) {
                                                btnTwo.text = btnTwoObj.text
                                                btnTwo.setOnClickListener(
                                                    MultiActionClickListener(
                                                        5,
                                                        fragment,
                                                        btnTwoObj
                                                    )
                                                )
                                            }

                                            val ratesTnc = onboarding.interestCondition
                                            // tvRatesTnc is only shown here and never hidden, so
                                            // when interestCondition is null it keeps whatever
                                            // visibility it had.
                                            if (ratesTnc != null) {
                                                tvRatesTnc.showView()
                                                tvRatesTnc.setHtmlText(ratesTnc.text)
                                                tvRatesTnc.setOnClickListener(
                                                    MultiActionClickListener(
                                                        6,
                                                        fragment,
                                                        ratesTnc
                                                    )
                                                )
                                            }

                                            val features = onboarding.features
                                            // isAdded is checked again; isNotEmpty guards the
                                            // features!! below.
                                            if (isAdded && isNotEmpty(features)) {
                                                // Clearing first keeps repeated success emissions
                                                // from stacking duplicate feature rows.
                                                binding!!.llFeatures.removeAllViews()
                                                for (i in features!!.indices) {
                                                    // Each row is inflated without a parent and attached
                                                    // later by addView.
                                                    val view = ItemOnBoardingWithDividerBinding.inflate(
                                                        LayoutInflater.from(
                                                            binding!!.llFeatures.context
                                                        )
                                                    )
                                                    val feature = features[i]
                                                    view.tvFeatureTitle.text = feature.heading
                                                    view.tvFeatureSubtitle.text =
                                                        feature.subheading
                                                    view.ivFeature.loadImage(
                                                        feature.icon,
                                                        R.color.graycc,
                                                        true,
                                                        true
                                                    )
                                                    // The divider appears only between rows: with three
                                                    // features, rows 0 and 1 show it and row 2 (the last
                                                    // index) hides it.
                                                    if (i == features.lastIndex) {
                                                        view.viewDivider.hideView()
                                                    } else {
                                                        view.viewDivider.showView()
                                                    }
                                                    binding!!.llFeatures.addView(view.root)
                                                }
                                            }

                                            // The terms controls are not listed here because their
                                            // visibility was already set by the tnc branch.
                                            setVisibilityOnViews(
                                                View.VISIBLE,
                                                clMain, viewBottomDivider, btnOne, btnTwo
                                            )
                                        }
                                    }
                                } else {
                                    // Same shimmer stop as the error path, but with no error
                                    // message.
                                    com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(shimmerLayout, shimmerLayout, "shimmerLayout", shimmerLayout)
                                }
                            }
                            is UIState.Error<*> -> {
                                com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(shimmerLayout, shimmerLayout, "shimmerLayout", shimmerLayout)
                                showFragmentError(uiState.error)
                            }
                        }
                    }
                }
            }
            else -> {
                // Activation branch: the value is the activation request's UIState.
                val uiState = value as UIState<*>
                fragment.apply {
                    when (uiState) {
                        is UIState.Loading<*> -> {
                            // Runs on every loading emission, before any result arrives.
                            resetActivityState()
                        }
                        is UIState.Success<*> -> {
                            // A null payload skips the preference write and navigation, but the
                            // dialog is still dismissed.
                            val data = uiState.value as BooleanDataResponse?
                            if (data != null) {
                                // The flag is written before the activity check, so with no host
                                // activity it stays true while the return on the next line also
                                // skips trackEvent and dismissActivityDialog.
                                sharedPreferenceHelper.samplePreference.setBooleanValue("is_usd_yield_activated", true)
                                val hostActivity = activity ?: return
                                val intent = Intent(hostActivity, HomeActivity::class.java)
                                // Tells HomeActivity which menu item and wallet mode to open via
                                // extras.
                                intent.putExtra("layoutId", R.id.menu_wallet)
                                intent.putExtra("walletMode", "usd")
                                startActivity(intent)
                                // Tracked only after a successful activation with a host activity
                                // present.
                                trackEvent("Activate")
                            }
                            dismissActivityDialog()
                        }
                        is UIState.Error<*> -> {
                            dismissActivityDialog()
                            // A failure sets the activation flag back to false, even if an earlier
                            // success had set it to true.
                            sharedPreferenceHelper.samplePreference.setBooleanValue("is_usd_yield_activated", false)
                            showFragmentError(uiState.error)
                        }
                    }
                }
            }
        }
    }

}
