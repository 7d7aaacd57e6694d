/*
 * Converts server response strings into the app's entity objects with fastjson. Most methods first
 * pass the text to verifyData, which parses it, stores any non-blank newToken on the saved user
 * through updateToKen and SQLite, and returns the parsed object only when resultStatus is
 * "000000". The caller then reads the "result" field, or its "dataList", and binds it to an entity
 * class. Failures inside a try block are logged through Logger and turned into null. A few methods
 * read other shapes ("data", "ack" with "video", "urls", "editorList", a top-level array) without
 * the status check, and several have no try block, so their parse errors reach the caller.
 */
package com.daldemex.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldemex.module.entity.AlipayEntity;
import com.daldemex.module.entity.ChargeAudioEntity;
import com.daldemex.module.entity.ComposerEntity;
import com.daldemex.module.entity.EditorEntity;
import com.daldemex.module.entity.ExchangeCodeEntity;
import com.daldemex.module.entity.ImmediatelyEntity;
import com.daldemex.module.entity.IndexGalleryEntity;
import com.daldemex.module.entity.MusicCategoryEntity;
import com.daldemex.module.entity.MusicPackageClassEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.MyAcountLeftEntity;
import com.daldemex.module.entity.MyAcountRightEntity;
import com.daldemex.module.entity.MyOrderEntity;
import com.daldemex.module.entity.OrderConfirmEntity;
import com.daldemex.module.entity.OrderInfoEntity;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.entity.ShoppingCartQueryEntity;
import com.daldemex.module.entity.TabEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.entity.VideoEntity;
import com.daldemex.module.entity.WelfareEntity;
import com.daldemex.module.entity.ZengsongEntity;
import com.daldemex.module.entity.ZhuanzengEntity;
import com.daldemex.module.sqlite.SQLite;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON解析工具类
 */
public class JsonAPI {

    /**
     * Tag passed to Logger.e by each catch block in this class.
     */
    private static final String TAG = "JsonAPI";

    /**
     * 获取开屏广告的Json
     *
     * @param jsonStr
     * @return
     */
    public static String getAdData(String jsonStr) {

        // Blank input gives null without parsing; any parse failure below reaches the caller,
        // since this method has no try block.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONArray adArray = JSON.parseArray(jsonStr);
        // Only element 0 is read. Example: [{"title":"0","brief":"b"}] returns "b"; with title "1"
        // or no title the method returns null.
        if (adArray.isEmpty()) {
            return null;
        }
        JSONObject jsobj = adArray.getJSONObject(0);
        String title = jsobj.getString("title");

        if ("0".equals(title)) {
            String brief = jsobj.getString("brief");
            return brief;
        }
        return null;
    }

    /**
     * 获取返回状态码
     *
     * @param jsonStr
     * @return
     */
    public static String getResultStatus(String jsonStr) {
        // Unlike verifyData, this returns the status whatever its value, so callers compare it
        // themselves; blank input gives null.
        if (StringUtils.isBlank(jsonStr)) return null;
        final JSONObject jsonObject = JSON.parseObject(jsonStr);
        final String newToken = jsonObject.getString("newToken");

        // The token is refreshed even when the status reports a failure.
        if (!StringUtils.isBlank(newToken)) {
            updateToKen(newToken);
        }
        // Null when the key is absent.
        return jsonObject.getString("resultStatus");
    }

