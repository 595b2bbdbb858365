/*
 * Routes clicks on the fund overview screen to one of six actions chosen by op: opening
 * transaction history, showing a top holdings dialog, opening the prospectus or fund fact sheet,
 * starting the linking or country-code flow, or dismissing the country-code dialog. Each action
 * reads its state from the fragment it was built with, and the first five do nothing unless
 * fragment.isAdded is true. The two document buttons share one flow: log a product_document_click
 * event, then open the PDF viewer when the document value is non-empty, or otherwise show a bottom
 * sheet citing tomorrow's date.
 */
package app.mutualfunds.home

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weldafen.observers.DialogDismissClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetHoldingAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment
import com.pellator.Pluang.ui.profile.PdfViewActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.Helper

// Handles the clickable views of the fund overview screen; [op] selects which one.
class FundHomeClickListener(
    val fragment: FundHomeOverviewFragment,
    val op: Int
)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (op) {
            // Logs the click through the tracker that takes both a map and a bundle, then opens
            // the transactions screen with the "fund" argument.
            0 -> {
                if (fragment.isAdded) {
                    val hashMap: HashMap<String, Any> = HashMap()
                    val bundle = Bundle()
                    hashMap[EventTracker.CT_SOURCE] = "Mutual Funds"
                    // The map gets an empty string for a null fund code, while the bundle stores
                    // the null as is.
                    hashMap["product_symbol"] = fragment.fundCode ?: ""
                    bundle.putString(EventTracker.CT_SOURCE, "Mutual Funds")
                    bundle.putString("product_symbol", fragment.fundCode)
                    fragment.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked",
                    hashMap,
                    bundle)
                    // Without an attached activity the event is still logged, but no screen opens.
                    if (fragment.activity != null) {
                        fragment.startActivity(
                        NewTransactionActivity.createIntent(
                            fragment.activity!!,
                            "fund"
                        ))
                    }
                }
            }
            1 -> {
                if (fragment.isAdded) {
                    if (fragment.isAdded)
                        fragment.eventHelper.trackProductEvent("product_show_more",
                        fragment.fundName,
                        fragment.fundCode,
                        "Mutual Funds",
                        null,
                        hashMapOf("type" to "Holdings"),
                        Bundle().apply {
                            putString("type", "Holdings")
                        })
                    // The comparison ignores case, so "drh" also matches; a null fundCode matches
                    // neither code and also fails the third branch's null check, so only the
                    // show-more event is logged. For example "dni" logs
                    // mf_dni_holding_more_clicked, and "ABC" logs mf_holding_more_clicked with
                    // fund_code ABC.
                    if (fragment.fundCode.equals("DRH", true))
                        fragment.eventHelper.trackEvent("mf_drh_holding_more_clicked")
                    else if (fragment.fundCode.equals("DNI", true))
                        fragment.eventHelper.trackEvent("mf_dni_holding_more_clicked")
                    else if (fragment.isAdded && fragment.fundCode != null) {
                        fragment.eventHelper.trackEventWithParamsAndBundle("mf_holding_more_clicked",
                        hashMapOf("fund_code" to fragment.fundCode!!),
                        Bundle().apply {
                            putString("fund_code", fragment.fundCode)
                        })
                    }
                    // A new dialog is built on every click, listing [fragment.holdingsList].
                    val dialog = BaseFullScreenDialog(fragment.binding?.root?.context as Context, R.layout.dialog_for_top_hodings)
                    dialog.setCancelable(true)
                    val tvTitle: AppCompatImageView = dialog.findViewById(R.id.back_iv)
                    val tvHeader: AppCompatTextView = dialog.findViewById(R.id.header_tv)
                    val listView: RecyclerView = dialog.findViewById(R.id.list_items)
                    val llm = LinearLayoutManager(fragment.binding?.root?.context,
                    LinearLayoutManager.VERTICAL, false)
                    // Nested scrolling is off so the list scrolls on its own in the dialog, and
                    // fixed size spares layout passes when items change.
                    listView.isNestedScrollingEnabled = false
                    tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tvHeader.text = fragment.getString(R.string.top_holdings)
                    listView.setHasFixedSize(true)
                    listView.layoutManager = llm
                    listView.itemAnimator = DefaultItemAnimator()
                    listView.adapter = AssetHoldingAdapter(fragment.holdingsList)
                    // Tapping the back image dismisses this dialog through
                    // DialogDismissClickListener, built with 7 as its selector.
                    tvTitle.setOnClickListener(DialogDismissClickListener(dialog, 7))
                    dialog.show()
                }
            }
            2 -> prospectusPdfBtnCTA()
            3 -> fundFactPdfBtnCTA()
            4 -> {
                if (fragment.isAdded) {
                    // A pending link takes precedence; only otherwise is the stored country code
                    // consulted.
                    if (fragment.isGopayLinkPending)
                        fragment.startGopayLinking()
                    else {
                        // An empty country code triggers a fetch from the view model instead of
                        // the link dialog.
                        if (fragment.samplePreference.myCountryCode == ""||
                        fragment.samplePreference.myCountryCode!!.isEmpty())
                            fragment.viewModel.getCountryCode()
                        else fragment.showGopayLinkDialog()
                    }
                }
            }
            else -> fragment.getCountryCodeDialog().dismiss()
        }
    }

    private fun prospectusPdfBtnCTA() {
        // Both checks are needed before requireActivity below, which throws when no activity is
        // attached.
        if (fragment.isAdded && fragment.activity != null) {
            val hashMap:HashMap<String, Any> = hashMapOf(
                "product_document" to "prospectus")
            val bundle = Bundle()
            bundle.putString("product_document", "prospectus")
            fragment.eventHelper.trackProductEvent("product_document_click",
            fragment.fundName,
            fragment.fundCode,
            "Mutual Funds",
            null,
            hashMap,
            bundle)
            // A null or empty prospectus falls through to the bottom sheet, whose message joins
            // the not-available text, a space, tomorrow's date text and a full stop.
            if (fragment.prospectus != null && fragment.prospectus?.isNotEmpty()!!)
                fragment.startActivity(
                PdfViewActivity.createIntent(fragment.requireActivity(),
                fragment.prospectus,
                fragment.getString(R.string.prospectus)))
                else BaseSingleButtonBottomSheetDialog(
                fragment.binding?.root?.context as Context,
                fragment.getString(R.string.prospectus),
                "${fragment.getString(R.string.prospectust_not_available_yet)} " +
                        "${Helper.tomorrowDateText()}.",
                fragment.getString(R.string.ok_text)).show()

        }
    }

    /**
     * Same flow as the prospectus button, using [fragment.fundSheet] and the fund fact sheet strings.
     */
    private fun fundFactPdfBtnCTA() {
        // The event's product_document value "fund fact sheet" is what separates this click from
        // the prospectus one in the shared event.
        if (fragment.isAdded && fragment.activity != null) {
            val hashMap:HashMap<String, Any> = hashMapOf(
                "product_document" to "fund fact sheet")
            val bundle = Bundle()
            bundle.putString("product_document", "fund fact sheet")
            fragment.eventHelper.trackProductEvent("product_document_click",
                fragment.fundName,
                fragment.fundCode,
                "Mutual Funds",
                null,
                hashMap,
                bundle)
            if (fragment.fundSheet != null && fragment.fundSheet?.isNotEmpty()!!)
                fragment.startActivity(
                    PdfViewActivity.createIntent(fragment.requireActivity(),
                        fragment.fundSheet,
                        fragment.getString(R.string.fund_fact)))
            else BaseSingleButtonBottomSheetDialog(
                fragment.binding?.root?.context as Context,
                fragment.getString(R.string.fund_fact),
                "${fragment.getString(R.string.fund_fact_not_available_yet)} " +
                        "${Helper.tomorrowDateText()}.",
                fragment.getString(R.string.ok_text)).show()
        }
    }

}
