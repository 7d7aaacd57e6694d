/*
 * Supplies one ImageView page per JSON element to a ViewPager. instantiateItem shows a placeholder
 * first, then looks for a cached bitmap keyed by the MD5 of the URL under jsonkey. On a miss it
 * builds an image-type RequestData that carries the view and imgid, and passes it to
 * DownLoadService with the delegate. The ImageView itself is the page key, and destroyItem removes
 * it from the container.
 */
package com.brilerio.base;

import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilerio.R;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图片指针适配器
 *
 */
public class ImagePagerAdapter extends PagerAdapter {
	private static final String TAG = "PagerAdapter";
	private IsetListener listener;
	private BaseActivity activity;
	private int layout;
	private JSONArray datas = new JSONArray();
	private int imgid;
	private DownloaderDelegate downloaderDelegate;
	private String jsonkey;

	public ImagePagerAdapter(DownloaderDelegate downloaderDelegate,BaseActivity activity, int layout, JSONArray datas,String jsonkey,int imgid) {
		this.downloaderDelegate = downloaderDelegate;
		this.activity = activity;
		this.layout = layout;
		this.datas = datas;
		this.jsonkey = jsonkey;
		this.imgid = imgid;
	}

	@Override
	public int getCount() {
		return datas.length();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the key, so identity comparison is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(View container, int position) {
		JSONObject json = datas.optJSONObject(position);
		ImageView imageview = new ImageView(activity);
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		//加载默认背景
		imageview.setImageResource(R.drawable.default_img2);
		//获取图片Url
		String url = json.optString(jsonkey);
		// A missing key gives an empty string from optString, so no lookup or request happens and
		// the placeholder stays.
		if (url.length() > 0) {
			// An OutOfMemoryError from the cache lookup or the request is swallowed, and the page
			// keeps the placeholder.
			try {
				Bitmap bm = FileUtils.loadCacheBitMap(MD5.md5(url));
				if(bm!=null){
					imageview.setImageBitmap(bm);
				}else{
					RequestData req = new RequestData();
					req.setImgId(imgid);
					req.setDataType(Constss.G_IMAGE_TYPE);
					req.setDataURL(url);
					req.setView(imageview);
					DownLoadService.doWork(req, downloaderDelegate);
				}
			} catch (OutOfMemoryError e) {
			}
		}
		// The page carries its JSON item as its tag and its position as its id, so a bound
		// listener can tell which item it shows.
		imageview.setTag(json);
		imageview.setId(position);
		((ViewPager)container).addView(imageview);
		// Runs once per page each time the pager creates that page.
		addListener(imageview);
		return imageview;
	}

	public void setListener(IsetListener listener) {
		this.listener = listener;
	}

	private void addListener(View view) {
		if (listener != null) {
			listener.bindListener(view);
		}

	}

	public interface IsetListener {
		public void bindListener(View view);
	}

}