    /**
     * 登录的实体
     *
     * @param jsonStr
     * @return
     */
    public static UserEntity loginJson(String jsonStr) {

        // Any failure, including a missing "result" object (json is then null), is caught and
        // turned into null.
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            JSONObject json = jsonObject.getJSONObject("result");
            // No status check happens here; updateToKen skips a blank or missing token itself. The
            // token is stored before json is used, so it is saved even when "result" is absent and
            // the method then returns null.
            updateToKen(jsonObject.getString("newToken"));
            String dataJson = json.toJSONString();
            // The result object is serialised and parsed again to bind it to UserEntity.
            UserEntity userEntity = JSON.parseObject(dataJson, UserEntity.class);
            return userEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析音乐分类
     *
     * @param jsonStr 音乐分类json
     * @return 集合
     */
    public static List<MusicCategoryEntity> getMusicCategory(String jsonStr) {
        try {
            // verifyData returns null for blank, unparsable or non-success responses, and each is
            // handled here as no data.
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            // An absent result leaves this null, so toJSONString throws and the catch returns
            // null.
            JSONArray result = jsonObject.getJSONArray("result");
            String dataJson = result.toJSONString();
            List<MusicCategoryEntity> musicCategoryEntitys = JSON.parseArray(dataJson, MusicCategoryEntity.class);
            return musicCategoryEntitys;
        } catch (Exception e) {
            Logger.e(TAG, "音乐分类", e);
            return null;
        }
    }

    /**
     * 验证返回数据是否有效
     *
     * @param jsonStr
     * @return 业务数据
     */
    private static JSONObject verifyData(String jsonStr) {
        // Returns null in three cases: blank input, text fastjson cannot parse (logged with the
        // raw text), and a resultStatus other than "000000"; otherwise the parsed object.
        if (StringUtils.isBlank(jsonStr)) return null;
        JSONObject jsonObject = null;
        boolean isSuccess;
        try {
            jsonObject = JSON.parseObject(jsonStr);
            // The token is read and saved before the status is judged, so a failing response can
            // still refresh it.
            final String token = jsonObject.getString("newToken");

            if (!StringUtils.isBlank(token)) {
                JsonAPI.updateToKen(token);//更新token
            }
            // Exact string match: a numeric 0 (read as "0") or a missing status both count as
            // failure.
            isSuccess = !"000000".equals(jsonObject.getString("resultStatus")) ? false : true;//成功失败
        } catch (Exception e) {//异常数据
            Logger.e(TAG, "异常数据：" + jsonStr, e);
            return null;
        }
        if (!isSuccess) return null;//无结果
        return jsonObject;
    }

    /**
     * 更新token
     *
     * @param newToken token
     */
    private static void updateToKen(String newToken) {
        // A blank token leaves the store untouched, and with no stored user the new token is
        // dropped.
        if (!StringUtils.isBlank(newToken)) {
            UserEntity userEntity = SQLite.queryUser();
            if (null != userEntity) {
                // The user row is deleted first, then the same entity, now holding the new token,
                // is saved back.
                SQLite.delete(userEntity);
                userEntity.setToken(newToken);
                SQLite.save(userEntity);
            }
        }
    }

    /**
     * 上部图库
     *
     * @param jsonStr 图库json
     * @return 集合
     */
    public static List<IndexGalleryEntity> getIndexGallery(String jsonStr) {
        // Stays null on every failure path, so both the early return and the catch give null.
        List<IndexGalleryEntity> List = null;
        try {
            JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return List;

            // result is read as text and then parsed as an array of IndexGalleryEntity.
            String result = jsonObject.getString("result");
            List = JSON.parseArray(result, IndexGalleryEntity.class);
            return List;

        } catch (Exception e) {
            Logger.e(TAG, "音乐包列表", e);
            return List;
        }
    }


    /**
     * 音乐包列表
     *
     * @param jsonStr 音乐包列表json
     * @return 集合
     */
    public static List<MusicPackageEntity> getMusicPackageList(String jsonStr) {
        List<MusicPackageEntity> musicPackageEntitys = null;
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return musicPackageEntitys;

            // Expects result to be an object holding a dataList array; a missing result throws
            // inside the try and gives null.
            String dataList = jsonObject.getJSONObject("result").getString("dataList");
            musicPackageEntitys = JSON.parseArray(dataList, MusicPackageEntity.class);
            return musicPackageEntitys;
        } catch (Exception e) {
            Logger.e(TAG, "音乐包列表", e);
            return musicPackageEntitys;
        }
    }

