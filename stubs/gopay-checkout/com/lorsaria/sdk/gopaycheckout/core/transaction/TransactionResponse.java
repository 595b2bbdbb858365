// Stand-in for the GoPay checkout SDK (transaction.TransactionResponse), which no registry serves here:
// the outcome of a payment.
package com.lorsaria.sdk.gopaycheckout.core.transaction;

import com.google.gson.annotations.SerializedName;
import com.lorsaria.sdk.gopaycheckout.core.StatusResponse;

public class TransactionResponse extends StatusResponse {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("transaction_status")
    private String transactionStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
