// Stand-in for the GoPay checkout SDK (account.PaymentOption), which no registry serves here: one way to
// pay from the account (e.g. GOPAY_WALLET), its token and balance.
package com.lorsaria.sdk.gopaycheckout.core.account;

public class PaymentOption {
    private String name;
    private String token;
    private Balance balance;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public Balance getBalance() {
        return balance;
    }

    public static class Balance {
        private String value;
        private String currency;

        public String getValue() {
            return value;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
