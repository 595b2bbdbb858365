// Part of the GoPay checkout SDK stand-in (no registry serves it here): the status fields every answer of
// the service carries.
package com.lorsaria.sdk.gopaycheckout.core;

import com.google.gson.annotations.SerializedName;

public abstract class StatusResponse {
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("status_message")
    private String statusMessage;
    @SerializedName("channel_response_message")
    private String channelResponseMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getChannelResponseMessage() {
        return channelResponseMessage;
    }

    boolean isSuccess() {
        try {
            int code = Integer.parseInt(statusCode);
            return code >= 200 && code < 300;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