    /**
     * 解析音乐包分类
     *
     * @param jsonStr 音乐包分类json
     * @return 集合
     */
    public static List<MusicPackageClassEntity> getMusicPackageClass(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONArray result = jsonObject.getJSONArray("result");
            String dataJson = result.toJSONString();
            List<MusicPackageClassEntity> musicPackageClassEntitys = JSON.parseArray(dataJson, MusicPackageClassEntity.class);
            return musicPackageClassEntitys;
        } catch (Exception e) {
            Logger.e(TAG, "音乐包分类", e);
            return null;
        }
    }

    /**
     * 作曲家
     *
     * @param jsonStr 作曲家json
     * @return 集合
     */
    public static List<ComposerEntity> getComposerJson(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONArray result = jsonObject.getJSONArray("result");
            String dataJson = result.toJSONString();
            List<ComposerEntity> composerList = JSON.parseArray(dataJson, ComposerEntity.class);
            return composerList;
        } catch (Exception e) {
            Logger.e(TAG, "作曲家", e);
            return null;
        }
    }

    /**
     * 音乐库-单曲搜索
     *
     * @param jsonStr
     * @return
     */
    public static List<MusicSingleEntity> getMusicSingleList(String jsonStr) {
        // Same result.dataList shape as getMusicPackageList, but read through getJSONArray before
        // binding.
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject json = jsonObject.getJSONObject("result");
            JSONArray dataList = json.getJSONArray("dataList");
            String dataJson = dataList.toJSONString();
            List<MusicSingleEntity> musicSingleEntitys = JSON.parseArray(dataJson, MusicSingleEntity.class);
            return musicSingleEntitys;
        } catch (Exception e) {
            Logger.e(TAG, "单曲详情", e);
            return null;
        }
    }

    /**
     * 音乐包详情
     *
     * @param jsonStr 音乐包详情json
     * @return 部分参数为空
     */
    public static MusicPackageEntity getMusicPackageDetail(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            // A missing result gives null; an empty object serialises to "{}", which is not blank,
            // so it still yields an entity with default fields.
            if (null != result && !StringUtils.isBlank(result.toJSONString())) {
                MusicPackageEntity entity = JSON.parseObject(result.toJSONString(), MusicPackageEntity.class);
                return entity;
            }

        } catch (Exception e) {
            Logger.e(TAG, "音乐包详情", e);
            return null;
        }
        return null;
    }

    /**
     * 单曲详情
     *
     * @param jsonStr 单曲详情json
     * @return 对象
     */
    public static MusicSingleEntity getMusicSingleDetail(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            // Same guard as in getMusicPackageDetail.
            if (null != result && !StringUtils.isBlank(result.toJSONString())) {
                MusicSingleEntity entity = JSON.parseObject(result.toJSONString(), MusicSingleEntity.class);
                return entity;
            }

        } catch (Exception e) {
            Logger.e(TAG, "单曲详情", e);
            return null;
        }
        return null;
    }

    /**
     * 古典卡详情
     *
     * @param jsonStr
     * @return
     */
    public static MyAcountRightEntity getRightCardInfo(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;

            JSONObject result = jsonObject.getJSONObject("result");
            // No null check: a missing result throws at toJSONString and the catch returns null.
            MyAcountRightEntity weflareEntity = JSON.parseObject(result.toJSONString(), MyAcountRightEntity.class);

            return weflareEntity;
        } catch (Exception e) {
            Logger.e(TAG, "古典卡详情", e);
            return null;
        }
    }

    /**
     * 福包列表
     *
     * @param jsonStr
     * @return
     */
    public static MyAcountLeftEntity getAcountLeftInfo(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            MyAcountLeftEntity ryAcountLeftEntity = JSON.parseObject(result.toJSONString(), MyAcountLeftEntity.class);

            return ryAcountLeftEntity;
        } catch (Exception e) {
            Logger.e(TAG, "福包列表", e);
            return null;
        }
    }

    /**
     * shoppingCartQuery
     *
     * @param jsonStr
     * @return
     */
    public static ShoppingCartQueryEntity getShoppingCartList(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;

            // result is taken as a string and bound directly, without building a JSONObject first.
            ShoppingCartQueryEntity cartQueryEntity = JSON.parseObject(jsonObject.getString("result"), ShoppingCartQueryEntity.class);

            return cartQueryEntity;
        } catch (Exception e) {
            Logger.e(TAG, "购物车列表", e);
            return null;
        }
    }

    /** ==================     订单查询   -S       ===================== **/
    /**
     * 订单查询
     *
     * @param jsonStr
     * @return
     */
    public static MyOrderEntity getOrderList(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            MyOrderEntity orderEntity = JSON.parseObject(result.toJSONString(), MyOrderEntity.class);

            return orderEntity;
        } catch (Exception e) {
            Logger.e(TAG, "订单查询", e);
            return null;
        }
    }
    /** ================   订单查询-E     ==================== **/

    /** ========================   畅听-S    ============================ **/
    /**
     * 检查用户是否拥有单曲库服务
     *
     * @param jsonStr
     * @return
     */
    public static String getMsLibraryService(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            // Returns the isService value as text, so callers compare strings; null when the key
            // is absent or the response fails.
            String result = jsonObject.getJSONObject("result").getString("isService");
            return result;
        } catch (Exception e) {
            Logger.e(TAG, "检查用户是否拥有单曲库服务", e);
            return null;
        }
    }

    /**
     * 获取畅听信息
     *
     * @param jsonStr
     * @return
     */
    public static List<ServiceEntity> getService(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            // dataList is read as text and parsed into the list.
            final String dataList = jsonObject.getJSONObject("result").getString("dataList");
            final List<ServiceEntity> serviceEntities = JSON.parseArray(dataList, ServiceEntity.class);
            return serviceEntities;
        } catch (Exception e) {
            Logger.e(TAG, "获取畅听服务信息", e);
            return null;
        }
    }
    /** ========================   畅听-E    ============================ **/


    /** ========    个人信息-S     ========= **/
    /**
     * 个人信息--获取头像地址
     *
     * @param jsonStr
     * @return
     */
    public static String getHeadUrl(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            // fileURL inside result; null on failure or when absent.
            String result = jsonObject.getJSONObject("result").getString("fileURL");
            return result;
        } catch (Exception e) {
            Logger.e(TAG, "获取头像地址", e);
            return null;
        }
    }
    /** ========    个人信息-E    ========= **/


    /**
     * 订单确认
     *
     * @param jsonStr 订单确认json
     * @return 对象
     */
    public static OrderConfirmEntity getOrderConfirmInfo(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            OrderConfirmEntity entity = JSON.parseObject(result.toJSONString(), OrderConfirmEntity.class);
            return entity;

        } catch (Exception e) {
            Logger.e(TAG, "订单确认", e);
            return null;
        }
    }

    /**
     * 验证优惠码
     *
     * @param jsonStr
     * @return
     */
    public static String authPromotion(String jsonStr) {
        // Stays null unless realityPrice is found, so a non-success status and a parse failure
        // both return null.
        String result = null;
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return result;
            result = jsonObject.getJSONObject("result").getString("realityPrice");
            return result;
        } catch (Exception e) {
            Logger.e(TAG, "验证优惠码", e);
            return result;
        }
    }

    /**
     * alipayData
     *
     * @param jsonStr
     * @return
     */
    public static AlipayEntity getAlipayData(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            final JSONObject json = jsonObject.getJSONObject("result");
            final AlipayEntity entity = JSON.parseObject(json.toJSONString(), AlipayEntity.class);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "AlipayEntity异常-----", e);
            return null;
        }
    }

    /**
     * Binds result to WelfareEntity with the same verify, read result and bind steps as the other
     * single-object parsers.
     */
    public static WelfareEntity getFbInfo(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            WelfareEntity entity = JSON.parseObject(result.toJSONString(), WelfareEntity.class);
            return entity;

        } catch (Exception e) {
            Logger.e(TAG, "订单确认", e);
            return null;
        }
    }

    /**
     * 获取调度数据
     *
     * @param jsonStr
     * @return
     */
    public static String[] getVdnPlayerURL(String jsonStr) {
        // Returns a two-element array: the first "url" in video.chapters, then the first in
        // video.chapters2, with "" for whichever is missing; null for blank input or an ack other
        // than "yes".
        String videoURLHD[] = null;
        if (StringUtils.isBlank(jsonStr)) {
            return null;
        }
        JSONObject jsobj = JSON.parseObject(jsonStr);
        String ack = jsobj.getString("ack");
        // Exact, case-sensitive match: "YES" or a missing ack returns null.
        if (!"yes".equals(ack)) {
            return null;
        } else {
            // A missing video object makes json null and the next line throws; there is no try
            // block here.
            JSONObject json = jsobj.getJSONObject("video");
            JSONArray ja = json.getJSONArray("chapters");
            JSONArray ja2 = json.getJSONArray("chapters2");
            String hdStr = "";
            String hdStr2 = "";
            // jo is only read when chapters has an element, so the ternary and the size test guard
            // the same case.
            JSONObject jo = (ja == null || ja.isEmpty()) ? null : ja.getJSONObject(0);
            if (ja == null || ja.size() <= 0) {
                hdStr = "";
            } else {
                hdStr = jo.getString("url");
            }
            // For chapters2 the test is on the element itself, so an empty first object also gives
            // "". Example: chapters [{"url":"a"}] and chapters2 [{}] give {"a", ""}.
            jo = (ja2 == null || ja2.isEmpty()) ? null : ja2.getJSONObject(0);
            if (jo == null || jo.size() <= 0) {
                hdStr2 = "";
            } else {
                hdStr2 = jo.getString("url");
            }
            videoURLHD = new String[]{hdStr, hdStr2};
        }
        return videoURLHD;
    }

    /**
     * Returns result.total, or 0 for blank input or a status other than "000000"; this path skips
     * verifyData, so no token is refreshed.
     */
    public static int getTotalNum(String jsonStr) {
        // 默认返回0表示暂时没有信息
        if (StringUtils.isBlank(jsonStr)) {
            return 0;
        }
        JSONObject jsobj = JSON.parseObject(jsonStr);
        String status = jsobj.getString("resultStatus");
        if (!"000000".equals(status)) {
            return 0;
        } else {
            JSONObject json = jsobj.getJSONObject("result");
            // fastjson's getIntValue gives 0 when total is absent, so a missing count also reads
            // as 0.
            int total = json.getIntValue("total");
            return total;
        }
    }

    /**
     * Reads url_short from the first entry of the "urls" array; blank input returns "" rather than
     * null, and there is no status check or try block.
     */
    public static String getShortUrl(String jsonStr) {
        if (StringUtils.isBlank(jsonStr)) {
            return "";
        }
        JSONObject jsobj = JSON.parseObject(jsonStr);
        JSONArray ja = jsobj.getJSONArray("urls");
        // An empty or absent urls array throws here and the exception reaches the caller.
        JSONObject json = ja.getJSONObject(0);
        String url = json.getString("url_short");

        return url;
    }

    /**
     * 编辑列表
     *
     * @param jsonStr
     * @return
     */
    public static List<EditorEntity> getEditorList(String jsonStr) {
        // Reads a top-level editorList rather than a result field, and checks no status.
        if (StringUtils.isBlank(jsonStr)) {
            return null;
        }
        JSONObject jsobj = JSON.parseObject(jsonStr);
        String result = jsobj.getString("editorList");
        List<EditorEntity> editorList = JSON.parseArray(result, EditorEntity.class);
        return editorList;
    }

    /**
     * Without a try block, a malformed result makes JSON.parseObject throw to the caller; only
     * verifyData's own failures become null.
     */
    public static ZengsongEntity getZengsongInfo(String jsonStr) {

        final JSONObject jsonObject = verifyData(jsonStr);
        if (jsonObject == null) return null;
        final ZengsongEntity entity = JSON.parseObject(jsonObject.getString("result"), ZengsongEntity.class);
        return entity;
    }

    /**
     * Same shape as getZengsongInfo, but result is bound as a list.
     */
    public static List<ZhuanzengEntity> getZhuanzengList(String jsonStr) {

        final JSONObject jsonObject = verifyData(jsonStr);
        if (jsonObject == null) return null;
        final List<ZhuanzengEntity> list = JSON.parseArray(jsonObject.getString("result"), ZhuanzengEntity.class);

        return list;
    }

    /*获取短信状态*/
    public static String getSmsStatus(String jsonStr) {

        final JSONObject jsonObject = verifyData(jsonStr);
        if (jsonObject == null) return null;
        // A successful response without a result object throws here rather than returning null.
        String status = jsonObject.getJSONObject("result").getString("sendStatus");
        return status;
    }

    /**
     * 兑换码
     *
     * @param jsonStr
     * @return
     */
    public static ExchangeCodeEntity getExchangeCode(String jsonStr) {
        // Binds result to ExchangeCodeEntity; as in the methods above, a binding error is not
        // caught.
        final JSONObject jsonObject = verifyData(jsonStr);
        if (jsonObject == null) return null;
        final ExchangeCodeEntity entity = JSON.parseObject(jsonObject.getString("result"), ExchangeCodeEntity.class);
        return entity;
    }

    /**
     * 订单信息
     *
     * @param jsonStr 订单信息json
     * @return 对象
     */
    public static OrderInfoEntity getOrderInfo(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            OrderInfoEntity entity = JSON.parseObject(result.toJSONString(), OrderInfoEntity.class);
            return entity;

        } catch (Exception e) {
            Logger.e(TAG, "订单信息", e);
            return null;
        }
    }

    /**
     * Binds a single result object to PayVideoEntity; getColumnList binds result.dataList to the
     * same type.
     */
    public static PayVideoEntity getColumnDetail(String jsonStr) {

        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            PayVideoEntity entity = JSON.parseObject(result.toJSONString(), PayVideoEntity.class);
            return entity;
        } catch (Exception e) {
            Logger.e(TAG, "专栏详情", e);
            return null;
        }

    }

    /**
     * Binds result to ImmediatelyEntity; every failure becomes null.
     */
    public static ImmediatelyEntity getImmediately(String jsonStr) {

        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            ImmediatelyEntity entity = JSON.parseObject(result.toJSONString(), ImmediatelyEntity.class);
            return entity;
        } catch (Exception e) {
            Logger.e(TAG, "立即购买", e);
            return null;
        }
    }

    /**
     * 解析首页专栏列表
     *
     * @param jsonStr
     * @return
     */
    public static List<PayVideoEntity> getColumnList(String jsonStr) {
        try {
            final JSONObject jsonObject = verifyData(jsonStr);
            if (null == jsonObject) return null;
            JSONObject result = jsonObject.getJSONObject("result");
            // A result with no dataList leaves this null and ends in the catch.
            JSONArray dataList = result.getJSONArray("dataList");
            List<PayVideoEntity> List = JSON.parseArray(dataList.toJSONString(), PayVideoEntity.class);
            return List;

        } catch (Exception e) {
            Logger.e(TAG, "专栏列表", e);
            return null;
        }

    }

    /**
     * 点播详情
     *
     * @param jsonStr
     * @return
     */
    public static VideoEntity getVideoDetails(String jsonStr) {
        // This group reads a "data" field instead of "result" and skips verifyData, so no status
        // is checked and no token is refreshed.
        try {
            final JSONObject jsonObject = JSON.parseObject(jsonStr);
            // fastjson returns null for null text, which this guard handles; other unparsable text
            // throws into the catch.
            if (null == jsonObject) return null;
            final JSONObject data = jsonObject.getJSONObject("data");
            final VideoEntity entity = JSON.parseObject(data.toJSONString(), VideoEntity.class);
            return entity;
        } catch (Exception e) {
            Logger.e(TAG, "点播详情页", e);
            return null;
        }
    }

    /**
     * 获取标签详情
     *
     * @param jsonStr
     * @return
     */
    public static TabEntity getTabDetails(String jsonStr) {
        // Same data-field shape as getVideoDetails, bound to TabEntity.
        try {
            final JSONObject jsonObject = JSON.parseObject(jsonStr);
            if (null == jsonObject) return null;
            final JSONObject data = jsonObject.getJSONObject("data");
            final TabEntity entity = JSON.parseObject(data.toJSONString(), TabEntity.class);
            return entity;
        } catch (Exception e) {
            Logger.e(TAG, "显示和隐藏标签", e);
            return null;
        }
    }

    /**
     * 收费音频详情
     *
     * @param jsonStr
     * @return
     */
    public static ChargeAudioEntity getChargeAudio(String jsonStr) {
        // Same as getVideoDetails, bound to ChargeAudioEntity; failures are also printed with
        // printStackTrace before logging.
        try {
            final JSONObject jsonObject = JSON.parseObject(jsonStr);
            if (null == jsonObject) return null;
            final JSONObject data = jsonObject.getJSONObject("data");
            final ChargeAudioEntity entity = JSON.parseObject(data.toJSONString(), ChargeAudioEntity.class);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "收费音频详情页", e);
            return null;
        }
    }

}
