/*
 * Lays out exactly three rows, each a MyMainScrollItem that shows countNum consecutive items of a
 * JSON array side by side, each with a title and an image. Row p takes items p*countNum onward and
 * stops at the array end. A cached bitmap is shown at once; otherwise a placeholder chosen by
 * countNum is set and a download request goes to DownLoadService. Each image that has an address
 * is tagged with its JSON item and handed to the optional listener.
 */
package com.brilerio.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.custom.MyMainScrollItem;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultImageAdapter extends BaseAdapter {
	
	private static final String TAG = MultImageAdapter.class.getSimpleName();
	
	private int type;
	private JSONArray datas = new JSONArray();
	/**
	 * Optional; while it is null, images are tagged but get nothing bound.
	 */
	private DataAdapter.IsetListener listener;
	private Context context;
	private String jsonkey;
	private int imgid;
	private DownloaderDelegate downloaderDelegate;
	private int disPlayWidth;//屏幕宽度
	private int countNum;//每梯图片数目
		
		
	public MultImageAdapter(JSONArray datas,Context context,DownloaderDelegate downloaderDelegate,int countNum,int disPlayWidth){
		this.downloaderDelegate = downloaderDelegate;
		this.datas = datas;
		this.context = context;
		this.countNum = countNum;
		this.disPlayWidth = disPlayWidth;
	}
	

	@Override
	public int getCount() {
		// The count stays at 3 whatever the array length, so a row past the data fills no slots.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		try {
			// Returns the single item at the raw position, not the group of items that getView
			// shows in that row.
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
		if (convertView == null) {
			convertView = new MyMainScrollItem(this.context, this.disPlayWidth,this.countNum);
		}
		
		
		// Example: countNum 4 and position 2 read items 8 to 11. With 10 items, only slots 0 and 1
		// are filled, and a reused row keeps its old content in slots 2 and 3.
		int index = position*this.countNum;
		MyMainScrollItem myMainScrollItem;
		for(int i=0;i<this.countNum && index<datas.length();i++,index++){
			JSONObject jsonObject = datas.optJSONObject(index);
			String text = jsonObject.optString("title");
			// The cast relies on every row being the MyMainScrollItem built above. Its text and
			// image lists are indexed by slot i.
			myMainScrollItem = (MyMainScrollItem)convertView;
			((TextView)myMainScrollItem.getTexts().get(i)).setText(text);
			
			ImageView pic = (ImageView) myMainScrollItem.getImages().get(i);
			String url =  jsonObject.optString("image_url");
			if(url.length()>0){
				Bitmap bitmap = FileUtils.loadCacheBitMap(MD5.md5(url));
				if(bitmap!=null){
					pic.setImageBitmap(bitmap);
				}else{
					// Placeholders exist only for three or four images per row; any other count
					// leaves the previous image until the download arrives.
					if(this.countNum==3){
						pic.setImageResource(R.drawable.pic_load1);
					}else if(this.countNum==4){
						pic.setImageResource(R.drawable.pic_load2);
					}
					RequestData requestData = new RequestData();					
					requestData.setImgId(imgid);
					requestData.setDataType(3);
					requestData.setDataURL(url);
					requestData.setView(pic);					
					DownLoadService.doWork(requestData, this.downloaderDelegate);
				}
				// Each image with an address, cached or not, gets its item as tag and the listener.
				pic.setTag(jsonObject);
				addListener(pic);
			}
		}
		return convertView;
	}
	
	private void addListener(View view) {
		if (listener != null) {
			listener.bindListener(view);
		}
	}
		
	public DataAdapter.IsetListener getListener() {
		return listener;
	}

	public void setListener(DataAdapter.IsetListener listener) {
		this.listener = listener;
	}

	class ViewHolder{	
		private ImageView pic;
	}
	
}
