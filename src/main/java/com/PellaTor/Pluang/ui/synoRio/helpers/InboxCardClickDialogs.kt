/*
 * Builds and shows full-screen inbox card dialogs from an inbox payload. Each dialog method needs
 * a non-null activity and returns quietly without one; it inflates a BaseFullScreenDialog layout,
 * fills text, colours and an animation from optional payload fields, wires the close and action
 * buttons, and then shows the dialog. The asset landing dialog builds a swipeable pager of cards
 * and shares a one-element position array with InboxCardClickListener, which also receives this
 * instance and the dialog. bindHomeButton and trackTeaserButtonClicked are public helpers that
 * change a teaser's button views and send the teaser click event.
 */
package com.pellator.Pluang.ui.synoRio.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellator.Pluang.utils.CommonHelpers
import androidx.viewpager.widget.ViewPager
import com.PellaTor.R
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager.ScalePageTransformer
import com.pellator.Pluang.ui.synoRio.adapters.WrapContentHeightViewPager
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.domain.model.synoRio.SynoRioInbox
import com.pellator.domain.model.synoRio.SynoRioInboxScreenPayload
import com.pellator.domain.model.synoRio.TeaserScreenModel
import com.google.android.material.tabs.TabLayout
import app.draverel.InboxCardClickListener
import app.mapper.ViewUtils
import com.pellator.Pluang.ui.synoRio.SynoRioFragment

