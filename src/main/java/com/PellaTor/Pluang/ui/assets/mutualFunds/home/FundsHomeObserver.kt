/*
 * Applies LiveData results to a FundsHomeActivity, with each instance handling the one source
 * picked by its integer kind: fund ID lists, verification and bank data, price history, account
 * balance, graph time frames, asset constant data and share links. Every branch casts the untyped
 * value to the type its kind expects, copies results into the activity's public fields and then
 * calls activity methods such as updateAccountStatus, bindPriceHistory or setupTimeFrames. In the
 * verification, balance and asset-data branches the fields are written before updateAccountStatus
 * is called, so it runs after this emission's values are in place. The asset-data branch also
 * builds the overview and simulation tabs and sets the currency signs.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.google.android.material.tabs.TabLayoutMediator
import com.pellator.Pluang.ui.assets.stock.StockViewPagerAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import kotlinx.coroutines.launch

/**
 * The kind is fixed at construction and chooses the branch in onChanged; a non-null value whose
 * type doesn't match its kind's cast throws ClassCastException.
 */
class FundsHomeObserver(
    private val activity: FundsHomeActivity,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Casts use the nullable form, so a null value passes the cast and then falls through the null
     * checks in each branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {

            0 -> {
                val list = value as List<*>?
                activity.lifecycleScope.launch {
                    // Runs inside the activity's lifecycle coroutine scope, so the work is
                    // cancelled when the activity is destroyed.
                    activity.loadFundIds(list)
                }
            }

            1 -> {
                // Loading does nothing; an Error still calls updateAccountStatus, which then sees
                // the fields left over from earlier emissions.
                val state = value as UIState<*>?
                if (state is UIState.Loading) {
                } else if (state is UIState.Success) {
                    val data = state.value as FundVerificationResponse?
                    if (data != null) {
                        // Overwritten on every successful emission, even with null, unlike
                        // userBankAccount, which is only replaced when the bank list is non-empty.
                        activity.user = data.user
                        activity.userKyc = data.userKyc2
                        val bankResponse = data.userBankAccountResponse
                        // Reset before scanning, so an empty or missing bank list leaves it false
                        // while keeping the previous userBankAccount.
                        activity.hasDefaultBank = false
                        if (bankResponse != null && !bankResponse.userBanks.isNullOrEmpty()) {
                            activity.userBankAccount = bankResponse
                            // Reset above, so only a default bank in this response sets it; with
                            // several default banks the last one's status wins.
                            bankResponse.userBanks?.forEach { bank ->
                                if (bank.defaultUserBank) {
                                    activity.hasDefaultBank = true
                                    activity.registrationStatus = bank.status
                                    activity.lastStatus = bank.kseiStatus
                                }
                            }

                            // USD mode only, matched case-insensitively; a null mode skips this
                            // block.
                            if (activity.mode?.equals("usd", true) == true) {
                                // Both are reset first so values from an earlier emission can't
                                // survive when no forex bank is present.
                                activity.isUsdFlow = false
                                activity.kseiStatus = ""
                                bankResponse.userBanks?.forEach { bank ->
                                    if (bank.forexBank) {
                                        activity.isUsdFlow = true

                                        // Compared case-insensitively, but the stored kseiStatus
                                        // keeps the bank's own casing. Example: forex banks A
                                        // (pending) and B (registered_in_ksei) give kseiStatus
                                        // registered_in_ksei and userBank B, and the fallback
                                        // below is skipped.
                                        if (bank.kseiStatus != null && bank.kseiStatus.equals(
                                                "registered_in_ksei",
                                                true
                                            )
                                        ) {
                                            activity.kseiStatus = bank.kseiStatus
                                            activity.userBank = bank
                                        }
                                    }
                                }
                                // No registered forex bank found: fall back to any forex bank
                                if (activity.kseiStatus.equals("", true)) {
                                    // The last forex bank in the list wins. Example: one forex
                                    // bank with status "pending" and null kseiStatus gives
                                    // kseiStatus "", usdAccountStatus "pending" and userBank set
                                    // to that bank. With no forex banks, kseiStatus stays "" and
                                    // isUsdFlow stays false.
                                    bankResponse.userBanks?.forEach { bank ->
                                        if (bank.forexBank) {
                                            activity.isUsdFlow = true
                                            activity.kseiStatus = bank.kseiStatus
                                            activity.usdAccountStatus = bank.status ?: ""
                                            // Normalised to "" so the field is never left null
                                            // after the fallback.
                                            if (activity.kseiStatus == null) {
                                                activity.kseiStatus = ""
                                            }
                                            activity.userBank = bank
                                        }
                                    }
                                }
                            }
                        }
                        // Called only after the user, KYC and bank fields are set; a null payload
                        // skips it and only hides the bottom layout.
                        activity.updateAccountStatus()
                    } else {
                        activity.binding.bottomLayout.hideView()
                    }
                } else if (state is UIState.Error) {
                    activity.updateAccountStatus()
                }
            }

            // Kinds 2 and 3 share handling; Loading shows the shimmer and hides the graph and the
            // one-day card.
            2, 3 -> {
                (value as UIState<*>?)?.also { state ->
                    when (state) {
                        is UIState.Loading -> {
                            (activity.binding.fundGraphLayout).apply {
                                fundHomeGraphShimmerLayout.showView()
                                graphLayout.setInvisible()
                                assetGraphCardOneDayLayout.hideView()
                                fundHomeGraphShimmerLayout.startShimmer()
                            }
                        }

                        is UIState.Success<*> -> {
                            // The response may be null; the cast lets it through unchanged.
                            activity.bindPriceHistory(state.value as FundPriceHistoryResponse?)
                        }

                        is UIState.Error -> {
                            // The shimmer is stopped but its layout isn't hidden here.
                            activity.binding.fundGraphLayout.fundHomeGraphShimmerLayout.stopShimmer()
                            activity.updateAccountStatus()
                        }
                    }
                }
            }

            4 -> {
                val state = value as UIState<*>?
                if (state is UIState.Loading) {
                } else if (state is UIState.Success) {
                    // May store null; an Error keeps the previous balance.
                    activity.accountBalance = state.value as FundsAccountBalanceResponse?
                    activity.updateAccountStatus()
                } else if (state is UIState.Error) {
                    activity.updateAccountStatus()
                }
            }
            // Kinds 5 and 6 share handling: Loading hides the time-frame radio group, Success
            // passes the response on, and Error shows the empty graph.
            5, 6 -> {
                val state = value as UIState<*>?
                if (state is UIState.Loading) {
                    (activity.binding.fundGraphLayout).assetRadioGroup.setInvisible()
                } else if (state is UIState.Success) {
                    activity.setupTimeFrames(
                        state.value as FundGraphTimeFrameResponse?
                    )
                } else if (state is UIState.Error) {
                    activity.showEmptyGraph()
                }
            }
            7 -> {
                val stockInfo = value as UIState<*>?
                if (stockInfo is UIState.Success) {
                    // Stored on the activity before the handler runs and the tabs are built.
                    val data : AssetHomeConstData? = stockInfo.value as AssetHomeConstData?
                    activity.assetConstData = data
                    // Launched without waiting; the tab setup below doesn't depend on the handler
                    // finishing.
                    activity.lifecycleScope.launch {
                        AssetHomeConstDataHandler(activity, data).run()
                    }

                    // A new adapter is made for every Success emission, while the fragments below
                    // are created once and reused.
                    val pagerAdapter = StockViewPagerAdapter(
                        activity.supportFragmentManager,
                        activity.lifecycle
                    )


                    // The run block lets a null fundCode or fundName return@run and skip all tab
                    // setup; the header binding after it still runs.
                    run {
                        if (activity.overviewFragment == null) {
                            activity.overviewFragment =
                                FundHomeOverviewFragment.newInstance(
                                    activity.binding.viewPagerGold,
                                    activity.fundCode ?: return@run,
                                    activity.fundName ?: return@run,
                                    activity.isIdrMode()
                                )
                        }
                        if (activity.simulationFragment == null) {
                            activity.simulationFragment =
                                FundHomeSimulationFragment.newInstance(
                                    activity.fundCode ?: return@run,
                                    activity.fundName ?: return@run,
                                    activity.isIdrMode()
                                )
                        }
                        val overviewText = activity.getString(R.string.overview_text)
                        val simulationText = activity.getString(R.string.simulation_text)
                        // With null data no adapter is attached to the pager.
                        if (data != null) {
                            // Both fragments are non-null here, since reaching this point means
                            // each one was already set or was just created. The flag decides
                            // whether the simulation tab is included.
                            val baseTabs = FundUtils.getTabs(
                                data.isFundSimulationTabEnabled,
                                activity.overviewFragment!!,
                                activity.simulationFragment!!,
                                overviewText,
                                simulationText
                            )
                            pagerAdapter.addFragments(
                                baseTabs
                            )

                            // The adapter must be set before attach, which throws if the pager has
                            // none; the true argument keeps tab titles in step when the adapter's
                            // data changes.
                            activity.binding.viewPagerGold.adapter = pagerAdapter
                            TabLayoutMediator(
                                activity.binding.chipTabLayout,
                                activity.binding.viewPagerGold,
                                true
                            ) { tab, position ->
                                tab.text = pagerAdapter.getPageTitle(position)
                            }.attach()

                            // Set spacing between tabs
                            for (i in 0 until activity.binding.chipTabLayout.tabCount) {
                                // Reads the tab views through the TabLayout's first child, the
                                // strip that holds them. Example: with two tabs, the first gets an
                                // 8dp right margin converted to pixels and the last gets 0.
                                val tab =
                                    (activity.binding.chipTabLayout.getChildAt(0) as ViewGroup).getChildAt(
                                        i
                                    )
                                val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                                if (i == activity.binding.chipTabLayout.tabCount - 1) {
                                    layoutParams.setMargins(
                                        0, 0,
                                        0,
                                        0
                                    ) // Set right margin to 0 for the last tab
                                } else {
                                    layoutParams.setMargins(
                                        0, 0,
                                        dpToPx(activity, 8f),
                                        0
                                    ) // Set space between tabs
                                }
                                tab.requestLayout() // Refresh layout to apply changes
                            }

                            // The pager's first child is its inner RecyclerView; turning off its
                            // nested scrolling stops it passing scroll events to scrolling
                            // parents.
                            if ((activity.binding.viewPagerGold.getChildAt(0)) is RecyclerView) {
                                (activity.binding.viewPagerGold.getChildAt(0))
                                    .isNestedScrollingEnabled = false
                            }
                        }
                    }


                    activity.binding.apply {
                        data?.also { it ->
                            (it.watchlistCategory)?.lowercase()
                            // Falls back to "" when the category display name is null; fundSource
                            // does the same with the manager.
                            activity.fundSymbol = ((it.fundCategoryDisplayName) ?: "")
                            activity.fundSource = (it.manager) ?: ""

                            (it.assetIcon).also { it ->
                                activity.binding.apply {
                                    infoIcon.apply {
                                        // Loads the asset icon into infoIcon, with R.color.graycc
                                        // passed along for the image load.
                                        ImageHelper.loadImage(
                                            activity,
                                            it,
                                            infoIcon,
                                            R.color.graycc
                                        )
                                    }

                                }
                            }
                            activity.currency = ((it.assetIcon) ?: "")
                            // IDR mode puts the rupiah sign on both the primary and the secondary
                            // labels; every other mode puts the dollar sign on both.
                            if (activity.isIdrMode()) {
                                fundGraphLayout.apply {
                                    currencySignPrimary.text =
                                        activity.getString(R.string.rupiah_sign)
                                    currencySignSecondary.text =
                                        activity.getString(R.string.rupiah_sign)
                                }
                            } else {
                                fundGraphLayout.apply {
                                    currencySignPrimary.text =
                                        activity.getString(R.string.dollar_sign)
                                    currencySignSecondary.text =
                                        activity.getString(R.string.dollar_sign)
                                }
                            }
                        }


                    }
                    // Runs even when data is null, after the fields above are set.
                    activity.updateAccountStatus()
                } else if (stockInfo is UIState.Error) {
                    activity.updateAccountStatus()
                }
            }

            else -> {
                // Any kind other than 0 to 7 treats the value as a share string, passed as the
                // symbol.
                val url = value as String?
                if (!url.isNullOrEmpty()) {
                    // The referral code comes from shared preferences, and isRefEnable is true
                    // only when that code is non-empty.
                    val referralCode = activity.sharedPreferenceHelper.samplePreference.sharedPreferences
                        .getString("REFERRAL_CODE", null)
                    DeeplinkGenerator.shareAsset(
                        activity = activity,
                        symbol = url,
                        name = activity.fundName,
                        referral = referralCode,
                        isRefEnable = !referralCode.isNullOrEmpty(),
                    )
                    // Clears the shared link LiveData after sharing; a null or empty value
                    // reaching this branch does nothing.
                    DeeplinkGenerator.deeplinkLiveData.postValue(null)
                }
            }
        }
    }

}
