/*
 * Runs a crypto buy or sell screen whose form lives in a fragment chosen by order type. On create
 * it reads the launch extras, asks the view model for buy-sell data, and registers observers. On
 * success the response is stored, the header and order type label are filled, and a market
 * fragment or the shared limit fragment is placed in the container with every value it needs
 * copied into its arguments, the response included as JSON. A bottom sheet lists the order types,
 * and its adapter calls back into onOrderTypeClick, onInfoClick and onLabelClick. Changing type
 * swaps the fragment and can show a one-time onboarding pager. Price socket events are recorded as
 * they arrive, unsubscribed on pause, and the connection is reopened on resume.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoBuySellNewBinding
import com.PellaTor.databinding.ItemOnboardingBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.launchIntent
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.showAlertDialog
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import javax.inject.Inject

/**
 * Deprecation warnings are suppressed for the whole class, which covers calls such as
 * getSerializableExtra(String) in onCreate.
 */
@Suppress("DEPRECATION")
class CryptoBuySellActivity : BaseActivity<CryptoBuySellViewModel>(),
    CryptoOrderTypesAdapter.OnItemClick {
    /**
     * The adapter calls this when a row is tapped, and position indexes the response's orderTypes
     * list, the same list object the sheet's adapter was given. If that list is null, the back
     * stack is still popped but nothing else changes and the sheet stays open.
     */
    override fun onOrderTypeClick(position: Int, orderType: String, subOrderType: String) {
        // Matching uses equality, so only the current order type and sub order type count as a
        // reselection. A reselection only closes the sheet, with no fragment swap and no tracking.
        if (orderType == selectedOrderType && subOrderType ==
                selectedSubOrderType
        ) {
            bottomSheetDialog?.dismiss()
        } else {
            // Pops every back stack entry (a null name with the inclusive flag) before the
            // container's fragment is replaced for the new type.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val orderTypesList = buySellResponse?.cryptoOrderTypesResponse?.orderTypes
            orderTypesList?.let {
                // A null value becomes "", which matches no branch in showFragmentForOrderType, so
                // the label changes but no new fragment is placed.
                selectedOrderType = it[position].value.orEmpty()
                selectedSubOrderType = it[position].subOrderType.orEmpty()
                // Tracking runs before precision and selection flags are updated, and reports the
                // new type with the buy flag, a false flag, the asset name and code, "Crypto", a
                // null and the influencer code.
                eventTracker.trackOrderTypeSelectedEvent(
                    isBuyMode(),
                    selectedOrderType,
                    false,
                    cryptoCurrencyName,
                    cryptoCurrency,
                    "Crypto",
                    null,
                    influencerCode
                )
                // The order type's own precision wins. Without one, the launch extra is read again
                // with the same default of 8 that onCreate uses. For example, a type with
                // precision 4 gives 4, and a type with none and no extra gives 8.
                if (it[position].precision != null) {
                    precision = it[position].precision!!
                } else {
                    precision = intent.getIntExtra("precision", 8)
                }
                // Marks only the tapped row as selected. For position 2 of four types the flags
                // become false, false, true, false.
                if (hasOrderTypes()) {
                    for (order in it.indices) {
                        it[order].isSelected = position == order
                    }
                }
                // The whole list is refreshed because both the old and the new row change.
                orderTypesAdapter?.notifyDataSetChanged()
                bottomSheetDialog?.dismiss()
                // Only the display name is passed, for the label. The fragment itself is chosen
                // from selectedOrderType, which was set above.
                showFragmentForOrderType(it[position].displayName)
                // Onboarding is shown only when the type has pages and its preference flag for
                // this type is not yet set. The flag is written right after the dialog opens, so
                // each type's pager appears automatically at most once while the preference holds.
                // A value outside the four known types never shows it, and isInfo false means
                // closing does not reopen the sheet.
                if (it[position].onboardingPages != null) {
                    when (selectedOrderType) {
                        "MARKET" -> {
                            if (sharedPreferenceHelper.appPreference
                                    .getBooleanPreference("is_crypto_market_order_onboarding_shown").not()
                            ) {
                                showOrderTypesOnboardingDialog(
                                    it[position].value, it[position].onboardingPages, false
                                )
                                sharedPreferenceHelper.appPreference.setBooleanTrue(
                                    "is_crypto_market_order_onboarding_shown"
                                )
                            }
                        }

                        "LIMIT" -> {
                            if (sharedPreferenceHelper.appPreference
                                    .getBooleanPreference("is_crypto_limit_order_onboarding_shown")
                                    .not()
                            ) {
                                showOrderTypesOnboardingDialog(
                                    it[position].value, it[position].onboardingPages, false
                                )
                                sharedPreferenceHelper.appPreference.setBooleanTrue(
                                    "is_crypto_limit_order_onboarding_shown"
                                )
                            }
                        }

                        "STOP" -> {
                            if (sharedPreferenceHelper.appPreference
                                    .getBooleanPreference("is_crypto_stop_order_onboarding_shown")
                                    .not()
                            ) {
                                showOrderTypesOnboardingDialog(
                                    it[position].value, it[position].onboardingPages, false
                                )
                                sharedPreferenceHelper.appPreference.setBooleanTrue(
                                    "is_crypto_stop_order_onboarding_shown"
                                )
                            }
                        }

                        "STOP_LIMIT" -> {
                            if (sharedPreferenceHelper.appPreference
                                    .getBooleanPreference("is_crypto_stop_limit_order_onboarding_shown")
                                    .not()
                            ) {
                                showOrderTypesOnboardingDialog(
                                    it[position].value, it[position].onboardingPages, false
                                )
                                sharedPreferenceHelper.appPreference.setBooleanTrue(
                                    "is_crypto_stop_limit_order_onboarding_shown"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a provisional header from the mode and asset code, which a successful response may
     * later replace with its display name, then requests the data. The result arrives through
     * buySellDataState, not as a return value.
     */
    fun loadCryptoBuySellData() {
        binding.headerLayout.tvHeader.text = if (isBuyMode()) {
            getString(R.string.buy_asset, cryptoCurrency)
        } else {
            getString(R.string.sell_asset, cryptoCurrency)
        }
        // The mode is upper-cased with the default locale, so "buy" is sent as "BUY". The
        // orderType argument is the launch extra, which createIntent always leaves null.
        cryptoViewModel.fetchBuySellData(
            cryptoCurrency,
            mode?.uppercase(Locale.getDefault()),
            orderType,
        )
    }

    /** Asks for the screen's buy-sell data again, as at its start. */
    fun reloadData() = loadCryptoBuySellData()

    /**
     * Onboarding opened from a row's info icon ignores the preference flags and passes isInfo
     * true, so closing it brings the order type sheet back. If the row has no pages, the sheet
     * simply closes.
     */
    override fun onInfoClick(position: Int) {
        bottomSheetDialog?.dismiss()
        // The index is the adapter position, which matches orderTypes because the adapter holds
        // that same list.
        val onboardingCards =
            buySellResponse?.cryptoOrderTypesResponse?.orderTypes?.get(position)?.onboardingPages
        if (onboardingCards != null) {
            val value = buySellResponse?.cryptoOrderTypesResponse?.orderTypes?.get(position)?.value
            showOrderTypesOnboardingDialog(value, onboardingCards, true)
        }
    }

    /**
     * Opens a single-button sheet with the tapped label's title and description, and the dismiss
     * button reads "understood".
     */
    override fun onLabelClick(title: String, description: String) {
        BaseSingleButtonBottomSheetDialog(
            this, title, description, getString(R.string.understood)
        ).apply {
            // The description is set again on desc_tv through setHtmlText after the dialog is
            // built.
            findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(description)
        }.show()
    }

    /**
     * Filled by the component's inject call in onCreate, which must run before the
     * ViewModelProvider line that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var cryptoViewModel: CryptoBuySellViewModel
    lateinit var binding: ActivityCryptoBuySellNewBinding

    /**
     * Read from the "mode" extra. isBuyMode treats null or "" as sell, because it needs "buy" to
     * appear in the string.
     */
    var mode: String? = ""
    /**
     * The "BTC" default is always overwritten in onCreate by the "cryptoCurrency" extra, even when
     * that extra is null.
     */
    var cryptoCurrency: String? = "BTC"
    private var cryptoCurrencyName: String? = ""
    /**
     * These defaults hold until a success response names a listed type or the user picks one.
     * showFragmentForOrderType branches on selectedOrderType alone.
     */
    var selectedOrderType = "MARKET"
    var selectedSubOrderType = "INPUT_IN_AMOUNT"
    /**
     * Null until the first successful load, and replaced on every later success, including
     * retries.
     */
    var buySellResponse: CryptoBuySellDataResponse? = null

    //min and max input amount for buy transaction
    var minBuyAmount: Long = 0L
    /**
     * Buy limits come from the intent after the data request has been issued. They are only read
     * when a fragment is built, and that happens on success.
     */
    private var maxBuyAmount: Long = 0L

    //min and max input amount for sell transaction
    private var minSellAmountIdr: Long = 0L
    /**
     * Sell limits are read from "minimumSellAmountIdr" and "maximumSellAmountIdr", and
     * createIntent never sets these, so launches through it leave both at 0.
     */
    private var maxSellAmountIdr: Long = 0L
    /**
     * Kept as "" unless the "icon" extra is non-null.
     */
    private var icon: String? = ""
    /**
     * Starts from the launch extra and is then replaced by the selected order type's precision in
     * onOrderTypeClick.
     */
    var precision: Int = 0 //precision value of the asset
    private var orderTypesAdapter: CryptoOrderTypesAdapter? = null
    /**
     * Holds the most recent order type sheet. Each showOrderTypesDialog call builds a new one and
     * replaces this reference.
     */
    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    /**
     * Created on the first socket event and holds each event name once, in arrival order. onPause
     * unsubscribes exactly these.
     */
    var subscribedEvents: ArrayList<String>? = null
    /**
     * Read from "pricePrecision" with a default of 0.
     */
    private var pricePrecision: Int = 0
    private var assetId: String? = null
    /**
     * Falls back to a name built from the asset code when the extra is absent, and is passed to
     * both fragment kinds.
     */
    var transactionSocketEvent: String? = null
    /**
     * Stays null unless the extra is present, and is handed only to the limit fragment.
     */
    var transactionBidAskEvent: String? = null

    /**
     * The amend fields come from the intent and are passed only to the limit fragment.
     * createIntent sets none of them, so it leaves them at false, 0 and null.
     */
    var isLimitAmend: Boolean = false
    private var previousQuantity: Double = 0.toDouble()
    private var previousLimitPrice: Double = 0.toDouble()
    private var lockedAmount: Double = 0.toDouble()
    private var orderId: String? = null
    /**
     * createIntent always supplies CRYPTO_ADP. The value is passed on to fragments as a
     * Serializable and may be null.
     */
    private var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    private var signalId: String? = null
    /**
     * The launch order type is sent with the data request. It is separate from selectedOrderType,
     * which drives the fragment choice.
     */
    private var orderType: String? = null
    private var influencerCode: String? = null

    companion object {
        /**
         * Builds a launch intent that is always in buy mode with the redirect set to CRYPTO_ADP.
         * It sets no sell limits and no amend or order id extras, so those fields keep their
         * defaults in onCreate.
         */
        fun createIntent(
            activity: Activity,
            minBuyAmount: Long,
            maxBuyAmount: Long,
            cryptoCurrency: String?,
            cryptoCurrencyName: String?,
            icon: String?,
            precision: Int,
            pricePrecision: Int,
            assetId: String?,
            transactionSocketEvent: String?,
            transactionBidAskEvent: String?,
            signalId: String?,
            influencerCode: String?,
        ): Intent {
            val redirectToScreenName = CryptoTransactionRedirectScreenName.CRYPTO_ADP
            return Intent(activity, CryptoBuySellActivity::class.java).apply {
                putExtra("mode", "buy")
                putExtra("cryptoCurrency", cryptoCurrency)
                putExtra("cryptoCurrencyName", cryptoCurrencyName)
                putExtra("icon", icon)
                putExtra("minBuyAmount", minBuyAmount)
                putExtra("maxBuyAmount", maxBuyAmount)
                putExtra("precision", precision)
                putExtra("pricePrecision", pricePrecision)
                putExtra("assetId", assetId)
                putExtra("transactionSocketEvent", transactionSocketEvent)
                putExtra("transactionBidAskEvent", transactionBidAskEvent)
                putExtra("redirectToScreenName", redirectToScreenName)
                putExtra("signalId", signalId)
                // The cast selects the putExtra(String, String?) overload, since a bare null
                // literal would be ambiguous among putExtra's overloads.
                putExtra("orderType", null as String?)
                putExtra("influencerCode", influencerCode)
            }
        }
    }

    /**
     * The match is case-insensitive and by substring, so "buy", "BUY" and any mode containing
     * "buy" count as buy, and everything else counts as sell.
     */
    private fun isBuyMode() = mode?.contains("buy", true) == true

    /**
     * False when the response, its order types section or the list is null, or when the list is
     * empty.
     */
    fun hasOrderTypes() = buySellResponse?.cryptoOrderTypesResponse?.orderTypes
        .isNullOrEmpty().not()

    /**
     * Runs on every successful load and opens the sheet without a tap only when there are at least
     * two order types to choose from.
     */
    fun showOrderTypeSelectorIfMultiple() {
        if (hasOrderTypes())
            buySellResponse?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                if (orderTypes.size > 1) {
                    showOrderTypesDialog()
                }
            }
    }

    /**
     * Serves LIMIT, STOP and STOP_LIMIT, told apart by the "orderType" argument. Unlike the market
     * fragment it gets the bid-ask event, the amend fields and the locked amount, and it gets no
     * sub order type or signal id.
     */
    private fun showLimitFragment() {
        binding.llDropDown.showView()
        var fragment: CryptoBuySellLimitFragment
        if (isBuyMode()) {
            fragment = CryptoBuySellLimitFragment()
            val bundle = Bundle()
            bundle.putString("orderType", selectedOrderType)
            // The fragment receives the whole response as a JSON string written with the
            // fragment's gson, not as a shared object.
            bundle.putString(
                "BuySellResponse",
                CryptoBuySellLimitFragment.gson.toJson(buySellResponse, CryptoBuySellDataResponse::class.java)
            )
            bundle.putString("mode", "buy")
            bundle.putString("cryptoCurrency", cryptoCurrency)
            bundle.putString("cryptoCurrencyName", cryptoCurrencyName)
            bundle.putString("icon", icon)
            bundle.putLong("minBuyAmount", minBuyAmount)
            bundle.putLong("maxBuyAmount", maxBuyAmount)
            bundle.putInt("precision", precision)
            bundle.putInt("pricePrecision", pricePrecision)
            bundle.putString("assetId", assetId)
            bundle.putString("transactionSocketEvent", transactionSocketEvent)
            bundle.putString("transactionBidAskEvent", transactionBidAskEvent)
            bundle.putBoolean("isLimitAmend", isLimitAmend)
            bundle.putDouble("previousQuantity", previousQuantity)
            bundle.putDouble("previousLimitPrice", previousLimitPrice)
            bundle.putDouble("lockedAmount", lockedAmount)
            bundle.putString("orderId", orderId)
            bundle.putSerializable("redirectToScreenName", redirectScreenName)
            bundle.putString("influencerCode", influencerCode)

            fragment.arguments = bundle
        } else {
            fragment = CryptoBuySellLimitFragment()
            val bundle = Bundle()
            bundle.putString("orderType", selectedOrderType)
            bundle.putString(
                "BuySellResponse",
                CryptoBuySellLimitFragment.gson.toJson(buySellResponse, CryptoBuySellDataResponse::class.java)
            )
            bundle.putString("mode", "sell")
            bundle.putString("cryptoCurrency", cryptoCurrency)
            bundle.putString("cryptoCurrencyName", cryptoCurrencyName)
            bundle.putString("icon", icon)
            // The sell branch passes the sell limits under their own keys in place of the buy
            // limits, and otherwise sends the same values as the buy branch.
            bundle.putLong("minimumSellAmountIdr", minSellAmountIdr)
            bundle.putLong("maximumSellAmountIdr", maxSellAmountIdr)
            bundle.putInt("precision", precision)
            bundle.putInt("pricePrecision", pricePrecision)
            bundle.putString("assetId", assetId)
            bundle.putString("transactionSocketEvent", transactionSocketEvent)
            bundle.putString("transactionBidAskEvent", transactionBidAskEvent)
            bundle.putBoolean("isLimitAmend", isLimitAmend)
            bundle.putDouble("previousQuantity", previousQuantity)
            bundle.putDouble("previousLimitPrice", previousLimitPrice)
            bundle.putDouble("lockedAmount", lockedAmount)
            bundle.putString("orderId", orderId)
            bundle.putSerializable("redirectToScreenName", redirectScreenName)
            bundle.putString("influencerCode", influencerCode)

            fragment.arguments = bundle
        }
        // The limit fragment uses its own tag, separate from the market fragment's tag.
        replaceFragment(
            R.id.fragment_container, fragment, "cryptoBuySellLimitFragment", false
        )
    }

    /**
     * Does nothing while the activity is finishing or when there are no order types. Otherwise it
     * builds a fresh sheet and adapter, shows the sheet and tracks that it was shown.
     */
    private fun showOrderTypesDialog() {
        if (isFinishing) {
            return
        }

        if (hasOrderTypes().not())
            return

        bottomSheetDialog =
            BaseBottomSheetDialog(this, R.layout.dialog_crypto_order_types).apply {
                val rvOrderTypes = findViewById<RecyclerView>(R.id.rv_order_types)
                val backIv = findViewById<AppCompatImageView>(R.id.back_iv)
                // The disclaimer banner is shown only for a non-empty disclaimer and is hidden
                // otherwise.
                val orderTypesDialogInfoBanner = findViewById<ConstraintLayout>(R.id.info_banner)
                val orderTypesDialogStatusContent =
                    findViewById<AppCompatTextView>(R.id.tv_status_content)
                findViewById<AppCompatTextView>(R.id.header_tv)?.text =
                    getString(R.string.choose_order_type)

                val orderTypesResponse = buySellResponse?.cryptoOrderTypesResponse

                backIv?.setOnClickListener { dismiss() }

                if (orderTypesResponse?.orderTypeDisclaimer.isNullOrEmpty().not()) {
                    orderTypesDialogInfoBanner?.showView()
                    orderTypesDialogStatusContent?.text =
                        orderTypesResponse?.orderTypeDisclaimer
                } else {
                    orderTypesDialogInfoBanner?.hideView()
                }

                val layoutManager = LinearLayoutManager(
                    this@CryptoBuySellActivity, LinearLayoutManager.VERTICAL, false
                )
                // Views are looked up as nullable. If the list view is missing, no adapter is set
                // and orderTypesAdapter keeps its previous value.
                if (rvOrderTypes != null) {
                    rvOrderTypes.layoutManager = layoutManager
                    rvOrderTypes.itemAnimator = DefaultItemAnimator()
                    @Suppress("UNCHECKED_CAST")
                    val orderTypesList = orderTypesResponse?.orderTypes as MutableList<OrderTypesModel>
                    // The adapter gets the response's own list, so the isSelected flags set in
                    // onOrderTypeClick appear the next time the sheet is built.
                    orderTypesAdapter =
                        CryptoOrderTypesAdapter(this@CryptoBuySellActivity, orderTypesList, this@CryptoBuySellActivity)
                    rvOrderTypes.adapter = orderTypesAdapter
                }
            }

        bottomSheetDialog?.show()
        // Reports the type selected at the moment the sheet opens, with the mode as "buy" or
        // "sell".
        eventTracker.trackOrderTypesShown(
            selectedOrderType,
            if (isBuyMode()) "buy" else "sell",
            cryptoCurrencyName,
            cryptoCurrency,
            "Crypto",
            null
        )
    }

    /**
     * Builds a full-screen pager with one page per onboarding card and returns early while
     * finishing. When the cards are null, nothing is shown or tracked. isInfo decides whether
     * closing returns to the order type sheet.
     */
    private fun showOrderTypesOnboardingDialog(
        orderTypeName: String?,
        onboardingCards: List<OnBoardingCardsResponse>?,
        isInfo: Boolean
    ) {
        if (isFinishing) {
            return
        }

        val onboardingDialog =
            BaseFullScreenDialog(this, R.layout.dialog_crypto_order_types_onboarding)

        val onboardingCloseImage: AppCompatImageView = onboardingDialog.findViewById(R.id.iv_cross)
        val onboardingContinueButton: AppCompatButton =
            onboardingDialog.findViewById(R.id.btn_continue)
        val onboardingCloseButton: AppCompatButton =
            onboardingDialog.findViewById(R.id.btn_close)
        val viewPager: ViewPager = onboardingDialog.findViewById(R.id.view_pager)
        val slidingTabs: TabLayout = onboardingDialog.findViewById(R.id.sliding_tabs_two)
        val landingScreen: ConstraintLayout = onboardingDialog.findViewById(R.id.cl_landing_screen)

        val pagerAdapter: OnboardingPagerAdapter
        val viewList = ArrayList<View>()

        val orderTypesResponse = buySellResponse?.cryptoOrderTypesResponse

        onboardingCloseImage.setTintColor(R.color.black00)
        onboardingCloseButton.text = getString(R.string.done_text)

        // Colors come from the order types section of the response, and each is applied only when
        // it is present.
        orderTypesResponse?.apply {
            onboardingBackgroundColor?.let {
                landingScreen.setBackgroundColor(Color.parseColor(it))
            }
        }

        orderTypesResponse?.apply {
            onboardingButtonTextColor?.let {
                onboardingContinueButton.setTextColor(Color.parseColor(it))
                onboardingCloseButton.setTextColor(Color.parseColor(it))
            }
        }

        orderTypesResponse?.apply {
            onboardingButtonColor?.let {
                // SRC_ATOP tints the button backgrounds only where the drawable is already
                // painted, so their shape is kept.
                onboardingContinueButton.background.setColorFilter(
                    PorterDuffColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
                )
                onboardingCloseButton.background.setColorFilter(
                    PorterDuffColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
                )
            }
        }

        // A single card shows only the close button with the tabs hidden. Any other count starts
        // with tabs and continue visible, and the page listener swaps the buttons on the last
        // page.
        if (onboardingCards?.size == 1) {
            slidingTabs.visibility = View.INVISIBLE
            onboardingContinueButton.visibility = View.INVISIBLE
            onboardingCloseButton.visibility = View.VISIBLE

        } else {
            slidingTabs.visibility = View.VISIBLE
            onboardingContinueButton.visibility = View.VISIBLE
            onboardingCloseButton.visibility = View.INVISIBLE
        }

        if (onboardingCards != null) {
            onboardingCards.forEach { item ->
                val inflater = layoutInflater
                // Cards aligned "start" use a different page layout. Both layouts must provide the
                // same view ids looked up below.
                val localView = if (item.alignment == "start") {
                    inflater.inflate(R.layout.item_gss_order_types_onboarding, null) ?: return
                } else {
                    inflater.inflate(R.layout.item_crypto_order_types_onboarding, null)
                        ?: return
                }
                val title: AppCompatTextView = localView.findViewById(R.id.tv_title)
                val description: AppCompatTextView = localView.findViewById(R.id.tv_desc)
                val itemsOnboarding: LinearLayout = localView.findViewById(R.id.ll_items)
                val onboardingImage: AppCompatImageView = localView.findViewById(R.id.iv_onboarding_img)
                val onboardingLottie: LottieAnimationView = localView.findViewById(R.id.iv_onboarding)

                orderTypesResponse?.apply {
                    onboardingTextColor?.let {
                        title.setTextColor(Color.parseColor(it))
                        description.setTextColor(Color.parseColor(it))
                    }
                }

                // The Lottie animation loads from the icon URL. A failure is logged and tracked,
                // and the page is still added without the animation.
                if (item.icon.isNullOrEmpty().not()) {
                    try {
                        onboardingLottie.setAnimationFromUrl(item.icon)
                        onboardingLottie.playAnimation()
                    } catch (ex: Exception) {
                        ErrorLogger.getInstance().logException(ex)
                        eventTracker?.trackContentDescription("exception_generic", ex.message)
                        ex.printStackTrace()
                    }
                } else {
                    onboardingLottie.hideView()
                }
                if (item.title != null) {
                    title.text = item.title
                } else {
                    title.hideView()
                }
                if (item.description != null) {
                    description.setHtmlText(item.description)
                } else {
                    description.hideView()
                }
                if (item.image.isNullOrEmpty().not()) {
                    onboardingImage.showView()
                    ImageHelper.loadImage(
                        this@CryptoBuySellActivity, item.image, onboardingImage, R.color.graycc
                    )
                } else {
                    onboardingImage.hideView()
                }
                // The page's item list is cleared and refilled with one row per content entry,
                // each tinted and given its image, and it is shown only when there is content.
                if (item.content.isNullOrEmpty().not()) {
                    itemsOnboarding.removeAllViews()
                    item.content.let { contentItems ->
                        contentItems?.forEach {
                            val itemBinding = ItemOnboardingBinding.inflate(inflater)
                            itemBinding.tvOnboardingItem.setHtmlText(it.description)
                            orderTypesResponse?.apply {
                                onboardingTextColor?.let { color ->
                                    itemBinding.tvOnboardingItem.setTextColor(Color.parseColor(color))
                                }
                            }
                            ImageHelper.loadImage(
                                this@CryptoBuySellActivity,
                                it.image,
                                itemBinding.ivOnboardingItem,
                                R.color.graycc
                            )
                            itemsOnboarding.addView(itemBinding.root)
                        }
                    }

                    itemsOnboarding.showView()
                }

                // Pages are collected in card order, so pager index n is card n.
                viewList.add(localView)
            }

            pagerAdapter = OnboardingPagerAdapter(viewList)
            // Setting the limit to the page count keeps every page attached instead of having
            // pages recreated while swiping.
            viewPager.offscreenPageLimit = viewList.size
            viewPager.adapter = pagerAdapter

            // Listeners are cleared before the tabs are linked to the pager, and the button
            // listener below is added afterwards.
            viewPager.clearOnPageChangeListeners()
            slidingTabs.setupWithViewPager(viewPager)

            onboardingCloseImage.setOnClickListener {
                onboardingDialog.dismiss()
                if (isInfo) {
                    showOrderTypesDialog()
                }
            }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // Nothing
                }

                override fun onPageSelected(position: Int) {
                    // The last index decides which button shows. With three cards, page 2 shows
                    // close and pages 0 and 1 show continue.
                    val currentItemPos = (onboardingCards.size - 1)
                    if (position == currentItemPos) {
                        onboardingContinueButton.visibility = View.INVISIBLE
                        onboardingCloseButton.visibility = View.VISIBLE
                    } else {
                        onboardingContinueButton.visibility = View.VISIBLE
                        onboardingCloseButton.visibility = View.INVISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            onboardingContinueButton.setOnClickListener {
                // Continue moves one page forward. It is hidden on the last page, so it cannot
                // move past the end.
                viewPager.currentItem = viewPager.currentItem + 1
            }
            // The close button and the cross both dismiss, and they reopen the sheet only when
            // opened from an info tap.
            onboardingCloseButton.setOnClickListener {
                onboardingDialog.dismiss()
                if (isInfo) {
                    showOrderTypesDialog()
                }
            }

            onboardingDialog.show()

            // The same order type and mode go into both a bundle and a map for one event. A null
            // type becomes the text "null" in the map but stays null in the bundle.
            val bundle = Bundle()
            val eventParams: HashMap<String, Any> = HashMap()
            bundle.putString("order_type", orderTypeName)
            eventParams["order_type"] = orderTypeName.toString()
            bundle.putString("transaction_type", if (isBuyMode()) "buy" else "sell")
            eventParams["transaction_type"] = if (isBuyMode()) "buy" else "sell"
            eventTracker.trackEventWithParamsAndBundle(
                "crypto_adv_order_interaction", eventParams, bundle
            )
        }
    }

    /**
     * The order matters: injection comes before the view model, the binding before
     * loadCryptoBuySellData writes the header, and mode and asset code before the request uses
     * them. Observers are registered last. LiveData delivers to them only once the activity is
     * started, so fragments built on success see every extra read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoViewModel = ViewModelProvider(this, viewModelFactory)[CryptoBuySellViewModel::class.java]
        binding = ActivityCryptoBuySellNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        if (intent != null) {
            mode = intent.getStringExtra("mode")
            cryptoCurrency = intent.getStringExtra("cryptoCurrency")
            cryptoCurrencyName = intent.getStringExtra("cryptoCurrencyName")
            // Precision defaults to 8 and price precision to 0 when the extras are missing.
            precision = intent.getIntExtra("precision", 8)
            pricePrecision = intent.getIntExtra("pricePrecision", 0)
            assetId = intent.getStringExtra("assetId")
            isLimitAmend = intent.getBooleanExtra("isLimitAmend", false)
            previousQuantity = intent.getDoubleExtra("previousQuantity", 0.0)
            previousLimitPrice = intent.getDoubleExtra("previousLimitPrice", 0.0)
            lockedAmount = intent.getDoubleExtra("lockedAmount", 0.0)
            orderId = intent.getStringExtra("orderId")
            signalId = intent.getStringExtra("signalId")
            orderType = intent.getStringExtra("orderType")
            influencerCode = intent.getStringExtra("influencerCode")
            // A missing extra casts to null, since the target type is nullable.
            redirectScreenName = intent.getSerializableExtra("redirectToScreenName")
                    as CryptoTransactionRedirectScreenName?
        }

        loadCryptoBuySellData()

        if (intent != null) {
            minBuyAmount = intent.getLongExtra("minBuyAmount", 0L)
            maxBuyAmount = intent.getLongExtra("maxBuyAmount", 0L)

            minSellAmountIdr = intent.getLongExtra("minimumSellAmountIdr", 0L)
            maxSellAmountIdr = intent.getLongExtra("maximumSellAmountIdr", 0L)

            val payAmountLimit = intent.getLongExtra("minBuyAmount", 0L)
            val buyAmountLimit = intent.getLongExtra("maxBuyAmount", 0L)

            val minimumSellAmountIdr = intent.getLongExtra("minimumSellAmountIdr", 0)
            val maximumSellAmountIdr = intent.getLongExtra("maximumSellAmountIdr", 0)

            if (intent.getStringExtra("icon") != null) {
                icon = intent.getStringExtra("icon")
            }

            // When absent, the event is built from the asset code, for example
            // "asset_price:crypto:ETH" when cryptoCurrency is "ETH".
            transactionSocketEvent = if (intent.getStringExtra("transactionSocketEvent") != null) {
                intent.getStringExtra("transactionSocketEvent")
            } else {
                "asset_price:crypto:$cryptoCurrency"
            }

            // The bid-ask event is assigned only when the extra is present, so it otherwise stays
            // null.
            val bidAskSocketEvent = intent.getStringExtra("transactionBidAskEvent")
            if (bidAskSocketEvent != null) {
                transactionBidAskEvent = bidAskSocketEvent
            }
        }

        initViewModelObservers()
        initObservers()
        initClickListeners()
    }

    /**
     * Unsubscribes every recorded price event from the current pricing socket. Nothing is sent
     * when no event was recorded.
     */
    override fun onPause() {
        super.onPause()
        subscribedEvents?.let {
            if (it.size > 0) {
                cryptoViewModel.unsubscribeSocket(
                    subscribedEvents,
                    SocketConnection.CURRENT_PRICING,
                )
            }
        }
    }

    /**
     * Runs on each resume, including the first, so the socket opened here pairs with the
     * unsubscribe in onPause.
     */
    override fun onResume() {
        super.onResume()
        cryptoViewModel.connectSocket(SocketConnection.CURRENT_PRICING)
    }

    private fun initObservers() {
        // Remember the socket events received so they can be unsubscribed on pause
        cryptoViewModel.socketResponse?.observe(
            this
        ) { (_, of) ->
            of?.let { event ->
                if (subscribedEvents == null) {
                    // The list is created lazily, and contains-before-add keeps each event name
                    // only once.
                    subscribedEvents = ArrayList()
                }
                if (subscribedEvents?.contains(event) == false) {
                    subscribedEvents?.add(event)
                }
            }
        }

        // Drives the shimmer and the screen from the data request. Loading shows the shimmer and
        // the other two states hide it.
        cryptoViewModel.buySellDataState?.observe(
            this
        ) { response ->
            when (response) {
                is UIState.Error -> {
                    binding.cryptoBuySellShimmerLayout.hideShimmer()
                    // The alert leaves the screen through the back dispatcher or retries the same
                    // request, which also resets the header.
                    this.showAlertDialog(
                        response.error,
                        {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        retryClickListener = {
                            loadCryptoBuySellData()
                        },
                        isRetriable = true
                    )
                }

                is UIState.Loading -> binding.cryptoBuySellShimmerLayout.showShimmer(true)
                is UIState.Success -> {
                    binding.cryptoBuySellShimmerLayout.hideShimmer()

                    // The header becomes the response's display name when one is given, and
                    // otherwise keeps the mode-based text.
                    buySellResponse = response.data
                    buySellResponse?.displayName?.let {
                        binding.headerLayout.tvHeader.text = it
                    }
                    binding.tvOrderType.text =
                        buySellResponse?.cryptoOrderTypesResponse?.selectedOrderTypesDisplayName
                    // The server's aid replaces the launch asset id, even when it is null.
                    assetId = buySellResponse?.aid

                    // The info icon is shown only when there is a page URL for the click listener
                    // to open.
                    if (buySellResponse?.infoPageUrl.isNullOrEmpty()) {
                        binding.headerLayout.ivInfo.hideView()
                    } else {
                        binding.headerLayout.ivInfo.showView()
                    }

                    // The sheet may open here before the fragment below is placed in the
                    // container.
                    showOrderTypeSelectorIfMultiple()
                    val selectedName =
                        buySellResponse?.cryptoOrderTypesResponse?.selectedOrderTypesDisplayName
                    // The lookup matches by display name. For example, types Market/"MARKET" and
                    // Limit/"LIMIT" with selected name "Limit" set LIMIT. If no name matches, the
                    // previous value is kept, "MARKET" on first load, and selectedSubOrderType is
                    // left as it was.
                    buySellResponse?.cryptoOrderTypesResponse?.orderTypes?.firstOrNull {
                        selectedName != null && it.displayName == selectedName
                    }?.let {
                        selectedOrderType = it.value ?: selectedOrderType
                    }
                    // selectedOrderType follows the server's selected order type when it is in the
                    // list, so the fragment matches the dropdown label.
                    showFragmentForOrderType(buySellResponse?.cryptoOrderTypesResponse?.selectedOrderTypesDisplayName)

                    // In sell mode with no order types, the response quantity becomes the view
                    // model's trade total as a BigDecimal.
                    if (isBuyMode().not()) {
                        if (hasOrderTypes().not()) {
                            buySellResponse?.quantity?.let {
                                cryptoViewModel.setTradeTotal(it.toBigDecimal())
                            }
                        }
                    }
                }
            }
        }

        // Socket errors appear only as a short toast that shows the error message.
        cryptoViewModel.socketError?.observe(
            this
        ) {
            it?.message?.let { message ->
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

        // Header visibility is set from the view model. NONE and GONE both hide the dropdown and
        // info icon, only GONE also hides the back icon, and any other state changes nothing.
        cryptoViewModel.transactionHeaderState.observe(
            this
        ) { headerState ->
            when (headerState) {
                TransactionHeaderState.ONLY_DROPDOWN -> {
                    binding.llDropDown.showView()
                    binding.headerLayout.ivInfo.hideView()
                }

                TransactionHeaderState.ALL -> {
                    binding.llDropDown.showView()
                    binding.headerLayout.ivInfo.showView()
                }

                TransactionHeaderState.NONE -> {
                    binding.llDropDown.hideView()
                    binding.headerLayout.ivInfo.hideView()
                }

                TransactionHeaderState.GONE -> {
                    binding.llDropDown.hideView()
                    binding.headerLayout.ivInfo.hideView()
                    binding.headerLayout.backIcon.hideView()
                }

                else -> {}
            }
        }

        cryptoViewModel.tradeQuantity.observe(
            this, Observer {
            }
        )
    }

    /**
     * The dropdown arrow and the order type label both open the sheet. The info icon opens the
     * response's page URL through launchIntent, and the icon is only visible when that URL is
     * non-empty.
     */
    private fun initClickListeners() {
        binding.ivDropDown.setOnClickListener {
            showOrderTypesDialog()
        }
        binding.tvOrderType.setOnClickListener {
            showOrderTypesDialog()
        }
        binding.headerLayout.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.headerLayout.ivInfo.setOnClickListener {
            buySellResponse?.infoPageUrl?.launchIntent(this)
        }
    }

    /**
     * The parameter only sets the label, and the fragment is chosen from the selectedOrderType
     * field, which the parameter shadows. A type other than the four known values updates the
     * label but places no fragment.
     */
    fun showFragmentForOrderType(selectedOrderType: String?) {
        binding.tvOrderType.text = selectedOrderType
        when (this.selectedOrderType) {
            "MARKET" -> {
                binding.llDropDown.showView()
                val fragment: CryptoBuySellFragment
                if (isBuyMode()) {
                    fragment = CryptoBuySellFragment()
                    val bundle = Bundle()
                    // Only the market fragment gets the sub order type, and only its buy branch
                    // gets the signal id.
                    bundle.putString("orderType", this.selectedOrderType)
                    bundle.putString("subOrderType", selectedSubOrderType)
                    bundle.putString(
                        "BuySellResponse",
                        CryptoBuySellFragment.gson.toJson(buySellResponse, CryptoBuySellDataResponse::class.java)
                    )
                    bundle.putString("mode", "buy")
                    bundle.putString("cryptoCurrency", cryptoCurrency)
                    bundle.putString("cryptoCurrencyName", cryptoCurrencyName)
                    bundle.putString("icon", icon)
                    bundle.putLong("minBuyAmount", minBuyAmount)
                    bundle.putLong("maxBuyAmount", maxBuyAmount)
                    bundle.putInt("precision", precision)
                    bundle.putInt("pricePrecision", pricePrecision)
                    bundle.putString("assetId", assetId)
                    bundle.putString("transactionSocketEvent", transactionSocketEvent)
                    bundle.putString("orderId", orderId)
                    bundle.putSerializable("redirectToScreenName", redirectScreenName)
                    bundle.putString("signalId", signalId)
                    bundle.putString("influencerCode", influencerCode)
                    fragment.arguments = bundle
                } else {
                    fragment = CryptoBuySellFragment()
                    val bundle = Bundle()
                    bundle.putString("orderType", this.selectedOrderType)
                    bundle.putString("subOrderType", selectedSubOrderType)
                    bundle.putString(
                        "BuySellResponse",
                        CryptoBuySellFragment.gson.toJson(buySellResponse, CryptoBuySellDataResponse::class.java)
                    )
                    bundle.putString("mode", "sell")
                    bundle.putString("cryptoCurrency", cryptoCurrency)
                    bundle.putString("cryptoCurrencyName", cryptoCurrencyName)
                    bundle.putString("icon", icon)
                    // The sell branch sends the sell limits in place of the buy limits, and the
                    // market fragment never gets the bid-ask event or the amend fields.
                    bundle.putLong("minimumSellAmountIdr", minSellAmountIdr)
                    bundle.putLong("maximumSellAmountIdr", maxSellAmountIdr)
                    bundle.putInt("precision", precision)
                    bundle.putInt("pricePrecision", pricePrecision)
                    bundle.putString("assetId", assetId)
                    bundle.putString("transactionSocketEvent", transactionSocketEvent)
                    bundle.putString("orderId", orderId)
                    bundle.putSerializable("redirectToScreenName", redirectScreenName)
                    bundle.putString("influencerCode", influencerCode)
                    fragment.arguments = bundle
                }
                // The market fragment uses its own tag, separate from the limit fragment's tag.
                replaceFragment(
                    R.id.fragment_container, fragment, "cryptoBuySellFragment", false
                )
            }

            "LIMIT" -> {
                // LIMIT, STOP and STOP_LIMIT all open the same limit fragment, which reads the
                // type from its "orderType" argument.
                showLimitFragment()
            }

            "STOP" -> {
                showLimitFragment()
            }

            "STOP_LIMIT" -> {
                showLimitFragment()
            }
        }
    }
}
