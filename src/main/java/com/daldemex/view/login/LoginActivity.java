/*
 * Lets a user sign in with a phone number and password. A login click validates the input, then
 * onHttpRequest sends the mobile number and hashed password through HttpTask with request type
 * 111111, and the reply comes back through onHttpSuccess or onHttpFailure. A success status marks
 * the user online, replaces the stored user rows with the parsed entity and routes by the intent
 * action read in onResume, then finishes. Any other status only shows a message. The back key and
 * finishActivity both end in the base class's finishActivity.
 */
package com.daldemex.view.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.util.MD5;
import com.daldemex.AppPath;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.player.MyPlayerManager;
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
import com.daldemex.view.usercenter.UserCenterActivity;

/**
 * Class info :  云音乐用户登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener {

    private EditText et_acount;
    private EditText et_pwd;
    private Button login;
    private TextView regist;
    private TextView forget;

    /**
     * Filled from the text fields on click, on focus loss and again in onHttpRequest, so each
     * holds whatever was read last; acount is later stored as the user's mobile.
     */
    private String acount;
    private String pwd;

    /**
     * Read on every resume; onHttpSuccess compares it with "login" and "mineLogin" to decide what
     * happens after a successful sign-in.
     */
    private String action;

    private MyPlayerManager mpm = MyPlayerManager.getInstance();
    private SharePersistent persistent = SharePersistent.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, because findViewById searches the inflated
        // content.
        setContentView(R.layout.store_user_login);

        findViews();
        // Listeners are attached only after findViews has assigned the views they are set on.
        setListeners();
        setTopNavTitle(R.string.store_login_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        action = intent.getAction();
    }

    @Override
    protected void findViews() {
        super.findViews();

        login = (Button) findViewById(R.id.login);
        regist = (TextView) findViewById(R.id.regist);

        et_acount = (EditText) findViewById(R.id.et_acount);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        forget = (TextView) findViewById(R.id.forget);

        // Clicks on this button reach onClickTopRightBtn1, which opens the music player screen.
        setTopRightBtn1(R.drawable.store_music_icon_btn);
    }

    @Override
    protected void onClickTopRightBtn1() {
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // The activity itself handles clicks; onClick passes each one to BaseActivity first, then
        // switches on the view id.
        login.setOnClickListener(this);
        regist.setOnClickListener(this);
        forget.setOnClickListener(this);
        // Focus changes on both fields update the check icon shown at each field's right edge.
        et_acount.setOnFocusChangeListener(this);
        et_pwd.setOnFocusChangeListener(this);

    }

    @Override
    protected void onHttpRequest(boolean isCanCel, int requestType) {
        super.onHttpRequest(isCanCel, requestType);

        // Reads the fields again, so the request carries the current text even when it is started
        // without going through onClick.
        acount = et_acount.getText().toString();
        pwd = et_pwd.getText().toString();

        HttpParams params = new HttpParams(this);
        params.put("mobile", acount);
        /** pwd 首先在本地做32位的md5加密再传给服务器端  */
        params.put("password", MD5.md5(pwd).toLowerCase()); //小写

        // requestType is passed through and comes back to onHttpSuccess, which acts only on
        // 111111.
        HttpTask.getLoginData(params, requestType);
    }

    @Override
    protected void onHttpSuccess(String resultJson, int requestType) {
        super.onHttpSuccess(resultJson, requestType);

        switch (requestType) {
            case 111111:
                String resultStatus = JsonAPI.getResultStatus(resultJson);
                if (resultStatus.equals("000000")) {
                    // The online flag is stored before any database work.
                    persistent.putBoolean(this, "STORE_IS_USER_ON_LINE_KEY", true); //保存用户的登录状态

                    /** 打印日志, 记录 deviceId, deviceType  */
                    Logger.d("TAG", "deviceId: " + DeviceUtils.getDeviceId(this) + "  deviceType: " + DeviceUtils.getDeviceType());

                    // 清除数据库中的用户信息数据，解析json并保存到数据库
                    SQLite.deleteAll(UserEntity.class);
                    // The user table is cleared first, so the parsed entity replaces earlier user
                    // data; if parsing yields null the table stays empty and player history is not
                    // initialised.
                    UserEntity entity = JsonAPI.loginJson(resultJson);
                    if (entity != null) {
                        SQLite.save(entity); 		// 数据保存到数据库
                        mpm.initPlayerHistory();
                    }

                    // 用户登录时修改唯一对应的字段数据实体
                    UserEntity user = SQLite.queryUser();
                    // The stored user is read back, and its fields are written back unchanged
                    // except mobile, which becomes the account that was typed; update then
                    // persists the row.
                    if (user != null) {
                        String nickName = user.getNickName();
                        String authDeviceId = user.getAuthDeviceId();
                        String userId = user.getUserId();
                        String token = user.getToken();
                        String urlPhoto = user.getUrlPhoto();

                        user.setNickName(nickName);
                        user.setMobile(acount);   //手机号为登录时的手机号
                        user.setAuthDeviceId(authDeviceId);
                        user.setUserId(userId);
                        user.setToken(token);
                        user.setUrlPhoto(urlPhoto);

                        SQLite.update(user);  //服务器端登录成功后更新数据
                    }

                    // 统计用户登录动作
                    GSCountUtils.CountClickWithoutCategory("登录", "栏目", this);

                    // "login" opens the user centre with isOnline "0" and saves the mobile,
                    // "mineLogin" only saves the mobile, and any other action saves nothing before
                    // finishing.
                    if ("login".equals(action)) {
                        Intent intent = new Intent(this, UserCenterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("isOnline", "0");
                        persistent.putString(this, "mobile", acount);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("mineLogin".equals(action)) {
                        persistent.putString(this, "mobile", acount);
                    }

                    // Runs for every action on the success path, so the directories exist before
                    // the screen closes.
                    AppPath.createDirs(); //用户登录成功后创建文件夹
                    finish();
                } else if (resultStatus.equals("000002")) {
                    showTips("服务器异常");
                } else if (resultStatus.equals("100000")) {
                    showTips("该手机号已被注册");
                } else if (resultStatus.equals("100002")) {
                    // Sets the dialog flag and clears the stored user rows before showing the
                    // dialog with code 11; unlike success, the screen stays open.
                    persistent.putBoolean(this, "STORE_IS_FROM_DIALOG", true);
                    SQLite.deleteAll(UserEntity.class);
                    ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 11); //其他设备登录
                } else if (resultStatus.equals("100006")) {
                    showTips("用户名或密码错误");
                } else if (resultStatus.equals("100007")) {
                    showTips("用户绑定的设备超过了指定值");
                } else if (resultStatus.equals("100008")) {
                    showTips("手机号未曾注册");
                } else if (resultStatus.equals("000002")) {
                    showTips("服务端异常");
                } else if (resultStatus.equals("000003")) {
                    showTips("数据不存在");
                } else {
                    // Any status not matched above gets the generic message.
                    showTips("未知错误");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpFailure(int requestType) {
        super.onHttpFailure(requestType);
        // A network failure only shows a tip; no stored state is changed.
        showTips(R.string.store_no_network_tips);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.login: //登录

                acount = et_acount.getText().toString();
                pwd = et_pwd.getText().toString();

                // Checks run in order and only the first one that fails shows a tip: phone format,
                // then empty fields, then a password length of 8 to 16 inclusive. For example, a
                // valid number with a 7-character password shows the length tip and sends nothing.
                if (!CommonUtils.isPhoneNumber(acount)) {
                    showTips("请输入正确的手机号码");
                } else if (acount.length() == 0 || pwd.length() == 0) {
                    showTips("请输入用户名/密码");
                } else {
                    if (pwd.length() < 8 || pwd.length() > 16) {
                        showTips("8-16位，区分大小写");
                    } else {
                        // Login requests use type 111111, the only type onHttpSuccess handles.
                        onHttpRequest(true, 111111);
                    }
                }
                break;

            case R.id.regist: //注册
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                break;

            case R.id.forget: //忘记密码
                Intent intent1 = new Intent(this, ForgetActivity.class);
                startActivity(intent1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        switch (id) {
            case R.id.et_acount:
                // Icons change only when focus leaves a field, not while the user is typing.
                if (!hasFocus) {
                    acount = et_acount.getText().toString();
                    if (!CommonUtils.isPhoneNumber(acount)) {
                        Drawable drawable = getResources().getDrawable(R.drawable.store_login_false);
                        // setCompoundDrawables draws with the drawable's current bounds, so they
                        // are set to its intrinsic size first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //设置边界
                        et_acount.setCompoundDrawables(null, null, drawable, null);//画在右边
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.store_login_true);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        // This variant sets the intrinsic bounds itself, so the setBounds call
                        // above has no extra effect here.
                        et_acount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
                break;

            case R.id.et_pwd:
                if (!hasFocus) {
                    pwd = et_pwd.getText().toString();
                    // The password field is flagged here when it has fewer than 6 characters; for
                    // example, 6 characters shows the true icon.
                    if (pwd.length() < 6) {
                        Drawable drawable = getResources().getDrawable(R.drawable.store_login_false);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //设置边界
                        et_pwd.setCompoundDrawables(null, null, drawable, null);//画在右边
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.store_login_true);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        et_pwd.setCompoundDrawables(null, null, drawable, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not use the default behaviour; it takes the same path as
        // finishActivity.
        toStoreActivity();
    }

    @Override
    public void finishActivity() {
        // Routes this override through toStoreActivity, so both ways of leaving the screen share
        // one path.
        toStoreActivity();
    }

    private void toStoreActivity() {
        // Calls the base version directly; calling finishActivity() here would reach the override
        // above and loop back into this method.
        super.finishActivity();
    }
}
