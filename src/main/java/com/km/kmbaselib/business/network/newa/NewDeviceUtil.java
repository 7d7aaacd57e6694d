/*
 * Supplies the device id that HeaderInterceptor sends with each request. The first call derives it
 * from the Android ID when the privacy-agreement flag is set, and otherwise from a random UUID.
 * The result is cached under KEY_UDID, so later calls return the same value.
 */
package com.km.kmbaselib.business.network.newa;

import android.provider.Settings;
import android.text.TextUtils;

import com.km.kmbaselib.base.BaseApplication;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.SPUtils;

import java.util.UUID;

public class NewDeviceUtil {

    private static final String KEY_UDID = "KEY_UDID";

    /**
     * 用户同意隐私协议后才读取androidId，否则返回空字符串
     *
     * @return androidId
     */
    public static String getAndroidID() {
        Boolean isCanUseSensitivePermission = SPUtils.INSTANCE.getBoolean(ConstantUtils.INSTANCE.getSP_IS_AGREE_PRIVACY(), false);
        String androidId = "";
        // Before agreement no ID is read, so getUniqueDeviceId caches a random id that stays even
        // after the user agrees.
        if (!isCanUseSensitivePermission) {
            return androidId;
        }

        androidId = Settings.Secure.getString(BaseApplication.Companion.getBaseApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // This one value is treated as no ID.
        if ("9774d56d682e549c".equals(androidId)) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * 获取设备唯一标识，首次生成后缓存
     *
     * @return uuid
     */
    public static String getUniqueDeviceId() {
        String udid = NewSPUtils.getInstance().getString(KEY_UDID, "");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }

        String androidId = getAndroidID();
        if (!TextUtils.isEmpty(androidId)) {
            return saveUdid("1", androidId);
        }

        return saveUdid("2", "");
    }

    private static String saveUdid(String prefix, String id) {
        String result = getUdid(prefix, id);
        NewSPUtils.getInstance().putString(KEY_UDID, result);
        return result;
    }


    private static String getUdid(String prefix, String id) {
        // Prefix 1 marks an id built from the Android ID and prefix 2 a random one.
        // nameUUIDFromBytes is deterministic, so the same Android ID always gives the same
        // 33-character id.
        if (id.equals("")) {
            //UUID随机生成
            return prefix + UUID.randomUUID().toString().replace("-", "");
        }
        //UUID根据字节数组的摘要来生成 UUID
        UUID uuid = UUID.nameUUIDFromBytes(id.getBytes());
        return prefix + uuid.toString().replace("-", "");
    }
}
