/*
 * Renders the wallet balance screen of WalletBalanceFragment from observed emissions, with one
 * observer instance per data source, chosen by the mode passed in. Each onChanged call casts the
 * incoming value to the type its mode expects, so a value of another type makes the cast throw;
 * mode 5 receives a plain User, while every other mode receives a UIState wrapper. Modes 0 and 8
 * do the heavy view work: mode 0 fills the total, IDR and USD cards, banners and popups, and mode
 * 8 fills the leverage card and may start a one-time coachmark. Most other modes only copy their
 * value into fragment fields such as gssUser, user, appSettings or the balances, which mode 0 then
 * reads, so what mode 0 shows can depend on which sources have already emitted. Any mode outside 0
 * to 8 builds and shows a full-screen leverage onboarding dialog.
 */
package app.wallet.listeners

import app.crypto.overview.ViewUtils
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.stock.home.DialogDismissListener
import app.stock.home.MultiActionClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ItemOnboardingBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.LeverageOnboardingPagerListener
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.WalletBalanceTabListener
import com.pellator.Pluang.ui.wallet.UsdMarginClickListener
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldBannerFragment
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setMargins
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.replaceWithUsdYieldBanner
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.accountBalance.WalletBalanceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageIneligibleOnboardingPages
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.User
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The fragment supplies the binding, the preference store and the helper methods that every branch
 * calls, and its fields are the state shared between instances with different modes. The mode is a
 * val, so one instance always runs the same branch of onChanged for its whole life.
 */
class WalletBalanceObserver(val fragment: WalletBalanceFragment, val mode: Int) : Observer<Any?> {

    /**
     * Holds the TabLayout that last received a WalletBalanceTabListener. addOnTabSelectedListener
     * adds a listener rather than replacing one, so without this check each Success emission in
     * mode 0 would stack another listener on the same tabs. The comparison is by identity, so a
     * recreated binding with a new TabLayout instance gets its own listener.
     */
    private var tabListenerTarget: TabLayout? = null

