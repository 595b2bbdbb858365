/*
 * Builds and shows full-screen onboarding dialogs for trading features, and sends the analytics
 * events tied to them. The order-type and exit-strategy flows inflate one page per onboarding card
 * into a ViewPager with tabs, and swap a continue button for a close button on the last page. The
 * pre-market and extended-hours flows fill a single fixed screen from the paln section of a global
 * stock description response. The leverage flow lists detail rows under a tutorial image and
 * reports each close, learn-more, explore or buy tap through trackLeverageEducationEvent. All
 * flows share the nullable context taken from the constructor and the optional eventHelper;
 * without the helper, events are skipped but dialogs still open.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.app.Activity
import com.pellator.Pluang.ui.profile.WebViewActivity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.PellaTor.R
import com.PellaTor.databinding.ItemGssOnboardingBinding
import com.PellaTor.databinding.ItemLeverageOnboardingBinding
import com.PellaTor.databinding.ItemOnboardingBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.CustomPreMarketView
import com.pellator.Pluang.ui.assets.stock.globalStock.CustomTradingHoursView
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OnboardingPagesByOrderType
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.LeverageTutorial
import com.google.android.material.tabs.TabLayout

/**
 * Holds the activity only as a nullable context, and every flow reads it from there; eventHelper
 * may be null, in which case each tracking call is skipped through the safe call.
 */
class GlobalStockOnboardingPagesHelper(activity: FragmentActivity?, private val eventHelper: EventHelper?) {
    /**
     * Methods that need a non-null context (order-type and exit-strategy flows) return early when
     * this is null; the pre-market, extended-hours and leverage flows pass it straight to
     * BaseFullScreenDialog.
     */
    val context: Context? = activity

    /**
     * Callers choose what happens on close: isSecondary makes the top-right cross reopen the order
     * types list, and isPrimary makes the last-page close button run updateViewsAndRedirect; isGss
     * switches both the dialog layout and the per-page layouts.
     */
    fun showOrderTypeOnboardingDialogForSelectedOrderType(
        isPrimary: Boolean,
        isSecondary: Boolean,
        orderType: String,
        orderTypeLabel: String?,
        onboardingPagesByOrderType: OnboardingPagesByOrderType,
        pushEvents: () -> Unit,
        showOrderTypesDialog: () -> Unit,
        updateViewsAndRedirect: () -> Unit,
        isGss: Boolean = false,
    ) {
        val context = context ?: return
        // Events are pushed before the card list is resolved, so they fire even when no dialog
        // ends up shown.
        pushEvents()
        val baseFullScreenDialog: BaseFullScreenDialog = if (isGss) {
            BaseFullScreenDialog(context, R.layout.dialog_gss_order_types_onboarding)
        } else {
            BaseFullScreenDialog(context, R.layout.dialog_crypto_order_types_onboarding)
        }
        val window: Window? = baseFullScreenDialog.window
        window?.let { window: Window ->
            val resources: Resources = context.resources ?: return
            val statusBarColor: Int = ResourcesCompat.getColor(resources, R.color.statusBarColor, null)
            window.statusBarColor = statusBarColor
        }
        val landingScreen = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.cl_landing_screen)
        val closeIcon = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        val viewPager: ViewPager = baseFullScreenDialog.findViewById(R.id.view_pager)
        val continueTextView = baseFullScreenDialog.findViewById<AppCompatButton>(R.id.btn_continue)
        val closeTextView = baseFullScreenDialog.findViewById<AppCompatButton>(R.id.btn_close)
        val pageList = ArrayList<View>()
        val tabLayout = baseFullScreenDialog.findViewById<TabLayout>(R.id.sliding_tabs_two)

        // Only the non-GSS dialog is recoloured at runtime; the GSS layout keeps its own colours.
        if (!isGss) {
            landingScreen.setBackgroundColor(ContextCompat.getColor(closeTextView.context, R.color.primaryColor))
            closeTextView.setTextColor(ContextCompat.getColor(closeTextView.context, R.color.primaryColor))
            continueTextView.setTextColor(ContextCompat.getColor(closeTextView.context, R.color.primaryColor))
        }

