/*
 * Keeps one private SharedPreferences file in a singleton that stores primitives, Gson-serialized
 * lists and objects, and resets the store on logout. init must run first: until then sp is null,
 * every write quietly does nothing, and reads return "", -1, 0 or false instead of a stored value.
 * Objects are keyed by their class's fully qualified name, so putObject, getObject,
 * getString(Class) and removeObject all address one entry per class. clear() reads a few device
 * and consent values, revokes third-party auth, posts a logout event, blanks two MMKV entries,
 * wipes the file and writes those values back.
 */
package com.km.kmbaselib.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus

/**
 *  sp工具，统一保存删除
 */
object SPUtils {
    /**
     * Null until init runs; the null-safe calls below turn every operation into a no-op before
     * then.
     */
    private var sp: SharedPreferences? = null

    fun init(context: Context) {
        // Only the first call opens the file; later calls, even with another context, keep the
        // first instance.
        if (null == sp) sp = context.getSharedPreferences(ConstantUtils.SP_APPKEY, Context.MODE_PRIVATE)
    }

    /**
     * 支持String、Int、Long、Boolean、Float类型，其它类型不保存
     */
    @Synchronized
    fun save(map: Map<String, Any>) {
        if (sp != null) {
            // All entries go into one editor, and the single apply at the end writes them
            // together.
            sp?.edit()?.run {
                for ((key, value) in map) {
                    when (value) {
                        is String -> {
                            putString(key, value)
                        }
                        is Int -> {
                            putInt(key, value)
                        }
                        is Long -> {
                            putLong(key, value)
                        }
                        is Boolean -> {
                            putBoolean(key, value)
                        }
                        is Float -> {
                            putFloat(key, value)
                        }
                        else -> {
                            // An unsupported value, such as a Double or a data object, is skipped
                            // with a printed stack trace while the rest of the map is still
                            // written.
                            Throwable("不支持类型").printStackTrace()
                            //请使用putObject()方法保存对象
                        }
                    }
                }
                apply()
            }
        }
    }

    @Synchronized
    fun save(key: String, value: String?) {
        // A null value is passed to putString as is.
        sp?.edit()?.putString(key, value)?.apply()
    }

    @Synchronized
    fun save(key: String, value: Int) {
        sp?.edit()?.putInt(key, value)?.apply()
    }

    @Synchronized
    fun save(key: String, value: Boolean) {
        sp?.edit()?.putBoolean(key, value)?.apply()
    }

    @Synchronized
    fun save(key: String, value: Long) {
        sp?.edit()?.putLong(key, value)?.apply()
    }

    fun getString(key: String): String? {
        // Before init this returns "", the same value a missing key gives after init, so callers
        // cannot tell the two cases apart.
        if (sp == null) return ""
        return sp?.getString(key, "")
    }

    fun getLong(key: String): Long {
        // A missing key gives -1, but before init the result is 0.
        return sp?.getLong(key, -1) ?: 0
    }

    fun getInt(key: String): Int {
        return sp?.getInt(key, -1) ?: -1
    }

    fun getInt(key: String, def: Int): Int {
        return sp?.getInt(key, def) ?: def
    }

    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean {
        // Before init this returns false even when def is true.
        return sp?.getBoolean(key, def) ?: false
    }

    @Synchronized
    fun remove(key: String) {
        sp?.edit()?.remove(key)?.apply()
    }

    /**
     * 方法重载 多个key通过sp值移除
     * @param keys key值
     */
    @JvmStatic
    @Synchronized
    fun remove(keys: Array<String>) {
        if (sp != null) {
            keys.forEach {
                // Each key gets its own editor and apply rather than one batched edit.
                sp?.edit()?.remove(it)?.apply()
            }
        }
    }

    /**
     * datalist 数组 转为string  json
     */
    fun <T> setDataList(key: String, datalist: List<T>?) {
        // A null or empty list writes nothing, so a list stored earlier under key stays in place.
        if (sp != null && datalist != null && datalist.size > 0) {
            val strJson = Gson().toJson(datalist)
            sp?.edit()?.putString(key, strJson)?.apply()
        }
    }

