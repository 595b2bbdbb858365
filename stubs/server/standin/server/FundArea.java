/*
 * Part of the backend stand-in (see BackendServer): mutual funds. A fund is one of the market's "fund"
 * assets, its price the NAV of one unit; the user's units are its holding. A buy of A rupiah moves A out of
 * the IDR cash and A / NAV units in; a sell of A rupiah (or of all units, sell type "ALL") moves the units
 * out and their value in at today's NAV. The fund balance shows the units held and their value.
 */
package standin.server;

import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse;
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Timestamp;

final class FundArea extends BackendServer.Area {

    private UserState state;
    private long orders;

    @Override
    public void register(BackendServer server) {
        this.state = server.state;
        server.route("GET", "v3/asset/fund/account/balance", request -> {
            state.requireSession(request);
            return BackendServer.ok(balance(fund(request.query.get("fundCode"))));
        });
        server.route("POST", "v3/asset/fund/transaction/sell/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset fund = fund(text(body, "fundCode"));
            double units = unitsToSell(fund, body);
            FundSellReviewResponse review = new FundSellReviewResponse();
            review.setEstimatedQuantity(units);
            review.setEstimatedUnitPrice(fund.price);
            review.setEstimatedUnitPriceDate(new Timestamp(System.currentTimeMillis()));
            review.setFinalPrice(Math.floor(units * fund.price));
            return BackendServer.ok(review);
        });
        server.route("POST", "v3/asset/fund/transaction/sell", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset fund = fund(text(body, "fundCode"));
            double units = unitsToSell(fund, body);
            long value = (long) Math.floor(units * fund.price);
            setUnits(fund, units(fund) - units);
            state.idrCash.credit(BigDecimal.valueOf(value));
            state.record("IDR", "SELL", "Sell " + fund.name, BigDecimal.valueOf(value), "successful");
            return BackendServer.ok(order(fund, "SELL", units, value, text(body, "sellType")));
        });
        server.route("POST", "v3/asset/fund/transaction/buy", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset fund = fund(text(body, "fundCode"));
            long amount = (long) body.get("amount").getAsDouble();
            if (amount <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0");
            }
            state.idrCash.debit(BigDecimal.valueOf(amount));
            double units = amount / fund.price;
            setUnits(fund, units(fund) + units);
            state.record("IDR", "BUY", "Buy " + fund.name, BigDecimal.valueOf(-amount), "successful");
            FundBuySellResponse order = order(fund, "BUY", units, amount, null);
            order.setPaymentChannel(text(body, "paymentMethod"));
            return BackendServer.ok(order);
        });
    }

    private Market.Asset fund(String code) {
        Market.Asset fund = state.market.byId(code == null ? "" : code);
        if (!"fund".equals(fund.category)) {
            throw new BackendServer.ApiError(404, "FUND_NOT_FOUND", "No such fund " + code);
        }
        return fund;
    }

    private double units(Market.Asset fund) {
        return state.holdings.getOrDefault(fund.id(), 0.0);
    }

    private void setUnits(Market.Asset fund, double units) {
        if (units > 1e-9) {
            state.holdings.put(fund.id(), units);
        } else {
            state.holdings.remove(fund.id());
        }
    }

    /** The units a sell takes: all of them for sell type "ALL", else the amount's worth at today's NAV. */
    private double unitsToSell(Market.Asset fund, JsonObject body) {
        double held = units(fund);
        double units = "ALL".equals(text(body, "sellType")) ? held : body.get("amount").getAsDouble() / fund.price;
        if (units <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0");
        }
        if (units > held + 1e-9) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_UNITS", "You do not hold enough units of this fund");
        }
        return units;
    }

    private FundsAccountBalanceResponse balance(Market.Asset fund) {
        FundsAccountBalanceResponse balance = new FundsAccountBalanceResponse();
        balance.setBalance(units(fund));
        balance.setEstimatedBalance(Math.floor(units(fund) * fund.price));
        return balance;
    }

    private FundBuySellResponse order(Market.Asset fund, String type, double units, long value, String sellType) {
        FundBuySellResponse order = new FundBuySellResponse();
        order.setId(++orders);
        order.setFundId(fund.assetId);
        order.setTransactionType(type);
        order.setQuantity(units);
        order.setEstimatedQuantity(units);
        order.setUnitPrice(fund.price);
        order.setEstimatedUnitPrice(fund.price);
        order.setFinalPrice(value);
        order.setFundSellType(sellType);
        order.setStatus("PENDING");
        order.setTransactionStatus("pending");
        order.setCreatedAt(new Timestamp(System.currentTimeMillis()));
        return order;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }
}
