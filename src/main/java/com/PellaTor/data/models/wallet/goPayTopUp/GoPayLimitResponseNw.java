/*
 * Carries a reply whose data is a single long number plus a status code; if data is never set it
 * reads 0, not null.
 */
package com.pellator.data.models.wallet.goPayTopUp;

public class GoPayLimitResponseNw {

    private long data;

    private int statusCode;

    public long getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