    fun <T> getDataList(key: String, type: Type): T {
        val strJson = getString(key)
        // type must describe T, for example a TypeToken type for List<Foo>; unlike getObject, a
        // parse error is not caught here.
        return Gson().fromJson(strJson, type)
    }

    fun <T> getObject(clazz: Class<T>): T? {
        val value = getString(getKey(clazz))
        // An empty string counts as absent, the same as a missing key.
        if (TextUtils.isEmpty(value))
            return null
        return try {
            Gson().fromJson(value, clazz)
        } catch (e: Exception) {
            // Any parse failure is reported as null, exactly like an absent entry.
            null
        }
    }

    fun <T> getString(clazz: Class<T>): String {
        val value = getString(getKey(clazz))
        if (TextUtils.isEmpty(value))
            return ""
        // The assertion cannot fail, because isEmpty returned false and that excludes null.
        return value!!
    }

    fun putObject(obj: Any) {
        // The key comes from the runtime class, so a subclass instance is stored under the
        // subclass name and getObject(BaseClass) will not find it.
        val key = getKey(obj::class.java)
        val data = Gson().toJson(obj)
        save(key, data)
    }

    fun removeObject(context: Context, clazz: Class<*>) {
        remove(getKey(clazz))
    }

    fun getKey(clazz: Class<*>): String {
        return clazz.name
    }

    fun clear() {
        //返回保存第三方登录平台
        val authplatform = getString(ConstantUtils.SP_AUTH_PLATFORM)
        // The stored name is compared with the enum's toString; any other value, including a
        // missing one (""), falls back to WEIXIN.
        val myplatform = when {
            authplatform == SHARE_MEDIA.QQ.toString() -> SHARE_MEDIA.QQ
            authplatform == SHARE_MEDIA.SINA.toString() -> SHARE_MEDIA.SINA
            else -> SHARE_MEDIA.WEIXIN
        }
        //退出时手动清除授权
        AppManager.instance.getTopActivity()?.let { activity ->
            UMShareAPI.get(activity)
                .deleteOauth(activity, myplatform, object : UMAuthListener {
                    // All four callbacks are empty, so the result of deauthorization is ignored
                    // and clear() carries on without waiting for it.
                    override fun onStart(platform: SHARE_MEDIA?) {
                    }

                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    }
                })
        }
        //退出登录
        EventBus.getDefault().post(LoginEvent(2))
        ConstantUtils.headurllocal = ""
        //设备id
        val token = getString(ConstantUtils.SP_DeviceTOKEN)
        //防重复弹出，引导页面
        val isShowedMainGuide: Boolean = getBoolean(ConstantUtils.SP_isShowedMainGuide)
        //同意过隐私协议
        val is_agree_privacy: Boolean = getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY)
        //是否关闭推送通知
        val isClosePush = getBoolean(ConstantUtils.SP_IS_CLOSE_PUSH)
        //记录渠道
        val channl = getString(ConstantUtils.SP_APP_CHANNL)
        //是否已经弹出过推送提示框
        val isShowedPush = getBoolean(ConstantUtils.SP_IS_Showed_PushDialog)
        //MMKV
        val kv = MMKV.defaultMMKV()
        // Clearing the preferences file does not touch MMKV, so the cached user and member info
        // there is blanked separately.
        kv?.encode(ConstantUtils.SP_USERINFO, "")
        kv?.encode(ConstantUtils.SP_USER_INFO, "")
        //sp
        sp?.edit()?.clear()?.apply()
        //设备id
        if (!TextUtils.isEmpty(token)) {
            // The token is written back only if it was non-empty. The flags and channel below are
            // always rewritten, so a missing flag returns as an explicit false and a missing
            // channel as "".
            save(ConstantUtils.SP_DeviceTOKEN, token)
        }
        //防重复弹出，引导页面
        save(ConstantUtils.SP_isShowedMainGuide, isShowedMainGuide)
        //同意过隐私协议
        save(ConstantUtils.SP_IS_AGREE_PRIVACY, is_agree_privacy)
        //记录渠道
        save(ConstantUtils.SP_APP_CHANNL, channl)
        //是否关闭推送通知
        save(ConstantUtils.SP_IS_CLOSE_PUSH, isClosePush)
        //是否已经弹出过推送提示框
        save(ConstantUtils.SP_IS_Showed_PushDialog, isShowedPush)

    }
}
