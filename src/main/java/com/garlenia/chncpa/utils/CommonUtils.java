/*
 * Gathers unrelated static helpers used across the app: a redirect lookup over HTTP, phone number
 * masking and checking, number and file-size formatting, reading a file into bytes, bitmap loading
 * and rotation, toasts, keyboard hiding and text colouring. The only shared state is a static
 * Matrix that rotateImg reuses; getBytes is also what HttpUtils.post uses to read the file it
 * uploads.
 */
package com.garlenia.chncpa.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.km.kmbaselib.player.MusicBean;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;

@NBSInstrumented
public class CommonUtils {
    private static final String TAG = "CommonUtils";
    /**
     * Reused by every rotateImg call; setRotate replaces the previous rotation, so angles do not
     * add up across calls.
     */
    private static Matrix matrix = new Matrix();
    /**
     * 根据url查询重定向后的地址
     *
     * @param url 原始地址
     * @return 重定向地址，无重定向时返回原始地址
     */
    public static String getRedirectUrl(String url) {
        Gson gson = new Gson();
        String t = "";
        Type type = new TypeToken<MusicBean>(){}.getType();
        List bean = gson.fromJson(t, type);
        HttpURLConnection conn = null;
        try {
            URL serverUrl = new URL(url);
            conn = (HttpURLConnection) NBSInstrumentation.openConnection(serverUrl.openConnection());
            // Redirects are not followed automatically, so a 301 or 302 response reaches the
            // checks below and its Location header can be read.
            conn.setInstanceFollowRedirects(false);
            // Only 301 and 302 are handled; any other status, or an exception while connecting,
            // falls through to returning the input url unchanged.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {
                return conn.getHeaderField("Location");
            } else if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                return conn.getHeaderField("Location");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return url;
    }

    /**
     * 隐藏手机号中间四位
     *
     * @param str 手机号码
     * @return xxx****xxxx
     */
    public static String handlePhoneStar(String str) {

        // Empty strings and strings shorter than 7 characters come back as given; otherwise the
        // first three and last four characters are kept, e.g. abcdefghijk gives abc****hijk and
        // abcdefg gives abc****defg.
        if (!TextUtils.isEmpty(str) && str.length() >= 7) {
            str = str.substring(0, 3) + "****" + str.substring(str.length() - 4, str.length());
        }
        return str;
    }

    /**
     * float保留小数函数
     */
    public static float floatDecimal(float f, int decimal) {
        BigDecimal bd = new BigDecimal(f);
        // Mode 4 is BigDecimal.ROUND_HALF_UP, so floatDecimal(1.25f, 1) gives 1.3.
        return bd.setScale(decimal, 4).floatValue();
    }



    /**
     * 校验手机号码
     *
     * @param str 手机号码
     * @return true 格式正确，false 为不正确
     */
    public static boolean isPhoneNumber(String str) {
        // Accepts an optional leading 0, a prefix from the listed 13x to 19x ranges, then exactly
        // eight digits, eleven digits in all without the 0; a null str throws.
        String regex = "^0?(13[0-9]|14[56789]|15[012356789]|16[6]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        return str.matches(regex);
    }

    /**
     * 根据本地路径读取文件的byte
     *
     * @param url 本地文件路径
     * @return byte
     */
    public static byte[] getBytes(String url) {
        // Reads in 1024-byte chunks into a growing buffer; on any exception the stack trace is
        // printed and null is returned.
        byte[] buffer = null;
        try {
            File file = new File(url);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            buffer = bos.toByteArray();
            bos.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer;
    }

    /**
     * 格式化文件大小
     */
    public static String fileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("###.##");
        String fileSizeString = "";
        // Below 1 MiB the size is shown in KB, otherwise in MB, with at most two decimals and no
        // trailing zeros from the ###.## pattern; 1536 gives 1.5KB and 3145728 gives 3MB.
        if (fileS < 1024 * 1024) {
            fileSizeString = df.format(Float.valueOf(
                    (float) fileS / 1024).doubleValue())
                    + "KB";
        } else {
            fileSizeString = df.format(Float.valueOf(
                    (float) fileS / (1024 * 1024)).doubleValue())
                    + "MB";
        }
        return fileSizeString;
    }


    /**
     * 读取资源文件  获取bitmap 节约内存
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        // The stream is closed in finally whether decoding succeeds or throws; a failing close is
        // only printed.
        try {
            return NBSBitmapFactoryInstrumentation.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建Toast单例
     *
     * @param res     要 显示的资源
     * @param toast   toast对象
     * @param context 上下文对象
     */
    public static void showTipsSingleCase(int res, Toast toast, Context context) {
        // The toast parameter is a local copy of the caller's reference, so a toast made in the
        // else branch is not handed back and a later call with null makes another one.
        if (toast != null) {
            toast.cancel();
            toast.setText(res);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(context, res, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * show toast
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * show toast
     */
    public static void showToast(Context context, int msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        }
    }

    /**
     * 隐藏键盘
     *
     * @param mainView 当前Activity
     */
    public static void hideSoftKeyBoard(Activity mainView) {
        View localView = mainView.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mainView.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localView != null && inputMethodManager != null) {
            // Nothing happens when no view has focus; HIDE_NOT_ALWAYS hides the keyboard unless it
            // was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 改变字体颜色
     */
    public static SpannableStringBuilder getTextStyle(String value, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);
        // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE leaves text later inserted at
        // either end uncoloured.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                0, value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static int getSDKVersion() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
        } catch (NumberFormatException e) {
            sdkVersion = -1;
        }
        return sdkVersion;
    }

    /**
     * 旋转图片
     *
     * @param context  上下文
     * @param res      bitmap 的资源id
     * @param rotation 旋转的角度
     */
    public static Bitmap rotateImg(Context context, int res, int rotation) {
        // The cast requires the resource to be a bitmap drawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable bmpDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), res, null);
        Bitmap bitmap = bmpDrawable.getBitmap();
        matrix.setRotate(rotation);
        // A new filtered bitmap sized to the rotated bounds is returned, e.g. a 100x50 bitmap
        // rotated 90 comes back 50x100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String string2Unicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            unicode.append("\\u" + String.format("%04x", (int) string.charAt(i)));
        }
        return unicode.toString();
    }
}
