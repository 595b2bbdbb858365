/*
 * Runs the home screen. It inflates FragmentSynoRioBinding, injects its dependencies and gets
 * SynoRioViewModel in onViewCreated, then draws what the view model's LiveData and flows emit: the
 * portfolio card, a self-advancing inbox card pager, quick buttons, onboarding panels and a list
 * of watchlist asset tiles. onStart calls loadDataFromApi, which puts up shimmer placeholders
 * according to the session and asks the view model for data; the observers then replace the
 * placeholders. Watchlist tiles are refetched or read locally, depending on update times kept as
 * JSON in shared preferences. Live price subscriptions for the tiles are dropped on every reload,
 * pause and stop.
 */
package com.pellator.Pluang.ui.synoRio

import com.pellator.Pluang.utils.CommonHelpers
import android.app.NotificationManager
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.PellaTor.R
import app.synorio.listeners.SynoRioClickListener
import com.PellaTor.databinding.FragmentSynoRioBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.cache.AppCache
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonVerticalBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager.CustomSwipeViewPagerAdapter
import com.pellator.Pluang.ui.synoRio.adapters.QuickButtonsAdapter
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.SynoRioAssetAdapter
import com.pellator.Pluang.ui.synoRio.helpers.DialogHelper
import com.pellator.Pluang.ui.synoRio.helpers.InboxCardHelper
import com.pellator.Pluang.ui.synoRio.helpers.SynoRioUtils
import com.pellator.Pluang.ui.synoRio.helpers.socketPricing.LivePricingData
import com.pellator.Pluang.ui.synoRio.watchlist.CustomWatchlistTabAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.EditWatchlistFragment
import com.pellator.Pluang.utils.AndroidSettingsUtils
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.startLoadingLogoAnimation
import com.pellator.Pluang.utils.uiUtils.pullToRefresh.PullToRefreshLayout
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.domain.model.AppCacheDataResponse
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.SynoRioInbox
import com.pellator.domain.model.synoRio.QuickButtons
import com.pellator.domain.model.synoRio.feed.Filters
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.oblaLix.CoachmarkBannerData
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.CoroutinesErrorModel
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Also serves as the callback target for the inbox pager adapter, for the guide's skip and dismiss
 * events and for quick button taps, so `this` is handed to CustomSwipeViewPagerAdapter,
 * ShowGuide.showGuide and QuickButtonsAdapter.
 */
