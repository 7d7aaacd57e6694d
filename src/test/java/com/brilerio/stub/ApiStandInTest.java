package com.brilerio.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.km.kmbaselib.business.bean.CollectionData;
import com.km.kmbaselib.business.bean.CollectionStatusBean;
import com.km.kmbaselib.business.bean.ComposerBean;
import com.km.kmbaselib.business.bean.DataListBean;
import com.km.kmbaselib.business.bean.NavgationListBean;
import com.km.kmbaselib.business.bean.NewDataListBean;
import com.km.kmbaselib.business.bean.PayBackBean;
import com.km.kmbaselib.ext.AuthNetCodeRule;
import com.km.kmbaselib.ext.NetCodeRule;
import com.km.kmbaselib.ext.NetCodeRuleGuoTai;
import com.km.kmbaselib.manager.APPConfigManager;
import com.km.kmbaselib.utils.ConstantUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The API stand-in, reached by the app's hosts through the one proxy setting and read into the app's beans. */
public class ApiStandInTest {
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    @BeforeClass
    public static void startStandIn() throws IOException {
        ApiStandIn.start();
        client = new OkHttpClient();
    }

    @AfterClass
    public static void stopStandIn() {
        ApiStandIn.stop();
    }

    private static Response call(Request.Builder b) throws IOException {
        return client.newCall(b.build()).execute();
    }

