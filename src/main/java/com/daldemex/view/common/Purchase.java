/*
 * Drives three purchase flows for the store: immediate buy of a live or recorded item, adding the
 * first listening service to the cart after optionally clearing the cart, and adding a music
 * package to the cart. Each public method first checks the network and the stored login, then
 * sends a request whose answer comes back through success or failure under a callback code, or
 * through a Shopping helper's listener. The constructor registers the instance with
 * NetworkUtility, and success and failure clear that registration, so a follow-up request such as
 * getService must register again. Fields such as carEntity, mpEntity, serviceEntity and
 * columnListBean carry data between steps.
 */
package com.daldemex.view.common;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.module.entity.ImmediatelyEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.entity.ShoppingCartQueryEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpListener;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.LoadingDialog;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.pay.PayForActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 四种购买操作封装
 */
public class Purchase implements HttpListener {
    private static final String TAG = "Purchase";
    /**
     * Callback codes: PURCHASE_MSL tags both the service-list request and Shopping add-to-cart
     * results, SHOPPING_CART_QUERY tags the cart query and the Shopping delete result, and the
     * last two tag immediate buys of live and recorded items so success can choose the matching
     * 'order exists' message.
     */
    private static final int PURCHASE_MSL = 11111;
    private static final int SHOPPING_CART_QUERY = 22222;
    private static final int IMMEDIATEL_BUY = 33333;
    private static final int IMMEDIATEL_VIDEO_BUY = 44444;

    private Context context;
    private LoadingDialog dialog;
    //畅听服务对象
    private ServiceEntity serviceEntity;
    //音乐包对象
    private MusicPackageEntity mpEntity;
    //直接购买
    private ImmediatelyEntity.CartContentModelBean.ColumnListBean columnListBean;
    private SharePersistent persistent = SharePersistent.getInstance();
    /**
     * Cart from the last cart query, kept so the confirm dialog's listener can build the delete id
     * string after the user answers.
     */
    private ShoppingCartQueryEntity carEntity;

    /**
     * Confirm-dialog listener for a music package already in the cart: answer 1 opens the cart
     * screen without a preselected list, and any other answer does nothing.
     */
    private OnCallBackListener yesOrNoListener2 = new OnCallBackListener() {
        @Override
        public void onCallBack(int callBackType, Object obj) {
            if (callBackType == 1) {
               startShopCartActivity();
            }
        }
    };
    /**
     * Listener for the 'clear cart?' dialog shown by success: on answer 1 it deletes every item of
     * carEntity in one call, and the delete result reaches delShopCarGoodsListener, which
     * continues the service purchase.
     */
    private OnCallBackListener yesOrNoListener = new OnCallBackListener() {
        @Override
        public void onCallBack(int callBackType, Object obj) {
            if (callBackType == 1) {
                //删除购物车里面产品
                String delId = getDelShoppingCarId(carEntity);
                Shopping shopping = new Shopping(context);
                shopping.setOnCallBackListener(delShopCarGoodsListener);
                shopping.delShopping(delId);
            }
        }
    };

    /**
     * Turns columnListBean, which success sets for immediate buys, into a single type-4 goods
     * entry and opens the cart screen with it; the numeric price becomes text by string
     * concatenation.
     */
    private OnCallBackListener liveListener = new OnCallBackListener() {
        @Override
        public void onCallBack(int callBackType, Object obj) {
            switch (callBackType){
                case PURCHASE_MSL:
                    dialog.dismiss();
                    List<GoodsEntity> list = new ArrayList<GoodsEntity>();
                    GoodsEntity entity = new GoodsEntity();
                    entity.setId(columnListBean.getId());
                    entity.setName(columnListBean.getName());
                    entity.setPrice(columnListBean.getPrice()+"");
                    entity.setImg(columnListBean.getPicUri());
                    entity.setTypeName("专栏");
                    entity.setType("4");
                    list.add(entity);
                    startFirmOrderActivity(list);
                    break;
            }

        }
    };

