/*
 * Static date and time helpers for display. They format epoch stamps and durations, split
 * milliseconds into day, hour, minute and second parts, compare stamps with the current time, and
 * name weekdays in Chinese. The private cover step lets several methods accept either 10-digit
 * second stamps or millisecond stamps. The "server" time methods only read
 * System.currentTimeMillis, so every now-relative check compares against the device clock. Each
 * call builds its own SimpleDateFormat or Calendar, and nothing is shared between calls.
 */
package com.garlenia.chncpa.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    /**
     * @param second
     * @return 将秒数 变为 mm'ss”
     */
    public static String formatDuration(int second) {
        // Minutes are not wrapped at 60, so 125 gives "02’05”" and 3725 gives "62’05”".
        return String.format(Locale.getDefault(), "%02d’%02d”", second / 60, second % 60);
    }

    /**
     * 处理时间戳格式化的方法,返回不同的样式
     *
     * @param times
     * @param format
     * @return
     */
    public static String format(String times, String format) {
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        // Dashes become slashes, so "2016-06-01 12:00" turns into "2016/06/01 12:00" for the
        // Date(String) constructor. Text it cannot parse throws IllegalArgumentException.
        String t = times.replace("-", "/");
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(t));
    }

    /**
     * 处理时间戳格式化的方法,返回不同的样式
     *
     * @param times
     * @param format
     * @return
     */
    public static String format(long times, String format) {
        // After cover, the long is boxed and formatted as a millisecond Number.
        times = cover(times);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(times);
    }

    /**
     * @param duration
     * @param type(1为毫秒,2为秒)
     * @return
     */
    public static String formatDurationHour(long duration, int type) {
        return formatDuration(duration, type, true);
    }

    /**
     * 格式化时间, 去掉小时
     */
    public static String formatDuration(long duration, int type) {
        return formatDuration(duration, type, false);
    }

    /**
     * Type 1 means milliseconds and type 2 means seconds; any other type leaves time at 0 and
     * yields "00:00". For example, 3725000 with type 1 gives time 3725, which is hour 1, minute 2,
     * second 5, or "01:02:05".
     */
    private static String formatDuration(long duration, int type, boolean isShowH) {
        int time = 0;
        switch (type) {
            case 1:
                time = (int) (duration / 1000);
                break;
            case 2:
                time = (int) duration;
                break;
        }

        int second = time % 60;
        int minute = time / 60 % 60;
        int hour = time / 3600;
        if (isShowH) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }

        // Without isShowH the hour part appears only when it is nonzero, so 125 seconds gives
        // "02:05".
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second)
                : String.format("%02d:%02d", minute, second);

    }


    /**
     * 返回long 类型的时间数组 d,h,m,s
     *
     * @param time (单位是毫秒)
     */
    public static Long[] getDayHourMin(long time) {
        long d, h, m, s;
        Long[] times = new Long[4];
        // For 90061000 ms: d = 1, h = 1 (3661000 / 3600000), m = 1 and s = 1.
        d = time / (24 * 60 * 60 * 1000);
        h = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        m = (time % (60 * 60 * 1000)) / (60 * 1000);
        s = (time % (60 * 1000)) / 1000;

        times[0] = d;
        times[1] = h;
        times[2] = m;
        times[3] = s;
        return times;
    }

    /**
     * @return 返回当日时间的年月日("2016-02-04")
     */
    public static String getTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * @param nextNum 下1•2•3天
     * @return 返回偏移后的日期("06-01","2016-06-01")
     */
    public static String[] getDayDate(int nextNum) {
        //得到日历
        Calendar calendar = Calendar.getInstance();
        // A negative nextNum moves backwards. The add rolls over month and year, so adding 1 to
        // January 31 gives February 1.
        calendar.add(Calendar.DAY_OF_MONTH, nextNum);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = formatter.format(calendar.getTime());

        SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd");
        String date2 = formatter2.format(calendar.getTime());

        // The short "MM-dd" form comes first and the full date second.
        String[] dates = {date2, date1};
        return dates;
    }

    /**
     * Joining the parts turns "2016-06-01" into 20160601, so comparing the ints compares the days.
     * oldTime must be zero-padded "yyyy-MM-dd". The same day counts as before.
     */
    public static boolean isBefore(String oldTime, Context context) {
        // 获取当前时间
        long currentTimeMillis = getServerTimeStamp(context);
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 将long类型的时间转换
        String timeLong = sdf.format(date);

        String[] current = timeLong.split("-");
        String[] old = oldTime.split("-");

        // 前一个小于等于后一个
        return stringToInt(old) <= stringToInt(current);
    }

    /**
     * The live window includes both ends: when now equals beginTime or endTime, the result is
     * still "正在直播".
     */
    public static String getStyle(long beginTime, long endTime, Context context) {
        beginTime = cover(beginTime);
        endTime = cover(endTime);
        long now = getServerTimeStamp(context);
        if (now - endTime > 0)
            return "已结束";
        if (beginTime - now > 0)
            return "未开始";
        return "正在直播";
    }

    /**
     * The joined digits are parsed as one int. An empty array gives "" and any non-digit part
     * throws NumberFormatException.
     */
    public static int stringToInt(String[] time) {
        String str = "";
        for (int i = 0; i < time.length; i++) {
            str += time[i];
        }
        return Integer.parseInt(str);
    }

    /**
     * 功能描述：把输入的参数转换成今日的时间
     *
     * @param times
     */
    public static String getTime(long times) {
        times = cover(times);
        Date date = new Date(times);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }

    /**
     * No cover here, so times must already be in milliseconds.
     */
    public static String getTimeStr(long times) {
        Date date = new Date(times);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }



    /**
     * 获取服务器的时间戳 ，反馈时间戳为本地的
     */
    public static long getServerTimeStamp(Context context) {
        return System.currentTimeMillis();
    }

    /**
     * 如果是10位的秒，自动变成毫秒
     *
     * @param times
     * @return
     */
    private static long cover(long times) {
        // Only numbers with exactly 10 characters are scaled, so 1464739200 becomes 1464739200000.
        // Millisecond stamps, negative values and other lengths are returned unchanged.
        if (String.valueOf(times).length() == 10) {
            times = times * 1000;
        }
        return times;
    }

    /**
     * @param num 下1•2•天
     * @return 返回当前日期的星期
     */
    public static String getWeek(int num) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and num is added without wrapping. The
        // extra cases map the results back: Saturday plus 2 is 9, giving 周一, and Sunday minus 2 is
        // -1, giving 周五. Sums outside -1..9 give an empty string.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + num;
        String currentWeek = "";
        switch (currentDay) {
            case -1:
                currentWeek = "周五";
                break;
            case 0:
                currentWeek = "周六";
                break;
            case Calendar.MONDAY:
                currentWeek = "周一";
                break;
            case Calendar.TUESDAY:
                currentWeek = "周二";
                break;
            case Calendar.WEDNESDAY:
                currentWeek = "周三";
                break;
            case Calendar.THURSDAY:
                currentWeek = "周四";
                break;
            case Calendar.FRIDAY:
                currentWeek = "周五";
                break;
            case Calendar.SATURDAY:
                currentWeek = "周六";
                break;
            case Calendar.SUNDAY:
                currentWeek = "周日";
                break;
            case 8:
                currentWeek = "周日";
                break;
            case 9:
                currentWeek = "周一";
                break;
            default:
                break;
        }


        return currentWeek;
    }

    /**
     * 取得日期是星期几
     *
     * @param date
     * @return
     */
    public static String dayForWeeks(long date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // Formatting and parsing back cuts the time to midnight of that day. On a
            // ParseException the trace is printed and c keeps the current time.
            c.setTime(sf.parse(sf.format(new Date(date))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int number = c.get(Calendar.DAY_OF_WEEK);// 获得是一周的第几天，注意是从周日开始
        // This shifts the week to start on Monday: Sunday (1) becomes 7 and Monday (2) becomes 1.
        if (number != 1) {
            number--;
        } else {
            number = 7;
        }
        String weekDay = sf.format(new Date(date));
        switch (number) {
            case 1:
                weekDay = "一";
                break;
            case 2:
                weekDay = "二";
                break;
            case 3:
                weekDay = "三";
                break;
            case 4:
                weekDay = "四";
                break;
            case 5:
                weekDay = "五";
                break;
            case 6:
                weekDay = "六";
                break;
            case 7:
                weekDay = "日";
                break;
            default:
                break;
        }
        return weekDay;
    }

    /**
     * @param month
     * @param year
     * @return 返回 这个月 有多少天
     */
    public static int getDayCount(int month, int year) {
        int day = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                day = 28;
                // Any year divisible by 4 gives February 29 days, for example 2016. Month values
                // outside 1..12 return 0.
                if (year % 4 == 0)
                    day++;
                break;
        }
        return day;
    }

    /**
     * 总时间戳 单位毫秒
     *
     * @return
     */
    public static long getServerTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 总时间戳 单位秒
     *
     * @return
     */
    public static long getServerTimeStampOfPhp() {
        // Whole seconds, with the milliseconds truncated.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 时间未到返回1，否则返回0
     *
     * @param endTime 单位是秒或毫秒
     * @return
     */
    public static int getFlag(long endTime) {
        int flag = 0;
        endTime = cover(endTime);
        // Both sides are in milliseconds after cover. An endTime equal to now gives 0.
        long time = endTime - getServerTimeStamp();
        if (time > 0) {
            flag = 1;
        }
        return flag;
    }

    public static String toFormatDate(String start_time) {
        // From "2016-06-01 12:30:00", characters 5 to 15 give "06-01 12:30". A non-empty string
        // shorter than 16 characters throws StringIndexOutOfBoundsException.
        return !TextUtils.isEmpty(start_time) ? start_time.substring(5, 16) : "";
    }

    /**
     * 获取当前时间是否在本周
     *
     * @param startTime
     * @return
     */
    public static boolean isThisWeek(long startTime) {
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        long now = calendar.getTimeInMillis();
        calendar.setTime(new Date(startTime));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        // Matching week numbers alone would also match the same week of another year. The bound of
        // under 8 days apart limits the match to the current week.
        if (paramWeek == currentWeek && Math.abs(startTime - now) < 8L * 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 根据时间戳的到是否是昨天
     *
     * @param time
     * @return
     */

    public static boolean isYesterDay(long time) {
        Calendar pre = Calendar.getInstance();
        // Zeroing the time fields gives today's midnight, and the add then moves it to yesterday's
        // midnight. The stamp is cut to its own midnight the same way, so equal values mean the
        // same calendar day.
        clearCalendar(pre, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        pre.add(Calendar.DAY_OF_MONTH, -1); // 前一天的零点
        long t = pre.getTimeInMillis();

        pre.setTimeInMillis(time);
        clearCalendar(pre, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        long t1 = pre.getTimeInMillis();
        if (t == t1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空Calendar中的字段
     *
     * @param calendar
     * @param fields
     */
    private static void clearCalendar(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, 0);
        }
    }

    /**
     * 该时间戳是否是今天
     *
     * @param timeStamp
     * @return
     */
    public static boolean isToday(long timeStamp) {
        return isThisTime(timeStamp, "yyyy-MM-dd");
    }

    /**
     * 该时间戳是否是本月
     *
     * @param timeStamp
     * @return
     */
    public static boolean isThisMonth(long timeStamp) {
        return isThisTime(timeStamp, "yyyy-MM");
    }

    /**
     * 判断是否时某个时刻
     *
     * @param timeStamp
     * @param pattern
     * @return
     */
    private static boolean isThisTime(long timeStamp, String pattern) {
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String param = format.format(date);//参数时间
        String now = format.format(new Date());//当前时间
        // The pattern sets how fine the comparison is: "yyyy-MM-dd" matches the same day and
        // "yyyy-MM" matches the same month, both in the default time zone.
        if (param.equals(now)) {
            return true;
        }
        return false;
    }

    /**
     * 文稿播放时间转换
     */
    public static String handleTimeShow(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00:00";
        }
        String[] split = time.split(":");
        // "00:05:30" becomes "05:30". Any other form, including two-part strings, is returned as
        // is.
        if (split.length == 3 && split[0].equals("00")) {
            return split[1] + ":" + split[2];
        } else {
            return time;
        }
    }


    public static String handleTimeShows(String time, Boolean isHour) {
        if (TextUtils.isEmpty(time) || time.equals("0")) {
            return "00:00";
        }
        // time is a count of seconds. "3725" gives 01:02:05. When hours is 0, isHour decides
        // whether "00:" is kept. Non-numeric text throws NumberFormatException.
        int timeInt = Integer.parseInt(time);
        int hours = timeInt / 3600;
        int minuteNo = timeInt % 3600;
        int minute = minuteNo / 60;
        int seconds = timeInt % 60;

        String hour = hours < 10 ? "0" + hours : "" + hours;
        String min = minute < 10 ? "0" + minute : "" + minute;
        String sec = seconds < 10 ? "0" + seconds : "" + seconds;

        if (hours == 0 && !isHour) {
            return min + ":" + sec;
        } else {
            return hour + ":" + min + ":" + sec;
        }
    }


    public static Boolean getExpiredState(long objTime) {
        Boolean state;
        // objTime is not passed through cover, so it must be in milliseconds. A time equal to now
        // already counts as expired.
        long difValue = getServerTimeStamp() - objTime;
        state = difValue >= 0;
        return state;
    }
}
