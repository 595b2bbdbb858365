/*
 * Handles clicks for several controls on the SynoRio home screen in one listener class, with the
 * constructor id choosing the action, so each view gets its own instance. Most branches first
 * return when the fragment is not added, then start an activity, toggle portfolio visibility, show
 * a legal text sheet or post to the view model. Analytics go out as a HashMap and a Bundle that
 * carry the same keys. Case 7 stores the localized legal text in selectedFilterId, and case 10
 * later forwards it to the profile screen, so the order of those clicks affects what that screen
 * receives.
 */
package app.synorio.listeners

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterActivity
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.AdditionalVerification
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest

/**
 * The id must match one of the branch values below, and any id that matches none of them falls
 * into the EDD cool-down branch.
 */
class SynoRioClickListener(private val fragment: SynoRioFragment,
                              private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                if (!fragment.isAdded) return
                val params = Bundle()
                val analyticsData = HashMap<String, Any>()
                val userId = fragment.sharedPref.userId

                // The device id and label go into both the Bundle and the map, so the tracking
                // call gets identical data in both forms.
                params.putString("device_id", fragment.activity.getAndroidId())
                analyticsData["device_id"] = fragment.activity.getAndroidId()

                params.putString("eventLabel", "home")
                analyticsData["eventLabel"] = "home"

                // A userId of 0 counts as no user, so user_id is left out of both payloads.
                if (userId != 0L) {
                    params.putString("user_id", userId.toString())
                    analyticsData["user_id"] = userId.toString()
                }
                fragment.eventHelper.trackEventWithParamsAndBundle("chat_clicked", analyticsData, params)
                // The chat URL is the website base URL followed by the CHAT_END_POINT_URL path
                // read from remote config.
                val url = "${NdkData.websiteBaseUrl}${fragment.remoteConfigHelper.remoteConfig.getString("CHAT_END_POINT_URL")}"
                val endpointURL = Uri.parse(url).buildUpon().toString()
                fragment.startActivity(WebViewActivity.createChatIntent(fragment.activity, endpointURL, true, true))
            }
            1 -> {
                if (!fragment.isAdded) return
                // Opens the authenticated web view on the web page URL from remote config, passing
                // an empty string as the third argument.
                fragment.startActivity(WebViewActivity.createAuthIntent(fragment.activity, fragment.remoteConfigHelper.webPageUrl, "", true))
            }
            2 -> {
                with(fragment) {
                    if (!fragment.isAdded) return
                    with(binding!!) {
                        // The stored flag toggles. A shown card becomes hidden through
                        // updatePortfolioVisibility, and a hidden one is shown again by restoring
                        // the value and movement texts and swapping the dot images for the visible
                        // icon.
                        if (!fragment.sharedPref.getBooleanValue("is_portfolio_card_hidden")) {
                            fragment.sharedPref.setBooleanValue("is_portfolio_card_hidden", true)
                            updatePortfolioVisibility(cachedFlag)
                        } else {
                            setVisibilityOnViews(View.VISIBLE, portfolioValueTv, portfolioMovementsTv)
                            setVisibilityOnViews(View.GONE, portfolioBlackDotsIv, portfolioGreenDotsIv, portfolioRedDotsIv)
                            if (context != null && isAdded) {
                                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_visible_portfolio)
                                myPortfolioVisibilityIv.setImageDrawable(drawable)
                            }

                            fragment.sharedPref.setBooleanValue("is_portfolio_card_hidden", false)
                            // The value text is restored from selectedTab only when it is set,
                            // otherwise the earlier text stays.
                            selectedTab?.let { portfolioValueTv.text = it }
                            footerTitle.visibility = View.GONE
                            portfolioMovementsTv.text = userName
                        }
                    }
                }
            }
            11 -> {

                if (fragment.isAdded.not()) return

                // Guests go to login on the host, which is cast to HomeActivity, instead of to the
                // watchlist group screen.
                if (fragment.hasUserSession()) {
                    fragment.openWatchlistActivity(
                        "watchlistGroup",
                        null,
                        listOf(),
                        null,
                        0,
                        fragment.maxWatchlistCount
                    )
                    fragment.eventHelper.trackEvent("see_all_watchlists_clicked")
                } else {
                    (fragment.activity as HomeActivity).openLogin()
                }

            }
            12 -> {
                if (!fragment.isAdded) return
                // Unlike cases 6 and 11, login opens here only when the host is a
                // BaseAppCompatActivity, and other hosts ignore the click.
                if (fragment.activity is BaseAppCompatActivity) (fragment.activity as BaseAppCompatActivity).openLogin()

            }
            // Ids 3 and 4 share the same handler.
            3 -> {
                fragment.handlePluangIconClick()
            }
            4 -> {
                fragment.handlePluangIconClick()
            }
            6 -> {
                if (!fragment.isAdded) return
                if (fragment.hasUserSession())
                    fragment.startActivity(TopUpActivity.createIntent(fragment.requireActivity()))
                else
                    (fragment.activity as HomeActivity).openLogin()
            }
            // Opens the add-watchlist flow filled in with the selected watchlist's name, icon and
            // id.
            5 -> {
                if (fragment.activity == null) return
                fragment.openWatchlistActivity(
                    "addWatchlist",
                    fragment.watchlistName,
                    listOf(),
                    fragment.watchlistIcon,
                    fragment.selectedWatchlistId,
                    fragment.maxWatchlistCount
                )
            }
            7 -> {
                if (fragment.activity == null) return
                if (!fragment.isAdded) return
                // Language "in" picks legalTextId and any other language picks legalTextEn, and
                // literal backslash-n pairs from remote config become real line breaks.
                if (fragment.sharedPref.language.equals("in", ignoreCase = true)) {
                    fragment.selectedFilterId = fragment.remoteConfigHelper.legalTextId.replace("\\n", "\n")
                } else {
                    fragment.selectedFilterId = fragment.remoteConfigHelper.legalTextEn.replace("\\n", "\n")
                }
                BaseSingleButtonBottomSheetDialog(fragment.context, fragment.getString(R.string.legal_text), fragment.selectedFilterId, "").show()
            }
            8 -> {
                if (!fragment.isAdded || fragment.activity == null) return

                fragment.eventHelper.trackEventWithParamsAndBundle(
                    "priority_entry_click",
                    HashMap<String, Any>().apply { put("entry", "home") },
                    Bundle().apply { putString("entry", "home") })
                fragment.startActivity(Intent(fragment.activity, OblaLixHomeActivity::class.java))
            }
            9 -> {
                if (fragment.activity == null || !fragment.isAdded) return
                fragment.eventHelper.trackEvent("home_notification_clicked")
                fragment.startActivity(Intent(fragment.activity, NotificationCenterActivity::class.java))
            }
            10 -> {
                if (fragment.activity == null || !fragment.isAdded) return
                fragment.eventHelper.trackEvent("home_account_nav_clicked")
                val intent = Intent(fragment.requireActivity(), ProfileActivity::class.java)
                // Carries whatever legal text case 7 last stored, and before any case 7 click it
                // holds the fragment's own starting value.
                intent.putExtra("legalText", fragment.selectedFilterId)
                fragment.startActivity(intent)
            }
            13 -> {
                if (fragment.activity == null || !fragment.isAdded) return
                // Hosts other than HomeActivity get no event and no navigation.
                if (fragment.activity is HomeActivity) {
                    fragment.eventHelper.trackEvent("home_portfolio_clicked")
                    (fragment.activity as HomeActivity).selectMenuItem(R.id.menu_portfolio)
                }
            }
            14 -> {
                if (!fragment.isAdded) return
                // The referFriend NUX event is posted before the referral screen opens, and the
                // entry event is tracked after it.
                val eventRequest = SynoRioNuxEventRequest("referFriend")
                fragment.viewModel.sendNuxEvent(eventRequest)
                fragment.startActivity(com.pellator.Pluang.ui.referral.ReferralActivity.createIntent(fragment.requireActivity()))

                val params = HashMap<String, Any>().apply { put(EventTracker.keySource, "homepage") }
                val bundle = Bundle().apply { putString(EventTracker.keySource, "homepage") }
                fragment.eventHelper.trackEventWithParamsAndBundle("referral_entry", params, bundle)
            }
            15 -> {
                if (!fragment.isAdded) return
                // The null-aware call skips the dismiss when no sheet is held.
                fragment.twoButtonBottomSheet?.dismiss()
                AdditionalVerification.openEddVerification(fragment.requireActivity(), fragment.sharedPreferenceHelper, null)
            }
            else -> {
                // Every id not matched above, negative ones included, puts the EDD prompt on
                // cool-down through the view model.
                fragment.viewModel.putEddOnCoolDown()
            }
        }

    }
}
