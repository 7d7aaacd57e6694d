/*
 * Sends add-to-cart and remove-from-cart requests, then turns the server's reply into a toast, a
 * dialog or a callback. The constructor registers the instance as NetworkUtility's listener, and
 * every exit path calls resetListener: the early returns that send nothing, and both success and
 * failure. Each request carries ADD_SHOPPING or DEL_SHOPPING as its tag. The tag comes back as
 * callBackType and chooses between deoneAdd and dotwoDel. Session codes are checked in success
 * before that choice, so they apply to both request types. When an OnCallBackListener is set, it
 * receives the tag and status code in place of the default toast or dialog, but only for the
 * handled success codes.
 */
package com.daldemex.view.common;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpListener;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;

public class Shopping implements HttpListener {

    private static final String TAG = "Shopping";
    private Context context;
    /**
     * Used in success to set the STORE_IS_FROM_DIALOG flag when the account is signed in
     * elsewhere.
     */
    private SharePersistent share = SharePersistent.getInstance();
    /** 添加购物车 */
    public static final int ADD_SHOPPING = 0x2B67;
    /** 删除购物车 */
    public static final int DEL_SHOPPING = 0x56CE;
    private OnCallBackListener onCallBackListener;
    /** 确认后跳转到购物车 */
    private OnCallBackListener yesOrNoListener = new OnCallBackListener() {

        // Only which == 1 opens the cart screen. Any other choice from the yes/no window does
        // nothing.
        @Override
        public void onCallBack(final int which, final Object obj) {
            // 打开购物车
            if (which == 1) {
                Intent intent = new Intent(context, ShopCartActivity.class);
                context.startActivity(intent);
            }
        }
    };

    public Shopping(Context context) {
        // Registered before any request is sent, so the reply to delShopping or addShopping
        // reaches success or failure on this instance.
        NetworkUtility.setListener(this);
        this.context = context;
    }

    /** 删除购物车 */
    public void delShopping(String contentList) {
        // Network is checked before login, so an offline user sees the no-network tip rather than
        // a login dialog. The listener is reset because no request will be sent and no reply will
        // come.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            NetworkUtility.resetListener();
            showTips(R.string.store_no_network_tips);
            return;
        }
        if (SQLite.queryUser() == null) {
            NetworkUtility.resetListener();
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_usertips_login_again, 1);
            return;
        }

        // DEL_SHOPPING is passed as the tag that returns as callBackType, which routes the reply
        // to dotwoDel.
        HttpParams params = new HttpParams(context);
        params.put("contentList", contentList);
        HttpTask.delShopcartGoods(params, DEL_SHOPPING);
    }

    /** 添加购物车 */
    public void addShopping(String dataType, String dataId) {
        if (!DeviceUtils.isNetworkAvailable(context)) {
            NetworkUtility.resetListener();
            showTips(R.string.store_no_network_tips);
            return;
        }

        // A missing stored user shows the login dialog with a different message string than
        // delShopping uses. No request is made.
        if (SQLite.queryUser() == null) {
            NetworkUtility.resetListener();
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }

        HttpParams params = new HttpParams(context);
        params.put("dataType", dataType);
        params.put("dataId", dataId);
        // ADD_SHOPPING routes the reply to deoneAdd.
        HttpTask.addToBuyCar(params, ADD_SHOPPING);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void success(String json, int callBackType) {
        NetworkUtility.resetListener();
        // The status is extracted once and compared as a string, so a null code matches none of
        // the checks below.
        final String code = JsonAPI.getResultStatus(json);

        // 100009 需要重新登录
        if ("100009".equals(code)) {
            // Code 100009 clears the stored user rows, so later calls to addShopping or
            // delShopping stop at the login check until the user signs in again.
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
            return;
        }

        // 000028 必需要先生成订单才能购买
        if ("000028".equals(code)) {
            showTips(R.string.store_have_to_generate_orders);
            return;
        }

        // 100002 在另外一台设备登录了
        if ("100002".equals(code)) {
            SQLite.deleteAll(UserEntity.class);
            // Unlike the 100009 case, this sets the dialog flag and uses dialog type 11 instead of
            // 1.
            share.putBoolean(context, "STORE_IS_FROM_DIALOG", true);
            ShowDialogUtils.showUserTipsDialog(context, R.string.store_usertips_other_equipment, 11);
            return;
        }

        // A callBackType other than the two tags falls through, and nothing is shown.
        switch (callBackType) {
            case ADD_SHOPPING:
                deoneAdd(json, code, callBackType);
                break;
            case DEL_SHOPPING:
                dotwoDel(json, code, callBackType);
                break;
        }
    }

    // 添加购物车
    private void deoneAdd(String json, String code, int callBackType) {
        // 重复添加
        if ("000004".equals(code)) {
            // With a listener set, the caller receives (ADD_SHOPPING, "000004") and decides what
            // to show.
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(callBackType, code);
            } else {
                showTips(R.string.store_has_add_shopping_tips);
            }
        }
        // 成功
        else if ("000000".equals(code)) {
            ((BaseActivity) context).setShopCarNum(0, true, 2);

            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(callBackType, code);
            } else {
                showTips(R.string.store_add_shopping_success_tips);
            }
        }
        // 提示是否前往购物车
        else if ("000011".equals(code)) {
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(callBackType, code);
            } else {
                // Without a listener, code 000011 asks whether to open the cart. The answer goes
                // to yesOrNoListener.
                final String tips = context.getResources().getString(R.string.store_shopping_cart_product_tips2);
                ShowDialogUtils.showYesOrNoWindow(context, tips, yesOrNoListener);
            }
        } else {
            // Any unlisted code, including a null one, shows the failure tip and logs the raw
            // JSON. This happens even when a listener is set.
            showTips(R.string.store_add_shopping_failure_tips);
            Logger.e(TAG, json);
        }

    }

    // 删除购物车
    private void dotwoDel(String json, String code, int callBackType) {
        // 成功
        if ("000000".equals(code)) {
            ((BaseActivity) context).setShopCarNum(0, true, 1);

            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(callBackType, code);
            } else {
                showTips(R.string.store_del_shopping_goods_success_tips);
            }
        } else {
            showTips(R.string.store_del_shopping_goods_failure_tips);
            Logger.e(TAG, json);
        }
    }

    @Override
    public void failure(int errorCode, String exception, int callBackType) {
        NetworkUtility.resetListener();
        // The network is re-checked, so a connection lost during the request shows the no-network
        // tip instead of the request-specific failure text.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            showTips(R.string.store_no_network_tips);
            return;
        }
        switch (callBackType) {
            case ADD_SHOPPING:
                showTips(R.string.store_add_shopping_failure_tips);
                break;
            case DEL_SHOPPING:
                showTips(R.string.store_del_shopping_goods_failure_tips);
                break;
        }
        // Logged for every tag, including ones the switch ignores.
        Logger.e(TAG, "callBackType=" + callBackType + "|exception=" + exception);
    }

    private void showTips(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** 回调监听 */
    public void setOnCallBackListener(OnCallBackListener listener) {
        // Passing null restores the default toasts and dialog.
        this.onCallBackListener = listener;
    }

}
