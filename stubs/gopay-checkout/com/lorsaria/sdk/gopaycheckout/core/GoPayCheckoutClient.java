// Stand-in for the GoPay checkout SDK (GoPayCheckoutClient), which no registry serves here: a payment
// service, so a plain client that asks the GoPay service (the backend stand-in, at the address of the setting
// "gopay.serviceUrl", which the stand-in sets) over HTTP to link, enquire and disable the GoPay account and
// to pay with it, and answers on the main thread. merchantUrl is where GoPay sends the user back (a deep link).
// A status code outside 2xx, or no answer at all, is a failure.
package com.lorsaria.sdk.gopaycheckout.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse;
import com.lorsaria.sdk.gopaycheckout.core.account.GoPayPartnerDetails;
import com.lorsaria.sdk.gopaycheckout.core.transaction.GoPayDetails;
import com.lorsaria.sdk.gopaycheckout.core.transaction.ItemDetail;
import com.lorsaria.sdk.gopaycheckout.core.transaction.TransactionDetails;
import com.lorsaria.sdk.gopaycheckout.core.transaction.TransactionResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GoPayCheckoutClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final String merchantId;
    private final String serviceUrl;
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());

    public GoPayCheckoutClient(Context context, String merchantId, String merchantUrl, String nextJsUrl, boolean isProduction) {
        this.merchantId = merchantId;
        String service = System.getProperty("gopay.serviceUrl", "");
        this.serviceUrl = service.endsWith("/") ? service : service + "/";
    }

    public void linkAccount(Activity activity, GoPayPartnerDetails partner, GoPayCheckoutCallback<AccountResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("partner_id", partner.getPartnerId());
        body.put("partner_token", partner.getPartnerToken());
        post("gopay/v1/accounts/link", body, AccountResponse.class, callback);
    }

    public void enquireAccount(String accountId, GoPayCheckoutCallback<AccountResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("account_id", accountId);
        post("gopay/v1/accounts/enquire", body, AccountResponse.class, callback);
    }

    public void createTransaction(Activity activity, GoPayDetails goPay, TransactionDetails transaction, String phone,
                                  List<ItemDetail> items, GoPayCheckoutCallback<TransactionResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("gopay", goPay);
        body.put("transaction_details", transaction);
        body.put("phone", phone);
        body.put("item_details", items);
        post("gopay/v1/transactions", body, TransactionResponse.class, callback);
    }

    public void disableAccount(String accountId, GoPayCheckoutCallback<AccountResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("account_id", accountId);
        post("gopay/v1/accounts/disable", body, AccountResponse.class, callback);
    }

    private <T extends StatusResponse> void post(String path, Map<String, Object> body, Class<T> type, GoPayCheckoutCallback<T> callback) {
        body.put("merchant_id", merchantId);
        Request request = new Request.Builder().url(serviceUrl + path).post(RequestBody.create(gson.toJson(body), JSON)).build();
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(new GoPayCheckoutError(e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                T answer;
                try {
                    answer = gson.fromJson(text, type);
                } catch (RuntimeException e) {
                    answer = null;
                }
                T result = answer;
                boolean ok = response.isSuccessful() && result != null && result.isSuccess();
                main.post(() -> {
                    if (ok) {
                        callback.onResponse(result);
                    } else {
                        String message = result != null && result.getStatusMessage() != null ? result.getStatusMessage()
                                : "HTTP " + response.code();
                        callback.onFailure(new GoPayCheckoutError(message), result);
                    }
                });
            }
        });
    }
}
