/*
 * Holds a parsed gold price reply: a status code, plus a data block with the currency, the current
 * price and a list of past prices. It reuses the domain GoldPrice type directly instead of keeping
 * its own price model.
 */
package com.pellator.data.models.assets.gold.goldPrice;

import com.pellator.domain.model.assets.gold.goldHome.GoldPrice;

import java.util.List;

public class GoldPriceResponseNw {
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
     * Non-static inner class, so building one in code needs an enclosing GoldPriceResponseNw
     * instance.
     */
    public class ResponseData {
        private String currency;
        private GoldPrice current;
        /**
         * Null until set; the getter hands back the same list, not a copy.
         */
        private List<GoldPrice> history;

        public String getCurrency() {
            return currency;
        }

        public GoldPrice getCurrent() {
            return current;
        }

        public List<GoldPrice> getHistory() {
            return history;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrent(GoldPrice current) {
            this.current = current;
        }

        public void setHistory(List<GoldPrice> history) {
            this.history = history;
        }
    }
}
