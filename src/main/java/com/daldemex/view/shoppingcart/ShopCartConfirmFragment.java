/*
 * Shows the goods being ordered, lets the user check a promotion code, then turns the cart into an
 * order and routes either to payment or to a gift-pack draw. The host passes goods in through
 * loadData and the price through setTotalPrice. The confirm button posts the cart, and a
 * successful submit chains a commitOrder call whose returned amount decides between PayForActivity
 * and a paid-in-full dialog. Every request first installs the single httpListener with
 * NetworkUtility, and its callbacks reset it and switch on the callback type given to HttpTask.
 * verifyFlag, verifiedCode, payForEntity and entity2 carry state from one callback to the next.
 */
package com.daldemex.view.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.ConfirmationOfOrderAdapter;
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.module.entity.OrderConfirmEntity;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.entity.WelfareEntity;
import com.daldemex.module.http.HttpListener;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.LoadingDialog;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.pay.PayForActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopCartConfirmFragment extends Fragment implements View.OnClickListener {

    private Button confirmBtn, sureBtn, deleteBtn;
    private LoadingDialog dialog;
    private ListView listView;

    private ConfirmationOfOrderAdapter adapter;
    private List<GoodsEntity> listItem = new ArrayList<>();
    /**
     * Undiscounted total as handed in by the host, kept as a string. It is parsed with
     * Float.valueOf when a discount is applied, and written back to realPriceTv when the code is
     * removed.
     */
    private String totalPrice;
    /**
     * Amount shown as payable. It equals totalPrice until a code is verified, then becomes the
     * total minus the discount with a floor of "0", and is later overwritten with the account
     * returned by commitOrder.
     */
    private String payPrice;
    private EditText promotionEt;
    /**
     * Trimmed text of the code field, read again at the start of every click and sent as
     * privilegeCodeNumber; an empty value means ordering without a code.
     */
    private String promotionCode = "";
    /**
     * Built only in the submit-order success branch. The commit-order callback and loadWelfareData
     * both read it, so they must run after that branch.
     */
    private PayForEntity payForEntity;
    private TextView priceView, codePriceTv, realPriceTv;
    /**
     * Set together with verifiedCode when verification succeeds. Confirming is allowed only while
     * the field still holds exactly verifiedCode, so editing a verified code forces a new check.
     */
    private boolean verifyFlag;
    private String verifiedCode = "";
    /**
     * Gift-pack result from getFbByOrder; loadSendWelfare reads its id, so it must follow that
     * callback.
     */
    private WelfareEntity entity2; //福包
    private SharePersistent persistent = SharePersistent.getInstance();

    /**
     * Callback types routed through httpListener. The submit-cart and verify-code requests use the
     * literals 1 and 2 instead, so all five values must stay distinct for the switches to route
     * correctly.
     */
    private final int CALLBACK_TYPE_COMMITORDER = 5;
    private final int CALLBACK_TYPE_GETFBBYORDER = 6;
    private final int CALLBACK_TYPE_SENDWELFARE = 7;

    /**
     * Inflates and wires the view, then replays any total that setTotalPrice stored before the
     * view existed, since at that time priceView was null and only the field was set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.store_confirmation_of_order_fragment, null);
        findViews(view);
        setListeners();
        initDialog();
        initListView();

        if (!StringUtils.isBlank(totalPrice)) {
            setTotalPrice(totalPrice);
        }
        return view;
    }

    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.store_confirmation_of_order_list);
        priceView = (TextView) view.findViewById(R.id.store_confirmation_total_price);
        confirmBtn = (Button) view.findViewById(R.id.store_confirmation_of_order_btn);
        sureBtn = (Button) view.findViewById(R.id.sure_btn);
        deleteBtn = (Button) view.findViewById(R.id.delete_btn);
        promotionEt = (EditText) view.findViewById(R.id.promotion_code_et);
        codePriceTv = (TextView) view.findViewById(R.id.store_confirmation_code_price);
        realPriceTv = (TextView) view.findViewById(R.id.store_confirmation_real_total_price);
    }

    private void setListeners() {
        confirmBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    /**
     * One loading dialog is shared by every request, and both callbacks dismiss it. Outside
     * touches are blocked so the dialog stays up until a reply arrives.
     */
    protected void initDialog() {
        dialog = new LoadingDialog(getActivity(), "请求发送中，请稍后...", 0, 0);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化listView数据
     */
    private void initListView() {
        // The adapter holds listItem itself, which is why loadData refills that list in place
        // rather than assigning a new one.
        adapter = new ConfirmationOfOrderAdapter(getActivity(), listItem);
        listView.setAdapter(adapter);
    }

    /**
     * 设置数据
     */
    public void loadData(List<GoodsEntity> list) {
        // Clears and refills the shared list so the adapter sees the change. Before onCreateView
        // the adapter is null, and the data simply waits in listItem.
        listItem.clear();
        listItem.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Resets the payable amount to the plain total and empties the code field. The view updates
     * are skipped when this runs before onCreateView and are applied there instead.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        payPrice = totalPrice;
        if (priceView != null) {
            priceView.setText(totalPrice);
            realPriceTv.setText(totalPrice);
        }
        if (promotionEt != null) {
            promotionEt.setText("");
        }
    }

    /**
     * Empties only the field text; verifyFlag and the discount shown are left as they are.
     */
    public void cleanCode() {
        promotionEt.setText("");
    }

    /**
     * Sends the cart ids with the code already read by onClick, under callback type 2. The
     * listener is installed just before the request because each callback resets it.
     */
    public void verifyCode() {
        dialog.show();
        NetworkUtility.setListener(httpListener);
        HttpParams params = new HttpParams(getActivity());
        params.put("contentList", getDataId());
        params.put("privilegeCodeNumber", promotionCode);
        HttpTask.verifyShopCode(params, 2);
    }

    // 取福包数据
    public void loadWelfareData() {
        NetworkUtility.setListener(httpListener);
        HttpParams params = new HttpParams(getActivity());
        params.put("orderId", payForEntity.getOrderId());
        HttpTask.getFbByOrder(params, CALLBACK_TYPE_GETFBBYORDER);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch so every button acts on the current field text; the delete branch
        // then overrides it with an empty string.
        promotionCode = promotionEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.sure_btn:
                // An empty code is rejected here with a toast, while the confirm branch accepts an
                // empty code as ordering without a discount.
                if (TextUtils.isEmpty(promotionCode)) {
                    showTips(R.string.store_no_right_code_tips);
                    return;
                }
                if (!DeviceUtils.isNetworkAvailable(getActivity())) {
                    showTips(R.string.store_no_network_tips);
                    return;
                }
                verifyCode();
                return;

            case R.id.store_confirmation_of_order_btn: //这里是 确认订单
                // Proceeds when the field still matches the last verified code or is empty.
                // Example: verifying "A1" succeeds, then the user edits the field to "A2" and taps
                // confirm. "A2" differs from verifiedCode, so the verify-first tip dialog appears
                // and no request is sent.
                if ((verifyFlag && promotionCode.equals(verifiedCode)) || TextUtils.isEmpty(promotionCode)) {
                    if (!DeviceUtils.isNetworkAvailable(getActivity())) {
                        showTips(R.string.store_no_network_tips);
                        return;
                    }
                    dialog.show();
                    NetworkUtility.setListener(httpListener);
                    HttpParams params = new HttpParams(getActivity());
                    params.put("contentList", getDataId());
                    params.put("privilegeCodeNumber", promotionCode);
                    // Callback type 1 leads to the success branch that builds payForEntity and
                    // chains commitOrder.
                    HttpTask.submitShopCart(params, 1);
                } else {
                    ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_verify_code_tips, 12);
                    return;
                }
                break;

            case R.id.delete_btn:
                // Returns the screen to the undiscounted state. Clearing the flag means a later
                // confirm needs either an empty field or a fresh verification, and the price label
                // goes back to totalPrice.
                promotionCode = "";
                verifyFlag = false;
                promotionEt.setText("");
                codePriceTv.setText("0.0");
                realPriceTv.setText(totalPrice);

                // Swapping the buttons back lets the user verify another code.
                deleteBtn.setVisibility(View.GONE);
                sureBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    //发送福包到手机
    public void loadSendWelfare() {
        // Sends the pack in entity2 to the mobile number stored in SharePersistent, with "0" as
        // the default when none is saved. The reply, under CALLBACK_TYPE_SENDWELFARE, gets no
        // handling in success.
        NetworkUtility.setListener(httpListener);
        HttpParams params = new HttpParams(getActivity());
        params.put("mobile", persistent.getString(getActivity(), "mobile", "0"));
        params.put("welfarePackageId", entity2.getWelfarePackageId());
        HttpTask.sendWelfareToMobile(params, CALLBACK_TYPE_SENDWELFARE);
    }

    /**
     * 设置回调接口
     */
    private HttpListener httpListener = new HttpListener() {

        @Override
        public void success(String result, int callBackType) {
            // Dismissing the dialog and releasing the shared listener come first. Any follow-up
            // request made inside a branch must therefore install the listener again.
            dialog.dismiss();
            NetworkUtility.resetListener();
            // Each branch checks status codes in a fixed order, and each matched code shows its
            // own message and returns. Any status other than "000000" that matches nothing falls
            // back to the generic failure toast.
            String status = JsonAPI.getResultStatus(result);
            switch (callBackType) {
                case 1:
                    // Both session codes delete every stored UserEntity before showing a dialog.
                    // "100002" also sets STORE_IS_FROM_DIALOG in preferences, which "100009" does
                    // not.
                    if ("100009".equals(status)) {
                        SQLite.deleteAll(UserEntity.class);
                        ShowDialogUtils.showUserTipsDialog(getActivity(),
                                R.string.store_usertips_login_again, 1);
                        return;
                    }
                    if ("100002".equals(status)) {
                        SQLite.deleteAll(UserEntity.class);
                        persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
                        ShowDialogUtils.showUserTipsDialog(getActivity(),
                                R.string.store_usertips_other_equipment, 11);
                        return;
                    }
                    if ("000017".equals(status)) {
                        showTips(R.string.store_shopping_cart_goods_not_exist_tips);
                        return;
                    }
                    if (!"000000".equals(status)) {
                        showTips(R.string.store_request_data_failure);
                        return;
                    }
                    showTips(R.string.store_generate_orders_success_tips);
                    OrderConfirmEntity entity = JsonAPI.getOrderConfirmInfo(result);
                    // Records one click-count event per ordered item, tagged with the item name.
                    for (int i = 0; i < listItem.size(); i++) {
                        GSCountUtils.CountClick("确认订单", "音乐商店", listItem.get(i).getName(), getActivity());
                    }

                    payForEntity = new PayForEntity();
                    String account = entity.getAccount();

                    payForEntity.setOrderId(entity.getOrderId());
                    payForEntity.setOrderNo(entity.getOrderNo());
                    payForEntity.setAccount(account);
                    payForEntity.setOrderDesc(entity.getCartContentModel().getCarDesc());
                    //获取订单， 是否要支付
                    NetworkUtility.setListener(httpListener);
                    // The listener was reset at the top of success, so it is set again before the
                    // chained commitOrder. The same promotion code is sent again together with the
                    // new order id and number.
                    HttpParams params = new HttpParams(getActivity());
                    params.put("orderId", payForEntity.getOrderId());
                    params.put("orderNo", payForEntity.getOrderNo());
                    params.put("privilegeCodeNumber", promotionCode);
                    HttpTask.commitOrder(params, CALLBACK_TYPE_COMMITORDER);
                    break;
                case 2:
                    if ("100002".equals(status)) {
                        SQLite.deleteAll(UserEntity.class);
                        persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
                        ShowDialogUtils.showUserTipsDialog(getActivity(),
                                R.string.store_usertips_other_equipment, 11);
                        return;
                    }
                    if ("100009".equals(status)) {
                        SQLite.deleteAll(UserEntity.class);
                        ShowDialogUtils.showUserTipsDialog(
                                getActivity(), R.string.store_usertips_login_again, 1);
                        return;
                    }
                    if ("000017".equals(status)) {
                        showTips(R.string.store_shopping_cart_goods_not_exist_tips);
                        return;
                    }
                    // Codes 000049 to 000057 each map to a specific code-rejection message shown
                    // with dialog type 3. The same table is repeated in the commit-order branch.
                    if ("000049".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.invalid_code, 3);
                        return;
                    }
                    if ("000050".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.used_code, 3);
                        return;
                    }
                    if ("000051".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.no_pay_code, 3);
                        return;
                    }
                    if ("000052".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.no_use_again_code, 3);
                        return;
                    }
                    if ("000053".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.used_code_no_share, 3);
                        return;
                    }
                    if ("000054".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.dissatisfy_code, 3);
                        return;
                    }
                    if ("000055".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.code_past_due, 3);
                        return;
                    }
                    if ("000056".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.code_no_fit, 3);
                        return;
                    }
                    if ("000057".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.code_no_start, 3);
                        return;
                    }
                    if (!"000000".equals(status)) {
                        showTips(R.string.store_request_data_failure);
                        return;
                    }
                    // Recording the verified code here is what later lets the confirm button
                    // proceed with the same field text.
                    verifyFlag = true;
                    verifiedCode = promotionCode;
                    showTips(R.string.store_generate_promotion_code_success_tips);

                    String pricsPrice = JsonAPI.authPromotion(result);

                    float p = CommonUtils.floatDecimal(Float.valueOf(pricsPrice), 2);
                    codePriceTv.setText(p + "");

                    // The payable amount is the total minus the discount and never goes below
                    // zero. Example: a total of "100" and a discount of "120" give a negative
                    // difference, so payPrice becomes "0" rather than a negative figure.
                    float v = CommonUtils.floatDecimal(Float.valueOf(totalPrice) - Float.valueOf(pricsPrice), 2);
                    if (v > 0) {
                        payPrice = v + "";
                    } else {
                        payPrice = "0";
                    }
                    realPriceTv.setText(payPrice);

                    // After a successful check the verify button is hidden and the delete button
                    // shown, so a new code can only be tried after deleting this one.
                    deleteBtn.setVisibility(View.VISIBLE);
                    sureBtn.setVisibility(View.GONE);
                    break;
                // Commit-order reply. Besides the code-rejection table, it handles "000005" and
                // "000014" with inline messages, then reads the amount actually due from the
                // reply.
                case 5:
                    if ("100002".equals(status)) {
                        SQLite.deleteAll(UserEntity.class);
                        persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
                        ShowDialogUtils.showUserTipsDialog(getActivity(),
                                R.string.store_usertips_other_equipment, 11);
                        return;
                    }
                    if ("100009".equals(status)) {
                        SQLite.deleteAll(UserEntity.class);
                        ShowDialogUtils.showUserTipsDialog(
                                getActivity(), R.string.store_usertips_login_again, 1);
                        return;
                    }
                    if ("000017".equals(status)) {
                        showTips(R.string.store_shopping_cart_goods_not_exist_tips);
                        return;
                    }
                    if ("000049".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.invalid_code, 3);
                        return;
                    }
                    if ("000050".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.used_code, 3);
                        return;
                    }
                    if ("000051".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.no_pay_code, 3);
                        return;
                    }
                    if ("000052".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.no_use_again_code, 3);
                        return;
                    }
                    if ("000053".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.used_code_no_share, 3);
                        return;
                    }
                    if ("000054".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.dissatisfy_code, 3);
                        return;
                    }
                    if ("000055".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.code_past_due, 3);
                        return;
                    }
                    if ("000056".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.code_no_fit, 3);
                        return;
                    }
                    if ("000057".equals(status)) {
                        ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.code_no_start, 3);
                        return;
                    }
                    if ("000005".equals(status)) {
                        showTips("订单已支付，请勿继续操作");
                        return;
                    }
                    if ("000014".equals(status)) {
                        showTips("订单不存在，请重新下单");
                        return;
                    }
                    if (!"000000".equals(status)) {
                        showTips(R.string.store_request_data_failure);
                        return;
                    }
                    if (status == null) return;
                    Logger.e("TAG", "upload:" + result);

                    OrderConfirmEntity orderConfirmInfo = JsonAPI.getOrderConfirmInfo(result);
                    payPrice = orderConfirmInfo.getAccount();
                    payPrice = CommonUtils.floatDecimal(Float.valueOf(payPrice), 2) + "";
                    // A positive amount replaces the account in payForEntity, opens PayForActivity
                    // with it and closes the host activity. Zero or less is treated as fully
                    // covered: the success toast and the gift-pack dialog of type 4 are shown.
                    if (Float.valueOf(payPrice) > 0) {
                        payForEntity.setAccount(payPrice);
                        Intent intent = new Intent(getActivity(), PayForActivity.class);
                        intent.putExtra("entity", payForEntity);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    } else {
                        payPrice = "0";
                        GSCountUtils.CountClick(payForEntity.getOrderDesc(), "支付成功", "栏目", getActivity());
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        ShowDialogUtils.showWelfaredialog(getActivity(), "支付成功！抽礼包，赢取抵用券", " ", "", "马上参与", 4);
                    }
                    break;
                case CALLBACK_TYPE_GETFBBYORDER:
                    // A null parse result and any welfare type other than "2" both show the same
                    // no-prize dialog of type 5.
                    entity2 = JsonAPI.getFbInfo(result);
                    if (entity2 == null) {
                        ShowDialogUtils.showWelfaredialog(getActivity(),"很遗憾，谢谢参与！", " ", " ", "继续体验漫步经典", 5);
                        return;
                    }
                    if (entity2.getWelfareType().equals("2")) {
                        // Only type "2" triggers loadSendWelfare. The dialog text includes the
                        // stored mobile number, read here with the same "0" default used for the
                        // request.
                        String mobile = persistent.getString(getActivity(), "mobile", "0");
                        loadSendWelfare();
                        ShowDialogUtils.showWelfaredialog(getActivity(), "恭喜您获得礼包",
                                entity2.getInfo() + "验证码已成功发送至" + mobile, "温馨提示：", "确定", 6);
                    } else {
                        ShowDialogUtils.showWelfaredialog(getActivity(), "很遗憾，谢谢参与！", " ", " ", "继续体验漫步经典", 5);
                    }
                    break;
                // Nothing is done with the send reply beyond the common dismiss and listener
                // reset.
                case CALLBACK_TYPE_SENDWELFARE:
                    break;
            }
        }

        // Failures show a toast only for callback types 1, 2 and CALLBACK_TYPE_GETFBBYORDER.
        // Commit-order and send-welfare failures just dismiss the dialog and reset the listener.
        @Override
        public void failure(int what, String result, int callBackType) {
            dialog.dismiss();
            NetworkUtility.resetListener();
            switch (callBackType) {
                case 1:
                    showTips(R.string.store_generate_orders_failed_tips);
                    break;
                case 2:
                    showTips(R.string.store_generate_promotion_code_failed_tips);
                    break;
                case CALLBACK_TYPE_GETFBBYORDER:
                    showTips("网络异常，请到我的福包查看结果");
                    break;
            }
        }
    };

    /**
     * Joins each item as type-id followed by a comma, then trims the final comma. Example: items
     * (1, 10) and (2, 7) build "1-10,2-7,", which is returned as "1-10,2-7". The trim needs at
     * least one item in listItem.
     */
    private String getDataId() {
        String result = "";
        for (GoodsEntity dto : listItem) {
            result = result + dto.getType() + "-" + dto.getId() + ",";
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * Both overloads show a short toast on the host activity, one from a string resource and one
     * from literal text.
     */
    protected void showTips(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void showTips(String tips) {
        Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
    }

}
