/*
 * Holds a parsed OTP verification reply: a status code, plus a data block describing the user.
 * That block covers the account ids, KYC status, client id, creation time, contact details, PIN,
 * terms flags and a token. Both nested types are non-static inner classes, so building them in
 * code needs an enclosing instance.
 */
package com.pellator.data.models.onBoarding.verifyOTP;

import java.sql.Timestamp;
import java.util.List;

public class VerifyOTPResponseNw {
    private ResponseData data;
    private int statusCode;

    public ResponseData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public class ResponseData {
        /**
         * Each entry wraps one account id. The field is null until set.
         */
        private List<AccountDetails> accountDetails;
        private String bappebtiKycStatus;
        /**
         * A primitive, so it reads 0 rather than null when never set. The same holds for id, and
         * the booleans below read false.
         */
        private long clientId;
        /**
         * java.sql.Timestamp rather than a string, so whatever fills this field must be able to
         * turn the reply's date text into a Timestamp.
         */
        private Timestamp createdAt;

        /**
         * Placed before its field, but it reads the displayTncUpdate field declared just below.
         */
        public boolean isDisplayTncUpdate() {
            return displayTncUpdate;
        }

        private boolean displayTncUpdate;
        private String email;
        private long id;
        private String name;
        private String phone;
        /**
         * Kept as a String, so leading zeros survive.
         */
        private String pin;
        private boolean tnc;
        /**
         * Plain String here, while the social login reply carries its token as a map.
         */
        private String token;

        public List<AccountDetails> getAccountDetails() {
            return accountDetails;
        }

        public String getBappebtiKycStatus() {
            return bappebtiKycStatus;
        }

        public long getClientId() {
            return clientId;
        }

        public Timestamp getCreatedAt() {
            return createdAt;
        }

        public String getEmail() {
            return email;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPin() {
            return pin;
        }

        public String getToken() {
            return token;
        }

        public boolean isTnc() {
            return tnc;
        }

        public void setAccountDetails(List<AccountDetails> accountDetails) {
            this.accountDetails = accountDetails;
        }

        public void setBappebtiKycStatus(String bappebtiKycStatus) {
            this.bappebtiKycStatus = bappebtiKycStatus;
        }

        public void setClientId(long clientId) {
            this.clientId = clientId;
        }

        public void setCreatedAt(Timestamp createdAt) {
            this.createdAt = createdAt;
        }

        public void setDisplayTncUpdate(boolean displayTncUpdate) {
            this.displayTncUpdate = displayTncUpdate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public void setTnc(boolean tnc) {
            this.tnc = tnc;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Has only the one account id field, with a getter and a setter.
     */
    public class AccountDetails {
        long accountId;

        public long getAccountId() {
            return accountId;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }
    }
}
