/*
 * Part of the backend stand-in (see BackendServer): the one user the server knows, kept in memory.
 * The profile is the app's own User model, so the server answers in its shape. Areas read and change
 * this state; add the fields an area needs here.
 */
package standin.server;

import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userProfile.Account;
import com.pellator.domain.model.userProfile.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserState {
    public final User user = new User();
    /** The access token of the user's session; requests carry it as "Authorization: Bearer ...". */
    public String accessToken;
    /** The user's data key, handed to the app encrypted under the app secret (v4/user/encryption/token). */
    public String dataKey;
    public boolean gssProMode;
    public boolean cryptoProMode;
    public boolean feeTiering;
    public boolean community;
    /** Crypto prices, holdings, orders and transfers (CryptoArea). */
    public final CryptoState crypto = new CryptoState();
    /** US stock orders (GlobalStockArea), oldest first. */
    public final List<GlobalStockArea.Order> globalStockOrders = new ArrayList<>();
    /** The average price the shares of each US stock held were bought at, by stock id (GlobalStockArea). */
    public final Map<String, Double> globalStockAverageBuyPrice = new HashMap<>();
    /** US stock news by stock id, newest first (GlobalStockArea). */
    public final Map<String, List<com.pellator.domain.model.assets.stock.StockNews>> globalStockNews = new HashMap<>();
    /** US stock company profiles (the About tab) and their questions, by stock id (GlobalStockArea). */
    public final Map<String, com.pellator.domain.model.assets.stock.StockProfileResponse> globalStockProfiles = new HashMap<>();
    public final Map<String, List<com.pellator.domain.model.assets.KeyValueModel>> globalStockQuestions = new HashMap<>();
    /** US stock filings by stock id, oldest first (StockFinancialsArea). */
    public final Map<String, List<StockFinancialsArea.Filing>> globalStockFilings = new HashMap<>();
    /** Analysts' ratings and quarterly earnings per share of US stocks by stock id, oldest first (StockAnalysisArea). */
    public final Map<String, List<StockAnalysisArea.Rating>> globalStockRatings = new HashMap<>();
    public final Map<String, List<StockAnalysisArea.Eps>> globalStockEarnings = new HashMap<>();
    /** Announced US stock splits by stock id (GlobalStockArea). */
    public final Map<String, GlobalStockArea.Split> globalStockSplits = new HashMap<>();
    /** Auto-invest plans for single assets by order id, oldest first (RecurringArea). */
    public final Map<String, RecurringArea.Plan> recurringPlans = new java.util.LinkedHashMap<>();

    /** Log-in (LoginArea): whether the user has an account, the OTPs waiting by purpose, the messages sent. */
    public boolean registered = true;
    public final Map<String, Otp> otps = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** Sign-ups waiting for their OTP, by phone: name, email, referral. */
    public final Map<String, Map<String, String>> pendingSignUps = new HashMap<>();
    /** Promotion codes: code -> {type, referrer name}. */
    public final Map<String, String[]> promotions = new HashMap<>();
    /** The OTP a forgot-PIN check accepted, which the new PIN must carry. */
    public String pinResetOtp;
    /** The phone of the account signed in on the Gojek page, and the codes its sign-ins handed out. */
    public String gojekPhone = "+6281234567890";
    public final Map<String, String> gojekCodes = new HashMap<>();

    /** Gold: the grams held by open gold instalments (of the user's gold holding), and the user's gold
     * orders, newest first, in the shape of the app's transaction list items. */
    public double goldFrozen;
    public final List<Map<String, Object>> goldHistory = new ArrayList<>();
    /** The user's gold instalment plans (GoldLoanArea), and the physical gold withdrawals by id, each in
     * the shape of the app's withdrawal details (title, transactionStatus, stateTransition). */
    public final List<GoldLoanArea.Loan> goldLoans = new ArrayList<>();
    public final Map<String, Object> goldWithdrawals = new HashMap<>();

    /** The community (influencer) code the user joined (ProfileArea), or null. */
    public String communityCode;
    /** Notification settings (ProfileArea): the channels, the push categories (all on at first), and the
     * token of the last Telegram link handed out. */
    public final com.pellator.domain.model.notifications.NotificationSettingsResponseData notificationSettings =
            new com.pellator.domain.model.notifications.NotificationSettingsResponseData();
    public final com.pellator.domain.model.notifications.AccountPushNotificationRequest pushSettings =
            new com.pellator.domain.model.notifications.AccountPushNotificationRequest(true, true, true, null, null, null, true, null, true, null);
    public String telegramLinkToken;
    /** The public profile (user name, bio, picture, links) that the profile screens show and edit. */
    public final com.pellator.domain.model.userProfile.UserSocialProfile socialProfile =
            new com.pellator.domain.model.userProfile.UserSocialProfile();
    /** How many profile pictures were uploaded (SocialProfileArea names each upload by it). */
    public int uploadedMedia;
    /** The e-mail change (ChangeDataArea): the token a verified code gives, the new address waiting for confirmation. */
    public String emailChangeToken;
    public String pendingEmail;

    /** The app settings (v3/mobile-app/settings): fees, limits and minimums that the screens apply. */
    public final AppSettings appSettings = new AppSettings();

    /** Home and discovery: the assets the server lists, the user's holdings by asset id (units). */
    public final Market market = new Market();
    public final Map<String, Double> holdings = new java.util.LinkedHashMap<>();
    /** What the stock index units held cost on average, in USD a unit, by asset id (StockIndexArea). */
    public final Map<String, Double> indexAverageBuyPrice = new HashMap<>();
    /** Whether the user finished the new-user onboarding steps, and the missions' rewards claimed. */
    public boolean onboarded;
    public final List<Integer> claimedMissions = new ArrayList<>();
    public final List<String> nuxEvents = new ArrayList<>();
    /** The user's missions (MissionsArea) and the rewards their claims paid, newest first. */
    public final List<MissionsArea.Mission> missions = new ArrayList<>();
    public final List<com.pellator.domain.model.missions.MissionsRewardHistoryItemResponse> missionRewards = new ArrayList<>();
    /** The friends the user referred (ReferralArea). */
    public final List<ReferralArea.Referral> referrals = new ArrayList<>();
    /** The app ratings the user sent (stars, feedback, where the dialog was shown) and the priority news (EngagementArea). */
    public final List<String[]> appRatings = new ArrayList<>();
    public final List<com.pellator.domain.model.Values> priorityNews = new ArrayList<>();
    /** Whether the priority member confirmed the membership (AccountArea's user-confirmation). */
    public boolean priorityConfirmed;

    /** The user's custom watchlists, in the user's order. */
    public final List<Watchlist> watchlists = new ArrayList<>();
    public int nextWatchlistId = 1;

    /** A custom watchlist: its rows are asset codes and section names ("###name"), in order. */
    public static final class Watchlist {
        public final int id;
        public String name;
        public String icon;
        public final List<String> rows = new ArrayList<>();

        Watchlist(int id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        public boolean holds(String code) {
            return rows.contains(code);
        }
    }

    /** The in-app inbox, newest first; each item opens its click action's screen. */
    public final List<com.pellator.domain.model.notifications.Notification> notifications = new ArrayList<>();

    /** The assets the user opened from search, most recent first (asset ids). */
    public final List<String> searchHistory = new ArrayList<>();
    public final List<String> searchSuggestions = new ArrayList<>();

    /** The user's price alerts, oldest first. */
    // the portfolio's value by day, as the overview saw it
    public final java.util.TreeMap<java.time.LocalDate, Double> portfolioHistory = new java.util.TreeMap<>();

    // the feed: the user's reaction per news slug, and the feedback answers sent
    public final Map<String, String> feedReactions = new HashMap<>();
    public final List<com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse> feedback = new ArrayList<>();

    public final List<com.pellator.domain.model.priceAlert.PriceAlertsItemResponse> priceAlerts = new ArrayList<>();
    public long nextPriceAlertId = 1;

    /** An OTP sent to a phone, valid until expiresAt (milliseconds). */
    public static final class Otp {
        public final String phone;
        public final String code;
        public long expiresAt;

        Otp(String phone, String code, long expiresAt) {
            this.phone = phone;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A message the server sent to a phone, by SMS or WhatsApp, or to an e-mail address (EMAIL). */
    public static final class Message {
        public final String to;
        public final String medium;
        public final String text;

        Message(String to, String medium, String text) {
            this.to = to;
            this.medium = medium;
            this.text = text;
        }
    }

    UserState() {
        user.setId(1);
        user.setName("Test User");
        user.setPhone("+6281234567890");
        user.setEmail("user@example.com");
        user.setActive(true);
        user.setPhoneVerified(true);
        user.setAccount(new Account());
        user.getAccount().setUserId(1);
        user.getAccount().setActive(true);
        user.getAccount().setBappebtiTnc(true);
        promotions.put("BUDI88", new String[]{"REFERRAL_CODE", "Budi Santoso"});
        promotions.put("HEMAT50", new String[]{"PROMO_CODE", null});
        promotions.put("MISI2024", new String[]{"MISSION_CODE", null});
        vouchers.put("PLUANG50", 50_000L);
        vouchers.put("PLUANG100", 100_000L);
        // The analysts' ratings of AAPL (5) and TSLA (6): their targets' means, $220 and $252, are the consensus targets.
        globalStockRatings.put("5", List.of(new StockAnalysisArea.Rating("BUY", 240.0), new StockAnalysisArea.Rating("BUY", 230.0),
                new StockAnalysisArea.Rating("HOLD", 210.0), new StockAnalysisArea.Rating("HOLD", 200.0)));
        globalStockRatings.put("6", List.of(new StockAnalysisArea.Rating("BUY", 280.0), new StockAnalysisArea.Rating("HOLD", 252.0),
                new StockAnalysisArea.Rating("SELL", 224.0)));
    }

    /**
     * The user's money, held here once for every area: IDR cash (top-ups raise it, cash-outs lower it), USD
     * cash and the margin (leverage) wallet in USD. An area that buys or sells (gold, crypto, stocks,
     * conversion) moves money only through debit and credit, and records what the user sees in the wallet's
     * activity with record(). Starting amounts come from the settings standin.idrCash, standin.usdCash and
     * standin.usdMargin.
     */
    public final Balance idrCash = new Balance("IDR", System.getProperty("standin.idrCash", "5000000"));
    public final Balance usdCash = new Balance("USD", System.getProperty("standin.usdCash", "100"));
    public final Balance usdMargin = new Balance("USD", System.getProperty("standin.usdMargin", "0"));
    /** The IDR/USD conversion fee in percent that the wallet's fee details name and the IDR margin conversion takes (setting standin.forexFeePercentage). */
    public double forexFeePercentage = Double.parseDouble(System.getProperty("standin.forexFeePercentage", "0"));
    /** Whether the user opted in to the USD yield (WalletArea): until then the wallet's banner offers it. */
    public boolean usdYieldOptedIn;
    /** Every money movement, newest last: the wallets' activity lists read it. */
    public final List<Movement> movements = new ArrayList<>();

    /** Orders waiting for a payment partner (GoPay, an e-wallet, a bank): order id -> what paying it does. */
    public final Map<String, Runnable> unpaidOrders = new HashMap<>();
    /** The GoPay accounts (GoPayArea) by account id, with their status (ENABLED once linked). */
    public final Map<String, String> gopayAccounts = new HashMap<>();
    /** Voucher codes the server honours once: code -> IDR value. */
    public final Map<String, Long> vouchers = new HashMap<>();
    /** The user's bank and e-wallet accounts for cash-outs, in the app's model. */
    public final List<UserBank> bankAccounts = new ArrayList<>();

    /** The mutual-fund (OJK) KYC record, and the occupation and wealth/trusted-contact records of the due
     * diligence (null until the user gave them). */
    public final com.pellator.domain.model.userProfile.UserKyc2 userKyc2 = new com.pellator.domain.model.userProfile.UserKyc2();
    public com.pellator.domain.model.userProfile.idss.OccupationData occupation;
    public com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData wealthAndTrustedContact;
    /** The investor (risk) profile the user saved; null until the user saved one. */
    public com.pellator.domain.model.brateRo.BrateRo investorProfile;

    /** One balance; it never goes below zero: a debit past it is refused with the server's error answer. */
    public static final class Balance {
        public final String currency;
        private BigDecimal amount;

        Balance(String currency, String amount) {
            this.currency = currency;
            this.amount = new BigDecimal(amount);
        }

        public synchronized BigDecimal get() {
            return amount;
        }

        public synchronized void credit(BigDecimal value) {
            amount = amount.add(value);
        }

        public synchronized void debit(BigDecimal value) {
            if (value.signum() < 0 || amount.compareTo(value) < 0) {
                throw new BackendServer.ApiError(422, "INSUFFICIENT_BALANCE", "Insufficient " + currency + " balance");
            }
            amount = amount.subtract(value);
        }
    }

    /** A movement of money: which wallet ("IDR" or "USD"), its kind (TOPUP, CASHOUT, BUY, ...), title, signed amount. */
    public static final class Movement {
        public final long id;
        public final String wallet;
        public final String type;
        public final String title;
        public final BigDecimal amount;
        public final String status;
        public final long createdAt = System.currentTimeMillis();

        Movement(long id, String wallet, String type, String title, BigDecimal amount, String status) {
            this.id = id;
            this.wallet = wallet;
            this.type = type;
            this.title = title;
            this.amount = amount;
            this.status = status;
        }
    }

    /**
     * Takes units of an asset bought at a price into its average buy price (in averages, by asset id: the index's or
     * the US stock's), before they are added to the holding; a sell leaves it.
     */
    void averageIn(Map<String, Double> averages, String id, double units, double price) {
        double held = holdings.getOrDefault(id, 0.0);
        averages.put(id, (held * averages.getOrDefault(id, 0.0) + units * price) / (held + units));
    }

    /** Records a movement (amount signed: + in, - out) and returns it; its id is the transaction's id. */
    public synchronized Movement record(String wallet, String type, String title, BigDecimal amount, String status) {
        Movement movement = new Movement(movements.size() + 1, wallet, type, title, amount, status);
        movements.add(movement);
        return movement;
    }

    /** A new account for this phone, in place of the one held: no PIN, T&C not accepted yet. */
    void createAccount(String phone, String name, String email, String referral) {
        registered = true;
        user.setId(user.getId() + 1);
        user.setPhone(phone);
        user.setName(name);
        user.setEmail(email);
        user.setPin(null);
        user.setBappebtiKycStatus(null);
        user.getAccount().setId(user.getAccount().getId() + 1);
        user.getAccount().setBappebtiTnc(false);
        referralUsed = referral;
    }

    /** The referral or promotion code the last sign-up carried. */
    public String referralUsed;

    /** Phones are held in international form: "0812..." and "812..." are "+62812...". */
    static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.trim();
        if (digits.startsWith("+")) {
            return digits;
        }
        return "+62" + (digits.startsWith("0") ? digits.substring(1) : digits);
    }

    /** The user behind the request's session, or a 401 answer when the request has none or another. */
    public User requireSession(BackendServer.Request request) {
        if (accessToken == null || !accessToken.equals(request.bearer())) {
            throw new BackendServer.ApiError(401, "401", "Session expired");
        }
        return user;
    }
}
