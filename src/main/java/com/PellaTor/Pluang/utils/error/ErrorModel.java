package com.pellator.Pluang.utils.error;

/**
 * Error payload with an HTTP-style status, a service error code and an optional message.
 */
public class ErrorModel {
    public final int statusCode;
    public String errorCode = "0000";
    public String message;

    public ErrorModel(int statusCode, String errorCode, String message) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.message = message;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * The status again, under the name that Kotlin callers read as code.
     */
    public final int getCode() {
        return statusCode;
    }

    /**
     * The message as given, null included.
     */
    public final String getErrorMessage() {
        return message;
    }

    /**
     * Null messages fall back to a generic text, so callers always get a non-null string.
     */
    public final String getMessage() {
        return message != null ? message : "Oops Something went wrong";
    }
}
