package com.lormemex.zsqdlb.toos;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /** Seconds since 1970. */
    public static long 取现行时间戳() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /** Today as year, month and day joined by the separator, e.g. 20261213 for "". */
    public static String getDate(String separator) {
        // The separator goes into the pattern unquoted, so a letter in it would be read as a
        // pattern letter. Default time zone.
        return new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd").format(new Date());
    }

    /** Now as hours, minutes and seconds joined by the separator. */
    public static String getTime(String separator) {
        // HH counts hours 0 to 23.
        return new SimpleDateFormat("HH" + separator + "mm" + separator + "ss").format(new Date());
    }
}