    private static JsonObject get(String url, String cookie) throws IOException {
        Request.Builder b = new Request.Builder().url(url);
        if (cookie != null) b.header("Cookie", "verifycode=" + cookie);
        try (Response r = call(b)) {
            assertEquals(url, 200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject post(String url, FormBody form, String cookie) throws IOException {
        Request.Builder b = new Request.Builder().url(url).post(form);
        if (cookie != null) b.header("Cookie", "verifycode=" + cookie);
        try (Response r = call(b)) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static <T> T result(JsonObject envelope, Type type) {
        return GSON.fromJson(envelope.get("result"), type);
    }

    /** Signs in as a phone number with the code the stand-in texted to it; returns the session cookie. */
    private static String signIn(String mobile) throws IOException {
        String auth = "http://api.ixtato.cn/";
        post(auth + "openapi/v2/user/verification/sms/code", new FormBody.Builder().add("mobile", mobile).build(), null);
        String code = ApiStandIn.get().smsCodeFor(mobile);
        JsonObject login = post(auth + "openapi/v2/user/quickLogin?timestamp=1",
                new FormBody.Builder().add("mobile", mobile).add("sms_code", code).build(), null);
        assertEquals("0", login.get("code").getAsString());
        return login.getAsJsonObject("data").get("verifycode").getAsString();
    }

    @Test
    public void configAndHomePageComeFromTheDataFile() throws IOException {
        try (Response r = call(new Request.Builder().url(ConstantUtils.INSTANCE.getURL_CONFIG()))) {
            APPConfigManager.Companion.getInstance().updateConfig(r.body().string());
        }
        NavgationListBean nav = result(get("http://api.ixtato.cn/api/navigation/chncpa/androidguanwang/1.0/"
                + ConstantUtils.INSTANCE.getCHNCPA_HOME(), null), NavgationListBean.class);
        JsonObject page = get("http://api.ixtato.cn/api/page/chncpa/ch/3.3.0/" + nav.getTemplates().get(0).getPageId(), null);
        assertEquals(NetCodeRule.CODE_sucess, page.get("code").getAsInt());
        assertTrue(page.getAsJsonObject("result").getAsJsonArray("templates").size() > 0);
    }

    @Test
    public void musicListIsFilteredAndPaged() throws IOException {
        Type t = new TypeToken<DataListBean<JsonObject>>() { }.getType();
        DataListBean<JsonObject> page = result(get("http://music-store.example/api/goods/getMusicList?keyword=&musicCategoryId="
                + "&composerId=c1&dataSort=&dataSortAorB=&startNo=1&endNo=5", null), t);
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getDataList().size());
        assertEquals("m4", page.getDataList().get(0).get("musicId").getAsString());
        ComposerBean[] composers = result(get("http://music.example/Theater/composerList?serviceId=chncpa", null), ComposerBean[].class);
        assertEquals("c1", composers[0].getComposerId());
    }

    @Test
    public void searchOverAnHttpsHostMatchesTheKeyword() throws IOException {
        String body = "{\"header\":{},\"params\":{\"queryStr\":\"goldberg\",\"dataType\":2,\"startNo\":\"0\",\"endNo\":\"10\"},\"token\":\"\"}";
        Request.Builder b = new Request.Builder().url("https://app.media-a.example/cmos-facade-server/api/djy/good/musicSearch")
                .post(RequestBody.create(body, MediaType.get("application/json; charset=UTF-8")));
        try (Response r = call(b)) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(AuthNetCodeRule.INSTANCE.getCODE_sucess(), o.get("code").getAsInt());
            NewDataListBean<JsonObject> found = result(o, new TypeToken<NewDataListBean<JsonObject>>() { }.getType());
            assertEquals(1, found.getCount());
            assertEquals("m5", found.getList().get(0).get("musicId").getAsString());
        }
    }

    @Test
    public void detailOfATrackAndAnUnknownPath() throws IOException {
        JsonObject detail = get("http://music.example/Theater/getMusicInfo?musicId=m6&serviceId=chncpa", null);
        assertTrue(detail.getAsJsonObject("result").get("musicName").getAsString().contains("Rondo"));
        try (Response r = call(new Request.Builder().url("http://music.example/Theater/noSuchThing"))) {
            assertEquals(404, r.code());
        }
    }

    @Test
    public void signInNeedsTheIssuedCode() throws IOException {
        String auth = "http://api.ixtato.cn/";
        post(auth + "openapi/v2/user/verification/sms/code", new FormBody.Builder().add("mobile", "13800000001").build(), null);
        String issued = ApiStandIn.get().smsCodeFor("13800000001");
        String wrong = issued.equals("000000") ? "111111" : "000000";
        JsonObject refused = post(auth + "openapi/v2/user/quickLogin", new FormBody.Builder()
                .add("mobile", "13800000001").add("sms_code", wrong).build(), null);
        assertNotEquals("0", refused.get("code").getAsString());
        JsonObject login = post(auth + "openapi/v2/user/quickLogin", new FormBody.Builder()
                .add("mobile", "13800000001").add("sms_code", issued).build(), null);
        String ticket = login.getAsJsonObject("data").get("ticket").getAsString();
        JsonObject user = post(auth + "openapi/v2/user/userInfoByTicket", new FormBody.Builder().add("ticket", ticket).build(), null);
        assertEquals("13800000001", user.getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void collectThenUncollect() throws IOException {
        String session = signIn("13800000002");
        String auth = "http://api.ixtato.cn/";
        JsonObject add = post(auth + "openapi/v2/collect/add", new FormBody.Builder().add("source_type", "2")
                .add("source_id", "m1").add("source_title", "Symphony No. 5").build(), session);
        assertEquals(NetCodeRuleGuoTai.CODE_sucess, add.get("code").getAsString());
        CollectionStatusBean added = result(add, CollectionStatusBean.class);
        assertEquals(1, added.getStatus());
        CollectionData list = result(get(auth + "openapi/v2/collect/query?page_no=1&page_size=10&category=2", session), CollectionData.class);
        assertEquals(1, list.getTotal());
        post(auth + "openapi/v2/collect/del/single", new FormBody.Builder().add("id", String.valueOf(added.getId())).build(), session);
        CollectionStatusBean status = result(get(auth + "openapi/v2/collect/status?source_id=m1", session), CollectionStatusBean.class);
        assertEquals(0, status.getStatus());
    }

    @Test
    public void nicknameChangeIsKept() throws IOException {
        String session = signIn("13800000003");
        String auth = "http://api.ixtato.cn/";
        post(auth + "openapi/v2/user/alterNickNameAndFace?timestamp=1",
                new FormBody.Builder().add("type", "N").add("nickname", "Clara").build(), session);
        assertEquals("Clara", get(auth + "openapi/v2/user/info", session).getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void anOrderStaysUnpaid() throws IOException {
        String shop = "http://music-store.example/";
        JsonObject order = get(shop + "api/user/immediatelyBuy?dataType=2&dataId=p1", null).getAsJsonObject("result");
        String orderId = order.get("orderId").getAsString();
        PayBackBean pay = result(get(shop + "api/pay/checkPayReuslt?orderId=" + orderId, null), PayBackBean.class);
        assertNotEquals("SUCCESS", pay.getResult());
        DataListBean<JsonObject> unpaid = result(get(shop + "api/user/orderList/v2?startNo=0&endNo=10&isPay=0", null),
                new TypeToken<DataListBean<JsonObject>>() { }.getType());
        assertTrue(unpaid.getDataList().stream().anyMatch(o -> o.get("orderId").getAsString().equals(orderId)));
        JsonObject paid = get(shop + "api/user/orderList/v2?startNo=0&endNo=10&isPay=1", null).getAsJsonObject("result");
        assertEquals(0, paid.get("total").getAsInt());
    }

    @Test
    public void playerKeyCheckIsRefused() throws IOException {
        JsonObject auth = get("https://open.app.pelvania.com/sdk/api/auth?accessKey=any&timestamp=1&sn=x", null);
        assertEquals(1010, auth.get("code").getAsInt());
    }
}
