/* Stand-in for the JPush push SDK: no push server; the on/off state and badge are kept locally. */
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult result);
}
