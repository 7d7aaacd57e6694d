/*
 * Fills one image view of a list row from a JSON item, for either of two adapter types. The
 * address under jsonkey is shown through an ImageLoader that is created on first use with the
 * adapter's default image. Both setViewContent variants run the same steps.
 */
package com.brilerio.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilerio.base.BaseActivity;
import com.brilerio.base.DataAdapter;
import com.brilerio.base.DataAdapter2;
import com.brilerio.util.asyncloadimage.ImageLoader;

import org.json.JSONObject;

public class AsyImgField implements Field {
	
	private int id;
	private String jsonkey;
	private ImageLoader imageLoader;
	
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


	public AsyImgField(int id,String jsonkey){
		this.id = id;
		this.jsonkey = jsonkey;
	}
	
	@Override
	public void setViewContent(View view,ViewGroup parent,JSONObject item,BaseActivity activity,DataAdapter adapter) {
		
		// The row's tag must already hold a DataAdapter.ViewHolder. The image view is looked up by
		// id only once and then kept in the holder; if the layout has no such view, the method
		// returns without loading.
		DataAdapter.ViewHolder holder = (DataAdapter.ViewHolder) view.getTag();
		if(holder.pic==null){
			holder.pic = (ImageView) view.findViewById(this.id);
			if(holder.pic==null){
				return;
			}
		}
		
		String url = item.optString(this.jsonkey);
		// Each call replaces the image view's tag with the current address before the image is
		// requested.
		holder.pic.setTag(url);
				
		// One loader serves every later call of this field, so the default image is taken from
		// whichever adapter made the first call.
		if(imageLoader==null){
			imageLoader = new ImageLoader(activity,adapter.getDefalutImg());		
		}
		imageLoader.DisplayImage(url, holder.pic);	
		
	}

	@Override
	public void setViewContent(View view,ViewGroup parent,JSONObject item,BaseActivity activity,DataAdapter2 adapter) {
		// The holder is cast to DataAdapter.ViewHolder here too, so DataAdapter2 rows must carry
		// that same holder type.
		DataAdapter.ViewHolder holder = (DataAdapter.ViewHolder) view.getTag();
		if(holder.pic==null){
			holder.pic = (ImageView) view.findViewById(this.id);
			if(holder.pic==null){
				return;
			}
		}
		
		String url = item.optString(this.jsonkey);
		holder.pic.setTag(url);
				
		if(imageLoader==null){
			imageLoader = new ImageLoader(activity,adapter.getDefalutImg());		
		}
		imageLoader.DisplayImage(url, holder.pic);		
	}
	
	

}
