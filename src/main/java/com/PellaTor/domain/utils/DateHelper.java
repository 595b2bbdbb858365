/*
 * Static helpers that turn Timestamps and millisecond counts into display strings, build
 * yyyy-MM-dd day strings relative to today, and compare calendar days. No formatter is kept in a
 * field; each call creates its own Calendar and SimpleDateFormat, so calls share no formatter
 * state. Calendar math and formatting follow the JVM default time zone. The formatters that take
 * lang use the "in" locale when lang equals "in" ignoring case, and US English otherwise.
 */
package com.pellator.domain.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateHelper {
    /**
     * Two timestamps are the same day when day of month, month and year all match in the default
     * time zone, and a null on either side gives false. For example, 23:59 and 00:01 of the next
     * day differ, although they are two minutes apart.
     */
    public static boolean isSameDay(Timestamp timestamp1, Timestamp timestamp2) {
        if (timestamp1 == null || timestamp2 == null)
            return false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp1.getTime());
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timestamp2.getTime());
        return cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static Timestamp parseTimestamp(String strDateTime) {
        if (strDateTime != null){
            try {
                // parse reads from the start of the text and may stop before its end, so a date
                // followed by a time still yields midnight local time of that date. A null input
                // or unparseable text gives null.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(strDateTime);
                Timestamp timestamp = new Timestamp(date.getTime());
                return timestamp;
            } catch (ParseException e) {
                System.out.println("Exception :" + e);
            }
        }
        return null;
    }


    public static String getTimeAgo(Timestamp publishedAt) {
        String result = "";
        try {
            long timestamp = publishedAt.getTime();
            // Math.abs makes future timestamps read like past ones. A null publishedAt throws
            // inside the try, so the result keeps its initial value.
            long diff = Math.abs(Calendar.getInstance().getTimeInMillis() - timestamp);

            long second = TimeUnit.MILLISECONDS.toSeconds(diff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hour = TimeUnit.MILLISECONDS.toHours(diff);
            long day = TimeUnit.MILLISECONDS.toDays(diff);

            // Each unit is the whole count of the full difference, and the first unit under its
            // limit wins: 90 seconds gives "1m" and 30 days gives "30d". At 31 days the month
            // branch is reached, giving 31 / 30 = "1mo", and 75 days gives "2mo".
            result = second < 60
                    ? second + "s"
                    : minute < 60
                        ? minute + "m"
                        : hour < 24
                            ? hour + "h"
                            : day < 31
                                ? day + "d"
                                : day / 30 + "mo";

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatDateSlash(Timestamp timestamp) {
        if (timestamp != null) {
            Date date = new Date();
            date.setTime(timestamp.getTime());
            String pattern = "dd/MM/yyyy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            return simpleDateFormat.format(date);
        }
        return "";
    }

    public static String formatDate(Timestamp timestamp, String lang) {
        String result = "";
        if (timestamp != null) {
            Date date = new Date();
            date.setTime(timestamp.getTime());
            String pattern = "dd MMM yyyy";
            // lang is dereferenced only when timestamp is non-null, so a real timestamp with a
            // null lang throws NullPointerException. The same holds in the two formatters below.
            if (lang.equalsIgnoreCase("in")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale("in", "in_ID"));
                return simpleDateFormat.format(date);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
                return simpleDateFormat.format(date);
            }
        }
        return result;
    }

    public static String formatDayMonth(Timestamp timestamp, String lang) {
        String result = "";
        if (timestamp != null) {
            Date date = new Date();
            date.setTime(timestamp.getTime());
            String pattern = "dd MMM";
            if (lang.equalsIgnoreCase("in")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale("in", "in_ID"));
                return simpleDateFormat.format(date);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
                return simpleDateFormat.format(date);
            }
        }
        return result;
    }


    public static String formatDateTime(Timestamp timestamp, String lang) {
        String result = "";
        if (timestamp != null) {
            Date date = new Date();
            date.setTime(timestamp.getTime());
            String pattern = "dd MMM yyyy, HH:mm";
            if (lang.equalsIgnoreCase("in")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale("in", "in_ID"));
                return simpleDateFormat.format(date);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
                return simpleDateFormat.format(date);
            }
        }
        return result;
    }

    /**
     * Unlike the other lang formatters, this one has no null check, so a null timestamp throws at
     * getTime. The month comes first here.
     */
    public static String formatShortDateTime(Timestamp timestamp, String lang) {
        Date date = new Date();
        date.setTime(timestamp.getTime());
        String pattern = "MMM dd, HH:mm";
        if (lang.equalsIgnoreCase("in")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale("in", "in_ID"));
            return simpleDateFormat.format(date);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            return simpleDateFormat.format(date);
        }
    }

    /**
     * Returns every day from firstDate through lastDate inclusive; if firstDate is after lastDate
     * the list is empty. For a first date two days before the last, the list has three entries.
     * Both inputs must parse as yyyy-MM-dd.
     */
    public static ArrayList<String> getDatesBetween(String firstDate, String lastDate) {
        ArrayList<String> dates = new ArrayList<String>();
        String DATE_FORMAT = "yyyy-MM-dd";
        DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = formatter.parse(firstDate);
            date2 = formatter.parse(lastDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startCal = Calendar.getInstance();
        startCal.setTime(date1);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(date2);

        // Both calendars start at local midnight from the parse, and add(DATE, 1) steps by
        // calendar day rather than by 24 hours, so the loop stays on midnight and stops after
        // lastDate.
        while (!startCal.after(endCal)) {
            //add the current date
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startCal.getTime()));

            //increment the date by 1 day
            startCal.add(Calendar.DATE, 1);

        }
        return dates;
    }


    public static String formatDateUs(Timestamp timestamp) {
        Date date = new Date();
        date.setTime(timestamp.getTime());
        String pattern = "dd MMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String getTomorrowDate() {
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting now and parsing it back gives a Date at local midnight today; one calendar
        // day is then added.
        String dateafter = df.format(calendar.getTime());
        try {
            date = df.parse(dateafter);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        calendar2.add(Calendar.DAY_OF_MONTH, 1);
        return df.format(calendar2.getTime());
    }

    public static String getDayAfterTomorrow() {
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        // Format and parse both use the default locale, so the round trip reads back what it wrote
        // before two days are added.
        DateFormat df = new SimpleDateFormat("dd MMM yyyy");
        String dateafter = df.format(calendar.getTime());
        try {
            date = df.parse(dateafter);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        calendar2.add(Calendar.DAY_OF_MONTH, 2);
        return df.format(calendar2.getTime());
    }

    /**
     * Convert Millis to a string formatted as HH:MM:SS (hours, minutes, seconds) or DD Days (days)
     *
     * @return duration string -> 12:30:35 or 01 Days
     */
    public static String formatDuration(String lang, long millis, boolean isDays) {

        // Removes whole days, then hours, minutes and seconds from what remains, so each field is
        // a remainder. For 90061000 ms this gives 1 day, 1 hour, 1 minute and 1 second, so the
        // result is "01:01:01", or "01 Days" when isDays is true.
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        millis -= TimeUnit.SECONDS.toMillis(seconds);

        if (!isDays) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds, millis);
        } else {
            String result;
            // lang is read only in the days form.
            if (lang.equalsIgnoreCase("in")) {
                result = "%02d Hari";
            } else {
                result = "%02d Days";
            }
            return String.format(result, days, millis);
        }
    }

    /**
     * nDays is subtracted from today's local midnight by calendar day, so 7 gives a week ago and
     * -7 gives a week ahead.
     */
    public static String getDateDaysAgo(int nDays) {

        Date date = null;
        Calendar calendar = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateafter = df.format(calendar.getTime());
        try {
            date = df.parse(dateafter);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        calendar2.add(Calendar.DAY_OF_MONTH, -nDays);
        return df.format(calendar2.getTime());
    }

    /**
     * The first day of the given year as "yyyy-MM-dd": the start of a history read from then on.
     */
    public static String getOldDate(int year) {
        // Locale.US keeps the digits ASCII whatever the default locale, and %04d pads, so year 987
        // is written as 0987.
        return String.format(java.util.Locale.US, "%04d-01-01", year);
    }

    /**
     * The date nDays after today as "yyyy-MM-dd": the end of a history read up to now.
     */
    public static String getFutureDate(int nDays) {
        // Negating turns the subtraction into an addition: 3 becomes getDateDaysAgo(-3), which
        // adds three days.
        return getDateDaysAgo(-nDays);
    }

    public static String getDateDaysAgoFormatted(int nDays) {

        Date date = null;
        Calendar calendar = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("dd MMM yyyy");
        String dateafter = df.format(calendar.getTime());
        try {
            date = df.parse(dateafter);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        calendar2.add(Calendar.DAY_OF_MONTH, -nDays);
        return df.format(calendar2.getTime());
    }

    public static String formatElapsedTime(long millis) {

        // The hours are the full total and are not wrapped at 24, while minutes and seconds are
        // remainders. So 90061000 ms gives "25:01:01", where formatDuration gives "01:01:01".
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

    }
}
