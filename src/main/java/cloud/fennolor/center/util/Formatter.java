package cloud.fennolor.center.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns the app's date strings into a readable date such as "15 August 1990". Input that does not
 * parse throws IllegalArgumentException.
 */
public class Formatter {

    private static final String READABLE = "d MMMM yyyy";

    /** From "dd/MM/yyyy", as ActProfile's date picker writes it. */
    public static String getFormattedDateString(String date) {
        return format(date, "dd/MM/yyyy");
    }

    /** From "d-M-yyyy", with or without zero padding. */
    public static String getFormattedDashedDateString(String date) {
        return format(date, "d-M-yyyy");
    }

    /** From the server's record date, "yyyy-MM-dd HH:mm:ss". */
    public static String getFormattedDateTimeString(String date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String date, String pattern) {
        try {
            return new SimpleDateFormat(READABLE, Locale.US)
                    .format(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