class SynoRioFragment : BaseAndroidFragment(), CustomSwipeViewPagerAdapter.OnInboxCardClick,
    GuideListener, QuickButtonsAdapter.onItemClick {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSynoRioBinding? = null
    /**
     * Throws through `!!` outside the view's lifetime, so code that can run after the view is gone
     * reads _binding instead, as the inbox slide loop does.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appCache: AppCache
    /**
     * Assigned in onViewCreated; loadDataFromApi, onResume and the observers all depend on it, and
     * they run only after that point.
     */
    lateinit var viewModel: SynoRioViewModel
    var assetAdapter: SynoRioAssetAdapter? = null
    /**
     * Taken from sharedPreferenceHelper.samplePreference in onViewCreated and used for the
     * onboarding flags, the daily-open time and the watchlist update-time map.
     */
    lateinit var sharedPref: SamplePreference
    /**
     * Filled from quickButtonsResponse. The home row gets the whole list, and the overflow bottom
     * dialog is built from the tail of this same list.
     */
    var quickButtons: List<QuickButtons>? = null
    var userName: String? = null
    var quickButtonsDialog: BaseBottomSheetDialog? = null
    var twoButtonBottomSheet: BaseTwoButtonVerticalBottomSheetDialog? = null
    private var tncBottomSheet: BaseBottomSheetDialog? = null
    /**
     * The portfolio response's movements.hasIncreased. While the card is masked,
     * updatePortfolioVisibility uses it to pick green dots (true) or red dots (false or null).
     */
    var cachedFlag: Boolean? = null
    /**
     * The auto-slide coroutine for the inbox pager. It is cancelled before each restart in
     * initInbox, and also in loadDataFromApi and onStop.
     */
    private var inboxJob: Job? = null
    /**
     * Tells a user swipe apart from an automatic slide, so only swipes log a card view;
     * lastPageScrollState keeps the previous pager state for that comparison.
     */
    private var inboxUserScrolling: Boolean = false
    private var lastPageScrollState: Int = 0
    /**
     * Keeps scrollChangedListener from being added twice: onViewCreated registers it and sets this
     * flag, so the onStart check skips; onStop removes the listener and clears the flag, so the
     * next onStart adds it again.
     */
    private var scrollListenerAdded: Boolean = false
    /**
     * Kept so the previous listener can be removed before initInbox adds a new one.
     */
    private var inboxPageChangeListener: ViewPager.OnPageChangeListener? = null
    var predefinedFilters: List<Filters>? = null
    var customWatchlists: List<CustomWatchlistData>? = null
    /**
     * -1 until updateSelectedWatchlist picks a custom watchlist. The value is passed as-is to
     * WatchlistActivity and EditWatchlistFragment.
     */
    var selectedWatchlistId = -1
    var watchlistName: String? = null
    var watchlistIcon: String? = null
    var watchlistTabAdapter: CustomWatchlistTabAdapter? = null
    /**
     * The cards currently bound to the pager. onPageSelected reads it to look up the card id for
     * the view event.
     */
    private var inboxCards: List<SynoRioInbox> = emptyList()
    /**
     * The tiles bound to assetAdapter, including any appended "add_section" tile.
     * updateAssetPrices patches them in place, and the scroll listeners pass them to
     * fetchAssetPrices.
     */
    var assetTiles: ArrayList<AssetInfo>? = null
    var assetsLayoutManager: LinearLayoutManager? = null
    /**
     * These three are reset together in initPagination and onPause.
     */
    var paginationOffset = 0
    var pageSize = 0
    var hasMorePages = false
    /**
     * Ids accumulate with every fetchAssetPrices call. clearPricingSubscriptions hands the whole
     * list to unsubscribePricing and then empties it.
     */
    private val pricingSubscriptionIds = ArrayList<String>()
    private val pricingRequests: ArrayList<Any> = ArrayList()
    /**
     * A one-shot arm for fetchAssetPrices: a downward scroll in assetsRv sets it, and
     * fetchAssetPrices subscribes only while it is true and then clears it.
     */
    var pendingPricingSubscription = false
    /**
     * Checked by scrollChangedListener before it tries to fetch prices; clearPricingSubscriptions
     * resets it to false.
     */
    private var isPricingSubscribed = false
    private var user: User? = null
    private val allTabId: String = "all"
    /**
     * Renames the property's JVM getter so it does not collide with the getSelectedFilterIndex()
     * function below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("selectedFilterIndexField")
    var selectedFilterIndex: Int = 0
    var selectedFilterId: String? = null
    private var lastFilterName: String? = null
    private var selectedWatchlistType: String? = null
    /**
     * Makes the first coachmark start only once for each fragment instance, even though
     * onViewCreated can run again.
     */
    private var coachmarkShown = false
    /**
     * Set by onSkip; every onDismiss branch checks it, so skipping stops the rest of the coachmark
     * chain.
     */
    private var showCaseShown = false
    /**
     * loadDataFromApi asks for user settings only while this is false.
     */
    private var userSettingsFetched = false
    private var coachmarkBannerData: CoachmarkBannerData? = null
    /**
     * Replaced by each watchlist response's maxCount, falling back to 50, and passed on to
     * WatchlistActivity.
     */
    var maxWatchlistCount: Int = 50
    /** The predefined filter whose tiles were asked for last, and the predefined filters. */
    var lastWatchlistId: String? = null
    var watchlists: List<Filters>? = null
    /** The explore tab that the onboarding's explore button opens. */
    var selectedTab: String? = null

    /**
     * Builds the coachmark views and moves the active progress dot; each coachmark step passes it
     * its dot index (0 to 5).
     */
    val synoRioUtils by lazy { SynoRioUtils() }

    /**
     * Lazy, so the helper captures context, activity and the helpers at its first use, which is a
     * click, when the fragment is attached.
     */
    private val inboxCardHelper by lazy {
        InboxCardHelper(
            context,
            activity,
            eventHelper,
            sharedPreferenceHelper,
            remoteConfigHelper
        )
    }

    /**
     * Its booleanLiveData is observed in onViewCreated: a true value dismisses the quick buttons
     * dialog.
     */
    private val dialogHelper by lazy { DialogHelper(context, activity, remoteConfigHelper, eventHelper) }

    /**
     * Runs on every scroll of the outer scroll view. The isAdded and _binding checks matter
     * because a ViewTreeObserver callback can fire while the view is being torn down. Prices are
     * subscribed only if fetchAssetPrices finds its arm flag set.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if (isAdded && _binding != null && !isPricingSubscribed) {
            assetTiles?.let { fetchAssetPrices(it) }
        }
    }

    companion object {
        @JvmField
        var lastRefreshTime: Long = 0

        /**
         * Starts at -1.
         */
        @JvmField
        var lastRequestedPosition: Int = -1
    }

    /**
     * Maps the coroutine error to an ErrorHelper model and toasts its message.
     */
    fun showError(errorModel: CoroutinesErrorModel) {
        val model = ErrorHelper.fromCoroutinesError(errorModel)
        // A code of 0 produces no toast; a toast also needs an attached activity.
        if (model.code != 0) {
            activity?.let { showToast(it, 0, model.getErrorMessage()) }
        }
    }

    /**
     * Fed by isWatchlistEmptyFlow and by the customWatchlistData observer, so the last of the two
     * to emit decides which view shows.
     */
    fun toggleEmptyWatchlist(isEmpty: Boolean) {
        if (isEmpty) {
            binding.assetLayout.clEmptyWatchlist.showView()
            binding.assetsRv.hideView()
        } else {
            binding.assetLayout.clEmptyWatchlist.hideView()
            binding.assetsRv.showView()
        }
    }

    /**
     * Shimmers the logo for one second when either logo is tapped.
     */
    fun handlePluangIconClick() {
        if (isAdded) {
            // The binding is captured before the coroutine starts, so the delayed stopShimmer acts
            // on the same views the shimmer started on.
            val currentBinding = binding
            lifecycleScope.launch {
                currentBinding.plaungLogoShimmerLayout.startShimmer()
                delay(1000L)
                currentBinding.plaungLogoShimmerLayout.stopShimmer()
            }
        }
    }

    /**
     * Routes a quick button tap. Type "SCREEN" with target "BOTTOM_DIALOG" opens the overflow
     * dialog; "WEBVIEW" with a target opens a web page; any other non-empty type goes to
     * inboxCardHelper. A null action or an empty type does nothing. Type and target are matched
     * case-sensitively.
     */
    fun handleQuickButtonClick(clickAction: ClickAction?, buttonName: String?, position: Int) {
        if (isAdded && clickAction != null) {
            // A "SCREEN" type whose target is not "BOTTOM_DIALOG", or whose target is empty, falls
            // through to the generic handler in the last branch.
            if (!clickAction.type.isNullOrEmpty()) {
                if (!clickAction.target.isNullOrEmpty() && clickAction.type.equals("SCREEN", false)
                    && clickAction.target.equals("BOTTOM_DIALOG", false)
                ) {
                    if (isAdded) {
                        // Dismisses an open dialog first, because the field is reassigned below
                        // and the old dialog would otherwise stay on screen with no reference
                        // left.
                        if (quickButtonsDialog?.isShowing == true) {
                            quickButtonsDialog?.dismiss()
                        }
                        // The first four buttons are on the home screen, the rest go into the dialog
                        val remainingButtons = quickButtons?.let { buttons ->
                            quickButtons?.subList(4, buttons.lastIndex + 1)
                        }
                        // remainingButtons holds the buttons from index 4 to the end; with nine
                        // buttons, lastIndex is 8 and subList(4, 9) gives the five at indices 4 to
                        // 8.
                        quickButtonsDialog =
                            BaseBottomSheetDialog(context, R.layout.dialog_quick_buttons_master_home)
                        val recyclerView =
                            quickButtonsDialog?.findViewById<RecyclerView>(R.id.rv_quickbtnsDialog)
                        // The trailing true marks this adapter as the dialog one; the home row
                        // adapter in onViewCreated passes false.
                        recyclerView?.adapter =
                            context?.let { QuickButtonsAdapter(it, remainingButtons, this, true) }
                        // The overflow buttons are laid out in a grid five columns wide.
                        recyclerView?.layoutManager = GridLayoutManager(context, 5)
                        quickButtonsDialog?.show()
                    }
                } else if (!clickAction.target.isNullOrEmpty() && clickAction.type.equals("WEBVIEW", false)) {
                    if (buttonName != null) {
                        trackQuickButtonEvent(position, "homepage_quickbuttons_click", buttonName)
                    }
                    // Button names are compared ignoring case. "priority_service_line" and
                    // "rm_chat" get their own intents; every other web button uses
                    // createAuthIntent with " " and false.
                    if (buttonName.equals("priority_service_line", true)) {
                        activity?.startActivity(
                            WebViewActivity.createAuthIntent(activity, clickAction.target, "", true)
                        )
                    } else if (buttonName.equals("rm_chat", true)) {
                        activity?.startActivity(
                            WebViewActivity.createChatIntent(activity, clickAction.target, false, true)
                        )
                    } else {
                        activity?.startActivity(
                            WebViewActivity.createAuthIntent(activity, clickAction.target, " ", false)
                        )
                    }
                } else {
                    if (buttonName != null) {
                        trackQuickButtonEvent(position, "homepage_quickbuttons_click", buttonName)
                    }
                    // True only for the status "VERIFIED", ignoring case; a null status gives
                    // false.
                    val isBappebtiVerified = if (user?.bappebtiKycStatus != null) {
                        user?.bappebtiKycStatus.equals("VERIFIED", true)
                    } else {
                        false
                    }
                    // True for "REQUESTED" or "PENDING", ignoring case; a null status gives false.
                    val isEddPending = if (user?.eddStatus != null) {
                        user?.eddStatus.equals("REQUESTED", true) || user?.eddStatus.equals("PENDING", true)
                    } else {
                        false
                    }
                    // No inbox card is passed for a quick button, and the fifth argument is false;
                    // onInboxCardClick passes the card and true instead.
                    inboxCardHelper.handleClickAction(
                        clickAction,
                        null,
                        hasUserSession(),
                        this,
                        false,
                        isBappebtiVerified,
                        isEddPending
                    )
                    // A "top_up" tap logs a page view event after the click event already sent
                    // above.
                    if (buttonName.equals("top_up", true) && buttonName != null) {
                        trackQuickButtonEvent(position, "topup_page_view", buttonName)
                    }
                }
            }
        }
    }

    /**
     * Marks the chain done for this instance and persists "show_case", which the check in
     * onViewCreated reads before starting the first coachmark.
     */
    override fun onSkip() {
        if (activity != null && isAdded) {
            showCaseShown = true
            sharedPreferenceHelper.appPreference.setBooleanTrue("show_case")
        }
    }

    /**
     * Hides both the logged-in and the logged-out onboarding panel.
     */
    fun hideUserOnboardingLayouts() {
        val currentBinding = binding
        setVisibilityOnViews(
            View.GONE,
            currentBinding.layoutLoginUserOnboarding.root,
            currentBinding.layoutLogoutUserOnboarding.root
        )
    }

    /**
     * Refetches when the stored update time no longer matches, otherwise loads the local copy. The
     * local result comes back through customWatchlistLocalData to doOnWatchlistSuccess.
     */
    fun loadCustomWatchlist(index: Int, watchlistId: Int?) {
        // A null id becomes the string "null" here. The staleness check compares the stored time
        // for this id with the update time of the list item at `index`, so both arguments must
        // refer to the same watchlist.
        if (isWatchlistStale(index, watchlistId.toString())) {
            fetchCustomWatchlist(watchlistId)
            saveWatchlistUpdatedTimes(watchlistId.toString())
        } else if (watchlistId != null) {
            viewModel.getCustomWatchlistFromLocal(watchlistId.toString())
        }
    }

    /**
     * For a non-empty list it binds the cards to the pager from page 0 and starts the auto-slide;
     * for an empty list it hides the pager and its shimmer. Either way the page-change listener is
     * attached at the end.
     */
    fun initInbox(data: List<SynoRioInbox>) {
        if (isAdded) {
            val currentBinding = binding
            val inboxCardsVp = currentBinding.inboxCardsVp
            if (data.isNotEmpty()) {
                inboxCards = data
                currentBinding.inboxCardCl.showView()
                inboxCardsVp.showView()
                // The adapter is given the context and this fragment only through WeakReference.
                inboxCardsVp.adapter = CustomSwipeViewPagerAdapter(
                    data,
                    WeakReference(context),
                    WeakReference(this)
                )
                inboxCardsVp.currentItem = 0
                // Turning off clipping lets the neighbouring cards draw into the pager's padding.
                // An offscreen limit of 2 keeps up to two pages on each side of the current one
                // built.
                inboxCardsVp.clipToPadding = false
                inboxCardsVp.clipChildren = false
                inboxCardsVp.offscreenPageLimit = 2
            } else {
                // Stops the inbox shimmer and hides the pager and the shimmer when there are no
                // cards.
                val shimmerLayout = currentBinding.viewPagerInboxCardShimmerLayout
                setVisibilityOnViews(View.GONE, shimmerLayout, inboxCardsVp)
                shimmerLayout.stopShimmer()
            }
            if (data.isNotEmpty()) {
                // Slides through the inbox cards while the view is alive
                inboxJob?.cancel()
                // With three cards, each 5000 ms tick moves the page 1, 2, 0, 1 and so on. The
                // loop keeps its own counter, so after a user swipe it carries on from its own
                // position. Setting currentItem through _binding makes a tick after the view is
                // destroyed do nothing.
                inboxJob = lifecycleScope.launch {
                    var index = 0
                    while (isActive) {
                        delay(5000L)
                        index = (index + 1) % data.size
                        _binding?.inboxCardsVp?.currentItem = index
                    }
                }
            }
        }

        // The listener is built on every call and swapped in below.
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // A user swipe goes DRAGGING then SETTLING, which sets the flag; the following
                // SETTLING to IDLE clears it. Slides set by code skip DRAGGING, so they never set
                // it.
                if (lastPageScrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
                    inboxUserScrolling = true
                } else if (lastPageScrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
                    inboxUserScrolling = false
                }
                lastPageScrollState = state
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Logs a view only for swiped-to cards whose position is inside the list. A null
                // card id is sent as "" in the properties map and as null in the bundle.
                if (inboxUserScrolling && inboxCards.isNotEmpty() && inboxCards.size > position) {
                    inboxCards[position].cardId
                    val properties = HashMap<String, Any>()
                    properties[EventTracker.CT_SOURCE] = "homepage"
                    properties[EventTracker.CT_INBOX_CARD_CODE] = inboxCards[position].cardId ?: ""
                    val bundle = Bundle()
                    bundle.putString(EventTracker.CT_SOURCE, "homepage")
                    bundle.putString(EventTracker.CT_INBOX_CARD_CODE, inboxCards[position].cardId)
                    eventHelper.trackEventWithParamsAndBundle("inbox_card_viewed", properties, bundle)
                }
            }
        }

        // Removing the old listener keeps repeated initInbox calls (one for each inbox emission)
        // from stacking listeners that would log the same view several times.
        inboxPageChangeListener?.let { binding.inboxCardsVp.removeOnPageChangeListener(it) }
        inboxPageChangeListener = pageChangeListener
        binding.inboxCardsVp.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Resets the paging fields and attaches a scroll listener to assetsRv. The listener re-arms
     * the pricing subscription whenever a downward scroll changes the last visible row. Each
     * listener keeps its own lastVisibleIndex in the closure.
     */
    fun initPagination() {
        paginationOffset = 0
        pendingPricingSubscription = false
        hasMorePages = false
        var lastVisibleIndex = -1
        lifecycleScope.launch {
            binding.assetsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisible = assetsLayoutManager?.findLastVisibleItemPosition() ?: return
                    // For example, scrolling down so that the last visible row goes from 5 to 6
                    // arms the flag and subscribes; scrolling up (dy < 0) or a scroll that leaves
                    // row 6 last does not.
                    if (dy > 0 && lastVisible != lastVisibleIndex) {
                        lastVisibleIndex = lastVisible
                        pendingPricingSubscription = true
                        assetTiles?.let { fetchAssetPrices(it) }
                    }
                }
            })
        }
    }

    /**
     * Records the requested filter before deciding whether to fetch it remotely or read it from
     * local storage.
     */
    fun loadPredefinedWatchlist(index: Int, filterId: String?) {
        // The fetch needs a non-empty id, but the update time is saved even when the id is empty;
        // the null check inside saveWatchlistUpdatedTimes is the only filter there.
        lastWatchlistId = filterId
        if (isWatchlistStale(index, filterId)) {
            if (!filterId.isNullOrEmpty()) {
                lifecycleScope.launch {
                    viewModel.fetchPredefinedWatchlist(filterId)
                }
            }
            saveWatchlistUpdatedTimes(filterId)
        } else if (filterId != null) {
            viewModel.getPredefinedWatchlistFromLocal(filterId)
        }
    }

    /**
     * Adds the shared scroll-view listener only while attached, and records that it is added.
     */
    fun registerScrollListener() {
        val currentBinding = binding
        if (isAdded && activity != null) {
            currentBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            scrollListenerAdded = true
        }
    }

    /**
     * colorRes is a color resource id from portfolioMovementColorFlow; both movement text views
     * get the same color.
     */
    fun setPortfolioMovementColor(colorRes: Int) {
        val currentBinding = binding
        context?.let { context ->
            currentBinding.portfolioMovementsTv.setTextColor(ContextCompat.getColor(context, colorRes))
            currentBinding.portfolioMovementsPercentageTv.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * Sends the button text both as a properties map entry and as a bundle string.
     */
    fun trackOnboardingButtonClick(buttonText: String?) {
        val properties = HashMap<String, Any?>()
        properties["button_text"] = buttonText
        val bundle = Bundle()
        bundle.putString("button_text", buttonText)
        eventHelper.trackEventWithParamsAndBundle("home_onboarding_button_clicked", properties, bundle)
    }

    /**
     * Finds the tiles whose asset subscriptionId matches the pushed item's, writes the new price,
     * percentage, arrow and colors into their display in place, and redraws only those rows.
     */
    fun updateAssetPrices(data: LivePricingData) {
        if (!assetTiles.isNullOrEmpty()) {
            for (info in assetTiles!!) {
                val subscriptionId = info.assetInfo?.subscriptionId
                // A tile with no subscriptionId never matches. The loop does not stop at the first
                // match, so every tile sharing the id is updated.
                val isSameAsset = subscriptionId != null &&
                        subscriptionId == data.item?.assetInfo?.subscriptionId
                if (isSameAsset) {
                    val display = info.display
                    val color = data.valueColor
                    display?.percentageColor = color
                    display?.arrowIcon = data.arrow
                    display?.currentPrice = data.currentPrice
                    display?.percentageDisplay = data.percentageChange
                    display?.currentPriceDisplay = data.priceValue
                    display?.valueColor = color
                    // position was set to the tile's list index in doOnWatchlistSuccess, so it is
                    // the adapter row to redraw.
                    info.position?.let { position ->
                        assetAdapter?.notifyItemChanged(position.toInt())
                    }
                }
            }
        }
    }

    /**
     * Draws the masked card: the hidden-state icon, the value made invisible (it keeps its space)
     * and the movement text removed, with dots in their place.
     */
    fun updatePortfolioVisibility(isPortfolioVisible: Boolean?) {
        if (context != null && isAdded) {
            val currentBinding = binding
            val visibilityIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_hide_portfolio)
            currentBinding.myPortfolioVisibilityIv.setImageDrawable(visibilityIcon)
            // INVISIBLE keeps the value's layout space, so the card does not shift when it is
            // masked.
            currentBinding.portfolioValueTv.visibility = View.INVISIBLE
            currentBinding.portfolioMovementsTv.visibility = View.GONE
            currentBinding.portfolioBlackDotsIv.visibility = View.VISIBLE

            // Green dots mean the portfolio went up; false or a null flag shows red.
            if (isPortfolioVisible == true) {
                currentBinding.portfolioRedDotsIv.visibility = View.GONE
                currentBinding.portfolioGreenDotsIv.visibility = View.VISIBLE
            } else {
                currentBinding.portfolioRedDotsIv.visibility = View.VISIBLE
                currentBinding.portfolioGreenDotsIv.visibility = View.GONE
            }

            // Second word of the user's name, or a blank when there is none
            var name = " "
            // "Ana Maria Lee" shows "Maria"; a one-word name such as "Ana" leaves the blank " ".
            userName?.split(" ")?.toTypedArray()?.getOrNull(1)?.let { name = it }
            currentBinding.portfolioMovementsPercentageTv.text = name
            currentBinding.portfolioMovementsPercentageTv.visibility = View.VISIBLE
        }
    }

    /** Hides the portfolio value behind dots, or shows it, as the user last chose. */
    fun applyPortfolioVisibility(isHidden: Boolean?) {
        // true masks the card using the cached movement direction; false or null unmasks it. The
        // isPortfolioCardHidden observer and the portfolio response observer both call this, so
        // the state reapplies whichever arrives last.
        if (isHidden == true) {
            updatePortfolioVisibility(cachedFlag)
        } else if (context != null && isAdded) {
            val currentBinding = binding
            setVisibilityOnViews(View.VISIBLE, currentBinding.portfolioValueTv, currentBinding.portfolioMovementsTv)
            setVisibilityOnViews(
                View.GONE,
                currentBinding.portfolioBlackDotsIv,
                currentBinding.portfolioGreenDotsIv,
                currentBinding.portfolioRedDotsIv
            )
            currentBinding.myPortfolioVisibilityIv.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_visible_portfolio)
            )
        }
    }

    /**
     * Selected style: blue stroked background, primary text color and blue chevron. Unselected
     * restores the selector drawable, the default text color and the black chevron.
     */
    fun updateAssetTabStyle(isSelected: Boolean) {
        if (isAdded && context != null) {
            if (isSelected) {
                val assetLayout = binding.assetLayout
                assetLayout.tabAssets.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_rect_blue_stroke_blue_20_solid_body
                )
                val color = ContextCompat.getColor(requireContext(), R.color.primaryColor)
                assetLayout.tvAssetName.setTextColor(color)
                context?.let { context ->
                    assetLayout.ivDropDown.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_blue_chevron_down)
                    )
                }
            } else {
                val assetLayout = binding.assetLayout
                context?.let { context ->
                    assetLayout.tabAssets.background =
                        ContextCompat.getDrawable(context, R.drawable.tab_drawable_selector)
                    val color = ContextCompat.getColor(context, R.color.textColor)
                    assetLayout.tvAssetName.setTextColor(color)
                }
                context?.let { context ->
                    assetLayout.ivDropDown.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_chevron_black_down)
                    )
                }
            }
        }
    }

    /**
     * Copies the id, name and icon of the custom watchlist at selectedIndex into the fields used
     * when opening watchlist screens.
     */
    fun updateSelectedWatchlist(selectedIndex: Int, filters: List<CustomWatchlistData>?) {
        // An index of -1, an empty or null list, or an index at or past the size leaves the
        // previous selection in place. For example, index 0 of three lists selects the first.
        if (selectedIndex != -1 && isNotEmpty(filters)) {
            val size: Int? = filters?.size
            if (size!! > selectedIndex) {
                selectedWatchlistId = filters!![selectedIndex].id
                watchlistName = filters[selectedIndex].name
                watchlistIcon = filters[selectedIndex].icon
            }
        }
    }

    /**
     * Hides the onboarding panels and, while no inbox data has arrived yet, reserves the pager's
     * space and runs the inbox shimmer.
     */
    fun showPortfolioPlaceholder() {
        val currentBinding = binding
        hideUserOnboardingLayouts()
        // INVISIBLE rather than GONE keeps the pager's height, so the layout does not jump when
        // the cards arrive.
        if (viewModel.inboxResponse.value?.data == null) {
            currentBinding.inboxCardsVp.visibility = View.INVISIBLE
            val shimmerLayout = currentBinding.viewPagerInboxCardShimmerLayout
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
        }
    }

    /**
     * Shows a non-cancelable confirmation sheet; any null argument means nothing is shown.
     * Confirming always ends with a call to setOblaLixUserConfirmation.
     */
    fun showSingleButtonDialog(title: String?, description: String?, buttonText: String?) {
        // The sheet is set not cancelable below, so the OK button is the only way out of it.
        if (isAdded && context != null && title != null && description != null && buttonText != null) {
            val bottomSheetDialog = BaseSingleButtonBottomSheetDialog(context, title, description, buttonText)
            val okButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.ok_btn)
            // Priority users first see a full-screen splash for 2000 ms and then a coachmark on
            // ivPlus; other users only send the confirmation.
            okButton?.setOnClickListener {
                if (user?.isPriority == true) {
                    if (isAdded && context != null) {
                        // The splash closes itself on a lifecycleScope timer. The coachmark below
                        // is shown without waiting for it.
                        val splashDialog =
                            BaseFullScreenDialog(context, R.layout.activity_splash_pluang_plus)
                        splashDialog.show()
                        lifecycleScope.launch {
                            delay(2000L)
                            splashDialog.dismiss()
                        }
                        if (isAdded) {
                            val currentBinding = binding
                            val title1 = requireContext().resources
                                .getString(R.string.your_pluang_plus_page)
                            val description1 = requireContext()
                                .getString(R.string.your_pluang_plus_page_coachmark_description)
                            val next = requireContext().getString(R.string.next_text)
                            ShowGuide.showGuide(
                                requireContext(),
                                currentBinding.ivPlus,
                                this,
                                Gravity.auto,
                                true,
                                currentBinding.scrollView,
                                DismissType.targetView,
                                40.0f,
                                synoRioUtils.createCoachmarkView(context, title1, description1, next, true)
                            )
                            // Dot 0 is the first position of the coachmark progress row.
                            synoRioUtils.setActiveDot(0, context)
                            viewModel.setOblaLixUserConfirmation()
                        }
                    }
                    bottomSheetDialog.dismiss()
                } else {
                    viewModel.setOblaLixUserConfirmation()
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.dismiss()
            }
            // A cancel is blocked, so the OK handler above always runs to close the sheet.
            bottomSheetDialog.setCancelable(false)
            if (!bottomSheetDialog.isShowing) {
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Logs a quick button event with the button's rank and name.
     */
    fun trackQuickButtonEvent(rank: Int, eventName: String, buttonName: String) {
        val properties = HashMap<String, Any?>()
        // The rank goes in as an Int in the properties map but as a String in the bundle.
        properties["button_rank"] = rank
        properties["button_name"] = buttonName
        val bundle = Bundle()
        bundle.putString("button_rank", rank.toString())
        bundle.putString("button_name", buttonName)
        eventHelper.trackEventWithParamsAndBundle(eventName, properties, bundle)
    }

    /**
     * Logs the name of the predefined watchlist the user picked.
     */
    fun trackPredefinedWatchlistClick(name: String?) {
        val properties = HashMap<String, Any?>()
        // A null name becomes the text "null" in the map, while the bundle receives null.
        properties["predefined_watchlist_name"] = name.toString()
        val bundle = Bundle()
        bundle.putString("predefined_watchlist_name", name)
        eventHelper.trackEventWithParamsAndBundle("pre_defined_watchlist_clicked", properties, bundle)
    }

    /**
     * Opens the card's button action; a card without a click action is ignored. KYC and EDD flags
     * are passed as false for inbox cards.
     */
    override fun onInboxCardClick(synoRioInbox: SynoRioInbox) {
        if (isAdded && activity != null) {
            val clickAction = synoRioInbox.button?.clickAction
            if (clickAction != null) {
                inboxCardHelper.handleClickAction(
                    clickAction,
                    synoRioInbox,
                    hasUserSession(),
                    this,
                    true,
                    false,
                    false
                )
            }
        }
    }

    /**
     * Records the current server update time of the given watchlist in the stored id-to-time map,
     * so that isWatchlistStale returns false for it until the server time changes.
     */
    fun saveWatchlistUpdatedTimes(selectedFilterId: String?) {
        if (selectedFilterId != null) {
            // Starts from the stored map, or an empty one when nothing is stored, so entries for
            // other watchlists are kept.
            val updatedTimes: MutableMap<String, Long> = sharedPref.getPredefinedWatchlistUpdatedAtTime() ?: HashMap()
            // In predefined mode the id is matched against predefinedFilters; otherwise against
            // the custom watchlists' Int ids turned into strings. An item with no update time
            // leaves any old entry untouched.
            if (sharedPref.isPredefinedWatchlistSelected()) {
                predefinedFilters?.forEach { item ->
                    if (item.id != null && item.id == selectedFilterId && item.updated != null) {
                        updatedTimes[selectedFilterId] = item.updated?.time!!
                    }
                }
            } else {
                // Example: the map holds {"12": 1000} and custom list 12 now reports 2000, so the
                // entry becomes {"12": 2000}.
                customWatchlists?.forEach { item ->
                    if (item.id.toString() == selectedFilterId && item.updatedAt != null) {
                        updatedTimes[selectedFilterId] = item.updatedAt?.time!!
                    }
                }
            }
            val preference = sharedPref
            // The whole map is written back as JSON even when no entry changed.
            val json = Gson().toJson(updatedTimes)
            preference.sharedPreferences.edit().putString("predefined_watchlist_updated_at_time", json).apply()
        }
    }

    /**
     * Hides the pager and stores when the cards were dismissed and that they were dismissed.
     */
    override fun onDismissAllClick() {
        if (isAdded) {
            binding.inboxCardsVp.visibility = View.GONE
            val timeInMillis = Calendar.getInstance().timeInMillis
            val preference = sharedPref
            // Each value uses a fresh editor taken from the shared preferences and assigned to the
            // preference's editor field before the apply.
            preference.editor = preference.sharedPreferences.edit()
            preference.editor.putLong("inbox_card_dismissed_at", timeInMillis).apply()
            val preference1 = sharedPref
            preference1.editor = preference1.sharedPreferences.edit()
            preference1.editor.putBoolean("is_inbox_card_dismissed", true).apply()
            eventHelper.trackEvent("inbox_card_dismissed")
        }
    }

    /**
     * Logged-in users always get the action. For logged-out users, a button with isEnable false
     * opens login when the host is a BaseAppCompatActivity; with isEnable true the action runs
     * anyway.
     */
    override fun onButtonClicked(
        clickAction: ClickAction?,
        isEnable: Boolean,
        button: String?,
        position: Int
    ) {
        // Every branch, the login one included, runs only while the fragment is attached.
        if (isAdded) {
            if (hasUserSession()) {
                handleQuickButtonClick(clickAction, button, position)
            } else if (!isEnable) {
                if (activity is BaseAppCompatActivity) {
                    (activity as BaseAppCompatActivity).openLogin()
                }
            } else {
                handleQuickButtonClick(clickAction, button, position)
            }
        }
    }

    /**
     * Rebuilds the screen's loading state and asks for fresh data. onStart calls it, and
     * pull-to-refresh calls it after 500 ms. It shows shimmers only where the view model holds no
     * data yet, so a refresh keeps existing content visible.
     */
    override fun loadDataFromApi() {
        if (isAdded) {
            var isFirstOpenToday = true
            if (isAdded) {
                val currentBinding = binding
                // Dropping the current price subscriptions first means the tiles that come back
                // resubscribe on their own.
                clearPricingSubscriptions()
                // The pull indicator is stopped at once; the isLoading observer turns it back on
                // while the view model loads.
                currentBinding.homeFragmentSwipeRefreshLayout.setRefreshing(false)
                val portfolioLayout = currentBinding.portfolioLayout
                if (hasUserSession()) {
                    // The portfolio shimmer appears only on a first load; logged-out users get no
                    // portfolio card at all.
                    if (viewModel.portfolioResponse.value?.data == null) {
                        portfolioLayout.visibility = View.INVISIBLE
                        val shimmerLayout = currentBinding.portfolioShimmerLayout
                        shimmerLayout.visibility = View.VISIBLE
                        shimmerLayout.startShimmer()
                    }
                } else {
                    portfolioLayout.hideView()
                }

                // Logged-in and onboarded users, or users who are only temporarily onboarded, get
                // the portfolio placeholder. Users not yet onboarded get the onboarding shimmer
                // with the inbox hidden. Logged-out users get the logout onboarding panel.
                val logoutOnboarding = currentBinding.layoutLogoutUserOnboarding
                // Logged-out users get the logout onboarding panel, and the inbox pager is hidden
                // while no inbox data exists.
                if (hasUserSession()) {
                    if (!sharedPref.sharedPreferences.getBoolean("is_user_onboarded", false)) {
                        if (sharedPref.getBooleanValue("is_user_temp_onboarded")) {
                            showPortfolioPlaceholder()
                        } else {
                            binding.inboxCardCl.hideView()
                            if (viewModel.userBoardingResponse.value?.data == null) {
                                hideUserOnboardingLayouts()
                                val shimmerLayout = currentBinding.userOnboardingShimmerLayout
                                shimmerLayout.visibility = View.VISIBLE
                                shimmerLayout.startShimmer()
                            }
                        }
                    } else {
                        showPortfolioPlaceholder()
                    }
                } else {
                    // Without a session and without inbox data, the pager is removed entirely
                    // rather than reserved.
                    if (viewModel.inboxResponse.value?.data == null) {
                        currentBinding.inboxCardsVp.visibility = View.GONE
                    }
                    logoutOnboarding.root.visibility = View.VISIBLE
                }

                val notificationIv = currentBinding.homeNotificationIv
                // The notification icon shows for a session; without one, the login panel, the
                // notification icon and the chat icon are hidden.
                if (hasUserSession()) {
                    notificationIv.visibility = View.VISIBLE
                } else {
                    logoutOnboarding.root.visibility = View.VISIBLE
                    setVisibilityOnViews(
                        View.GONE,
                        currentBinding.layoutLoginUserOnboarding.root,
                        notificationIv,
                        binding.ivChat
                    )
                }

                // Stops the auto-slide; initInbox starts a new one when cards are bound again.
                if (inboxJob?.isActive == true) {
                    inboxJob?.cancel()
                }
            }

            if (hasUserSession()) {
                // The user is refetched with the daily-open flag once every 24 hours
                val timeInMillis = Calendar.getInstance().timeInMillis
                // Example: the last stored open time is T. A load at T+23h keeps false and leaves
                // T stored; a load at T+25h stores the new time and passes true. A first run reads
                // 0 and passes true.
                if (sharedPref.sharedPreferences.getLong("app_last_open_time", 0L) + 86400000L < timeInMillis) {
                    val preference = sharedPref
                    preference.editor = preference.sharedPreferences.edit()
                    preference.editor.putLong("app_last_open_time", timeInMillis)
                    preference.editor.apply()
                } else {
                    isFirstOpenToday = false
                }
                // The flag computed above tells the view model whether this is the first open
                // within 24 hours.
                viewModel.getUser(isFirstOpenToday)
                // User settings are requested on each load while the flag is false.
                if (!userSettingsFetched) {
                    viewModel.getUserSettings()
                }
                // The encrypted token is requested only while no alias is stored.
                if (sharedPref.getAlias() == null) {
                    viewModel.getEncryptedToken()
                }
            }

            val currentBinding = binding
            if (hasUserSession()) {
                val chatIv = currentBinding.ivChat
                // The chat icon depends on the remote config flag "SHOW_CHAT_ICON_ON_HOME".
                if (remoteConfigHelper.remoteConfig.getBoolean("SHOW_CHAT_ICON_ON_HOME")) {
                    chatIv.showView()
                    chatIv.setOnClickListener(SynoRioClickListener(this, 0))
                } else {
                    chatIv.hideView()
                }
            }

            // The home data request carries the session state and the stored onboarded flag.
            viewModel.fetchSynoRioData(
                hasUserSession(),
                sharedPref.sharedPreferences.getBoolean("is_user_onboarded", false)
            )

            // Runs in the view's lifecycle scope, so the suspend call is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadWatchlistFilters()
            }
        }
    }

    /**
     * Clears the cached assets, then selects the home tab in HomeActivity's bottom navigation.
     */
    override fun onSystemUiModeChanged() {
        viewModel.deleteAssetCache()
        val homeActivity = context as HomeActivity?
        homeActivity?.binding?.activityHomeBnv?.selectedItemId = R.id.menu_home
    }

    /**
     * Creates the binding that the binding getter reads until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSynoRioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the adapters before super and then drops the binding, so the list and pager no
     * longer keep adapters that hold fragment callbacks.
     */
    override fun onDestroyView() {
        val currentBinding = binding
        currentBinding.assetsRv.adapter = null
        currentBinding.inboxCardsVp.adapter = null
        super.onDestroyView()
        // After this, the binding getter throws, which is why later callbacks check isAdded or use
        // _binding.
        _binding = null
    }

    /**
     * Drives the coachmark chain. Each branch is keyed by the target of the step just dismissed
     * and shows the next one: notification icon, all-asset tab (dot 1), watchlist tab (2),
     * add-to-watchlist (3), explore nav item (4), portfolio nav item (5). Dismissing the last
     * stores "show_case". Every step needs showCaseShown false.
     */
    override fun onDismiss(view: View) {
        if (context != null && activity != null) {
            val currentBinding = binding
            val watchlistTabCoachmark = currentBinding.tvWatchlistTabCoachmark
            val allAssetTabCoachmark = currentBinding.tvAllAssetTabCoachmark
            // The ids are those of the views each showGuide call targeted, so each branch moves
            // from one step to the next.
            when (view.id) {
                // Restores the real tab row and watchlist strip that step one made invisible and
                // hides the coachmark helper views, because the next targets are in the bottom
                // navigation.
                R.id.add_watchlist_coachmark_view -> {
                    if (!showCaseShown && context != null) {
                        val scrollView = currentBinding.scrollView
                        if (!showCaseShown && context != null) {
                            val binding2 = binding
                            val assetLayout = binding2.assetLayout
                            setVisibilityOnViews(
                                View.VISIBLE,
                                assetLayout.tabAssets,
                                assetLayout.watchlistRecycler
                            )
                            setVisibilityOnViews(
                                View.GONE,
                                binding2.tvWatchlistTabCoachmark,
                                binding2.addWatchlistCoachmarkView,
                                binding2.tvAllAssetTabCoachmark
                            )
                            // The next target is the explore item of the hosting HomeActivity's
                            // bottom navigation, so the guide leaves the fragment's views here.
                            val homeActivity = context as HomeActivity?
                            homeActivity?.binding?.activityHomeBnv
                                ?.findViewById<View>(R.id.menu_explore)
                                ?.let { target ->
                                    val title = requireContext().resources
                                        .getString(R.string.coachmark_search)
                                    val description =
                                        requireContext().getString(R.string.coachmark_search_desc)
                                    val next = requireContext().getString(R.string.next_coachmark)
                                    ShowGuide.showGuide(
                                        requireContext(),
                                        target,
                                        this,
                                        Gravity.auto,
                                        false,
                                        scrollView,
                                        DismissType.targetView,
                                        36.0f,
                                        synoRioUtils.createCoachmarkView(context, title, description, next, false)
                                    )
                                    synoRioUtils.setActiveDot(4, context)
                                }
                        }
                    }
                }

                // Hides the real tabs with setInvisible, which keeps their space, and shows the
                // all-asset helper view in their place as the target.
                R.id.home_notification_iv -> {
                    if (!showCaseShown && context != null) {
                        allAssetTabCoachmark.showView()
                        val assetLayout = currentBinding.assetLayout
                        // Invisible rather than gone, so the helper views line up where the tabs
                        // were.
                        assetLayout.tabAssets.setInvisible()
                        assetLayout.watchlistRecycler.setInvisible()
                        val title = requireContext().resources
                            .getString(R.string.coachmark_all_asset)
                        val description = requireContext().getString(R.string.coachmark_all_asset_desc)
                        val next = requireContext().getString(R.string.coachmark_next)
                        ShowGuide.showGuide(
                            requireContext(),
                            currentBinding.tvAllAssetTabCoachmark,
                            this,
                            Gravity.auto,
                            true,
                            currentBinding.scrollView,
                            DismissType.targetView,
                            18.0f,
                            synoRioUtils.createCoachmarkView(context, title, description, next, false)
                        )
                        synoRioUtils.setActiveDot(1, context)
                    }
                }

                // Shows the last step on the portfolio item of the bottom navigation, with a
                // "done" button instead of "next".
                R.id.menu_explore -> {
                    if (!showCaseShown && context != null) {
                        val scrollView = currentBinding.scrollView
                        if (isAdded && context != null) {
                            val homeActivity = context as HomeActivity?
                            homeActivity?.binding?.activityHomeBnv
                                ?.findViewById<View>(R.id.menu_portfolio)
                                ?.let { target ->
                                    val title = requireContext().resources
                                        .getString(R.string.coachmark_holdings)
                                    val description =
                                        requireContext().getString(R.string.coachmark_holdings_desc)
                                    val done = requireContext().getString(R.string.coachmark_done)
                                    ShowGuide.showGuide(
                                        requireContext(),
                                        target,
                                        this,
                                        Gravity.auto,
                                        false,
                                        scrollView,
                                        DismissType.targetView,
                                        36.0f,
                                        synoRioUtils.createCoachmarkView(context, title, description, done, false)
                                    )
                                    synoRioUtils.setActiveDot(5, context)
                                }
                        }
                    }
                }

                // Dismissing the last step persists "show_case", so onViewCreated no longer starts
                // the chain.
                R.id.menu_portfolio -> sharedPreferenceHelper.appPreference.setBooleanTrue("show_case")

                // Keeps the all-asset helper visible and adds the watchlist helper as the next
                // target.
                R.id.tv_all_asset_tab_coachmark -> {
                    if (!showCaseShown && context != null) {
                        allAssetTabCoachmark.showView()
                        watchlistTabCoachmark.showView()
                        val target = binding.tvWatchlistTabCoachmark
                        val title = requireContext().resources.getString(R.string.watchlist_text)
                        val description = requireContext().getString(R.string.coachmark_watchlist_desc)
                        val next = requireContext().getString(R.string.coachmark_next)
                        ShowGuide.showGuide(
                            requireContext(),
                            target,
                            this,
                            Gravity.center,
                            true,
                            currentBinding.scrollView,
                            DismissType.targetView,
                            18.0f,
                            synoRioUtils.createCoachmarkView(context, title, description, next, false)
                        )
                        synoRioUtils.setActiveDot(2, context)
                    }
                }

                // Both tab helpers stay visible while the add-to-watchlist helper becomes the
                // target.
                R.id.tv_watchlist_tab_coachmark -> {
                    if (!showCaseShown && context != null) {
                        allAssetTabCoachmark.showView()
                        watchlistTabCoachmark.showView()
                        currentBinding.addWatchlistCoachmarkView.showView()
                        val title = requireContext().resources
                            .getString(R.string.coachmark_add_to_watchlist)
                        val description =
                            requireContext().getString(R.string.coachmark_add_to_watchlist_desc)
                        val next = requireContext().getString(R.string.coachmark_next)
                        ShowGuide.showGuide(
                            requireContext(),
                            currentBinding.addWatchlistCoachmarkView,
                            this,
                            Gravity.center,
                            true,
                            currentBinding.scrollView,
                            DismissType.targetView,
                            18.0f,
                            synoRioUtils.createCoachmarkView(context, title, description, next, false)
                        )
                        synoRioUtils.setActiveDot(3, context)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Stops all four shimmers and drops price subscriptions while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        if (isAdded) {
            val currentBinding = binding
            currentBinding.portfolioShimmerLayout.stopShimmer()
            currentBinding.viewPagerInboxCardShimmerLayout.stopShimmer()
            currentBinding.assetsShimmerLayout.stopShimmer()
            currentBinding.userOnboardingShimmerLayout.stopShimmer()
        }
        // With the arm flag cleared, prices come back only after a downward scroll in the list
        // re-arms it.
        paginationOffset = 0
        pendingPricingSubscription = false
        hasMorePages = false
        clearPricingSubscriptions()
    }

    /**
     * Refreshes the per-visit state: bottom navigation, beta banner, logos for logged-out users,
     * and the server's copy of the notification setting.
     */
    override fun onResume() {
        super.onResume()

        // Shows the bottom navigation of the hosting activity.
        if (activity != null && isAdded) {
            activity?.findViewById<View>(R.id.activity_home_bnv)?.visibility = View.VISIBLE
        }

        // The beta feedback banner needs both a session and a beta build according to remote
        // config.
        if (hasUserSession() && AndroidSettingsUtils.isBetaVersion(remoteConfigHelper)) {
            binding.betaFeedback.root.showView()
        } else {
            binding.betaFeedback.root.hideView()
        }

        // Refreshes the shared static from the stored "last_time_refreshed" value, defaulting to
        // 0.
        lastRefreshTime = sharedPref.sharedPreferences.getLong("last_time_refreshed", 0L)

        // Logged-out users always see the default logo; the isOblaLixUser observer switches to the
        // other logos only on true.
        if (!hasUserSession()) {
            val currentBinding = binding
            currentBinding.iconPluangLogo.showView()
            currentBinding.ivOblaLixLogo.hideView()
            currentBinding.ivPlus.hideView()
        }

        // Notifications count as enabled only when every channel and its group are enabled
        val isNotificationEnabled = (activity as ContextWrapper?)?.baseContext?.let { baseContext ->
            val notificationManagerCompat = NotificationManagerCompat.from(baseContext)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                // From API 26 every channel must have an importance other than NONE and, from API
                // 28, its group must not be blocked. Below API 26, or with no channels, the
                // app-level switch alone decides.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    notificationManagerCompat.notificationChannels.isNotEmpty()
                ) {
                    notificationManagerCompat.notificationChannels.all { channel ->
                        channel != null &&
                                channel.importance != NotificationManager.IMPORTANCE_NONE &&
                                (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                                        notificationManagerCompat.getNotificationChannelGroup(channel.group)
                                            ?.isBlocked != true)
                    }
                } else {
                    true
                }
            } else {
                // Also false when the activity is gone.
                false
            }
        } ?: false

        // The stored value defaults to false, so on a first run with notifications enabled one
        // update is sent.
        val appPreference = sharedPreferenceHelper.appPreference
        // Example: stored false, now true, so the server gets allNotification true with pause
        // expiry "FOREVER"; the value saved below stops the same request from repeating on the
        // next resume.
        if (isNotificationEnabled != appPreference.getPreferences()
                .getBoolean(appPreference.isNotificationEnabledKey, false)
        ) {
            val accountPushNotificationRequest = AccountPushNotificationRequest(
                allNotification = isNotificationEnabled,
                allNotificationPauseExpiry = "FOREVER"
            )
            // The request is sent only when the state differs from the stored one.
            viewModel.updateAccountPushNotification(accountPushNotificationRequest)
        }
        // The current state is written back on every resume, changed or not.
        val appPreference1 = sharedPreferenceHelper.appPreference
        appPreference1.getPreferences().edit()
            .putBoolean(appPreference1.isNotificationEnabledKey, isNotificationEnabled).apply()
    }

    /**
     * Reloads data on every start, re-adds the scroll listener that onStop removed, and applies
     * the remote-config app cache.
     */
    override fun onStart() {
        super.onStart()
        // Because this runs on each start, coming back from the background reloads the whole
        // screen.
        loadDataFromApi()
        if (!scrollListenerAdded)
            registerScrollListener()

        // Parsing into a JSONObject first means text that is not JSON fails as a JSONException,
        // which is printed and then ignored.
        try {
            // The remote config value "APP_CACHE_DATA_RESPONSE" holds the cache data as a JSON
            // string.
            val jsonObject = JSONObject(remoteConfigHelper.remoteConfig.getString("APP_CACHE_DATA_RESPONSE"))
            val appCacheDataResponse =
                Gson().fromJson(jsonObject.toString(), AppCacheDataResponse::class.java)
            appCache.applyResponse(appCacheDataResponse, this)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the scroll listener and, while attached, drops price subscriptions and stops the
     * inbox auto-slide.
     */
    override fun onStop() {
        super.onStop()
        // A failure to remove the listener is logged through CommonHelpers instead of crashing the
        // stop.
        try {
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            scrollListenerAdded = false
        } catch (e: Exception) {
            CommonHelpers.logException(ErrorLogger.Companion, e)
        }

        // Pricing and the slide loop are stopped only while the fragment is still attached.
        if (isAdded) {
            clearPricingSubscriptions()
            binding.scrollView.scrollY
            val height = binding.headerLayout.layoutParams.height
            if (inboxJob?.isActive == true)
                inboxJob?.cancel()
        }
    }

    /**
     * Injects dependencies, wires the click handlers, then starts collecting or observing every
     * view model stream with the view's lifecycle. It also sets up scrolling, pull-to-refresh, the
     * first coachmark and the beta dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().applicationContext as MainApplication).component.inject(this)
        // The line above injects before this, because viewModelFactory and appCache are lateinit
        // and are used from here on.
        viewModel = ViewModelProvider(this, viewModelFactory)[SynoRioViewModel::class.java]

        // Set before any observer can read preferences.
        sharedPref = sharedPreferenceHelper.samplePreference

        // The used referral code is fetched only while none is stored for a logged-in user.
        if (isAdded && hasUserSession() && sharedPref.getReferralCodeUsed() == null) {
            viewModel.getReferralCodeUsed()
        }

        if (isAdded) {
            val currentBinding = binding
            binding.betaFeedback.feedbackText.setOnClickListener {
                eventHelper.trackEvent("beta_feedback_clicked")
            }
            // Logged-out users are sent to login instead of the watchlist screen.
            binding.assetLayout.btnAddWatchlist.setOnClickListener {
                if (hasUserSession()) {
                    // The button shows for an empty watchlist (assetTiles still holds the list shown before it).
                    openWatchlistActivity(
                        "addWatchlist",
                        watchlistName,
                        listOf(),
                        watchlistIcon,
                        selectedWatchlistId,
                        maxWatchlistCount
                    )
                } else {
                    (activity as? HomeActivity)?.openLogin()
                }
            }
            // Each of these views gets a SynoRioClickListener with its own numeric code.
            binding.btnTopUp.setOnClickListener(SynoRioClickListener(this, 6))
            val tvReadOurLegal = currentBinding.tvReadOurLegal
            // The legal notice uses a separate HTML string resource in dark mode.
            if (isDarkMode()) {
                val context = binding.root.context
                setHtmlText(tvReadOurLegal, context?.getString(R.string.read_our_legal_dark))
            } else {
                val context = binding.root.context
                setHtmlText(tvReadOurLegal, context?.getString(R.string.read_our_legal))
            }
            tvReadOurLegal.setOnClickListener(SynoRioClickListener(this, 7))
            currentBinding.ivPlus.setOnClickListener(SynoRioClickListener(this, 8))
            currentBinding.homeNotificationIv.setOnClickListener(SynoRioClickListener(this, 9))
            currentBinding.homeAccountIv.setOnClickListener(SynoRioClickListener(this, 10))
            currentBinding.portfolioLayout.setOnClickListener(SynoRioClickListener(this, 13))
            // "See all" passes the current tiles, including any appended add tile, while the
            // add-watchlist button passes an empty list.
            currentBinding.tvSeeAllWatchlist.setOnClickListener {
                openWatchlistActivity(
                    "seeAllWatchlist",
                    watchlistName,
                    assetTiles,
                    watchlistIcon,
                    selectedWatchlistId,
                    maxWatchlistCount
                )
            }
            currentBinding.layoutLogoutUserOnboarding.getStartedBtn.setOnClickListener {
                (activity as? HomeActivity)?.openLogin()
            }
            // Both taps only flip the state in the view model; the isPortfolioCardHidden observer
            // redraws the card.
            currentBinding.portfolioValueTv.setOnClickListener {
                viewModel.changePortfolioCardVisibility()
            }
            currentBinding.myPortfolioVisibilityIv.setOnClickListener {
                viewModel.changePortfolioCardVisibility()
            }
            // Clears focus and applies the selected tab style.
            currentBinding.assetLayout.tabAssets.setOnClickListener {
                currentBinding.root.clearFocus()
                updateAssetTabStyle(true)
            }
            currentBinding.iconPluangLogo.setOnClickListener { handlePluangIconClick() }
            currentBinding.ivOblaLixLogo.setOnClickListener { handlePluangIconClick() }
        }

        // Every collector is launched in the view's lifecycle scope, and every observer is bound
        // to viewLifecycleOwner, so all of them stop at onDestroyView.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.errorFlow.collect { showError(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                PredefinedWatchlistFiltersCollector(this@SynoRioFragment).collect()
            }
            viewLifecycleOwner.lifecycleScope.launch { observeWatchlistState() }
            viewLifecycleOwner.lifecycleScope.launch { observeWatchlistTiles() }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isWatchlistEmptyFlow.collect { toggleEmptyWatchlist(it) }
            }
            // Reapplies the mask whenever the hidden flag changes.
            viewModel.isPortfolioCardHidden.observe(viewLifecycleOwner) {
                applyPortfolioVisibility(it)
            }
            // The pair carries the list index and the watchlist id.
            viewModel.selectedCustomWatchlist.observe(viewLifecycleOwner) {
                loadCustomWatchlist(it.first, it.second)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.portfolioMovementColorFlow.collect { setPortfolioMovementColor(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.livePricingFlow.collect { updateAssetPrices(it) }
            }
            viewModel.coachmarkBanner.observe(viewLifecycleOwner) {
                coachmarkBannerData = it
            }
            viewModel.errorData.observe(viewLifecycleOwner) {
                showError(it)
            }
            // A true value closes the quick buttons dialog.
            dialogHelper.booleanLiveData.observe(viewLifecycleOwner) {
                if (it == true) quickButtonsDialog?.dismiss()
            }
            viewModel.paginationError.observe(viewLifecycleOwner) {
                showError(it)
            }
            // Each new set of custom watchlists selects the first one and updates the empty state.
            viewModel.customWatchlistData.observe(viewLifecycleOwner) {
                customWatchlists = it
                updateSelectedWatchlist(0, it)
                toggleEmptyWatchlist(it.isNullOrEmpty())
            }
            viewModel.emError.observe(viewLifecycleOwner) {
                showError(it)
            }
            // Once the filters arrive, the filter id saved in preferences is loaded, at the index
            // getSelectedFilterIndex finds for it.
            viewModel.predefinedFilters.observe(viewLifecycleOwner) {
                predefinedFilters = it
                loadPredefinedWatchlist(getSelectedFilterIndex(), sharedPref.getPredefinedWatchlistFilter().second)
            }
            // Keeps the user for the KYC and priority checks and the name for the masked card.
            viewModel.userResponse.observe(viewLifecycleOwner) {
                user = it
                userName = it?.name
            }
            // The remote, custom local and predefined local results all rebuild the tile list
            // through doOnWatchlistSuccess.
            viewModel.predefinedWatchlistResponse.observe(viewLifecycleOwner) {
                doOnWatchlistSuccess(it)
            }
            viewModel.inboxResponse.observe(viewLifecycleOwner) {
                it?.data?.let { inbox -> initInbox(inbox) }
            }
            viewModel.customWatchlistLocalData.observe(viewLifecycleOwner) {
                doOnWatchlistSuccess(it)
            }
            viewModel.predefinedWatchlistLocalData.observe(viewLifecycleOwner) {
                doOnWatchlistSuccess(it)
            }
            // Replaces the portfolio shimmer with the values once data arrives.
            viewModel.portfolioResponse.observe(viewLifecycleOwner) {
                val portfolio = it?.data
                if (portfolio != null && isAdded) {
                    binding.portfolioShimmerLayout.stopShimmer()
                    binding.portfolioShimmerLayout.hideView()
                    binding.portfolioLayout.showView()
                    binding.portfolioValueTv.text = portfolio.portfolioFormattedValue
                    binding.portfolioMovementsTv.text = portfolio.movements?.value
                    // Stored before applyPortfolioVisibility, so a masked card picks its dot color
                    // from this response.
                    cachedFlag = portfolio.movements?.hasIncreased
                    applyPortfolioVisibility(viewModel.isPortfolioCardHidden.value)
                }
            }
            viewModel.predefinedTabSelection.observe(viewLifecycleOwner) {
                trackPredefinedWatchlistClick(it.second)
                loadPredefinedWatchlist(it.first, it.second)
            }
            // Drives the pull indicator; only true shows it.
            viewModel.isLoading.observe(viewLifecycleOwner) {
                binding.homeFragmentSwipeRefreshLayout.setRefreshing(it == true)
            }
            // The triple is the sheet's title, description and button text.
            viewModel.oblaLixConfirmationDialog.observe(viewLifecycleOwner) {
                showSingleButtonDialog(it?.first, it?.second, it?.third)
            }
            // Shows the logged-in onboarding panel and logs taps on its button with the button's
            // text.
            viewModel.userBoardingResponse.observe(viewLifecycleOwner) {
                val response = it?.data
                if (response != null && isAdded) {
                    binding.userOnboardingShimmerLayout.stopShimmer()
                    binding.userOnboardingShimmerLayout.hideView()
                    val onboarding = binding.layoutLoginUserOnboarding
                    onboarding.root.showView()
                    onboarding.userOnboaringBtn.setOnClickListener {
                        trackOnboardingButtonClick(onboarding.userOnboaringBtn.text?.toString())
                    }
                }
            }
            // The home row gets the full list; handleQuickButtonClick takes the overflow from this
            // same list.
            viewModel.quickButtonsResponse.observe(viewLifecycleOwner) {
                val response = it?.data
                if (response != null && isAdded) {
                    quickButtons = response.data
                    binding.rvQuickBtns.adapter =
                        QuickButtonsAdapter(requireContext(), quickButtons, this, false)
                    binding.quickBtnsShimmerLayout.stopShimmer()
                    binding.quickBtnsShimmerLayout.hideView()
                }
            }
            // Only true switches to the other logo and the plus icon; false leaves the current
            // logos.
            viewModel.isOblaLixUser.observe(viewLifecycleOwner) {
                if (it == true) {
                    binding.iconPluangLogo.hideView()
                    binding.ivOblaLixLogo.showView()
                    binding.ivPlus.showView()
                }
            }
        }

        // This registration sets scrollListenerAdded, so the check in onStart does not add the
        // listener a second time.
        registerScrollListener()
        // View.setOnScrollChangeListener needs API 23. Every list scroll tries fetchAssetPrices,
        // which subscribes only when armed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.assetsRv.setOnScrollChangeListener { _, _, _, _, _ ->
                assetTiles?.let { fetchAssetPrices(it) }
            }
        }
        tncBottomSheet = BaseBottomSheetDialog(context, R.layout.tnc_updated_bottom_sheet_dialog_layout)
        // Pull-to-refresh waits 500 ms before reloading.
        binding.homeFragmentSwipeRefreshLayout.setPullToRefreshListener(object :
            PullToRefreshLayout.PullToRefreshListener {
            override fun onRefresh(layout: PullToRefreshLayout?) {
                layout?.postDelayed({ loadDataFromApi() }, 500L)
            }
        })

        // The first coachmark needs a session, no stored "show_case" and no earlier start in this
        // instance; onDismiss then drives the rest of the chain.
        if (hasUserSession() && isAdded && hasUserSession() && context != null &&
            !sharedPreferenceHelper.appPreference.getBooleanPreference("show_case") && !coachmarkShown
        ) {
            val currentBinding = binding
            coachmarkShown = true
            val title = requireContext().resources
                .getString(R.string.coachmark_notification_centre)
            val description = requireContext().getString(R.string.coachmark_notification_centre_desc)
            val next = requireContext().getString(R.string.coachmark_next)
            ShowGuide.showGuide(
                requireContext(),
                currentBinding.homeNotificationIv,
                this,
                Gravity.auto,
                false,
                currentBinding.scrollView,
                DismissType.targetView,
                40.0f,
                synoRioUtils.createCoachmarkView(context, title, description, next, false)
            )
        }

        // The beta program sheet shows until the user taps its button or cancels it; both store
        // false for "show_beta_program_dialog".
        if (hasUserSession() && AndroidSettingsUtils.isBetaVersion(remoteConfigHelper)) {
            val showBetaDialog = sharedPref.sharedPreferences.getBoolean("show_beta_program_dialog", true)
            if (showBetaDialog) {
                val bottomDialog = BaseBottomSheetDialog(context, R.layout.bottom_dialog_beta_program)
                bottomDialog.findViewById<AppCompatButton>(R.id.btn_get_started)?.setOnClickListener {
                    sharedPref.sharedPreferences.edit().putBoolean("show_beta_program_dialog", false).apply()
                    bottomDialog.dismiss()
                }
                bottomDialog.setOnCancelListener {
                    sharedPref.sharedPreferences.edit().putBoolean("show_beta_program_dialog", false).apply()
                }
                bottomDialog.show()
            }
        }
        // Starts the loading logo animation in the asset section.
        startLoadingLogoAnimation(binding.assetLayout.anim)
    }

    /**
     * Opens WatchlistActivity with the asset list serialized by Gson, so a null list is sent as
     * the JSON text "null".
     */
    fun openWatchlistActivity(
        source: String,
        watchlistName: String?,
        assetList: List<AssetInfo>?,
        icon: String?,
        selectedWatchlistId: Int,
        maxWatchlistCount: Int,
        hasNotificationId: Boolean = false
    ) {
        val gson = Gson()
        // The extra counts only custom watchlists with an id above 0.
        activity?.let {
            startActivity(
                WatchlistActivity.createIntent(
                    it,
                    source,
                    gson.toJson(assetList),
                    watchlistName,
                    icon,
                    selectedWatchlistId,
                    hasNotificationId,
                    "homepage",
                    maxWatchlistCount
                ).putExtra("watchlistCount", customWatchlists?.count { it.id > 0 } ?: 0) // the listing's delete keeps one
            )
        }
    }

    // True when the stored update time of the watchlist differs from the current one
    fun isWatchlistStale(selectedIndex: Int, selectedFilterId: String?): Boolean {
        // Returns true (stale) when there is no stored map or no entry for this id, or when the
        // stored time is 0. In custom mode, an empty list or an index past its end is also stale.
        // Example: stored {"7": 5000} and the filter at the index reports 5000, so false; if it
        // reports 6000, true.
        val updatedTimesMap: HashMap<String, Long>? = sharedPref.getPredefinedWatchlistUpdatedAtTime()
        // The stored time is looked up by id, while the current time is read by list index.
        if (!updatedTimesMap.isNullOrEmpty() && updatedTimesMap.containsKey(selectedFilterId)) {
            val savedTime = updatedTimesMap[selectedFilterId]
            // A stored 0 counts as stale.
            if (savedTime == null || savedTime != 0L) {
                val isPredefined = sharedPreferenceHelper.samplePreference.isPredefinedWatchlistSelected()
                var currentTime: Long? = null
                // Custom mode returns on both paths; only predefined mode reaches the comparison
                // below.
                if (!isPredefined) {
                    if (!customWatchlists.isNullOrEmpty()) {
                        if (customWatchlists!!.size > selectedIndex) {
                            currentTime = customWatchlists?.get(selectedIndex)?.updatedAt?.time
                            return currentTime != savedTime
                        }
                    }
                    return true
                }
                // Predefined mode returns false only on an exact match; every other case falls
                // through to true.
                if (!predefinedFilters.isNullOrEmpty()) {
                    if (predefinedFilters!!.size > selectedIndex) {
                        currentTime = predefinedFilters?.get(selectedIndex)?.updated?.time
                        if (currentTime == savedTime) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Unsubscribes every recorded id when there are any, then empties both lists and marks pricing
     * as not subscribed.
     */
    fun clearPricingSubscriptions() {
        val subscriptionIds = pricingSubscriptionIds
        // With no ids there is no unsubscribe call, but the reset below still happens.
        if (subscriptionIds.size > 0) {
            subscriptionIds.toString()
            viewModel.unsubscribePricing(subscriptionIds)
        }

        // These clears run even when nothing was unsubscribed.
        pricingRequests.clear()
        subscriptionIds.clear()
        isPricingSubscribed = false
    }

    /**
     * Rebuilds the asset list from a watchlist response: numbers the tiles, appends an add tile
     * when there is room, creates a new adapter with the click, edit and add callbacks, and resets
     * pricing arming.
     */
    fun doOnWatchlistSuccess(data: PredefinedWatchlistResponse?) {
        // A missing response or maxCount falls back to 50.
        maxWatchlistCount = data?.maxCount ?: 50
        val tiles = data?.tiles
        // Each tile's position is its list index, so updateAssetPrices can redraw a single row.
        if (!tiles.isNullOrEmpty()) {
            for (index in 0 until tiles.size) {
                tiles[index].position = index
            }
        }
        // Custom watchlists below their limit end with an "add" tile
        if (!sharedPref.isPredefinedWatchlistSelected() && isNotEmpty(tiles)) {
            val tileCount: Int? = tiles?.size
            // Example with max 50: three custom tiles gain an "add_section" tile, making four
            // rows; fifty tiles, or a list already ending in an add tile, gain nothing. An empty
            // list gets no add tile.
            if (tileCount!! < (data?.maxCount ?: 50) && tiles!!.last().type != "add_section") {
                tiles.add(AssetInfo("add_section", null, null, null, null, 0.0, tiles.size + 1))
            }
        }
        hasUserSession()
        // The three callbacks handle, in order, a tile's click action, editing the list and adding
        // assets.
        assetAdapter = SynoRioAssetAdapter(
            { clickAction: ClickAction?, tile: TileInfo? ->
                if (activity != null && isAdded && context != null && clickAction != null) {
                    // Tile clicks need the fragment attached and a non-null click action.
                    AssetClickHelper.handleAssetClick(
                        requireActivity(),
                        eventHelper,
                        requireActivity(),
                        clickAction,
                        tile,
                        "homepage",
                        hasUserSession()
                    )
                }
            },
            { _: List<*>? ->
                if (isAdded) {
                    // Editing opens EditWatchlistFragment only for a logged-in user in custom
                    // mode; predefined lists do nothing, and logged-out users are sent to login.
                    if (hasUserSession()) {
                        val gson = Gson()
                        // The tiles are passed to the editor as JSON, together with the selected
                        // watchlist's id, name and icon and the maxCount (0 when missing).
                        if (!sharedPref.isPredefinedWatchlistSelected()) {
                            val tilesJson = gson.toJson(tiles)
                            val editWatchlistFragment = EditWatchlistFragment.newInstance(
                                tilesJson,
                                watchlistName,
                                false,
                                selectedWatchlistId,
                                watchlistIcon,
                                data?.maxCount ?: 0
                            )
                            showDialogSafely(
                                editWatchlistFragment,
                                requireActivity().supportFragmentManager,
                                ""
                            )
                        }
                    } else {
                        (activity as HomeActivity).openLogin()
                    }
                }
            },
            { _: AssetInfo? ->
                if (isAdded) {
                    if (hasUserSession()) {
                        // Adding assets opens WatchlistActivity with the current tiles and logs
                        // "add_assets_clicked" with the homepage source.
                        openWatchlistActivity(
                            "addWatchlist",
                            watchlistName,
                            assetTiles,
                            watchlistIcon,
                            selectedWatchlistId,
                            maxWatchlistCount
                        )
                        val properties = HashMap<String, Any>()
                        properties[EventTracker.CT_SOURCE] = "homepage"
                        val bundle = Bundle()
                        bundle.putString(EventTracker.CT_SOURCE, "homepage")
                        eventHelper.trackEventWithParamsAndBundle("add_assets_clicked", properties, bundle)
                    } else {
                        (activity as HomeActivity).openLogin()
                    }
                }
            },
            tiles
        )
        // Each response gets a new layout manager, which the pagination scroll listener reads.
        assetsLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val assetsRv = binding.assetsRv
        assetsRv.adapter = assetAdapter
        assetsRv.layoutManager = assetsLayoutManager
        // With no item animator, the per-row price redraws happen without change animations.
        assetsRv.itemAnimator = null
        // assetTiles is set before initPagination, so the next armed scroll subscribes prices for
        // the new tiles.
        assetTiles = tiles
        initPagination()
    }

    /**
     * A null id does nothing; the fetch runs in the view's lifecycle scope.
     */
    fun fetchCustomWatchlist(selectedWatchlistId: Int?) {
        if (selectedWatchlistId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadCustomWatchlist(selectedWatchlistId)
            }
        }
    }

    /**
     * Subscribes prices for the whole tile list given, not only the visible rows, and only when
     * the arm flag is set.
     */
    fun fetchAssetPrices(tiles: List<AssetInfo>) {
        if (pendingPricingSubscription) {
            if (isNotEmpty(tiles)) {
                viewModel.subscribePricing(tiles)
                // Only tiles that have a subscriptionId are recorded for the later unsubscribe.
                pricingSubscriptionIds.addAll(tiles.mapNotNull { it.assetInfo?.subscriptionId })
            }
            // The flag is cleared even for an empty list, so each arm produces at most one
            // subscribe.
            pendingPricingSubscription = false
        }
    }

    /**
     * Finds the index of the saved predefined filter id and stores it in selectedFilterIndex.
     * Example: ids "a", "b", "c" with "c" saved returns 2; no match returns 0.
     */
    fun getSelectedFilterIndex(): Int {
        if (isNotEmpty(predefinedFilters)) {
            val size = predefinedFilters!!.size
            // Each miss resets the field to 0 until a match breaks out of the loop, so a missing
            // id ends at 0.
            for (i in 0 until size) {
                if (predefinedFilters!![i].id == sharedPref.getPredefinedWatchlistFilter().second) {
                    selectedFilterIndex = i
                    break
                }
                selectedFilterIndex = 0
            }
            return selectedFilterIndex
        }
        // With a null or empty filter list the previous index is returned unchanged.
        return selectedFilterIndex
    }
}
