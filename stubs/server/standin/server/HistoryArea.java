/*
 * Part of the backend stand-in (see BackendServer): a transaction's details and its status timeline, read
 * from what the other areas recorded in the state: a gold order (UserState.goldHistory, by its id) and a
 * wallet movement (UserState.movements, by its id: top-ups, cash-outs, conversions). A cash-out's timeline
 * lists its request and, once the money left, its transfer to the bank; a movement's balance detail names
 * what it moved. The gold history is listed newest
 * first, in pages, by status group ("open", "successful", "unsuccessful"), type and date range, with the
 * filters it offers (a "date" filter whose values are day counts; the app adds its custom range).
 * The account page's history lists the wallet movements (UserState.movements) the same way: the wallet
 * tab all of them, the asset tab those that bought or sold an asset.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellator.domain.model.wallet.transactionHistory.BalanceMovementResponse;
import com.pellator.domain.model.wallet.transactionHistory.FilterItem;
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HistoryArea extends BackendServer.Area {

    static final long DAY = 24L * 60 * 60 * 1000;

    /** The status groups of the history filters and the order statuses each holds. */
    static final String[][] STATUS_GROUPS = {
            {"open", "pending", "open", "waiting_payment"},
            {"successful", "successful", "success", "completed"},
            {"unsuccessful", "failed", "cancelled", "expired", "rejected", "unsuccessful"},
    };

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/asset/gold/transaction-new", request -> {
            state.requireSession(request);
            List<String> statuses = request.queryAll("transactionStatus");
            List<String> types = request.queryAll("transactionType");
            long from = day(request.query.get("startDate"), 0);
            long to = day(request.query.get("endDate"), Long.MAX_VALUE - DAY) + DAY;
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> item : state.goldHistory) {
                long time = ((java.util.Date) item.get("date")).getTime();
                boolean inStatus = statuses.isEmpty() || statuses.contains(group(String.valueOf(item.get("transactionStatus"))));
                boolean inType = types.isEmpty() || types.contains(String.valueOf(item.get("transactionSubType")))
                        || types.contains(String.valueOf(item.get("category")));
                if (inStatus && inType && time >= from && time < to) {
                    matching.add(item);
                }
            }
            int size = Math.max(1, GoldArea.intQuery(request, "limit", 10));
            int page = Math.max(1, GoldArea.intQuery(request, "page", 1));
            int start = Math.min((page - 1) * size, matching.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("transactions", matching.subList(start, Math.min(start + size, matching.size())));
            data.put("totalElements", matching.size());
            data.put("totalPageCount", (matching.size() + size - 1) / size);
            data.put("page", page);
            return BackendServer.ok(data);
        });
        server.route("GET", "v4/asset/gold/transaction/filters", request -> {
            state.requireSession(request);
            ArrayList<FilterItemValues> types = new ArrayList<>();
            types.add(new FilterItemValues("Buy", "buy"));
            types.add(new FilterItemValues("Sell", "sell"));
            return BackendServer.ok(filters(types, null));
        });
        // The account page's Transactions tabs (and a cash wallet's history): the wallet tab lists every
        // movement of the user's cash, the asset tab the movements that bought or sold an asset, newest
        // first, in pages, by status group, type, wallet (currency) and date range.
        server.route("GET", "v4/wallet/transaction-history-new", request -> accountHistory(state, request, false));
        server.route("GET", "v4/asset/transaction-history-new", request -> accountHistory(state, request, true));
        server.route("GET", "v4/Wallet/transaction-history/filters", request -> BackendServer.ok(movementFilters(state, null, false)));
        server.route("GET", "v4/asset/transaction-history/filters", request -> BackendServer.ok(movementFilters(state, null, true)));
        server.route("GET", "v4/wallet/transaction/{}/filters", request -> {
            String walletType = request.path.split("/")[3].toUpperCase(Locale.ROOT);
            return BackendServer.ok(movementFilters(state, walletType.contains("USD") ? "USD" : "IDR", false));
        });
        // A gold order's details, asked under "asset/gold" and, by the gold wallet's rows, under their
        // transaction type "asset/gold_transaction".
        BackendServer.Handler goldOrder = request -> {
            state.requireSession(request);
            String id = lastSegment(request.path);
            for (Map<String, Object> item : state.goldHistory) {
                if (id.equals(String.valueOf(item.get("id")))) {
                    TransactionDetailsResponseData data = new TransactionDetailsResponseData();
                    data.setTransactionId(Long.parseLong(id));
                    data.setTitle(String.valueOf(item.get("title")));
                    List<TransactionDetailListData> rows = new ArrayList<>();
                    rows.add(row("Type", String.valueOf(item.get("transactionSubType")).toUpperCase(Locale.ROOT)));
                    rows.add(row("Quantity", String.format(Locale.US, "%.4f g", ((Number) item.get("quantity")).doubleValue())));
                    rows.add(row("Price per gram", Market.rupiah(((Number) item.get("unitPrice")).doubleValue(), 0)));
                    if (item.get("fee") != null) {
                        rows.add(row("Admin fee", Market.rupiah(((Number) item.get("fee")).doubleValue(), 0)));
                    }
                    rows.add(row("Total", Market.rupiah(((Number) item.get("amount")).doubleValue(), 0)));
                    rows.add(row("Status", String.valueOf(item.get("transactionStatus"))));
                    rows.add(row("Date", new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US).format(item.get("date"))));
                    data.setInvoiceDetails(rows);
                    return BackendServer.ok(data);
                }
            }
            throw new BackendServer.ApiError(404, "404", "Transaction not found");
        };
        server.route("GET", "v3/asset/gold/transaction/{}", goldOrder);
        server.route("GET", "v3/asset/gold_transaction/transaction/{}", goldOrder);
        server.route("GET", "v3/wallet/transaction/{}", request -> {
            state.requireSession(request);
            UserState.Movement movement = movement(state, request.path);
            TransactionDetailsResponseData data = new TransactionDetailsResponseData();
            data.setTransactionId(movement.id);
            data.setTitle(movement.title);
            List<TransactionDetailListData> rows = new ArrayList<>();
            rows.add(row("Type", movement.type));
            rows.add(row("Amount", "IDR".equals(movement.wallet) ? WalletArea.idrSigned(movement.amount)
                    : movement.amount.toPlainString() + " " + movement.wallet));
            rows.add(row("Status", movement.status));
            data.setInvoiceDetails(rows);
            if ("CASHOUT".equals(movement.type)) {
                data.setCashoutId(movement.id);
                data.setButton("See status");
            }
            return BackendServer.ok(data);
        });
        // A movement's balance detail (the account page's rows open it): what it moved and in which wallet.
        server.route("GET", "v4/wallet/balance-movement/{}", request -> {
            state.requireSession(request);
            UserState.Movement movement = movement(state, request.path);
            JsonObject json = new JsonObject();
            json.addProperty("title", movement.title);
            json.addProperty("movedBalance", movement.amount);
            json.add("formattedMovedBalance", WalletArea.transactionRow(movement).get("topRightPlaceHolder"));
            JsonArray rows = new JsonArray();
            rows.add(WalletArea.invoiceRow("Type", movement.type));
            rows.add(WalletArea.invoiceRow("Wallet", movement.wallet));
            rows.add(WalletArea.invoiceRow("Status", movement.status));
            json.add("invoiceDetails", rows);
            return BackendServer.ok(server.gson.fromJson(json, BalanceMovementResponse.class));
        });
        server.route("GET", "v3/wallet/cashout/state-transition/{}", request -> {
            state.requireSession(request);
            UserState.Movement movement = movement(state, request.path);
            if (!"CASHOUT".equals(movement.type)) {
                throw new BackendServer.ApiError(404, "404", "Cash-out not found");
            }
            List<TransactionStatusTimelineDetailResponse> steps = new ArrayList<>();
            steps.add(step(movement, 1, null, "REQUESTED", "Cash-out requested",
                    "Cash out " + Market.rupiah(movement.amount.negate().doubleValue(), 0), "ACTIVATED"));
            boolean sent = "SUCCESS".equals(movement.status);
            boolean failed = "FAILED".equals(movement.status);
            steps.add(step(movement, 2, "REQUESTED", failed ? "FAILED" : "SENT",
                    failed ? "Cash-out failed" : "Sent to your bank", movement.title,
                    sent ? "ACTIVATED" : failed ? "EXPIRED" : "PENDING"));
            return BackendServer.ok(steps);
        });
    }

    /** The movements that are the wallet's own (the rest bought or sold an asset). */
    static final List<String> WALLET_OPERATIONS = List.of("TOPUP", "CASHOUT", "CONVERT", "MARGIN");

    private static Object accountHistory(UserState state, BackendServer.Request request, boolean assets) {
        state.requireSession(request);
        List<String> currencies = request.queryAll("currency");
        List<Object> rows = new ArrayList<>();
        for (int i = state.movements.size() - 1; i >= 0; i--) {
            UserState.Movement movement = state.movements.get(i);
            if ((!assets || !WALLET_OPERATIONS.contains(movement.type)) && (currencies.isEmpty() || currencies.contains(movement.wallet))
                    && matches(movement, request)) {
                rows.add(WalletArea.transactionRow(movement));
            }
        }
        int size = Math.max(1, GoldArea.intQuery(request, "limit", 10));
        int page = Math.max(1, GoldArea.intQuery(request, "page", 1));
        int start = Math.min((page - 1) * size, rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transactions", rows.subList(start, Math.min(start + size, rows.size())));
        data.put("totalElements", rows.size());
        data.put("totalPageCount", (rows.size() + size - 1) / size);
        data.put("page", page);
        return BackendServer.ok(data);
    }

    /** Whether a movement is of the status groups of the statuses asked, of the types asked and within the dates asked. */
    static boolean matches(UserState.Movement movement, BackendServer.Request request) {
        List<String> statuses = request.queryAll("transactionStatus");
        List<String> types = request.queryAll("transactionType");
        long from = day(request.query.get("startDate"), 0);
        long to = day(request.query.get("endDate"), Long.MAX_VALUE - DAY) + DAY;
        return (statuses.isEmpty() || statuses.stream().anyMatch(status -> group(status).equals(group(movement.status))))
                && (types.isEmpty() || types.stream().anyMatch(movement.type::equalsIgnoreCase))
                && movement.createdAt >= from && movement.createdAt < to;
    }

    /** The filters of a movement history: the types of the movements listed, of one wallet or of all with a wallet filter. */
    private static Map<String, FilterItem> movementFilters(UserState state, String wallet, boolean assets) {
        ArrayList<FilterItemValues> types = new ArrayList<>();
        for (UserState.Movement movement : state.movements) {
            String name = movement.type.charAt(0) + movement.type.substring(1).toLowerCase(Locale.ROOT).replace('_', ' ');
            if ((wallet == null || wallet.equals(movement.wallet)) && (!assets || !WALLET_OPERATIONS.contains(movement.type))
                    && types.stream().noneMatch(type -> type.getValue().equals(movement.type))) {
                types.add(new FilterItemValues(name, movement.type));
            }
        }
        ArrayList<FilterItemValues> currencies = new ArrayList<>();
        currencies.add(new FilterItemValues("IDR", "IDR"));
        currencies.add(new FilterItemValues("USD", "USD"));
        return filters(types, wallet == null && !assets ? currencies : null);
    }

    /** A history's filters: status groups, the types given, the wallets (currencies) when given, and day counts. */
    private static Map<String, FilterItem> filters(ArrayList<FilterItemValues> types, ArrayList<FilterItemValues> currencies) {
        ArrayList<FilterItemValues> statuses = new ArrayList<>();
        for (String[] group : STATUS_GROUPS) {
            statuses.add(new FilterItemValues(group[0].substring(0, 1).toUpperCase(Locale.ROOT) + group[0].substring(1), group[0]));
        }
        Map<String, FilterItem> filters = new LinkedHashMap<>();
        filters.put("transactionStatus", new FilterItem("Status", "transactionStatus", "Choose status", statuses, false, true));
        filters.put("transactionType", new FilterItem("Type", "transactionType", "Choose type", types, false, true));
        if (currencies != null) {
            filters.put("currency", new FilterItem("Wallet", "currency", "Choose wallet", currencies, false, true));
        }
        ArrayList<FilterItemValues> days = new ArrayList<>();
        for (String count : new String[]{"7", "30", "90"}) {
            days.add(new FilterItemValues("Last " + count + " days", count));
        }
        filters.put("date", new FilterItem("Date", "date", "Choose date", days, false, false));
        return filters;
    }

    /** The status group ("open", "successful", "unsuccessful") an order's status belongs to. */
    static String group(String status) {
        for (String[] group : STATUS_GROUPS) {
            for (int i = 1; i < group.length; i++) {
                if (group[i].equalsIgnoreCase(status)) {
                    return group[0];
                }
            }
        }
        return status;
    }

    private static long day(String date, long fallback) {
        if (date == null || date.isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            throw new BackendServer.ApiError(400, "400", "Invalid date " + date);
        }
    }

    private static UserState.Movement movement(UserState state, String path) {
        long id = Long.parseLong(lastSegment(path));
        if (id < 1 || id > state.movements.size()) {
            throw new BackendServer.ApiError(404, "404", "Transaction not found");
        }
        return state.movements.get((int) id - 1);
    }

    private static TransactionStatusTimelineDetailResponse step(UserState.Movement movement, long id, String from,
                                                               String to, String title, String description,
                                                               String stateType) {
        TransactionStatusTimelineDetailResponse step = new TransactionStatusTimelineDetailResponse();
        step.setId(id);
        step.setCashOutId(movement.id);
        step.setFromState(from);
        step.setToState(to);
        step.setTitle(title);
        step.setDescription(description);
        step.setStateType(stateType);
        step.setCreatedAt("PENDING".equals(stateType) ? null : new Timestamp(movement.createdAt));
        return step;
    }

    private static TransactionDetailListData row(String key, String value) {
        return new TransactionDetailListData(key, value, null, 0, false, false, null, false, null, false, null);
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
