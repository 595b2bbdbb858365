/*
 * Part of the backend stand-in (see BackendServer): mutual funds. A fund is one of the market's "fund"
 * assets, its price the NAV of one unit; the user's units are its holding. A buy of A rupiah moves A out of
 * the IDR cash and A / NAV units in; a sell of A rupiah (or of all units, sell type "FULL") moves the units
 * out and their value in at today's NAV. The fund balance shows the units held and their value; each order's
 * details list the states it went through (placed, then waiting for the fund manager's NAV). The NAV history
 * of a time frame has one NAV a day, newest first, drifting back from today's, and expires an hour after it is
 * served; the AUM history is a million units at each day's NAV. The fund page reads the fund's constant data
 * (name, icon, description, minimum investment, whether it can be switched) and the time frames of its NAV and AUM charts. A sale is paid out to
 * one of the user's bank accounts; a buy is paid with GoPay (a linked account pays a GoPay payment that names
 * the fund, and the units come when it is paid), a bank's virtual account or a transfer to the
 * fund's bank account (the fund's details), whose units come when the transfer's receipt is uploaded. An
 * order's processing info lists the steps a buy or a sell of the fund goes through. A switch moves units
 * out of one fund and the same value in units into another fund of the market, at each fund's NAV; its
 * details list the states it went through.
 */
package standin.server;

