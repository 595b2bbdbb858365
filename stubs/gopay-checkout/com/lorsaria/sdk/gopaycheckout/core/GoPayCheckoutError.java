// Stand-in for the GoPay checkout SDK (GoPayCheckoutError), which no registry serves here: why a call
// failed.
package com.lorsaria.sdk.gopaycheckout.core;

public class GoPayCheckoutError {
    private final String message;

    public GoPayCheckoutError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GoPayCheckoutError(message=" + message + ")";
    }
}
