/*
 * Binds an image in a row. It finds the ImageView by id and sets it from an int resource id stored
 * under the JSON key. When the key is image_url_unbind, it also makes the image visible if saved
 * credentials exist for the row's title, using the SinaAuth or TencentAuth preferences. Both
 * setViewContent overloads run the same steps and differ only in the adapter type they accept,
 * which neither reads.
 */
package com.brilerio.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilerio.base.BaseActivity;
import com.brilerio.base.DataAdapter;
import com.brilerio.base.DataAdapter2;

import java.util.Date;

import org.json.JSONObject;

/**
 * 适配器创建资源字段类
 */
public class SourceField implements Field {

	private int id;//资源id
	private String jsonkey;//资源json

	public SourceField(int id, String jsonkey) {
		this.id = id;
		this.jsonkey = jsonkey;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getJsonkey() {
		return jsonkey;
	}

	public void setJsonkey(String jsonkey) {
		this.jsonkey = jsonkey;
	}

	// 通过适配器加载显示资源
	@Override
	public void setViewContent(View v, ViewGroup vg, JSONObject obj,
			BaseActivity act, DataAdapter dataAdapter) {
		//获得视图
		ImageView iv = (ImageView) v.findViewById(id);
		// Rows whose layout lacks this id are skipped without change.
		if (iv == null) {
			return;
		}
		//获得图片资源并添加
		int resId = obj.optInt(jsonkey);
		// optInt returns 0 when the key is missing or not numeric, so in that case the current
		// image is kept.
		if (resId != 0)
			iv.setImageResource(resId);
		//如果是关联开关
		if (jsonkey.equals("image_url_unbind")
				&& obj.optString("title").equals("新浪微博")) {
			// For the 新浪微博 title, the image shows only if access_token and expires_in are
			// non-empty, first_time and expires_time are positive, and the current time in seconds
			// is below expires_time; for example, n = 5,000,000 ms gives 5,000 s, so it shows
			// while expires_time is above 5,000.
			SharedPreferences preferences = act.getSharedPreferences(
					"SinaAuth", Context.MODE_PRIVATE);
			//获得access_token  expires_in  first_time  expires_time
			String token = preferences.getString("access_token", "");
			String exp = preferences.getString("expires_in", "");
			Date now = new Date();

			long n = now.getTime();
			long f = preferences.getLong("first_time", 0);
			long e = preferences.getLong("expires_time", 0);
			if (token.length() > 0 && exp.length() > 0 // 如果已经关联上
					&& f > 0 && e > 0 && n / 1000 < e) { // 如果在有效期内
				// Visibility is only ever set to VISIBLE here, never hidden, so a reused row keeps
				// whatever visibility it already had when the test fails.
				iv.setVisibility(View.VISIBLE);
			}
		} else if (jsonkey.equals("image_url_unbind")
				&& obj.optString("title").equals("腾讯微博")) {
			// For the 腾讯微博 title, visibility depends only on secret and tokenSecret being
			// non-empty; the token value does not affect it.
			SharedPreferences preferences = act.getSharedPreferences(
					"TencentAuth", Context.MODE_PRIVATE);
			//获得secret  token  tokenSecret
			String secret = preferences.getString("secret", "");
			String token = preferences.getString("token", "");
			String tokenSecret = preferences.getString("tokenSecret", "");
			if (secret.length() > 0 && tokenSecret.length() > 0) {
				iv.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void setViewContent(View v, ViewGroup vg, JSONObject obj,
			BaseActivity act, com.brilerio.base.DataAdapter2 dataAdapter) {
		// This repeats the DataAdapter overload step for step, so a change to one needs the same
		// change in the other.
		ImageView iv = (ImageView) v.findViewById(id);
		if (iv == null) {
			return;
		}
		int resId = obj.optInt(jsonkey);
		if (resId != 0)

			iv.setImageResource(resId);
		if (jsonkey.equals("image_url_unbind")
				&& obj.optString("title").equals("新浪微博")) {
			SharedPreferences preferences = act.getSharedPreferences(
					"SinaAuth", Context.MODE_PRIVATE);
			String token = preferences.getString("access_token", "");
			String exp = preferences.getString("expires_in", "");
			Date now = new Date();

			// getTime is in milliseconds and is divided by 1000 below, because expires_time is
			// compared in seconds.
			long n = now.getTime();
			long f = preferences.getLong("first_time", 0);
			long e = preferences.getLong("expires_time", 0);

			if (token.length() > 0 && exp.length() > 0 // 如果已经关联上
					&& f > 0 && e > 0 && n / 1000 < e) { // 如果在有效期内
				iv.setVisibility(View.VISIBLE);
			}
		} else if (jsonkey.equals("image_url_unbind")
				&& obj.optString("title").equals("腾讯微博")) {
			SharedPreferences preferences = act.getSharedPreferences(
					"TencentAuth", Context.MODE_PRIVATE);
			String secret = preferences.getString("secret", "");
			String token = preferences.getString("token", "");
			String tokenSecret = preferences.getString("tokenSecret", "");
			if (secret.length() > 0 && tokenSecret.length() > 0) {
				iv.setVisibility(View.VISIBLE);
			}
		}
	}

}
