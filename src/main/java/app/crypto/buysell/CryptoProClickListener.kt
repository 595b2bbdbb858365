/*
 * Routes a click on a buy/sell screen to one handler of the fragment, chosen only by the integer
 * eventType fixed when the listener is built. Most branches forward straight to a fragment method.
 * The order-type sheet and onboarding branches first read the order-type list from
 * fragment.buySellData. The listener keeps no state of its own beyond the fragment reference and
 * the code. Any code outside 0–9 opens the cryptocurrency transaction history.
 */
package app.crypto.buysell

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.domain.model.assets.crypto.OrderTypesModel

/**
 * Click listener for the views of [CryptoBuySellProFragment]; [eventType] selects
 * which click handler runs.
 */
class CryptoProClickListener(
    val fragment: CryptoBuySellProFragment,
    val eventType: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so each view needs its own instance carrying its own code.
     */
    override fun onClick(v: View?) {
        when (eventType) {
            TYPE_ORDER_TYPE_INFO -> {
                val response = fragment.buySellData
                val orderTypesResponse = response?.cryptoOrderTypesResponse
                // Safe calls all the way down: if buySellData or its order-types response is null,
                // onInfoClicked receives null.
                val url = orderTypesResponse?.oblaLixLandingUrl
                fragment.onInfoClicked(url)
            }

            TYPE_ORDER_TYPE_SHEET -> {
                if (fragment.hasNoOrderTypes()) {
                    val response = fragment.buySellData
                    val orderTypesResponse = response?.cryptoOrderTypesResponse
                    val orderTypes = orderTypesResponse?.orderTypes
                    // The !! throws if buySellData, its response or the orderTypes list is null.
                    val size = orderTypes!!.size
                    // The sheet opens only with two or more order types; with one or none the
                    // click does nothing.
                    if (size > 1) {
                        fragment.showOrderTypesSheet()
                    }
                }
            }

            // Quick-percent codes 2–5 pass the slot indexes 0–3 to the fragment.
            TYPE_QUICK_PERCENT_0 -> {
                fragment.onQuickPercentClick(0)
            }

            TYPE_QUICK_PERCENT_1 -> {
                fragment.onQuickPercentClick(1)
            }

            TYPE_QUICK_PERCENT_2 -> {
                fragment.onQuickPercentClick(2)
            }

            TYPE_QUICK_PERCENT_3 -> {
                fragment.onQuickPercentClick(3)
            }

            TYPE_TOGGLE_INPUT_A -> {
                fragment.toggleCurrencyInput()
            }

            // Codes 6 and 7 both run the same currency-input toggle.
            TYPE_TOGGLE_INPUT_B -> {
                fragment.toggleCurrencyInput()
            }

            TYPE_SUBMIT -> {
                fragment.submitOrder()
            }

            TYPE_ONBOARDING_CURRENT -> {
                // order type whose onboarding pages are shown
                var selected: OrderTypesModel? = null
                if (fragment.hasNoOrderTypes()) {
                    val list = fragment.buySellData
                    val orderTypesResponse = list?.cryptoOrderTypesResponse
                    val orderTypes = orderTypesResponse?.orderTypes
                    // Linear scan where the first entry whose value equals fragment.orderType
                    // wins. If nothing matches, or hasNoOrderTypes() is false, selected stays null
                    // and the dialog is given null pages.
                    for (entry in orderTypes!!) {
                        if (fragment.orderType == entry.value) {
                            selected = entry
                            break
                        }
                    }
                }
                fragment.showOrderTypesOnboardingDialog(selected?.onboardingPages, false)
            }

            else -> { // opens the crypto transaction history
                val intent = NewTransactionActivity.createIntent(
                    fragment.requireActivity(), "cryptocurrency", fragment.cryptoCurrency
                )
                // The intent carries CLEAR_TOP and NEW_TASK together.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * No constant exists for the history branch: any other code, for example 10, reaches the else
     * branch.
     */
    companion object {
        private const val TYPE_ORDER_TYPE_INFO = 0
        private const val TYPE_ORDER_TYPE_SHEET = 1
        private const val TYPE_QUICK_PERCENT_0 = 2
        private const val TYPE_QUICK_PERCENT_1 = 3
        private const val TYPE_QUICK_PERCENT_2 = 4
        private const val TYPE_QUICK_PERCENT_3 = 5
        private const val TYPE_TOGGLE_INPUT_A = 6
        private const val TYPE_TOGGLE_INPUT_B = 7
        private const val TYPE_SUBMIT = 8
        private const val TYPE_ONBOARDING_CURRENT = 9
    }
}