class InboxCardClickDialogs(
    val samplePreference: SamplePreference,
    val context: Context?,
    val activity: Activity?,
    val eventHelper: EventHelper?,
) {

    /**
     * Shows the stock discovery screen. Each text view keeps its layout default when its payload
     * field is null or empty, so a card without stockDiscoveryScreenData still shows the layout's
     * own text. Both the cross and the explore button only dismiss the dialog.
     */
    fun showStockDiscoveryDialog(synoRioInbox: SynoRioInbox) {
        // A dialog cannot be built without an activity, so a null activity makes the whole call a
        // no-op.
        val activity = activity ?: return
        val dialog = BaseFullScreenDialog(activity, R.layout.dialog_stock_discovery_screen)
        val closeBtn = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        val tvHeading = dialog.findViewById<AppCompatTextView>(R.id.tv_heading)
        val tvSubheadng = dialog.findViewById<AppCompatTextView>(R.id.tv_subheading)
        val btnExplore = dialog.findViewById<AppCompatButton>(R.id.btn_explore)
        val profileArcAnimLottie = dialog.findViewById<LottieAnimationView>(R.id.anim)
        val data = synoRioInbox.screenPayload?.stockDiscoveryScreenData

        val title = data?.title
        if (!title.isNullOrEmpty()) {
            tvHeading.text = title
        }

        val subtitle = data?.subTitle
        if (!subtitle.isNullOrEmpty()) {
            tvSubheadng.text = subtitle
        }

        val buttonText = data?.buttonText
        if (!buttonText.isNullOrEmpty()) {
            btnExplore.text = buttonText
        }

        val animLottie = data?.animLottie
        if (!animLottie.isNullOrEmpty()) {
            // Loading from a URL may throw; the failure is logged and tracked as
            // "exception_generic" with its message, and the dialog still opens without the
            // animation.
            try {
                profileArcAnimLottie.setAnimationFromUrl(animLottie)
                profileArcAnimLottie.playAnimation()
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
                eventHelper?.trackContentDescription("exception_generic",e.message)
            }
        }


        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        btnExplore.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showAssetLandingPageDialog(
        response: SynoRioInboxScreenPayload,
        isGoldBalanceAvailable: Boolean
    ) {
        val activity = activity ?: return
        // Returns before any dialog is built when the payload has no background screen.
        val mainBackgroundScreen =
            response.assetLandingPageData?.backgroundScreen ?: return
        // A one-element array works as a mutable box. The page listener below writes the selected
        // index into it, and InboxCardClickListener gets the same array, so at click time it sees
        // the page then on screen.
        val currentPos = intArrayOf(0)
        val assetTeaserPagerDialog =
            BaseFullScreenDialog(activity, R.layout.layout_new_asset_teaser_page)
        val mainLayout = assetTeaserPagerDialog.findViewById<ConstraintLayout>(R.id.cl_landing_screen)
        val close = assetTeaserPagerDialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        val bgInfoHeading = assetTeaserPagerDialog.findViewById<AppCompatTextView>(R.id.tv_heading)
        val viewPager: WrapContentHeightViewPager = assetTeaserPagerDialog.findViewById(R.id.view_pager)
        val assetTeaserPageBtn = assetTeaserPagerDialog.findViewById<AppCompatButton>(R.id.btn_invest)
        val versionAdapterList: MutableList<View> = ArrayList()
        bgInfoHeading.text = mainBackgroundScreen.title
        // One colour string tints both the button text and the whole layout background.
        // Color.parseColor reads forms such as "#RRGGBB" and throws IllegalArgumentException on
        // strings it cannot parse.
        assetTeaserPageBtn.setTextColor(Color.parseColor(mainBackgroundScreen.color))
        assetTeaserPageBtn.text = mainBackgroundScreen.button?.text
        mainLayout.setBackgroundColor(Color.parseColor(mainBackgroundScreen.color))
        val tabLayout = assetTeaserPagerDialog.findViewById<TabLayout>(R.id.sliding_tabs)
        val dropDownItems = response.assetLandingPageData?.swipeCardData?.swipeCardScreens
        // With no swipe cards the method returns here, after the dialog has been built and its
        // header filled, so that dialog is never shown.
        if (dropDownItems == null || dropDownItems.isEmpty()) return
        // A single card needs no tab dots. INVISIBLE, unlike GONE, keeps the tab row's space, so
        // the layout height stays the same.
        if (dropDownItems.size == 1) tabLayout.visibility = View.INVISIBLE else tabLayout.visibility =
            View.VISIBLE
        for (i in dropDownItems) {
            // Destructuring takes component1 and component2 of each swipe card screen: the tile
            // info and its description text.
            val (tileInfo, description) = i
            val view =
                activity.layoutInflater.inflate(R.layout.item_vp_new_asset_teaser_page, null)
            val tvAssetTeaser = view.findViewById<AppCompatTextView>(R.id.tv_asset)
            val tvAssetDescTeaser = view.findViewById<AppCompatTextView>(R.id.tv_asset_desc)
            val ivAssetTeaser = view.findViewById<AppCompatImageView>(R.id.iv_asset)
            // The icon is loaded only when present; otherwise the image view keeps its layout
            // default.
            if (tileInfo.icon != null) ImageHelper.loadImage(activity,tileInfo.icon,ivAssetTeaser,activity.resources.getColor(
                R.color.graycc))
            if (tileInfo.title != null) tvAssetTeaser.text = tileInfo.title
            if (description != null) tvAssetDescTeaser.text = description
            versionAdapterList.add(view)
        }
        val assetTeaserVpAdapter = OnboardingPagerAdapter(versionAdapterList)
        // The off-screen limit equals the page count, so every card stays attached while swiping.
        // For example, 3 cards give a limit of 3.
        viewPager.offscreenPageLimit = versionAdapterList.size
        viewPager.adapter = assetTeaserVpAdapter
        // Listeners are cleared before setupWithViewPager adds the TabLayout's own listener.
        // Clearing them after that call would drop the tab syncing.
        viewPager.clearOnPageChangeListeners()
        tabLayout.setupWithViewPager(viewPager)
        viewPager.setPageTransformer(false, ScalePageTransformer())
        viewPager.clipToPadding = false
        // The 100 px side padding with clipToPadding off lets the neighbouring cards show at the
        // edges, and 32 px separates pages. These values are raw pixels, not dp.
        viewPager.setPadding(100, 0, 100, 0)
        viewPager.pageMargin = 32
        close.setOnClickListener {
            assetTeaserPagerDialog.dismiss()
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPos[0] = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The listener gets the card list and the shared position array, so it can act on the card
        // at currentPos[0].
        assetTeaserPageBtn.setOnClickListener(
            InboxCardClickListener(
                isGoldBalanceAvailable,
                response,
                dropDownItems,
                currentPos,
                this,
                activity,
                assetTeaserPagerDialog
            )
        )
        assetTeaserPagerDialog.show()
    }

    /**
     * The teaser of a coming product: "interested" stores the answer under the card's id and turns
     * the button into the home button (InboxCardClickListener); "not interested" is tracked and
     * closes the teaser.
     */
    fun showTeaserDialog(cardId: String, response: SynoRioInboxScreenPayload, loggedNotLoggedIn: Boolean) {
        val activity = activity ?: return
        val data = response.targetData
        val dialog = BaseFullScreenDialog(activity, R.layout.dialog_inbox_teaser)
        val tvTap = dialog.findViewById<AppCompatTextView>(R.id.tv_tap)
        val btnInterested = dialog.findViewById<AppCompatButton>(R.id.btn_interested)
        val btnNotInterested = dialog.findViewById<AppCompatButton>(R.id.btn_not_interested)
        data?.backgroundColor?.let { dialog.findViewById<View>(R.id.ll_teaser).setBackgroundColor(Color.parseColor(it)) }
        btnInterested.text = data?.buttonInterested?.name
        btnNotInterested.text = data?.buttonNotInterested?.name
        btnInterested.setOnClickListener(
            InboxCardClickListener(btnInterested, response, this, loggedNotLoggedIn, dialog, cardId, tvTap)
        )
        btnNotInterested.setOnClickListener {
            trackTeaserButtonClicked(response, data?.buttonNotInterested?.response ?: "", loggedNotLoggedIn)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.iv_cross).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The mutual fund announcement: the same landing dialog as showAssetLandingPageDialog; its
     * invest button acts on the payload's click action.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showMFAssetLandingPageDialog(
        response: SynoRioInboxScreenPayload,
        isGoldBalanceAvailable: Boolean,
        callback: SynoRioFragment
    ) = showAssetLandingPageDialog(response, isGoldBalanceAvailable)

    /**
     * Copies buttonHome's name onto homeBtn, or hides the button when buttonHome or its name is
     * null. In both cases the transparent view is then made invisible. With a null activity
     * nothing changes.
     */
    fun bindHomeButton(
        homeBtn: AppCompatButton, loViewTransparent: AppCompatTextView, data: TeaserScreenModel
    ) {
        if (activity == null) return
        if (data.buttonHome != null) {
            data.buttonHome?.name?.let {
                homeBtn.text = data.buttonHome?.name
            } ?: hideView(homeBtn)
        } else {
            hideView(homeBtn)
        }
        setInvisible(loViewTransparent)
    }

    /**
     * Sends "teaser_button_clicked" only when the activity, the card's inboxCardName and
     * eventHelper are all non-null; otherwise it does nothing.
     */
    fun trackTeaserButtonClicked(
        response: SynoRioInboxScreenPayload,
        skip: String?,
        loggedNotLoggedIn: Boolean
    ) {
        if (activity == null) return
        val inboxCardName: String? = response.inboxCardName
        if (inboxCardName != null && eventHelper != null) {
            @Suppress("UNCHECKED_CAST")
            val eventProperties = CommonHelpers.newEventProperties(
                "guest_user",
                "CT_GUEST_USER"
            ) as HashMap<String, Any?>
            // The flag is inverted: a loggedNotLoggedIn of true is recorded as guest_user false.
            // put replaces any value the base map already holds under this key.
            eventProperties.put("guest_user", !loggedNotLoggedIn)
            eventProperties.put("inbox_card_name", inboxCardName)
            // skip is sent as the "response" property. The not-interested button passes its
            // configured response, or "" when there is none.
            eventProperties.put("response", skip)
            @Suppress("UNCHECKED_CAST")
            eventHelper.trackEventWithParams("teaser_button_clicked", eventProperties as HashMap<String, Any>)
        }
    }

}
