/*
 * Runs checkout for one order that arrives as the serializable intent extra "entity": a payment
 * tab puts the Alipay, card or WeChat fragment in one shared container and sets tagType. Each
 * server call goes through onHttpRequest with a request-type code, and the reply comes back to
 * onHttpSuccess or onHttpFailure under the same code. Alipay runs the SDK on a worker thread and
 * posts its result to mHandler. WeChat turns the server's XML prepay data into a PayReq for the
 * WeChat API. A successful payment with no action opens a gift-pack dialog, which leads to
 * loadWelfareData and then loadSendWelfare; with the "immediatelyBuy" action the activity finishes
 * instead.
 */
package com.daldemex.view.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.HttpUtils;
import com.brilerio.R;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.entity.WelfareEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.utils.ToastUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 支付
 */
public class PayForActivity extends BaseActivity {
	//阿里支付
	// 商户PID
	public static final String PARTNER = "";
	// 商户收款账号
	public static final String SELLER = "";
	// 商户私钥，pkcs8格式
	public static final String RSA_PRIVATE = "";
	// 支付宝公钥
	public static final String RSA_PUBLIC = "";
	
	/**
	 * SDK_PAY_FLAG is the Message.what the Alipay worker thread uses to hand its raw result to
	 * mHandler; SDK_CHECK_FLAG makes the handler toast msg.obj.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	
	/**
	 * leftFragment is made in onCreate. The card fragment is made once and shared by both card
	 * tabs (tagType 2 and 3). The WeChat fragment is built again on each WeChat tab click.
	 */
	private PayForLeftFragment leftFragment;
	private PayForRightFragment right_frgment;
	private PayForWeixinFragment weixinFragment;
	private PayForEntity entity;
	private WelfareEntity entity2;
	private FrameLayout payfor_fragment;
	private HttpUtils http = new HttpUtils(15*1000);
	/**
	 * Starts at 0 and gains the order account in getMoney, rounded to 2 decimals. It is sent as
	 * the "price" string through float-to-string concatenation, e.g. 20.0f becomes "20.0".
	 */
	private float total = 0.00f;//总额
	/**
	 * The request codes below go to onHttpRequest and come back to the success and failure
	 * handlers, so they must stay distinct for the switches to route replies.
	 */
	private final int CALLBACK_TYPE_RIGHT = 3;//卡支付
	private final int CALLBACK_TYPE_ALIPAY = 4;//支付宝支付
	private final int CALLBACK_TYPE_WEIXIN = 8;//微信支付
	private final int CALLBACK_TYPE_UPLOADORDER = 5;//上传订单信息
	private final int CALLBACK_TYPE_GETFBBYORDER = 6;//查询是否获得福包
	private final int CALLBACK_TYPE_SENDWELFARE = 7;//发送福包
	private SharePersistent persistent = SharePersistent.getInstance();
	private AlertDialog dialog;
	/**
	 * Only 2 versus 3 changes the request: tab 2 card payments go to payFor0, tab 3 to payFor.
	 */
	private int tagType = 1;//支付方式，1为支付宝，2、3为卡支付，4为微信
	private IWXAPI api;
	/**
	 * Stays empty unless the intent action is exactly "immediatelyBuy". When it is non-empty, the
	 * success, back and resume paths finish the activity instead of showing dialogs.
	 */
	private String action = "";
	/**
	 * Public and static, so it is shared by every instance. onResume reads it only when action is
	 * set, and onDestroy clears it.
	 */
	public static boolean paySucceed;//支付是否成功
	/**
	 * Set true only after a WeChat request has been sent while action is non-empty.
	 */
	public static boolean payWeiSucceed;//微信支付请求是否已发出
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_payfor);
		// The order entity must be present, because getMoney dereferences it straight away and
		// every request reads its fields.
		entity = (PayForEntity) getIntent().getSerializableExtra("entity");
		// leftFragment must exist before getMoney runs, or the computed total is never passed to
		// it.
		initLeftFragment();
		findViews();
		if (getIntent().getAction() != null) {
			if ("immediatelyBuy".equals(getIntent().getAction())) {
				action = getIntent().getAction();
				centerBtn.setVisibility(View.GONE);
			}
		}
		initWeixin();
		getMoney();
		setListeners();
		setTopNavTitle(R.string.store_payfor_title);
	}
	
	private void initWeixin() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
	}
	
	@Override
	protected void onClickTopRightBtn1() {
		Intent intent=new Intent(PayForActivity.this,MusicPlayerActivity.class);
		startActivity(intent);
	}
	
	private void getMoney() {
		// Because total accumulates, the first call with account "19.9" gives 19.9 and a second
		// call would give 39.8. A non-numeric account makes Float.valueOf throw
		// NumberFormatException.
		total = CommonUtils.floatDecimal(total+Float.valueOf(entity.getAccount()), 2);
		if (leftFragment==null) {
			return;
		}
		
		leftFragment.loadData(total,action);
	}
	
	//初始化左边fragment需要的数据
	private void initLeftFragment() {
		leftFragment = new PayForLeftFragment();
		addFragment(leftFragment,R.id.payfor_fragment);
	}
	
	//初始化右边fragment需要的数据
	private void initRightFragment() {
		// This guard builds the card fragment once, so the order upload below runs only on the
		// first visit to a card tab.
		if (right_frgment!=null) {
			return;
		}
		right_frgment = new PayForRightFragment();
		right_frgment.loadData(total,action);
		addFragment(right_frgment,R.id.payfor_fragment);
		// Uploads the order as soon as a card tab is first opened, before any card payment is
		// tried.
		onHttpRequest(true, CALLBACK_TYPE_UPLOADORDER);//上传订单信息
	}

	//初始化微信fragment
	private void initWeixinFragment(){
		weixinFragment = new PayForWeixinFragment();
		addFragment(weixinFragment,R.id.payfor_fragment);
		weixinFragment.loadData(total,action);
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		payfor_fragment = (FrameLayout) findViewById(R.id.payfor_fragment);
		setTopRightBtn1(R.drawable.store_music_icon_btn);
	}
	
	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();
		tagType = 1;
		showFragment(leftFragment);
		if (right_frgment!=null) {
			hideFragment(right_frgment);
		}
		if (weixinFragment!=null) {
			hideFragment(weixinFragment);
		}
	}
	
	@Override
	protected void onClickCenterTag() {
		super.onClickCenterTag();
		// Tab 2 shares the card fragment with tab 3; the tagType value alone later picks the
		// payFor0 endpoint.
		tagType = 2;
		initRightFragment();
		showFragment(right_frgment);
		if (leftFragment!=null) {
			hideFragment(leftFragment);
		}
		if (weixinFragment!=null) {
			hideFragment(weixinFragment);
		}
	}
	
	//卡
	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		tagType = 3;
		initRightFragment();
		showFragment(right_frgment);
		if (leftFragment!=null) {
			hideFragment(leftFragment);
		}
		if (weixinFragment!=null) {
			hideFragment(weixinFragment);
		}
	}

	//微信
	@Override
	protected void onClickWeixinTag() {
		super.onClickWeixinTag();
		tagType = 4;
		initWeixinFragment();
		showFragment(weixinFragment);
		if (leftFragment!=null) {
			hideFragment(leftFragment);
		}
		if (right_frgment!=null) {
			hideFragment(right_frgment);
		}
	}
	
	@Override
	protected void setListeners() {
		super.setListeners();
	}
	
	//支付宝支付
	public void alipayResult(){
		 onHttpRequest(true, CALLBACK_TYPE_ALIPAY);
	}
	
	//微信支付
	public void weixinResult(){
		// The installed-package check runs before the server is asked for prepay data, so no order
		// request is sent without WeChat present.
		if (isWeixinInstalled(PayForActivity.this)) {
			 onHttpRequest(true, CALLBACK_TYPE_WEIXIN);
		}else{
			ToastUtils.showCenterToast("请安装微信后再使用");
		}
	}
	
	//卡支付
	public void toCardPayResult(){
		 onHttpRequest(true, CALLBACK_TYPE_RIGHT);
	}
	
	@Override
	protected void onHttpRequest(boolean showProgress, int requestType) {
		super.onHttpRequest(showProgress, requestType);
		HttpParams params = new HttpParams(this);
		switch (requestType) {
		case CALLBACK_TYPE_RIGHT:
			// The payment cases each add payChannel only when it is non-blank; that same field
			// later picks the gift branches in the reply handlers.
			params.put("orderId", entity.getOrderId());
			params.put("orderNo", entity.getOrderNo());
			if(!StringUtils.isBlank(entity.getPayChannel())){
				params.put("payChannel", entity.getPayChannel());
			}
			params.put("price", total+"");
			// Card number and password come from right_frgment, which exists only once
			// initRightFragment has run.
			params.put("cardNo", right_frgment.getCardNo());
			params.put("cardPwd", right_frgment.getCardPwd());
			// tagType 2 goes to payFor0; any other value, in practice 3, goes to payFor.
			if (tagType==2) {
				HttpTask.payFor0(params, CALLBACK_TYPE_RIGHT);
			}else{
				HttpTask.payFor(params, CALLBACK_TYPE_RIGHT);
			}
			break;
		case CALLBACK_TYPE_ALIPAY:
			params.put("orderId", entity.getOrderId());
			params.put("orderNo", entity.getOrderNo());
			params.put("price", total+"");
			if(!StringUtils.isBlank(entity.getPayChannel())){
				params.put("payChannel", entity.getPayChannel());
			}
			HttpTask.alipay(params, CALLBACK_TYPE_ALIPAY);
			break;
			case CALLBACK_TYPE_WEIXIN:
				// The order id is stored in shared persistence under "orderId" before the WeChat
				// request is sent.
				SharePersistent.getInstance().putString(this,"orderId",entity.getOrderId());
				params.put("orderId", entity.getOrderId());
				params.put("orderNo", entity.getOrderNo());
				params.put("price", total+"");
				if(!StringUtils.isBlank(entity.getPayChannel())){
					params.put("payChannel", entity.getPayChannel());
				}
				HttpTask.weixin(params, CALLBACK_TYPE_WEIXIN);
				break;
		case CALLBACK_TYPE_UPLOADORDER:
			// With isSubmitType false no request is sent. The base success handler is called with
			// a null response and type -1, bypassing this class's switch.
			if (!entity.isSubmitType()) {//已上传
				super.onHttpSuccess(null, -1);
				return;
			}
			params = new HttpParams(this);
			params.put("orderId", entity.getOrderId());
			params.put("orderNo", entity.getOrderNo());
			// A blank payChannel means a normal order upload; otherwise the gift ("赠送") upload
			// endpoint is used.
			if (StringUtils.isBlank(entity.getPayChannel())) {
				HttpTask.uploadOrder(params,CALLBACK_TYPE_UPLOADORDER);
			}else {//赠送
				HttpTask.uploadOrderZengsong(params,CALLBACK_TYPE_UPLOADORDER);
			}
			break;
		case CALLBACK_TYPE_GETFBBYORDER://获取是否有福包
			params = new HttpParams(this);
			params.put("orderId", entity.getOrderId());
			HttpTask.getFbByOrder(params,CALLBACK_TYPE_GETFBBYORDER);
			break;
		case CALLBACK_TYPE_SENDWELFARE://发送福包
			params = new HttpParams(this);
			// The mobile number falls back to "0" if none is stored. entity2 must already hold the
			// pack from a CALLBACK_TYPE_GETFBBYORDER reply; loadSendWelfare is only called there,
			// after the null check.
			params.put("mobile", persistent.getString(this, "mobile", "0"));
			params.put("welfarePackageId",entity2.getWelfarePackageId());
			HttpTask.sendWelfareToMobile(params,CALLBACK_TYPE_SENDWELFARE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onHttpSuccess(String response, int requestType) {
		super.onHttpSuccess(response, requestType);
		switch (requestType) {
		case CALLBACK_TYPE_ALIPAY://支付宝支付
			// A null status returns with no tip, so an unreadable reply leaves the user with no
			// message.
			String status = JsonAPI.getResultStatus(response);
			if(status == null){
				return;
			}
			Logger.e("TAG", response);
			if(status.equals("000005")){
				showTips("订单已支付");
			}else if(status.equals("000060")){
				showTips("订单过期或已结束售卖");
			}else if(status.equals("000014")){
				showTips("订单不存在");
			}else if(status.equals("000029")){
				showTips("该商品已经下架");
			}else if(status.equals("000061")){
				showTips("订单中商品价格变化,请重新下单");
			}else if (status.equals("100002")) {
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_other_equipment, 11);
				SQLite.deleteAll(UserEntity.class);
			}else if (status.equals("100009")) {
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_other_equipment, 1);
				SQLite.deleteAll(UserEntity.class);
			}else if(status.equals("000000")){
					// PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread.
					// Its raw result string travels in msg.obj to mHandler, which interprets it on
					// the thread that created the handler.
					final String payInfo = JsonAPI.getAlipayData(response).getInfo();
					Runnable payRunnable = new Runnable() {
						@Override
						public void run() {
							// 构造PayTask 对象
							PayTask alipay = new PayTask(PayForActivity.this);
							// 调用支付接口，获取支付结果
							String result = alipay.pay(payInfo, true);
							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};
					// 必须异步调用
					Thread payThread = new Thread(payRunnable);
					payThread.start();
			}else{
				showTips("支付失败");
			}
			break;
		case CALLBACK_TYPE_WEIXIN://微信支付
			// The status checks here are the same as the Alipay ones; only the "000000" branch
			// differs.
			String weixinstatus = JsonAPI.getResultStatus(response);
			if(weixinstatus == null){
				return;
			}
			Logger.e("TAG", response);
			if(weixinstatus.equals("000005")){
				showTips("订单已支付");
			}else if(weixinstatus.equals("000060")){
				showTips("订单过期或已结束售卖");
			}else if(weixinstatus.equals("000014")){
				showTips("订单不存在");
			}else if(weixinstatus.equals("000029")){
				showTips("该商品已经下架");
			}else if(weixinstatus.equals("000061")){
				showTips("订单中商品价格变化,请重新下单");
			}else if (weixinstatus.equals("100002")) {
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_other_equipment, 11);
				SQLite.deleteAll(UserEntity.class);
			}else if (weixinstatus.equals("100009")) {
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_other_equipment, 1);
				SQLite.deleteAll(UserEntity.class);
			}else if(weixinstatus.equals("000000")){
				PayReq request = new PayReq();
				try {
					// result.info holds an XML document. Each START_TAG whose name matches a
					// PayReq field has its text copied by nextText, other tags are skipped, and
					// sendReq runs only after the whole document is read.
					String info = new JSONObject(response)
							.getJSONObject("result").getString("info");
					Log.i("info", info);
					// 解析服务端返回的XML预支付信息
					XmlPullParser xPull = Xml.newPullParser();
					xPull.setInput(new StringReader(info));
					int evenType = xPull.getEventType();
					while (evenType != XmlPullParser.END_DOCUMENT) {
						String nodeName = xPull.getName();
						switch (evenType) {
						case XmlPullParser.START_TAG:
							if ("appid".equals(nodeName)) {
								request.appId = xPull.nextText();
							} else if ("partnerid".equals(nodeName)) {
								request.partnerId = xPull.nextText();
							} else if ("prepayid".equals(nodeName)) {
								request.prepayId = xPull.nextText();
								Log.i("info_prepayId", request.prepayId);
							} else if ("noncestr".equals(nodeName)) {
								request.nonceStr = xPull.nextText();
							} else if ("timestamp".equals(nodeName)) {
								request.timeStamp = xPull.nextText();
							} else if ("package".equals(nodeName)) {
								request.packageValue = xPull.nextText();
							} else if ("sign".equals(nodeName)) {
								request.sign = xPull.nextText();
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						evenType = xPull.next();
					}
					api.sendReq(request);
					// Note that sendReq only hands the request to WeChat; this flag records that
					// it was sent, not that payment finished.
					if (!TextUtils.isEmpty(action)) {
						payWeiSucceed=true;
					}
				} catch (Exception e) {

				}
			}else{
				showTips("支付失败");
			}
			break;
		case CALLBACK_TYPE_RIGHT://卡支付
			// Unlike the other cases, the card reply is logged before the null check, so a null
			// status is still logged.
			String cardstatus = JsonAPI.getResultStatus(response);
			Logger.e("TAG", response);
			if(cardstatus == null){
				return;
			}else if(cardstatus.equals("000040")){
				showTips("该卡已被注销，不能使用");
			}else if(cardstatus.equals("000038")){
				showTips("该卡未被领用，不能进行支付");
			}else if(cardstatus.equals("000037")){
				showTips("面值卡已被使用");
			}else if(cardstatus.equals("000034")){
				showTips("卡号或密码输入错误");
			}else if(cardstatus.equals("000039")){
				showTips("该订单不支持使用古典卡支付，请参考古典卡使用说明");
			}else if(cardstatus.equals("000033")){
				showTips("体验号只可支付全曲库");
			}else if(cardstatus.equals("000035")){
				showTips("卡已过期");
			}else if(cardstatus.equals("000031")){
				showTips("支付号类型不正确");
			}else if(cardstatus.equals("000032")){
				showTips("0元体验号已被使用");
			}else if(cardstatus.equals("000018")){
				showTips("订单状态转换异常");
			}else if(cardstatus.equals("000029")){
				showTips("该商品已经下架");
			}else if(cardstatus.equals("000060")){
				showTips("订单过期或已结束售卖");
			}else if(cardstatus.equals("000061")){
				showTips("订单中商品价格变化,请重新下单");
			}else if(cardstatus.equals("100009")){
				// Here 100009 asks the user to log in again without deleting user rows. 100002
				// also sets STORE_IS_FROM_DIALOG before clearing users.
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_login_again, 1);
			}else if (cardstatus.equals("100002")) {
				persistent.putBoolean(PayForActivity.this, "STORE_IS_FROM_DIALOG", true);
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_other_equipment, 1);
				SQLite.deleteAll(UserEntity.class);
			}else if(cardstatus.equals("000008")){
				showTips("卡中余额不足");
			}else if(cardstatus.equals("000005")){
				showTips("订单已支付");
			}else if (cardstatus.equals("000003")) {
				showTips("数据不存在");
			}else if (cardstatus.equals("000002")) {
				showTips("服务端异常");
			}else if(cardstatus.equals("000007")){
				showTips("体验号密码错误，或已过期");
			}else if(cardstatus.equals("000009")){
				showTips("已购买过相同产品");
			}else if(cardstatus.equals("000010")){
				showTips("请删除其他商品，方可以加全曲库到购物车中");
			}else if(cardstatus.equals("000011")){
				showTips("全曲库已加入购物车，请匆在购物车中加入其它商品");
			}else if(cardstatus.equals("000012")){
				showTips("你购买过包年的服务，不需要在购买音乐包或单曲");
			}else if(cardstatus.equals("000014")){
				showTips("订单不存在");
			}else if(cardstatus.equals("000013")){
				showTips("福包已使用");
			}else if(cardstatus.equals("000017")){
				showTips("购物车中不存在此商品");
			}else if (cardstatus.equals("000000")) {
				Logger.e("TAG", response);
				// On success a gift order (non-blank payChannel) only triggers sendSMS. A normal
				// order shows a tip and then either the gift-pack draw dialog (no action) or
				// finishes.
				if(!StringUtils.isBlank(entity.getPayChannel())){
					HttpTask.sendSMS(this,entity.getUserGiftId(),entity.getUserGiftInstanceId(),1);
				}else{
					showTips("支付成功");
					if (StringUtils.isBlank(action)) {
						ShowDialogUtils.showWelfaredialog(PayForActivity.this, "支付成功！抽礼包，赢取抵用券", " ", "", "马上参与", 1);
					}else{
						finish();
					}
				}
			}
			break;
		case CALLBACK_TYPE_UPLOADORDER://上传订单信息
			String orderstatus = JsonAPI.getResultStatus(response);
			if(orderstatus == null){
				return;
			}
			Logger.e("TAG", "upload:"+response);
			// Only known error codes produce a tip; a "000000" upload reply gives no visible
			// result.
			if(orderstatus.equals("000005")){
				showTips("订单已支付，请勿继续操作");
			}else if (orderstatus.equals("000060")) {
				showTips("订单过期或已结束售卖");
			}else if (orderstatus.equals("000014")) {
				showTips("订单不存在，请重新下单");
			}else if (orderstatus.equals("000029")) {
				showTips("该商品已经下架");
			}else if (orderstatus.equals("000061")) {
				showTips("订单中商品价格变化,请重新下单");
			}else if (orderstatus.equals("100002")) {
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_other_equipment, 11);
				SQLite.deleteAll(UserEntity.class);
			}else if (orderstatus.equals("100009")) {
				ShowDialogUtils.showUserTipsDialog(PayForActivity.this, R.string.store_usertips_login_again, 1);
				SQLite.deleteAll(UserEntity.class);
			}
			break;
		case CALLBACK_TYPE_GETFBBYORDER://是否获得福包状态条件
			Logger.e("TAG", "fb:"+response);
			entity2 = JsonAPI.getFbInfo(response);
			// A null pack and any welfareType other than "2" both show the same "thanks for taking
			// part" dialog, type 2.
			if (entity2==null) {
				ShowDialogUtils.showWelfaredialog(PayForActivity.this, "很遗憾，谢谢参与！", " ", " ", "继续体验漫步经典", 2);
				return;
			}
			if (entity2.getWelfareType().equals("2")) {
				String phone = persistent.getString(PayForActivity.this, "mobile", "0");
				// The send request starts here, but the dialog saying the code was sent is shown
				// at once. The CALLBACK_TYPE_SENDWELFARE reply is ignored.
				loadSendWelfare();
				ShowDialogUtils.showWelfaredialog(PayForActivity.this, "恭喜您获得礼包", entity2.getInfo()+"验证码已成功发送至"+phone, "温馨提示：", "确定", 3);
			}else {
				ShowDialogUtils.showWelfaredialog(PayForActivity.this, "很遗憾，谢谢参与！", " ", " ", "继续体验漫步经典", 2);
			}
			break;
		case CALLBACK_TYPE_SENDWELFARE:
			break;
		default:
			break;
		}
		
	}
	
	//发送福包
	public void loadSendWelfare(){
		onHttpRequest(true, CALLBACK_TYPE_SENDWELFARE);
	}
	
	//保存支付dialog
	public void getDialog(AlertDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	protected void onHttpFailure(int requestType) {
		super.onHttpFailure(requestType);
		// The generic no-network tip is always shown. A failed gift-pack query adds a second tip
		// pointing to "我的福包".
		showTips(R.string.store_no_network_tips);
		if (requestType==CALLBACK_TYPE_GETFBBYORDER) {
			showTips("网络异常，请到我的福包查看结果");
		}
	}
	
	//礼包界面点击--继续
	public void payAction(){
		// Opens StoreActivity with action "pay" and closes this checkout.
		Intent intent = new Intent(this ,StoreActivity.class);
		intent.setAction("pay");
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void finishActivity() {
		// The title-bar back button and the system back key share backMode, so both follow the
		// same action rule.
		backMode();
	}
	
	@Override
	public void onBackPressed() {
		backMode();
	}
	
	public void loadWelfareData(){
		// Starts the gift-pack query; its reply decides which dialog appears and may start
		// loadSendWelfare.
		onHttpRequest(true, CALLBACK_TYPE_GETFBBYORDER);
	}
	
	//点击返回键
	private void backMode(){
		// Quick-buy checkouts close directly; otherwise a confirmation dialog (store_no_pay_tips,
		// type 4) is shown instead of leaving.
		if (!TextUtils.isEmpty(action)) {
			finish();
		}else {
			ShowDialogUtils.showUserTipsDialog(this, R.string.store_no_pay_tips, 4);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// For quick-buy checkouts, coming back to this screen after paySucceed became true closes
		// it.
		if (!TextUtils.isEmpty(action)) {
			if (paySucceed) {
				finish();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Because the flag is static, clearing it here resets it for any later checkout instance
		// as well.
		paySucceed=false;
	}
	/**
	 * 是否安装了微信
	 */
	private boolean isWeixinInstalled(Context context) {
		// Walks every installed package and compares its lower-cased name with "com.tencent.mm".
		// It returns false when the list is null or nothing matches.
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo pi = packages.get(i);
				String pn = pi.packageName.toLowerCase(Locale.ENGLISH);
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	//阿里支付回调
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// The raw SDK string is parsed by Result. 8000 only reports that the result is
				// being confirmed, and 6001 toasts a cancel and records it with GSCountUtils.
				String resultStatus = new Result((String) msg.obj).resultStatus;
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					// A gift order with no action sends the gift SMS; with an action it just
					// finishes. A normal order records success, toasts, and then shows the draw
					// dialog or finishes.
					if(!StringUtils.isBlank(entity.getPayChannel())){
						if (StringUtils.isBlank(action)) {
							HttpTask.sendSMS(PayForActivity.this,entity.getUserGiftId(),entity.getUserGiftInstanceId(),1);
						}else{
							finish();
						}
					}else{
						GSCountUtils.CountClick(entity.getOrderDesc(), "支付成功", "栏目", PayForActivity.this);
						Toast.makeText(PayForActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						if (StringUtils.isBlank(action)) {
							ShowDialogUtils.showWelfaredialog(PayForActivity.this, "支付成功！抽礼包，赢取抵用券", " ", "", "马上参与", 1);
						}else {
							finish();
						}
					}
				} else if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(PayForActivity.this, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();
				} else if (TextUtils.equals(resultStatus, "6001")) {
					Toast.makeText(PayForActivity.this, "取消支付", Toast.LENGTH_SHORT)
							.show();
					GSCountUtils.CountClick(entity.getOrderDesc(), "取消支付", "栏目", PayForActivity.this);
				} else {
					// On failure, gift orders show "赠送失败". Normal orders toast the raw status
					// code, record the failure and toast "支付失败".
					if(!StringUtils.isBlank(entity.getPayChannel())){
						Toast.makeText(PayForActivity.this, "赠送失败", Toast.LENGTH_SHORT)
						.show();
					}else{
						Toast.makeText(PayForActivity.this, resultStatus, Toast.LENGTH_LONG)
						.show();
						GSCountUtils.CountClick(entity.getOrderDesc(), "支付失败", "栏目", PayForActivity.this);
						Toast.makeText(PayForActivity.this, "支付失败", Toast.LENGTH_SHORT)
						.show();
					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(PayForActivity.this, "检查结果为：" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};
}
