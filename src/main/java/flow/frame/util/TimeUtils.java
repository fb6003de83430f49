/*
 * Finds local midnight for a timestamp and compares two timestamps by calendar day.
 */
package flow.frame.util;

import java.util.Calendar;

/**
 * 按本地时区计算日期
 */
public class TimeUtils {

    /**
     * @return 时间戳所在日 0 点的时间戳
     */
    public static long getDayStart(long timestamp) {
        // Calendar.getInstance uses the default time zone, so the result is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isDifferentDay(long t1, long t2) {
        // 23:59 on one day and 00:01 on the next have different midnights, so they count as
        // different days.
        return getDayStart(t1) != getDayStart(t2);
    }
}
