/*
 * Shows a paged list of notifications, switches between a shimmer placeholder, an empty-state view
 * and the list based on the adapter's load states, and turns a tapped notification into navigation
 * to another screen. Pages arrive through an RxJava subscription to the activity-scoped view
 * model's notifications stream and are handed to the adapter with submitData. The same view model
 * marks one or all notifications read and reports back through markReadResult and markReadError.
 * The fields markAllPending and clickedPosition are set before a mark-read request and read by
 * those observers to decide between reloading everything and redrawing one row. The subscription
 * and the binding are released in onDestroyView.
 */
package com.pellator.Pluang.ui.notificationCenter

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.profile.notification.NotificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentNotificationCenterBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.ui.referral.ReferralCardsActivity
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.model.notifications.NotificationCenterRequest
import com.pellator.domain.utils.KycFlowType
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity
import io.reactivex.disposables.Disposable

/**
 * Registered as the adapter's listener: the adapter calls onItemClick for a tapped row and
 * onUnreadItemBound when it binds an unread one.
 */
class NotificationCenterFragment : BaseAndroidFragment(),
    NotificationAdapter.onClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; all uses go through safe calls, so
     * callbacks arriving after the view is gone change nothing.
     */
    var binding: FragmentNotificationCenterBinding? = null
    lateinit var notificationCenterViewModel: NotificationCenterViewModel
    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Set together with clickedPosition when a tap sends a single mark-read request, and cleared
     * again by the error observer.
     */
    var clickedNotification: Notification? = null
    /**
     * Adapter position of the row whose mark-read request is in flight; -1 means none, and the
     * result observer redraws only when it is 0 or more.
     */
    var clickedPosition: Int = -1
    /**
     * True from the mark-all button tap until its result or error arrives, which lets the one
     * shared result observer tell a mark-all from a single-row mark.
     */
    private var markAllPending = false
    /**
     * Kept so onDestroyView can dispose it; otherwise new pages would keep being submitted after
     * the view is destroyed.
     */
    private var notificationsSubscription: Disposable? = null


    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_center, container, false)
        // The binding wraps the already inflated view, so both refer to the same hierarchy.
        binding = FragmentNotificationCenterBinding.bind(view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity().applicationContext as MainApplication).component.inject(this)
        // Scoped to the activity, so this fragment shares the view model instance with anything
        // else in the same activity that asks for it.
        notificationCenterViewModel = ViewModelProvider(requireActivity()).get(NotificationCenterViewModel::class.java)
        if (activity != null && (isAdded)) {
            notificationAdapter = NotificationAdapter(this)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding?.let {
                it.notificationRv.layoutManager = layoutManager
                // withLoadStateFooter adds a footer row that shows the adapter's append load state
                // below the notifications.
                it.notificationRv.adapter =
                    notificationAdapter.withLoadStateFooter(PaginateLoadStateAdapter())

                // Pull-to-refresh only while the app bar is fully expanded
                it.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    it.innerRefresh.isEnabled = verticalOffset == 0
                })

                it.innerRefresh.setOnRefreshListener {
                    // The swipe spinner is hidden at once because the refresh's Loading state
                    // brings up the shimmer instead.
                    it.innerRefresh.isRefreshing = false
                    if (activity != null && (isAdded)) notificationAdapter.refresh()
                }
            }

        }
        if (activity != null && (isAdded)) {
            // Each emitted PagingData replaces the previous one; tying submitData to the view
            // lifecycle stops collection when the view is destroyed.
            notificationsSubscription = notificationCenterViewModel.notifications.subscribe {
                notificationAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        if (activity != null && (isAdded)) {
            binding?.let {
                // Runs on every load-state change. Example: a refresh that finishes with 0 items
                // shows the empty view; a refresh that fails is neither loading nor NotLoading, so
                // it falls to the last branch, shows the list (possibly empty) and also raises a
                // toast below.
                notificationAdapter.addLoadStateListener { loadStates ->
                    val isListEmpty = loadStates.refresh is LoadState.NotLoading &&
                            notificationAdapter.itemCount < 1
                    val isLoading = loadStates.refresh is LoadState.Loading

                    if (isLoading) {
                        it.notificationShimmerLayout.startShimmer()
                        it.notificationShimmerLayout.visibility = View.VISIBLE
                        it.notificationRv.visibility = View.GONE
                    } else {
                        if (isListEmpty) {
                            it.notificationRv.visibility = View.GONE
                            it.noNotificationCl.visibility = View.VISIBLE
                            it.notificationShimmerLayout.stopShimmer()
                            it.notificationShimmerLayout.visibility = View.GONE
                        } else {
                            it.noNotificationCl.visibility = View.GONE
                            it.notificationShimmerLayout.stopShimmer()
                            it.notificationShimmerLayout.visibility = View.GONE
                            it.notificationRv.visibility = View.VISIBLE
                        }
                    }

                    // Only one error is reported per callback, checked in the order prepend,
                    // append, refresh.
                    val errorState = when {
                        loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                        loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                        loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                        else -> null
                    }

                    errorState?.let {
                        // context is null when the fragment is detached, in which case no toast is
                        // shown.
                        context?.let { context ->
                            Toast.makeText(context, it.error.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }

        // Observed with the view lifecycle, so the observer is removed with the view and never
        // touches a destroyed binding.
        notificationCenterViewModel.markReadResult.observe(viewLifecycleOwner) {
            // Mark-all reloads the list; otherwise only the clicked row is redrawn. The -1
            // sentinel from the error path skips it.
            if (markAllPending) {
                markAllPending = false
                notificationAdapter.refresh()
            } else if (clickedPosition >= 0) notificationAdapter.notifyItemChanged(clickedPosition)
        }

        // Resets every pending marker so a later result is not mistaken for a mark-all or sent to
        // a stale row position.
        notificationCenterViewModel.markReadError.observe(viewLifecycleOwner) {
            markAllPending = false
            clickedNotification = null
            clickedPosition = -1
        }

        binding?.let { binding->
            binding.ivBack?.setOnClickListener { activity?.onBackPressed() }
        }

        binding?.let { binding->
            binding.markAsReadBtn?.setOnClickListener {
                // Set before the request so the flag is already true when the result observer
                // runs.
                markAllPending = true
                // Sends no id and true, unlike a single-row tap, which sends that row's id and
                // false.
                notificationCenterViewModel.markNotificationAsRead(NotificationCenterRequest(null, true))
            }
        }
    }


    /**
     * Records an analytics event, marks the row read if it was unread, then navigates according to
     * the notification's click action. Returns early when the fragment is detached because the
     * require calls below would throw.
     */
    override fun onItemClick(notification: Notification, position: Int) {
        if (activity == null || context == null) return

        val activity = requireActivity()
        val context = requireContext()

        notification.notificationId?.let { notificationId ->
            val analyticsData = HashMap<String, Any>()
            // The event is sent only when the notification has an id; the event name and its
            // parameter key are the same string.
            analyticsData["notification_tile_clicked"] = notificationId
            eventHelper.trackEventWithParams("notification_tile_clicked", analyticsData)
        }

        // Only unread rows send a request. Example: tapping an unread row at position 3 stores 3,
        // and when the result arrives the observer calls notifyItemChanged(3). Navigation below
        // still runs straight away without waiting for that result.
        if (!notification.readStatus) {
            val requestBody = NotificationCenterRequest(notification.notificationId, false)
            clickedNotification = notification
            clickedPosition = position
            notificationCenterViewModel.markNotificationAsRead(requestBody)
        }

        // Stays empty unless a SCREEN action names a target that matches none of the branches
        // below, in which case it becomes "showUpdateDialog" and the update bottom sheet is shown
        // at the end.
        var type = ""
        val clickAction: ClickAction? = notification.clickAction
        var info = notification.information

        if (clickAction != null) {
            val actionType = clickAction.type
            // Action types and screen names are compared without regard to case, so "screen" and
            // "SCREEN" are treated alike. A SCREEN action with a null target does nothing.
            if ("SCREEN".equals(actionType, ignoreCase = true)) {
                if (clickAction.target != null) {
                    val screen: String = clickAction.target ?: ""
                    if ("pluang_cuan_onboarding_screen".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            WeldaFenOnboardingActivity.createIntent(
                                activity, "BTC"
                            )
                        )
                    } else if ("AUTO_INVEST_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            RecurringOrderListActivity.createIntent(
                                activity, null, false
                            )
                        )
                    } else if ("pluang_cuan_home_screen".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            WeldaFenDetailActivity.createIntent(
                                activity, "BTC"
                            )
                        )
                    } else if ("identity_verification_screen".equals(
                            screen,
                            ignoreCase = true
                        )
                    ) {
                        context.startActivity(
                            Intent(
                                activity, IdentityVerificationActivity::class.java
                            )
                        )
                    } else if ("chat_screen".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            ChatHomeActivity.newIntent(activity, "COMMUNITY")
                        )
                    } else if ("register_screen".equals(screen, ignoreCase = true)) {
                        context.startActivity(Intent(activity, RegistrationActivity::class.java))
                    } else if ("FUND_ORDER_TIMER_SCREEN".equals(
                            screen,
                            ignoreCase = true
                        )
                    ) {
                        // fundInfo must be a present, non-JSON-null value; if it is not a JSON
                        // object, or lacks fundCode or currency, the cast or the asString call
                        // throws, the exception is logged and no screen opens.
                        if (info?.fundInfo != null && info.fundInfo !is JsonNull) {
                            try {
                                val sipData: JsonObject = info.fundInfo as JsonObject
                                val fundCode = sipData.get("fundCode").asString
                                val currency = sipData.get("currency").asString

                                // The whole fund object is deserialized into FundBuySellResponse,
                                // while fundCode and currency are also passed separately from the
                                // same object.
                                context.startActivity(
                                    FundsBuyBankActivity.createIntent(
                                        activity,
                                        Gson().fromJson(sipData, FundBuySellResponse::class.java),
                                        fundCode, "Home", currency
                                    )
                                )
                            } catch (e: Exception) {
                                ErrorLogger.getInstance().logException(e)
                            }
                        }
                    } else if ("order_details_screen".equals(screen, ignoreCase = true)) {
                        // Opens nothing when the notification carries no information.
                        info?.let {
                            context.startActivity(
                                OrderDetailActivity.createIntent(activity, it.type, it.id)
                            )
                        }
                    } else if ("transaction_order_detail_screen".equals(
                            screen,
                            ignoreCase = true
                        )
                    ) {
                        // Passes the order type, id and tableName from the notification's
                        // information to the detail screen.
                        if (info != null) {
                            val orderType = info.type
                            val orderId = info.id
                            val tableName = info.tableName
                            context.startActivity(
                                RewardsOrderDetailActivity.createIntent(
                                    activity, orderType, orderId, tableName
                                )
                            )
                        }
                    } else if ("SNP500_HOME_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            StockIndexHomeActivity.newIntent(
                                activity,
                                "SNP500",
                                "S&P 500"
                            )
                        )
                    } else if ("BITCOIN_HOME_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            CryptoHomeActivity.createIntent(
                                activity, "BTC", "Bitcoin", "10000", null
                            )
                        )
                    } else if ("user_details_screen".equals(screen, ignoreCase = true)) {
                        context.startActivity(Intent(activity, UserProfileActivity::class.java))
                    } else if ("TELEGRAM_NOTIFICATION_SCREEN".equals(
                            screen,
                            ignoreCase = true
                        )
                    ) {
                        val intentTelegramScreen = Intent(activity, NotificationActivity::class.java)
                        intentTelegramScreen.putExtra(
                            "mode", "TELEGRAM_NOTIFICATION_SCREEN"
                        )
                        context.startActivity(intentTelegramScreen)
                    } else if ("GOLD_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(Intent(activity, GoldHomeActivity::class.java))
                    } else if ("GOLD_LOAN_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(Intent(activity, EldaVelListActivity::class.java))
                    } else if ("REFERRAL_LIST_SCREEN".equals(screen, ignoreCase = true)) {
                        // The activity is created through its fully qualified name and its own
                        // createIntent factory.
                        context.startActivity(com.pellator.Pluang.ui.referral.listing.ReferralListActivity.createIntent(activity))
                    } else if ("DANA_RUPIAH_HOME_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            FundsHomeActivity.createIntent(
                                activity, "DRH", "UOBAM Dana Rupiah", "IDR"
                            )
                        )
                    } else if ("DANA_NEGERI_HOME_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            FundsHomeActivity.createIntent(
                                activity, "DNI", "UOBAM Dana Membangun Negeri", "IDR"
                            )
                        )
                    } else if ("KYC2_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(
                            KycLevelOneActivity.newIntent(
                                activity, KycFlowType.MUTUAL_FUND,
                                source = "Homepage"
                            )
                        )
                    } else if ("MUTUAL_FUND_PRODUCT_SCREEN".equals(screen, ignoreCase = true)) {
                        // Opens the same fund home screen, with the same arguments, as the
                        // DANA_NEGERI_HOME_SCREEN branch.
                        context.startActivity(
                            FundsHomeActivity.createIntent(
                                activity, "DNI", "UOBAM Dana Membangun Negeri", "IDR"
                            )
                        )
                    } else if ("REFERRAL_CARD_SCREEN".equals(screen, ignoreCase = true)) {
                        // Opens the cards screen only when a rewardId is present; the id travels
                        // in a bundle next to fromListing set to false.
                        if (info?.rewardId != null) {
                            val cardsIntent = Intent(activity, ReferralCardsActivity::class.java).apply {
                                val bundle = Bundle().apply {
                                    putString("rewardId", info?.rewardId)
                                }
                                putExtra("fromListing", false)
                                putExtras(bundle)
                            }
                            context.startActivity(cardsIntent)
                        }
                    } else if ("REFERRAL_LIST_SCREEN".equals(screen, ignoreCase = true)) {
                        context.startActivity(com.pellator.Pluang.ui.referral.listing.ReferralListActivity.createIntent(activity))
                    } else if ("MISSION_DETAILS_SCREEN".equals(screen, ignoreCase = true)) {
                        // Null when the information or its id is missing; the null is passed on to
                        // the details screen as it is.
                        val id = info?.id?.toLong()
                        context.startActivity(
                            MissionsDetailsActivity.createIntent(
                                activity, id
                            )
                        )
                    }else if("GSS_STOCK_SPLIT".equals(screen, ignoreCase = true)) {
                        // Opens the split details only when the information carries an id, which
                        // is converted to an Int.
                        if(info?.id != null){
                            context.startActivity(StockSplitDetailsActivity.createIntent(info.id!!.toInt(), activity, "notification"))
                        }
                    } else {
                        // Any screen name not matched above is reported as needing an app update.
                        type = "showUpdateDialog"
                    }
                }
            } else if ("WEBVIEW".equals(clickAction.type, ignoreCase = true)) {
                // A WEBVIEW action with a null or empty target opens nothing.
                val target = clickAction.target
                if (!target.isNullOrEmpty()) {
                    context.startActivity(
                        WebViewActivity.createAuthIntent(
                            activity, target, " ", false
                        )
                    )
                }
            } else if ("TUTORIAL".equals(clickAction.type, ignoreCase = true)) {
                // Tutorial actions open no screen from here
            }
        }

        // isAdded is checked because getString needs an attached fragment and throws otherwise.
        if ("showUpdateDialog" == type && isAdded) {
            val bottomDialog = BaseSingleButtonBottomSheetDialog(
                activity,
                getString(R.string.update_required),
                getString(R.string.update_required_for_functionality),
                getString(R.string.update)
            )
            // The dialog's own ok_btn is given a listener that only dismisses the sheet.
            val btnDone: View = bottomDialog.findViewById<View>(R.id.ok_btn)!!
            btnDone.setOnClickListener { v -> bottomDialog.dismiss() }
            bottomDialog.show()
        }
    }
    /**
     * Called by the adapter when it binds an unread row, so the mark-all button appears once at
     * least one unread item has been bound.
     */
    override fun onUnreadItemBound() {
        binding?.markAsReadBtn?.showView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is dropped so no new page is submitted to a view that no
        // longer exists.
        notificationsSubscription?.dispose()
        notificationsSubscription = null
        binding = null
    }

}
