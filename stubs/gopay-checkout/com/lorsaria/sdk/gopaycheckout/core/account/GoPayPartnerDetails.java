// Stand-in for the GoPay checkout SDK (account.GoPayPartnerDetails), which no registry serves here: the
// partner credentials an account link is made with.
package com.lorsaria.sdk.gopaycheckout.core.account;

public class GoPayPartnerDetails {
    private final String partnerId;
    private final String partnerToken;

    public GoPayPartnerDetails(String partnerId, String partnerToken) {
        this.partnerId = partnerId;
        this.partnerToken = partnerToken;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerToken() {
        return partnerToken;
    }
}
