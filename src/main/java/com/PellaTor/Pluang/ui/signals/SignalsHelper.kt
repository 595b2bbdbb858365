/*
 * Holds the signal screens' helpers in one stateless object: it sorts signal types, decides which
 * order-flow label to use from order-type data, blocks orders that are not allowed, logs analytics
 * events, and builds information, outdated-signal and onboarding dialogs. Each dialog method
 * inflates a layout, looks up and fills its views, attaches listeners and calls show last. Every
 * logging method sends the same values twice, once as a HashMap and once as a Bundle, through
 * EventHelper.trackEventWithParamsAndBundle. The onboarding dialog calls isAnalystSignal to choose
 * its content, so types 1 and 2 always share one set of texts and images.
 */
package com.pellator.Pluang.ui.signals

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import app.filter.DialogDismissListener
import app.filter.KycStartClickListener
import app.filter.OnboardingDismissListener
import app.kyc.dialogs.SignalsDisclaimerClickListener
import app.crypto.adapters.DialogClickListener
import kotlin.jvm.internal.Ref

object SignalsHelper {

    /** The helper itself, as its callers reach it (SignalsHelper.instance). */
    val instance: SignalsHelper get() = this

    /**
     * Types 1 and 2 count as analyst signals. Every other value returns false, including 0, which
     * the onboarding dialog treats as technical signals.
     */
    fun isAnalystSignal(signalType: Int): Boolean {
        return signalType == 1 || signalType == 2
    }

