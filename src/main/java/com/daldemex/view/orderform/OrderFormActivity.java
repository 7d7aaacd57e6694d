/*
 * Drives an order-confirmation screen. It reads a PayForEntity from the launching intent, fetches
 * the order's totals from the server, lets the user verify a promotion code and then commits the
 * order. Every request goes through onHttpRequest with an integer task type, and the onHttpSuccess
 * or onHttpFailure branch for that same type updates the views. The fields code, verifyFlag,
 * totalPrice and payPrice are shared between the click handler and these callbacks, so a typed
 * promotion code must be verified before confirmation is accepted. After commit, a positive amount
 * opens PayForActivity, while a zero amount skips payment and leads to the gift-pack flow, which
 * requests a welfare result and may send it to the stored mobile number.
 */
package com.daldemex.view.orderform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.OrderInfoEntity;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.entity.WelfareEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.pay.PayForActivity;

/**
 * <p>功能描述：确认订单</p>
 */
public class OrderFormActivity extends BaseActivity {

    private ImageView picImg;
    private LinearLayout errorLayout;
    private Button confirmBtn, sureBtn;
    private TextView storeNameTv, priceTv, priceView, codeTv, codePriceTv, realPriceTv;
    private EditText promotionEt;
    /**
     * totalPrice holds the order amount before any discount; payPrice holds the amount left after
     * the promotion code, which the verify branch clamps to zero.
     */
    private String totalPrice, payPrice;
    /**
     * code is the promotion code last read from the input. It starts empty, so a confirm with no
     * code needs no verification.
     */
    private String name, code = "";
    private PayForEntity payForEntity;
    private LinearLayout noDataView;
    private ImageView noNetworkView;
    private SharePersistent persistent = SharePersistent.getInstance();
    /**
     * Gift-pack result of the last CALLBACK_TYPE_GETFBBYORDER request. The
     * CALLBACK_TYPE_SENDWELFARE request reads its package id, so this must be filled first.
     */
    private WelfareEntity entity2;
    /**
     * Set only by a successful verify response, and cleared whenever the typed text differs from
     * code, so any edit after verification demands a new check.
     */
    private boolean verifyFlag;
    //请求标识
    private final int CALLBACK_TYPE_ORDER_INFO = 5, CALLBACK_TYPE_GETFBBYORDER = 6, CALLBACK_TYPE_SENDWELFARE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_activity_order_form);
        findViews();
        setListeners();
        setTopNavTitle(R.string.store_shopping_cart_tips2);
        setTopRightBtn1(R.drawable.store_music_icon_btn);

        // initParams must run before initData because initData and every request read
        // payForEntity. initView must run before initListeners, which attaches to the buttons that
        // initView looks up.
        initParams();
        initView();
        initListeners();
        initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The input is synced on every click, before the switch, so both buttons act on the
        // current text. For example, verifying 'A1' and then editing it to 'A2' makes the texts
        // differ and clears verifyFlag.
        String typedCode = promotionEt.getText().toString().trim();
        if (!typedCode.equals(code)) {
            verifyFlag = false;
        }
        code = typedCode;

        switch (v.getId()) {
            case R.id.store_confirmation_of_order_btn:

                // A non-empty, unverified code blocks confirmation with a dialog. An empty code
                // skips this check and commits with an empty privilegeCodeNumber.
                if (!verifyFlag && !TextUtils.isEmpty(code)) {
                    ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this, R.string.store_verify_code_tips, 13);
                    break;
                }

                if (!DeviceUtils.isNetworkAvailable(OrderFormActivity.this)) {
                    showTips(R.string.store_no_network_tips);
                    break;
                }
                onHttpRequest(true, 1);
                break;

            case R.id.sure_btn:

                if (TextUtils.isEmpty(code)) {
                    showTips(R.string.store_no_right_code_tips);
                    break;
                }

                if (!DeviceUtils.isNetworkAvailable(OrderFormActivity.this)) {
                    showTips(R.string.store_no_network_tips);
                    break;
                }

                onHttpRequest(true, 2);
                break;

            case R.id.store_error_layout:

                // Tapping the error panel re-requests the order info that failed to load.
                onHttpRequest(true, CALLBACK_TYPE_ORDER_INFO);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onHttpRequest(boolean whetherToShowProgress, int taskType) {
        super.onHttpRequest(whetherToShowProgress, taskType);
        HttpParams params;
        switch (taskType) {

            // Task 1 commits the order, sending the promotion code along with the order id and
            // number.
            case 1:
                params = new HttpParams(OrderFormActivity.this);
                params.put("orderId", payForEntity.getOrderId());
                params.put("orderNo", payForEntity.getOrderNo());
                params.put("privilegeCodeNumber", code);
                HttpTask.commitOrder(params, taskType);
                break;

            // Task 2 asks the server to check the promotion code against this order id.
            case 2:
                params = new HttpParams(OrderFormActivity.this);
                params.put("privilegeCodeNumber", code);
                params.put("orderId", payForEntity.getOrderId());
                HttpTask.verifyPromotion(params, taskType);
                break;

            case CALLBACK_TYPE_ORDER_INFO:
                params = new HttpParams(OrderFormActivity.this);
                params.put("orderId", payForEntity.getOrderId());
                params.put("orderNo", payForEntity.getOrderNo());
                HttpTask.getOrderInfo(params, taskType);
                break;
            case CALLBACK_TYPE_GETFBBYORDER:
                params = new HttpParams(OrderFormActivity.this);
                params.put("orderId", payForEntity.getOrderId());
                HttpTask.getFbByOrder(params, taskType);
                break;
            // Sends the won package to the mobile number stored under 'mobile', falling back to
            // '0' when none is stored; entity2 must already be set.
            case CALLBACK_TYPE_SENDWELFARE:
                params = new HttpParams(OrderFormActivity.this);
                params.put("mobile", persistent.getString(OrderFormActivity.this, "mobile", "0"));
                params.put("welfarePackageId", entity2.getWelfarePackageId());
                HttpTask.sendWelfareToMobile(params, taskType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpSuccess(String jsonResult, int taskType) {
        super.onHttpSuccess(jsonResult, taskType);

        // This local code holds the response status and hides the promotion-code field for the
        // rest of the method.
        String code = JsonAPI.getResultStatus(jsonResult);

        // The status checks below run before the task switch, so they apply to every request type,
        // and each ends handling on a match.
        if ("100002".equals(code)) {
            // Status 100002 clears every stored UserEntity and sets STORE_IS_FROM_DIALOG before
            // showing the dialog.
            SQLite.deleteAll(UserEntity.class);

            persistent.putBoolean(this, "STORE_IS_FROM_DIALOG", true);
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this, R.string.store_usertips_other_equipment, 11);
            return;
        }

        if ("100009".equals(code)) {
            /**
             *  会话过期
             */
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.store_usertips_login_again,
                    1);
            return;
        }

        if ("000017".equals(code)) {
            showTips(R.string.store_shopping_cart_goods_not_exist_tips);
            return;
        }
        // 判断优惠码是否有效
        if ("000049".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.invalid_code,
                    3);
            return;
        }
        if ("000050".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.used_code,
                    3);
            return;
        }
        if ("000051".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.no_pay_code,
                    3);
            return;
        }
        if ("000052".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.no_use_again_code,
                    3);
            return;
        }
        if ("000053".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.used_code_no_share,
                    3);
            return;
        }
        if ("000054".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.dissatisfy_code,
                    3);
            return;
        }
        if ("000055".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.code_past_due,
                    3);
            return;
        }
        if ("000056".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.code_no_fit,
                    3);
            return;
        }
        if ("000057".equals(code)) {
            ShowDialogUtils.showUserTipsDialog(OrderFormActivity.this,
                    R.string.code_no_start,
                    3);
            return;
        }

        switch (taskType) {

            case 1:
                // A missing status ends the commit branch without any message.
                if (code == null)
                    return;
                Logger.e("TAG", "upload:" + jsonResult);
                if (code.equals("000005")) {
                    showTips("订单已支付，请勿继续操作");
                    return;
                } else if (code.equals("000014")) {
                    showTips("订单不存在，请重新下单");
                    return;
                }
                // The committed amount from the response replaces payPrice and is rounded to two
                // decimals by CommonUtils.floatDecimal. It must be a numeric string for
                // Float.valueOf.
                payPrice = JsonAPI.getOrderConfirmInfo(jsonResult).getAccount();
                float price = CommonUtils.floatDecimal(Float.valueOf(payPrice), 2);
                // A positive amount updates the entity's account, opens PayForActivity and closes
                // this screen. Zero or less counts as paid, so no payment screen opens and the
                // gift-pack dialog appears instead.
                if (price > 0f) {
                    payPrice = price + "";
                    payForEntity.setAccount(payPrice);
                    Intent i = new Intent(OrderFormActivity.this, PayForActivity.class);
                    i.putExtra("entity", payForEntity);
                    startActivity(i);
                    finish();
                } else {
                    payPrice = "0";
                    GSCountUtils.CountClick(payForEntity.getOrderDesc(), "支付成功", "栏目", this);
                    Toast.makeText(OrderFormActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    ShowDialogUtils.showWelfaredialog(OrderFormActivity.this, "支付成功！抽礼包，赢取抵用券", " ", "", "马上参与", 7);
                }
                break;

            case 2:
                // Only status 000000 counts as a passed verification; any other status leaves
                // verifyFlag unchanged.
                if (!"000000".equals(code)) {
                    showTips(R.string.store_request_data_failure);
                    return;
                }

                verifyFlag = true;
                showTips(R.string.store_generate_promotion_code_success_tips);

                String result = JsonAPI.authPromotion(jsonResult);
                Float discountPrice = CommonUtils.floatDecimal(Float.valueOf(result), 2);
                codePriceTv.setText(discountPrice + "");

                // The payable price is the pre-discount total minus the returned discount. For
                // example, totalPrice '30' with discount '10' gives 20.0, while a discount of '40'
                // gives -10, so payPrice becomes '0'.
                float currentPrice = CommonUtils.floatDecimal(Float.valueOf(totalPrice) - Float.valueOf(result), 2);
                if (currentPrice > 0f) {
                    payPrice = currentPrice + "";
                } else {
                    payPrice = "0";
                }
                realPriceTv.setText(payPrice);
                break;

            case CALLBACK_TYPE_ORDER_INFO:
                OrderInfoEntity orderInfoEntity = JsonAPI.getOrderInfo(jsonResult);

                // A response that cannot be parsed into order info shows the error panel and
                // leaves the prices untouched.
                if (orderInfoEntity == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                String price1 = orderInfoEntity.getTotalPrice();
                // The server total replaces the one from the intent, so a later verification
                // subtracts the discount from it.
                totalPrice = price1;
                float totalPriceF = CommonUtils.floatDecimal(Float.valueOf(price1), 2);
                if (totalPriceF > 0f) {
                    priceView.setText(totalPriceF + "");
                } else {
                    priceView.setText("0");
                }

                // payPrice takes the server account, which may already include a discount;
                // non-positive values display as '0'.
                payPrice = orderInfoEntity.getAccount();
                float price2 = CommonUtils.floatDecimal(Float.valueOf(payPrice), 2);
                if (price2 > 0f) {
                    realPriceTv.setText(price2 + "");
                } else {
                    realPriceTv.setText("0");
                }

                String codeNumber = orderInfoEntity.getPrivilegeCodeNumber();
                // When the order already carries a code, the input and verify button are hidden,
                // and the stored code and its special price are shown instead.
                if (!TextUtils.isEmpty(codeNumber)) {
                    codeTv.setVisibility(View.VISIBLE);
                    promotionEt.setVisibility(View.GONE);
                    sureBtn.setVisibility(View.GONE);

                    codeTv.setText(codeNumber);
                    String codeMoney = orderInfoEntity.getSpecialPrice();
                    if (!TextUtils.isEmpty(codeMoney)) {
                        float codeMoney2 = CommonUtils.floatDecimal(Float.valueOf(codeMoney), 2);
                        codePriceTv.setText(codeMoney2 + "");

                    }
                }
                break;
            case CALLBACK_TYPE_GETFBBYORDER:
                entity2 = JsonAPI.getFbInfo(jsonResult);
                if (entity2 == null) {
                    ShowDialogUtils.showWelfaredialog(OrderFormActivity.this, "很遗憾，谢谢参与！", " ", " ", "继续体验漫步经典", 8);
                } else {
                    // Only welfare type '2' counts as a win: it triggers the send request and
                    // shows the stored mobile in the dialog. A null result or any other type shows
                    // the same consolation dialog.
                    if (entity2.getWelfareType().equals("2")) {
                        String mobile = persistent.getString(OrderFormActivity.this, "mobile", "0");
                        loadSendWelfare();
                        ShowDialogUtils.showWelfaredialog(OrderFormActivity.this, "恭喜您获得礼包", entity2.getInfo() + "验证码已成功发送至" + mobile, "温馨提示：", "确定", 9);
                    } else {
                        ShowDialogUtils.showWelfaredialog(OrderFormActivity.this, "很遗憾，谢谢参与！", " ", " ", "继续体验漫步经典", 8);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpFailure(int taskType) {
        super.onHttpFailure(taskType);

        switch (taskType) {
            case 1:
                showTips(R.string.store_generate_orders_failed_tips);
                break;

            case 2:
                showTips(R.string.store_generate_promotion_code_failed_tips);
                break;

            case CALLBACK_TYPE_ORDER_INFO:
                showTips(R.string.store_get_order_info_failed_tips);
                // Picks the no-network or no-data picture before revealing the panel.
                setErrorShowImg();
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case CALLBACK_TYPE_GETFBBYORDER:
                showTips("网络异常，请到我的福包查看结果");
                break;

            default:
                break;
        }
    }

    /**
     * Shows exactly one of the two error pictures: the no-network image when the device is
     * offline, and the no-data layout otherwise.
     */
    private void setErrorShowImg() {

        if (!DeviceUtils.isNetworkAvailable(OrderFormActivity.this)) {
            noNetworkView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        confirmBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    private void initView() {
        picImg = (ImageView) findViewById(R.id.store_confirmation_of_order_img);
        picImg.setBackgroundResource(R.drawable.store_default_img);
        storeNameTv = (TextView) findViewById(R.id.store_confirmation_of_order_name);
        priceTv = (TextView) findViewById(R.id.store_confirmation_of_order_price);
        priceView = (TextView) findViewById(R.id.store_confirmation_total_price);
        confirmBtn = (Button) findViewById(R.id.store_confirmation_of_order_btn);
        sureBtn = (Button) findViewById(R.id.sure_btn);
        promotionEt = (EditText) findViewById(R.id.promotion_code_et);
        codeTv = (TextView) findViewById(R.id.promotion_code_tv);
        codePriceTv = (TextView) findViewById(R.id.store_confirmation_code_price);
        realPriceTv = (TextView) findViewById(R.id.store_confirmation_real_total_price);

        errorLayout = (LinearLayout) findViewById(R.id.store_error_layout);
        // Both error pictures are looked up inside errorLayout, so they are seen only while that
        // panel is visible.
        noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
        noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
    }

    private void initData() {

        // Until the order info arrives, the intent's account serves as both the total and the
        // payable price.
        totalPrice = payForEntity.getAccount();
        payPrice = totalPrice;
        if (!TextUtils.isEmpty(totalPrice)) {
            priceTv.setText(totalPrice);
        }
        name = payForEntity.getOrderDesc();

        if (!TextUtils.isEmpty(name)) {
            storeNameTv.setText(name);
        }

        // Loads the order totals right away; the response fills the price views and any code
        // already applied.
        onHttpRequest(true, CALLBACK_TYPE_ORDER_INFO);
    }

    private void initParams() {
        // Reads the entity stored under key 'entity'; every request later dereferences it.
        payForEntity = (PayForEntity) getIntent().getSerializableExtra("entity");
    }

    @Override
    protected void onClickTopRightBtn1() {
        startActivity(new Intent(OrderFormActivity.this, MusicPlayerActivity.class));
    }

    /**
     * Public entry point for sending the won package. It reads entity2, so it depends on a prior
     * gift-pack result.
     */
    public void loadSendWelfare() {
        onHttpRequest(true, CALLBACK_TYPE_SENDWELFARE);
    }

    /**
     * Requests the gift-pack result for this order; success handling fills entity2.
     */
    public void loadWelfareData() {
        onHttpRequest(true, CALLBACK_TYPE_GETFBBYORDER);
    }

    /**
     * 验证优惠码
     */
    public void verifyCode() {
        // Verifies the code held in the field, as last read by onClick, not the current input
        // text.
        onHttpRequest(true, 2);
    }

    public void cleanCode() {
        // Clearing the input makes the next click see a change, which clears verifyFlag and sets
        // code to empty.
        promotionEt.setText("");
    }

}
