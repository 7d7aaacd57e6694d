/*
 * Runs the registration screen, which collects a phone number, an image captcha, an SMS code and a
 * password. The SMS code request is posted directly with xUtils and handled in its own callback.
 * The registration submit goes through onHttpRequest, which builds the request through HttpTask,
 * and onHttpSuccess, which handles the reply. onClick sets clickid and the phone, password and msg
 * fields before calling onHttpRequest, which reads them to pick and fill the request. After a
 * successful send, a Runnable posted to timeHandler counts down and keeps the send button disabled
 * until it finishes.
 */
package com.daldemex.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.util.MD5;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * regist_code is read as the phone number and regist_number as the SMS code; setHint gives them
 * matching hints.
 */
public class RegistActivity extends BaseActivity
{
	Button regist_send;
	Button regist_commit;
	EditText login_code_input;
	EditText regist_code;
	EditText regist_number;
	EditText regist_pwd;
	private TextView regist_read;
	private ImageView loginCode;
	private ImageView loginCodeStatus;
	
	private HttpUtils httpUtils = new HttpUtils();
	private static final ImageLoader imageLoader = ImageLoader.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_regist);
		findViews();
		setListeners();
		setTopNavTitle(R.string.store_regist_title);
		setHint();
	}

	@Override
	protected void onClickTopRightBtn1()
	{
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}
	
	@Override
	protected void setListeners()
	{
		super.setListeners();
		regist_send.setOnClickListener(this);
		regist_commit.setOnClickListener(this);
		regist_read.setOnClickListener(this);
		loginCode.setOnClickListener(this);
	}
	
	@Override
	protected void findViews()
	{
		super.findViews();
		regist_pwd = (EditText) findViewById(R.id.regist_pwd);
		regist_code = (EditText) findViewById(R.id.regist_code);
		regist_number = (EditText) findViewById(R.id.regist_number);
		login_code_input = (EditText) findViewById(R.id.regist_login_code_input);
		regist_send = (Button) findViewById(R.id.regist_send);
		regist_commit = (Button) findViewById(R.id.regist_commit);
		regist_read = (TextView) findViewById(R.id.regist_read);
		loginCode = (ImageView) findViewById(R.id.regist_login_code);
		loginCodeStatus = (ImageView) findViewById(R.id.regist_login_code_status);
		refreshCode();
		setTopRightBtn1(R.drawable.store_music_icon_btn);
	}
	
	/**
	 * Clears the pass/fail icon left by an earlier send, then loads a new captcha image into
	 * loginCode.
	 */
	private void refreshCode(){
		loginCodeStatus.setBackground(null);
		// The replace chain turns the params' string form into a query string: for example "[a=1,
		// b=2]" becomes "a=1&b=2". The appended millisecond timestamp makes each refresh request a
		// different URL.
		String url = "http://music-shop.example/api/comm/getImageCode" + "?"
    			+ (new HttpParams(this).getParams().toString().replace(" ", "").replace("[", "").replace("]", "").replace(",", "&"))
    			+ "&time=" + System.currentTimeMillis();
		imageLoader.displayImage(url, loginCode, -1);
		Logger.i("刷新验证码：", url);
	}
	
	private void setHint()
	{
		// The true flag makes the size 12 dip. The one span object is reused for all four hints.
		AbsoluteSizeSpan span = new AbsoluteSizeSpan(12,true);   
        SpannableString ss = new SpannableString("请输入手机号码");   
        ss.setSpan(span,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
        SpannedString sss = new SpannedString(ss);   
        regist_code.setHint(sss);
		
		ss = new SpannableString("请输入验证码（点击验证码可刷新）");   
        ss.setSpan(span,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
        sss = new SpannedString(ss);   
        login_code_input.setHint(sss);
		
        ss = new SpannableString("请输入手机验证码");   
        ss.setSpan(span,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
        sss = new SpannedString(ss);   
        regist_number.setHint(sss);
        
        ss = new SpannableString("请输入8-16位密码，区分大小写");   
        ss.setSpan(span,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
        sss = new SpannedString(ss);   
        regist_pwd.setHint(sss);
	}
	
	int clickid;
	@Override
	public void onClick(View v)
	{
		// Repeated fast taps are dropped before any handling, including the base class's.
		if(ExpandTimeRecorder.getInstance().isFastClick(v))
		{
			return;
		}
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.regist_commit:
			// Must be set before onHttpRequest, which switches on clickid to choose the
			// registration branch.
			clickid = R.id.regist_commit;
			String phoneCheck = regist_code.getText().toString();
			// isBlank also rejects input that is only whitespace. The phone format check runs only
			// after this check passes.
			if (StringUtils.isBlank(phoneCheck))
			{
				showTips("手机号不能为空");
				break;
			}
			if (!CommonUtils.isPhoneNumber(phoneCheck))
			{
				showTips("手机号格式不正确");
				break;
			}
			if (StringUtils.isBlank(login_code_input.getText().toString())){
				showTips("验证码不能为空");
				break;
			}
			
			// The phone is stored before the password and SMS checks, so it stays set even if
			// those checks fail.
			phone = phoneCheck;
			password = regist_pwd.getText().toString();
			msg = regist_number.getText().toString();
			if (password.length() == 0 || msg.length() == 0)
			{
				showTips("请输入密码/验证码");
				break;
			}
			else if (password.length() < 8 || password.length() > 16)
			{
				showTips("8-16位，区分大小写");
				break;
			}
			else if (msg.length() > 0 && msg.length() < 6)
			{
				showTips("请输入正确的验证码");
				break;
			}
			else
			{
				// 2222222 is the requestId that onHttpSuccess matches to handle the registration
				// reply.
				onHttpRequest(true, 2222222);
			}
			break;
		case R.id.regist_login_code: // 刷新验证码
			refreshCode();
			break;
		case R.id.regist_send: // 请求短信验证码
			clickid = R.id.regist_send;
			// Only the image code is checked here. The phone is sent unvalidated, and the server's
			// reply decides.
			String imageCode = login_code_input.getText().toString();
			if (StringUtils.isBlank(imageCode)){
				showTips("验证码不能为空");
				break;
			}
			CommonUtils.hideKeyboard(v);
			phone = regist_code.getText().toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter(new HttpParams(this).getParams());
			params.addBodyParameter("mobile", phone);
			params.addBodyParameter("authType", "1");
			params.addBodyParameter("imageCode", imageCode.trim());
			// The send bypasses onHttpRequest/HttpTask, so its reply is handled only in this
			// callback and not in onHttpSuccess.
			httpUtils.send(HttpRequest.HttpMethod.POST, "http://music-shop.example/api/comm/smsNew", params, new RequestCallBack<String>()
			{
				@Override
				public void onFailure(HttpException error, String message)
				{
					showTips("请求短信验证码接口异常");
					loginCodeStatus.setBackgroundResource(R.drawable.store_login_false);
				}

				@Override
				public void onSuccess(ResponseInfo<String> info)
				{
					Logger.i("短信验证码：", info.result);
					// A blank status counts as an error. "000000" is the one status treated as
					// sent. Any other status sets the fail icon and shows the message mapped to
					// that code, or the raw code if it is unmapped.
					String result = JsonAPI.getResultStatus(info.result);
					if(StringUtils.isBlank(result)){
						loginCodeStatus.setBackgroundResource(R.drawable.store_login_false);
						showTips("短信验证码接口返回错误");
					}else if ("000000".equals(result))
					{
						loginCodeStatus.setBackgroundResource(R.drawable.store_login_true);
						showTips("发送成功，有效期"+ 60 + "秒");
						// Starts the countdown. The first run happens right away and shows 59.
						timeHandler.post(codeTimeRun);
					}
					else
					{
						loginCodeStatus.setBackgroundResource(R.drawable.store_login_false);
						if ("100000".equals(result))
						{
							showTips("手机号码已注册");
						} else if ("100004".equals(result)){
							showTips("验证码已过期");
						}	else if ("100005".equals(result)){
							showTips("验证码不存在");
						} else if ("000046".equals(result)){
							showTips("验证码输入错误");
						} else if ("000045".equals(result)){
							showTips("验证信息已发送5次，超过今天限制");
						} else if ("000048".equals(result)){
							showTips("验证信息1小时内只能发送2次，请稍后再试");
						} else if ("000001".equals(result)){
							showTips("数据格式异常");
						} else{
							showTips("未知错误："+ result);
						}
					}
				}
			});
			
			break;
		case R.id.regist_read: // 注册协议
			startActivity(new Intent(this, RegistReadActivity.class));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Seconds left on the send button. It is reset to 60 when the countdown ends, so the next send
	 * starts fresh.
	 */
	private int codeTimeSecond = 60;
	private Handler timeHandler = new Handler();
	/**
	 * Each run decrements the counter first. From 60 the button shows 59 down to 1 at one-second
	 * steps, and the run that reaches 0 restores the button.
	 */
	private Runnable codeTimeRun = new Runnable()
	{
		@Override
		public void run()
		{
			codeTimeSecond--;
			// While counting, the button stays disabled, so a second tap cannot post a second
			// chain that would double the speed.
			if (codeTimeSecond > 0)
			{
				regist_send.setEnabled(false);
				regist_send.setText("发送到手机（" + codeTimeSecond + "）");
				regist_send.setBackgroundResource(R.drawable.store_loginbtn_cd);
				timeHandler.postDelayed(codeTimeRun, 1000);
			}
			else
			{
				timeHandler.removeCallbacks(codeTimeRun);
				codeTimeSecond = 60;
				regist_send.setEnabled(true);
				regist_send.setText("获取验证码");
				regist_send.setBackgroundResource(R.drawable.store_loginbtn);
			}
		}
	};

	String phone;
	String password;
	String msg;
	/**
	 * Builds the request for whichever button last set clickid, using the fields onClick filled.
	 * requestId is passed through, so the reply is routed back to onHttpSuccess.
	 */
	@Override
	protected void onHttpRequest(boolean isShow, int requestId)
	{
		super.onHttpRequest(isShow, requestId);
		switch (clickid)
		{
		case R.id.regist_commit:
			HttpParams params4 = new HttpParams(this);
			params4.put("mobile", phone);
			// Only the lowercase MD5 hex of the password is sent. The SMS code is sent as typed.
			params4.put("password", MD5.md5(password).toLowerCase());
			params4.put("message", msg);
			HttpTask.getRegistData(params4, requestId);
			break;
		case R.id.regist_send:
			HttpParams params3 = new HttpParams(this);
			params3.put("mobile", phone);
			params3.put("authType", "1");
			HttpTask.getCodeData(params3, requestId);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onHttpFailure(int requestId)
	{
		super.onHttpFailure(requestId);
		showTips("网络连接失败");
	}
	
	@Override
	protected void onHttpSuccess(String result, int requestId)
	{
		super.onHttpSuccess(result, requestId);
		// Reads the status code from the JSON reply, and each case compares it against fixed
		// codes.
		String result_str = JsonAPI.getResultStatus(result);
		switch (requestId)
		{
		// Handles the SMS code reply under requestId 1, and starts the same countdown on success.
		case 1: // 发送验证码
			if (result_str.equals("100000"))
			{
				showTips("该手机号已被注册");
			}
			else if (result_str.equals("000000"))
			{
				showTips("发送成功，有效期" + 60 + "秒");
				/* 设置时间倒计时 */
				timeHandler.post(codeTimeRun);
			}
			else if (result_str.equals("000002")){
				showTips("服务端异常");
			}
			else if(result_str.equals("800000")){
				showTips("手机号不符合规则");
			}
			else if(result_str.equals("100007")){
				showTips("用户绑定的设备超过了指定值");
			}
			else if (result_str.equals("000003"))
			{
				showTips("数据不存在");
			} 
			else if (result_str.equals("100004"))
			{
				showTips("验证码已过期");
			} 
			else if (result_str.equals("100005"))
			{
				showTips("验证码不存在");
			} 
			else if (result_str.equals("000001"))
			{
				showTips("数据格式异常");
			}
			else if (result_str.equals("100010"))
			{
				showTips("请求验证码次数过多，请稍候再试");
			}
			else
			{
				showTips("未知错误");
			}
			break;
		case 2222222: // 注册
			if (result_str.equals("000000"))
			{
				// On success, a click count is recorded, then the login screen opens. finish()
				// removes this screen, so back does not return to the filled form.
				GSCountUtils.CountClickWithoutCategory("绑定手机（提交）","栏目", this);
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			}
			else
			{
				if (result_str.equals("100004"))
				{
					showTips("验证码已过期");
				}
				else if (result_str.equals("100005"))
				{
					showTips("验证码不存在");
				}
				else if (result_str.equals("100000"))
				{
					showTips("该手机号已被注册");
				}
				else if (result_str.equals("800000"))
				{
					showTips("手机号不符合规则");
				}
				else if (result_str.equals("100007"))
				{
					showTips("用户绑定的设备超过了指定值");
				}
				else if (result_str.equals("000003"))
				{
					showTips("数据不存在");
				}
				else if (result_str.equals("000001"))
				{
					showTips("数据格式异常");
				}
				else
				{
					showTips("未知错误");
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Drops any pending countdown step so it cannot update the button after the activity is
		// destroyed.
		timeHandler.removeCallbacks(codeTimeRun);
		super.onDestroy();
	}
}
