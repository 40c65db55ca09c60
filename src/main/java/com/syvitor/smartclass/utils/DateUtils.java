package com.syvitor.smartclass.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic and formatting with explicit patterns (e.g. "yyyy-MM-dd HH:mm").
 */
public class DateUtils {

    /**
     * The date moved by the given number of days; negative days go back.
     */
    public static Date offsetDate(Date date, int days) {
        // This uses a Calendar in the default time zone. Adding days rolls over month and year
        // ends and keeps the time of day, so day 31 plus 1 becomes day 1 of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static String formatDate(Date date, String pattern) {
        // A new format is made per call, because SimpleDateFormat is not safe to share across
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            // Parsing is lenient by default, so an overflowing day rolls into the next month
            // instead of failing. Text after a matching prefix is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
