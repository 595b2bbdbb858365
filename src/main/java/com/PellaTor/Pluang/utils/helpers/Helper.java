/*
 * Static chart, date and input helpers with no shared state. The chart builders turn domain price
 * lists into MPAndroidChart Entry lists, and buildIndicatorEntries rebuilds a line's points so
 * that the minimum and maximum carry labelled markers. The date helpers read the device clock
 * through Calendar and format with a new SimpleDateFormat on each call, using the default locale
 * and time zone. The rest mask an e-mail address and check phone input.
 */
package com.pellator.Pluang.utils.helpers;


import app.crypto.overview.ViewUtils;
import com.pellator.Pluang.utils.GraphMaxMinIndicatorText;
import com.pellator.domain.model.assets.gold.goldHome.GoldPrice;
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Helper {

    /**
     * Copies every point of entries. Only minIndex and maxIndex get a GraphMaxMinIndicatorText,
     * with true for the minimum and false for the maximum. When minIndex equals maxIndex, the
     * minimum branch wins.
     */
    public static ArrayList buildIndicatorEntries(ArrayList entries, int minIndex, ArrayList numericEntries,
                                                  int maxIndex, String labelFormat) {
        ArrayList indicatorEntries = new ArrayList();
        int size = entries.size();

        for (int i = 0; i < entries.size(); i++) {
            if (i == minIndex) {
                // Alignment uses integer quarters of the size. For size 10, size/4 is 2 and
                // (size/4)*3 is 6, so indexes 0 to 2 get "left", indexes above 6 get "right", and
                // indexes 3 to 6 get "center".
                if (i <= size / 4) {
                    float y = ((Entry) entries.get(i)).getY();
                    Object[] args = new Object[1];
                    // The label text comes from the first Y of numericEntries, not from this
                    // point's own Y. Going through String.valueOf first keeps the float's short
                    // decimal text, so 0.1f becomes BigDecimal 0.1.
                    String rawValue = String.valueOf(((Entry) numericEntries.get(0)).getY());
                    args[0] = NumberFormatHelper.formatBigDecimalAmount(new BigDecimal(rawValue));
                    String label = String.format(labelFormat, args);
                    indicatorEntries.add(new Entry(i, y, new GraphMaxMinIndicatorText(label, "left", true)));
                } else if (i > (size / 4) * 3) {
                    float y = ((Entry) entries.get(i)).getY();
                    Object[] args = new Object[1];
                    String rawValue = String.valueOf(((Entry) numericEntries.get(0)).getY());
                    args[0] = NumberFormatHelper.formatBigDecimalAmount(new BigDecimal(rawValue));
                    String label = String.format(labelFormat, args);
                    indicatorEntries.add(new Entry(i, y, new GraphMaxMinIndicatorText(label, "right", true)));
                } else {
                    float y = ((Entry) entries.get(i)).getY();
                    Object[] args = new Object[1];
                    String rawValue = String.valueOf(((Entry) numericEntries.get(0)).getY());
                    args[0] = NumberFormatHelper.formatBigDecimalAmount(new BigDecimal(rawValue));
                    String label = String.format(labelFormat, args);
                    indicatorEntries.add(new Entry(i, y, new GraphMaxMinIndicatorText(label, "center", true)));
                }
            } else if (i == maxIndex) {
                if (i <= size / 4) {
                    float y = ((Entry) entries.get(i)).getY();
                    Object[] args = new Object[1];
                    // The maximum label uses the last Y of numericEntries.
                    String rawValue = String.valueOf(((Entry) numericEntries.get(numericEntries.size() - 1)).getY());
                    args[0] = NumberFormatHelper.formatBigDecimalAmount(new BigDecimal(rawValue));
                    String label = String.format(labelFormat, args);
                    indicatorEntries.add(new Entry(i, y, new GraphMaxMinIndicatorText(label, "left", false)));
                } else if (i > (size / 4) * 3) {
                    float y = ((Entry) entries.get(i)).getY();
                    Object[] args = new Object[1];
                    String rawValue = String.valueOf(((Entry) numericEntries.get(numericEntries.size() - 1)).getY());
                    args[0] = NumberFormatHelper.formatBigDecimalAmount(new BigDecimal(rawValue));
                    String label = String.format(labelFormat, args);
                    indicatorEntries.add(new Entry(i, y, new GraphMaxMinIndicatorText(label, "right", false)));
                } else {
                    float y = ((Entry) entries.get(i)).getY();
                    Object[] args = new Object[1];
                    String rawValue = String.valueOf(((Entry) numericEntries.get(numericEntries.size() - 1)).getY());
                    args[0] = NumberFormatHelper.formatBigDecimalAmount(new BigDecimal(rawValue));
                    String label = String.format(labelFormat, args);
                    indicatorEntries.add(new Entry(i, y, new GraphMaxMinIndicatorText(label, "center", false)));
                }
            } else {
                float y = ((Entry) entries.get(i)).getY();
                indicatorEntries.add(new Entry(i, y));
            }
        }
        return indicatorEntries;
    }

    public static String maskEmail(String email) {
        String visibleStart = email.substring(0, 2);
        int atIndex = email.indexOf('@');
        String suffix = email.substring(atIndex);
        char[] stars = new char[atIndex];
        Arrays.fill(stars, '*');
        return ViewUtils.concatThree(visibleStart, "*" + new String(stars), suffix);
    }

    public static String formatTimestamp(Timestamp timestamp) {
        DateFormat formatter = new SimpleDateFormat("MMM dd, HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp.getTime());
        return formatter.format(calendar.getTime());
    }

    public static String formatDateYear(long timestamp) {
        DateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return formatter.format(calendar.getTime());
    }

    public static String formatDayMonth(long timestamp) {
        DateFormat formatter = new SimpleDateFormat("dd MMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return formatter.format(calendar.getTime());
    }

    public static long daysSinceYearsAgo(int yearsBack) {
        Calendar pastCalendar = Calendar.getInstance();
        // One year back gives 365 or 366 days, truncated by toDays.
        pastCalendar.add(Calendar.YEAR, -yearsBack);
        // The clock is read a second time here, slightly later than the first read, and toDays
        // drops the extra milliseconds.
        long diffMillis = Calendar.getInstance().getTimeInMillis() - pastCalendar.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toDays(diffMillis);
    }

    public static long monthsAgoMillis(int monthsBack) {
        new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Month-end dates clamp, so March 31 minus one month gives the
        // last day of February.
        calendar.add(Calendar.MONTH, -monthsBack);
        Date date = calendar.getTime();
        return date != null ? date.getTime() : 0L;
    }

    public static long nowMillis() {
        new SimpleDateFormat("yyyy-MM-dd").setLenient(false);
        return new Date().getTime();
    }

    public static String tomorrowDateText() {
        DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
        Calendar calendar = Calendar.getInstance();
        // add carries over, so December 31 becomes January 1 of
        // the next year.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return formatter.format(calendar.getTime());
    }

    /**
     * The order of the arguments does not matter because of abs. A gap of exactly five minutes,
     * 300000 ms, returns false.
     */
    public static boolean isGapOverFiveMinutes(Timestamp timestamp1, Timestamp timestamp2) {
        long fiveMinutesMillis = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
        return Math.abs(timestamp2.getTime() - timestamp1.getTime()) > fiveMinutesMillis;
    }

    /** A phone number as typed after the country code: digits only, of a phone number's length. */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // matches needs the whole string to be digits, so a leading '+' or a space fails. A null
        // input throws.
        return phoneNumber.matches("[0-9]+") && isValidPhoneLength(phoneNumber);
    }

    public static boolean isValidPhoneLength(String phoneNumber) {
        // Accepts 9 to 15 characters inclusive. For example, "812345678", which has 9 characters,
        // passes.
        return phoneNumber.length() >= 9 && phoneNumber.length() <= 15;
    }

    /**
     * A null or empty list gives an empty list. With useClosingNav, each point is the closing NAV
     * at its price stat date; otherwise it is the value at its period. The X values are epoch
     * milliseconds.
     */
    public static ArrayList toFundChartEntries(List priceHistoryList, boolean useClosingNav) {
        ArrayList entries = new ArrayList();
        if (priceHistoryList == null || priceHistoryList.isEmpty()) {
            return entries;
        }
        for (int i = 0; i < priceHistoryList.size(); i++) {
            FundPriceHistory fundPriceHistory = (FundPriceHistory) priceHistoryList.get(i);
            if (useClosingNav) {
                double closingNav = ((FundPriceHistory) priceHistoryList.get(i)).getCloseNav();
                entries.add(new Entry(fundPriceHistory.getPriceStatDate().getTime(), (float) closingNav));
            } else {
                double value = ((FundPriceHistory) priceHistoryList.get(i)).getValue();
                entries.add(new Entry(fundPriceHistory.getPeriod().getTime(), (float) value));
            }
        }
        return entries;
    }

    public static ArrayList toGoldChartEntries(int maxDaysPast, List priceList) {
        ArrayList entries = new ArrayList();
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        // The loop stops at the first price older than maxDaysPast whole days, so no item after it
        // is read. Age is an absolute difference, so future-dated items count by their distance
        // too. With maxDaysPast 7, an item 7 days and 23 hours old gives 7 days and is kept.
        for (int i = 0; i < priceList.size(); i++) {
            GoldPrice goldPrice = (GoldPrice) priceList.get(i);
            long midPrice = goldPrice.getMidPrice();
            long daysDifference = TimeUnit.MILLISECONDS.toDays(Math.abs(nowMillis - goldPrice.getUpdatedAt().getTime()));
            if (daysDifference > maxDaysPast) {
                break;
            }
            entries.add(new Entry(goldPrice.getUpdatedAt().getTime(), midPrice));
        }
        return entries;
    }
}
