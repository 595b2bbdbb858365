/*
 * Handles checked changes on the crypto home screen's radio groups in one of two modes picked by
 * kind. With kind 0, each time-range button stores its range key in the activity's selectedRange,
 * sets the range label, logs a product_graph_clicked event, and then either replays that range's
 * cached price history through onPriceHistoryLoaded or calls reloadPriceHistory when the cache is
 * null. Any other kind treats the group as a lite/pro switch keyed by the checked child's
 * position, updating the activity's hasTechnicalSignals and isPriceAlertSet flags, the stored
 * default mode and the pager. All of this state lives on the activity.
 */
package app.crypto.overview

import android.annotation.SuppressLint
import android.util.Pair
import android.view.View
import android.widget.RadioGroup
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoHomeBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity

/**
 * The when below matches on R.id values, which the NonConstantResourceId lint check flags; this
 * annotation silences that check.
 */
@SuppressLint("NonConstantResourceId")
class CryptoHomeCheckedChangeListener(
    private val activity: CryptoHomeActivity,
    private val binding: ActivityCryptoHomeBinding,
    private val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Under kind 0, a checkedId that matches no branch does nothing. Every kind other than 0 takes
     * the mode-switch branch.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                activity.apply {
                    when (checkedId) {
                        R.id.asset_1d_radio_button -> {
                            showGraphContent()
                            selectedRange = "24H"
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_24_hour_text)
                            // The event reads selectedRange, so the assignment of "24H" above must
                            // stay before this call.
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                selectedRange,
                                null
                            )
                            // A null cache means this range has no loaded data yet.
                            // reloadPriceHistory takes no range argument and runs after
                            // selectedRange is updated. A non-null cache is replayed with the key
                            // "24H", the same string written to selectedRange.
                            if (priceHistory24H == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("24H", priceHistory24H))
                            }
                        }
                        R.id.asset_1w_radio_button -> {
                            showGraphContent()
                            selectedRange = "1W"
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_1_week_text)
                            // As in the 24H branch, the event reads selectedRange, so it is
                            // assigned first.
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                selectedRange,
                                null
                            )
                            if (priceHistory1W == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("1W", priceHistory1W))
                            }
                        }
                        R.id.asset_1m_radio_button -> {
                            showGraphContent()
                            selectedRange = "1M"
                            // This branch and the ones after it pass the range literal rather than
                            // selectedRange, so the order of assignment and event does not matter
                            // here.
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                "1M",
                                null
                            )
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_1_month_text)
                            if (priceHistory1M == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("1M", priceHistory1M))
                            }
                        }
                        // Here the label is set before selectedRange. The order is free because
                        // neither step reads the other.
                        R.id.asset_1y_radio_button -> {
                            showGraphContent()
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_1_year_text)
                            selectedRange = "1Y"
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                "1Y",
                                null
                            )
                            if (priceHistory1Y == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("1Y", priceHistory1Y))
                            }
                        }
                        R.id.asset_3m_radio_button -> {
                            showGraphContent()
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_3_month_text)
                            selectedRange = "3M"
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                "3M",
                                null
                            )
                            if (priceHistory3M == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("3M", priceHistory3M))
                            }
                        }
                        // ALL and YTD use the same cache-or-reload pattern as the shorter ranges,
                        // each with its own cache field and key.
                        R.id.asset_all_radio_button -> {
                            showGraphContent()
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_all_text)
                            selectedRange = "ALL"
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                "ALL",
                                null
                            )
                            if (priceHistoryAll == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("ALL", priceHistoryAll))
                            }
                        }
                        R.id.asset_ytd_radio_button -> {
                            showGraphContent()
                            binding.graphBinding.rangeLabel.text =
                                resources.getText(R.string.crypto_ytd_text)
                            selectedRange = "YTD"
                            eventHelper.trackProductEventWithTimeFrame(
                                "product_graph_clicked",
                                cryptoName,
                                cryptoSymbol,
                                "Crypto",
                                null,
                                "YTD",
                                null
                            )
                            if (priceHistoryYtd == null) {
                                reloadPriceHistory()
                            } else {
                                onPriceHistoryLoaded(Pair("YTD", priceHistoryYtd))
                            }
                        }
                    }
                }
            }
            else->{
                with(activity){
                    // The mode switch is identified by position, not id: the code takes the
                    // checked button's index among the group's children.
                    val checkedRadioButton =
                        group?.findViewById<View>(group.checkedRadioButtonId)
                    // A null group gives -1, which takes the lite branch below, as every index
                    // other than 1 does.
                    val index: Int = group?.indexOfChild(checkedRadioButton) ?: -1
                    // If the asset does not allow pro mode, this flag is raised before branching.
                    // In the lite branch it then stops the stored default from being overwritten
                    // with false. Example: pro not allowed and index 0, so the flag becomes true,
                    // the preference write is skipped, and the flag is reset to false at the end.
                    if (assetConstData?.isProModeEnabled != true)
                        isPriceAlertSet = true
                    when (index) {
                        1 -> {
                            // Pro was chosen but is not allowed for this asset. A bottom sheet
                            // explains this, showing the symbol and the quote validity, and the
                            // pro-mode toggle is set checked. The early return then skips the
                            // isLoaded update and the tab refresh at the end.
                            if (assetConstData?.isProModeEnabled != true) {
                                hasTechnicalSignals = false
                                isPriceAlertSet = true
                                val title = getString(R.string.crypto_only_available_in_lite_mode, cryptoSymbol)
                                val values = arrayOf(cryptoSymbol, "${assetConstData?.quoteValidity}")
                                val description = getString(R.string.crypto_only_available_in_lite_mode_desc, *values)
                                val primaryButtonText = getString(R.string.understood)
                                val liteModeBottomSheet =
                                    BaseSingleButtonBottomSheetDialog(
                                        activity,
                                        title,
                                        description,
                                        primaryButtonText
                                    )
                                liteModeBottomSheet.show()
                                binding.switchProModeBinding.toggle.isChecked = true
                                return
                            } else {
                                // Pro is allowed: pro is saved as the default, the change is
                                // tracked, and the pager is rebuilt for pro. The animation plays
                                // only when the previous state had no technical signals.
                                sharedPreferenceHelper.samplePreference.setBooleanValue("is_crypto_pro_mode_default", true)
                                trackProModeChanged(true)
                                setupPager(true)
                                if (!hasTechnicalSignals) {
                                    showLiteProAnimation(true)
                                }
                                // This is set after the animation check so that the check sees the
                                // previous state.
                                hasTechnicalSignals = true
                            }
                        }
                        else -> {
                            // Lite path: lite is saved as the default unless the flag was raised
                            // above for an asset without pro mode.
                            if (!isPriceAlertSet) {
                                sharedPreferenceHelper.samplePreference.setBooleanValue("is_crypto_pro_mode_default", false)
                            }
                            trackProModeChanged(false)
                            // The switch animation plays only if pro content was showing. Both
                            // flags are then cleared.
                            if (hasTechnicalSignals) {
                                showLiteProAnimation(false)
                            }
                            setupPager(false)
                            hasTechnicalSignals = false
                            isPriceAlertSet = false
                        }
                    }
                    // Every path except the early return reaches this step. The view model's
                    // isLoaded copies the final hasTechnicalSignals, and the technical tabs are
                    // refreshed from the activity's current signals.
                    cryptoViewModel.isLoaded = hasTechnicalSignals
                    updateTechnicalTabs(technicalSignals)
                }
            }
        }

    }
}
