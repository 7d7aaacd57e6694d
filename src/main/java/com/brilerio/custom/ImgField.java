/*
 * Binds an image into a list row from JSON data, in one of two modes chosen by jsonkey. The marker
 * key "1" shows a fixed action icon whose image and enabled state follow Const.G_flag. Any other
 * key names the JSON field that holds an image URL. URL images come from the disk cache, keyed by
 * the MD5 hash of the URL; on a miss the adapter's default image is shown and a download may be
 * queued through DownLoadService. The two overloads run the same steps for DataAdapter and
 * DataAdapter2.
 */
package com.brilerio.custom;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.base.DataAdapter2;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.cache.ApplicationCache;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;

import org.json.JSONObject;

public class ImgField implements Field {
	/**
	 * Resource id of the ImageView inside the row. It is also sent with each download request.
	 */
	private int id;
	private String jsonkey;
	private int num=0;
	private int defaultNum=10;
	public void setViewContent(View newView, ViewGroup viewGroup,
			JSONObject data, BaseActivity activity, DataAdapter adapter) {
		ImageView view;
		// jsonkey must be non-null here.
		if(jsonkey.equals("1")){
			 view =(ImageView) newView.findViewById(this.id);
			if(view==null){
				return;
			}
			
			// The icon is looked up first in the default-image cache under fixed keys, with a
			// drawable as the fallback. The flag also decides whether both the icon and the whole
			// row respond to clicks.
			if(Const.G_flag){
				Bitmap cachebm=ApplicationCache.getinstance().getDefaultImgCache("2131231168");
				if(cachebm!=null){
					view.setImageBitmap(cachebm);
				}else{
					view.setImageResource(R.drawable.play);
				}
				view.setEnabled(false);
				newView.setClickable(false);
			}else{
				Bitmap cachebm=ApplicationCache.getinstance().getDefaultImgCache("2131230903");
				if(cachebm!=null){
					view.setImageBitmap(cachebm);
				}else{
					view.setImageResource(R.drawable.delete);
				}
				view.setEnabled(true);
				newView.setClickable(true);
			}
		}else{
			// The row's tag must be a DataAdapter.ViewHolder. Its pic field keeps the ImageView,
			// so later binds of a recycled row skip findViewById.
			DataAdapter.ViewHolder viewHolder = (DataAdapter.ViewHolder) newView.getTag();
			if (viewHolder.pic == null) {
				view =(ImageView) newView.findViewById(this.id);
				if(view==null){
					return;
				}
				viewHolder.pic = view ;
			} else {
				view = viewHolder.pic ;
				LogUtil.v("holder", view.toString());
			}
			// optString gives "" for a missing key. Such a row shows the default image, or none.
			String imgURL=data.optString(jsonkey);
			if(imgURL==null || imgURL.length()==0){
				view.setImageBitmap(ApplicationCache.getinstance().getDefaultImgCache(""+adapter.getDefalutImg()));
			}
			if(imgURL!=null && imgURL.length()>0){
				// The hash is the cache file key. It is also set as the image view's tag,
				// replacing the tag left by an earlier bind of this view.
				final String id=MD5.md5(imgURL);
				Bitmap cachebm=FileUtils.loadCacheBitMap(id);
				view.setTag(id);
				if(cachebm != null){
					view.setImageBitmap(cachebm);
				}else{
					// On a cache miss the default image shows first. A download is queued only
					// when the adapter has no custom load listener, or when its listener reports
					// isFirstLoad. Example: a listener whose isFirstLoad is false leaves only the
					// placeholder on this bind.
					cachebm=ApplicationCache.getinstance().getDefaultImgCache(""+adapter.getDefalutImg());
					if(cachebm!=null){
						view.setImageBitmap(cachebm);
					}
					if(adapter.getCustomImgLoadListener() == null){
						RequestData data2 = new RequestData();
						data2.setImgId(this.id);
						data2.setDataType(3);
						data2.setDataURL(imgURL);
						data2.setView(view);
						DownLoadService.doWork(data2,activity);
						LogUtil.i("IMG", "getView首次加载图片"+imgURL);
					}else if(adapter.getCustomImgLoadListener().isFirstLoad()){
						RequestData data2 = new RequestData();
						data2.setImgId(this.id);
						data2.setDataType(3);
						data2.setDataURL(imgURL);
						data2.setView(view);
						DownLoadService.doWork(data2,activity);
						LogUtil.i("IMG", "getView首次加载图片"+imgURL);
						
					}
					
				}
				
			}
		}
		
	}

