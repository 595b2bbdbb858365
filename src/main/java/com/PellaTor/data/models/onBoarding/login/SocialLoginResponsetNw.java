/*
 * Holds a parsed social login reply: a status code, plus a data block with the account, the
 * Facebook and Google account details, the user and a token. Every member is a plain getter or
 * setter with no logic.
 */
package com.pellator.data.models.onBoarding.login;

import com.pellator.domain.model.userProfile.Account;
import com.pellator.domain.model.userProfile.FacebookAccount;
import com.pellator.domain.model.userProfile.GoogleAccount;
import com.pellator.domain.model.userProfile.User;
import com.google.gson.internal.LinkedTreeMap;

public class SocialLoginResponsetNw {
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

    /**
     * Non-static inner class, so building one in code needs an enclosing SocialLoginResponsetNw
     * instance.
     */
    public class ResponseData {
        private Account account;
        private FacebookAccount facebookAccount;
        private GoogleAccount googleAccount;
        /**
         * Raw LinkedTreeMap, the map type Gson uses for JSON objects it has no typed class for.
         * Its keys keep the order they were read in, and values arrive untyped, so callers must
         * cast them.
         */
        private LinkedTreeMap token;

        public Account getAccount() {
            return account;
        }

        public FacebookAccount getFacebookAccount() {
            return facebookAccount;
        }

        /**
         * Declared in the middle of the getters. Field order changes neither the class's behaviour
         * nor how it is mapped.
         */
        private User user;

        public GoogleAccount getGoogleAccount() {
            return googleAccount;
        }

        public LinkedTreeMap getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public void setFacebookAccount(FacebookAccount facebookAccount) {
            this.facebookAccount = facebookAccount;
        }

        public void setGoogleAccount(GoogleAccount googleAccount) {
            this.googleAccount = googleAccount;
        }

        public void setToken(LinkedTreeMap token) {
            this.token = token;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
