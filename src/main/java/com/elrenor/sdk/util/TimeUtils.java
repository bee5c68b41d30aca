/*
 * Formats millisecond values for display: an absolute timestamp as a local date-time string, and
 * an elapsed time as hours, minutes, seconds and milliseconds.
 */
package com.elrenor.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /**
     * One shared SimpleDateFormat, which keeps mutable state while formatting; formatTimestamp is
     * synchronized so calls on it do not overlap.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Formats a timestamp (milliseconds) as a string.
     *
     * @param timestamp milliseconds
     * @return timestamp in format yyyy-MM-dd HH:mm:ss
     */
    public static synchronized String formatTimestamp(long timestamp) {
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * Subtracts each larger unit before converting to the next one. For example, 3723004 ms gives
     * 1 h, 2 min, 3 s and 4 ms, printed as 01:02:03.004. Hours are not capped at 24.
     */
    public static String formatDuration(long millis) {
        long hours   = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
        long ms      = TimeUnit.MILLISECONDS.toMillis(millis  - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds));

        return String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, ms);
    }
}
