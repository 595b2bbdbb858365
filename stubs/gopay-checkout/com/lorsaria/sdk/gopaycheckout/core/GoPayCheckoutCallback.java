// Stand-in for the GoPay checkout SDK (com.lorsaria.sdk.gopaycheckout.core), which no registry serves
// here: the answer of one call, or its error (with the answer when the service sent one).
package com.lorsaria.sdk.gopaycheckout.core;

public interface GoPayCheckoutCallback<T> {
    void onResponse(T response);

    void onFailure(GoPayCheckoutError error, T response);
}
