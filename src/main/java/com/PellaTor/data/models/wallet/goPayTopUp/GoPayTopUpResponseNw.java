/*
 * Holds a parsed top-up reply: a status code, plus a data block whose snake_case JSON keys are
 * mapped onto camelCase fields. Amount and time stay as strings, and the actions list is untyped.
 */
package com.pellator.data.models.wallet.goPayTopUp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoPayTopUpResponseNw {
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
         * Typed as Object, so Gson fills it with generic values, such as LinkedTreeMap for JSON
         * objects and Double for numbers, and callers must cast them.
         */
        private List<Object> actions;
        /**
         * Maps the JSON key "gross_amount" to this field. Without the annotation, Gson would look
         * for a key named grossAmount and leave the field null.
         */
        @SerializedName("gross_amount")
        private String grossAmount;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("transaction_status")
        private String transactionStatus;
        @SerializedName("transaction_time")
        private String transactionTime;

        public List<Object> getActions() {
            return actions;
        }

        public String getGrossAmount() {
            return grossAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setActions(List<Object> actions) {
            this.actions = actions;
        }

        public void setGrossAmount(String grossAmount) {
            this.grossAmount = grossAmount;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
