/*
 * Updates the gold home screen from several LiveData streams, using one observer class whose
 * constructor integer selects the stream it handles. onChanged runs inside the activity's scope,
 * casts the payload to the type expected for that stream, and writes the result into the
 * activity's bindings and fields (goldAccount, goldPriceResponse, user, selectedRange,
 * isRegistered, lastPriceText). Most streams carry a UIState wrapper, and only its Success and
 * Error classes are acted on. Several branches check isLoggedIn(): the position branch and the
 * constant-data branch together decide whether the registered or the unregistered stock cards are
 * shown.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.userProfile.User
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.gold.listeners.GoldHomeDialogClickListener

/**
 * Shared observer for the gold home screen; [observerType] selects which stream it handles.
 */
class GoldHomeObserver(val activity: GoldHomeActivity, val observerType: Int) :
    Observer<Any?> {

    /**
     * These codes are private, so callers must pass the matching raw integer; any value other than
     * 0 to 7 falls to the else branch, which treats the payload as a share link.
     */
    companion object {
        private const val WATCHLIST_GOLD_CHIP_OBSERVER = 0
        private const val WATCHLIST_OBSERVER = 1
        private const val GOLD_ACCOUNT_BALANCE_OBSERVER = 2
        private const val GOLD_PRICE_RESPONSE_OBSERVER = 3
        private const val GOLD_BUY_SELL_USER_POSITION_OBSERVER = 4
        private const val USER_PROFILE_OBSERVER = 5
        private const val GOLD_HOME_CONST_DATA_OBSERVER = 6
        private const val PROFILE_DETAILS_RESPONSE_OBSERVER = 7
    }

    /**
     * The runtime type of dataObject depends on observerType, and a mismatched payload fails at
     * the cast with a ClassCastException. Because of with(activity), unqualified names such as
     * binding, startActivity and isLoggedIn resolve against the activity.
     */
    override fun onChanged(dataObject: Any?) {
        with(activity) {
            when (observerType) {

                // The payload is ignored; every emission on this stream opens the watchlist group
                // screen.
                WATCHLIST_GOLD_CHIP_OBSERVER -> {
                    startActivity(WatchlistActivity.createGroupIntent(this))
                }
                WATCHLIST_OBSERVER -> {
                    // The cast is nullable, so a null list is passed on to initObserverWatchlist
                    // as is. The call runs in lifecycleScope, which cancels it when the activity
                    // is destroyed.
                    val watchlistList = dataObject as List<*>?
                    lifecycleScope.launch {
                        initObserverWatchlist(watchlistList)
                    }
                }
                GOLD_ACCOUNT_BALANCE_OBSERVER -> {
                    // The cast to a non-null UIState means this stream must never emit null. The
                    // same rule holds for every UIState branch below.
                    val state = dataObject as UIState<*>
                    // The match is on the exact runtime class, so any other UIState subclass,
                    // including subclasses of Success or Error, matches neither branch and is
                    // ignored.
                    when (state::class.java) {
                        UIState.Success::class.java -> {
                            val response = state.value as WelbeVexActivityDataResponse?
                            with(binding.miniWallet) {
                                shimmerLayout.stopShimmer()
                                shimmerLayout.setVisibility(View.GONE)

                                // A missing response, balance response or gold account hides the
                                // whole mini wallet instead of showing an empty balance.
                                if (response?.accountBalanceResponse?.goldAccount == null) {

                                    rootLayout.visibility = View.GONE
                                } else {

                                    // The account is kept on the activity so that other code there
                                    // can read it after this update.
                                    goldAccount = response?.accountBalanceResponse?.goldAccount

                                    // A null balance becomes 0.0 and takes the zero branch. A
                                    // balance of 1.5 is first cut to two decimals by
                                    // formatWithPrecision, then formatted for the locale and put
                                    // into gram_balance_format.
                                    val goldAccountBalance = goldAccount?.goldBalance.toDoubleOrZero()
                                    if (goldAccountBalance > 0.0) {
                                        walletText.text = String.format(
                                            getString(R.string.gram_balance_format),
                                            NumberFormatHelper.formatAmountForLocale(
                                                NumberFormatHelper.formatWithPrecision(goldAccount?.goldBalance ?: 0.0, 2)
                                            )
                                        )
                                    } else
                                        walletText.text = String.format(
                                            getString(R.string.gram_balance_format),
                                            NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(0.0))
                                        )
                                    // Both views are made visible here because either one may have
                                    // been hidden by an earlier emission with no gold account.
                                    walletText.visibility = View.VISIBLE
                                    rootLayout.visibility = View.VISIBLE
                                }
                            }
                        }

                        // On error the wallet layout is shown and the shimmer animation stops, but
                        // the shimmer view's visibility is not set to GONE, unlike on success.
                        UIState.Error::class.java -> {
                            binding.miniWallet.rootLayout.visibility = View.VISIBLE
                            binding.miniWallet.shimmerLayout.stopShimmer()
                        }
                    }
                }
                GOLD_PRICE_RESPONSE_OBSERVER -> {
                    val state = dataObject as UIState<*>
                    when (state::class.java) {
                        UIState.Success::class.java -> {
                            val response = state.value as GoldPriceResponse?
                            with(binding.assetGraph) {
                                shimmerLayout.stopShimmer()
                                shimmerLayout.visibility = View.GONE
                                binding.contentLayout.visibility = View.VISIBLE
                                graphContainer.visibility = View.VISIBLE

                                // The price alert coachmark is shown only while the activity's
                                // isCoachmarkShown flag is false.
                                if (!isCoachmarkShown) {
                                    showPriceAlertCoachmark()
                                }

                                rangeRadioGroup.visibility = View.VISIBLE
                            }


                            // The response is stored before check() runs. check() calls the radio
                            // group's checked-change listener synchronously if one is set, so the
                            // listener sees the new response.
                            goldPriceResponse = response
                            binding.assetGraph.rangeRadioGroup.check(R.id.asset_1y_radio_button)
                            // If current is null, the buy and sell price texts keep whatever
                            // values they showed before.
                            if (response?.current != null) {
                                with(binding.buyPriceWithButton) {
                                    // The buy price label shows current.sell, since a user buys at
                                    // the sell side. For example, with sell 1,000,000 and buy
                                    // 950,000, the buy label and buyText show 1,000,000 and
                                    // sellText shows 950,000.
                                    buyPriceValue.text =
                                        NumberFormatHelper.formatRupiah(response.current?.sell.toLongOrZero().toString())
                                    buyPriceText.text = resources.getString(R.string.buy_price_text)
                                }
                                with(binding.buySellCard) {
                                    buyText.text = String.format(
                                        getString(R.string.per_gram_text_value),
                                        NumberFormatHelper.formatRupiah(response.current?.sell.toString())
                                    )

                                    sellText.text = String.format(
                                        getString(R.string.per_gram_text_value),
                                        NumberFormatHelper.formatRupiah(response.current?.buy.toString())
                                    )
                                }

                            }
                        }

                        // On error only the shimmer animation stops. The graph, content and range
                        // views keep their previous visibility.
                        UIState.Error::class.java -> {
                            binding.assetGraph.shimmerLayout.stopShimmer()
                        }
                    }
                }
                GOLD_BUY_SELL_USER_POSITION_OBSERVER -> {
                    val state = dataObject as UIState<*>
                    when (state::class.java) {
                        UIState.Success::class.java -> {
                            val userStocks = state.value as AssetUserPosition?
                            if (isLoggedIn()) {
                                binding.unregisteredUserStocks.root.visibility = View.GONE
                                // Only an explicit true shows the buy/sell card. A null position
                                // or a null flag shows the buy-only price button.
                                if (userStocks?.hasAssetBalance == true) {
                                    binding.buySellCard.root.visibility = View.VISIBLE
                                    binding.buyPriceWithButton.root.visibility = View.GONE
                                } else {
                                    binding.buySellCard.root.visibility = View.GONE
                                    binding.buyPriceWithButton.root.visibility = View.VISIBLE
                                }
                            }
                        }

                        // An error falls back to the buy-only button whether or not the user is
                        // logged in.
                        UIState.Error::class.java -> {
                            binding.buySellCard.root.visibility = View.GONE
                            binding.buyPriceWithButton.root.visibility = View.VISIBLE
                        }
                    }
                }
                USER_PROFILE_OBSERVER -> {
                    val state = dataObject as UIState<*>
                    when (state::class.java) {
                        UIState.Success::class.java -> {
                            // A null value is stored as is and replaces any user that was set
                            // earlier.
                            user = state.value as User?
                        }

                        UIState.Error::class.java -> {
                            showError(state.error)
                        }
                    }
                }
                GOLD_HOME_CONST_DATA_OBSERVER -> {
                    val state = dataObject as UIState<*>
                    when (state::class.java) {
                        UIState.Success::class.java -> {
                            val data = state.value as AssetHomeConstData?

                            if (isLoggedIn()) {
                                // Falls back to "GOLD" when the constant data or its
                                // watchlistAssetCode is null.
                                selectedRange = data?.watchlistAssetCode ?: "GOLD"
                                lifecycleScope.launch {
                                    initObserverConstData(data)
                                }
                            }
                            // The popup needs four things: the activity is not finishing, the
                            // constant data is present, the consent flag is set and a popup object
                            // exists. The next check then requires both title and description to
                            // be non-empty, so an empty string in either one skips the dialog.
                            if (!isFinishing && data != null && data.showGoldActiveConsent && data.activeConsentPopup != null) {
                                if (data.activeConsentPopup?.description?.isNotEmpty() == true && data.activeConsentPopup?.title?.isNotEmpty() == true) {
                                    val baseSingleButtonBottomSheetDialog =
                                        BaseSingleButtonBottomSheetDialog(
                                            this,
                                            data.activeConsentPopup?.title,
                                            data.activeConsentPopup?.description,
                                            getString(R.string.read_terms_and_condition)
                                        )

                                    // The buttons are looked up with nullable results, and the
                                    // safe calls below skip wiring any button that is not found.
                                    val okButton =
                                        baseSingleButtonBottomSheetDialog.findViewById<AppCompatButton>(R.id.ok_btn)
                                    val crossButton =
                                        baseSingleButtonBottomSheetDialog.findViewById<AppCompatImageView>(R.id.cross_iv)

                                    // The OK and cross buttons use different constructors of the
                                    // listener: the OK button passes the activity, the dialog and
                                    // 1, and the cross button passes the dialog and the activity.
                                    okButton?.setOnClickListener(
                                        GoldHomeDialogClickListener(
                                            this,
                                            baseSingleButtonBottomSheetDialog,
                                            1
                                        )
                                    )
                                    crossButton?.setOnClickListener(
                                        GoldHomeDialogClickListener(
                                            baseSingleButtonBottomSheetDialog,
                                            this
                                        )
                                    )

                                    // With cancelable set to false, the back press and taps
                                    // outside the sheet do not dismiss the dialog.
                                    baseSingleButtonBottomSheetDialog.setCancelable(false)
                                    baseSingleButtonBottomSheetDialog.show()
                                }
                            }

                            // The icon is saved in lastPriceText and loaded into the share image,
                            // with R.color.graycc passed to the loader. A null icon leaves both
                            // unchanged.
                            if (data?.icon != null) {
                                lastPriceText = data.icon
                                ImageHelper.loadImage(
                                    this,
                                    lastPriceText,
                                    binding.shareImage,
                                    R.color.graycc
                                )
                            }
                            // This branch and the position branch split the card logic. Here,
                            // logged-out users get the unregistered-user card.
                            if (!isLoggedIn()) {
                                binding.unregisteredUserStocks.root.visibility = View.VISIBLE
                            }
                        }

                        UIState.Error::class.java -> {
                            showError(state.error)
                        }
                    }
                }
                PROFILE_DETAILS_RESPONSE_OBSERVER -> {
                    val state = dataObject as UIState<*>
                    when (state::class.java) {
                        UIState.Success::class.java -> {
                            val data = state.value
                            if (data != null) {
                                // A null value leaves isRegistered unchanged. A non-null value
                                // must be a PocketKycResponse, or the cast throws.
                                isRegistered = (data as PocketKycResponse).kycVerified
                            }
                        }

                        UIState.Error::class.java -> {
                            showError(state.error)
                        }
                    }
                }
                else -> {
                    // This branch handles every observerType outside the named codes, and its
                    // payload is a share link that may be null.
                    val link = dataObject as String?
                    if (!link.isNullOrEmpty()) {
                        // The referral code is read from shared preferences under "REFERRAL_CODE"
                        // and is null when none was saved. The sharing call receives it as is.
                        val referralCode =
                            sharedPreferenceHelper.samplePreference.sharedPreferences.getString("REFERRAL_CODE", null)
                        DeeplinkGenerator.shareAsset(
                            this,
                            getString(R.string.gold_text),
                            link,
                            referralCode,
                            isLoggedIn()
                        )
                        // Posting null clears the deeplink LiveData so the same link is not shared
                        // again. postValue delivers the null later on the main thread, and the
                        // isNullOrEmpty guard above makes that emission a no-op.
                        DeeplinkGenerator.deeplinkLiveData.postValue(null)
                    }
                }
            }
        }
    }
}
