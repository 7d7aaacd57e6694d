/*
 * Answers whether a share account is authorized and clears its stored login, using the "SinaAuth"
 * preferences file for SINA. isLogin accepts SINA only when its token, expiry text, first time and
 * expiry time are all set and the expiry, held in seconds, is still ahead. TENCENT is always
 * reported as authorized. getNickName reads screen_name from whichever preferences file is named.
 */
package com.brilerio.share;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * <p>概述：授权工具类。</p>
 */
public class AuthorizeUtil {
    public static final int SINA = 1;
    public static final int TENCENT = 2;
    
    /**
     * 判断用户是否已经授权。
     * @param context 上下文
     * @param shareType SINA表示sina微博系列；TENCENT表示tencent微博系列。
     */
	public static boolean isLogin(Context context,int shareType) {
		// Stays false for any type other than SINA or TENCENT.
		boolean flag = false;
		
		if(shareType == SINA){
			SharedPreferences prefs = context.getSharedPreferences("SinaAuth", Context.MODE_PRIVATE);
			
			String token = prefs.getString("access_token", "");
			String expiresin = prefs.getString("expires_in", "");
			
			long currentTime = new Date().getTime();
			long first_time = prefs.getLong("first_time", 0);
			long expires_time = prefs.getLong("expires_time", 0);
			
			// currentTime is in milliseconds and expires_time in seconds, hence the division; e.g.
			// expires_time 1000 stays valid until the clock reaches 999,999 ms.
			if (token.length() > 0 && expiresin.length() > 0 && first_time > 0 && expires_time > 0 && currentTime / 1000 < expires_time) {
				flag = true;
			}
		} else if(shareType == TENCENT){
			flag = true;
		}
		
		return flag;
	}
	
	/**
	 * authName names the preferences file to read; returns "" when no screen_name is stored.
	 */
	public static String getNickName(Context context,String authName){
		String userName = "";
		SharedPreferences prefs = context.getSharedPreferences(authName, Context.MODE_PRIVATE);
		userName = prefs.getString("screen_name", "");
		
		return userName;
	}
	
	/**
	 * 退出授权。
	 */
	public static void logout(Context context,int shareType) {
		if(shareType == SINA){
			SharedPreferences prefs = context.getSharedPreferences("SinaAuth", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit(); 
			editor.putString("access_token", ""); 
			editor.putString("expires_in", ""); 
			editor.putLong("first_time", 0);
			editor.putLong("expires_time", 0);
			editor.putString("screen_name", "");
			// commit writes synchronously; the zeroed times then fail isLogin's greater-than-zero
			// checks.
			editor.commit();
		}
	}
}
