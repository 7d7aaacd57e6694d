/*
 * Wraps each server endpoint in a static method that appends a fixed path to API_ADDRESS and
 * passes the full URL, the caller's HttpParams and the caller's id to NetworkUtility.post. Callers
 * pick the endpoint by method name and tell replies apart by the id. These methods return at once
 * and give back no result. A caller can build the params with new HttpParams(context), which
 * already holds the device fields and, when a user is stored, the login fields. sendSMS alone
 * takes another route: it checks its inputs, builds xUtils RequestParams, sends them through the
 * shared HttpUtils instance, and reports the outcome to the user itself with toasts or a dialog.
 */
package com.daldemex.module.http;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * http请求接口集合
 */
public class HttpTask {

    /**
     * Base of every URL in this class. Each URL is this string followed by a path that begins with
     * "/", e.g. API_ADDRESS + "/api/user/logon".
     */
    private static final String API_ADDRESS = "https://api.example";

    /**
     * Shared xUtils client used only by sendSMS. The 15000 is a timeout in milliseconds, the same
     * 15 seconds that HttpManageMent uses.
     */
    private static HttpUtils http = new HttpUtils(15000);

    /**
     * 获取验证码
     * @param params
     * @param id
     */
    public static void getCodeData(HttpParams params, int id) {
        // The id is passed through untouched. Use the same id in the code that receives the reply
        // so it can tell this request apart from others.
        NetworkUtility.post(API_ADDRESS + "/api/comm/sms", params, id);
    }

    /**
     * 用户注册
     * @param params
     * @param requestCode  
     */
    public static void getRegistData(HttpParams params, int requestCode) {
        // Nothing is added to the params here, so they must already hold every field the
        // registration call needs.
        NetworkUtility.post(API_ADDRESS + "/api/user/register", params, requestCode);
    }

    /**
     * 用户登录
     * @param params
     * @param requestCode  
     */
    public static void getLoginData(HttpParams params, int requestCode) {
        // The login path is "logon". Besides what the caller put, the only fields sent are those
        // already in the HttpParams.
        NetworkUtility.post(API_ADDRESS + "/api/user/logon", params, requestCode);
    }

    /**
     * 找回密码
     * @param params
     * @param requestCode  
     */
    public static void getFindData(HttpParams params, int requestCode) {
        // Password recovery and password change (getModifyData) are separate paths under
        // /api/user.
        NetworkUtility.post(API_ADDRESS + "/api/user/findPassword", params, requestCode);
    }

    /**
     * 修改密码
     * @param params
     * @param requestCode  
     */
    public static void getModifyData(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/user/modifyPassword", params, requestCode);
    }

    /**
     * 单曲库列表
     * @param params
     * @param requestCode  
     */
    public static void getSinglelistData(HttpParams params, int requestCode) {
        // Catalog calls such as this one sit under the /api/goods group, as do most of the list
        // calls that follow.
        NetworkUtility.post(API_ADDRESS + "/api/goods/getMusicList", params, requestCode);
    }

    /**
     * 曲库搜索列表
     * @param params
     * @param requestCode  
     */
    public static void getSinglelistSearchData(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/good/searchMusic", params, requestCode);
    }

    /**
     * 曲库目录（筛选功能）
     * @param params
     * @param requestCode
     */
    public static void getMusicCategoryData(HttpParams params, int requestCode) {
        // Category and composer lists are separate requests, so fetching both means two calls,
        // each with its own request code.
        NetworkUtility.post(API_ADDRESS + "/api/goods/musicCategoryList", params, requestCode);
    }

    /**
     * 作曲家列表（筛选功能）
     * @param params
     * @param requestCode  
     */
    public static void getComposerListData(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/composerList", params, requestCode);
    }

    /**
     * 广告轮播
     * @param params
     * @param requestCode  
     */
    public static void getGalleryData(HttpParams params, int requestCode) {
        // recommendHead and recommend are two distinct paths. Give them different request codes if
        // one listener handles both.
        NetworkUtility.post(API_ADDRESS + "/api/goods/recommendHead", params, requestCode);
    }

    /**
     * 编辑推荐
     * @param params
     * @param requestCode
     */
    public static void getRecommendData(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/recommend", params, requestCode);
    }

    /**
     * 优惠活动
     * @param params
     * @param requestCode  
     */
    public static void getSalesPromotion(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/salePromotion", params, requestCode);
    }
    
