/* Stand-in for the JPush push SDK: no push server; the on/off state and badge are kept locally. */
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {
    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.resumePush(context);
        if (callBack != null) {
            callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), 0));
        }
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.stopPush(context);
        if (callBack != null) {
            callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), 0));
        }
    }
}