	public void setViewContent(View newView, ViewGroup viewGroup,
			JSONObject data, BaseActivity activity, DataAdapter2 adapter2) {

		ImageView view;
		if(jsonkey.equals("1")){
			 view =(ImageView) newView.findViewById(this.id);
			if(view==null){
				return;
			}
			
			if(Const.G_flag){
				Bitmap cachebm=ApplicationCache.getinstance().getDefaultImgCache("2131231168");
				if(cachebm!=null){
					view.setImageBitmap(cachebm);
				}else{
					view.setImageResource(R.drawable.play);
				}
				view.setEnabled(false);
				newView.setClickable(false);
			}else{
				Bitmap cachebm=ApplicationCache.getinstance().getDefaultImgCache("2131230903");
				if(cachebm!=null){
					view.setImageBitmap(cachebm);
				}else{
					view.setImageResource(R.drawable.delete);
				}
				view.setEnabled(true);
				newView.setClickable(true);
			}
		}else{
			// The tag is cast to DataAdapter.ViewHolder here too, so DataAdapter2 rows must carry
			// that holder type.
			DataAdapter.ViewHolder viewHolder = (DataAdapter.ViewHolder) newView.getTag();
			if (viewHolder.pic == null) {
				view =(ImageView) newView.findViewById(this.id);
				if(view==null){
					return;
				}
				viewHolder.pic = view ;
			} else {
				view = viewHolder.pic ;
				LogUtil.v("holder", view.toString());
			}
			String imgURL=data.optString(jsonkey);
			if(imgURL==null || imgURL.length()==0){
				view.setImageBitmap(ApplicationCache.getinstance().getDefaultImgCache(""+adapter2.getDefalutImg()));
			}
			if(imgURL!=null && imgURL.length()>0){
				final String id=MD5.md5(imgURL);
				Bitmap cachebm=FileUtils.loadCacheBitMap(id);
				view.setTag(id);
				if(cachebm != null){
					view.setImageBitmap(cachebm);
				}else{
					cachebm=ApplicationCache.getinstance().getDefaultImgCache(""+adapter2.getDefalutImg());
					if(cachebm!=null){
						view.setImageBitmap(cachebm);
					}
					// Same download rule as the other overload, checked against adapter2's
					// listener.
					if(adapter2.getCustomImgLoadListener() == null){
						RequestData data2 = new RequestData();
						data2.setImgId(this.id);
						data2.setDataType(3);
						data2.setDataURL(imgURL);
						data2.setView(view);
						DownLoadService.doWork(data2,activity);
						LogUtil.i("IMG", "getView首次加载图片"+imgURL);
					}else if(adapter2.getCustomImgLoadListener().isFirstLoad()){
						RequestData data2 = new RequestData();
						data2.setImgId(this.id);
						data2.setDataType(3);
						data2.setDataURL(imgURL);
						data2.setView(view);
						DownLoadService.doWork(data2,activity);
						LogUtil.i("IMG", "getView首次加载图片"+imgURL);
					}
					
				}
				
			}
		}
		
	
	}

	/**
	 * id is the ImageView's resource id in the row; jsonkey is the URL's JSON key, or "1" for icon
	 * mode.
	 */
	public ImgField(int id, String jsonkey) {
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
	
}
