package cloud.fennolor.center.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps for the cached lists: formatDate writes "yyyy-MM-dd" and isToday compares a stamp
 * with today's.
 */
public class DateHelper {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(date);
    }

    public static boolean isToday(String date) {
        return formatDate(new Date()).equals(date);
    }
}