        // The label wins over the raw order type when both exist, e.g. label "STOP_LIMIT" selects
        // STOP_LIMIT cards whatever orderType says; any value outside the four matched strings
        // gives a null list, and then no dialog is shown.
        val type = orderTypeLabel ?: orderType
        val list: List<OnBoardingCardsResponse>? = when (type) {
            "MARKET" -> {
                onboardingPagesByOrderType.MARKET
            }

            "LIMIT" -> {
                onboardingPagesByOrderType.LIMIT
            }

            "STOP" -> {
                onboardingPagesByOrderType.STOP
            }

            "STOP_LIMIT" -> {
                onboardingPagesByOrderType.STOP_LIMIT
            }

            else -> null
        }
        // A single page needs no tabs or continue button, only the close button
        if (list != null && list.size == 1) {
            tabLayout.visibility = View.INVISIBLE
            continueTextView.visibility = View.INVISIBLE
            closeTextView.visibility = View.VISIBLE
        } else {
            tabLayout.visibility = View.VISIBLE
            continueTextView.visibility = View.VISIBLE
            closeTextView.visibility = View.INVISIBLE
        }

        if (list != null) {
            for (item in list) {
                // If the context is not an Activity, the method returns during the first card and
                // the dialog is never shown.
                val activity = context as? Activity ?: return
                val alignment = item.alignment
                // Alignment "start" picks the left-aligned layout for each variant; any other
                // value, including null, picks the centred GSS layout or the crypto layout.
                val itemView = if (isGss) {
                    activity.layoutInflater?.inflate(
                        if (alignment == "start") {
                            R.layout.item_new_gss_order_types_onboarding
                        } else {
                            R.layout.item_new_gss_order_types_onboarding_center
                        },
                        null,
                    )
                } else {
                    activity.layoutInflater?.inflate(
                        if (alignment == "start") {
                            R.layout.item_gss_order_types_onboarding
                        } else {
                            R.layout.item_crypto_order_types_onboarding
                        },
                        null,
                    )
                } ?: return
                val titleTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
                val descTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_desc)
                val itemsLinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_items)
                val iconImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_onboarding_img)
                val lottieAnim = itemView.findViewById<LottieAnimationView>(R.id.iv_onboarding)
                val iconStr = item.icon
                // The card icon is treated as a Lottie animation URL; a failure is logged and
                // tracked but the page is still added, only without an animation.
                if (!iconStr.isNullOrEmpty()) {
                    try {
                        lottieAnim.setAnimationFromUrl(item.icon)
                        lottieAnim.playAnimation()
                    } catch (e: Exception) {
                        ErrorLogger.getInstance().logException(e)
                        eventHelper?.trackContentDescription(
                            "exception_generic",
                            e.message,
                        )
                        e.printStackTrace()
                    }
                } else {
                    lottieAnim.hideView()
                }
                if (item.title != null) {
                    titleTextView.text = item.title
                } else {
                    titleTextView.hideView()
                }
                // Descriptions are rendered as HTML here, while titles are set as plain text.
                if (item.description != null) {
                    descTextView.setHtmlText(item.description)
                } else {
                    descTextView.hideView()
                }

                // The static image view is shown only when an image URL exists, so a card can
                // carry both an animation and an image.
                if (item.image.isNullOrEmpty().not()) {
                    iconImageView.showView()
                    ImageHelper.loadImage(
                        context,
                        item.image,
                        iconImageView,
                        R.color.graycc,
                    )
                } else {
                    iconImageView.hideView()
                }

                if (item.content.isNullOrEmpty().not()) {
                    // Clears any rows already in the layout so each card shows only its own
                    // content entries.
                    itemsLinearLayout.removeAllViews()
                    item.content?.forEach {
                        // Each content entry becomes one row with an HTML description and an
                        // image; the row binding differs between GSS and non-GSS.
                        if (isGss) {
                            val binding = ItemGssOnboardingBinding
                                .inflate(context.layoutInflater ?: return)
                            binding.tvOnboardingItem.setHtmlText(it.description)
                            ImageHelper.loadImage(
                                context,
                                it.image,
                                binding.ivOnboardingItem,
                                R.color.graycc,
                            )
                            itemsLinearLayout.addView(binding.root)
                        } else {
                            val binding = ItemOnboardingBinding
                                .inflate(context.layoutInflater ?: return)
                            binding.tvOnboardingItem.setHtmlText(it.description)
                            ImageHelper.loadImage(
                                context,
                                it.image,
                                binding.ivOnboardingItem,
                                R.color.graycc,
                            )
                            itemsLinearLayout.addView(binding.root)
                        }
                    }
                    // The rows container is shown only when the card has content; otherwise it
                    // keeps the visibility set in the layout.
                    itemsLinearLayout.showView()
                }
                pageList.add(itemView)
            }

            val adapter = OnboardingPagerAdapter(pageList)
            // Keeping as many offscreen pages as there are pages means every inflated page stays
            // attached while swiping.
            viewPager.offscreenPageLimit = pageList.size
            viewPager.adapter = adapter
            // Old listeners are removed before the tab layout is bound, so the listener that
            // setupWithViewPager adds is kept while earlier ones are dropped.
            viewPager.clearOnPageChangeListeners()
            tabLayout.setupWithViewPager(viewPager)
            closeIcon.setOnClickListener {
                baseFullScreenDialog.dismiss()
                if (isSecondary) {
                    showOrderTypesDialog()
                }
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {}

                override fun onPageSelected(position: Int) {
                    // Only the last index shows close instead of continue; with three cards,
                    // positions 0 and 1 show continue and position 2 shows close.
                    if (position == list.size - 1) {
                        continueTextView.visibility = View.INVISIBLE
                        closeTextView.visibility = View.VISIBLE
                    } else {
                        continueTextView.visibility = View.VISIBLE
                        closeTextView.visibility = View.INVISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            continueTextView.setOnClickListener {
                // Moves one page forward with animation; the continue button is hidden on the last
                // page, so this only runs from earlier pages.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }

            closeTextView.setOnClickListener {
                baseFullScreenDialog.dismiss()
                if (isPrimary) {
                    updateViewsAndRedirect()
                }
            }

            baseFullScreenDialog.show()
        }
    }

    /**
     * Shows a single pre-market trading screen; the back icon and the understood button both only
     * dismiss it.
     */
    fun showPreMarketOnboarding(
        gssDescriptionResponse: GlobalStockDescriptionResponse?,
        learnMoreAction: () -> Unit,
    ) {
        val baseFullScreenDialog = BaseFullScreenDialog(
            context,
            R.layout.layout_pre_market_onboarding,
        )
        val window: Window? = baseFullScreenDialog.window
        window?.let { window: Window ->
            val resources: Resources = context?.resources ?: return
            val statusBarColor: Int = ResourcesCompat.getColor(resources, R.color.statusBarColor, null)
            window.statusBarColor = statusBarColor
        }
        val preMarketOnboardingImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_pre_market_onboarding)
        val preMarketOnboardingTitle = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_pre_market_onboarding_title)
        val preMarketOnboardingSubtitle = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_pre_market_onboarding_desc)
        val aboutPreMarketDescription = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_market_hours_about)
        val preMarketIndicatorView = baseFullScreenDialog.findViewById<CustomPreMarketView>(R.id.custom_trading_hours_view)
        val learnMoreTextView = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_learn_more)
        val buyTextView = baseFullScreenDialog.findViewById<AppCompatButton>(R.id.btn_buy)
        baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            baseFullScreenDialog.dismiss()
        }
        buyTextView.text = context?.getString(R.string.understood_text)
        buyTextView.setOnClickListener {
            baseFullScreenDialog.dismiss()
        }
        // When the response lacks pre-market data, the dialog still opens with the layout's own
        // content and the learn-more text has no click listener.
        gssDescriptionResponse?.paln?.preMarketTradingOnboarding?.let {
            learnMoreTextView.setOnClickListener {
                learnMoreAction.invoke()
            }
            ImageHelper.loadImage(
                context,
                it.icon,
                preMarketOnboardingImageView,
                R.color.graycc,
            )
            preMarketOnboardingTitle.text = it.title
            preMarketOnboardingSubtitle.text = it.subtitle
            aboutPreMarketDescription.setHtmlText(it.description)
            val data = it.tradingHoursData
            // The indicator view takes exactly two entries, first and second; a null entry or
            // field becomes empty text, and any other count, e.g. one or three entries, hides the
            // view.
            if (data != null && data.size == 2) {
                val key1 = data[0]?.key ?: ""
                val value1 = data[0]?.value ?: ""
                val key2 = data[1]?.key ?: ""
                val value2 = data[1]?.value ?: ""
                preMarketIndicatorView.firstLabel = key1
                preMarketIndicatorView.firstValue = value1
                preMarketIndicatorView.secondLabel = key2
                preMarketIndicatorView.secondValue = value2
                // Redraws the indicator after its four properties change.
                preMarketIndicatorView.invalidate()
            } else {
                preMarketIndicatorView.hideView()
            }
            learnMoreTextView.setHtmlText(it.learnMoreText)
        }
        baseFullScreenDialog.show()
    }

    /**
     * Same pattern as the pre-market screen, but the back icon first runs globalStockDescription,
     * when given, and then dismisses; the buy button only dismisses.
     */
    fun showExtendedTradingOnboarding(
        globalStockDescriptionResponse: GlobalStockDescriptionResponse?,
        globalStockDescription: (() -> Unit)?,
        learnMoreAction: () -> Unit,
    ) {
        val baseFullScreenDialog = BaseFullScreenDialog(
            context,
            R.layout.layout_extended_trading_onboarding,
        )

        val window: Window? = baseFullScreenDialog.window
        window?.let { window ->
            val resources: Resources = context?.resources ?: return
            val statusBarColor: Int = ResourcesCompat.getColor(resources, R.color.statusBarColor, null)
            window.statusBarColor = statusBarColor
        }
        val preMarketOnboardingImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_pre_market_onboarding)
        val preMarketOnboardingTitle = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_pre_market_onboarding_title)
        val preMarketOnboardingSubtitle = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_pre_market_onboarding_desc)
        val preMarketIndicatorView = baseFullScreenDialog.findViewById<CustomTradingHoursView>(R.id.custom_trading_hours_view)
        val learnMoreTextView = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_learn_more)
        val buyTextView = baseFullScreenDialog.findViewById<AppCompatButton>(R.id.btn_buy)
        val backIconView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_back)
        backIconView.setOnClickListener {
            globalStockDescription?.invoke()
            baseFullScreenDialog.dismiss()
        }
        buyTextView.setOnClickListener {
            baseFullScreenDialog.dismiss()
        }

        // Without extended-hours data the dialog opens with the layout's defaults and learn-more
        // has no listener.
        globalStockDescriptionResponse?.paln?.extendedHoursTradingOnboarding?.let {
            learnMoreTextView.setOnClickListener {
                learnMoreAction.invoke()
            }
            ImageHelper.loadImage(
                context,
                it.icon,
                preMarketOnboardingImageView,
                R.color.graycc,
            )
            preMarketOnboardingTitle.text = it.title
            preMarketOnboardingSubtitle.setHtmlText(it.description)
            // The whole trading-hours list is handed to the view as is, with no check on its size
            // here.
            preMarketIndicatorView.setData(it.tradingHoursData)
            learnMoreTextView.setHtmlText(it.learnMoreText)
        }
        baseFullScreenDialog.show()
    }

    /**
     * Shows one stop-loss or take-profit card in the same pager dialog used for GSS order types;
     * both close controls run onCloseButtonClick before dismissing.
     */
    fun showExitStrategyOnboardingPage(
        isSL: Boolean,
        onCloseButtonClick: () -> Unit,
        orderTypesResponse: CryptoOrderTypesResponse?,
        selectedOrderTypes: String?,
        selectedOrderTypeLabel: String?,
    ) {
        // Exactly one of isSL and isTp is true, so onboarding_source is set once, to either "Stop
        // Loss" or "Take Profit", in both the map and the bundle.
        val isTp = !isSL
        val eventPayload: HashMap<String, Any> = hashMapOf()
        val eventPayloadBundle = Bundle()
        if (isSL) {
            eventPayload["onboarding_source"] = "Stop Loss"
            eventPayloadBundle.putString("onboarding_source", "Stop Loss")
        }

        if (isTp) {
            eventPayload["onboarding_source"] = "Take Profit"
            eventPayloadBundle.putString("onboarding_source", "Take Profit")
        }
        // The event is sent before the context check, so it is tracked even when the dialog cannot
        // be built.
        eventHelper?.trackProductEvent(
            "order_type_onboarding",
            selectedOrderTypes,
            selectedOrderTypeLabel,
            "USSS",
            "us cfd",
            eventPayload,
            eventPayloadBundle,
        )

        val context = context ?: return
        val baseFullScreenDialog: BaseFullScreenDialog = BaseFullScreenDialog(context, R.layout.dialog_gss_order_types_onboarding)

        val window: Window? = baseFullScreenDialog.window
        window?.let { window: Window ->
            val resources: Resources = context.resources ?: return
            val statusBarColor: Int = ResourcesCompat.getColor(resources, R.color.statusBarColor, null)
            window.statusBarColor = statusBarColor
        }
        val closeIcon = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        val viewPager: ViewPager = baseFullScreenDialog.findViewById(R.id.view_pager)
        val continueTextView = baseFullScreenDialog.findViewById<AppCompatButton>(R.id.btn_continue)
        val closeTextView = baseFullScreenDialog.findViewById<AppCompatButton>(R.id.btn_close)
        val pageList = ArrayList<View>()
        val tabLayout = baseFullScreenDialog.findViewById<TabLayout>(R.id.sliding_tabs)

        // No dialog is shown when the response or its exit strategy pages are null.
        orderTypesResponse?.exitStrategyOnboardingPages?.let { orderTypeDescriptionOnboardingResponse ->
            val onBoardingCardsList = ArrayList<OnBoardingCardsResponse>()
            if (isSL) {
                // The let returns true after adding, so this return only fires when the chosen
                // card is null, leaving the method without showing anything.
                orderTypeDescriptionOnboardingResponse.stopLoss?.let { onBoardingCardsList.add(it) } ?: return
            } else {
                orderTypeDescriptionOnboardingResponse.takeProfit?.let { onBoardingCardsList.add(it) } ?: return
            }

            // The list here holds exactly one card, so this always takes the single-page branch:
            // tabs and continue hidden, close shown.
            if (onBoardingCardsList.size == 1) {
                tabLayout.visibility = View.INVISIBLE
                continueTextView.visibility = View.INVISIBLE
                closeTextView.visibility = View.VISIBLE
            } else {
                tabLayout.visibility = View.VISIBLE
                continueTextView.visibility = View.VISIBLE
                closeTextView.visibility = View.INVISIBLE
            }

            for (item in onBoardingCardsList) {
                val activity = context as? Activity ?: return
                // Always uses the left-aligned GSS page layout, whatever alignment the card has.
                val itemView = activity.layoutInflater?.inflate(R.layout.item_new_gss_order_types_onboarding, null)
                    ?: return
                val titleTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
                val descTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_desc)
                val lottieAnim = itemView.findViewById<LottieAnimationView>(R.id.iv_onboarding)
                val iconStr = item.icon
                if (!iconStr.isNullOrEmpty()) {
                    try {
                        lottieAnim.setAnimationFromUrl(item.icon)
                        lottieAnim.playAnimation()
                    } catch (e: Exception) {
                        ErrorLogger.getInstance().logException(e)
                        eventHelper?.trackContentDescription("exception_generic", e.message)
                        e.printStackTrace()
                    }
                }
                // Null title or description leaves the layout's own text in place rather than
                // hiding the view, and the description is set as plain text, not HTML.
                item.title?.let {
                    titleTextView.text = it
                }
                item.description?.let {
                    descTextView.text = it
                }

                pageList.add(itemView)
            }

            val adapter = OnboardingPagerAdapter(pageList)
            viewPager.offscreenPageLimit = pageList.size
            viewPager.adapter = adapter
            // Listeners are cleared before the tab layout is bound, so the tab listener added by
            // setupWithViewPager survives.
            viewPager.clearOnPageChangeListeners()
            tabLayout.setupWithViewPager(viewPager)
            closeIcon.setOnClickListener {
                onCloseButtonClick.invoke()
                baseFullScreenDialog.dismiss()
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {}

                override fun onPageSelected(position: Int) {
                    // Same last-page rule as the order-type flow; with one card, position 0 is
                    // last, so close stays shown.
                    if (position == onBoardingCardsList.size - 1) {
                        continueTextView.visibility = View.INVISIBLE
                        closeTextView.visibility = View.VISIBLE
                    } else {
                        continueTextView.visibility = View.VISIBLE
                        closeTextView.visibility = View.INVISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            continueTextView.setOnClickListener {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }

            closeTextView.setOnClickListener {
                onCloseButtonClick.invoke()
                baseFullScreenDialog.dismiss()
            }

            baseFullScreenDialog.show()
        }
    }

    /**
     * Sends one asset_onboarding event, putting the same key and value into both the map and the
     * bundle.
     */
    fun trackOnboardingEvent(action: OnboardingEventAction) {
        val eventProperties = hashMapOf<String, Any>()
        val keyActionBundle = Bundle()
        when (action) {
            // Each screen action sends its label under continue_button, e.g. SCREEN_TWO sends
            // "screen 2".
            OnboardingEventAction.SCREEN_ONE,
            OnboardingEventAction.SCREEN_TWO,
            OnboardingEventAction.SCREEN_THREE,
            -> {
                eventProperties["continue_button"] = action.label
                keyActionBundle.putString("continue_button", action.label)
            }

            // Close sends an empty value under close_button; only the key shows which button was
            // tapped.
            OnboardingEventAction.CLOSE -> {
                eventProperties["close_button"] = ""
                keyActionBundle.putString("close_button", "")
            }
        }

        eventHelper?.trackEventWithParamsAndBundle(
            "asset_onboarding",
            eventProperties,
            keyActionBundle,
        )
    }

    /**
     * Shows the leverage tutorial with one row per detail item; isExploreFlow picks both the
     * primary button text and whether its tap is tracked as explore or buy.
     */
    fun showLeverageOnboardingPages(
        response: LeverageOnboardingPages,
        onPrimaryButtonClick: (() -> Unit)?,
        isExploreFlow: Boolean,
        source: LeverageEducationSource,
    ) {
        // The back button is overridden so that closing by back is tracked as CLOSE, like the
        // cross icon.
        val dialog = object : BaseFullScreenDialog(context, R.layout.layout_leverage_combine_onboarding) {
            override fun onBackPressed() {
                super.onBackPressed()
                trackLeverageEducationEvent(source, LeverageEducationAction.CLOSE)
            }
        }

        // With a null context this return leaves before the dialog is filled or shown.
        dialog.window?.statusBarColor =
            ResourcesCompat.getColor(
                context?.resources ?: return,
                R.color.statusBarColor,
                null,
            )
        val title = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val itemsLinearLayout =
            dialog.findViewById<LinearLayout>(R.id.ll_items)
        val btnLearnMore = dialog.findViewById<AppCompatButton>(R.id.btn_learn_more)
        val btnExplore = dialog.findViewById<AppCompatButton>(R.id.btn_explore)
        val ivCross =
            dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        val ivImage =
            dialog.findViewById<AppCompatImageView>(R.id.iv_asset)
        ivCross.setOnClickListener {
            trackLeverageEducationEvent(source, LeverageEducationAction.CLOSE)
            dialog.dismiss()
        }

        // The tutorial image is loaded only when its URL is present; otherwise the image view is
        // hidden.
        if (response.leverageTutorial?.image.isNullOrEmpty().not()) {
            ImageHelper.loadImage(
                context,
                response.leverageTutorial?.image,
                ivImage,
                R.color.graycc,
            )
        } else {
            ivImage.hideView()
        }
        title.text = response.leverageTutorial?.title

        // Rows are cleared first so the list shows only the current detail items.
        itemsLinearLayout.removeAllViews()
        response.leverageOnboardingDetails?.forEachIndexed { index, element ->
            val activity = context as? Activity ?: return
            val binding = ItemLeverageOnboardingBinding.inflate(
                activity.layoutInflater
                    ?: return,
            ).apply {
                // The separator under the last row is hidden; with three details, only index 2
                // loses its separator.
                if (index == response.leverageOnboardingDetails?.lastIndex) {
                    this.viewSep.hideView()
                }
            }
            ImageHelper.loadImage(
                context,
                element.icon,
                binding.ivCurated,
                R.color.graycc,
            )
            binding.tvCuratedTitle.text = element.title
            binding.tvCuratedDesc.text = element.description
            itemsLinearLayout.addView(binding.root)
        }

        btnExplore.text =
            if (isExploreFlow) {
                response.buttonTitleForExploreFlow
            } else {
                response.buttonTitleForTransactionFlow
            }

        // Tracking and dismissal happen before the callback, so onPrimaryButtonClick runs after
        // the dialog is closed.
        btnExplore.setOnClickListener {
            trackLeverageEducationEvent(source, if (isExploreFlow) LeverageEducationAction.EXPLORE else LeverageEducationAction.BUY)
            dialog.dismiss()
            onPrimaryButtonClick?.invoke()
        }

        btnLearnMore.text = context!!.getString(R.string.learn_more_alternate_case)
        btnLearnMore.setOnClickListener {
            // Learn more leaves the dialog open while the article launches.
            launchInvestLearnChapter(response.learnMoreUrl, source)
        }
        dialog.show()
    }

    private fun launchInvestLearnChapter(learnMoreUrl: String?, source: LeverageEducationSource) {
        // The leverage article opens in the in-app web page; a missing URL opens nothing.
        val activity = context as? Activity
        if (activity != null && !learnMoreUrl.isNullOrEmpty()) {
            activity.startActivity(WebViewActivity.createIntent(activity, learnMoreUrl, ""))
        }
        // LEARN_MORE is tracked even when no page was opened.
        trackLeverageEducationEvent(source, LeverageEducationAction.LEARN_MORE)
    }

    /**
     * Sends a feature_education_click event with the same fields in the map and the bundle:
     * feature_name fixed to "Intraday", the source label, the language and the action label.
     */
    fun trackLeverageEducationEvent(source: LeverageEducationSource, action: LeverageEducationAction) {
        val eventPayload = hashMapOf<String, Any>().also { data ->
            data["feature_name"] = "Intraday"
            data[EventTracker.keySource] = source.label
        }
        val eventBundle = Bundle().apply {
            putString("feature_name", "Intraday")
            putString(EventTracker.keySource, source.label)
        }
        // Language is "English" when LanguageHelper.useEnglish is set and "Bahasa" otherwise.
        val language = if (LanguageHelper.useEnglish) {
            "English"
        } else {
            "Bahasa"
        }
        eventPayload["language"] = language
        eventBundle.putString("language", language)
        eventPayload["action"] = action.label
        eventBundle.putString("action", action.label)
        eventHelper?.trackEventWithParamsAndBundle(
            "feature_education_click",
            eventPayload,
            eventBundle,
        )
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Labels are sent as event values by trackOnboardingEvent.
         */
        enum class OnboardingEventAction(val label: String) {
            SCREEN_ONE("screen 1"),
            SCREEN_TWO("screen 2"),
            SCREEN_THREE("screen 3"),
            CLOSE("close"),
        }

        /**
         * Labels fill the action field of feature_education_click events.
         */
        enum class LeverageEducationAction(val label: String) {
            CLOSE("close"),
            LEARN_MORE("learn_more"),
            EXPLORE("explore"),
            BUY("buy"),
        }

        /**
         * Labels fill the source field of feature_education_click events, keyed by
         * EventTracker.keySource.
         */
        enum class LeverageEducationSource(val label: String) {
            LEV_CHIP("Leverage Chip"),
            EXPLORE("Explore"),
            BUY_BTN("Buy Button"),
            TXN_FLOW("Transaction Flow"),
        }
    }
}
