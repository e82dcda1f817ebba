/*
 * Formats dates with SimpleDateFormat. A new formatter is built on every call, so no formatter is
 * shared between threads.
 */
package com.callalin.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers of the older SDK code.
 */
public final class NXDateUtil {
    private NXDateUtil() {
    }

    /**
     * Moves a date by whole hours and writes it back in the same format, e.g.
     * ("2024.01.02 09:00", "yyyy.MM.dd HH:mm", -17) gives "2024.01.01 16:00". A null date means
     * now, written in UTC (for formats ending in 'Z'). A date that does not fit the format is
     * returned as it is.
     */
    public static String changeHour(String date, String format, int hours) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            // Only the output zone changes: the calendar holds the current instant, and the
            // formatter prints that instant in UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            try {
                Date parsed = dateFormat.parse(date);
                if (parsed == null) {
                    return date;
                }
                calendar.setTime(parsed);
            } catch (ParseException e) {
                return date;
            }
        }
        // Adding to HOUR_OF_DAY carries into the date, so 23:00 plus 2 gives 01:00 of the next
        // day.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return dateFormat.format(calendar.getTime());
    }

    public static String formattedDate(Date date, String format) {
        // Uses the device locale, so month and day names follow the device language, unlike
        // changeHour's fixed Locale.US.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
