/* Stand-in for the Umeng share SDK: no share platform or sign-in service here; a share is reported to its listener as done for the platform chosen, and no platform is authorised. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE;

    /** The package of the platform's app, looked for by UMShareAPI.isInstall. */
    public String getPackageName() {
        switch (this) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }
}
