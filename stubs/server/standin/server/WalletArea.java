/*
 * Part of the backend stand-in (see BackendServer): the wallet. Balances and cash activity (from UserState's
 * balances and movements), top-up (virtual accounts, BCA transfer, GoPay, ShopeePay, DANA, LinkAja, voucher),
 * cash-out to a bank account or e-wallet (PIN-checked), IDR/USD conversion at the quoted prices, the margin
 * (leverage) wallet, USD yield and the user's bank accounts.
 *
 * The payment partners are outside services; the stand-in plays them too: an e-wallet top-up answers with a
 * payment page on this server ("pay/{orderId}"), and opening it pays the order as the e-wallet app would; a
 * bank transfer into a virtual account arrives at "bank/v1/va-payments"; GoPay pays through GoPayArea.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.accountBalance.WalletBalance;
import com.pellator.domain.model.accountBalance.WalletBalanceResponse;
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse;
import com.pellator.domain.model.assets.stock.globalStock.MarginCompletedResponse;
import com.pellator.domain.model.assets.stock.globalStock.MarginConversionCalculateResponse;
import com.pellator.domain.model.userBankAccount.AccountName;
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse;
import com.pellator.domain.model.userBankAccount.Bank;
import com.pellator.domain.model.userBankAccount.DeleteUserBankResponse;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse;
import com.pellator.domain.model.wallet.cashout.CashOutInputResponse;
import com.pellator.domain.model.wallet.cashout.CashOutReviewResponse;
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse;
import com.pellator.domain.model.wallet.topUp.TopUpInputResponse;
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse;
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedResponse;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkStatusResponse;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpCancelResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.VirtualAccountResponseData;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse;
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData;
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse;
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellResponse;
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse;
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WalletArea extends BackendServer.Area {

    /** Top-up and cash-out limits, in IDR. */
    static final long MIN_TOP_UP = 10_000;
    static final long MAX_TOP_UP = 50_000_000;
    static final long MIN_CASH_OUT = 10_000;
    /** Cash-out fee by channel: a bank transfer is free, an e-wallet costs this much. */
    static final long E_WALLET_CASH_OUT_FEE = 1_000;
    /** The most that can be cashed out to GoPay at once. */
    static final long GOPAY_CASH_OUT_LIMIT = 2_000_000;
    /** The USD price in IDR: the user buys USD at SELL, sells it back at BUY_BACK. */
    static final long USD_MID = 16_000;
    static final long USD_SELL = 16_100;
    static final long USD_BUY_BACK = 15_900;
    static final double MIN_USD = 1;
    /** The e-wallets a top-up can come from, and the banks with a virtual account. */
    static final String[] E_WALLETS = {"GOPAY", "SHOPEEPAY", "DANA", "LINKAJA"};
    static final String[] VA_BANKS = {"BCA", "BNI", "BRI", "MANDIRI"};
    static final String BCA_ACCOUNT_NUMBER = "0663000111";

    private BackendServer server;
    private UserState state;

    /** A top-up the user started and a partner has still to pay: id, channel, amount, status. */
    static final class TopUp {
        final long id;
        final String channel;
        final BigDecimal amount;
        String status = "PENDING";
        final long createdAt = System.currentTimeMillis();
        /** For a payment of another area's order (a fund buy): the asset it names, and the order's settlement. */
        String assetInfo;
        Runnable order;

        TopUp(long id, String channel, BigDecimal amount) {
            this.id = id;
            this.channel = channel;
            this.amount = amount;
        }
    }

    private final Map<Long, TopUp> topUps = new LinkedHashMap<>();
    /** Cash-outs requested: movement id -> the bank account and the fee. */
    private final Map<Long, Object[]> cashOuts = new LinkedHashMap<>();
    private final List<Bank> masterBanks = new ArrayList<>();
    private boolean shopeePayLinked;
    private int wrongVouchers;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        this.state = server.state;
        masterBanks.clear(); // registered again by restoreRoutes(): the six banks once each
        for (String[] bank : new String[][]{{"1", "BCA", "Bank Central Asia"}, {"2", "BNI", "Bank Negara Indonesia"},
                {"3", "BRI", "Bank Rakyat Indonesia"}, {"4", "MANDIRI", "Bank Mandiri"}, {"5", "GOPAY", "GoPay"},
                {"6", "DANA", "DANA"}}) {
            JsonObject json = new JsonObject();
            json.addProperty("id", Long.parseLong(bank[0]));
            json.addProperty("code", bank[1]);
            json.addProperty("name", bank[2]);
            json.addProperty("bankLogo", server.url("media/banks/" + bank[1] + ".png")); // its logo, at this server's media address
            // The bank's display data, a JSON string as the app's bank rows read it.
            JsonObject meta = new JsonObject();
            meta.addProperty("displayName", bank[1]);
            // The bank picker lists the top-priority banks first.
            meta.addProperty("topPriority", Long.parseLong(bank[0]) <= 2);
            json.addProperty("meta", meta.toString());
            masterBanks.add(server.gson.fromJson(json, Bank.class));
        }
        balances();
        topUp();
        cashOut();
        conversion();
        margin();
        usdYield();
        bankAccounts();
    }

    // ---------------------------------------------------------------------------------------- balances

    private void balances() {
        server.route("GET", "v4/wallet/balance", request -> {
            state.requireSession(request);
            BigDecimal idr = state.idrCash.get();
            BigDecimal usd = state.usdCash.get();
            BigDecimal usdInIdr = usd.multiply(BigDecimal.valueOf(USD_MID));
            JsonObject json = new JsonObject();
            JsonObject idrCash = new JsonObject();
            idrCash.addProperty("title", "IDR Cash");
            idrCash.addProperty("balance", Market.rupiah(idr.doubleValue(), 0));
            idrCash.addProperty("withdrawable", Market.rupiah(idr.doubleValue(), 0));
            idrCash.addProperty("buyingPower", Market.rupiah(idr.doubleValue(), 0));
            idrCash.addProperty("isTopupEnabled", true);
            idrCash.addProperty("isCashoutEnabled", true);
            idrCash.addProperty("isMoveEnabled", true);
            json.add("idrCash", idrCash);
            JsonObject usdCash = new JsonObject();
            usdCash.addProperty("title", "USD Cash");
            usdCash.addProperty("balance", usd(usd));
            usdCash.addProperty("withdrawable", usd(usd));
            usdCash.addProperty("buyingPower", usd(usd));
            usdCash.addProperty("isAddEnabled", true);
            usdCash.addProperty("isMoveEnabled", true);
            // The Add and Move sheets of USD cash: to and from IDR cash.
            JsonObject addCta = new JsonObject();
            addCta.addProperty("convertFromIDRCash", true);
            usdCash.add("addCTA", addCta);
            JsonObject moveCta = new JsonObject();
            moveCta.addProperty("convertToIDRCash", true);
            usdCash.add("moveCTA", moveCta);
            json.add("usdCash", usdCash);
            if (!state.usdYieldOptedIn) {
                // Until the user opts in, the banner leads to the USD yield onboarding.
                JsonObject banner = new JsonObject();
                banner.addProperty("title", "Your USD cash can earn a yearly yield");
                banner.addProperty("buttonText", "Earn yield on your USD cash");
                JsonObject action = new JsonObject();
                action.addProperty("target", "USD_YIELD_ONBOARDING_SCREEN");
                action.addProperty("type", "SCREEN");
                banner.add("clickAction", action);
                json.add("banner", banner);
            }
            JsonObject totalIdr = new JsonObject();
            totalIdr.addProperty("totalBalance", Market.rupiah(idr.add(usdInIdr).doubleValue(), 0));
            totalIdr.addProperty("Withdrawable", Market.rupiah(idr.add(usdInIdr).doubleValue(), 0));
            totalIdr.addProperty("buyingPower", Market.rupiah(idr.doubleValue(), 0));
            // The total's info sheet: the IDR cash, plus the USD cash at the mid price, make the withdrawable total.
            JsonObject withdrawableInfo = new JsonObject();
            withdrawableInfo.addProperty("title", "Withdrawable balance");
            withdrawableInfo.addProperty("description", "The cash you can take out of your wallet.");
            JsonArray parts = new JsonArray();
            parts.add(keyValue("IDR Cash", Market.rupiah(idr.doubleValue(), 0)));
            parts.add(keyValue("USD Cash", Market.rupiah(usdInIdr.doubleValue(), 0)));
            parts.add(keyValue("Withdrawable balance", Market.rupiah(idr.add(usdInIdr).doubleValue(), 0)));
            withdrawableInfo.add("data", parts);
            totalIdr.add("withdrawableInfo", withdrawableInfo);
            json.add("totalBalanceIDR", totalIdr);
            JsonObject totalUsd = new JsonObject();
            BigDecimal idrInUsd = idr.divide(BigDecimal.valueOf(USD_MID), 2, RoundingMode.DOWN);
            totalUsd.addProperty("totalBalance", usd(usd.add(idrInUsd)));
            totalUsd.addProperty("Withdrawable", usd(usd.add(idrInUsd)));
            totalUsd.addProperty("buyingPower", usd(usd));
            json.add("totalBalanceUSD", totalUsd);
            json.add("forexFeeDetails", forexFees());
            return BackendServer.ok(server.gson.fromJson(json, WalletBalanceResponse.class));
        });
        server.route("GET", "v3/asset/global-stock/wallet/balance", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.add("forexPrice", server.gson.toJsonTree(price()));
            json.add("bappebtiWallet", cashAccount());
            JsonObject usdWallet = new JsonObject();
            usdWallet.addProperty("balance", state.usdCash.get());
            json.add("usdWallet", usdWallet);
            json.add("usdIdrConversionFeeDetails", forexFees());
            return BackendServer.ok(server.gson.fromJson(json, WalletBalance.class));
        });
        server.route("GET", "v3/user/accounts", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.add("cashAccount", cashAccount());
            JsonObject usdAccount = new JsonObject();
            usdAccount.addProperty("balance", state.usdCash.get());
            json.add("usdAccount", usdAccount);
            JsonObject goldAccount = new JsonObject();
            goldAccount.addProperty("goldBalance", GoldArea.grams(state));
            goldAccount.addProperty("goldBalanceFrozen", state.goldFrozen);
            json.add("goldAccount", goldAccount);
            return BackendServer.ok(server.gson.fromJson(json, AccountBalanceResponse.class));
        });
        // The wallet's cash activity: the movements of one wallet ("IDR"/"bappebti" or "USD"/"forex"),
        // newest first, of the status groups, types and dates asked (HistoryArea.matches), paged by page (from 1) and limit.
        server.route("GET", "v4/wallet/transaction/{}", request -> {
            state.requireSession(request);
            String walletType = request.path.substring(request.path.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
            String wallet = walletType.contains("USD") || walletType.contains("FOREX") ? "USD" : "IDR";
            List<JsonObject> rows = new ArrayList<>();
            for (int i = state.movements.size() - 1; i >= 0; i--) {
                UserState.Movement movement = state.movements.get(i);
                if (movement.wallet.equals(wallet) && HistoryArea.matches(movement, request)) {
                    rows.add(transactionRow(movement));
                }
            }
            int limit = Math.max(1, intQuery(request, "limit", 10));
            int page = Math.max(1, intQuery(request, "page", 1));
            JsonObject json = new JsonObject();
            JsonArray transactions = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
                transactions.add(rows.get(i));
            }
            json.add("transactions", transactions);
            json.addProperty("totalElements", rows.size());
            json.addProperty("totalPageCount", (rows.size() + limit - 1) / limit);
            json.addProperty("page", page);
            return BackendServer.ok(server.gson.fromJson(json, TransactionsResponseData.class));
        });
    }

    private JsonObject cashAccount() {
        JsonObject json = new JsonObject();
        json.addProperty("accountId", state.user.getAccount().getId());
        json.addProperty("cashBalance", state.idrCash.get().longValue());
        json.addProperty("voucherBalance", 0);
        // The screens add cash, voucher and free balance: the cash held counts once, as cash.
        json.addProperty("freeBalance", 0);
        return json;
    }

    static JsonObject transactionRow(UserState.Movement movement) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(movement.id));
        row.addProperty("tableId", movement.id);
        row.addProperty("type", movement.type);
        row.addProperty("transactionType", movement.type);
        row.addProperty("transactionSubType", movement.type);
        row.addProperty("transactionStatus", movement.status);
        row.addProperty("currency", movement.wallet);
        row.addProperty("title", movement.title);
        row.addProperty("amount", movement.amount);
        row.addProperty("topRightPlaceHolder", "USD".equals(movement.wallet) ? usdSigned(movement.amount) : idrSigned(movement.amount));
        row.addProperty("bottomRightPlaceHolder", movement.status);
        row.addProperty("isBalanceMoved", true);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", movement.status);
        row.add("meta", meta);
        return row;
    }

    private JsonObject forexFees() {
        JsonObject json = new JsonObject();
        json.addProperty("feePercentage", state.forexFeePercentage);
        json.addProperty("dummyFeePercentage", 0.0);
        json.addProperty("conversionLabelText", "1 USD = " + Market.rupiah(USD_MID, 0));
        if (state.forexFeePercentage > 0) {
            JsonObject info = new JsonObject();
            info.addProperty("title", "Conversion fee");
            info.addProperty("description", "A fee of " + state.forexFeePercentage + "% is taken from the rupiah converted.");
            json.add("info", info);
        }
        return json;
    }

    // ------------------------------------------------------------------------------------------ top-up

    private void topUp() {
        server.route("GET", "v4/wallet/topup-methods", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            JsonArray banks = new JsonArray();
            for (String bank : VA_BANKS) {
                JsonObject row = new JsonObject();
                row.addProperty("name", bank);
                row.addProperty("title", "Virtual Account " + bank);
                row.addProperty("listType", "BANK");
                JsonArray from = new JsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("viaAccountTitle", bank + " Virtual Account");
                item.addProperty("virtualAccountNumber", virtualAccount(bank));
                item.addProperty("vaInfoText", "Transfer to this number from " + bank);
                from.add(item);
                row.add("transferFromBanks", from);
                banks.add(row);
            }
            json.add("banks", banks);
            JsonArray eWallets = new JsonArray();
            for (String eWallet : E_WALLETS) {
                JsonObject row = new JsonObject();
                row.addProperty("name", eWallet);
                eWallets.add(row);
            }
            json.add("eWallets", eWallets);
            JsonObject directTransfer = new JsonObject();
            directTransfer.addProperty("name", "BCA");
            directTransfer.addProperty("statusInfo", "Transfer to " + BCA_ACCOUNT_NUMBER);
            json.add("directTransfer", directTransfer);
            json.addProperty("eWalletsKycRequired", false);
            json.addProperty("bankVaKycRequired", false);
            return BackendServer.ok(server.gson.fromJson(json, VirtualAccountResponseData.class));
        });
        server.route("GET", "v4/wallet/bappebti/topup/input-variables", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.addProperty("title", "Top up via " + request.query.getOrDefault("paymentChannel", ""));
            json.addProperty("minimumTopupAmount", MIN_TOP_UP);
            json.addProperty("maximumTopupAmount", MAX_TOP_UP);
            json.addProperty("minimumTopupAmountFormatted", Market.rupiah(MIN_TOP_UP, 0));
            json.addProperty("maximumTopupAmountFormatted", Market.rupiah(MAX_TOP_UP, 0));
            json.add("chipDetails", chips(100_000, 500_000, 1_000_000));
            return BackendServer.ok(server.gson.fromJson(json, TopUpInputResponse.class));
        });
        BackendServer.Handler review = request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            BigDecimal amount = topUpAmount(number(body, "nominal"));
            String channel = text(body, "paymentChannel");
            JsonObject json = new JsonObject();
            json.addProperty("amount", amount);
            json.addProperty("fee", 0);
            json.addProperty("title", "Top up via " + channel);
            json.addProperty("hideTnc", true);
            JsonArray invoice = new JsonArray();
            invoice.add(invoiceRow("Top-up amount", Market.rupiah(amount.doubleValue(), 0)));
            invoice.add(invoiceRow("Fee", Market.rupiah(0, 0)));
            invoice.add(invoiceRow("Total", Market.rupiah(amount.doubleValue(), 0)));
            json.add("invoiceDetails", invoice);
            return BackendServer.ok(server.gson.fromJson(json, TopUpReviewResponse.class));
        };
        server.route("POST", "v3/wallet/bappebti/topup/review", review);
        server.route("POST", "v4/wallet/bappebti/topup/review-request", review);
        server.route("GET", "v4/wallet/bappebti/topup/{}", request -> {
            state.requireSession(request);
            TopUp topUp = topUp(request.path.substring(request.path.lastIndexOf('/') + 1));
            JsonObject json = new JsonObject();
            json.addProperty("id", topUp.id);
            json.addProperty("userId", state.user.getId());
            json.addProperty("accountId", state.user.getAccount().getId());
            json.addProperty("paymentChannel", topUp.channel);
            json.addProperty("vendorChannel", topUp.channel);
            // A paid top-up is reported with the status the app's result screen looks for.
            json.addProperty("status", "SUCCESS".equals(topUp.status) ? "SUCCESS_TOP_UP_BALANCE" : topUp.status);
            json.addProperty("amount", topUp.amount.longValue());
            json.addProperty("nominal", topUp.amount.longValue());
            json.addProperty("fee", 0);
            json.addProperty("assetInfo", topUp.assetInfo);
            return BackendServer.ok(server.gson.fromJson(json, TopUpInformationData.class));
        });

        // E-wallets: each answers with its payment page, which pays the order when opened.
        server.route("POST", "v4/wallet/bappebti/topup/dana", request -> {
            TopUp topUp = newTopUp(request, "DANA");
            return BackendServer.ok(new DanaTopUpResponseData(payPage(topUp)));
        });
        server.route("POST", "v4/wallet/bappebti/topup/linkaja", request -> {
            TopUp topUp = newTopUp(request, "LINKAJA");
            return BackendServer.ok(new LinkAjaTopUpResponseData(payPage(topUp)));
        });
        server.route("POST", "v4/wallet/bappebti/topup/shopeepay", request -> {
            if (!shopeePayLinked) {
                throw new BackendServer.ApiError(400, "1168", "ShopeePay account is not linked");
            }
            TopUp topUp = newTopUp(request, "SHOPEEPAY");
            return BackendServer.ok(new ShopeePayTopUpResponseData(payPage(topUp), true));
        });
        server.route("GET", "pay/{}", request -> {
            TopUp topUp = topUp(request.path.substring(request.path.lastIndexOf('/') + 1));
            settle(topUp);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", topUp.id);
            answer.put("status", topUp.status);
            return answer;
        });
        server.route("GET", "v4/wallet/bappebti/shopeepay/account", request -> {
            state.requireSession(request);
            return BackendServer.ok(new ShopeePayAccountLinkStatusResponse(shopeePayLinked));
        });
        server.route("POST", "v4/wallet/bappebti/shopeepay/initiate-account-link", request -> {
            state.requireSession(request);
            String returnUrl = text(request.json().getAsJsonObject(), "returnUrl");
            return BackendServer.ok(new ShopeePayAccountLinkInitiatedResponse(server.url("shopeepay/link?returnUrl="
                    + (returnUrl == null ? "" : returnUrl))));
        });
        server.route("POST", "v4/wallet/bappebti/shopeepay/complete-account-link", request -> {
            state.requireSession(request);
            String authCode = text(request.json().getAsJsonObject(), "authCode");
            if (authCode == null || authCode.isEmpty()) {
                throw new BackendServer.ApiError(400, "1168", "ShopeePay authorisation is missing");
            }
            shopeePayLinked = true;
            return BackendServer.ok(new BooleanDataResponse(true));
        });

        // GoPay: the tokenization data names the order that the GoPay checkout (GoPayArea) then pays.
        server.route("POST", "v4/wallet/bappebti/topup/go-pay/tokenization", request -> {
            TopUp topUp = newTopUp(request, "GOPAY");
            GoPayTokenizationDataResponse data = new GoPayTokenizationDataResponse();
            data.setId(orderId(topUp));
            data.setAmount(topUp.amount.doubleValue());
            data.setPhone(state.user.getPhone());
            return BackendServer.ok(data);
        });
        // The GoPay account (GoPayArea) of the partner (the phone) the request names, with its status (none
        // while it is not linked); answered unwrapped.
        for (String walletType : new String[]{"bappebti", "ojk"}) {
            server.route("POST", "v4/wallet/" + walletType + "/v2/pay/account", request -> {
                state.requireSession(request);
                JsonObject partner = request.json().getAsJsonObject().getAsJsonObject("gopay_partner");
                GopayLinkResponse link = new GopayLinkResponse();
                link.setAccountId("gopay-" + text(partner, "phone_number"));
                link.setAccountStatus(state.gopayAccounts.get(link.getAccountId()));
                link.setPaymentType("gopay");
                link.setStatusCode("201");
                return link;
            });
        }

        // Voucher: a code the server knows raises the IDR cash once; a wrong code counts, and the
        // third wrong one in a row answers "too many attempts".
        server.route("POST", "v3/wallet/bappebti/topup/pluang", request -> {
            state.requireSession(request);
            String code = text(request.json().getAsJsonObject(), "voucherCode");
            Long value = code == null ? null : state.vouchers.remove(code.trim().toUpperCase(Locale.ROOT));
            if (value == null) {
                wrongVouchers++;
                if (wrongVouchers >= 3) {
                    wrongVouchers = 0;
                    throw new BackendServer.ApiError(400, "0310", "Too many attempts, try again later");
                }
                throw new BackendServer.ApiError(400, "4103", "Voucher code is invalid");
            }
            wrongVouchers = 0;
            BigDecimal amount = BigDecimal.valueOf(value);
            state.idrCash.credit(amount);
            state.record("IDR", "TOPUP", "Voucher top-up", amount, "SUCCESS");
            return BackendServer.ok(new VoucherTopUpResponse("Voucher redeemed", value, Market.rupiah(amount.doubleValue(), 0)));
        });

        // A bank's transfer into a virtual account (the bank side of the stand-in).
        server.route("POST", "bank/v1/va-payments", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String number = text(body, "virtualAccountNumber");
            for (String bank : VA_BANKS) {
                if (virtualAccount(bank).equals(number)) {
                    TopUp topUp = addTopUp(bank, topUpAmount(number(body, "amount")));
                    settle(topUp);
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("orderId", topUp.id);
                    answer.put("status", topUp.status);
                    return answer;
                }
            }
            throw new BackendServer.ApiError(404, "404", "Unknown virtual account " + number);
        });

        // BCA manual transfer: review, create, payment details, receipt (the transfer is verified and
        // the cash raised), cancel.
        server.route("POST", "v4/wallet/bappebti/topup/bca/review", request -> {
            state.requireSession(request);
            BigDecimal amount = topUpAmount(number(request.json().getAsJsonObject(), "amount"));
            return BackendServer.ok(new BcaTopUpReviewResponse("Top up via BCA transfer", "Amount to transfer",
                    Market.rupiah(amount.doubleValue(), 0), amount.longValue(), state.user.getName(), "Sender account name", null));
        });
        BackendServer.Handler createBca = request -> {
            TopUp topUp = newTopUp(request, "BCA_TRANSFER");
            return BackendServer.ok(new CreateBcaTopUpResponse(topUp.id, topUp.status));
        };
        server.route("POST", "v4/wallet/bappebti/topup/bca", createBca);
        // The amount screen confirms the reviewed transfer here, which creates it the same way.
        server.route("POST", "v4/wallet/bappebti/topup/bca/confirmation", createBca);
        server.route("GET", "v4/wallet/bappebti/topup/bca/payment-details/{}", request -> {
            state.requireSession(request);
            TopUp topUp = topUp(request.path.substring(request.path.lastIndexOf('/') + 1));
            JsonObject json = new JsonObject();
            json.addProperty("headings", "Transfer to BCA");
            JsonObject account = new JsonObject();
            account.addProperty("bankCode", "BCA");
            account.addProperty("accountName", "PT Pluang");
            account.addProperty("accountNumber", BCA_ACCOUNT_NUMBER);
            json.add("bcaAccountDetails", account);
            JsonObject payment = new JsonObject();
            payment.addProperty("pluangAccountName", "PT Pluang");
            payment.addProperty("amount", topUp.amount.longValue());
            payment.addProperty("paymentTtlInMilliSeconds", Math.max(0, topUp.createdAt + 86_400_000L - System.currentTimeMillis()));
            json.add("paymentDetails", payment);
            json.addProperty("topupId", topUp.id);
            json.addProperty("cancelTopupEnabled", "PENDING".equals(topUp.status));
            json.addProperty("transactionStatus", topUp.status);
            return BackendServer.ok(server.gson.fromJson(json, BcaTopupDetailResponse.class));
        });
        server.route("POST", "v4/wallet/bappebti/topup/bca/paymentReceipt", request -> {
            state.requireSession(request);
            String id = multipartField(request.body, "topupId");
            TopUp topUp = topUp(id == null ? "" : id);
            settle(topUp);
            return BackendServer.ok(new CreateBcaTopUpResponse(topUp.id, topUp.status));
        });
        server.route("PUT", "v4/wallet/bappebti/topup/cancel/{}", request -> {
            state.requireSession(request);
            TopUp topUp = topUp(request.path.substring(request.path.lastIndexOf('/') + 1));
            if (!"PENDING".equals(topUp.status)) {
                throw new BackendServer.ApiError(400, "4001", "The top-up can no longer be cancelled");
            }
            topUp.status = "CANCELLED";
            state.unpaidOrders.remove(orderId(topUp));
            JsonObject json = new JsonObject();
            json.addProperty("id", topUp.id);
            json.addProperty("amount", topUp.amount.longValue());
            json.addProperty("nominal", topUp.amount.longValue());
            json.addProperty("paymentChannel", topUp.channel);
            json.addProperty("status", topUp.status);
            return BackendServer.ok(server.gson.fromJson(json, BcaTopUpCancelResponse.class));
        });
        server.route("GET", "v4/wallet/bappebti/topup/bca/{}", request -> {
            state.requireSession(request);
            TopUp topUp = topUp(request.path.substring(request.path.lastIndexOf('/') + 1));
            return BackendServer.ok(topUpDetail(topUp));
        });
    }

    private TopUp newTopUp(BackendServer.Request request, String channel) {
        state.requireSession(request);
        return addTopUp(channel, topUpAmount(number(request.json().getAsJsonObject(), "amount")));
    }

    private synchronized TopUp addTopUp(String channel, BigDecimal amount) {
        TopUp topUp = new TopUp(topUps.size() + 1, channel, amount);
        topUps.put(topUp.id, topUp);
        state.unpaidOrders.put(orderId(topUp), () -> settle(topUp));
        return topUp;
    }

    /**
     * A GoPay payment of another area's order (a fund buy): its details name the asset, and paying it settles
     * that order in place of raising the IDR cash.
     */
    synchronized TopUp addPayment(String channel, BigDecimal amount, String assetInfo, Runnable order) {
        TopUp topUp = addTopUp(channel, amount);
        topUp.assetInfo = assetInfo;
        topUp.order = order;
        return topUp;
    }

    private TopUp topUp(String id) {
        String digits = id.startsWith("TOPUP-") ? id.substring(6) : id;
        TopUp topUp;
        try {
            topUp = topUps.get(Long.parseLong(digits));
        } catch (NumberFormatException e) {
            topUp = null;
        }
        if (topUp == null) {
            throw new BackendServer.ApiError(404, "404", "Top-up not found");
        }
        return topUp;
    }

    /** The partner paid the order: the IDR cash goes up once and the activity shows the top-up. */
    private void settle(TopUp topUp) {
        state.unpaidOrders.remove(orderId(topUp));
        if ("PENDING".equals(topUp.status)) {
            topUp.status = "SUCCESS";
            if (topUp.order != null) {
                topUp.order.run();
                return;
            }
            state.idrCash.credit(topUp.amount);
            state.record("IDR", "TOPUP", "Top up via " + topUp.channel, topUp.amount, "SUCCESS");
        }
    }

    static String orderId(TopUp topUp) {
        return "TOPUP-" + topUp.id;
    }

    private String payPage(TopUp topUp) {
        return server.url("pay/" + orderId(topUp));
    }

    private static BigDecimal topUpAmount(BigDecimal amount) {
        if (amount == null || amount.compareTo(BigDecimal.valueOf(MIN_TOP_UP)) < 0) {
            throw new BackendServer.ApiError(400, "4201", "The minimum top-up is " + Market.rupiah(MIN_TOP_UP, 0));
        }
        if (amount.compareTo(BigDecimal.valueOf(MAX_TOP_UP)) > 0) {
            throw new BackendServer.ApiError(400, "4202", "The maximum top-up is " + Market.rupiah(MAX_TOP_UP, 0));
        }
        return amount.setScale(0, RoundingMode.DOWN);
    }

    private String virtualAccount(String bank) {
        return String.format(Locale.ROOT, "%s%010d", bank.equals("BCA") ? "8808" : bank.equals("BNI") ? "8810"
                : bank.equals("BRI") ? "8820" : "8830", state.user.getId());
    }

    private LocalProductsTransactionDetailResponse topUpDetail(TopUp topUp) {
        JsonObject json = new JsonObject();
        json.addProperty("title", "Top up via " + topUp.channel);
        json.addProperty("amount", topUp.amount.longValue());
        json.addProperty("topupId", topUp.id);
        json.addProperty("transactionStatus", topUp.status);
        json.addProperty("isConfirmManuallyButtonEnabled", "PENDING".equals(topUp.status));
        json.addProperty("isRequestRefundCtaEnabled", false);
        json.addProperty("paymentTtlInMilliSeconds", 0);
        JsonArray invoice = new JsonArray();
        invoice.add(invoiceRow("Amount", Market.rupiah(topUp.amount.doubleValue(), 0)));
        invoice.add(invoiceRow("Status", topUp.status));
        json.add("invoiceDetails", invoice);
        return server.gson.fromJson(json, LocalProductsTransactionDetailResponse.class);
    }

    // ---------------------------------------------------------------------------------------- cash-out

    private void cashOut() {
        server.route("GET", "v4/wallet/bappebti/cashout/input-variables", request -> {
            state.requireSession(request);
            long fee = cashOutFee(request.query.get("paymentChannel"));
            JsonObject json = new JsonObject();
            json.addProperty("title", "Cash out");
            json.addProperty("withdrawableBalance", state.idrCash.get());
            json.addProperty("withdrawableBalanceFormatted", Market.rupiah(state.idrCash.get().doubleValue(), 0));
            json.addProperty("withdrawableFee", fee);
            json.addProperty("withdrawableFeeFormatted", Market.rupiah(fee, 0));
            json.addProperty("minimumCashoutAmount", MIN_CASH_OUT);
            json.addProperty("minimumCashoutAmountFormatted", Market.rupiah(MIN_CASH_OUT, 0));
            json.addProperty("minimumSell", MIN_CASH_OUT);
            json.addProperty("minimumSellFormatted", Market.rupiah(MIN_CASH_OUT, 0));
            json.add("chipDetails", chips(50_000, 100_000, 500_000));
            return BackendServer.ok(server.gson.fromJson(json, CashOutInputResponse.class));
        });
        server.route("POST", "v4/wallet/bappebti/cashout/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            UserBank bank = bankAccount(number(body, "userBankId"));
            String channel = text(body, "paymentChannel");
            BigDecimal amount = cashOutAmount(number(body, "nominal"), channel);
            long fee = cashOutFee(channel);
            JsonObject json = new JsonObject();
            json.addProperty("amount", amount);
            json.addProperty("fee", fee);
            json.addProperty("title", "Cash out to " + bank.getBank().getName());
            json.addProperty("hideTnc", true);
            JsonArray invoice = new JsonArray();
            invoice.add(invoiceRow("Cash-out amount", Market.rupiah(amount.doubleValue(), 0)));
            invoice.add(invoiceRow("Fee", Market.rupiah(fee, 0)));
            invoice.add(invoiceRow("You receive", Market.rupiah(amount.subtract(BigDecimal.valueOf(fee)).doubleValue(), 0)));
            invoice.add(invoiceRow("Account", bank.getAccountNumber() + " " + bank.getAccountName()));
            json.add("invoiceDetails", invoice);
            return BackendServer.ok(server.gson.fromJson(json, CashOutReviewResponse.class));
        });
        server.route("POST", "v4/wallet/bappebti/cashout", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            LoginArea.checkPin(state.user, server.keys.decryptRsa(text(body, "pin")));
            UserBank bank = bankAccount(number(body, "userBankId"));
            String channel = text(body, "paymentChannel");
            BigDecimal amount = cashOutAmount(number(body, "nominal"), channel);
            state.idrCash.debit(amount);
            UserState.Movement movement = state.record("IDR", "CASHOUT", "Cash out to " + bank.getBank().getName(),
                    amount.negate(), "SUCCESS");
            cashOuts.put(movement.id, new Object[]{bank, cashOutFee(channel)});
            RequestCashoutResponse response = new RequestCashoutResponse();
            response.setAmount(amount.doubleValue());
            response.setPaymentChannel(channel);
            response.setUserBank(bank);
            return BackendServer.ok(response);
        });
        server.route("GET", "v4/wallet/bappebti/cashout/go-pay/limit", request -> {
            state.requireSession(request);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("statusCode", 200);
            answer.put("data", GOPAY_CASH_OUT_LIMIT);
            return answer;
        });
        server.route("GET", "v4/wallet/cashout/details-with-state-transition/{}", request -> {
            state.requireSession(request);
            long id = Long.parseLong(request.path.substring(request.path.lastIndexOf('/') + 1));
            Object[] cashOut = cashOuts.get(id);
            if (cashOut == null) {
                throw new BackendServer.ApiError(404, "404", "Cash-out not found");
            }
            UserState.Movement movement = state.movements.get((int) id - 1);
            UserBank bank = (UserBank) cashOut[0];
            JsonObject json = new JsonObject();
            json.addProperty("title", movement.title);
            json.addProperty("amount", movement.amount.negate().longValue());
            json.addProperty("transactionStatus", movement.status);
            json.addProperty("isConfirmManuallyButtonEnabled", false);
            json.addProperty("isRequestRefundCtaEnabled", false);
            json.addProperty("topupId", 0);
            json.addProperty("paymentTtlInMilliSeconds", 0);
            JsonArray invoice = new JsonArray();
            invoice.add(invoiceRow("Amount", Market.rupiah(movement.amount.negate().doubleValue(), 0)));
            invoice.add(invoiceRow("Fee", Market.rupiah((Long) cashOut[1], 0)));
            invoice.add(invoiceRow("Account", bank.getAccountNumber() + " " + bank.getAccountName()));
            json.add("invoiceDetails", invoice);
            return BackendServer.ok(server.gson.fromJson(json, LocalProductsTransactionDetailResponse.class));
        });
    }

    private static long cashOutFee(String channel) {
        return channel != null && isEWallet(channel) ? E_WALLET_CASH_OUT_FEE : 0;
    }

    private static boolean isEWallet(String channel) {
        for (String eWallet : E_WALLETS) {
            if (eWallet.equalsIgnoreCase(channel.replace("_", "").replace("-", ""))) {
                return true;
            }
        }
        return false;
    }

    /** The amount to cash out: at least the minimum, within the GoPay limit, and not past the IDR cash. */
    private BigDecimal cashOutAmount(BigDecimal amount, String channel) {
        if (amount == null || amount.compareTo(BigDecimal.valueOf(MIN_CASH_OUT)) < 0) {
            throw new BackendServer.ApiError(400, "4301", "The minimum cash-out is " + Market.rupiah(MIN_CASH_OUT, 0));
        }
        if ("GOPAY".equalsIgnoreCase(channel) && amount.compareTo(BigDecimal.valueOf(GOPAY_CASH_OUT_LIMIT)) > 0) {
            throw new BackendServer.ApiError(400, "4302", "The GoPay cash-out limit is " + Market.rupiah(GOPAY_CASH_OUT_LIMIT, 0));
        }
        if (amount.compareTo(state.idrCash.get()) > 0) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_BALANCE", "Insufficient IDR balance");
        }
        return amount.setScale(0, RoundingMode.DOWN);
    }

    // -------------------------------------------------------------------------------------- conversion

    private void conversion() {
        server.route("GET", "v3/asset/usd/price/current", request -> BackendServer.ok(price()));
        // The quote for a number of USD units: what it costs (BUY) or brings (SELL) in IDR.
        server.route("GET", "v4/asset/usd/price/calculate", request -> {
            state.requireSession(request);
            boolean buy = "BUY".equalsIgnoreCase(request.query.get("transactionType"));
            BigDecimal units = usdUnits(new BigDecimal(request.query.getOrDefault("amount", "0")));
            long unitPrice = buy ? USD_SELL : USD_BUY_BACK;
            BigDecimal total = units.multiply(BigDecimal.valueOf(unitPrice)).setScale(0, RoundingMode.HALF_UP);
            JsonObject json = new JsonObject();
            json.addProperty("amount", units);
            JsonArray details = new JsonArray();
            details.add(confirmationRow("Amount", usd(units)));
            details.add(confirmationRow("Price", Market.rupiah(unitPrice, 0) + " / USD"));
            details.add(confirmationRow(buy ? "You pay" : "You receive", Market.rupiah(total.doubleValue(), 0)));
            json.add("details", details);
            return BackendServer.ok(server.gson.fromJson(json, CalculateForexPriceResponse.class));
        });
        server.route("POST", "v3/asset/usd/buy", request -> forexOrder(request, true));
        server.route("POST", "v3/asset/usd/sell", request -> forexOrder(request, false));
    }

    /** Buys or sells USD units at the quoted price: IDR and USD cash move the other way round. */
    private Object forexOrder(BackendServer.Request request, boolean buy) {
        state.requireSession(request);
        JsonObject body = request.json().getAsJsonObject();
        BigDecimal units = usdUnits(number(body, "amount"));
        long unitPrice = number(body, "unitPrice") == null ? 0 : number(body, "unitPrice").longValue();
        if (unitPrice != (buy ? USD_SELL : USD_BUY_BACK)) {
            throw new BackendServer.ApiError(400, "4401", "The price has changed, please try again");
        }
        BigDecimal idr = units.multiply(BigDecimal.valueOf(unitPrice)).setScale(0, RoundingMode.HALF_UP);
        if (buy) {
            state.idrCash.debit(idr);
            state.usdCash.credit(units);
            state.record("IDR", "CONVERT", "IDR to USD", idr.negate(), "SUCCESS");
            state.record("USD", "CONVERT", "IDR to USD", units, "SUCCESS");
        } else {
            state.usdCash.debit(units);
            state.idrCash.credit(idr);
            state.record("USD", "CONVERT", "USD to IDR", units.negate(), "SUCCESS");
            state.record("IDR", "CONVERT", "USD to IDR", idr, "SUCCESS");
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", state.movements.size());
        json.addProperty("accountId", state.user.getAccount().getId());
        json.addProperty("userId", state.user.getId());
        json.addProperty("quantity", units);
        json.addProperty("unitPrice", unitPrice);
        json.addProperty("totalPrice", idr.longValue());
        json.addProperty("amount", idr.longValue());
        json.addProperty("status", "SUCCESS");
        json.addProperty("transactionType", buy ? "BUY" : "SELL");
        return BackendServer.ok(server.gson.fromJson(json, UsdBuySellResponse.class));
    }

    private static BigDecimal usdUnits(BigDecimal units) {
        if (units == null || units.compareTo(BigDecimal.valueOf(MIN_USD)) < 0) {
            throw new BackendServer.ApiError(400, "4402", "The minimum conversion is " + usd(BigDecimal.valueOf(MIN_USD)));
        }
        return units.setScale(2, RoundingMode.DOWN);
    }

    private UsdCurrentPriceResponse price() {
        JsonObject json = new JsonObject();
        json.addProperty("midPrice", USD_MID);
        json.addProperty("sellPrice", USD_SELL);
        json.addProperty("buyBackPrice", USD_BUY_BACK);
        json.addProperty("partnerPriceId", 1);
        json.addProperty("forexMinimumBuyThreshold", MIN_USD);
        json.addProperty("forexMinimumSellThreshold", MIN_USD);
        json.addProperty("forexMaximumBuyThreshold", 100_000);
        json.addProperty("forexMaximumSellThreshold", 100_000);
        return server.gson.fromJson(json, UsdCurrentPriceResponse.class);
    }

    // ------------------------------------------------------------------------------------------ margin

    private void margin() {
        server.route("GET", "v3/asset/leverage-wallet/details", request -> {
            state.requireSession(request);
            BigDecimal margin = state.usdMargin.get();
            JsonObject json = new JsonObject();
            JsonObject header = new JsonObject();
            header.addProperty("allowAdd", true);
            header.addProperty("allowMove", margin.signum() > 0);
            header.addProperty("buyingPower", margin.multiply(BigDecimal.valueOf(4)));
            header.addProperty("freeMargin", margin);
            header.addProperty("maxLeverage", 4);
            header.addProperty("description", "Margin wallet");
            // the free margin's info sheet (the info icon beside it)
            JsonObject freeMarginInfo = new JsonObject();
            freeMarginInfo.addProperty("title", "Free margin");
            freeMarginInfo.addProperty("description", "The margin you can trade with or move to cash: " + usd(margin) + ".");
            header.add("freeMarginInfo", freeMarginInfo);
            json.add("headerInfo", header);
            JsonObject tile = new JsonObject();
            tile.addProperty("allowAdd", true);
            tile.addProperty("allowMove", margin.signum() > 0);
            tile.addProperty("buyingPower", margin.multiply(BigDecimal.valueOf(4)));
            tile.addProperty("freeMargin", margin);
            tile.addProperty("marginLevel", 0);
            tile.addProperty("usdMarginEligible", true);
            tile.addProperty("withdrawableBalance", margin);
            tile.addProperty("showOnboardingButton", false);
            json.add("usdMarginTile", tile);
            JsonArray cards = new JsonArray();
            JsonObject card = new JsonObject();
            JsonArray rows = new JsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("type", "1"); // an info row (key and value)
            row.addProperty("key", "Free margin");
            row.addProperty("value", usd(margin));
            rows.add(row);
            card.add("cardRows", rows);
            cards.add(card);
            json.add("cards", cards);
            JsonObject banner = new JsonObject();
            banner.addProperty("isMarginCall", false);
            json.add("marginCallBanner", banner);
            return BackendServer.ok(server.gson.fromJson(json, LeverageBalanceResponse.class));
        });
        server.route("GET", "v3/asset/leverage-wallet/transaction/calculate", request -> {
            state.requireSession(request);
            // The margin screen asks by BUY (into margin) and SELL, the margin wallet's page by deposit and withdraw.
            String type = request.query.get("transactionType");
            boolean deposit = "deposit".equalsIgnoreCase(type) || "BUY".equalsIgnoreCase(type);
            String currency = request.query.getOrDefault("currency", "USD");
            BigDecimal cash = new BigDecimal(request.query.getOrDefault("amount", "0"));
            String rate = request.query.get("currencyToIdr");
            BigDecimal usd = marginUsd(cash, currency, rate, deposit);
            checkMargin(deposit, currency, cash, usd);
            JsonObject json = new JsonObject();
            json.addProperty("amount", usd);
            JsonArray details = new JsonArray();
            details.add(confirmationRow(deposit ? "Move to margin" : "Move to cash",
                    "IDR".equalsIgnoreCase(currency) ? Market.rupiah(cash.doubleValue(), 0) : usd(cash)));
            if ("IDR".equalsIgnoreCase(currency)) {
                BigDecimal atRate = usd.multiply(BigDecimal.valueOf(rate(rate)));
                details.add(confirmationRow("Conversion fee", Market.rupiah((deposit ? cash.subtract(atRate) : atRate.subtract(cash)).max(BigDecimal.ZERO).setScale(0, RoundingMode.DOWN).doubleValue(), 0)));
            }
            details.add(confirmationRow("Margin wallet receives", deposit ? usd(usd) : usd(usd.negate())));
            json.add("invoiceDetails", details);
            return BackendServer.ok(server.gson.fromJson(json, MarginConversionCalculateResponse.class));
        });
        server.route("POST", "v3/asset/leverage-wallet/transaction/{}", request -> {
            state.requireSession(request);
            boolean deposit = request.path.endsWith("/deposit");
            if (!deposit && !request.path.endsWith("/withdraw")) {
                throw new BackendServer.ApiError(404, "404", "No stand-in endpoint for " + request.path);
            }
            JsonObject body = request.json().getAsJsonObject();
            String currency = text(body, "currency") == null ? "USD" : text(body, "currency");
            BigDecimal amount = number(body, "amount") == null ? BigDecimal.ZERO : number(body, "amount");
            JsonElement rate = body.get("currencyToIdr");
            BigDecimal usd = marginUsd(amount, currency, rate == null || rate.isJsonNull() ? null : rate.getAsString(), deposit);
            checkMargin(deposit, currency, amount, usd);
            UserState.Balance cash = "IDR".equalsIgnoreCase(currency) ? state.idrCash : state.usdCash;
            String wallet = cash.currency;
            if (deposit) {
                cash.debit(amount);
                state.usdMargin.credit(usd);
                state.record(wallet, "MARGIN", "Moved to margin wallet", amount.negate(), "SUCCESS");
            } else {
                state.usdMargin.debit(usd);
                cash.credit(amount);
                state.record(wallet, "MARGIN", "Moved from margin wallet", amount, "SUCCESS");
            }
            JsonObject json = new JsonObject();
            json.addProperty("status", "SUCCESS");
            // The done screen (UsdMarginCompletedActivity) reads BUY as a move into margin and any other type as one out of it.
            json.addProperty("walletTransactionType", deposit ? "BUY" : "SELL");
            json.addProperty("quantity", usd);
            json.addProperty("unitPriceForDisplay", "IDR".equalsIgnoreCase(currency) ? USD_MID : 1);
            return BackendServer.ok(server.gson.fromJson(json, MarginCompletedResponse.class));
        });
    }

    /**
     * The USD a margin move of the given cash amount puts into or takes out of the margin wallet: USD
     * cash as it is; IDR cash (the IDR margin conversion, the amount in rupiah) at the given rate (the
     * mid price when none) with the conversion fee (state.forexFeePercentage) taken from the rupiah:
     * into margin, rupiah / (rate x (1 + fee)) rounded down to the cent; out of it, rupiah / (rate x
     * (1 - fee)) rounded up.
     */
    private BigDecimal marginUsd(BigDecimal amount, String currency, String currencyToIdr, boolean deposit) {
        if (!"IDR".equalsIgnoreCase(currency)) {
            return amount;
        }
        BigDecimal fee = BigDecimal.valueOf(state.forexFeePercentage).movePointLeft(2);
        BigDecimal perUsd = BigDecimal.valueOf(rate(currencyToIdr)).multiply(deposit ? BigDecimal.ONE.add(fee) : BigDecimal.ONE.subtract(fee));
        return amount.divide(perUsd, 2, deposit ? RoundingMode.FLOOR : RoundingMode.CEILING);
    }

    private static long rate(String currencyToIdr) {
        return currencyToIdr == null || currencyToIdr.isEmpty() ? USD_MID : Long.parseLong(currencyToIdr);
    }

    private void checkMargin(boolean deposit, String currency, BigDecimal amount, BigDecimal usd) {
        if (amount.signum() <= 0 || usd.signum() <= 0) {
            throw new BackendServer.ApiError(400, "4501", "Enter an amount to move");
        }
        if (deposit && amount.compareTo(("IDR".equalsIgnoreCase(currency) ? state.idrCash : state.usdCash).get()) > 0
                || !deposit && usd.compareTo(state.usdMargin.get()) > 0) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_BALANCE", "Insufficient balance");
        }
    }

    // --------------------------------------------------------------------------------------- USD yield

    /** A button of the USD yield onboarding: its text and the target its click action names. */
    private static JsonObject onboardingButton(String text, String target) {
        JsonObject button = new JsonObject();
        button.addProperty("text", text);
        JsonObject action = new JsonObject();
        action.addProperty("target", target);
        button.add("clickAction", action);
        return button;
    }

    private void usdYield() {
        server.route("GET", "v4/wallet/usd-yield/onboarding", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.addProperty("message", state.usdYieldOptedIn ? "You earn yield on your USD cash" : null);
            JsonObject onboarding = new JsonObject();
            onboarding.addProperty("title", "Earn yield on your USD cash");
            onboarding.addProperty("description", "Your USD cash earns a yearly yield, paid monthly.");
            onboarding.addProperty("subtitle", "Your USD cash earns a yearly yield, paid monthly.");
            JsonArray features = new JsonArray();
            JsonObject feature = new JsonObject();
            feature.addProperty("heading", "Paid monthly");
            feature.addProperty("subheading", "The yield reaches your USD cash every month.");
            features.add(feature);
            onboarding.add("features", features);
            JsonObject tnc = new JsonObject();
            tnc.addProperty("text", "I agree to the terms of USD yield");
            onboarding.add("tnc", tnc);
            onboarding.add("button", onboardingButton(state.usdYieldOptedIn ? "Done" : "Activate", "API_OPT_IN"));
            onboarding.add("link", onboardingButton("FAQ", "USD_YIELD_FAQ"));
            json.add("onboarding", onboarding);
            JsonObject faq = new JsonObject();
            faq.addProperty("title", "USD yield FAQ");
            JsonArray questions = new JsonArray();
            JsonObject question = new JsonObject();
            question.addProperty("key", "When is the yield paid?");
            question.addProperty("value", "Every month, into your USD cash.");
            questions.add(question);
            faq.add("values", questions);
            json.add("faq", faq);
            return BackendServer.ok(server.gson.fromJson(json, UsdYieldOnBoardingResponse.class));
        });
        server.route("POST", "v4/wallet/usd-yield/optin", request -> {
            state.requireSession(request);
            state.usdYieldOptedIn = true;
            return BackendServer.ok(new BooleanDataResponse(true));
        });
    }

    // ------------------------------------------------------------------------------------ bank accounts

    private void bankAccounts() {
        server.route("GET", "v3/user/bank/master-list", request -> {
            state.requireSession(request);
            return BackendServer.ok(masterBanks);
        });
        server.route("GET", "v3/user/bank/accounts", request -> {
            state.requireSession(request);
            return BackendServer.ok(state.bankAccounts);
        });
        // The bank's record of who holds an account: the user for their own numbers, someone else for
        // numbers that start with 9.
        server.route("GET", "v3/user/bank/accounts/validation", request -> {
            state.requireSession(request);
            Bank bank = masterBank(request.query.get("bankCode"));
            String number = request.query.getOrDefault("accountNumber", "");
            return BackendServer.ok(new AccountName(number, bank.getName(), holderName(number), null));
        });
        server.route("GET", "v3/user/bank/validate-account-name", request -> {
            state.requireSession(request);
            Bank bank = masterBank(request.query.get("bankCode"));
            String number = request.query.getOrDefault("accountNumber", "");
            String given = request.query.getOrDefault("accountHolderName", "");
            AccountNameValidationResponse response = new AccountNameValidationResponse();
            response.setBank(bank);
            boolean matches = holderName(number).equalsIgnoreCase(given.trim())
                    && holderName(number).equalsIgnoreCase(state.user.getName());
            response.setValidationStatus(matches);
            // The app tells a name that differs from the bank's record by the code 1163.
            response.setRejectionCode(matches ? null : "1163");
            // The bank's record of the account (its inquiry result), which the app saves the account with.
            JsonObject iris = new JsonObject();
            iris.addProperty("account_no", number);
            iris.addProperty("account_name", holderName(number));
            iris.addProperty("bank_name", bank.getName());
            response.setIrisResult(server.gson.fromJson(iris, com.pellator.domain.model.userBankAccount.IrisResult.class));
            return BackendServer.ok(response);
        });
        server.route("POST", "v3/user/bank/accounts", request -> {
            state.requireSession(request);
            UserBank bank = new UserBank();
            fillBankAccount(bank, request.json().getAsJsonObject());
            bank.setId(state.bankAccounts.isEmpty() ? 1 : state.bankAccounts.get(state.bankAccounts.size() - 1).getId() + 1);
            bank.setDefaultUserBank(state.bankAccounts.isEmpty());
            state.bankAccounts.add(bank);
            return BackendServer.ok(bank);
        });
        server.route("PUT", "v3/user/bank/accounts/{}", request -> {
            state.requireSession(request);
            UserBank bank = bankAccount(new BigDecimal(request.path.substring(request.path.lastIndexOf('/') + 1)));
            fillBankAccount(bank, request.json().getAsJsonObject());
            return BackendServer.ok(bank);
        });
        server.route("DELETE", "v3/user/bank/accounts/{}", request -> {
            state.requireSession(request);
            UserBank bank = bankAccount(new BigDecimal(request.path.substring(request.path.lastIndexOf('/') + 1)));
            state.bankAccounts.remove(bank);
            return BackendServer.ok(new DeleteUserBankResponse(true));
        });
        BackendServer.Handler ticket = request -> {
            state.requireSession(request);
            tickets++;
            return BackendServer.ok(new UserCreatedTicketResponse());
        };
        server.route("POST", "v3/user/bank/create-account-name-mismatch-ticket", ticket);
        server.route("POST", "v3/user/bank/create-suspected-ewallet-ticket", ticket);
    }

    private int tickets;

    private void fillBankAccount(UserBank bank, JsonObject body) {
        Bank master = masterBank(text(body, "bankCode"));
        String number = text(body, "accountNumber");
        if (number == null || number.trim().length() < 7) {
            throw new BackendServer.ApiError(400, "4601", "The account number is too short");
        }
        String name = text(body, "accountHolderName");
        if (name == null || !name.trim().equalsIgnoreCase(holderName(number.trim()))) {
            throw new BackendServer.ApiError(400, "4602", "The account name does not match the bank's record");
        }
        bank.setAccountNumber(number.trim());
        bank.setAccountName(holderName(number.trim()));
        bank.setBank(master);
        bank.setBankId(master.getId());
        bank.setForexBank(body.has("forexBank") && body.get("forexBank").getAsBoolean());
        bank.setStatus("VERIFIED");
    }

    private String holderName(String accountNumber) {
        return accountNumber.startsWith("9") ? "Other Person" : state.user.getName();
    }

    private Bank masterBank(String code) {
        for (Bank bank : masterBanks) {
            if (bank.getCode().equalsIgnoreCase(code == null ? "" : code.trim()) || bank.getName().equalsIgnoreCase(code == null ? "" : code.trim())) {
                return bank;
            }
        }
        throw new BackendServer.ApiError(400, "4600", "Unknown bank " + code);
    }

    private UserBank bankAccount(BigDecimal id) {
        for (UserBank bank : state.bankAccounts) {
            if (id != null && bank.getId() == id.longValue()) {
                return bank;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Bank account not found");
    }

    // ----------------------------------------------------------------------------------------- helpers

    private JsonArray chips(long... values) {
        JsonArray chips = new JsonArray();
        for (long value : values) {
            JsonObject chip = new JsonObject();
            chip.addProperty("value", String.valueOf(value));
            chip.addProperty("formattedValue", Market.rupiah(value, 0));
            chips.add(chip);
        }
        return chips;
    }

    static JsonObject invoiceRow(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        row.addProperty("viewType", "KEY_VALUE");
        return row;
    }

    private static JsonObject confirmationRow(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        row.addProperty("isSmall", false);
        return row;
    }

    /** A row of a balance info sheet (KeyValueItems): its title and value. */
    private static JsonObject keyValue(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("titleValue", value);
        return row;
    }

    private static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }

    static BigDecimal number(JsonObject object, String name) {
        String text = text(object, name);
        try {
            return text == null || text.isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "400", name + " is not a number");
        }
    }

    private static int intQuery(BackendServer.Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.query.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The value of a plain form field in a multipart body. */
    static String multipartField(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        int start = body.indexOf("\r\n\r\n", at);
        int end = body.indexOf("\r\n", start + 4);
        return start < 0 || end < 0 ? null : body.substring(start + 4, end).trim();
    }

    static String usd(BigDecimal amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return "$" + format.format(amount);
    }

    static String idrSigned(BigDecimal amount) {
        return (amount.signum() < 0 ? "-" : "+") + Market.rupiah(amount.abs().doubleValue(), 0);
    }

    private static String usdSigned(BigDecimal amount) {
        return (amount.signum() < 0 ? "-" : "+") + usd(amount.abs());
    }
}
