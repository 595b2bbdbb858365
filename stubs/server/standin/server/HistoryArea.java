/*
 * Part of the backend stand-in (see BackendServer): a transaction's details and its status timeline, read
 * from what the other areas recorded in the state: a gold order (UserState.goldHistory, by its id) and a
 * wallet movement (UserState.movements, by its id: top-ups, cash-outs, conversions). A cash-out's timeline
 * lists its request and, once the money left, its transfer to the bank.
 */
package standin.server;

import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HistoryArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v3/asset/gold/transaction/{}", request -> {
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
                    rows.add(row("Price per gram", rupiah(((Number) item.get("unitPrice")).doubleValue())));
                    rows.add(row("Total", rupiah(((Number) item.get("amount")).doubleValue())));
                    rows.add(row("Status", String.valueOf(item.get("transactionStatus"))));
                    data.setInvoiceDetails(rows);
                    return BackendServer.ok(data);
                }
            }
            throw new BackendServer.ApiError(404, "404", "Transaction not found");
        });
        server.route("GET", "v3/wallet/transaction/{}", request -> {
            state.requireSession(request);
            UserState.Movement movement = movement(state, request.path);
            TransactionDetailsResponseData data = new TransactionDetailsResponseData();
            data.setTransactionId(movement.id);
            data.setTitle(movement.title);
            List<TransactionDetailListData> rows = new ArrayList<>();
            rows.add(row("Type", movement.type));
            rows.add(row("Amount", movement.amount.toPlainString() + " " + movement.wallet));
            rows.add(row("Status", movement.status));
            data.setInvoiceDetails(rows);
            if ("CASHOUT".equals(movement.type)) {
                data.setCashoutId(movement.id);
                data.setButton("See status");
            }
            return BackendServer.ok(data);
        });
        server.route("GET", "v3/wallet/cashout/state-transition/{}", request -> {
            state.requireSession(request);
            UserState.Movement movement = movement(state, request.path);
            if (!"CASHOUT".equals(movement.type)) {
                throw new BackendServer.ApiError(404, "404", "Cash-out not found");
            }
            List<TransactionStatusTimelineDetailResponse> steps = new ArrayList<>();
            steps.add(step(movement, 1, null, "REQUESTED", "Cash-out requested",
                    "Cash out " + rupiah(movement.amount.negate().doubleValue()), "ACTIVATED"));
            boolean sent = "SUCCESS".equals(movement.status);
            boolean failed = "FAILED".equals(movement.status);
            steps.add(step(movement, 2, "REQUESTED", failed ? "FAILED" : "SENT",
                    failed ? "Cash-out failed" : "Sent to your bank", movement.title,
                    sent ? "ACTIVATED" : failed ? "EXPIRED" : "PENDING"));
            return BackendServer.ok(steps);
        });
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

    private static String rupiah(double amount) {
        return String.format(Locale.US, "Rp%,.0f", amount);
    }
}
