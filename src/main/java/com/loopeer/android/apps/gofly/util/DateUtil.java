/*
 * Converts between timestamps, Calendars and display strings using SimpleDateFormat in the default
 * locale and time zone. formatRelativeTime, isSameDay and isSameYear take epoch seconds and scale
 * them to milliseconds. formatDate and formatDateSlash take milliseconds directly. Relative text
 * comes from string resources through GoFlyApp.
 */
package com.loopeer.android.apps.gofly.util;

import android.text.TextUtils;

import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {
    // formatStyle: 1 = date, 4 = time, 5 = date and time; anything else gives ""
    public static String formatCalendar(Calendar calendar, int formatStyle){
        String dateStr = "";

        switch (formatStyle) {
            case 1:
                dateStr = formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
                break;
            case 4:
                dateStr = formatDate(calendar.getTimeInMillis(), "HH:mm");
                break;
            case 5:
                dateStr = formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm");

        }

        return dateStr;
    }

    /**
     * Parses a fixed date string, so the result is 1 January 1990 at midnight in the default time
     * zone.
     */
    public static Calendar getDefaultBirthday(){
        return parseDate("19900101","yyyyMMdd");
    }

    /**
     * Returns null for null or empty input, or for text that does not match the pattern. Leniency
     * is off, so 19901340 with yyyyMMdd fails instead of rolling over into the next month.
     */
    public static Calendar parseDate(String dateStr, String pattern) {

        Calendar calendar = null;

        if (!TextUtils.isEmpty(dateStr))
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                sdf.setLenient(false);

                Calendar parsed = Calendar.getInstance();
                parsed.setTimeInMillis(sdf.parse(dateStr).getTime());
                calendar = parsed;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return calendar;
    }

    public static String formatDateSlash(long dateTime) {
        return formatDate(dateTime, "yyyy/MM/dd");
    }

    /**
     * A new formatter is built on each call, and format accepts the long as a millisecond
     * timestamp.
     */
    public static String formatDate(long dateTime, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(dateTime);
    }

    /**
     * Same-day times give text based on the gap to now: 30 seconds gives info_in_min, 150 seconds
     * passes 2 to info_in_hour, and 7200 passes 2 to info_in_day. Earlier days are formatted as
     * dates, with a shorter format for the current year.
     */
    public static String formatRelativeTime(long dateTime) {
        if (isSameDay(dateTime)) {
            long seconds = Math.abs(System.currentTimeMillis() / 1000 - dateTime);
            if (seconds < 60) {
                return GoFlyApp.getAppResources().getString(R.string.info_in_min);
            } else if (seconds < 60 * 60) {
                return String.format(GoFlyApp.getAppResources().getString(R.string.info_in_hour), seconds / 60) ;
            } else {
                return String.format(GoFlyApp.getAppResources().getString(R.string.info_in_day), seconds / 60 / 60) ;
            }
        } else {
            String format;
            format = GoFlyApp.getAppResources().getString(isSameYear(dateTime) ? R.string.info_out_day_format : R.string.info_out_year_format);
            return formatDate(dateTime * 1000, format);
        }
    }

    /**
     * Compares year, month and day of month in the default time zone, so this is a calendar-day
     * check, not a 24-hour window.
     */
    public static boolean isSameDay(long dateTime) {
        Calendar pubCal = Calendar.getInstance();
        pubCal.setTimeInMillis(dateTime * 1000);
        int pubY = pubCal.get(Calendar.YEAR);
        int pubM = pubCal.get(Calendar.MONTH);
        int pubD = pubCal.get(Calendar.DAY_OF_MONTH);

        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(System.currentTimeMillis());
        int nowY = todayCal.get(Calendar.YEAR);
        int nowM = todayCal.get(Calendar.MONTH);
        int nowD = todayCal.get(Calendar.DAY_OF_MONTH);

        return pubY == nowY && pubM == nowM && pubD == nowD;
    }

    public static boolean isSameYear(long dateTime) {
        Calendar pubCal = Calendar.getInstance();
        pubCal.setTimeInMillis(dateTime * 1000);
        int pubY = pubCal.get(Calendar.YEAR);

        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(System.currentTimeMillis());
        int nowY = todayCal.get(Calendar.YEAR);

        return pubY == nowY;
    }

}
