package com.km.kmbaselib.business.network.newa;

/**
 * Paths are appended to the auth base URL with no separator. Paths have no leading slash.
 * The int codes become Message.what and must stay distinct for one
 * listener. alterFace always uses 1014 and 1015.
 */
public interface NewIpandaApi {

    /**
     *  登录
     */
    String LOGIN = "openapi/v2/user/login";

    /**
     * 修改昵称和头像接口，请求方式post
     */
    String ALTER_NAME_AND_FACE = "openapi/v2/user/alterNickNameAndFace";

    /**
     * 号码认证登录接口
     */
    String USER_AUTH_LOGIN_PHONE="openapi/v2/user/number/authentication/login";

    /**
     * 重置密码
     */
    String RESET_PASSWORD="openapi/v2/user/forget/mobile/reset/password";

    /**
     *  提交拼图验证码
     */
    String PUZZLE_CHECK="openapi/v2/user/captcha/dynamic/puzzle/check";

    /**
     * 获取短信验证码
     */
    String SMS_CODE="openapi/v2/user/verification/sms/code";
    /**
     *  二维码登录
     */
    String USER_CODE_LOGIN ="openapi/v2/user/QRCode/login/qrcodeLogin";

    /**
     *  用户信息
     */
    String USER_INFO ="openapi/v2/user/info";

    /**
     *  根据ticket获取用户信息
     */
    String TICKET_USER_INFO ="openapi/v2/user/userInfoByTicket";
    /**
     * 用户注销账号
     */
    String USER_ACCOUNT_CANCELLATION="openapi/v2/user/account/cancellation";

    /**
     * 刷新token
     */
    String REFRESH_TOKEN="openapi/v2/user/refreshToken";

    /**
     * 收藏添加接口
     */
    String OPENAPI_COLLECT_ADD="openapi/v2/collect/add";
    // --------------------------------登录模块----------------------
    /**
     * 登陆密码
     */
    int CODE_PWD_LOGIN=1011;

    /**
     * 修改昵称 头像
     */
    int CODE_ALTER_NAME=1012;

    /**
     * 二维码登录
     */
    int USER_QR_CODE_LOGIN=1013;

    /**修改头像成功*/
    int CODE_ALTER_FACE_SUCCESS=1014;
    /**修改头像失败*/
    int CODE_ALTER_FACE_ERROR=1015;

    /**
     * 收藏添加接口
     */
    int CODE_COLLECT_ADD=1016;

    /**
     *  验证码登录
     */
    int CODE_SMS_LOGIN=1007;

    /**
     *  提交验证码
     */
    int CODE_PUZZLE_CHECK=1004;

    /**
     * 获取短信验证码
     */
    int CODE_SMS_CODE=1005;
    /**
     *  用户信息
     */
    int CODE_USER_INFO=1017;

    /**
     * 重置密码
     */
    int CODE_RESET_PASSWORD=1010;

    /**
     *  票据类型
     */
    int CODE_TICKET_TYPE=1008;

    /**
     * 用户注销账号
     */
    int CODE_USER_ACCOUNT_CANCELLATION=1009;

    /**
     *  注册
     */
    int CODE_REGISTER=1006;

    /**
     * 刷新token
     */
    int CODE_REFRESH_TOKEN=1018;
}
