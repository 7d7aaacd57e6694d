/*
 * Runs the second step of password recovery for a phone number passed in as the "phone" extra,
 * which is shown masked. The user first types the characters from an image code, which refreshCode
 * loads and reloads on tap, and sends them with the phone to the SMS endpoint; a success starts a
 * countdown that locks the send button. Submitting the SMS code with a new password goes through
 * onHttpRequest. It records in requestClickid which button caused the request, so onHttpSuccess
 * can map the returned status to a message or, on success, open the login screen.
 */
package com.daldemex.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户密码找回
 * 
 */

public class FindActivity extends BaseActivity {

    private TextView find_code;// 手机号（隐藏中间四位）

    Button find_commit;// 提交

    EditText find_number;// 验证码输入框

    Button find_send;// 发送验证码按钮

    EditText find_pwd;// 密码输入框

    String phone;// 手机号

    String number;// 输入的验证码

    String pwd;// 输入的密码

    String mobile;

    String devicetype;

    String deviceid;

    EditText find_code_input;

    /**
     * Set by onClick before a request; onHttpRequest copies it into requestClickid, and that copy
     * decides how onHttpSuccess reads the reply.
     */
    int clickid;

    private int requestClickid;

    private ImageView loginCode;
    private ImageView loginCodeStatus;

    private final static ImageLoader imageLoader = ImageLoader.getInstance();

    private HttpUtils httpUtils = new HttpUtils();

    private Handler timeHandler = new Handler();

    /**
     * Seconds left on the resend lock; the runnable counts it down and puts it back to 60 when
     * done.
     */
    private int codeTimeSecond = 60;