    /**
     * Shows at most one blocking message and then returns, checking the global-stock category
     * first, then crypto permission, then currency support. When every check passes, or when a
     * global-stock order is eligible, nothing is shown.
     */
    fun showOrderRestrictionDialog(
        context: Context,
        category: String,
        activity: FragmentActivity,
        isVerified: Boolean,
        isGlobalStockOrderEligible: Boolean,
        globalStockOrderNotEligibleMessage: String?,
        isCryptoOrderAllowed: Boolean,
        isCurrentProductCurrencyIsSupported: Boolean
    ) {
        // This is a substring match, so any category that contains global_stock takes this branch
        // and never reaches the crypto checks below.
        if (category.contains("global_stock")) {
            if (!isVerified) {
                // An unverified user gets a sheet whose button starts identity verification
                // through KycStartClickListener. The check runs before eligibility, so
                // verification is always asked for first.
                BaseSingleButtonBottomSheetDialog(
                    context,
                    context.getString(R.string.you_cant_place_an_order),
                    context.getString(R.string.you_cant_place_an_order_description),
                    context.getString(R.string.complete_identity_verification)
                ).apply {
                    // The safe call means that if the layout has no ok_btn, the sheet still shows
                    // but its button does nothing.
                    findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener(
                        KycStartClickListener(this, context, activity)
                    )
                }.show()
            } else if (!isGlobalStockOrderEligible && globalStockOrderNotEligibleMessage != null) {
                // This runs only when a message is supplied. An ineligible user with a null
                // message gets no feedback at all.
                showCustomToast(
                    100,
                    activity,
                    globalStockOrderNotEligibleMessage
                )
            }
            // Every global-stock category returns here, whatever the outcome, so crypto permission
            // and currency support are never checked for it.
            return
        }
        // The crypto block reuses the same title and description as the verification sheet, but
        // its button reads understand_text instead.
        if (!isCryptoOrderAllowed) {
            BaseSingleButtonBottomSheetDialog(
                context,
                context.getString(R.string.you_cant_place_an_order),
                context.getString(R.string.you_cant_place_an_order_description),
                context.getString(R.string.understand_text)
            ).apply {
                this.findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener(
                    KycStartClickListener(
                        this,
                        activity,
                        context
                    )
                )
            }.show()
            return
        }
        // Reached only when crypto orders are allowed. The toast text is a fixed English string,
        // not a string resource.
        if (!isCurrentProductCurrencyIsSupported) {
            Toast.makeText(
                activity,
                "Order cannot be placed for this cryptocurrency",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    /**
     * Returns transaction when the signal's own order type is an active entry in the list.
     * Otherwise it falls back to transaction if an active MARKET entry exists, and returns adp in
     * every other case. Example: for [LIMIT active, MARKET inactive] and a signal type of STOP
     * there is no match and no active MARKET, so the result is adp.
     */
    fun getTransactionType(combinedResponse: CombinedPlaceOrderResponse): String {
        // The elvis operator returns adp straight away when the response, its order types or the
        // list is null. The next line returns adp for an empty list.
        val hasEntryConditionRange =
            (combinedResponse.orderTypesResponse?.orderTypes?.isNotEmpty() ?: return "adp")
        if (!hasEntryConditionRange) return "adp"

        // An entry must match the signal's value and also be active. A null signalValidateResponse
        // makes the comparison null, so nothing matches and the MARKET fallback decides the
        // result.
        val marketOrderType = combinedResponse.orderTypesResponse?.orderTypes?.find {
            it.value == combinedResponse.signalValidateResponse?.orderType && it.isActive
        }

        // The MARKET fallback is used only when the signal's own type is missing or inactive.
        if (marketOrderType == null) {
            val unavailableMarketOrderType =
                combinedResponse.orderTypesResponse?.orderTypes?.find { it.value == "MARKET" && it.isActive }
            if (unavailableMarketOrderType == null) {
                return "adp"
            }
        }
        // This is reached either when the signal's own type is active or when an active MARKET
        // entry stands in for it.
        return "transaction"
    }

    /**
     * Returns market or adp. Unlike getTransactionType, neither lookup here checks isActive, so an
     * inactive MARKET entry still counts.
     */
    fun getMarketOrderType(combinedResponse: CombinedPlaceOrderResponse): String {
        val hasEntryConditionRange =
            (combinedResponse.orderTypesResponse?.orderTypes?.isNotEmpty() ?: return "adp")
        if (hasEntryConditionRange) {
            // This matches only when the signal's order type is MARKET and a MARKET entry exists.
            val marketOrderType = combinedResponse.orderTypesResponse?.orderTypes?.find {
                it.value == "MARKET" && it.value == combinedResponse.signalValidateResponse?.orderType
            }
            if (marketOrderType != null) {
                return "market"
            }
            // This fallback accepts any MARKET entry, whatever the signal's type. So with a
            // non-empty list, the result is market exactly when some entry has the value MARKET.
            val unavailableMarketOrderType =
                combinedResponse.orderTypesResponse?.orderTypes?.find { it.value == "MARKET" }
            if (unavailableMarketOrderType != null)
                return "market"
            else return "adp"
        } else {
            return "adp"
        }
    }

    /**
     * Sends signal_card_clicked with the same keys in both the map and the bundle. The source key
     * comes from EventTracker.keySource rather than a literal.
     */
    fun logSignalCardClicked(
        section: String,
        source: String,
        signalType: String,
        productSymbol: String,
        productCategory: String,
        order: Int?,
        eventHelper: EventHelper
    ) {
        // The map and the bundle must stay in step. A key added to one but not the other will show
        // up in only one of the receivers that EventHelper forwards to.
        eventHelper.trackEventWithParamsAndBundle(
            "signal_card_clicked",
            HashMap<String, Any>().apply {
                put("section", section)
                put(EventTracker.keySource, source)
                put("signal_type", signalType)
                put(
                    "product_symbol",
                    productSymbol
                )
                put(
                    "product_category",
                    productCategory
                )
                // The order key is left out entirely when order is null, not sent as null. The
                // Bundle below does the same with putInt.
                order?.let { put("order", it) }
            },
            Bundle().apply {
                putString("section", section)
                putString(EventTracker.keySource, source)
                putString("signal_type", signalType)
                putString(
                    "product_symbol",
                    productSymbol
                )
                putString(
                    "product_category",
                    productCategory
                )
                order?.let { putInt("order", it) }
            }
        )
    }

    /**
     * Logs Placeorder_technical using the same map-and-bundle pattern. Note the event name's
     * capitalisation when querying analytics, since it differs from signal_card_clicked.
     */
    fun logPlaceOrderTechnical(
        productCategory: String,
        productSymbol: String, signalType: String,
        type: String,
        order: Int?,
        eventHelper: EventHelper
    ) {
        eventHelper.trackEventWithParamsAndBundle(
            "Placeorder_technical",
            HashMap<String, Any>().apply {
                put("product_category", productCategory)
                put("product_symbol", productSymbol)
                put("type", type)
                put("signal_type", signalType)
                order?.let { put("order", it) }
            },
            Bundle().apply {
                putString("product_category", productCategory)
                putString("product_symbol", productSymbol)
                putString("type", type)
                putString("signal_type", signalType)
                order?.let { putInt("order", it) }
            }
        )
    }

    /**
     * Sends one key-value pair under the caller's event name. The key is the property argument and
     * the value is tabName, so for example property "tab" with tabName "analyst" gives {tab:
     * analyst}.
     */
    fun trackEventWithProperty(tabName : String, eventName: String, property : String, eventHelper: EventHelper) {
        eventHelper.trackEventWithParamsAndBundle(eventName, HashMap<String, Any>().apply {
            put(property, tabName)
        }, Bundle().apply {
            putString(property, tabName)
        })
    }

    /**
     * Fills the shared information layout with a title, a description, an optional formula line
     * and a disclaimer chosen by theme. Tapping the disclaimer passes url to
     * SignalsDisclaimerClickListener.
     */
    fun showInformationBottomSheet(
        fragment: FragmentActivity?,
        context: Context?,
        title : String,
        description : String,
        url: String,
        showFormula : Boolean
    ) {
        // With either argument null, the method returns without showing anything.
        if (fragment == null || context == null) return
        val dialogSheet = BaseBottomSheetDialog(context, R.layout.bottom_dialog_information)
        // The non-null assertions throw if bottom_dialog_information lacks any of these views, so
        // the layout must keep all these ids.
        val titleView = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_title)!!
        val disclamer = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_disclaimer)!!
        val desc = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_desc)!!
        desc.text = description
        titleView.text = title
        // When showFormula is false, the formula view keeps whatever visibility the layout gives
        // it. It is only ever shown here, never hidden.
        if(showFormula) {
            val formyla = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_bold_italic)!!
            formyla.showView()
            formyla.text = context.resources?.getString(R.string.upside_formula)
        }
        // Picks the dark or light disclaimer string from isDarkMode(). Both are rendered as HTML
        // through setHtmlText.
        if (isDarkMode()) {
            disclamer.setHtmlText(context.resources?.getString(R.string.disclaimer_text_dark))
        } else
            disclamer.setHtmlText(context.resources?.getString(R.string.disclaimer_text_light))
        // The trailing 15 is passed along with the context, activity and url, and this method does
        // not interpret it.
        disclamer.setOnClickListener(SignalsDisclaimerClickListener(context, fragment, url, 15))
        dialogSheet.show()
    }

    /**
     * Same as showInformationBottomSheet with showFormula set to false, so no formula line is ever
     * forced visible.
     */
    fun showInformationSheet(
        fragment: FragmentActivity?,
        context: Context?,
        title : String,
        description : String,
        url: String
    ) {
        showInformationBottomSheet(fragment, context, title, description, url, false)
    }

    /**
     * Shows a one-button sheet saying a signal is outdated. The dialog is built on the activity,
     * while its strings come from context.
     */
    fun showSignalOutdatedDialog(context: Context, activity: FragmentActivity?, name : String) {
        if (activity == null) return
        // With a null activity nothing is shown. The name is inserted into the description through
        // String.format, so the resource must contain exactly one matching placeholder.
        BaseSingleButtonBottomSheetDialog(
            activity,
            context.getString(R.string.signal_outdated_title),
            context.getString(R.string.signal_outdated_description).format(name),
            context.getString(R.string.understand_text),
            )
            .apply {
                // The OK button dismisses through DialogDismissListener, and show is called inside
                // apply after the listener is set.
                findViewById<AppCompatButton>(R.id.ok_btn)
                    ?.setOnClickListener(DialogDismissListener(this, 2))
                show()
            }
    }

    // signalType 1 or 2 shows the analyst onboarding, 0 the technical signals onboarding
    fun showSignalsOnboardingDialog(
        context: Context,
        activity: FragmentActivity?,
        signalType: Int,
        remoteConfigHelper: FirebaseRemoteConfigHelper,
        sharedPreferenceHelper: SharedPreferenceHelper
    ) {
        // Returns early without an activity. Every view below is filled from signalType: 1 and 2
        // get analyst content, 0 gets technical content, and any other value leaves the layout's
        // own text and images in place.
        if (activity == null) return
        BaseFullScreenDialog(context, R.layout.dialog_signals_onboarding).apply {
            setCancelable(true)
            // When resources is null the colour falls back to 0.
            window?.setStatusBarColor(
                context.resources?.getColor(R.color.statusBarColor) ?: 0
            )
            val ibBackBtn = findViewById<AppCompatImageView>(R.id.iv_back)
            val btnExploreSignals = findViewById<AppCompatButton>(R.id.btn_explore_signals)
            val tvLearnMore = findViewById<AppCompatTextView>(R.id.tv_learn_more)
            val ivSignalsOnboarding = findViewById<AppCompatImageView>(R.id.iv_signals_onboarding)
            // Each view lookup is null-safe, so if the layout lacks a view, filling that view is
            // skipped and the rest still runs.
            ivSignalsOnboarding?.apply {
                if (isAnalystSignal(signalType)) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_analyst_onboarding
                        )
                    )
                } else if (signalType == 0) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_signals_onboarding
                        )
                    )
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_signals_title)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.analyst_top_picks_text)
                } else if (signalType == 0) {
                    text = context.getString(R.string.technical_signals)
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_title_info)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.analyst_top_picks_desc_text)
                } else if (signalType == 0) {
                    text = context.getString(R.string.get_notified_text)
                }
            }


            findViewById<AppCompatTextView>(R.id.tv_signals_usp)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.forecast_from_wall_street)
                } else if (signalType == 0) {
                    text = context.getString(R.string.real_time_trading_signals)
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_signals_usp_info)?.apply {
                if (isAnalystSignal(signalType)) {
                    // Only this analyst text is rendered as HTML. Its technical counterpart is set
                    // as plain text.
                    setHtmlText(context.getString(R.string.forecast_from_wall_street_desc))
                } else if (signalType == 0) {
                    text = context.getString(R.string.elevate_your_trading)
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_signals_high_accuracy)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.research_with_fundamental)
                } else if (signalType == 0) {
                    text = context.getString(R.string.high_accuracy)
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_signals_high_accuracy_info)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.research_with_fundamental_desc)
                } else if (signalType == 0) {
                    text = context.getString(R.string.gain_accurate_market_insights)
                }
            }

            findViewById<AppCompatTextView>(R.id.tv_signals_systematic)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.update_with_quartely)
                } else if (signalType == 0) {
                    text = context.getString(R.string.systematic_time_saving)
                }
            }

            findViewById<AppCompatTextView>(R.id.tv_signals_systematic_info)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.update_with_quartely_desc)
                } else if (signalType == 0) {
                    text = context.getString(R.string.effortlessly_maximize_profit)
                }
            }
            // This is the same button as btnExploreSignals above. Only its label depends on
            // signalType, and its click listener is set further down.
            findViewById<AppCompatButton>(R.id.btn_explore_signals)?.apply {
                if (isAnalystSignal(signalType)) {
                    text = context.getString(R.string.explore_analyst_top_picks)
                } else if (signalType == 0) {
                    text = context.getString(R.string.explore_technical_signals)
                }
            }

            findViewById<AppCompatImageView>(R.id.iv_signals_usp)?.apply {
                if (isAnalystSignal(signalType)) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_bank_colored
                        )
                    )
                } else if (signalType == 0) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_signals_usp
                        )
                    )
                }
            }

            findViewById<AppCompatImageView>(R.id.iv_signals_high_accuracy)?.apply {
                if (isAnalystSignal(signalType)) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_pnl
                        )
                    )
                } else if (signalType == 0) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_signals_accuracy
                        )
                    )
                }
            }

            findViewById<AppCompatImageView>(R.id.iv_signals_systematic)?.apply {
                if (isAnalystSignal(signalType)) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_calander_colored
                        )
                    )
                } else if (signalType == 0) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_signals_time_saving
                        )
                    )
                }
            }


            // A single mutable Ref box holds this dialog and is shared by all three listeners, so
            // each of them reaches the same dialog instance through it.
            val dialogRef = Ref.ObjectRef<Any?>().also { it.element = this }
            // The explore button and the back arrow both use OnboardingDismissListener with the
            // same signalType and preferences. They differ only in the trailing 0 here and 1
            // below.
            btnExploreSignals.setOnClickListener(
                OnboardingDismissListener(
                    signalType,
                    sharedPreferenceHelper,
                    dialogRef,
                    0
                )
            )
            // Learn more goes to DialogClickListener instead, with the remote-config helper and
            // the activity.
            tvLearnMore.setOnClickListener(
                DialogClickListener(
                    dialogRef,
                    context,
                    activity,
                    remoteConfigHelper,
                    13
                )
            )
            ibBackBtn?.setOnClickListener(
                OnboardingDismissListener(
                    signalType,
                    sharedPreferenceHelper,
                    dialogRef,
                    1
                )
            )
            // show runs after every view and listener is set up, so the dialog never appears
            // half-filled.
            show()
        }
    }

    /**
     * Builds the information sheet from a server response. Each text view is shown only when its
     * field is non-null, and the disclaimer click receives the whole response.
     */
    fun showBottomSheetInfo(
        response: BottomSheetInfoResponse?,
        context: Context,
        activity: FragmentActivity
    ) {
        // A null response shows nothing, because the whole body runs inside the safe call.
        response?.apply {
            val dialogSheet = BaseBottomSheetDialog(context, R.layout.bottom_dialog_information)
            // As in showInformationBottomSheet, the non-null assertions make all four ids required
            // in the layout, even for fields the response leaves null.
            val title = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_title)!!
            val disclamer = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_disclaimer)!!
            val desc = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_desc)!!

            val formyla = dialogSheet.findViewById<AppCompatTextView>(R.id.tv_bold_italic)!!
            // Each field shows or hides its own view, so the sheet can appear with any mix of
            // title, description, formula and terms.
            if (response.title != null) {
                title.showView()
                title.text = response.title
            } else
                title.hideView()
            if (response.description != null) {
                desc.showView()
                desc.text = response.description
            } else
                desc.hideView()
            if (response.formula != null) {
                // setPadding replaces all four sides, so any left, top or right padding the layout
                // gave the description becomes 0. It only matters when a formula or terms follow.
                desc.setPadding(0, 0, 0, dpToPxApp(12f))
                formyla.showView()
                formyla.setHtmlText(response.formula)
            } else
                formyla.hideView()
            if (response.tnc != null) {
                // Setting the same 12dp padding again when both formula and tnc are present has no
                // further effect.
                desc.setPadding(0, 0, 0, dpToPxApp(12f))
                disclamer.showView()
                disclamer.setHtmlText(response.tnc)
            } else
                disclamer.hideView()
            // When tnc is null, the disclaimer view gets the theme's default disclaimer text, dark
            // or light, in place of server terms.
            if (response.tnc == null) {
                if (isDarkMode()) {
                    disclamer.setHtmlText(context.resources.getString(R.string.disclaimer_text_dark))
                } else
                    disclamer.setHtmlText(context.resources.getString(R.string.disclaimer_text_light))
            }
            // The listener receives the response itself rather than a url, with 14 as its final
            // argument.
            disclamer.setOnClickListener(
                SignalsDisclaimerClickListener(
                    response,
                    context,
                    activity,
                    14
                )
            )
            dialogSheet.show()
        }

    }
}
