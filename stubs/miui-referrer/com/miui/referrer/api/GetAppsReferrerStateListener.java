// Stand-in for Xiaomi GetApps' install referrer API (com.miui.referrer.api), which no registry serves: the one
// type AppsFlyer's SDK links against outside a Xiaomi device (its Xiaomi referrer listener implements it, so
// the JVM's verifier loads it at the SDK's init). GetAppsReferrerClient is left out on purpose: the SDK asks
// for it by name, and without it takes the device for one with no GetApps store, as it is.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