    /**
     * Last step of servicePurchase: once the service chosen in success has been added to the cart,
     * wraps serviceEntity as a single type-3 goods entry and opens the cart screen with it for
     * order confirmation.
     */
    private OnCallBackListener serviceListener = new OnCallBackListener() {
        @Override
        public void onCallBack(int callBackType, Object obj) {
            switch (callBackType) {
                case PURCHASE_MSL:
                    dialog.dismiss();
                    List<GoodsEntity> list = new ArrayList<GoodsEntity>();
                    GoodsEntity entity = new GoodsEntity();
                    entity.setId(serviceEntity.getServiceId());
                    entity.setName(serviceEntity.getServiceName());
                    entity.setPrice(serviceEntity.getPrice());
                    entity.setImg(serviceEntity.getUrlPic());
                    entity.setTypeName("畅听服务");
                    entity.setType("3");
                    list.add(entity);
                    startFirmOrderActivity(list);
                    break;
            }
        }
    };

    /**
     * 删除购物车里面产品监听
     */
    private OnCallBackListener delShopCarGoodsListener = new OnCallBackListener() {
        @Override
        public void onCallBack(int callBackType, Object obj) {
            switch (callBackType) {
                // Deletion finished, so the flow goes on exactly as if the cart query had found an
                // empty cart.
                case SHOPPING_CART_QUERY:
                    dialog.dismiss();
                    //请求畅听服务列表
                    getService();
                    break;
            }
        }
    };

    private OnCallBackListener mpListener = new OnCallBackListener() {
        @Override
        public void onCallBack(int callBackType, Object obj) {
            switch (callBackType) {
                //添加购物车成功的回调
                case PURCHASE_MSL:
                    // Instead of building a new order list, the user is offered the cart screen
                    // through yesOrNoListener2.
                    if ("000011".equals(obj)) {
                        //已经存在该商品
                        String tips = context.getResources().getString(R.string.store_shopping_cart_product_tips2);
                        ShowDialogUtils.showYesOrNoWindow(context, tips, yesOrNoListener2);
                    } else {
                        // Added successfully: the package kept by mpPurchase becomes a single
                        // type-1 goods entry, the same type code used in addShopping and in the
                        // "1-" delete ids.
                        List<GoodsEntity> list = new ArrayList<GoodsEntity>();
                        GoodsEntity entity = new GoodsEntity();
                        entity.setId(mpEntity.getMusicPackageId());
                        entity.setName(mpEntity.getMusicPackageName());
                        entity.setPrice(mpEntity.getPrice());
                        entity.setImg(mpEntity.getUrlPic());
                        entity.setTypeName("音乐包");
                        entity.setType("1");
                        list.add(entity);
                        startFirmOrderActivity(list);
                    }
                    break;
            }
        }
    };

    public Purchase(Context context) {
        // Registers this instance with NetworkUtility before any request; each early return in the
        // purchase methods and each response clears the registration again through resetListener.
        NetworkUtility.setListener(this);
        this.context = context;
        dialog = new LoadingDialog(context, "请求发送中，请稍后...", 0, 0);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 在线直播购买
     *
     * @param entity
     */
    public void livePurchase(PayVideoEntity entity) {
        // The same two guards open every public purchase method: without a network the listener is
        // cleared and a toast shown; without a stored user the user rows are wiped and a new login
        // requested; only then is a request sent.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            //删除监听
            NetworkUtility.resetListener();
            showTips(R.string.store_no_network_tips);
            return;
        }
        if (SQLite.queryUser() == null) {
            NetworkUtility.resetListener();
            //用户登录过期
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }
        HttpParams params = new HttpParams(context);
        // Live items are sent as data type 4, the same type code liveListener gives its goods
        // entry; IMMEDIATEL_BUY lets success pick the live-specific 'order exists' message.
        params.put("dataType","4");
        params.put("dataId",entity.getId());
        HttpTask.immediatelyBuy(params, IMMEDIATEL_BUY);
    }


