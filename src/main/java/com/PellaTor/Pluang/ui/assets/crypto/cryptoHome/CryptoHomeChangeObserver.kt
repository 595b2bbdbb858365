/*
 * Routes each LiveData emission to one of several handlers, chosen by the id fixed at
 * construction, which cast the value to the type that id expects and write the result onto
 * CryptoHomeActivity's fields and views. The activity holds all shared state: the const-data
 * branch stores assetConstData and sets isConstDataLoaded, and the socket, announcement and price
 * branches read them back. Pricing subscription works in either order, because the connection
 * handler subscribes when const data is already stored, and the const-data handler subscribes when
 * the connection is already up. Price history, order-book quotes and socket ticks all end in
 * updateBidAskPrices or onSocketPriceUpdate on the activity.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.PellaTor.databinding.DialogCryptoLiteProOnboardingBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse
import com.pellator.domain.model.assets.crypto.CryptoPriceHistory
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.userProfile.User
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Locale

/** Dispatches the crypto home screen's live data updates; [id] selects which update this instance handles. */
class CryptoHomeChangeObserver(
    val activity: CryptoHomeActivity,
    val id: Int,
) : Observer<Any?> {
  /**
   * Casts to non-null types (ids 9 to 13 and 15) throw on a null emission, while the other
   * branches accept null and check it themselves.
   */
  override fun onChanged(t: Any?) {
    // Order-book pricing connection: id 10 requests order-book data over it, and the const-data
    // branch connects it when both the activity and const data enable pro mode.
    val connection = SocketConnection.ORDER_BOOK_PRICING
    when(id) {
      // The emitted value is ignored, so any emission opens the screen.
      0 -> {
        // The watchlist screen is not in the build yet: opened by its name.
        activity.startActivity(Intent().setClassName(activity, "com.pellator.Pluang.ui.watchlist.WatchlistActivity"))
      }
      1 -> {
        // A null throwable is passed straight to the activity's socket error logger.
        val e = t as Throwable?
        activity.logSocketError(e)
      }
      2 -> {
        val response = t as CryptoFullScreenAnnouncementResponse?
        activity.dismissProgress()
        // The dialog needs const data. Before it is shown, the preference keyed by symbol plus
        // safety label is set true, which is the same key the const-data branch checks before
        // calling checkFullPageAnnouncement, so the announcement is not requested again for that
        // symbol and label.
        if(response != null && activity.assetConstData != null) {
          activity.sharedPreferenceHelper.samplePreference.setBooleanValueNoApply(activity.cryptoSymbol + activity.assetConstData?.cryptoCurrencySafetyLabel, true)
          val dialog = CryptoFullScreenAnnouncementDialog.newInstance(
            response,
            activity.cryptoSymbol,
            activity.cryptoName,
            activity.cryptoId,
            activity.assetConstData?.icon
          )
          dialog.show(activity.supportFragmentManager, "AnnouncementScreen")
        }
      }
      3 -> {
        val response = t as CryptoPositionResponse?
        if(response != null) {
          // The holdings block is shown only for a non-null position; with no balance the quantity
          // reads 0 joined directly to the symbol, with no space between them.
          with(activity.binding.assetGraphLayout) {
            clHoldings.visibility = View.VISIBLE
            tvHoldingSymbol.setText(activity.cryptoSymbol?.uppercase(Locale.getDefault()))
            val balance = response.hasAssetBalance
            val text = tvHoldingQuantity
            if(balance) {
              // BigDecimal.valueOf goes through the double's string form and toPlainString avoids
              // exponent notation, so 1.0E-5 becomes 0.000010 before locale formatting.
              val formattedQuantity = NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(response.quantityOwned).toPlainString())
              text.text = String.format("%s%s", formattedQuantity, activity.cryptoSymbol)
            } else text.text = String.format("%s%s", "0", activity.cryptoSymbol)
          }
        }
      }
      4 -> {
        val link = t as String?
        if(!link.isNullOrEmpty()) {
          // The referral code is read from shared preferences and is null when it was never
          // stored.
          DeeplinkGenerator.shareAsset(
            activity,
            activity.cryptoName,
            link,
            activity.sharedPreferenceHelper.samplePreference.sharedPreferences.getString("REFERRAL_CODE", null),
            activity.isUserLoggedIn()
          )
          // Posting null clears the shared deeplink LiveData so the same link is not shared again;
          // that null emission is then skipped by the empty check above.
          DeeplinkGenerator.deeplinkLiveData.postValue(null)
        }
      }
      5 -> {
        val state = t as UIState<*>?
        if(state is UIState.Success) {
          // Signals are set up only while technicalSignalPositions is null or empty, so later
          // successes do not rebuild them.
          if(activity.technicalSignalPositions.isNullOrEmpty()) {
            activity.setupTechnicalSignals(state.data as TechnicalSignalsSearchResponse?)
          }
        }
      }
      // Ids 6 and 7 share one handler: a success with a response overwrites signalStatus, an error
      // shows its message as a toast when there is one, and any other state does nothing.
      6, 7 -> {
        val state = t as UIState<*>?
        if(state is UIState.Success) {
          val response = state.data as SignalValidateResponse?
          if(response != null) {
            activity.signalStatus = response.status
          }
        } else if(state is UIState.Error) {
          state.error?.message?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
          }
        }
      }
      8 -> {
        val list = t as List<*>?
        activity.lifecycleScope.launch {
          activity.updateWatchlistIcon(list)
        }
      }
      9 -> {
        val response = t as SocketResponse
        // The flag is stored either way so the const-data branch can subscribe later; channels are
        // subscribed here only when const data has already arrived, and a failed connection logs
        // its error instead.
        activity.isPricingSubscribed = response.isConnected
        if(activity.isPricingSubscribed) {
          if(activity.assetConstData != null) activity.subscribeSocketChannels()
        } else activity.logSocketError(response.error)
      }
      10 -> {
        val response = t as SocketResponse
        if(response.isConnected) {
          // Order-book data is requested only when pro mode is on both in const data and on the
          // activity.
          if(activity.assetConstData?.isProModeEnabled == true && activity.isProModeEnabled) {
            val socketChannels = activity.assetConstData?.socketChannels
            if(socketChannels != null && socketChannels.orderbookEvent != null) {
              // A null orderBookChannels list skips both the add and the request below.
              activity.orderBookChannels?.add(socketChannels.orderbookEvent!!)
            }
            if(!activity.orderBookChannels.isNullOrEmpty()) {
              // The whole list goes to receiveSocketData, including any channels added before this
              // emission.
              activity.cryptoViewModel.receiveSocketData(activity.orderBookChannels!!, connection)
            }
          }
        } else activity.logSocketError(response.error)
      }
      11 -> {
        val socketResponse = t as SocketDataResponse
        val data = socketResponse.data
        if(data != null) {
          // Exceptions arrive in the data slot and are logged instead of dispatched; null data or
          // a missing event name drops the message.
          if(data is Exception) activity.logSocketError(data) else if(socketResponse.eventName != null) {
            if(activity.assetConstData?.socketChannels != null) {
              // Event names are tested in order against the configured channels, and the first
              // match returns: description-screen events update the price, market-stats events are
              // dropped, and top-of-order-book events update bid and ask.
              if(activity.assetConstData?.socketChannels?.descriptionScreen != null && socketResponse.eventName == activity.assetConstData?.socketChannels?.descriptionScreen) {
                activity.onSocketPriceUpdate(socketResponse.data as SocketData?)
                return
              }
            }
            if(activity.assetConstData?.socketChannels != null) {
              if(activity.assetConstData?.socketChannels?.marketStatsScreen != null && socketResponse.eventName == activity.assetConstData?.socketChannels?.marketStatsScreen) {
                return
              }
            }
            if(activity.assetConstData?.socketChannels != null) {
              if(activity.assetConstData?.socketChannels?.topOfOrderBook != null && socketResponse.eventName == activity.assetConstData?.socketChannels?.topOfOrderBook) {
                val orderBook = socketResponse.data as CryptoOrderBookData?
                if(orderBook != null) {
                  if(!orderBook.bids.isNullOrEmpty()) {
                    // The first bid becomes lowestPrice and the first ask highestPrice, and an
                    // empty side keeps its previous value; with bids starting at 100.5 and asks at
                    // 101.0, updateBidAskPrices gets (100.5, 101.0). A null price in that entry
                    // gives 0.0.
                    activity.lowestPrice = orderBook.bids?.get(0)?.price ?: 0.0
                  }
                  if(!orderBook.asks.isNullOrEmpty()) {
                    activity.highestPrice = orderBook.asks?.get(0)?.price ?: 0.0
                  }
                  activity.updateBidAskPrices(activity.lowestPrice, activity.highestPrice)
                }
                return
              }
            }
            // Fallback for unconfigured names: the event must equal asset_price:crypto: followed
            // by the symbol, e.g. asset_price:crypto:btc when cryptoSymbol is btc.
            if(socketResponse.eventName == "asset_price:crypto:" + activity.cryptoSymbol) {
              activity.onSocketPriceUpdate(socketResponse.data as SocketData?)
            }
          }
        }
      }
      12 -> {
        @Suppress("UNCHECKED_CAST")
        val errorModel = t as Pair<String?, ErrorModel>
        val binding = activity.binding
        val error = errorModel.second
        // A status code of 0 suppresses only the toast; the view reaction below still runs.
        if(error.statusCode != 0) {
          Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show()
        }
        with(binding.assetGraphLayout) {
          // The first element names the failing request, and unknown names do nothing. A
          // current-price failure hides the bid/ask row, a history failure puts the chart in its
          // error state, and the profile, balance and const-data failures recompute the screen
          // state.
          when(errorModel.first) {
            "cryptoCurrentPriceDataError" -> setVisibilityOnViews(View.GONE, llBidAsk, ivDropDown)
            "cryptoPriceHistoryError" -> priceChart.showError()
            "userProfileError" -> activity.updateScreenState()
            "cryptoAdpStateAnnouncemetError" -> activity.dismissProgress()
            "cryptoAccountBalanceError" -> activity.updateScreenState()
            "cryptoHomeConstDataError" -> activity.updateScreenState()
          }
        }
      }
      13 -> {
        @Suppress("UNCHECKED_CAST")
        val cryptoPriceResponse = t as Pair<String, CryptoPriceHistoryResponse>
        // The pair carries the time frame first and the history response second.
        activity.priceHistoryResponse = cryptoPriceResponse.second
        activity.currentPrice = cryptoPriceResponse.second.currentPrice
        activity.timeFrame = cryptoPriceResponse.first
        activity.pricePrecision = cryptoPriceResponse.second.pricePrecision
        val response = activity.priceHistoryResponse
        val timeFrame = activity.timeFrame
        if(response != null) {
          activity.priceHistoryResponse = response
          val currentPrice = response.currentPrice
          activity.buyPrice = currentPrice?.sellPrice.toDoubleOrZero()
          activity.sellPrice = currentPrice?.buyBackPrice.toDoubleOrZero()
          activity.midPrice = currentPrice?.midPrice.toDoubleOrZero()
          currentPrice?.updatedAt
          currentPrice?.priceChange.toDoubleOrZero()
          currentPrice?.priceChangePercent.toDoubleOrZero()
          // The current price is prepended as the latest point of the history, unless it is already there
          val history = CryptoPriceHistory()
          history.closeBuyBackPrice = currentPrice?.buyBackPrice.toDoubleOrZero()
          history.closeMidPrice = currentPrice?.midPrice.toDoubleOrZero()
          history.closeSellPrice = currentPrice?.sellPrice.toDoubleOrZero()
          history.startTime = currentPrice?.updatedAt
          val first = activity.priceHistoryResponse?.priceHistory?.firstOrNull()
          // A point counts as already there only if start time and all three close prices match
          // the first entry. An empty history always gets the new point, and a null history list
          // gets nothing.
          if(first == null || first.startTime != history.startTime || first.closeMidPrice != history.closeMidPrice || first.closeBuyBackPrice != history.closeBuyBackPrice || first.closeSellPrice != history.closeSellPrice) {
            activity.priceHistoryResponse?.priceHistory?.add(0, history)
          }
          activity.onPriceHistoryLoaded(Pair(timeFrame, response))
        }
        // Without a current price the bid/ask row and drop-down are hidden, the same as on a
        // current-price error.
        activity.currentPrice?.let {
          activity.updateBidAskPrices(it.buyBackPriceByOrderBook, it.sellPriceByOrderBook)
        } ?: run {
          setVisibilityOnViews(View.GONE, activity.binding.assetGraphLayout.llBidAsk, activity.binding.assetGraphLayout.ivDropDown)
        }
      }
      14 -> {
        val response = t as CryptoAccountBalanceResponse?
        activity.cryptoAccountBalance = response
        activity.updateScreenState()
      }
      15 -> {
        val user = t as User
        activity.user = user
        activity.isKycRequired = user.showBasicAdditionalInfoPage
        activity.updateScreenState()
        // The user's flag is saved first and read back, so signals are fetched only when the
        // stored status is true; a null status skips the fetch.
        activity.sharedPreferenceHelper.samplePreference.setTechnicalSignalsEnabled(user.isTechnicalSignalEnabled)
        if(activity.sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus() == true) {
          activity.cryptoViewModel.getTechnicalsSignals(activity.cryptoId)
        }
      }
      else -> {
        // Any id not listed above is handled as the asset const-data emission.
        val response = t as AssetHomeConstData?
        val binding = activity.binding
        val samplePreference = activity.sharedPreferenceHelper.samplePreference
        if(activity.isUserLoggedIn()) {
          activity.lifecycleScope.launch {
            activity.updateWatchlistStatus(response)
          }
        }
        // Stored before the rest of this branch because the onboarding text, trading banner and
        // announcement code read it through activity.assetConstData.
        activity.assetConstData = response
        activity.cryptoViewModel.apply {
          lastRequestId = response?.precision.toIntOrZero()
          retryCount = response?.pricePrecision.toIntOrZero()
        }
        val switchPro = binding.switchPro
        // With pro mode off on the activity, the switch is hidden and the pager set up for
        // non-pro. Otherwise the switch shows, and Pro is selected only when const data enables
        // pro mode and the stored default flag is set.
        if(activity.isProModeEnabled) {
          if(response?.isProModeEnabled == true) {
            activity.cryptoViewModel.connectSocket(connection)
          }
          switchPro.root.showView()
          activity.isProModeDefault = if(response?.isProModeEnabled == true) samplePreference.getBooleanFlag("is_crypto_pro_mode_default") else false
          activity.cryptoViewModel.hasTechnicalSignals = activity.isProModeDefault
          if(activity.isProModeDefault) switchPro.rbProMode.isChecked = true else switchPro.rbLiteMode.isChecked = true
        } else {
          switchPro.root.hideView()
          activity.setupPager(false)
        }
        // The onboarding popup shows once, because its flag is set before the dialog is shown.
        // When it shows, showTradingDalmedex runs on dismissal; otherwise it runs only on the
        // first const-data load, so refreshes do not repeat it.
        if(activity.isUserLoggedIn() && activity.isProModeEnabled && response?.isProModeEnabled == true && !samplePreference.getBooleanFlag("is_crypto_new_pro_onboarding_popup_shown")) {
          samplePreference.setBooleanValueNoApply("is_crypto_new_pro_onboarding_popup_shown", true)
          val dialogBinding = DialogCryptoLiteProOnboardingBinding.inflate(LayoutInflater.from(activity), null, false)
          val dialog = BaseBottomSheetDialog(activity, dialogBinding)
          // Forcing the expanded state shows the whole popup at once rather than at peek height.
          dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
          }
          with(dialogBinding) {
            ivLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_lite_and_pro))
            // quoteValidity is formatted with toString, so a missing value appears as the text
            // null.
            tvLiteModeDesc.text = activity.getString(R.string.onboarding_lite_mode_desc, activity.assetConstData?.quoteValidity.toString())
            btnContinue.setOnClickListener {
              // cancel() also dismisses the dialog, so the dismiss listener shows the dalmedex
              // after the popup closes.
              dialog.cancel()
            }
          }
          dialog.setOnDismissListener {
            activity.showTradingDalmedex()
          }
          dialog.show()
        } else if(!activity.isConstDataLoaded) {
          activity.showTradingDalmedex()
        }
        activity.isConstDataLoaded = true
        // The watchlist asset code from const data becomes the pending navigation, null when
        // absent.
        activity.pendingNavigation = response?.watchlistAssetCode
        // Covers a pricing connection that came up before const data. It subscribes only when the
        // channel list exists and is empty, so a repeat emission does not subscribe twice.
        if(activity.isPricingSubscribed && response != null) {
          if(activity.pricingChannels?.isEmpty() == true) activity.subscribeSocketChannels()
        }
        val lottieView = binding.lottieEasterEgg
        if(!response?.easterEggAnimation.isNullOrEmpty()) {
          // A failed animation start is logged to the error logger and to analytics, and the view
          // stays visible; a blank URL hides the view instead.
          try {
            lottieView.setAnimationFromUrl(response?.easterEggAnimation)
            lottieView.playAnimation()
          } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            activity.analyticsHelper.logError("exception_generic", e.message)
            e.printStackTrace()
          }
        } else lottieView.visibility = View.GONE
        // Price precision falls back to 0 when const data or its value is missing.
        activity.pricePrecision = response?.pricePrecision ?: 0
        response?.showVolatilityLabel
        val labelData = response?.labelData
        val labelBinding = activity.binding
        val labelView = labelBinding.viewLabel
        if(labelData != null) {
          labelView.visibility = View.VISIBLE
          // The background resource is set first so the cast to GradientDrawable holds and its
          // solid colour can be replaced with the label's colour.
          labelView.setBackgroundResource(R.drawable.background_rect_purple1ea_100_solid_body)
          val gradientDrawable = labelView.background as GradientDrawable
          gradientDrawable.setColor(Color.parseColor(labelData.backgroundColor))
          val labelIcon = labelBinding.ivLabelIcon
          // A blank icon hides the label icon; otherwise it loads with graycc as the placeholder
          // colour.
          if(labelData.icon.isNullOrEmpty()) labelIcon.visibility = View.GONE else {
            labelIcon.visibility = View.VISIBLE
            ImageHelper.loadImage(activity, labelData.icon, labelIcon, R.color.graycc)
          }
          val textColor = Color.parseColor(labelData.textColor)
          labelBinding.tvLabel.apply {
            setTextColor(textColor)
            text = labelData.name
          }
        } else labelView.visibility = View.GONE
        activity.updateScreenState()
        // searchQuery holds the asset icon URL, empty when absent, and both the header and toolbar
        // icons load from it.
        activity.searchQuery = response?.icon ?: ""
        ImageHelper.loadImage(activity, activity.searchQuery, binding.ivAssetIcon, R.color.graycc)
        ImageHelper.loadImage(activity, activity.searchQuery, binding.ivToolbarAssetIcon, R.color.graycc)
        with(binding.assetGraphLayout) {
          // The TradingView button and the spacer are mutually exclusive; the button shows only
          // when advanced chart details enable it.
          if(response?.advancedChartDetails?.enableTradingView == true) {
            ivTradingView.showView()
            viewSpacer.hideView()
          } else {
            viewSpacer.showView()
            ivTradingView.hideView()
          }
        }
        val announcement = activity.assetConstData?.tradingButtonsAnnouncement
        activity.binding.tradingButtonStates.let {
          // The trading-button banner shows only when an announcement exists; its logo hides when
          // the icon is blank, and the title is rendered as HTML.
          if(announcement != null) {
            it.root.showView()
            val stateLogo = it.ivStateLogo
            val stateIcon = activity.assetConstData?.tradingButtonsAnnouncement?.icon
            if(stateIcon.isNullOrEmpty()) stateLogo.hideView() else {
              stateLogo.showView()
              ImageHelper.loadImage(activity, activity.assetConstData?.tradingButtonsAnnouncement?.icon, stateLogo, R.color.graycc)
            }
            it.tvStateDesc.setHtmlText(activity.assetConstData?.tradingButtonsAnnouncement?.title)
          } else it.root.hideView()
        }
        val graphBinding = activity.binding.assetGraphLayout
        activity.assetConstData?.assetPageAnnouncement?.let {
          // Destructured by position into showArrow, text and icon; a null text leaves the
          // previous announcement text in place.
          val (showArrow, text, icon) = it
          graphBinding.clAnnouncement.showView()
          if(text != null) {
            graphBinding.tvAnnouncement.text = text
          }
          if(!icon.isNullOrEmpty()) ImageHelper.loadImage(activity, icon, graphBinding.ivAnnouncementIcon, R.color.graycc)
          val arrow = graphBinding.ivAnnouncementArrow
          if(showArrow) arrow.showView() else arrow.hideView()
        } ?: run {
          graphBinding.clAnnouncement.hideView()
        }
        // The full-page announcement is requested only when the announcement and the safety label
        // both exist, the symbol-plus-label flag is unset, and showFullPageAnnouncement is true;
        // the id 2 handler sets that flag once its dialog is shown.
        if(response?.assetPageAnnouncement != null && response.cryptoCurrencySafetyLabel != null && !samplePreference.getBooleanFlag(activity.cryptoSymbol + response.cryptoCurrencySafetyLabel)) {
          if(response.assetPageAnnouncement?.showFullPageAnnouncement == true) activity.checkFullPageAnnouncement()
        }
      }
    }
  }
}
