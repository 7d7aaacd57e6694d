/*
 * Supplies image rows from a JSONArray. When isMax is true and data exists, getCount reports
 * Integer.MAX_VALUE and getView maps each position back with modulo the array length. Each row is
 * inflated once, and its image view is sized to the full screen width and the m_g_i_img_h height.
 * The URL stored under jsonkey is then handed to the shared ImageLoader.
 */
package com.brilerio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilerio.R;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.utils.DeviceUtils;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片适配器（可无限循环）
 */
public class ImageAdapter extends BaseAdapter {
	private static final String TAG = "ImageAdapter";
	private DownloaderDelegate downloaderDelegate;// 无用
	private JSONArray datas = new JSONArray();// 数据源
	private int layout;// 模板
	private Context context;// 上下文
	private boolean isMax = true;// 是否无限循环
	private String jsonkey;// 对应的json属性
	private int imgid;// 模板对应的控件ID
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public ImageAdapter(JSONArray datas, int layout, Context context, DownloaderDelegate downloaderDelegate, String jsonkey, int imgid) {
		this.downloaderDelegate = downloaderDelegate;
		this.layout = layout;
		this.datas = datas;
		this.context = context;
		this.jsonkey = jsonkey;
		this.imgid = imgid;
	}

	public ImageAdapter(JSONArray datas, int layout, Context context, DownloaderDelegate downloaderDelegate, String jsonkey, int imgid, boolean isMax) {
		this.downloaderDelegate = downloaderDelegate;
		this.layout = layout;
		this.datas = datas;
		this.context = context;
		this.jsonkey = jsonkey;
		this.imgid = imgid;
		this.isMax = isMax;
	}

	@Override
	public int getCount() {
		// With 3 items this gives Integer.MAX_VALUE when isMax is true and 3 when false. An empty
		// array gives 0 either way, so the list has no rows to request.
		return isMax && datas.length() > 0 ? Integer.MAX_VALUE : datas.length();
	}

	@Override
	public Object getItem(int position) {
		try {
			return datas.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		private ImageView pic;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONArray ads = datas;
		// For example, with 4 items, position 10 shows item 10 % 4 = 2.
		JSONObject curritem = ads.optJSONObject(position % ads.length());
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, null);
			ImageView pic = (ImageView) convertView.findViewById(imgid);
			holder = new ViewHolder();
			holder.pic = pic;
			// 设置图片大小
			int screenWidth = DeviceUtils.getScreenWH(context)[0];
			int imgHeight = (int) context.getResources().getDimension(R.dimen.m_g_i_img_h);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, imgHeight);
			holder.pic.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url = curritem.optString(jsonkey);
		// A blank or missing URL skips loading, so a recycled row keeps whatever image it last
		// showed.
		if (!StringUtils.isBlank(url)) {
			// 下载图片
			imageLoader.displayImage(url, holder.pic, -1);

		}
		return convertView;

	}

	public JSONArray getDatas() {
		return datas;
	}

	/**
	 * Replaces the source. The count, including the looping count, follows the new length.
	 */
	public void setDatas(JSONArray datas) {
		this.datas = datas;
	}
}
