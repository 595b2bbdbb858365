// Stand-in for the GoPay checkout SDK (account.AccountResponse), which no registry serves here: a GoPay
// account's id and status, and its payment options.
package com.lorsaria.sdk.gopaycheckout.core.account;

import com.google.gson.annotations.SerializedName;
import com.lorsaria.sdk.gopaycheckout.core.StatusResponse;

import java.util.List;

public class AccountResponse extends StatusResponse {
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("account_status")
    private String accountStatus;
    private Metadata metadata;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Metadata {
        @SerializedName("payment_options")
        private List<PaymentOption> paymentOptions;

        public List<PaymentOption> getPaymentOptions() {
            return paymentOptions;
        }
    }

    @Override
    public String toString() {
        return "AccountResponse(statusCode=" + getStatusCode() + ", accountId=" + accountId + ", accountStatus=" + accountStatus + ")";
    }
}
