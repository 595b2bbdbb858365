/*
 * Turns a domain LoginRequest into a request body that carries the phone and message medium, plus
 * a SHA-256 signature computed from them.
 */
package com.pellator.data.models.onBoarding.login;

import com.pellator.data.utils.PluangSignature;
import com.pellator.domain.model.onBoarding.login.LoginRequest;

public class LoginRequestNw {
    private String messageMedium;
    private String phone;
    private String signature;

    public String getMessageMedium() {
        return messageMedium;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignature() {
        return signature;
    }

    public void setMessageMedium(String messageMedium) {
        this.messageMedium = messageMedium;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public LoginRequestNw(LoginRequest loginRequest) {
        this.phone = loginRequest.getPhone();
        this.messageMedium = loginRequest.getMessageMedium();
        // The hash input joins the path text, the phone and the key with no separators. For phone
        // "0812" it is "v3/user/login/phone0812" followed by the key, and a null phone becomes the
        // text "null". Calling setPhone later does not recompute this value.
        this.signature = PluangSignature.sha256("v3/user/login/phone" + loginRequest.getPhone() + PluangSignature.signatureKey);

    }
}