    /**
     * 获取套餐分类列表
     * @param params
     * @param requestCode  
     */
    public static void getMusicPackageClass(HttpParams params, int requestCode) {
        // Package categories come from this path, and the packages themselves from
        // getMusicPackageList below.
        NetworkUtility.post(API_ADDRESS + "/api/goods/musicPackageCategoryList", params, requestCode);
    }
    
    /**
     * 套餐列表
     * @param params
     * @param requestCode  
     */
    public static void getMusicPackage(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/getMusicPackageList", params, requestCode);
    }

    /**
     * Single-track detail comes from /api/goods/getMusicInfo. It is the counterpart of
     * getMusicPackageDetail for packages.
     */
    public static void getMusicSingleDetail(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/getMusicInfo", params, requestCode);
    }

    /**
     * 获取套餐详细
     * @param params
     * @param requestCode  
     */
    public static void getMusicPackageDetail(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/getMusicPackageInfo", params, requestCode);
    }
    
    /**
     * 获取用户基本信息
     * @param params
     * @param requestCode  
     */
    public static void getUserInfo(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/user/api/getUserinfo", params, requestCode);
    }

    /**
     * 退出登录
     * @param params
     * @param requestCode  
     */
    public static void userLogout(HttpParams params, int requestCode) {
        // Logout sends whatever login fields the params hold. No local state is cleared by this
        // method.
        NetworkUtility.post(API_ADDRESS + "/api/user/logout", params, requestCode);
    }

    /**
     * 修改用户信息
     * @param params
     * @param requestCode
     */
    public static void changeUserInfo(HttpParams params, int requestCode) {
        // Edited profile fields go in the same params list, next to the device and login fields.
        NetworkUtility.post(API_ADDRESS + "/api/user/editUserInfo", params, requestCode);
    }
    
    
    /**
     * 优惠券信息
     * @param params
     * @param requestCode  
     */
    public static void getCardInfo(HttpParams params, int requestCode) {
        // Card information is read from the /api/pay group rather than /api/user.
        NetworkUtility.post(API_ADDRESS + "/api/pay/cardInfo", params, requestCode);
    }

    
    /**
     * 查询礼包
     * @param params
     * @param requestCode 
     */
    public static void getWaleFareList(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/user/queryWelfare", params, requestCode);
    }

    /**
     * 查询购物车
     * @param params
     * @param requestCode  
     */
    public static void queryShopCarInfo(HttpParams params, int requestCode) {
        // Cart query, add (addToBuyCar), delete (delShopcartGoods) and submit (submitShopCart) all
        // sit under /api/user, each with its own path.
        NetworkUtility.post(API_ADDRESS + "/api/user/queryShopCart", params, requestCode);
    }

    /**
     * 上传头像
     * @param params
     * @param requestCode  
     */
    public static void uploadIcon(HttpParams params, int requestCode) {
        // HttpParams carries only string pairs, so whatever stands for the image has to be one of
        // those strings.
        NetworkUtility.post(API_ADDRESS + "/api/comm/uploadImg", params, requestCode);
    }

    /**
     * 添加到购物车
     * @param params
     * @param requestCode  
     */
    public static void addToBuyCar(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/user/addGoodsToShopCart", params, requestCode);
    }

    /**
     * 删除购物车中的商品
     * @param params
     * @param requestCode  
     */
    public static void delShopcartGoods(HttpParams params, int requestCode) {
        // The path segment reads "delGoodsFormShopCart" and must be sent exactly as written.
        NetworkUtility.post(API_ADDRESS + "/api/user/delGoodsFormShopCart", params, requestCode);
    }

    /**
     * 提交购物车
     * @param params
     * @param requestCode  
     */
    public static void submitShopCart(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/user/submitShopCart", params, requestCode);
    }

    /**
     * 获取订单详细信息
     * @param params
     * @param requestCode  
     */
    public static void getOrderInfo(HttpParams params, int requestCode) {
        // Order detail, order creation (commitOrder) and the order list (getOrderList) use the /v2
        // paths.
        NetworkUtility.post(API_ADDRESS + "/api/user/orderInfo/v2", params, requestCode);
    }

    /**
     * 校验优惠码
     * @param params
     * @param requestCode  
     */
    public static void verifyPromotion(HttpParams params, int requestCode) {
        // verifyPromotion and verifyShopCode share a description but post to different paths:
        // verifyCode and verifyShopCode.
        NetworkUtility.post(API_ADDRESS + "/api/privilege/verifyCode", params, requestCode);
    }
    