    /**
     * 录播购买
     * @param entity
     */
    public void videoPurchase(PayVideoEntity entity) {
        if (!DeviceUtils.isNetworkAvailable(context)) {
            //删除监听
            NetworkUtility.resetListener();
            showTips(R.string.store_no_network_tips);
            return;
        }
        if (SQLite.queryUser() == null) {
            NetworkUtility.resetListener();
            //用户登录过期
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }
        HttpParams params = new HttpParams(context);
        // Recorded items use the same data type 4; only the callback code differs from
        // livePurchase, and success handles both codes the same way.
        params.put("dataType","4");
        params.put("dataId",entity.getId());
        HttpTask.immediatelyBuy(params, IMMEDIATEL_VIDEO_BUY);
    }



    /**
     * 畅听服务购买
     */
    public void servicePurchase() {
        if (!DeviceUtils.isNetworkAvailable(context)) {
            //删除监听
            NetworkUtility.resetListener();
            showTips(R.string.store_no_network_tips);
            return;
        }
        if (SQLite.queryUser() == null) {
            NetworkUtility.resetListener();
            //用户登录过期
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }
        HttpParams params = new HttpParams(context);
        // Starts the service flow with a cart query; its answer in success decides whether the
        // user must first confirm clearing the cart.
        HttpTask.queryShopCarInfo(params, SHOPPING_CART_QUERY);
    }

    /**
     * 音乐包购买
     *
     * @param entity
     */
    public void mpPurchase(MusicPackageEntity entity) {
        if (!DeviceUtils.isNetworkAvailable(context)) {
            //删除监听
            NetworkUtility.resetListener();
            showTips(R.string.store_no_network_tips);
            return;
        }
        if (SQLite.queryUser() == null) {
            NetworkUtility.resetListener();
            //用户登录过期
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }
        // Kept so mpListener can build the order entry when the add-to-cart result arrives.
        mpEntity = entity;
        Shopping shopping = new Shopping(context);
        shopping.setOnCallBackListener(mpListener);
        // Type "1" marks a music package; this result goes through Shopping and mpListener rather
        // than through success.
        shopping.addShopping("1", entity.getMusicPackageId());
    }

    /**
     * 判断购物车有没有数据
     *
     * @param entity
     * @return
     */
    private boolean checkShoppingCarList(ShoppingCartQueryEntity entity) {
        List<MusicSingleEntity> musicSingleEntities = entity.getMusicList();
        List<MusicPackageEntity> musicPackageEntities = entity.getMusicPackageList();
        List<ServiceEntity> serviceEntities = entity.getMusicServiceList();
        // A list counts only when it is non-null and has more than zero items; the method returns
        // true at the first such list among singles, packages and services, and false when all
        // three are null or empty.
        int size = 0;
        if (musicSingleEntities == null || musicSingleEntities.size() <= size) {

        } else {
            return true;
        }
        if (musicPackageEntities == null || musicPackageEntities.size() <= size) {

        } else {
            return true;
        }
        if (serviceEntities == null || serviceEntities.size() <= size) {

        } else {
            return true;
        }
        return false;
    }

