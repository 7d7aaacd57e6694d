/*
 * Static helpers that convert epoch timestamps between seconds and milliseconds, format them as
 * date strings or Chinese relative phrases, and compute local midnights, yesterday's date and
 * month lengths. Where no unit is given, the code guesses it from size: 10-digit values are taken
 * as seconds and 13-digit values as milliseconds, with the fallback for other sizes differing per
 * method. The relative-time methods subtract the timestamp from System.currentTimeMillis and pick
 * a bucket using the DAY, HOUR and MINUTE constants, which are in seconds. Midnight-based methods
 * take a Calendar for now in the default time zone and zero its time fields. No state is shared
 * between calls.
 */
package cntv.sdk.player.tool;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    private final static int HOUR = 60 * 60; // 每小时秒数
    private final static int MINUTE = 60; // 每分钟秒数
    private final static int DAY = 24 * 60 * 60; // 每天秒数

    /**
     * 把毫秒转换成：01:20:30 这种形式
     */
    public static String calculatTime(int millisecond) {
        // Splits the count by successive subtraction: for 5,430,000 ms, hour = 1, minute =
        // (5,430,000 - 3,600,000) / 60,000 = 30 and second = 30, giving "01:30:30".
        int hour = (millisecond / (60 * 60 * 1000));
        int minute = (millisecond - hour * 60 * 60 * 1000) / (60 * 1000);
        int second = (millisecond - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

        if (second >= 60) {
            second = second % 60;
            minute += second / 60;
        }
        if (minute >= 60) {
            minute = minute % 60;
            hour += minute / 60;
        }

        String strtime = "";

        // Values under 10 get a leading zero, and hours of 100 or more print in full, e.g.
        // 360,000,000 ms gives "100:00:00".
        strtime += hour < 10 ? "0" + hour : hour;
        strtime += ":";
        strtime += minute < 10 ? "0" + minute : minute;
        strtime += ":";
        strtime += second < 10 ? "0" + second : second;

        return strtime;
    }

    /**
     * 当前时间戳毫秒
     *
     * @return 1440642405171
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间戳秒
     *
     * @return 1440642405
     */
    public static long currentTimeSecond() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取n天前零时零分零秒的时间戳（秒）
     */
    public static long getAtMidnightTimeMillis(int beforeDays) {
        // Starts from today's local midnight in the default time zone; the result is in seconds,
        // and each unit of beforeDays removes 86,400, so beforeDays = 1 gives yesterday's
        // midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000 - beforeDays * 24 * HOUR;
    }

    /**
     * 格式化时间戳，无法识别时使用当前时间
     *
     * @param timestamp 单位秒或毫秒
     */
    public static String getDateFormat(long timestamp, String pattern) {
        Date data;
        // The unit is chosen by magnitude: 10-digit values are seconds and are multiplied by 1000,
        // 13-digit values are used as milliseconds, and anything else, including 0 and negatives,
        // formats the current time instead.
        if (timestamp > 999999999 && timestamp < 10000000000L) {
            data = new Date(timestamp * 1000);
        } else if (timestamp > 999999999999L && timestamp < 10000000000000L) {
            data = new Date(timestamp);
        } else {
            data = new Date();
        }
        // The formatter uses the default locale and time zone and is built anew on each call.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(data);
    }

    /**
     * 格式化时间戳
     *
     * @param timestamp 单位秒或毫秒
     * @return 格式化日期字符串
     */
    public static String getDateFormat(String timestamp, String pattern) {
        String ret = "";
        // Null or non-numeric text, or an invalid pattern, is logged and yields ""; a number
        // outside both ranges still formats the current time through the long overload.
        try {
            long ts = Long.parseLong(timestamp);
            ret = getDateFormat(ts, pattern);
        } catch (Exception e) {
            LogUtils.e("Error", e.toString());
        }
        return ret;
    }

    /**
     * 格式化日期
     *
     * @param date 指定日期
     * @return 格式化日期字符串
     */
    public static String getDateFormat(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 获取时间戳的描述时间
     */
    public static String getDescriptionTimeFromTimestamp(String timestamp) {
        // The gap reads more than 10 characters as milliseconds and otherwise seconds, and
        // non-numeric text throws here uncaught.
        // Exactly 3600 s gives "60分钟前", while gaps up to 60 s and future times give "1分钟前".
        long time = timestamp.trim().length() > 10 ? Long.parseLong(timestamp) : Long.parseLong(timestamp) * 1000;
        long currentTime = System.currentTimeMillis();
        long timeGap = (currentTime - time) / 1000;// 与现在时间相差秒数
        String timeStr = null;
        System.out.println("timeGap: " + timeGap);
        // Gaps over 86,400 s show the absolute date as yyyy-MM-dd in the default time zone rather
        // than a relative phrase.
        if (timeGap > DAY) {// 1天以上
            Date data;
            try {
                // Like the gap above, this older-than-a-day branch treats more than 10 characters
                // as milliseconds.
                if (timestamp.trim().length() > 10) {
                    data = new Date(Long.parseLong(timestamp));
                } else {
                    data = new Date(Long.parseLong(timestamp) * 1000);
                }
            } catch (Exception e) {
                data = new Date();
            }
            timeStr = getDateFormat(data, "yyyy-MM-dd");
        } else if (timeGap > HOUR) {// 1小时-24小时
            // Integer division truncates, so a 7,199 s gap reads "1小时前".
            timeStr = timeGap / HOUR + "小时前";
        } else if (timeGap > MINUTE) {// 1分钟-59分钟
            timeStr = timeGap / MINUTE + "分钟前";
        } else// 1秒钟-59秒钟
            timeStr = "1分钟前";
        return timeStr;
    }

    /**
     * 取得指定月份的天数
     */
    public static int getMonthDays(int year, int month) {
        // month is 1-based here and is shifted to Calendar's 0-based month; roll moves only the
        // day field, so stepping back from day 1 wraps to the last day of the same month, e.g.
        // February of a leap year gives 29.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取n天前零时零分零秒的格式化日期
     */
    public static String getRecentDays(int beforeDays, String pattern) {
        // Unlike getAtMidnightTimeMillis, this stays in milliseconds with long arithmetic, so the
        // 13-digit result is read as milliseconds by the long getDateFormat overload.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return getDateFormat(cal.getTimeInMillis() - beforeDays * 24L * HOUR * 1000, pattern);
    }

    /**
     * 把时间转化为倒计时格式
     *
     * @param Second 毫秒数
     * @return 如:12:10:38
     */
    public static String getTime2Int(int Second) {
        // The argument is formatted as a millisecond duration in GMT+0, so no zone offset is
        // added; HH wraps at 24, so 90,000,000 ms (25 h) prints "01:00:00".
        DateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        time.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Date date = new Date(Second);
        time.format(date);
        return time.format(date);
    }

    /**
     * Returns "" for empty text, unparseable text or a non-positive value; otherwise gives a
     * relative phrase where gaps over a day count whole days, e.g. 200,000 s gives "2天前", and
     * future times give "1分钟前".
     */
    public static String getTimeChainFromTimestamp(String inputTime) {
        if (TextUtils.isEmpty(inputTime)) {
            return "";
        }

        long time = getTimeMillis(inputTime);
        if (time <= 0) {
            return "";
        }
        long currentTime = System.currentTimeMillis();
        long timeGap = (currentTime - time) / 1000;// 与现在时间相差秒数
        String timeStr = null;
        System.out.println("timeGap: " + timeGap);
        if (timeGap > DAY) {// 1天以上
            timeStr = timeGap / DAY + "天前";
        } else if (timeGap > HOUR) {// 1小时-24小时
            timeStr = timeGap / HOUR + "小时前";
        } else if (timeGap > MINUTE) {// 1分钟-59分钟
            timeStr = timeGap / MINUTE + "分钟前";
        } else// 1秒钟-59秒钟
            timeStr = "1分钟前";
        return timeStr;
    }

    /**
     * 获取某个pattern格式日期的毫秒
     *
     * @param time    例如:"20120702"
     * @param pattern 例如:"yyyyMMdd"
     */
    public static long getTimeFormatPattern(String time, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // parse with a ParsePosition returns null on a mismatch, so the catch turns the
            // resulting exception, like an invalid pattern, into 0.
            return format.parse(time, new ParsePosition(0)).getTime();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * @param time 10位数的时间戳or 毫秒
     */
    public static long getTimeMillis(long time) {
        // Only the 10-digit range is scaled to milliseconds; 13-digit values, 0, negatives and
        // other sizes pass through unchanged, e.g. 1,500,000,000 becomes 1,500,000,000,000.
        if (1000000000L <= time && time <= 9999999999L) {// [1000000000L,9999999999L]
            return time * 1000;
        } else {
            return time;
        }
    }

    /**
     * @param timeStr 10位数的时间戳or 毫秒
     */
    public static long getTimeMillis(String timeStr) {
        long time;
        try {
            // Null or unparseable text yields 0, which getTimeChainFromTimestamp then treats as
            // empty.
            time = Long.parseLong(timeStr);
        } catch (Exception e) {
            return 0;
        }
        return getTimeMillis(time);
    }

    /**
     * @param time 10位数的时间戳or 13位数的毫秒数
     */
    public static long getTimeSecond(long time) {
        // 13-digit values are divided with truncation and 10-digit values pass as they are; any
        // other magnitude is returned unchanged, without normalising its unit.
        if (1000000000L <= time && time <= 9999999999L) {// [1000000000L,9999999999L]
            return time;
        } else if (1000000000000L <= time && time <= 9999999999999L) {// [1000000000000L,9999999999999L]
            return time / 1000;
        } else {
            return time;
        }
    }

    /**
     * @param timeStr 10位数的时间戳or 13位数的毫秒数
     */
    public static long getTimeSecond(String timeStr) {
        long time;
        try {
            time = Long.parseLong(timeStr);
        } catch (Exception e) {
            return 0;
        }
        return getTimeSecond(time);
    }

    /**
     * 获取该时间是属于今日,还是昨日
     *
     * @return oneday>=0 今日, oneday<0 昨日
     */
    public static int getToday(long time) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // currentDay is today's local midnight in milliseconds.
        long currentDay = cal.getTimeInMillis();
        // Any time later today gives 0, e.g. 18,000,000 ms after midnight divided by 86,400,000
        // truncates to 0.
        if (time >= currentDay) {// 今日
            long oneday = time - currentDay;
            return (int) oneday / (24 * HOUR * 1000);
        } else {// 昨日
            // The one-millisecond shift lets truncation toward zero map all of yesterday, from its
            // midnight to currentDay - 1, to 0 and then -1, and the day before to -2.
            long oneday = time - (currentDay - 1);
            return (int) (oneday / (24L * HOUR * 1000)) - 1;
        }
    }

    /**
     * 截取当前时间日期
     */
    public static String getTodayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date data = new Date(System.currentTimeMillis());
        return format.format(data);
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add steps back one calendar day in the default time zone rather than a fixed
        // number of milliseconds.
        calendar.add(Calendar.DATE, -1);
        return getDateFormat(calendar.getTime(), "yyyyMMdd");
    }

    public static String getYesterdayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Subtracts a fixed 86,400,000 ms from now before formatting.
        Date data = new Date(System.currentTimeMillis() - 24 * HOUR * 1000);
        return format.format(data);
    }

    /**
     * 获取昨天日期的时间戳秒数
     */
    public static long getYesterdayTimeStampSecond() {
        Date currentDate = new Date();
        // Result is exactly one day before the current instant, in seconds, not yesterday's
        // midnight.
        long lastDayTimeInMills = currentDate.getTime() - 24 * HOUR * 1000;
        return lastDayTimeInMills / 1000;
    }

    /**
     * 是否小于1分钟
     */
    public static boolean isLessOneMinute(String inputStrDouble) {
        boolean result = false;
        try {
            // Non-numeric text is caught and yields false; any number below 60, including
            // negatives, yields true.
            if (Double.parseDouble(inputStrDouble) < 60) {
                result = true;
            }
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static boolean isTimestamp(long time) {

        // Converts to decimal text so the length test counts digits, e.g. 1,500,000,000 has 10.
        return isTimestamp(String.valueOf(time));
    }

    public static boolean isTimestamp(String time) {
        if (time != null) {
            // Only the length is tested: 10 or 13 characters pass, and null or any other length
            // fails.
            if (time.length() == 10 || time.length() == 13) {
                return true;
            }
        }
        return false;
    }
}