    /**
     * 校验优惠码
     * @param params
     * @param requestCode  
     */
    public static void verifyShopCode(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/privilege/verifyShopCode", params, requestCode);
    }

    /**
     * 创建订单
     * @param params
     * @param requestCode  
     */
    public static void commitOrder(HttpParams params, int requestCode) {
        // Creating an order goes to submitOrder/v2, while uploadOrder posts to the plain
        // submitOrder path.
        NetworkUtility.post(API_ADDRESS + "/api/user/submitOrder/v2", params, requestCode);
    }

    /**
     * 一卡通支付(支付金额不为0)
     * @param params
     * @param requestCode  
     */
    public static void payFor(HttpParams params, int requestCode) {
        // The caller picks between this call and payFor0 by the amount due: a non-zero amount goes
        // to /api/new/pay/payByCard, and an amount of 0 goes to payFor0.
        NetworkUtility.post(API_ADDRESS + "/api/new/pay/payByCard", params, requestCode);
    }
    
    /**
     * 一卡通支付(支付金额为0)
     * @param params
     * @param requestCode  
     */
    public static void payFor0(HttpParams params, int requestCode) {
        // Zero-amount card payments use /api/pay/payByCard0, which sits outside the /api/new/pay
        // group.
        NetworkUtility.post(API_ADDRESS + "/api/pay/payByCard0", params, requestCode);
    }

    /**
     * 支付宝支付
     * @param params
     * @param requestCode  
     */
    public static void alipay(HttpParams params, int requestCode) {
        // Alipay sits under /api/new/pay, while the WeChat call below sits under /api/pay/wx.
        NetworkUtility.post(API_ADDRESS + "/api/new/pay/alipay", params, requestCode);
    }

    /**
     * 微信支付
     * @param params
     * @param requestCode  
     */
    public static void weixin(HttpParams params, int requestCode) {
        // After this call, weixinResult posts to a separate path to check the payment outcome.
        NetworkUtility.post(API_ADDRESS + "/api/pay/wx/app", params, requestCode);
    }

    /**
     * 判断是否可查看专栏
     * @param params
     * @param requestCode  
     */
    public static void authority(HttpParams params, int requestCode) {
        // Column access check. The purchase, list and detail calls below all sit under /api/column
        // too.
        NetworkUtility.post(API_ADDRESS + "/api/column/authority", params, requestCode);
    }

    /**
     * 立即购买
     * @param params
     * @param requestCode  
     */
    public static void immediatelyBuy(HttpParams params, int requestCode) {
        // Immediate purchase has its own path, apart from the cart submit call.
        NetworkUtility.post(API_ADDRESS + "/api/user/immediatelyBuy", params, requestCode);
    }

    /**
     * 购买专栏
     * @param params
     * @param requestCode  
     */
    public static void columnPurchased(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/column/purchased", params, requestCode);
    }

    /**
     * 专栏列表
     * @param params
     * @param requestCode  
     */
    public static void columnList(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/column/list", params, requestCode);
    }

    /**
     * 专栏详细
     * @param params
     * @param requestCode  
     */
    public static void columnDetail(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/column/detail", params, requestCode);
    }

    /**
     * 检查微信支付结果
     * @param params
     * @param requestCode  
     */
    public static void weixinResult(HttpParams params, int requestCode) {
        // The path segment reads "checkPayReuslt" and must be sent exactly as written.
        NetworkUtility.post(API_ADDRESS + "/api/pay/checkPayReuslt", params, requestCode);
    }
    
    /**
     * 查询用户购买的所有的数据列表
     * @param params
     * @param requestCode  
     */
    public static void getHaveToBuyList(HttpParams params, int requestCode) {
        // Purchased items, collections and orders are each fetched with a separate request.
        NetworkUtility.post(API_ADDRESS + "/api/user/buyQuery", params, requestCode);
    }

    /**
     * 查询用户收藏数据
     * @param params
     * @param requestCode  
     */
    public static void getCollectList(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/user/queryCollection", params, requestCode);
    }

    /**
     * 查询用户的订单列表
     * @param params
     * @param requestCode  
     */
    public static void getOrderList(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/user/orderList/v2", params, requestCode);
    }

    /**
     * 获取单曲库可升级数列表
     * @param params
     * @param requestCode  
     */
    public static void getMusicSingleLibraryService(HttpParams params, int requestCode) {
        // Service data comes from /api/user here but from /api/goods in getMusicServiceList below.
        NetworkUtility.post(API_ADDRESS + "/api/user/getUserService", params, requestCode);
    }
    
