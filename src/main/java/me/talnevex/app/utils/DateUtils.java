/*
 * Converts between Date values, day-level strings and Calendar objects using default-locale
 * SimpleDateFormat patterns, and formats a count of seconds as hours and minutes.
 */
package me.talnevex.app.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.R;

public class DateUtils {

    /**
     * Packs day, month and year into one int: 12 April 2018 gives 12042018, and days before the
     * 10th lose the leading zero, so 5 April 2018 gives 5042018.
     */
    public static int getIntDayFromDate(Date date) {
        // String format ddMMYYYY
        return Integer.parseInt(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(date));
    }

    public static String funTimeToHoursMinutes(Context context, int funTime) {
        String hoursStr = context.getString(R.string.hours_short);
        String minutesStr = context.getString(R.string.minutes_short);
        // Whole hours and leftover whole minutes: 3725 seconds gives 1 hour and 62 - 60 = 2
        // minutes, and the remaining 5 seconds are dropped.
        int hours = (int) TimeUnit.SECONDS.toHours(funTime);
        int minutes = (int) (TimeUnit.SECONDS.toMinutes(funTime) - TimeUnit.HOURS.toMinutes(hours));

        return hours + " " + hoursStr + " " + minutes + " " + minutesStr;
    }

    public static Date dateToRawDay(Date date) {
        String format = "ddMMMMyyyy"; // e.g. 12April2018
        String str = new SimpleDateFormat(format, Locale.getDefault()).format(date);
        // Round-tripping through a day-only string drops the time of day, leaving midnight of that
        // date in the default time zone.
        return stringDayToDate(str);
    }

    public static Date stringDayToDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMMMyyyy", Locale.getDefault());
        Date d = null;
        try {
            d = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when the string does not match the pattern.
        return d;
    }

    public static Date stringToDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date d;
        try {
            d = simpleDateFormat.parse(dateString);
        } catch (ParseException | NullPointerException e) {
            // return current date
            d = new Date(Calendar.getInstance().getTimeInMillis());
        }
        return d;
    }

    public static Calendar dateToCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
}