    private Runnable codeTimeRun = new Runnable() {

        @Override
        public void run() {

            // Decrementing first means the first tick, posted right after a successful send, shows
            // 59; ticks repeat every 1000 ms while the count is above zero, so the label runs 59
            // down to 1 before the button unlocks.
            codeTimeSecond--;

            if (codeTimeSecond > 0) {// 倒计时中

                find_send.setEnabled(false);
                find_send.setText("发送到手机（" + codeTimeSecond + "）");
                find_send.setBackgroundResource(R.drawable.store_loginbtn_cd);
                timeHandler.postDelayed(codeTimeRun, 1000);

            } else {// 倒计时完毕

                // Cancels any tick still queued before the reset.
                timeHandler.removeCallbacks(codeTimeRun);
                codeTimeSecond = 60;
                find_send.setEnabled(true);
                find_send.setText("获取验证码");
                find_send.setBackgroundResource(R.drawable.store_loginbtn);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_user_find);
        findViews();
        setListeners();

        // ForgetActivity supplies this extra after checking the number's format.
        phone = getIntent().getStringExtra("phone");
        find_code.setText(phoneEncrypt(phone));

        setTopNavTitle(R.string.store_forget_title);

		/* 输入框设置提示文字 */
        setHint();

    }

    /**
     * Keeps the first three characters and everything from index 7, with four asterisks in place
     * of indices 3 to 6: 12345678901 becomes 123****8901. The number needs at least 7 characters
     * or substring throws.
     */
    private String phoneEncrypt(String phone) {
        // 隐藏第 4 到第 7 位
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private void setHint() {
        // One 12-unit span, with true making the size dip rather than pixels, shrinks the text of
        // all three hints; the same span object is set on each string.
        AbsoluteSizeSpan ass_1 = new AbsoluteSizeSpan(12, true);

        SpannableString ss_1 = new SpannableString("请输入验证码（点击验证码可刷新）");// 定义hint的值
        ss_1.setSpan(ass_1, 0, ss_1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        find_code_input.setHint(new SpannedString(ss_1));// 设置hint

        SpannableString ss_2 = new SpannableString("请输入手机验证码");// 定义hint的值
        ss_2.setSpan(ass_1, 0, ss_2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        find_number.setHint(new SpannedString(ss_2));// 设置hint

        SpannableString ss_3 = new SpannableString("请输入8-16位密码，区分大小写");// 定义hint的值
        ss_3.setSpan(ass_1, 0, ss_3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        find_pwd.setHint(new SpannedString(ss_3));// 设置hint

    }

    protected void findViews() {
        super.findViews();
        find_code = (TextView) findViewById(R.id.find_code);
        find_commit = (Button) findViewById(R.id.find_commit);
        find_number = (EditText) findViewById(R.id.find_number);
        find_send = (Button) findViewById(R.id.find_send);
        find_pwd = (EditText) findViewById(R.id.find_pwd);

        // 图片验证码
        find_code_input = (EditText) findViewById(R.id.find_login_code_input);
        loginCode = (ImageView) findViewById(R.id.find_login_code);
        loginCodeStatus = (ImageView) findViewById(R.id.find_login_code_status);
        // Loaded as soon as the views exist, because sending the SMS requires the user to read
        // this image first.
        refreshCode();

        setTopRightBtn1(R.drawable.store_music_icon_btn);
    }

    /**
     * 刷新验证码
     */
    private void refreshCode() {
        // Clears the right-or-wrong mark from the previous image, since a new image needs a new
        // answer.
        loginCodeStatus.setBackground(null);
        // 得到参数
        HttpParams httpParams = new HttpParams(this);
        // Turns a bracketed, comma-separated form such as [a=1, b=2] into a query string such as
        // a=1&b=2 by stripping spaces and brackets and replacing commas; the current time is
        // appended so every refresh asks for a distinct URL.
        String params = httpParams.getParams().toString().replace(" ", "").replace("[", "").replace("]", "").replace(",", "&");
        // 拼接url
        String urlString = "http://music-shop.example/api/comm/getImageCode?" + params + "&time=" + System.currentTimeMillis();
        // 获取验证码
        imageLoader.displayImage(urlString, loginCode, -1);
        Logger.i("刷新验证码：", urlString);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        find_commit.setOnClickListener(this);
        find_send.setOnClickListener(this);
        loginCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps return here before the base class sees them.
        if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
            return;
        }
        super.onClick(v);

        switch (v.getId()) {
        case R.id.find_commit:// 提交
            clickid = R.id.find_commit;
            mobile = phone;
            number = find_number.getText().toString();
            pwd = find_pwd.getText().toString();
            // Lengths 1 to 5 or above 6 get the six-digit tip, e.g. 12345; an empty code skips
            // this branch and falls to the empty-field check below.
            if (number.length() > 0 && number.length() < 6 || number.length() > 6) {
                showTips("请输入六位的验证码");
            } else if (pwd.length() == 0 || number.length() == 0) {
                showTips("验证码或密码不能为空");
            } else if (pwd.length() < 8 || pwd.length() > 16) {
                showTips("8-16位，区分大小写");
            } else {
                // onHttpRequest reads clickid, set above, to pick the password-reset request.
                onHttpRequest(true, 1);
            }
            break;

        case R.id.find_login_code:// 刷新图片验证码
            refreshCode();
            break;

        case R.id.find_send: // 发送验证码短信

            clickid = R.id.find_send;
            String code = find_code_input.getText().toString();

            // Checked first so no SMS request goes out without an image code.
            if (StringUtils.isBlank(code)) {
                showTips("验证码不能为空");
                return;
            }

            CommonUtils.hideKeyboard(v);

            // 执行发送验证码短信
            RequestParams params = new RequestParams();
            // Sent directly through httpUtils rather than onHttpRequest, so the reply is handled
            // by the callbacks below.
            params.addBodyParameter(new HttpParams(this).getParams());// 设置请求参数
            params.addBodyParameter("mobile", phone);// 设置手机号码
            params.addBodyParameter("authType", "2");// 设置验证类型
            params.addBodyParameter("imageCode", code.trim());// 设置图片验证码

            String urls = "http://music-shop.example/api/comm/smsNew";

            httpUtils.send(HttpRequest.HttpMethod.POST, urls, params, new RequestCallBack<String>() {

                @Override
                public void onFailure(HttpException error, String msg) {
                    showTips("请求短信验证码接口异常");
                    // A network or server failure also marks the image code as wrong.
                    loginCodeStatus.setBackgroundResource(R.drawable.store_login_false);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {

                    Logger.i("短信验证码：", responseInfo.result);
                    String status = JsonAPI.getResultStatus(responseInfo.result);

                    // A reply without a readable status is treated as failure.
                    if (StringUtils.isBlank(status)) {

                        loginCodeStatus.setBackgroundResource(R.drawable.store_login_false);
                        showTips("短信验证码接口返回错误");

                        return;
                    }

                    if ("000000".equals(status)) {// 请求成功

                        // The green mark confirms the image code, and the countdown keeps the
                        // button locked for about 60 seconds.
                        loginCodeStatus.setBackgroundResource(R.drawable.store_login_true);
                        showTips("发送成功，有效期60秒");
                        timeHandler.post(codeTimeRun);

                    } else {

                        loginCodeStatus.setBackgroundResource(R.drawable.store_login_false);

                        if ("100000".equals(status)) {// 已注册

                            showTips("手机号码已注册");

                        } else if ("100004".equals(status)) {// 验证码过期

                            showTips("验证码已过期");

                        } else if ("100005".equals(status)) {// 验证码不存在

                            showTips("验证码不存在");

                        } else if ("000046".equals(status)) {// 验证码输入错误

                            showTips("验证码输入错误");

                        } else if ("000045".equals(status)) {// 发送次数超过当天最大限制

                            showTips("验证信息已发送5次，超过今天限制");

                        } else if ("000048".equals(status)) {// 1小时内发送次数超限

                            showTips("验证信息1小时内只能发送2次，请稍后再试");

                        } else if ("000001".equals(status)) {// 数据格式异常

                            showTips("数据格式异常");

                        } else if ("100008".equals(status)) {// 手机号未注册

                            showTips("手机号未曾注册");

                        } else {

                            showTips("未知错误：" + status);
                        }
                    }

                }
            });

            break;

        default:
            break;
        }

    }

    @Override
    protected void onHttpRequest(boolean background, int id) {
        super.onHttpRequest(background, id);
        // Saved separately so onHttpSuccess still knows which request this was, even if a later
        // tap changes clickid.
        requestClickid = clickid;
        switch (clickid) {
        case R.id.find_commit:
            HttpParams params = new HttpParams(this);
            params.put("mobile", phone);

            // The password travels as a lowercase MD5 hex digest rather than as typed.
            String md5 = MD5.md5(pwd).toLowerCase();
            params.put("password", md5);

            // message carries the six-digit SMS code checked in onClick.
            params.put("message", number);

            Logger.d("TAG", phone + " " + number + " " + devicetype + " " + deviceid);
            HttpTask.getFindData(params, id);// 找回密码
            break;
        case R.id.find_send:
            HttpParams params1 = new HttpParams(this);
            params1.put("mobile", phone);
            params1.put("authType", "2");
            HttpTask.getCodeData(params1, id);// 获取验证码
            break;
        default:
            break;

        }
    }

    @Override
    protected void onHttpSuccess(String result, int id) {
        super.onHttpSuccess(result, id);

        String status = JsonAPI.getResultStatus(result);
        Logger.e("TAG", status);
        switch (requestClickid) {
        case R.id.find_commit:
            if (status.equals("000000")) {// 成功

                // After a reset the user lands on the login screen, and finish keeps this screen
                // out of the back stack.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else if (status.equals("000002")) {// 服务端异常
                showTips("服务端异常");
            } else if (status.equals("100001")) {// 未注册的手机号不能修改密码
                showTips("未注册的手机号不能修改密码");
            } else if (status.equals("100004")) {// 验证码已过期
                showTips("验证码已过期");
            } else if (status.equals("100005")) {// 验证码不存在
                showTips("验证码不存在");
            } else if (status.equals("100008")) {// 手机号未注册
                showTips("您输入的手机号码尚未注册");
            } else if (status.equals("100009")) {// 需要重新登录
                // Besides showing the re-login dialog, every stored UserEntity row is deleted.
                ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
                SQLite.deleteAll(UserEntity.class);
            } else if (status.equals("100007")) {// 用户绑定的设备超过了指定值
                showTips("用户绑定的设备超过了指定值");
            } else if (status.equals("000003")) {// 数据不存在
                showTips("数据不存在");
            } else {// 未知错误
                showTips("未知错误");
            }
            break;
        case R.id.find_send:
            if (status.equals("100000")) {// 电话已经被注册
                showTips("该手机号已被注册");
            } else if (status.equals("000000")) {// 成功
                showTips("发送成功，有效期60秒");
                // Same success handling as the direct SMS callback: start the countdown that locks
                // the button.
                timeHandler.post(codeTimeRun);
            } else if (status.equals("000002")) {// 服务端异常
                showTips("服务端异常");
            } else if (status.equals("800000")) {// 手机号不符合规则
                showTips("手机号不符合规则");
            } else if (status.equals("100008")) {// 手机号未注册
                showTips("您输入的手机号码尚未注册");
            } else if (status.equals("100009")) {// 需要重新登录
                ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_login_again, 1);
                SQLite.deleteAll(UserEntity.class);
            } else if (status.equals("000003")) {// 数据不存在
                showTips("数据不存在");
            } else if (status.equals("100007")) {// 用户绑定的设备超过了指定值
                showTips("用户绑定的设备超过了指定值");
            } else {// 未知错误
                showTips("未知错误");
            }
            break;
        }

    }

    @Override
    protected void onHttpFailure(int id) {
        super.onHttpFailure(id);
        // Every failed request gets the same network message, whichever button started it.
        showTips("请检查您的网络");
    }

    @Override
    protected void onClickTopRightBtn1() {
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending countdown tick so no queued tick runs against the views of a
        // destroyed screen.
        timeHandler.removeCallbacks(codeTimeRun);
        super.onDestroy();
    }

}
