/*
 * Part of the backend stand-in (see BackendServer): the technical indicators of an asset page (the app's
 * ApiInterface getTechnicalIndicatorsTimeFrames and getTechnicalIndicators). The time frames are the candle
 * lengths offered; a summary is computed from the asset's closes over the last 50 candles of the chosen length
 * (the price path of the stand-in's chart: flat at the last close until a day ago, then straight to the price
 * now): simple and exponential moving averages (10, 20, 50) against the price, RSI(14) and momentum(10) as
 * oscillators, the lowest and highest close as support and resistance, and an overall count of the signals.
 */
package standin.server;

import com.pellator.domain.model.technicalIndicators.Indicator;
import com.pellator.domain.model.technicalIndicators.MovingAverage;
import com.pellator.domain.model.technicalIndicators.Oscillators;
import com.pellator.domain.model.technicalIndicators.Summary;
import com.pellator.domain.model.technicalIndicators.SupportAndResistance;
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse;
import com.pellator.domain.model.technicalIndicators.TimeFrame;
import com.pellator.domain.model.technicalIndicators.TimeFrames;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TechnicalsArea extends BackendServer.Area {

    /** The time frames offered, by their value, with the candle length in minutes. */
    static final Map<String, Integer> FRAMES = new LinkedHashMap<>();

    static {
        FRAMES.put("FIVE_MINUTES", 5);
        FRAMES.put("FIFTEEN_MINUTES", 15);
        FRAMES.put("ONE_HOUR", 60);
        FRAMES.put("FOUR_HOURS", 240);
        FRAMES.put("ONE_DAY", 1440);
    }

    static final int CANDLES = 50;

    static String title(int minutes) {
        return minutes < 60 ? minutes + "m" : minutes < 1440 ? minutes / 60 + "h" : minutes / 1440 + "D";
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/technical-indicators/time-frames", request -> {
            List<TimeFrame> frames = new ArrayList<>();
            for (Map.Entry<String, Integer> frame : FRAMES.entrySet()) {
                frames.add(new TimeFrame(title(frame.getValue()), frame.getKey(), false));
            }
            return BackendServer.ok(new TimeFrames(frames));
        });
        server.route("GET", "v4/technical-indicators/summary", request -> {
            // The app asks for a time frame by its value at first and by the title it shows once one is picked.
            String frame = request.query.get("timeFrame");
            for (String value : FRAMES.keySet()) {
                if (title(FRAMES.get(value)).equals(frame)) {
                    frame = value;
                }
            }
            Integer minutes = FRAMES.get(frame);
            if (minutes == null) {
                throw new BackendServer.ApiError(400, "INVALID_TIME_FRAME", "No time frame " + frame);
            }
            Market.Asset asset = asset(state, request.query.get("assetId"), request.query.get("assetSymbol"));
            return BackendServer.ok(summary(request.query.get("assetCategory"), asset, frame, closes(asset, minutes)));
        });
    }

    private static Market.Asset asset(UserState state, String id, String symbol) {
        for (Market.Asset asset : state.market.assets) {
            if (asset.id().equals(id) || asset.symbol.equals(symbol)) {
                return asset;
            }
        }
        throw new BackendServer.ApiError(404, "ASSET_NOT_FOUND", "No asset " + id);
    }

    /** The closes of the last CANDLES candles, oldest first, on the chart's path. */
    static double[] closes(Market.Asset asset, int minutes) {
        double[] closes = new double[CANDLES];
        for (int i = 0; i < CANDLES; i++) {
            double minutesAgo = (double) (CANDLES - 1 - i) * minutes;
            double share = Math.max(0.0, 1.0 - minutesAgo / 1440.0);
            closes[i] = asset.lastClosingPrice + (asset.price - asset.lastClosingPrice) * share;
        }
        return closes;
    }

    static TechnicalsResponse summary(String category, Market.Asset asset, String frame, double[] closes) {
        double price = closes[closes.length - 1];
        List<Indicator> simple = new ArrayList<>();
        List<Indicator> exponential = new ArrayList<>();
        for (int period : new int[]{10, 20, 50}) {
            double sma = 0;
            for (int i = closes.length - period; i < closes.length; i++) {
                sma += closes[i];
            }
            sma /= period;
            simple.add(indicator("SMA " + period, sma, against(price, sma)));
            double k = 2.0 / (period + 1), ema = closes[closes.length - period];
            for (int i = closes.length - period + 1; i < closes.length; i++) {
                ema = closes[i] * k + ema * (1 - k);
            }
            exponential.add(indicator("EMA " + period, ema, against(price, ema)));
        }
        double gains = 0, losses = 0;
        for (int i = closes.length - 14; i < closes.length; i++) {
            double change = closes[i] - closes[i - 1];
            if (change > 0) gains += change; else losses -= change;
        }
        double rsi = losses == 0 ? (gains == 0 ? 50 : 100) : 100 - 100 / (1 + gains / losses);
        double momentum = price - closes[closes.length - 11];
        List<Indicator> oscillators = new ArrayList<>();
        oscillators.add(indicator("RSI (14)", rsi, rsi < 30 ? "BULLISH" : rsi > 70 ? "BEARISH" : "NEUTRAL"));
        oscillators.add(indicator("Momentum (10)", momentum, momentum > 0 ? "BULLISH" : momentum < 0 ? "BEARISH" : "NEUTRAL"));
        double low = closes[0], high = closes[0];
        for (double close : closes) {
            low = Math.min(low, close);
            high = Math.max(high, close);
        }
        List<Indicator> levels = new ArrayList<>();
        levels.add(indicator("Support", low, "NEUTRAL"));
        levels.add(indicator("Resistance", high, "NEUTRAL"));

        List<Indicator> averages = new ArrayList<>(simple);
        averages.addAll(exponential);
        List<Indicator> all = new ArrayList<>(averages);
        all.addAll(oscillators);
        return new TechnicalsResponse(category, asset.id(), frame, summary("Overall", all),
                new MovingAverage(summary("Moving averages", averages), simple, exponential,
                        summary("Simple", simple), summary("Exponential", exponential)),
                new Oscillators(summary("Oscillators", oscillators), oscillators),
                new SupportAndResistance(summary("Support and resistance", levels), levels));
    }

    private static String against(double price, double average) {
        return price > average ? "BULLISH" : price < average ? "BEARISH" : "NEUTRAL";
    }

    private static Indicator indicator(String title, double value, String signal) {
        return new Indicator(title, Math.round(value * 100) / 100.0, signal, title, null, null);
    }

    /** Counts the signals; the summary's signal is the side with more of them (neutral on a tie). */
    private static Summary summary(String title, List<Indicator> indicators) {
        int buy = 0, sell = 0, neutral = 0;
        for (Indicator indicator : indicators) {
            if ("BULLISH".equals(indicator.getSignal())) buy++;
            else if ("BEARISH".equals(indicator.getSignal())) sell++;
            else neutral++;
        }
        String signal = buy > sell ? "BULLISH" : sell > buy ? "BEARISH" : "NEUTRAL";
        return new Summary(null, buy, sell, neutral, signal, null, title, null, title);
    }
}
