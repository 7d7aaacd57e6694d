/*
 * Turns a JSON array of items into gallery or list rows, each showing a title, an optional badge
 * and an image whose address is read under a configurable key. When isMax is on, getCount reports
 * a huge count and getView wraps the position around the array length, so the items repeat without
 * end. Images come from FileUtils.loadCacheBitMap, keyed by the MD5 of the address. On a miss, a
 * download request that carries the row's ImageView is passed to DownLoadService together with the
 * caller's delegate.
 */
package com.brilerio.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainGalleryDataAdapter extends BaseAdapter {
	
	private static final String TAG = MainGalleryDataAdapter.class.getSimpleName();
	
	private int layout;
	private JSONArray datas = new JSONArray();
	private Context context;
	private String jsonkey;
	private int imgid;
	private boolean isMax = true;
	private DownloaderDelegate downloaderDelegate;
	
	public MainGalleryDataAdapter(JSONArray datas,int layout,Context context,DownloaderDelegate downloaderDelegate,String jsonkey,int imgid){
		this.downloaderDelegate = downloaderDelegate;
		this.layout = layout;
		this.datas = datas;
		this.context = context;
		this.jsonkey = jsonkey;
		this.imgid = imgid;
	}
	
	/**
	 * Same as the six-argument constructor, except the caller chooses isMax; false makes getCount
	 * and getView use the real array length and the position as given.
	 */
	public MainGalleryDataAdapter(JSONArray datas,int layout,Context context,DownloaderDelegate downloaderDelegate,String jsonkey,int imgid,boolean isMax){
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
		// With isMax left true, as the six-argument constructor leaves it, the count is
		// Integer.MAX_VALUE rather than the array length, unless the array is empty.
		return isMax && datas.length() > 0 ?Integer.MAX_VALUE:datas.length();
	}

	/**
	 * Unlike getView, getItem does not wrap the position, so with isMax on a position past the
	 * array end makes get throw JSONException, which is printed before null is returned.
	 */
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
						
		ViewHolder viewHolder;
		// Example: with 5 items and isMax on, position 12 reads item 2 (12 % 5). optJSONObject
		// yields null for an entry that is not an object.
		JSONObject jsonObject = datas.optJSONObject(isMax ? position % datas.length() : position);
		
		// The image view, badge and title go into the holder. The title and badge are set on
		// every call, for fresh and reused views alike.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(this.layout, null);
			ImageView icon = (ImageView)convertView.findViewById(this.imgid);
			ImageView icon_new = ((ImageView)convertView.findViewById(R.id.mian_icon_new));
			TextView hot = ((TextView)convertView.findViewById(R.id.mian_list_title));
			viewHolder = new ViewHolder();
			viewHolder.pic = icon;
			viewHolder.iconNew = icon_new;
			// The badge's visibility from the inflated layout is kept so that a reused row whose
			// item has no flag goes back to the layout's own state rather than to a fixed value.
			viewHolder.iconNewVisibility = icon_new.getVisibility();
			viewHolder.title = hot;
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The flag counts only when "Icon" holds the text "true" in any letter case; a missing key
		// falls back to "false".
		if(jsonObject.optString("Icon", "false").equalsIgnoreCase("true")){
			viewHolder.iconNew.setVisibility(View.VISIBLE);
		}else{
			viewHolder.iconNew.setVisibility(viewHolder.iconNewVisibility);
		}
		viewHolder.title.setText(jsonObject.optString("title"));
		
		
		String url = jsonObject.optString(this.jsonkey);	
		// An empty or missing address skips the image step, so a reused row keeps whatever bitmap
		// it showed before.
		if(url.length()>0){
			Bitmap bitmap = FileUtils.loadCacheBitMap(MD5.md5(url));
			if(bitmap!=null){
				viewHolder.pic.setImageBitmap(bitmap);
			}else{
				RequestData requestData = new RequestData();					
				requestData.setImgId(imgid);
				requestData.setDataType(3);
				requestData.setDataURL(url);
				// The target ImageView travels inside the request along with the address and the
				// image id.
				requestData.setView(viewHolder.pic);					
				DownLoadService.doWork(requestData, this.downloaderDelegate);
			}
		}
		return convertView;
	}
	
	public JSONArray getDatas() {
		return datas;
	}

	/**
	 * Replaces the array without notifying the adapter's observers.
	 */
	public void setDatas(JSONArray datas) {
		this.datas = datas;
	}

	/**
	 * Caches the row's lookups plus the badge visibility that the layout started with.
	 */
	class ViewHolder{	
		private ImageView pic;
		private ImageView iconNew;
		private int iconNewVisibility;
		private TextView title;
	}
	
}