    /**
     * 获取要删除的id串
     *
     * @param entity
     * @return
     */
    private String getDelShoppingCarId(ShoppingCartQueryEntity entity) {
        // Builds a comma-separated list of type-id pairs, "2-" for singles, "1-" for packages and
        // "3-" for services, in that order. Example: singles [7], packages [3, 5] and no services
        // give "2-7," and "1-3,1-5,", trimmed and joined into "2-7,1-3,1-5". All lists empty gives
        // an empty string.
        String singleIds = "";
        String mpIds = "";
        String serviceIds = "";
        List<MusicSingleEntity> musicSingleEntities = entity.getMusicList();
        List<MusicPackageEntity> musicPackageEntities = entity.getMusicPackageList();
        List<ServiceEntity> serviceEntities = entity.getMusicServiceList();

        if (musicSingleEntities == null || musicSingleEntities.size() <= 0) {

        } else {
            for (MusicSingleEntity singleEntity : musicSingleEntities) {
                singleIds += "2-" + singleEntity.getMusicId() + ",";
            }
        }
        if (musicPackageEntities == null || musicPackageEntities.size() <= 0) {

        } else {
            for (MusicPackageEntity mpEntity : musicPackageEntities) {
                mpIds += "1-" + mpEntity.getMusicPackageId() + ",";
            }
        }
        if (serviceEntities == null || serviceEntities.size() <= 0) {

        } else {
            for (ServiceEntity sEntity : serviceEntities) {
                serviceIds += "3-" + sEntity.getServiceId() + ",";
            }
        }
        //删除最后一个逗号
        String delsingleIds = "";
        if (singleIds.length() > 0) {
            delsingleIds = singleIds.substring(0, singleIds.length() - 1);
        }
        String delMpIds = "";
        if (mpIds.length() > 0) {
            delMpIds = mpIds.substring(0, mpIds.length() - 1);
            // A joining comma is added only when an earlier part exists, so the result never
            // starts with a comma.
            if (delsingleIds.length() > 0) {
                delsingleIds += "," + delMpIds;
            } else {
                delsingleIds = delMpIds;
            }
        }
        String delServiceIds = "";
        if (serviceIds.length() > 0) {
            delServiceIds = serviceIds.substring(0, serviceIds.length() - 1);
            if (delsingleIds.length() > 0) {
                delsingleIds += "," + delServiceIds;
            } else {
                delsingleIds = delServiceIds;
            }
        }

        return delsingleIds;
    }

    @Override
    public void success(String result, int callBackType) {
        // Every response first closes the loading dialog and clears the NetworkUtility listener,
        // so a multi-step flow has to register again before its next request.
        dialog.dismiss();
        NetworkUtility.resetListener();
        String status = JsonAPI.getResultStatus(result);
        // Status checks run before the callback type is looked at, and each match ends handling,
        // so only "000000" reaches the switch below.
        if ("100009".equals(status)) {
            //用户登录过期
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }
        //其他设备登录
        if ("100002".equals(status)) {
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_usertips_other_equipment, 11);
            persistent.putBoolean(context, "STORE_IS_FROM_DIALOG", true);
            return;
        }
        if ("000003".equals(status)) {
            //空数据
            showTips(R.string.store_load_not_data);
            return;
        }
        //购物车已经存在有效订单
        if ("000028".equals(status) && (callBackType == SHOPPING_CART_QUERY||callBackType == PURCHASE_MSL)) {
            showTips(R.string.store_have_to_generate_orders);
            return;
        }
        //购买的直播已经拥有有效订单
        if ("000028".equals(status) && (callBackType == IMMEDIATEL_BUY||callBackType == IMMEDIATEL_VIDEO_BUY)) {
            showTips(R.string.store_have_to_generate_orders_live);
            return;
        }

        //订单过期
        if ("000060".equals(status)) {
            showTips(R.string.store_overdue_orders);
            return;
        }

