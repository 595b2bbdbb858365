// Stand-in for the GoPay checkout SDK (transaction.TransactionDetails), which no registry serves here: the
// order id, amount and currency of a payment.
package com.lorsaria.sdk.gopaycheckout.core.transaction;

import com.google.gson.annotations.SerializedName;

public class TransactionDetails {
    @SerializedName("order_id")
    private final String orderId;
    @SerializedName("gross_amount")
    private final double grossAmount;
    private final String currency;

    public TransactionDetails(String orderId, double grossAmount, String currency) {
        this.orderId = orderId;
        this.grossAmount = grossAmount;
        this.currency = currency;
    }
}