    /**
     * 获取服务列表
     * @param params
     * @param requestCode  
     */
    public static void getMusicServiceList(HttpParams params, int requestCode) {
        NetworkUtility.post(API_ADDRESS + "/api/goods/getMusicServiceList", params, requestCode);
    }
    
    /**
     * 通过订单ID删除订单
     * @param params
     * @param requestCode  
     */
    public static void deleteOrderById(HttpParams params, int requestCode) {
        // The order to delete is identified only by what the caller put in the params.
        NetworkUtility.post(API_ADDRESS + "/api/user/delOrderInfo", params, requestCode);
    }
    
    /**
     * 生成激活码
     * @param params
     * @param requestCode  
     */
    public static void uploadOrder(HttpParams params, int requestCode) {
        // Posts to /api/user/submitOrder without /v2, unlike commitOrder.
        NetworkUtility.post(API_ADDRESS + "/api/user/submitOrder", params, requestCode);
    }
    
    /**
     * 兑换礼包
     * @param params
     * @param requestCode  
     */
    public static void uploadOrderZengsong(HttpParams params, int requestCode) {
        // Gift redemption posts to submitGiftMusic, a separate path from the order calls.
        NetworkUtility.post(API_ADDRESS + "/api/user/submitGiftMusic", params, requestCode);
    }
    
    /**
     * 获取福包
     * @param params
     * @param requestCode  
     */
    public static void getFbByOrder(HttpParams params, int requestCode) {
        // The order that the gift pack belongs to is taken from the params.
        NetworkUtility.post(API_ADDRESS + "/api/user/getWelfareByOrder", params, requestCode);
    }
    
    /**
     * 转增 发送手机
     * @param params
     * @param requestCode  
     */
    public static void sendWelfareToMobile(HttpParams params, int requestCode) {
        // Only the message request is posted here. The SMS result handling in sendSMS does not
        // apply to it.
        NetworkUtility.post(API_ADDRESS + "/api/user/sendWelfareMessage", params, requestCode);
    }
    
    /**
     * 分享短信接口
     * @param context  
     *            android.content.Context
     * @param userGiftId
     *            礼包id
     * @param userGiftInstanceId
     *            String
     * @param type 1提示转增成功，其他提示短信发送成功
     *            void 
     */
    public static void sendSMS(final Context context, String userGiftId, String userGiftInstanceId,
            final int type) {
        // 礼包参数不能为空
        if (StringUtils.isBlank(userGiftId) || StringUtils.isBlank(userGiftInstanceId)) {
            // isBlank treats null, "" and whitespace-only strings alike. For example, userGiftId "
            // " shows this toast and returns without sending any request.
            CommonUtils.showToast(context, "发送短信参数缺失");
            return;
        }
        // Uses xUtils' own parameter type, because the request goes through HttpUtils and not
        // NetworkUtility.
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // The device and, when a user is stored, login pairs from HttpParams are added first, and
        // the two gift ids after them.
        params.addBodyParameter(new HttpParams(context).getParams());
        params.addBodyParameter("userGiftId", userGiftId);
        params.addBodyParameter("userGiftInstanceId", userGiftInstanceId);

        // Sent through the shared xUtils client instead of NetworkUtility.post, so the outcome is
        // handled in the callback below and no request id is involved.
        http.send(HttpRequest.HttpMethod.POST, API_ADDRESS + "/api/sms/sendGiftMessage", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> m) {
                        // Only an exact status of "1" counts as success. Calling equals on the
                        // literal means a null status from getSmsStatus falls into the failure
                        // branch instead of throwing.
                        if ("1".equals(JsonAPI.getSmsStatus(m.result))) {
                            // For example, type 1 shows the gift-transfer success dialog, while
                            // type 0 or 2 shows the plain "sent" toast.
                            if (type == 1) {
                                ShowDialogUtils.zhuanzengSuccessTips(context);
                            } else {
                                CommonUtils.showToast(context, "短信发送成功");
                            }

                        } else {
                            // The server replied, but with a status other than "1".
                            CommonUtils.showToast(context, "短信发送失败");
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Reached when the request itself fails, so it uses a different message
                        // from the failure toast above, which means the server answered.
                        CommonUtils.showToast(context, "请求发送短信接口失败");
                    }
                });
    }
}
