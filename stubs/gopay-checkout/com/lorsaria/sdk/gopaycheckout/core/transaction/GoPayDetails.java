// Stand-in for the GoPay checkout SDK (transaction.GoPayDetails), which no registry serves here: which
// account and payment token pay, and where to return after.
package com.lorsaria.sdk.gopaycheckout.core.transaction;

import com.google.gson.annotations.SerializedName;

public class GoPayDetails {
    @SerializedName("account_id")
    private final String accountId;
    @SerializedName("payment_option_token")
    private final String paymentOptionToken;
    @SerializedName("callback_url")
    private final String callbackUrl;

    public GoPayDetails(String accountId, String paymentOptionToken, String callbackUrl) {
        this.accountId = accountId;
        this.paymentOptionToken = paymentOptionToken;
        this.callbackUrl = callbackUrl;
    }
}
