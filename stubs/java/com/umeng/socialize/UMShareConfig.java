/* Stand-in for the Umeng share SDK: no share platform or sign-in service here; a share is reported to its listener as done for the platform chosen, and no platform is authorised. */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
