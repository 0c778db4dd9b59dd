/*
 * Formats the current time with a chosen pattern. The pattern constants give the accepted choices;
 * one of them selects the locale's default date-time format instead of its own text.
 */
package oracle.as.t2p.sdk.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    /** "yyyyMMddHHmm**  " */
    public static final String yyyyMMddHHmm = "yyyyMMddHHmm";

    /** "yyyyMMddHHmmss**  " */
    public static final String yyyyMMddhmmss = "yyyyMMddHHmmss";

    /** "yyyyMMdd_HHmmss" */
    public static final String yyyyMMdd_hhmmss = "yyyyMMdd_HHmmss";

    /** "yyyyMMddHHmmss" */
    public static final String yyyyMMddhhmmss = "yyyyMMddHHmmss";

    /** "yyyy-MM-dd_HH-mm-ss**  " */
    public final static String yyyyHYPmmHYPdd_hhHYPmmHYPssAMOrPM =
        "yyyy-MM-dd_HH-mm-ss";

    /**
     * Acts as a marker: getCurrentTimeStamp never uses this text as a pattern and switches to
     * DateFormat.getDateTimeInstance() instead.
     */
    public final static String MMM_d_YYYY_h_mm_ss_AMOrPM =
        "MMM d, yyyy HH:mm:ss";

    /**
     * A single S prints milliseconds without padding, so 7 ms appears as 7, not 007.
     */
    public final static String yyyyMMddhhmmssS = "yyyyMMddHHmmssS";


    /**
     * <pre>Get Current Time Stamp like
     * getCurrentTimeStamp(yyyyMMdd_hhmmss); =>
     * 20140828_052243
     * getCurrentTimeStamp(yyyy-MM-dd_HH-mm-ss); =>
     * 2014-08-28_05-22-46
     * getCurrentTimeStamp(MMM d, yyyy HH:mm:ss); =>
     * Aug 28, 2014 5:22:50 PM
     * getCurrentTimeStamp(yyyyMMdd_hhmmss); =>
     * 20140828_052253
     * </pre>
     * @param dateFormat
     * @return Current Time Stamp
     */
    public static String getCurrentTimeStamp(String dateFormat) {
        // Null or empty input falls back to yyyyMMdd_HHmmss.
        if (oracle.as.t2p.framework.util.StringUtil.isEmpty(dateFormat)) {
            dateFormat = yyyyMMdd_hhmmss;
        }
        DateFormat df = null;
        // Output here follows the JVM default locale, not this constant's layout.
        if (dateFormat.equals(MMM_d_YYYY_h_mm_ss_AMOrPM)) {
            df = DateFormat.getDateTimeInstance();
        } else {
            df = new SimpleDateFormat(dateFormat);
        }
        Calendar cal = Calendar.getInstance();
        return df.format(cal.getTime());
    }

}
