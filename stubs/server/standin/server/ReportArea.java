/*
 * Part of the backend stand-in (see BackendServer): tax and transaction reports. They are computed from the
 * user's trades held in the state (the gold orders of UserState.goldHistory and the crypto orders that
 * filled): the tax filters offer the years that hold trades and the asset classes, the tax summary totals
 * the buys and sells of a year and class, and a report asked for by e-mail is sent to the user's e-mail
 * address (UserState.messages, medium "EMAIL") with the trades it covers.
 */
package standin.server;

import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.assets.KeyValueModel;
import com.pellator.domain.model.recurring.RecurringSpinnerModel;
import com.pellator.domain.model.report.Filter;
import com.pellator.domain.model.report.SummaryItem;
import com.pellator.domain.model.report.TaxReportResponse;
import com.pellator.domain.model.report.TaxReportSummaryResponse;
import com.pellator.domain.model.synoRio.ClickAction;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class ReportArea extends BackendServer.Area {

    /** The asset classes a tax report covers: the query value and its label. */
    static final String[][] CATEGORIES = {{"all", "All assets"}, {"gold", "Gold"}, {"cryptocurrency", "Crypto"}};

    /** One filled buy or sell of the user's. */
    static final class Trade {
        final String category;
        final String side;
        final String title;
        final double amount;
        final long time;

        Trade(String category, String side, String title, double amount, long time) {
            this.category = category;
            this.side = side;
            this.title = title;
            this.amount = amount;
            this.time = time;
        }

        int year() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            return calendar.get(Calendar.YEAR);
        }
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/report/tax/filters", request -> {
            state.requireSession(request);
            TreeSet<Integer> years = new TreeSet<>();
            for (Trade trade : trades(state)) {
                years.add(trade.year());
            }
            if (years.isEmpty()) {
                years.add(Calendar.getInstance().get(Calendar.YEAR));
            }
            List<KeyValueModel> yearValues = new ArrayList<>();
            for (Integer year : years.descendingSet()) {
                yearValues.add(keyValue(String.valueOf(year), String.valueOf(year)));
            }
            List<KeyValueModel> categoryValues = new ArrayList<>();
            for (String[] category : CATEGORIES) {
                categoryValues.add(keyValue(category[1], category[0]));
            }
            return BackendServer.ok(new TaxReportResponse(
                    new Filter("Year", "financialYear", "Choose year", yearValues),
                    new Filter("Asset", "category", "Choose asset", categoryValues),
                    new SummaryItem("Tax report",
                            "The report lists your buys and sells of the year. <a href=\"#\">Terms</a>",
                            new ClickAction("http://127.0.0.1/report-terms", "WEB", null))));
        });
        server.route("GET", "v4/report/tax", request -> {
            state.requireSession(request);
            String year = request.query.get("financialYear");
            String category = request.query.get("category");
            List<Trade> trades = taxTrades(state, year, category);
            double bought = 0;
            double sold = 0;
            for (Trade trade : trades) {
                if ("BUY".equals(trade.side)) {
                    bought += trade.amount;
                } else {
                    sold += trade.amount;
                }
            }
            List<RecurringSpinnerModel> summary = new ArrayList<>();
            summary.add(new RecurringSpinnerModel("Total buy", Market.rupiah(bought, 0), null, false));
            summary.add(new RecurringSpinnerModel("Total sell", Market.rupiah(sold, 0), null, false));
            summary.add(new RecurringSpinnerModel("Transactions", String.valueOf(trades.size()), null, false));
            return BackendServer.ok(new TaxReportSummaryResponse("Summary " + (year == null ? "" : year),
                    "Amounts in rupiah, fees included.", summary, !trades.isEmpty()));
        });
        server.route("POST", "v4/report/tax", request -> {
            String email = state.requireSession(request).getEmail();
            JsonObject body = request.json().getAsJsonObject();
            String year = text(body, "financialYear");
            String category = text(body, "category");
            List<Trade> trades = taxTrades(state, year, category);
            if (trades.isEmpty()) {
                throw new BackendServer.ApiError(400, "400", "No transactions in " + year);
            }
            state.messages.add(new UserState.Message(email, "EMAIL",
                    "Tax report " + year + " (" + (category == null ? "all" : category) + ")\n" + lines(trades)));
            return BackendServer.ok(new BooleanDataResponse(true));
        });
        server.route("POST", "v4/report/transaction", request -> {
            String email = state.requireSession(request).getEmail();
            JsonObject body = request.json().getAsJsonObject();
            String start = text(body, "startDate");
            String end = text(body, "endDate");
            long from = day(start);
            long to = day(end) + 24L * 60 * 60 * 1000;
            if (to <= from) {
                throw new BackendServer.ApiError(400, "400", "The end date is before the start date");
            }
            List<Trade> trades = new ArrayList<>();
            for (Trade trade : trades(state)) {
                if (trade.time >= from && trade.time < to) {
                    trades.add(trade);
                }
            }
            state.messages.add(new UserState.Message(email, "EMAIL",
                    "Transaction report " + start + " - " + end + "\n" + lines(trades)));
            return BackendServer.ok(new BooleanDataResponse(true));
        });
    }

    /** The user's filled gold and crypto orders, newest first as they are held. */
    static List<Trade> trades(UserState state) {
        List<Trade> trades = new ArrayList<>();
        for (Map<String, Object> item : state.goldHistory) {
            Object subType = item.get("transactionSubType");
            if (!"gold_transaction".equals(item.get("transactionType")) || subType == null) {
                continue;
            }
            Object status = item.get("transactionStatus");
            if (status != null && !"successful".equalsIgnoreCase(status.toString())) {
                continue;
            }
            Date date = (Date) item.get("date");
            trades.add(new Trade("gold", subType.toString().toUpperCase(Locale.ROOT), String.valueOf(item.get("title")),
                    ((Number) item.get("amount")).doubleValue(), date.getTime()));
        }
        for (CryptoState.Order order : state.crypto.orders) {
            if ("SUCCESS".equals(order.status)) {
                trades.add(new Trade("cryptocurrency", order.side, order.side + " " + order.symbol,
                        order.quantity * order.unitPrice, order.createdAt));
            }
        }
        return trades;
    }

    private static List<Trade> taxTrades(UserState state, String year, String category) {
        List<Trade> trades = new ArrayList<>();
        for (Trade trade : trades(state)) {
            boolean inYear = year == null || String.valueOf(trade.year()).equals(year);
            boolean inCategory = category == null || "all".equals(category) || category.equals(trade.category);
            if (inYear && inCategory) {
                trades.add(trade);
            }
        }
        return trades;
    }

    private static String lines(List<Trade> trades) {
        StringBuilder text = new StringBuilder();
        for (Trade trade : trades) {
            text.append(trade.title).append(": ").append(Market.rupiah(trade.amount, 0)).append('\n');
        }
        return text.toString();
    }

    private static long day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new BackendServer.ApiError(400, "400", "Invalid date " + date);
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static KeyValueModel keyValue(String key, String value) {
        KeyValueModel model = new KeyValueModel();
        model.setKey(key);
        model.setValue(value);
        return model;
    }
}