        // Any other status ends with a generic failure toast and the raw response written to the
        // log.
        if (!"000000".equals(status)) {
            dialog.dismiss();
            showTips(R.string.store_request_data_failure);
            Logger.e(TAG, result);
            return;
        }
        switch (callBackType) {
            //畅听服务列表
            case PURCHASE_MSL:
                // getService asks for the range from 0 to 1, and the first parsed service is the
                // one added to the cart.
                List<ServiceEntity> serviceEntities = JsonAPI.getService(result);
                if (serviceEntities == null) {
                    showTips("获取畅听服务列表失败");
                    Logger.e(TAG, "获取畅听服务列表失败");
                    return;
                }
                serviceEntity = serviceEntities.get(0);
                Shopping shopping = new Shopping(context);
                shopping.setOnCallBackListener(serviceListener);
                // Type "3" marks a listening service; the add result comes back to
                // serviceListener, not to success.
                shopping.addShopping("3", serviceEntity.getServiceId());
                break;
            //购物车查询
            case SHOPPING_CART_QUERY:
                ShoppingCartQueryEntity entity = JsonAPI.getShoppingCartList(result);
                // Stored before the null check so that yesOrNoListener later reads this same cart.
                carEntity = entity;
                if (entity == null) {
                    showTips("解析购物车列表失败");
                    return;
                }
                // A non-empty cart needs the user's consent before deletion; an empty one goes
                // straight to fetching the service list.
                if (checkShoppingCarList(entity)) {
                    //询问用户是否删除
                    String tips = context.getResources().getString(R.string.store_shopping_cart_product_tips);
                    String title = context.getResources().getString(R.string.store_after198_title);
                    ShowDialogUtils.showAfter198Dialog(context, title, tips, yesOrNoListener);
                } else {
                    //请求畅听服务列表
                    getService();
                }
                break;
            //直接购买
            case IMMEDIATEL_BUY:
            //录播直接购买
            case IMMEDIATEL_VIDEO_BUY:
                ImmediatelyEntity immediatelyEntity = JsonAPI.getImmediately(result);
                // The first column of the cart content is both kept in columnListBean and used as
                // the order description.
                columnListBean = immediatelyEntity.getCartContentModel().getColumnList().get(0);
                PayForEntity payForEntity = new PayForEntity();
                payForEntity.setOrderId(immediatelyEntity.getOrderId());
                payForEntity.setOrderNo(immediatelyEntity.getOrderNo());
                payForEntity.setAccount(immediatelyEntity.getAccount());
                payForEntity.setOrderDesc(immediatelyEntity.getCartContentModel().getColumnList().get(0).getName());
                Intent intent = new Intent(context, PayForActivity.class);
                intent.putExtra("entity", payForEntity);
                intent.setAction("immediatelyBuy");
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 请求畅听服务列表
     */
    private void getService() {
        // Registers again because success cleared the listener after the previous response.
        NetworkUtility.setListener(this);
        dialog.dismiss();
        HttpParams params = new HttpParams(context);
        // startNo 0 and endNo 1 bound the list request to its start; success uses only the first
        // item.
        params.put("startNo", "0");
        params.put("endNo", "1");
        HttpTask.getMusicServiceList(params, PURCHASE_MSL);
    }

    @Override
    public void failure(int status, String exception, int callBackType) {
        dialog.dismiss();
        NetworkUtility.resetListener();
        // Without a network only the no-network toast appears and nothing is logged; otherwise the
        // service-list and cart codes get their own toasts, the immediate-buy codes get none, and
        // every case is logged.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            showTips(R.string.store_no_network_tips);
            return;
        }
        switch (callBackType) {
            //畅听服务列表
            case PURCHASE_MSL:
                showTips("获取畅听服务列表失败");
                break;
            //购物车查询
            case SHOPPING_CART_QUERY:
                showTips("获取购物车列表失败");
                break;
        }
        Logger.e(TAG, "callBackType=" + callBackType + "|exception=" + exception);
    }

    /**
     * 跳转到我的购物车
     *
     * @param list
     */
    private void startFirmOrderActivity(List<GoodsEntity> list) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        // The list travels as a Serializable extra under "confirmOrderList"; every caller here
        // passes an ArrayList, so the cast holds.
        intent.putExtra("confirmOrderList", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * 跳转到我的购物车
     */
    private void startShopCartActivity() {
        // Opens the cart with no extra, unlike startFirmOrderActivity.
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }


    /**
     * Two overloads: one takes literal text, the other a string resource id; both show a short
     * toast on the stored context.
     */
    private void showTips(String tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    private void showTips(int tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }
}