import com.pellator.domain.model.assets.AssetUserPosition;
import com.pellator.domain.model.assets.UserPosition;
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse;
import com.pellator.domain.model.assets.gold.goldHome.KeyStats;
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem;
import com.pellator.domain.model.assets.mutualFunds.FundReturnHistoryItem;
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse;
import com.pellator.domain.model.assets.mutualFunds.GraphPlotPoint;
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse;
import com.pellator.domain.model.assets.AssetDescription;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods;
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse;
import com.pellator.domain.model.assets.mutualFunds.Content;
import com.pellator.domain.model.assets.mutualFunds.FundDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails;
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethod;
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse;
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse;
import com.pellator.domain.model.assets.mutualFunds.GraphTimeFrameItem;
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse;
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchTransactionDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchDetails;
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchIn;
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchOut;
import com.pellator.domain.model.explore.SubAssetItem;
import com.pellator.domain.model.explore.SubCategoryItem;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FundArea extends BackendServer.Area {

    private UserState state;
    private long orders;
    private final Map<Long, FundHistoryWithOderDetailResponse> details = new HashMap<>();
    private final Map<Long, FundSwitchTransactionDetailResponse> switches = new HashMap<>();
    /** Buys paid by bank transfer whose receipt has not come yet, by order id. */
    private final Map<Long, FundBuySellResponse> awaitingTransfer = new HashMap<>();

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
        server.route("GET", "v3/asset/fund/paymentMethods", request -> {
            state.requireSession(request);
            return BackendServer.ok("sell".equals(request.query.get("transactionType")) ? sellMethods() : buyMethods());
        });
        server.route("GET", "v3/asset/fund/price/history", request -> {
            Market.Asset fund = fund(request.query.get("fundCode"));
            JsonObject current = new JsonObject();
            current.addProperty("fundId", fund.assetId);
            current.addProperty("netAssetValue", fund.price);
            current.addProperty("value", fund.price);
            long now = System.currentTimeMillis();
            current.add("priceStatDate", server.gson.toJsonTree(new Timestamp(now)));
            JsonArray history = new JsonArray();
            for (int day = 0; day <= days(request.query.get("timeFrame")); day++) {
                JsonObject point = new JsonObject();
                point.addProperty("fundId", fund.assetId);
                point.addProperty("closeNav", nav(fund, day));
                point.addProperty("value", nav(fund, day));
                point.add("priceStatDate", server.gson.toJsonTree(new Timestamp(now - day * DAY)));
                history.add(point);
            }
            JsonObject json = new JsonObject();
            json.add("currentPrice", current);
            json.add("priceHistory", history);
            json.addProperty("expireAfter", now / 1000 + 3600);
            return BackendServer.ok(server.gson.fromJson(json, FundPriceHistoryResponse.class));
        });
        server.route("GET", "v3/asset/fund/aum/history", request -> {
            Market.Asset fund = fund(request.query.get("fundCode"));
            long now = System.currentTimeMillis();
            JsonArray history = new JsonArray();
            for (int day = 0; day <= days(request.query.get("timeFrame")); day++) {
                JsonObject point = new JsonObject();
                point.addProperty("fundId", fund.assetId);
                point.addProperty("value", aum(fund, day));
                point.add("period", server.gson.toJsonTree(new Timestamp(now - day * DAY)));
                history.add(point);
            }
            JsonObject last = new JsonObject();
            last.addProperty("fundId", fund.assetId);
            last.addProperty("netAssetValue", fund.price);
            last.addProperty("value", aum(fund, 0));
            last.add("period", server.gson.toJsonTree(new Timestamp(now)));
            JsonObject json = new JsonObject();
            json.add("lastAum", last);
            json.add("aumHistory", history);
            json.addProperty("expireAfter", now / 1000 + 3600);
            return BackendServer.ok(server.gson.fromJson(json, FundPriceHistoryResponse.class));
        });
        server.route("GET", "v3/asset/fund/stats", request -> BackendServer.ok(keyStats(fund(request.query.get("fundCode")))));
        server.route("GET", "v3/asset/fund/return-simulation", request -> BackendServer.ok(simulation(fund(request.query.get("fundCode")),
                request.query.get("monthlyDeposit"), request.query.get("oneTimeDeposit"), request.query.get("goalAmount"))));
        server.route("GET", "v3/asset/fund/risk-metrics", request -> BackendServer.ok(riskMetrics(fund(request.query.get("fundCode")))));
        server.route("GET", "v3/asset/fund/price/return-timeline", request -> BackendServer.ok(returns(fund(request.query.get("fundCode")))));
        server.route("GET", "v3/asset/fund/similar-assets", request -> BackendServer.ok(similar(fund(request.query.get("fundCode")))));
        server.route("GET", "v3/asset/fund/position", request -> {
            state.requireSession(request);
            return BackendServer.ok(position(fund(request.query.get("fundCode"))));
        });
        server.route("GET", "v3/asset/fund/price/timeFrame", request -> BackendServer.ok(timeFrames(fund(request.query.get("fundCode")))));
        server.route("GET", "v3/asset/fund/aum/timeFrame", request -> BackendServer.ok(timeFrames(fund(request.query.get("fundCode")))));
        server.route("GET", "v3/asset/fund/description", request -> {
            Market.Asset fund = fund(request.query.get("fundCode"));
            AssetHomeConstData data = description(fund);
            if ("true".equals(request.query.get("fetchCurrentNav"))) {
                data.setCurrentNav(String.valueOf(fund.price));
            }
            String documents = server.url("documents/" + data.getFundCode());
            data.setProspectus(documents + "/prospectus.pdf");
            data.setFundSheet(documents + "/fund-fact-sheet.pdf");
            return BackendServer.ok(data);
        });
        server.route("GET", "v3/asset/fund/transaction/details-with-state-transition/{}", request -> BackendServer.ok(details(request)));
        server.route("POST", "v3/asset/fund/transaction/buy/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset fund = fund(text(body, "fundCode"));
            double amount = body.get("amount").getAsDouble();
            if (amount < description(fund).getMinInvestment()) {
                throw new BackendServer.ApiError(422, "BELOW_MINIMUM", "The amount is below the fund's minimum investment");
            }
            FundBuyReviewResponse review = new FundBuyReviewResponse();
            review.setAmount(amount);
            review.setSubTotal(amount);
            review.setFinalPrice(amount);
            review.setEstimatedUnitPrice(fund.price);
            review.setEstimatedQuantity(amount / fund.price);
            return BackendServer.ok(review);
        });
        server.route("POST", "v3/asset/fund/transaction/buy", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset fund = fund(text(body, "fundCode"));
            long amount = (long) body.get("amount").getAsDouble();
            if (amount <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0");
            }
            double units = amount / fund.price;
            if ("bank".equals(text(body, "paymentMethod"))) {
                // Paid by a transfer to the fund's bank account: the units come with the transfer's receipt.
                FundBuySellResponse order = order(fund, "BUY", units, amount, null);
                order.setPaymentChannel("bank");
                order.setVendorChannel("BANK");
                order.setUserName(state.user.getName());
                awaitingTransfer.put(order.getId(), order);
                return BackendServer.ok(order);
            }
            state.idrCash.debit(BigDecimal.valueOf(amount));
            setUnits(fund, units(fund) + units);
            state.record("IDR", "BUY", "Buy " + fund.name, BigDecimal.valueOf(-amount), "successful");
            FundBuySellResponse order = order(fund, "BUY", units, amount, null);
            order.setPaymentChannel(text(body, "paymentMethod"));
            return BackendServer.ok(order);
        });
        // Paid with the linked GoPay account: a GoPay payment (WalletArea) that names the fund; the units are
        // the user's once GoPay pays it.
        server.route("POST", "v3/asset/fund/transaction/buy/gopay-tokenization", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset fund = fund(text(body, "fundCode"));
            double amount = body.get("amount").getAsDouble();
            JsonObject asset = new JsonObject();
            asset.addProperty("fundCode", fund.symbol);
            WalletArea wallet = (WalletArea) Arrays.stream(BackendServer.AREAS).filter(a -> a instanceof WalletArea).findFirst().get();
            WalletArea.TopUp payment = wallet.addPayment("GOPAY", BigDecimal.valueOf(amount), asset.toString(), () -> {
                setUnits(fund, units(fund) + amount / fund.price);
                state.record("IDR", "BUY", "Buy " + fund.name, BigDecimal.valueOf(-amount), "successful");
            });
            GoPayTokenizationDataResponse data = new GoPayTokenizationDataResponse();
            data.setId(WalletArea.orderId(payment));
            data.setAmount(amount);
            data.setPhone(state.user.getPhone());
            return BackendServer.ok(data);
        });
        server.route("POST", "v3/asset/fund/transaction/buy/paymentReceipt", request -> {
            state.requireSession(request);
            String id = WalletArea.multipartField(request.body, "fundTransactionId");
            FundBuySellResponse order = id == null ? null : awaitingTransfer.remove(Long.parseLong(id));
            if (order == null) {
                throw new BackendServer.ApiError(404, "ORDER_NOT_FOUND", "No fund order waits for a transfer receipt");
            }
            Market.Asset fund = fund(details.get(order.getId()).getFundCode());
            setUnits(fund, units(fund) + order.getQuantity());
            state.record("IDR", "BUY", "Buy " + fund.name, BigDecimal.valueOf(-order.getFinalPrice()), "successful");
            return BackendServer.ok(order);
        });
        server.route("GET", "v3/asset/fund/order-processing-info", request -> {
            Market.Asset fund = fund(request.query.get("fundCode"));
            boolean buy = !"SELL".equalsIgnoreCase(request.query.get("transactionType"));
            FundOrderProcessingInfoDetails info = new FundOrderProcessingInfoDetails();
            info.setTitle(buy ? "Buying " + fund.name : "Selling " + fund.name);
            info.setDescription("An order placed before the cut-off is processed at that day's NAV.");
            info.setContent(Arrays.asList(
                    content("Order placed", buy ? "Your payment is received" : "Your units are set aside"),
                    content("NAV published", "The fund manager publishes the day's NAV"),
                    content(buy ? "Units received" : "Money received", buy ? "The units are in your portfolio" : "The money is paid to your bank account")));
            return BackendServer.ok(info);
        });
        server.route("GET", "v3/asset/fund", request -> {
            Market.Asset fund = fund(request.query.get("fundCode"));
            FundDetailResponse detail = new FundDetailResponse();
            detail.setName(fund.name);
            detail.setBankName("BCA");
            detail.setBankCode("bca");
            detail.setBankAccountName(fund.name);
            detail.setBankAccountNumber("8000" + fund.assetId + "00123");
            return BackendServer.ok(detail);
        });
        server.route("GET", "v3/asset/fund/switch/list", request -> {
            state.requireSession(request);
            Market.Asset source = fund(request.query.get("fundCode"));
            List<SubAssetItem> targets = new ArrayList<>();
            for (Market.Asset fund : state.market.inCategory("fund")) {
                if (fund != source) {
                    SubAssetItem item = ExploreArea.subAsset(state.market, fund, targets.size());
                    item.getInfo().setAssetCode(fund.symbol);
                    item.getInfo().setDescription(description(fund).getFundCategoryDisplayName());
                    targets.add(item);
                }
            }
            return BackendServer.ok(new FundListResponse(Arrays.asList(new SubCategoryItem("Funds", "Money market", true, targets))));
        });
        server.route("POST", "v3/asset/fund/switch/review", request -> {
            state.requireSession(request);
            return BackendServer.ok(switchReview(request.json().getAsJsonObject()));
        });
        server.route("POST", "v3/asset/fund/switch", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            FundSwitchReviewResponse review = switchReview(body);
            Market.Asset source = fund(text(body, "sourceFundCode"));
            Market.Asset target = fund(text(body, "targetFundCode"));
            setUnits(source, units(source) - review.getEstimatedSwitchOutQuantity());
            setUnits(target, units(target) + review.getEstimatedSwitchInQuantity());
            long id = ++orders;
            long now = System.currentTimeMillis();
            switches.put(id, new FundSwitchTransactionDetailResponse(description(source).getManager(), null,
                    new SwitchDetails(new SwitchIn(description(target).getFundCategoryDisplayName(), target.name, target.symbol),
                            new SwitchIn(description(source).getFundCategoryDisplayName(), source.name, source.symbol)),
                    null, "Switch " + source.name, Arrays.asList(
                            step("REQUESTED", "Switch placed", "ACTIVATED", now),
                            step("PROCESSING", "Waiting for the fund manager's NAV", "PENDING", 0),
                            step("COMPLETED", "Units switched", "PENDING", 0))));
            return BackendServer.ok(new CreateSwitchFundTransactionResponse(new SwitchOut(id)));
        });
        server.route("GET", "v3/asset/fund/switch/details-with-state-transition/{}", request -> {
            state.requireSession(request);
            FundSwitchTransactionDetailResponse detail = switches.get(Long.parseLong(request.path.substring(request.path.lastIndexOf('/') + 1)));
            if (detail == null) {
                throw new BackendServer.ApiError(404, "ORDER_NOT_FOUND", "No such fund switch");
            }
            return BackendServer.ok(detail);
        });
    }

    /**
     * A switch of an amount (or of all units, switch type "FULL") out of one fund into another of the list:
     * the units out at the source's NAV, the units in at the target's. Switching a fund into itself, or more
     * than the units held, is refused with the app's "unable to switch" codes (6310, 6306).
     */
    private FundSwitchReviewResponse switchReview(JsonObject body) {
        Market.Asset source = fund(text(body, "sourceFundCode"));
        Market.Asset target = fund(text(body, "targetFundCode"));
        if (source == target) {
            throw new BackendServer.ApiError(422, "6310", "A fund cannot be switched into itself");
        }
        double held = units(source);
        double out = "FULL".equals(text(body, "switchType")) ? held : body.get("amount").getAsDouble() / source.price;
        if (out <= 0 || out > held + 1e-9) {
            throw new BackendServer.ApiError(422, "6306", "You do not hold enough units of this fund");
        }
        double value = out * source.price;
        return new FundSwitchReviewResponse(Math.floor(value), null, "IDR", value / target.price, target.price, null,
                out, source.price, null, 0, Math.floor(value), source.assetId, target.assetId);
    }

    private static final long DAY = 24L * 3600 * 1000;

    /** The NAV a number of days back, drifting from today's. */
    private static double nav(Market.Asset fund, int day) {
        return Math.round(fund.price * (1.0 - day * 0.0004 + Math.sin(day / 5.0) * 0.005) * 100) / 100.0;
    }

    /** The fund's assets under management a number of days back: a million units at that day's NAV. */
    private static double aum(Market.Asset fund, int day) {
        return Math.round(nav(fund, day) * 1_000_000);
    }

    /** The time frames the NAV and AUM charts offer, expiring an hour after they are served. */
    private static FundGraphTimeFrameResponse timeFrames(Market.Asset fund) {
        java.util.List<GraphTimeFrameItem> items = new java.util.ArrayList<>();
        String[] frames = {"1M", "3M", "6M", "1Y", "3Y"};
        for (int i = 0; i < frames.length; i++) {
            items.add(new GraphTimeFrameItem(frames[i], i, i));
        }
        return new FundGraphTimeFrameResponse(items, System.currentTimeMillis() / 1000 + 3600);
    }

    /**
     * The overview's key stats: today's NAV, the assets under management and the minimum investment, as the page
     * shows them (it writes each value as it comes): amounts in rupiah, grouped.
     */
    private static AssetKeyStatsResponse keyStats(Market.Asset fund) {
        return new AssetKeyStatsResponse("Key stats", System.currentTimeMillis() / 1000 + 3600, java.util.Arrays.asList(
                new KeyStats("NAV", Market.rupiah(fund.price, 2), null, "The price of one unit today.", null, null, null, null, false, null),
                new KeyStats("AUM", Market.rupiah(aum(fund, 0), 0), null, "The value of all the fund's units.", null, null, null, null, false, null),
                new KeyStats("Minimum investment", Market.rupiah(description(fund).getMinInvestment(), 0), null, "The least one buy may be.", null, null, null, null, false, null)));
    }

    /** The overview's risk metrics: the NAV's highest and lowest over the last year. */
    private static AssetKeyStatsResponse riskMetrics(Market.Asset fund) {
        double high = Double.MIN_VALUE;
        double low = Double.MAX_VALUE;
        for (int day = 0; day <= 365; day++) {
            high = Math.max(high, nav(fund, day));
            low = Math.min(low, nav(fund, day));
        }
        return new AssetKeyStatsResponse("Risk metrics", System.currentTimeMillis() / 1000 + 3600, java.util.Arrays.asList(
                new KeyStats("1Y highest NAV", Market.rupiah(high, 2), null, null, null, null, null, null, false, null),
                new KeyStats("1Y lowest NAV", Market.rupiah(low, 2), null, null, null, null, null, null, false, null)));
    }

    /** The NAV's change over each time frame of the chart, green for a rise and red for a fall. */
    private static FundReturnsTimeLineResponse returns(Market.Asset fund) {
        java.util.List<FundReturnHistoryItem> items = new java.util.ArrayList<>();
        for (String frame : new String[]{"1M", "3M", "6M", "1Y", "3Y"}) {
            double then = nav(fund, days(frame));
            double change = (nav(fund, 0) - then) * 100 / then;
            items.add(new FundReturnHistoryItem(frame, String.format(java.util.Locale.US, "%.2f%%", change), change < 0 ? "#FF3B30" : "#1FC16B"));
        }
        return new FundReturnsTimeLineResponse(items, System.currentTimeMillis() / 1000 + 3600);
    }

    /** The simulation's time frames, in months. */
    private static final List<Integer> SIMULATION_MONTHS = List.of(12, 36, 60);

    /**
     * A return simulation: a savings account at 2% a year, then the fund at its own return over the past
     * year, both compounded monthly. By amount (a monthly deposit at the start of each month, or one deposit
     * now), a row a time frame holds the value it reaches then; by goal, a row a time frame holds the monthly
     * deposit that reaches the goal then, with the value and the sum deposited at the end of each year.
     */
    private static List<FundSimulationGraphResponse> simulation(Market.Asset fund, String monthly, String once, String goal) {
        double fundYearly = (nav(fund, 0) - nav(fund, 365)) / nav(fund, 365);
        List<FundSimulationGraphResponse> series = new ArrayList<>();
        series.add(simulated("Savings account", "#9E9E9E", 0.02, monthly, once, goal));
        series.add(simulated(fund.name, "#1FC16B", fundYearly, monthly, once, goal));
        return series;
    }

    private static FundSimulationGraphResponse simulated(String name, String color, double yearly, String monthly, String once, String goal) {
        double rate = Math.pow(1 + yearly, 1 / 12.0) - 1;
        List<GraphPlotPoint> rows = new ArrayList<>();
        for (int months : SIMULATION_MONTHS) {
            if (goal != null) {
                float deposit = (float) (Double.parseDouble(goal) / grown(1, rate, months));
                List<Float> values = new ArrayList<>();
                List<Float> deposited = new ArrayList<>();
                for (int year = 1; year <= months / 12; year++) {
                    values.add((float) grown(deposit, rate, year * 12));
                    deposited.add(deposit * year * 12);
                }
                rows.add(new GraphPlotPoint(values, deposited, String.valueOf(months), deposit));
            } else if (monthly != null) {
                double deposit = Double.parseDouble(monthly);
                rows.add(new GraphPlotPoint(List.of((float) grown(deposit, rate, months)), List.of((float) (deposit * months)),
                        String.valueOf(months), (float) deposit));
            } else {
                double deposit = Double.parseDouble(once);
                rows.add(new GraphPlotPoint(List.of((float) (deposit * Math.pow(1 + rate, months))), List.of((float) deposit),
                        String.valueOf(months), null));
            }
        }
        return new FundSimulationGraphResponse(name, color, SIMULATION_MONTHS, rows,
                "A simulation from past returns; future returns may differ.", null);
    }

    /** What a deposit at the start of each of a number of months is worth at their end. */
    private static double grown(double deposit, double rate, int months) {
        double value = 0;
        for (int month = 0; month < months; month++) {
            value = (value + deposit) * (1 + rate);
        }
        return value;
    }

    /** The market's other funds. */
    private GoldSimilarAssetsResponse similar(Market.Asset fund) {
        java.util.List<SimilarAssetItem> items = new java.util.ArrayList<>();
        for (Market.Asset other : state.market.assets) {
            if ("fund".equals(other.category) && other != fund) {
                items.add(new SimilarAssetItem(null, other.symbol, other.symbol, other.name, null, null, null, other.category,
                        other.assetId, other.subscriptionId(), null, other.currency));
            }
        }
        return new GoldSimilarAssetsResponse("Similar funds", items, System.currentTimeMillis() / 1000 + 3600);
    }

    /** The user's units of the fund and their value at today's NAV. */
    private AssetUserPosition position(Market.Asset fund) {
        AssetUserPosition position = new AssetUserPosition();
        position.setHasAssetBalance(units(fund) > 0);
        UserPosition units = new UserPosition();
        units.setItem("Units");
        units.setValue(String.format(java.util.Locale.US, "%.4f", units(fund)));
        UserPosition value = new UserPosition();
        value.setItem("Value");
        value.setValue(Market.rupiah(Math.round(units(fund) * fund.price), 0));
        position.setPosition(java.util.Arrays.asList(units, value));
        return position;
    }

    /** The fund page's constant data: name, description, minimum investment and what the page offers. */
    private static AssetHomeConstData description(Market.Asset fund) {
        AssetHomeConstData data = new AssetHomeConstData();
        data.setAssetId(fund.id());
        data.setFundCode(fund.symbol);
        data.setFundName(fund.name);
        data.setWatchlistAssetCode(fund.subscriptionId());
        AssetDescription description = new AssetDescription();
        description.setTitle("About " + fund.name);
        description.setText(fund.name + " is a mutual fund; its price is the net asset value of one unit.");
        data.setDescription(description);
        data.setMinInvestment(10_000);
        data.setEnableBuy(true);
        data.setEnableSell(true);
        data.setFundSimulationTabEnabled(true);
        data.setManager("Pluang Asset Management");
        data.setFundCategoryDisplayName("Money market");
        data.setAssetIcon(fund.symbol.toLowerCase() + ".png");
        data.setSwitchable(true);
        data.setCustodianBank("Custodian Bank of " + fund.name);
        data.setBankHolder(fund.name);
        data.setBuyFee("0");
        data.setSellFee("0");
        data.setSwitchingFee("0");
        data.setExpenseRatio("1.5");
        data.setHoldings(List.of("Time deposit", "Government bond", "Corporate bond", "Commercial paper"));
        data.setAllocations(Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"name\":\"Deposits\",\"color\":\"#2E7D32\",\"percentage\":60,\"percentageToDisplay\":\"60\"},"
                        + "{\"name\":\"Bonds\",\"color\":\"#1565C0\",\"percentage\":40,\"percentageToDisplay\":\"40\"}]",
                com.pellator.domain.model.assets.Allocation[].class)));
        return data;
    }

    private FundHistoryWithOderDetailResponse details(BackendServer.Request request) {
        state.requireSession(request);
        FundHistoryWithOderDetailResponse order = details.get(Long.parseLong(request.path.substring(request.path.lastIndexOf('/') + 1)));
        if (order == null) {
            throw new BackendServer.ApiError(404, "ORDER_NOT_FOUND", "No such fund order");
        }
        return order;
    }

    private static TransactionStatusTimelineDetailResponse step(String toState, String title, String stateType, long at) {
        TransactionStatusTimelineDetailResponse step = new TransactionStatusTimelineDetailResponse();
        step.setToState(toState);
        step.setTitle(title);
        step.setStateType(stateType);
        step.setCreatedAt(stateType.equals("ACTIVATED") ? new Timestamp(at) : null);
        return step;
    }

    private static Content content(String title, String description) {
        Content content = new Content();
        content.setSubTitle(title);
        content.setSubDescription(description);
        return content;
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

    /** The units a sell takes: all of them for sell type "FULL", else the amount's worth at today's NAV. */
    private double unitsToSell(Market.Asset fund, JsonObject body) {
        double held = units(fund);
        double units = "FULL".equals(text(body, "sellType")) ? held : body.get("amount").getAsDouble() / fund.price;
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
        balance.setEstimatedBalance(units(fund));
        return balance;
    }

    /** A sale is paid out to one of the user's bank accounts: one method each. */
    private FundPaymentMethodsResponse sellMethods() {
        List<FundPaymentMethod> methods = new ArrayList<>();
        for (UserBank bank : state.bankAccounts) {
            methods.add(new FundPaymentMethod(0, methods.size(), bank.getId(), "BANK",
                    bank.getBank() == null ? "Bank" : bank.getBank().getName(), bank.getAccountNumber(), bank.getAccountName(),
                    null, null, null, null, false));
        }
        FundPaymentMethodsResponse response = new FundPaymentMethodsResponse();
        response.setPaymentMethods(methods);
        return response;
    }

    /** A buy is paid with GoPay or by a bank's virtual account. */
    private static List<BuyPaymentMethods> buyMethods() {
        return Arrays.asList(
                new BuyPaymentMethods("E-wallet", 0, new ArrayList<>(Arrays.asList(
                        new FundPaymentMethod(0, 0, 0, "gopay", "GoPay", null, null, null, null, null, null, false)))),
                new BuyPaymentMethods("Bank transfer", 1, new ArrayList<>(Arrays.asList(
                        new FundPaymentMethod(1, 0, 0, "va", "BCA Virtual Account", null, null, null, "bca", null, null, false),
                        new FundPaymentMethod(1, 1, 0, "bank", "Bank transfer", null, null, null, "bca", null, null, false)))));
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
        FundHistoryWithOderDetailResponse detail = new FundHistoryWithOderDetailResponse();
        detail.setTitle(("BUY".equals(type) ? "Buy " : "Sell ") + fund.name);
        detail.setFundName(fund.name);
        detail.setFundCode(fund.symbol);
        detail.setTransactionHistory(Arrays.asList(
                step("REQUESTED", "Order placed", "ACTIVATED", order.getCreatedAt().getTime()),
                step("PROCESSING", "Waiting for the fund manager's NAV", "PENDING", 0),
                step("COMPLETED", "BUY".equals(type) ? "Units received" : "Money received", "PENDING", 0)));
        details.put(order.getId(), detail);
        return order;
    }

    /** The days a time frame spans (1W, 1M, 3M, 6M, 1Y, 3Y, 5Y); a month for any other. */
    private static int days(String timeFrame) {
        if (timeFrame == null || timeFrame.length() < 2) {
            return 30;
        }
        int count;
        try {
            count = Integer.parseInt(timeFrame.substring(0, timeFrame.length() - 1));
        } catch (NumberFormatException e) {
            return 30;
        }
        switch (timeFrame.charAt(timeFrame.length() - 1)) {
            case 'W': return 7 * count;
            case 'M': return 30 * count;
            case 'Y': return 365 * count;
            default: return 30;
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }
}
