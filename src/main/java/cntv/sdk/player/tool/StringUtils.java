/*
 * String helpers for URL parsing and rewriting, number parsing, pattern checks, MD5 hashing and
 * color parsing. Many methods catch errors and return a fallback ("", 0, a negative code, the
 * input, or a default) instead of throwing. addParams, filterNum and isPlay0Error009 expect
 * non-null input.
 */
package cntv.sdk.player.tool;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;

import cntv.sdk.player.config.CNPlayer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Returns the text after the first '?', trimmed and lowercased, or null when there is no '?'
     * or nothing follows it (split drops trailing empties). " A.jsp?Id=1 " gives "id=1", so
     * URLRequest keys and values come out lowercase, and text after a second '?' is dropped.
     */
    private static String truncateUrlPage(String strURL) {
        String strPage = null;
        String strURLTemp = strURL.trim().toLowerCase();
        String[] arrSplit = strURLTemp.split("[?]");
        if (strURLTemp.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strPage = arrSplit[1];
                }
            }
        }
        return strPage;
    }

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出action:del,id:123存入map中
     *
     * @param URL url地址
     * @return url请求参数部分
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = truncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        // Each "&" segment is split on '='. "a=b=c" keeps only "b", a key without '=' maps to "",
        // an empty segment from "&&" is skipped, and a repeated key overwrites the earlier value.
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 拼接url参数
     */
    public static String addParams(String url) {
        // Leaves the URL ready for one more "key=value": "a" becomes "a?", "a?x=1" becomes
        // "a?x=1&", while "a?" and "a?x=1&" are returned unchanged.
        String result = url;
        if (!url.contains("?")) {
            result = result + "?";
        } else if (url.contains("?") && !url.endsWith("&") && !url.endsWith("?")) {
            result = result + "&";
        }
        return result;
    }

    public static int filterNum(String s) {
        // Drops every non-digit and parses the rest, so "v1.2.3" gives 123 and a string without
        // digits gives 0. Digits past the int range make parseInt throw, which is not caught here.
        String regString = Pattern.compile("[^0-9]").matcher(s).replaceAll("").trim();
        if (null == regString || "".equals(regString)) {
            return 0;
        }
        int out = Integer.parseInt(regString);
        return out;
    }

    public static String getHost(String url) {
        try {
            if (url != null && !url.isEmpty()) {

                return url.replaceAll("^https?://", "").substring(0,url.replaceAll("^https?://", "").indexOf("/")) + "_";
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getMD5(String string) {

        String result = "";
        if (TextUtils.isEmpty(string)) {
            return result;
        }
        byte[] hash;
        char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on that encoding for
            // non-ASCII input.
            digest.update(string.getBytes());
            hash = digest.digest();
            int size = hash.length;
            char buf[] = new char[size * 2];
            int pos = 0;
            for (int i = 0; i < size; i++) {
                // Masking turns the signed byte into 0–255, then the high and low nibbles index
                // HEX_CHARS; byte -1 becomes 255 and then "ff". The result is 32 lowercase hex
                // characters.
                int value = hash[i] & 0xFF;
                buf[pos++] = HEX_CHARS[value >>> 4 & 0x0F];
                buf[pos++] = HEX_CHARS[value & 0x0F];
            }
            result = new String(buf);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("Error", e.toString());
        }
        return result;
    }

    public static String getUrlFromString(String content) {
        String result = content;
        Pattern pattern = Patterns.WEB_URL;
        Matcher matcher = pattern.matcher(content);
        // Returns the first substring matching Android's WEB_URL pattern, or the whole input
        // unchanged when nothing matches.
        if (matcher.find()) {
            String url = matcher.group(0);
            return url;
        }
        return result;
    }

    /**
     * 传入url，增加端口，返回处理后的url
     */
    public static String insertUrlPort(String srcUrl) {
        String result = "";
        try{
            String s =srcUrl;
            String[] sUrlLeve =s.split("//");
            String[] sUrlLeveSub =sUrlLeve[1].split("/");
            String sKey = "";
            boolean isHttp =TextUtils.equals("http:",sUrlLeve[0]);
            for(int sUrlIndex =0;sUrlIndex<sUrlLeveSub.length;sUrlIndex++){
               if(sUrlIndex>0){
                   // Joins path segments after the host with '/', leaving no slash after the last
                   // one.
                   sKey = sUrlIndex != sUrlLeveSub.length - 1 ? sKey + sUrlLeveSub[sUrlIndex] + "/" : sKey + sUrlLeveSub[sUrlIndex];
               }
            }
            result = sUrlLeve[0]+"//"+sUrlLeveSub[0]+(isHttp?":8000/flv/":":8443/flv/")+sKey;
        }catch (Exception e){

        }
        return result;
    }

    public static boolean is09(String input) {
        if (isEmpty(input)) return false;
        return matches(input, "^[0-9]+$");
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isMobileNum(String mobiles) {
        if (isEmpty(mobiles)) return false;
        //以1开头的11位数字
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isPlay0Error009(String str) {

        // True only for the exact strings "2", "3", "4" and "21"; a null argument throws.
        return str.equals("2") || str.equals("3") || str.equals("4") || str.equals("21");


    }

    /**
     * Unlike isaZ09 below, this also accepts the underscore.
     */
    public static boolean is_aZ09(String input) {
        if (isEmpty(input)) return false;
        return matches(input, "^[a-zA-Z0-9_]+$");
    }

    public static boolean isaZ09(String input) {
        if (isEmpty(input)) return false;
        Pattern p = Pattern.compile("^[a-zA-Z0-9]+$");
        Matcher m = p.matcher(input);
        return m.matches();
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole input to match.
     */
    public static boolean matches(String input, String pattern) {
        return Pattern.compile(pattern).matcher(input).matches();
    }


    public static String replaceChannel(List<String> cdnUrlList, String channel, Random r) {
        try {
            if (cdnUrlList == null || cdnUrlList.size() == 0) return "";
            // Picks a random entry using the caller's Random and replaces each "${channel}" with
            // channel. A null or empty list, or any exception such as a null entry or null
            // channel, gives "".
            int rr = r.nextInt(cdnUrlList.size());
            String url = cdnUrlList.get(rr);
            if (url.contains("${channel}")) {
                url = url.replace("${channel}", channel);
            }
            return url;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 替换url字符串中某个参数及其值
     * 如要更换http://media.example/path?time=1234&key=123
     * 中的time参数，则调用replaceUrlParams("http://media.example/path?time=1234&key=123","time", "4567")
     *
     * @param url        url完整地址
     * @param param      例如time这样的key
     * @param replaceStr 4567这样的value
     */
    public static String replaceUrlParams(String url, String param, String replaceStr) {
        String result = url;
        try {
            String str = replaceStr;
            // If replaceStr contains '=', only what follows the first '=' is used, so "time=4567"
            // and "4567" both set the value 4567.
            int index = str.indexOf("=");
            if (index != -1 && index + 1 <= str.length()) {
                str = str.substring(index + 1);
            }
            index = url.indexOf(param + "=");
            // Skips matches not preceded by '?' or '&', so "xtime=" is not taken for "time="; a
            // match at index 0 is accepted as is.
            while (index > 0 && url.charAt(index - 1) != '?' && url.charAt(index - 1) != '&') {
                index = url.indexOf(param + "=", index + 1);
            }
            if (index != -1) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(url.substring(0, index));
                buffer.append(param + "=");
                buffer.append(str);
                // Everything from the next '&' onward is kept, so only the old value changes:
                // "...?time=1234&key=123" becomes "...?time=4567&key=123". With no later '&' the
                // new value ends the string.
                index = url.indexOf("&", index);
                if (index != -1) {
                    buffer.append(url.substring(index));
                }
                result = buffer.toString();

            }
        } catch (Exception e) {

        }
        return result;
    }

    public static String substringBegin(String s, int maxLength) {
        if (s == null || s.length() == 0) {
            return "";
        }
        // maxLength must not be negative, otherwise substring throws; a longer maxLength returns
        // the whole string.
        int length = Math.min(s.length(), maxLength);
        return s.substring(0, length);
    }

    public static int toColor(String value, int defaultColor) {
        try {
            // A missing '#' is added, so "ff0000" becomes "#ff0000". An empty or null value, or a
            // string Color.parseColor rejects, falls through to defaultColor.
            if (value.charAt(0) != '#') {
                value = "#" + value;
            }
            return Color.parseColor(value);
        } catch (Exception throwable) {
            return defaultColor;
        }
    }

    /**
     * 取出不规范字串
     */
    public static String toGoodJsonStr(String data) {
        if (TextUtils.isEmpty(data)) return "";
        // Deletes quotes, backslashes, JSON control escapes, apostrophes, slashes and colons
        // outright rather than escaping them, so URLs and times lose their '/' and ':'.
        data = data.replace("\"", "");
        data = data.replace("\\", "");
        data = data.replace("/", "");
        data = data.replace("\b", "");
        data = data.replace("\f", "");
        data = data.replace("\n", "");
        data = data.replace("\r", "");
        data = data.replace("\t", "");
        data = data.replace("\'", "");
        data = data.replace(":", "");
        return data;
    }

    public static int toInt(String s) {
        // Distinct codes: -1 for null, -2 for empty, -3 for unparseable text or overflow. A real
        // input of "-1" cannot be told apart from null.
        if (s == null) {
            return -1;
        }
        if (TextUtils.isEmpty(s)) {
            return -2;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            LogUtils.e("Error", e.toString());
        }
        return -3;
    }

    public static Long toLong(String s) {
        Long result = 0L;
        // Null or blank input gives 0. The value is checked trimmed but parsed untrimmed, so " 5"
        // fails, is logged, and returns 0.
        if (s == null || "".equals(s.trim())) return result;

        try {
            long out = Long.parseLong(s);
            return out;
        } catch (NumberFormatException nfe) {
            LogUtils.e("Error", nfe.toString());
        }
        return result;
    }

    public static String vdnUrl(String url){
        CNPlayer cnp = CNPlayer.INSTANCE;
        // A non-empty test VDN URL set on CNPlayer overrides whatever url is passed in.
        if(!TextUtils.isEmpty(cnp.getTestVdnUlr())) return cnp.getTestVdnUlr();
        return url;
    }
}
