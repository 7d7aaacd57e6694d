/*
 * Static helpers with no shared state: a tab-separated table of a throwable's stack frames,
 * conversion between Date and text in the pattern yyyy-MM-dd HH:mm:ss, conversion between
 * ArrayList<String> and String[], lowercase hex MD5 digests and random ids built from them, and a
 * null-and-length guard for parameters. Failures are logged through TrackerLog, so they print only
 * in debug mode, and the method returns null or an empty string instead of throwing.
 */
package com.alnonia.mobiledissector.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.apache.http.ParseException;

/**
 * 辅助方法集合
 */
public class BasicHelper {
    // 打印StackTrace
    public static String getStackTraceMessage(Throwable e) {
        StackTraceElement[] stack = e.getStackTrace();
        String NEW_LINE = System.getProperty("line.separator");

        int nmax = stack.length;
        StringBuilder reply = new StringBuilder();
        // A header row comes first, then one row per frame, so a throwable with an empty stack
        // yields only the header.
        reply.append("FileName" + "\t" + "ClassName" + "\t\t" + "MethodName"
                + "\t" + "LineNumber" + NEW_LINE);

        for (int i = 0; i < nmax; i++) {
            reply.append(stack[i].getFileName() + "\t");
            reply.append(stack[i].getClassName() + "\t");
            reply.append(stack[i].getMethodName() + "\t\t");
            reply.append(stack[i].getLineNumber() + "\t");
            reply.append(NEW_LINE);
        }
        return reply.toString();
    }

    // date->datetimeString格式化
    public static String dateTimeFormat(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fDate = dateFormat.format(date);
        return fDate;
    }

    public static Date stringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Text that does not match the pattern, or null input, ends in the catches below and
            // the method returns null; only the java.text.ParseException case is logged.
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
        } catch (java.text.ParseException e) {
            TrackerLog.e("GSTracker", e.getMessage());
        } catch (NullPointerException e) {
        }
        return null;
    }

    // ArrayList<String> -> String[]转换
    public static String[] trans(ArrayList<String> cookieList) {
        // The array is sized to the list, so toArray fills it in place and returns that same
        // array; an empty list gives an empty array.
        String[] strArray = new String[cookieList.size()];
        cookieList.toArray(strArray);
        return strArray;
    }

    // String[] -> ArrayList<String>转换
    public static ArrayList<String> trans(String[] strArray) {
        ArrayList<String> cookieList = new ArrayList<String>(0);
        for (int i = 0; i < strArray.length; i++) {
            cookieList.add(strArray[i]);
        }
        return cookieList;
    }

    /**
     * 生成唯一标识符
     *
     * @return
     */
    public static String generalSessionID() {
        // Each call hashes a fresh random UUID, giving a 32-character lowercase hex id.
        return generalMD5(UUID.randomUUID().toString());
    }

    public static String generalMD5(String src) {
        String strDes = "";

        byte[] bt = src.getBytes();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bt, 0, bt.length);
            bt = md.digest();
            // to HexString
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < bt.length; i++) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so -1 becomes ff;
                // one-digit values get a leading zero, so 0x0A becomes 0a, and the 16-byte digest
                // always gives 32 characters.
                if (Integer.toHexString(0xFF & bt[i]).length() == 1) {
                    stringBuilder.append("0").append(Integer.toHexString(0xFF & bt[i]));
                } else {
                    stringBuilder.append(Integer.toHexString(0xFF & bt[i]));
                }
            }
            strDes = stringBuilder.toString();

        } catch (NoSuchAlgorithmException e) {
            TrackerLog.e("GSTracker", e.getLocalizedMessage());
        }
        return strDes;
    }

    /**
     * 检查参数
     *
     * @param param
     * @param length
     * @return
     */
    public static String checkParameter(String param, int length) {
        // Null becomes "-", and longer text is cut to its first length characters, so abcdef with
        // 3 gives abc; a negative length makes substring throw for any non-null text.
        if (param == null) {
            return "-";
        }
        if (param.length() > length) {
            return param.substring(0, length);
        }
        return param;
    }

}
