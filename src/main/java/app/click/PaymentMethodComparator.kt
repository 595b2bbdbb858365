package app.click

import app.crypto.overview.SortComparator
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethod

class PaymentMethodComparator(
    private val methodsList: List<BuyPaymentMethods>
) : Comparator<BuyPaymentMethods> {

    /**
     * Each comparison re-sorts every method's payment channel list in place with a new
     * SortComparator, then orders methods by ascending index.
     */
    override fun compare(p1: BuyPaymentMethods, p2: BuyPaymentMethods): Int {
        val sorter = SortComparator<FundPaymentMethod>(8)

        // Sort each method's payment channels list using the same comparator instance
        for (entry in methodsList) {
            (entry.paymentChannels as MutableList<FundPaymentMethod>?)?.sortWith(sorter)
        }

        // Return the comparison based on the "index" field
        return p1.index - p2.index
    }
}
