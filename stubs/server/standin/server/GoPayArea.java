/*
 * Part of the backend stand-in (see BackendServer): the merchant side of the GoPay checkout SDK stand-in
 * (stubs/gopay-checkout), which posts to these paths under the merchant url. One GoPay account per
 * partner id (kept in UserState.gopayAccounts); linking enables it, disabling disables it; its GOPAY_WALLET balance starts at the setting
 * "standin.gopayBalance" (default 1000000 IDR) and each paid transaction takes its gross amount off and pays
 * the order it names (UserState.unpaidOrders), e.g. a wallet top-up.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GoPayArea extends BackendServer.Area {
    private Map<String, String> accountStatus;
    /**
     * One balance serves every linked account in this stub, and a disabled or relinked account
     * keeps it, unlike GoPay, where each user's wallet holds its own balance.
     */
    private BigDecimal balance;

    @Override
    public void register(BackendServer server) {
        accountStatus = server.state.gopayAccounts;
        server.route("POST", "gopay/v1/accounts/link", request -> {
            String partnerId = string(request.json().getAsJsonObject(), "partner_id");
            if (partnerId == null || partnerId.isEmpty()) {
                return status("400", "partner_id is required");
            }
            String accountId = "gopay-" + partnerId;
            accountStatus.put(accountId, "ENABLED");
            return account(accountId, "201");
        });
        server.route("POST", "gopay/v1/accounts/enquire", request -> {
            String accountId = string(request.json().getAsJsonObject(), "account_id");
            return accountStatus.containsKey(accountId) ? account(accountId, "201") : status("404", "Account not found");
        });
        server.route("POST", "gopay/v1/accounts/disable", request -> {
            String accountId = string(request.json().getAsJsonObject(), "account_id");
            if (!accountStatus.containsKey(accountId)) {
                return status("404", "Account not found");
            }
            accountStatus.put(accountId, "DISABLED");
            return account(accountId, "200");
        });
        server.route("POST", "gopay/v1/transactions", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String accountId = string(body.getAsJsonObject("gopay"), "account_id");
            JsonObject details = body.getAsJsonObject("transaction_details");
            String orderId = string(details, "order_id");
            BigDecimal amount = details.get("gross_amount").getAsBigDecimal();
            if (!"ENABLED".equals(accountStatus.get(accountId))) {
                return status("402", "GoPay account is not linked");
            }
            if (balance().compareTo(amount) < 0) {
                Map<String, Object> answer = status("402", "Insufficient balance");
                answer.put("channel_response_message", "Insufficient balance");
                answer.put("order_id", orderId);
                answer.put("transaction_status", "deny");
                return answer;
            }
            balance = balance().subtract(amount);
            Runnable paid = server.state.unpaidOrders.remove(orderId);
            if (paid != null) {
                paid.run();
            }
            Map<String, Object> answer = status("200", "Success, GoPay transaction is successful");
            answer.put("order_id", orderId);
            answer.put("transaction_status", "settlement");
            return answer;
        });
    }

    private BigDecimal balance() {
        if (balance == null) {
            balance = new BigDecimal(System.getProperty("standin.gopayBalance", "1000000"));
        }
        return balance;
    }

    private static String string(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }

    private static Map<String, Object> status(String code, String message) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("status_code", code);
        answer.put("status_message", message);
        return answer;
    }

    private Map<String, Object> account(String accountId, String code) {
        Map<String, Object> answer = status(code, "GoPay account " + accountStatus.get(accountId));
        answer.put("account_id", accountId);
        answer.put("account_status", accountStatus.get(accountId));
        Map<String, Object> wallet = new HashMap<>();
        wallet.put("name", "GOPAY_WALLET");
        wallet.put("token", "token-" + accountId);
        Map<String, Object> walletBalance = new HashMap<>();
        walletBalance.put("value", balance().toPlainString());
        walletBalance.put("currency", "IDR");
        wallet.put("balance", walletBalance);
        List<Object> options = new ArrayList<>();
        options.add(wallet);
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("payment_options", options);
        answer.put("metadata", metadata);
        return answer;
    }
}
