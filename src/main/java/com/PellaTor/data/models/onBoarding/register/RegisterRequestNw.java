/*
 * Turns a domain RegisterRequest into a signup request body and adds a SHA-256 signature. Its
 * fields are package-private with no getters.
 */
package com.pellator.data.models.onBoarding.register;

import com.pellator.data.utils.PluangSignature;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;

public class RegisterRequestNw {

    String email;

    String facebookAccessToken;

    String messageMedium;

    String name;

    String phone;

    String referral;

    String signature;

    public RegisterRequestNw(RegisterRequest registerRequest) {
        this.name = registerRequest.getName();
        this.phone = registerRequest.getPhone();
        // Unlike the login signature, the fixed text "IDR" sits between the phone and the key. For
        // phone "0812" the input is "v3/user/signup/phone0812IDR" followed by the key.
        this.signature = PluangSignature.sha256("v3/user/signup/phone" + registerRequest.getPhone() + "IDR" + PluangSignature.signatureKey);
        this.email = registerRequest.getEmail();
        this.referral = registerRequest.getReferral();
        this.messageMedium = registerRequest.getMessageMedium();
        this.facebookAccessToken = registerRequest.getFacebookAccessToken();
    }
}