    // The mode selects which of the fragment's observed sources this instance handles
    override fun onChanged(value: Any?) {
        // Every branch except 5 begins with an unchecked cast to UIState, which throws for null as
        // well as for any other type, so each mode must only be registered on a source of the
        // matching type.
        when (mode) {
            0 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        // An Error in mode 0 shows no message; it calls showLoadingState, the same
                        // call made below for a Success without a value, so both cases leave the
                        // screen in its loading look.
                        fragment.showLoadingState()
                    }
                    is UIState.Loading -> {
                        if (fragment.isAdded) {
                            // binding is read with !!, which throws if it is null, so this and the
                            // later blocks that touch it are kept behind isAdded checks.
                            with(fragment.binding!!) {
                                // Loading swaps content for skeletons on all three cards: each
                                // main layout is hidden and its shimmer is started and shown, and
                                // the tabs stay hidden until data arrives.
                                with(walletBalance) {
                                    mainLayoutTotalBalance.hideView()
                                    walletBalanceShimmerLayout.startShimmer()
                                    walletBalanceShimmerLayout.showView()
                                    slidingTabs.hideView()
                                }

                                with(idrWalletView) {

                                    mainLayout.hideView()
                                    walletBalanceShimmerLayout.startShimmer()
                                    walletBalanceShimmerLayout.showView()
                                }

                                with(usdWalletView) {
                                    mainLayout.hideView()
                                    walletBalanceShimmerLayout.startShimmer()
                                    walletBalanceShimmerLayout.showView()
                                }
                            }
                        }
                    }
                    is UIState.Success -> {
                        if (fragment.isAdded) {
                            // A Success whose value is null falls to the else branch at the bottom
                            // and calls showLoadingState, so the skeleton stays up instead of
                            // showing empty cards.
                            if (state.value != null) {
                                if (fragment.isAdded) {
                                    with(fragment.binding!!) {
                                        with(walletBalance) {
                                            // Reverses the Loading step on the same three cards:
                                            // content and tabs are shown again and each shimmer
                                            // layout is hidden.
                                            mainLayoutTotalBalance.showView()
                                            walletBalanceShimmerLayout.hideView()
                                            slidingTabs.showView()
                                        }

                                        with(idrWalletView) {
                                            mainLayout.showView()
                                            walletBalanceShimmerLayout.hideView()
                                        }

                                        with(usdWalletView) {
                                            mainLayout.showView()
                                            walletBalanceShimmerLayout.hideView()
                                        }
                                    }
                                }
                                // The cast throws if the Success value is not a
                                // WalletBalanceResponse. The response is stored on the fragment
                                // first and then read back as data below, so fragment methods
                                // called later in this branch, such as updateTotalBalance, see the
                                // same response.
                                fragment.walletBalanceResponse = state.value as WalletBalanceResponse

                                if (fragment.isAdded) {
                                    with(fragment.binding!!) {
                                        val data = fragment.walletBalanceResponse
                                        if (data != null) {
                                            val banner = data.banner
                                            if (fragment.isAdded) {
                                                with(linearLayout) {
                                                    // When the response carries a banner, a new
                                                    // UsdYieldBannerFragment is created on every Success
                                                    // and passed to replaceWithUsdYieldBanner for
                                                    // R.id.top_banner, then the container is shown;
                                                    // without a banner the container is hidden. The KYC
                                                    // status comes from fragment.user, which mode 5
                                                    // sets, so it is null if the user has not arrived
                                                    // yet.
                                                    banner?.let {
                                                        val bannerFragment = UsdYieldBannerFragment.newInstance(
                                                            it,
                                                            fragment.user?.gssKycStatus,
                                                            "banner_balance"
                                                        )
                                                        replaceWithUsdYieldBanner(fragment, R.id.top_banner, bannerFragment)
                                                        showView()
                                                    } ?: run { hideView() }
                                                }
                                            }

                                            // Runs after walletBalanceResponse is stored and
                                            // before the IDR and USD cards are filled.
                                            fragment.updateTotalBalance()

                                            with(idrWalletView) {
                                                // The IDR card shows buyingPower as its balance,
                                                // while the USD card below shows balance. If idrCash
                                                // is null, every field here receives null, which a
                                                // TextView shows as empty text, and ImageHelper
                                                // receives a null icon.
                                                balanceText.text = data.idrCash?.buyingPower
                                                titleText.text = data.idrCash?.title
                                                ImageHelper.loadImage(
                                                    fragment.activity,
                                                    data.idrCash?.icon,
                                                    iconImage,
                                                    R.color.graycc
                                                )
                                            }

                                            with(usdWalletView) {
                                                // The USD top-up label is overwritten with add_text
                                                // on every Success, whatever text the view had
                                                // before.
                                                tvTopUp.text = fragment.getString(R.string.add_text)
                                                titleText.text = data.usdCash?.title
                                                balanceText.text = data.usdCash?.balance
                                                ImageHelper.loadImage(
                                                    fragment.activity,
                                                    data.usdCash?.icon,
                                                    iconImage,
                                                    R.color.graycc
                                                )
                                                // hasPaidInterest records only whether the block is
                                                // present. When the block is absent, the
                                                // paid-interest views are left in whatever state an
                                                // earlier emission put them.
                                                val paidInterest = data.usdCash?.totalPaidInterest
                                                fragment.hasPaidInterest = paidInterest != null
                                                paidInterest?.let {
                                                    tvTotalPaidInterest.text = it.title
                                                    tvTotalPaidInterestValue.text = it.value
                                                    // The same parsed colour drives both the value text
                                                    // and the icon; SRC_IN paints the colour only where
                                                    // the icon has pixels, so the icon keeps its shape.
                                                    tvTotalPaidInterestValue.setTextColor(parseHexColor(it.valueColor))
                                                    ivTotalPaidInterest.setColorFilter(
                                                        parseHexColor(it.valueColor),
                                                        PorterDuff.Mode.SRC_IN
                                                    )
                                                    setVisibilityOnViews(View.VISIBLE, tvTotalPaidInterest)
                                                    // The title is always made visible, but the value
                                                    // follows the wallet eye preference and is shown
                                                    // only while the eye is open, so hiding balances
                                                    // also hides the paid interest.
                                                    val value = fragment.samplePreference.isWalletEyeOpen()
                                                    if (value) {
                                                        tvTotalPaidInterestValue.showView()
                                                    } else {
                                                        tvTotalPaidInterestValue.hideView()
                                                    }
                                                    // The info icon appears only when the paid-interest
                                                    // block carries info; its click goes to the fragment
                                                    // through the listener set further down.
                                                    if (it.info != null) {
                                                        ivTotalPaidInterestInfo.showView()
                                                    } else {
                                                        ivTotalPaidInterestInfo.hideView()
                                                    }
                                                }

                                                // In this file the USD cash-out tile is only ever
                                                // hidden; only the IDR card's cash-out is driven by
                                                // a response flag, through setMarginItemEnabled
                                                // below.
                                                consCashOut.hideView()
                                                val usd = data.usdCash
                                                usd?.let {
                                                    // Each of the three yield rows is bound from its own
                                                    // field of usdCash; when usdCash is null, none of
                                                    // them is bound and they keep their previous
                                                    // content.
                                                    fragment.bindUsdYield(yieldAccruedLayout, it.yieldAccruedThisMonth)
                                                    fragment.bindUsdYield(yieldPaidLayout, it.totalYieldPaid)
                                                    fragment.bindUsdYield(yieldReceivedLayout, it.yieldToBeReceived)
                                                }
                                                val chip = data.usdCash?.interest
                                                // The interest chip is styled entirely from the
                                                // response: text colour, fill and border colour are
                                                // parsed hex strings, with a 4 dp corner radius and
                                                // a 1.5 dp stroke converted to pixels. The chip
                                                // animation is shown and played only on this branch.
                                                tvInterestChip.let { chipView ->
                                                    if (chip != null) {
                                                        chipView.text = chip.text
                                                        chipView.setTextColor(parseHexColor(chip.textColor))
                                                        val shape = GradientDrawable().apply {
                                                            setColor(parseHexColor(chip.backgroundColor))
                                                            cornerRadius = 4f.dpToPxApp().toFloat()
                                                            setStroke(
                                                                1.5f.dpToPxApp(),
                                                                parseHexColor(chip.borderColor)
                                                            )
                                                        }
                                                        chipView.background = shape
                                                        chipView.showView()
                                                        animInterestChip.showView()
                                                        animInterestChip.playAnimation()
                                                        // yieldClickAction is overwritten only when the chip
                                                        // carries an action, so a chip without one keeps the
                                                        // action from an earlier emission.
                                                        chip.clickAction?.let { fragment.yieldClickAction = it }
                                                    } else {
                                                        chipView.hideView()
                                                    }
                                                }
                                                val popupSuccess = data.usdCash?.interestEligibilityPopup
                                                if (fragment.isAdded) {
                                                    // The success popup shows at most once. It needs
                                                    // is_usd_yield_activated set,
                                                    // has_usd_yield_success_pop_up_shown unset and a
                                                    // popup in the response. The shown flag is written
                                                    // right after showing, so later emissions skip the
                                                    // popup even if the response still sends it.
                                                    if (fragment.samplePreference.getBooleanValue("is_usd_yield_activated") && !fragment.samplePreference.getBooleanValue(
                                                            "has_usd_yield_success_pop_up_shown"
                                                        ) && popupSuccess != null) {
                                                        fragment.showYieldSuccessPopup(popupSuccess)
                                                        fragment.samplePreference.setBooleanValue(
                                                            "has_usd_yield_success_pop_up_shown",
                                                            true
                                                        )
                                                    }
                                                }
                                                val highUsdAumPopup = data.highUsdAumPopup
                                                if (fragment.isAdded && highUsdAumPopup != null) {
                                                    // The high-AUM popup is throttled to once a week. A
                                                    // stored time of 0 means it was never shown, so it
                                                    // appears at once. Otherwise toDays truncates: if it
                                                    // was shown at T, a check at T plus 6 days 23 hours
                                                    // gives 6 and is skipped, while a check at T plus 7
                                                    // days gives 7 and shows it. A device clock set
                                                    // earlier than the stored time gives a negative
                                                    // difference, so the popup stays hidden.
                                                    val lastShownTimestamp = fragment.samplePreference.sharedPreferences.getLong(
                                                        "is_usd_yield_high_aum_popup_shown_time",
                                                        0L
                                                    )
                                                    val currentTimestamp = Calendar.getInstance().timeInMillis
                                                    val timeDifferenceMillis = currentTimestamp - lastShownTimestamp
                                                    val daysDifference =
                                                        TimeUnit.MILLISECONDS.toDays(timeDifferenceMillis)
                                                    if (lastShownTimestamp == 0L || daysDifference >= 7) {
                                                        fragment.showYieldSuccessPopup(highUsdAumPopup)
                                                        // The stored time is a fresh clock read taken after
                                                        // the popup is shown, not currentTimestamp, so the
                                                        // next week is counted from the moment of display.
                                                        fragment.samplePreference.sharedPreferences.edit()
                                                            .putLong(
                                                                "is_usd_yield_high_aum_popup_shown_time",
                                                                Calendar.getInstance().timeInMillis
                                                            )
                                                            .apply()
                                                    }
                                                }
                                                val bannerItem = data.snackBar
                                                if (fragment.isAdded) {
                                                    // This nested with rebinds the receiver to the
                                                    // fragment binding, so bottomBanner here is the
                                                    // screen-level banner, not a view inside
                                                    // usdWalletView.
                                                    with(fragment.binding!!) {
                                                        with(bottomBanner) {
                                                            if (bannerItem != null) {
                                                                val bannerDismissedSession =
                                                                    fragment.samplePreference.getBooleanValue(
                                                                        "is_usd_yield_wallet_banner_dismissed"
                                                                    )
                                                                // A dismissed banner stays hidden until the disbursement date has passed
                                                                if (bannerDismissedSession) {
                                                                    // The disbursement date is compared in seconds: the
                                                                    // current time is converted from milliseconds, so
                                                                    // the stored value is treated as epoch seconds. With
                                                                    // a stored 1000 and a current time of 999 s the
                                                                    // banner stays hidden; at 1001 s it shows. A stored
                                                                    // 0 never keeps it hidden.
                                                                    val yieldDisbursementDate =
                                                                        fragment.samplePreference.sharedPreferences.getLong(
                                                                            "yield_disbursement_date",
                                                                            0L
                                                                        )
                                                                    val isBeforeYieldDisbursementDate =
                                                                        TimeUnit.MILLISECONDS.toSeconds(
                                                                            Calendar.getInstance().timeInMillis
                                                                        ) <= yieldDisbursementDate
                                                                    // return@with leaves only the with(bottomBanner)
                                                                    // block, so the banner keeps its current visibility
                                                                    // while the rest of mode 0, including the tile
                                                                    // states and click listeners, still runs.
                                                                    if (isBeforeYieldDisbursementDate) return@with
                                                                }
                                                                root.setBackgroundColor(parseHexColor(bannerItem.backgroundColor))
                                                                bannerText.text = bannerItem.text
                                                                bannerText.setTextColor(parseHexColor(bannerItem.textColor))
                                                                fragment.bannerClickAction = bannerItem.clickAction
                                                                root.showView()
                                                                // Once the banner is shown again, the dismissed flag
                                                                // is cleared, so a later dismissal starts a new
                                                                // wait. The disbursement date is put only in the
                                                                // fragment field, as 0 when absent; the
                                                                // yield_disbursement_date preference read above is
                                                                // not written in this file.
                                                                fragment.samplePreference.setBooleanValue(
                                                                    "is_usd_yield_wallet_banner_dismissed",
                                                                    false
                                                                )
                                                                fragment.yieldDisbursementDate =
                                                                    bannerItem.disbursementDate ?: 0L
                                                            } else {
                                                                root.hideView()
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Each action tile is passed with its icon, its label
                                            // and a nullable flag from the response, and
                                            // setMarginItemEnabled decides how a null flag looks.
                                            // The IDR card has top-up, cash-out and move, while
                                            // the USD card has only add and move.
                                            with(idrWalletView) {
                                                fragment.setMarginItemEnabled(
                                                    consTopUp,
                                                    ivTopUp,
                                                    tvTopUp,
                                                    data.idrCash?.isTopupEnabled
                                                )
                                                fragment.setMarginItemEnabled(
                                                    consCashOut,
                                                    ivCashOut,
                                                    tvCashOut,
                                                    data.idrCash?.isCashoutEnabled
                                                )
                                                fragment.setMarginItemEnabled(
                                                    consMove,
                                                    ivTransfer,
                                                    tvTransfer,
                                                    data.idrCash?.isMoveEnabled
                                                )
                                            }
                                            with(usdWalletView) {
                                                fragment.setMarginItemEnabled(
                                                    consTopUp,
                                                    ivTopUp,
                                                    tvTopUp,
                                                    data.usdCash?.isAddEnabled
                                                )
                                                fragment.setMarginItemEnabled(
                                                    consMove,
                                                    ivTransfer,
                                                    tvTransfer,
                                                    data.usdCash?.isMoveEnabled
                                                )
                                            }
                                        }
                                        // Runs after the tiles are set, so a GssUser who may not
                                        // transact loses USD move and top-up even when the
                                        // response enables them. Mode 4 applies the same hiding
                                        // when the user arrives after the wallet response, so the
                                        // result does not depend on which emission comes first.
                                        fragment.gssUser?.takeIf { !it.allowTransaction }?.let {
                                            fragment.binding!!.usdWalletView.consMove.hideView()
                                            fragment.binding!!.usdWalletView.consTopUp.hideView()
                                        }
                                    }
                                }
                                // Click listeners are attached again on every Success.
                                // setOnClickListener replaces the previous listener, so repeating
                                // it does not stack handlers, unlike the tab listener below. Most
                                // views use the fragment itself as handler, which requires it to
                                // implement View.OnClickListener.
                                if (fragment.isAdded && fragment.activity != null) {
                                    with(fragment.binding!!) {
                                        with(tvFailedTopUp) {setOnClickListener(fragment)}
                                        with(walletBalance) {
                                            with(secondIcon) {setOnClickListener(fragment)}
                                            firstIcon.setOnClickListener(fragment)
                                        }

                                        with(idrWalletView) {
                                            root.setOnClickListener(fragment)
                                        }

                                        with(usdWalletView) {
                                            root.setOnClickListener(fragment)
                                        }

                                        with(idrWalletView) {
                                            consTopUp.setOnClickListener(fragment)
                                            consCashOut.setOnClickListener(fragment)
                                            consMove.setOnClickListener(fragment)
                                        }

                                        with(walletBalance) {
                                            thirdIcon.setOnClickListener(fragment)
                                        }

                                        // The leverage card's margin-call strip, add, move and
                                        // main layout are wired here in mode 0, whether or not
                                        // mode 8 has filled or hidden them yet.
                                        with(leverageBalanceCardLayout) {
                                            layoutMarginCall.setOnClickListener(fragment)
                                            clAdd.setOnClickListener(fragment)
                                            clMove.setOnClickListener(fragment)
                                            mainLayoutLeverage.setOnClickListener(fragment)
                                        }
                                        usdWalletView.tvInterestChip.setOnClickListener(fragment)
                                        // USD move and top-up go through UsdMarginClickListener
                                        // instead of the fragment. The int selects the action, and
                                        // 0 is used for the leverage ineligible link in mode 8.
                                        usdWalletView.consMove.setOnClickListener(UsdMarginClickListener(fragment, 1))
                                        usdWalletView.consTopUp.setOnClickListener(UsdMarginClickListener(fragment, 2))
                                        usdWalletView.ivTotalPaidInterestInfo.setOnClickListener(fragment)
                                        bottomBanner.root.setOnClickListener(fragment)
                                        bottomBanner.bannerIcon.setOnClickListener(fragment)
                                        // Called last, so interest visibility follows the
                                        // fragment's current leverageExpanded state after the
                                        // cards have been refilled.
                                        fragment.updateInterestVisibility(fragment.leverageExpanded)

                                    }
                                }
                                if (fragment.isAdded) {
                                    val tabs = fragment.binding!!.walletBalance.slidingTabs
                                    // A reference comparison (!==) rather than equality, so only a
                                    // different TabLayout object gets a new listener.
                                    if (tabs !== tabListenerTarget) {
                                        tabs.addOnTabSelectedListener(
                                            WalletBalanceTabListener(fragment = fragment)
                                        )
                                        tabListenerTarget = tabs
                                    }
                                }
                            } else {
                                fragment.showLoadingState()
                            }
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        // An Error passes the message through toString, so a missing error or
                        // message reaches showErrorMessage as the text "null". Modes 2, 3, 4 and 6
                        // handle errors the same way.
                        fragment.showErrorMessage((state.error?.message).toString())
                    }
                    is UIState.Success -> {
                        (state.value as Long?)?.let { longValue ->
                            if (fragment.isAdded) {
                                // A null Success value or a detached fragment leaves goPayLimit
                                // unchanged; a non-Long value makes the cast throw.
                                fragment.goPayLimit = longValue
                            }
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        fragment.showErrorMessage((state.error?.message).toString())
                    }
                    is UIState.Success -> {
                        // The list is stored as List<Nothing>. Because List is covariant, that
                        // type fits any List field, and the elements are not checked, so a list
                        // with the wrong element type fails only where an element is used. Null or
                        // detached keeps the previous list.
                        if ((state.value as List<*>?) != null && fragment.isAdded) {
                            @Suppress("UNCHECKED_CAST")
                            fragment.userBanks = state.value as List<Nothing>
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        fragment.showErrorMessage((state.error?.message).toString())
                    }
                    is UIState.Success -> {
                        // The cast throws if the value is of another type; a null value or a
                        // detached fragment keeps the previous settings.
                        if ((state.value as AppSettings?) != null && fragment.isAdded) {
                            fragment.appSettings = state.value
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        fragment.showErrorMessage((state.error?.message).toString())
                    }
                    is UIState.Success -> {
                        if ((state.value as GssUser?) != null && fragment.isAdded) {
                            // The user is stored before the check, so mode 0 can apply the same
                            // hiding on later wallet emissions. Users who may not transact lose
                            // the USD move and top-up tiles right away.
                            val gssUser = state.value as GssUser?
                            fragment.gssUser = gssUser
                            if (gssUser != null && !gssUser.allowTransaction) {
                                with(fragment.binding!!.usdWalletView) {
                                    consMove.hideView()
                                    consTopUp.hideView()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                // Mode 5 receives a bare User? rather than a UIState. A null user with an attached
                // activity shows a generic error toast and leaves fragment.user as it was; without
                // an activity nothing happens at all.
                val user = value as User?
                if (fragment.activity != null) {
                    user?.let {
                        fragment.user = it
                    } ?: run {
                        val activity = fragment.requireActivity()
                        val message = fragment.getString(R.string.oops_something_went_wrong)
                        showDefaultToast(activity, message)
                    }
                }
            }
            6 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        fragment.showErrorMessage((state.error?.message).toString())
                    }
                    is UIState.Success -> {
                        if (fragment.isAdded) {
                            (state.value as AccountBalanceResponse?)?.let { accountBalance ->
                                fragment.cashBalance = accountBalance.cashAccount?.cashBalance.toLongOrZero()
                                fragment.voucherBalance = accountBalance.cashAccount?.voucherBalance.toLongOrZero()
                                fragment.freeBalance = accountBalance.cashAccount?.freeBalance.toLongOrZero()
                                fragment.usdBalance = accountBalance.usdAccount?.balance.toDoubleOrZero()
                            }
                        }
                    }
                    else -> {}
                }
            }
            7 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Error -> {
                        if (fragment.isAdded) {
                            // A failed WalletBalance load hides the whole leverage card, the same
                            // as an Error in mode 8.
                            fragment.binding!!.leverageBalanceCardLayout.root.visibility = View.GONE
                        }
                    }
                    is UIState.Success -> {
                        if (fragment.isAdded) {
                            state.value?.let {
                                // A non-null value is cast to WalletBalance, which throws for any
                                // other type; null keeps the previous value.
                                fragment.walletBalance = it as WalletBalance
                            }
                        }
                    }
                    else -> {}
                }
            }
            8 -> {
                val state = value as UIState<*>
                val binding = fragment.binding!!
                with(binding.leverageBalanceCardLayout) {
                    when (state) {
                        is UIState.Error -> {
                            // Error hides and stops the skeleton even when detached; the card root
                            // is hidden only while the fragment is attached.
                            leverageWalletShimmerLayout.hideView()
                            leverageWalletShimmerLayout.stopShimmer()
                            if (fragment.isAdded) {
                                fragment.binding!!.leverageBalanceCardLayout.root.visibility = View.GONE
                            }
                        }
                        is UIState.Loading -> {
                            mainLayoutLeverage.setInvisible()
                            ViewUtils.stopShimmer(
                                leverageWalletShimmerLayout,
                                "leverageWalletShimmerLayout",
                                leverageWalletShimmerLayout
                            )
                        }
                        is UIState.Success -> {
                            // Success ends the skeleton and shows the main layout before any
                            // check, even when the value is null or the fragment is detached, so a
                            // Success never leaves the card in its loading look.
                            leverageWalletShimmerLayout.hideView()
                            leverageWalletShimmerLayout.stopShimmer()
                            mainLayoutLeverage.showView()
                            val leverageBalance = state.value as LeverageBalanceResponse?
                            if (fragment.isAdded && fragment.activity != null && leverageBalance != null) {
                                // The response is stored only when the fragment is attached and
                                // the value is non-null. A null usdMarginTile stops here and
                                // leaves the card's contents as they were.
                                fragment.leverageBalanceResponse = leverageBalance
                                val card = fragment.binding!!.leverageBalanceCardLayout
                                val usdMarginTile = leverageBalance.usdMarginTile
                                if (usdMarginTile != null) {
                                    // The ineligible link gets its listener for every user, but
                                    // the eligible branch hides it, so it only matters for
                                    // ineligible users.
                                    fragment.binding!!.leverageBalanceCardLayout.tvIneligibleLink.setOnClickListener(
                                        UsdMarginClickListener(fragment, 0)
                                    )
                                    // usdMarginEligible != true treats both false and null as
                                    // ineligible. Those users see no add, move or margin level,
                                    // and a fixed zero text instead of the free margin.
                                    if (usdMarginTile.usdMarginEligible != true) {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            card.clAdd,
                                            card.clMove,
                                            card.tvMarginLevel,
                                            card.ivMarginLevelHidden
                                        )
                                        // Padding is cleared here, and both eligible paths set it
                                        // again, so a later switch to eligible restores the bottom
                                        // padding when there is no margin call.
                                        card.mainLayoutLeverage.setPadding(0, 0, 0, 0)
                                        card.tvMarginBalanceValue.text = fragment.getString(R.string.zero_dollars)
                                    } else {
                                        // For eligible users the subtitle and ineligible link are
                                        // hidden, and only one of the balance text and the
                                        // hidden-balance icon is made visible, picked by the
                                        // wallet eye preference; the other keeps its current
                                        // visibility.
                                        setVisibilityOnViews(View.GONE, card.tvLeverageSubtitle, card.tvIneligibleLink)
                                        val isEyeOpen = fragment.samplePreference.isWalletEyeOpen()
                                        val balanceView: View = if (isEyeOpen) {
                                            card.tvMarginBalanceValue
                                        } else {
                                            card.ivMarginBalanceHidden
                                        }
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            card.clAdd,
                                            card.clMove,
                                            card.tvMarginLevel,
                                            balanceView
                                        )
                                        // isMarginCall == true treats null details or a null flag
                                        // as no margin call. A margin call shows the message
                                        // strip, switches to the red background and drops the
                                        // bottom padding; otherwise the strip is hidden, the
                                        // default background is restored and 4 dp of bottom
                                        // padding is added.
                                        if (usdMarginTile.marginCallDetails?.isMarginCall == true) {
                                            card.layoutMarginCall.showView()
                                            card.tvMarginCallMessage.text = usdMarginTile.marginCallDetails?.message
                                            card.mainLayoutLeverage.background = ContextCompat.getDrawable(
                                                fragment.requireContext(),
                                                R.drawable.background_rect_red_16_empty_body
                                            )
                                            // The arrow follows showArrowButton, where null counts
                                            // as false.
                                            if (usdMarginTile.marginCallDetails?.showArrowButton == true) {
                                                card.ivMarginCallRight.showView()
                                            } else {
                                                card.ivMarginCallRight.hideView()
                                            }
                                            card.mainLayoutLeverage.setPadding(0, 0, 0, 0)
                                        } else {
                                            card.layoutMarginCall.hideView()
                                            card.mainLayoutLeverage.setPadding(0, 0, 0, 4f.dpToPxApp())
                                            card.mainLayoutLeverage.background = ContextCompat.getDrawable(
                                                fragment.requireContext(),
                                                R.drawable.ripple_rect_graye7_corner_16_white_body
                                            )
                                        }
                                        // The label is set green only on the eligible path; the
                                        // ineligible branch does not change its colour.
                                        card.tvMarginBalanceLabel.setTextColor(
                                            ContextCompat.getColor(fragment.requireContext(), R.color.green06)
                                        )
                                        // freeMargin is converted with toBigDecimal before
                                        // formatting, so NumberFormatHelper alone decides rounding
                                        // and grouping of the shown amount.
                                        card.tvMarginBalanceValue.text = fragment.getString(
                                            R.string.usd_balance_format,
                                            NumberFormatHelper.formatBigDecimal(usdMarginTile.freeMargin.toBigDecimal())
                                        )
                                        // Only a margin level of exactly 0.0 shows a dash; any
                                        // other value, even 0.01, is formatted as a percentage.
                                        if (usdMarginTile.marginLevel == 0.0) {
                                            card.tvMarginLevelValue.text = "-"
                                        } else {
                                            card.tvMarginLevelValue.text = fragment.getString(
                                                R.string.percentage_format,
                                                NumberFormatHelper.formatBigDecimal(usdMarginTile.marginLevel.toBigDecimal())
                                            )
                                        }
                                        // allowMove false greys the move label and both disables
                                        // and deactivates its icon; the allowAdd check below
                                        // changes only the add label colour and the icon tint.
                                        if (!usdMarginTile.allowMove) {
                                            card.tvMove.setTextColor(
                                                ContextCompat.getColor(fragment.requireContext(), R.color.gray9BA)
                                            )
                                            card.ivMove.isEnabled = false
                                            card.ivMove.isActivated = false
                                        } else {
                                            card.tvMove.setTextColor(
                                                ContextCompat.getColor(fragment.requireContext(), R.color.blue463)
                                            )
                                            card.ivMove.isEnabled = true
                                            card.ivMove.isActivated = true
                                        }
                                        if (!usdMarginTile.allowAdd) {
                                            card.tvAdd.setTextColor(
                                                ContextCompat.getColor(fragment.requireContext(), R.color.gray9BA)
                                            )
                                            // setTintColor receives the colour resource id, while
                                            // setTextColor above receives a colour already
                                            // resolved through ContextCompat.
                                            card.ivAdd.setTintColor(R.color.gray9BA)
                                        } else {
                                            card.tvAdd.setTextColor(
                                                ContextCompat.getColor(fragment.requireContext(), R.color.blue463)
                                            )
                                            card.ivAdd.setTintColor(R.color.blue463)
                                        }
                                        // The onboarding flag is written before the coachmark is
                                        // tried, so the coachmark is offered once per stored flag;
                                        // if the fragment is detached at this moment it is not
                                        // tried again on a later emission.
                                        if (!fragment.samplePreference.getBooleanFlag("leverage_wallet_onboarding")) {
                                            fragment.samplePreference.setBooleanValue("leverage_wallet_onboarding", true)
                                            if (fragment.isAdded && fragment.activity != null) {
                                                val activity = fragment.requireActivity()
                                                val target = fragment.binding!!.leverageBalanceCardLayout.mainLayoutLeverage
                                                val scrollView = fragment.binding!!.scrollView
                                                val coachmarkView = fragment.createCoachmarkView(
                                                    fragment.getString(R.string.leverage_coachmark_one_title),
                                                    fragment.getString(R.string.leverage_coachmark_one_desc),
                                                    fragment.getString(R.string.coachmark_next)
                                                )
                                                // The guide is anchored on the leverage main layout
                                                // and shows the view built by createCoachmarkView,
                                                // with the fragment, scroll view and tvFailedTopUp
                                                // passed along to ShowGuide.
                                                ShowGuide.showGuide(
                                                    activity,
                                                    target,
                                                    fragment,
                                                    Gravity.auto,
                                                    true,
                                                    scrollView,
                                                    DismissType.targetView,
                                                    16f,
                                                    coachmarkView,
                                                    fragment.binding!!.tvFailedTopUp
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Every mode other than 0 to 8 lands here, not one chosen value, so any unexpected
                // mode opens the onboarding flow.
                showLeverageOnboarding(value)
            }
        }
    }

    /**
     * Turns a UIState of onboarding pages into a full-screen dialog with one pager page per item.
     * Error and Success both call dismissActivityDialog first, and Loading calls
     * resetActivityState. Several returns inside inline lambdas leave the whole method, so when
     * resources or an inflater are missing the dialog is built but never shown.
     */
    private fun showLeverageOnboarding(value: Any?) {
        val state = value as UIState<*>
        when (state) {
            is UIState.Error -> {
                fragment.dismissActivityDialog()
            }
            is UIState.Loading -> {
                fragment.resetActivityState()
            }
            is UIState.Success -> {
                fragment.dismissActivityDialog()
                // The cast throws if the value is another type; null is allowed and leads to
                // nothing being shown.
                val pages = state.value as LeverageIneligibleOnboardingPages?

                val onBoardingCardItemsLoans = pages?.leverageIneligibleOnboardingPages
                // A null response or a null page list shows nothing, even though the activity
                // dialog has already been dismissed.
                if (onBoardingCardItemsLoans != null) {
                    if (fragment.isAdded && fragment.activity != null) {
                        fragment.activity?.let { activity ->
                            val fragments: MutableList<View> = java.util.ArrayList()
                            val sliderIndicator: TabLayout
                            val globalStockOnboardingPagesHelper =
                                GlobalStockOnboardingPagesHelper(activity, fragment.eventHelper)
                            val dialog =
                                BaseFullScreenDialog(activity, R.layout.dialog_gss_leverage_onboarding)
                            // The resources ?: return inside let is a non-local return from
                            // showLeverageOnboarding, because let is inline, so the dialog is
                            // dropped without being shown.
                            dialog.window?.let { window ->
                                window.statusBarColor = ResourcesCompat.getColor(
                                    activity.resources ?: return,
                                    R.color.statusBarColor, null
                                )
                            }
                            // Initialize views
                            val clLandingScreen: ConstraintLayout =
                                dialog.findViewById(R.id.cl_landing_screen)
                            val ivCross: AppCompatImageView = dialog.findViewById(R.id.iv_cross)
                            val viewPager: ViewPager = dialog.findViewById(R.id.view_pager)
                            val buttonProceed: AppCompatButton =
                                dialog.findViewById(R.id.btn_continue)
                            val btnClose: AppCompatButton = dialog.findViewById(R.id.btn_close)
                            val ivHelp: AppCompatImageView = dialog.findViewById(R.id.ic_help)
                            val adapter: OnboardingPagerAdapter
                            sliderIndicator = dialog.findViewById(R.id.sliding_tabs)
                            clLandingScreen.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    activity.resources,
                                    R.color.primaryColor,
                                    null
                                )
                            )

                            // A single page needs no indicator or next button, so only the close
                            // button shows. With more pages the indicator and the proceed button
                            // show and close stays invisible; an empty list also takes this else
                            // path and gives a pager with no pages.
                            if (onBoardingCardItemsLoans.size == 1) {
                                sliderIndicator.setVisibility(View.INVISIBLE)
                                buttonProceed.setVisibility(View.INVISIBLE)
                                btnClose.visibility = View.VISIBLE
                            } else {
                                sliderIndicator.setVisibility(View.VISIBLE)
                                buttonProceed.setVisibility(View.VISIBLE)
                                btnClose.visibility = View.INVISIBLE
                            }

                            for (item in onBoardingCardItemsLoans) {
                                // An alignment of exactly "start" picks
                                // item_gss_order_types_onboarding; anything else, including null,
                                // picks item_crypto_order_types_onboarding. A null inflated view
                                // returns from the whole method, discarding the pages built so
                                // far.
                                val inflatedView = activity.layoutInflater?.inflate(
                                    if (item.alignment != null && item.alignment.equals("start")) {
                                        R.layout.item_gss_order_types_onboarding
                                    } else {
                                        R.layout.item_crypto_order_types_onboarding
                                    },
                                    null
                                )

                                if (inflatedView == null) {
                                    return
                                }

                                // Initialize subviews within the inflated view
                                val tvTitle: AppCompatTextView =
                                    inflatedView.findViewById(R.id.tv_title)
                                val tvDesc: AppCompatTextView =
                                    inflatedView.findViewById(R.id.tv_desc)
                                val llItems: LinearLayout = inflatedView.findViewById(R.id.ll_items)
                                val ivOnboardingImg: AppCompatImageView =
                                    inflatedView.findViewById(R.id.iv_onboarding_img)
                                val tvExtraInf: AppCompatTextView =
                                    inflatedView.findViewById(R.id.tv_extra_inf)
                                val ivOnBoarding: LottieAnimationView =
                                    inflatedView.findViewById(R.id.iv_onboarding)
                                // Set data for the item in the inflated view
                                if (!item.icon.isNullOrEmpty()) {
                                    try {
                                        ivOnBoarding.setAnimationFromUrl(item.icon)
                                        ivOnBoarding.playAnimation()
                                        ivOnBoarding.setRepeatCount(LottieDrawable.INFINITE)
                                    } catch (e: Exception) {
                                        com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
                                    }
                                } else {
                                    ivOnBoarding.hideView()
                                }

                                // A null title hides the view, while an empty title is still
                                // shown, centred, with no text.
                                if (item.title != null) {
                                    tvTitle.text = item.title
                                    tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                                } else {
                                    tvTitle.hideView()
                                }

                                // The description is rendered as HTML; only null hides it, so an
                                // empty string leaves an empty visible view.
                                if (item.description != null) {
                                    tvDesc.setHtmlText(item.description)
                                } else {
                                    tvDesc.hideView()
                                }

                                if (!item.image.isNullOrEmpty()) {
                                    ivOnboardingImg.showView()
                                    ImageHelper.loadImage(
                                        activity,
                                        item.image,
                                        ivOnboardingImg,
                                        R.color.graycc
                                    )
                                } else {
                                    ivOnboardingImg.hideView()
                                }

                                // Dynamically add sub-items if any
                                val contentList = item.content
                                // Content rows replace whatever llItems held: removeAllViews
                                // clears it first, then each element adds one row. If content is
                                // null or empty, llItems keeps the visibility and margins from its
                                // layout.
                                if (!contentList.isNullOrEmpty()) {
                                    setMargins(llItems, null, 30f, null, null)
                                    llItems.removeAllViews()
                                    item.content?.let { elements ->
                                        for (element in elements) {
                                            // The row is inflated without a parent, so its root
                                            // layout params are not applied and addView gives it
                                            // LinearLayout's defaults. A missing inflater returns
                                            // from the whole method.
                                            val addItemsBinding =
                                                ItemOnboardingBinding.inflate(
                                                    activity.layoutInflater
                                                        ?: return
                                                )
                                            val tvItem = addItemsBinding.tvOnboardingItem
                                            tvItem.setHtmlText(element.description)

                                            val itemTitle = element.heading
                                            val tvItemTitle = addItemsBinding.tvOnboardingItemTitle

                                            // The heading is shown only when non-empty, while the
                                            // description and image are always applied to the row,
                                            // even when null.
                                            if (!itemTitle.isNullOrEmpty()) {
                                                tvItemTitle.showView()
                                                tvItemTitle.setText(element.heading)
                                            } else {
                                                tvItemTitle.hideView()
                                            }

                                            ImageHelper.loadImage(
                                                activity,
                                                element.image,
                                                addItemsBinding.ivOnboardingItem,
                                                R.color.graycc
                                            )
                                            llItems.addView(addItemsBinding.root)
                                        }
                                    }
                                    llItems.showView()
                                }

                                // The page is added before extraInfo is set; the list holds the
                                // same view object, so the later changes still show on the page.
                                fragments.add(inflatedView)

                                // extraInfo uses isNullOrEmpty, so an empty string hides the view,
                                // unlike title and description, which hide only on null.
                                if (!item.extraInfo.isNullOrEmpty()) {
                                    tvExtraInf.showView()
                                    tvExtraInf.setText(item.extraInfo)
                                } else {
                                    tvExtraInf.hideView()
                                }
                            }

                            adapter = OnboardingPagerAdapter(fragments)
                            // The offscreen limit equals the page count, so every page stays
                            // created while swiping; with 3 pages the limit is 3.
                            viewPager.setOffscreenPageLimit(fragments.size)
                            viewPager.setAdapter(adapter)
                            // Listeners are cleared before setupWithViewPager, so the indicator's
                            // own listener added by that call survives, and
                            // LeverageOnboardingPagerListener is added after it.
                            viewPager.clearOnPageChangeListeners()
                            sliderIndicator.setupWithViewPager(viewPager)
                            // Close modal on cross-icon click
                            ivCross.setOnClickListener(DialogDismissListener(dialog, 2))
                            // Handle ViewPager page changes
                            viewPager.addOnPageChangeListener(
                                LeverageOnboardingPagerListener(
                                    onBoardingCardItemsLoans,
                                    buttonProceed,
                                    btnClose
                                )
                            )

                            buttonProceed.setOnClickListener(
                                MultiActionClickListener(3, globalStockOnboardingPagesHelper, viewPager)
                            )

                            btnClose.setOnClickListener(
                                LeverageOnboardingCloseClickListener(
                                    globalStockOnboardingPagesHelper,
                                    dialog,
                                    null,
                                    2
                                )
                            )
                            // The help icon is hidden after the dialog is shown; nothing in this
                            // method shows it again.
                            dialog.show()
                            ivHelp.hideView()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
