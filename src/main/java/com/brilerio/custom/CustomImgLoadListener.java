/*
 * A scroll listener that loads row images for the visible range of a list once scrolling stops,
 * and can ask for the next page when the last row is reached. onScroll records the first and last
 * visible indexes; an idle state then walks that range through the adapter, reads each item's
 * address under imgJsonKey and refreshes the matching image. The image view is found inside m_view
 * by a tag equal to the MD5 of its address. It gets an SD card bitmap when one exists; otherwise a
 * download request goes to DownLoadService with the activity as delegate. firstPageImgLoad covers
 * the first screen before any scroll.
 */
package com.brilerio.custom;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.CntvUtils;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;

import org.json.JSONObject;

public class CustomImgLoadListener implements AbsListView.OnScrollListener  {
	private static final String TAG = CustomImgLoadListener.class.getSimpleName();
	
	private View m_view;//某个视图，需要根据此id来寻找某个子元素
	private int imgId;//下载类型id
	private String imgJsonKey;//下载地址json字段名
	
	private int start_index = 0;//滚动开始startIndex
	private int end_index = 0;//滚动结束endIndex
	private int first_end_index = 0;//首页加载结束索引号
	private int default_first_end_index = 6;//默认结束索引号
	private BaseActivity activity;//当前类具备下载功能
	private BaseAdapter adapter;
	
	/**
	 * Cleared on touch scroll or fling; within this class it is read only through its accessors.
	 */
	private boolean firstLoad = true;//是否首次加载
	private boolean asynLoad = false;//滚动到底，加载下一页
	
	Animation alpha;

    
    /**
     * This constructor and the asynLoad one leave adapter null. An adapter must be supplied
     * through setAdapter or firstPageImgLoad(adapter) before the first idle event or
     * firstPageImgLoad(), because pageImgLoad calls it directly.
     */
    public CustomImgLoadListener(int first_end_index,View m_view, int imgId,
			String imgJsonKey,BaseActivity activity) {
		super();
		this.first_end_index = first_end_index;
		this.m_view = m_view;
		this.imgId = imgId;
		this.imgJsonKey = imgJsonKey;
		this.activity = activity;
		alpha = AnimationUtils.loadAnimation(activity, R.anim.alpha);
	}
    
    
    public CustomImgLoadListener(int first_end_index,View m_view, int imgId,
			String imgJsonKey,BaseActivity activity,BaseAdapter adapter) {
		super();
		this.first_end_index = first_end_index;
		this.m_view = m_view;
		this.imgId = imgId;
		this.imgJsonKey = imgJsonKey;
		this.activity = activity;
		this.adapter = adapter;
		alpha = AnimationUtils.loadAnimation(activity, R.anim.alpha);
	}
    
    
    public CustomImgLoadListener(int first_end_index,View m_view, int imgId,
			String imgJsonKey,BaseActivity activity,boolean asynLoad) {
		super();
		this.first_end_index = first_end_index;
		this.m_view = m_view;
		this.imgId = imgId;
		this.imgJsonKey = imgJsonKey;
		this.activity = activity;
		this.asynLoad = asynLoad;
		alpha = AnimationUtils.loadAnimation(activity, R.anim.alpha);
	}



	/**
	 * Fixes the first-screen end index at 6.
	 */
	public CustomImgLoadListener(View m_view, int imgId,
			String imgJsonKey,BaseActivity activity,BaseAdapter adapter) {
		super();
		this.first_end_index = 6;
		this.m_view = m_view;
		this.imgId = imgId;
		this.imgJsonKey = imgJsonKey;
		this.activity = activity;
		this.adapter = adapter;
		alpha = AnimationUtils.loadAnimation(activity, R.anim.alpha);
	}
	
	

    public boolean isFirstLoad() {
		return firstLoad;
	}

	public void setFirstLoad(boolean firstLoad) {
		this.firstLoad = firstLoad;
	}

	//滚动停止和惯性滚动开始
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {  
        //滚动停止
        	case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: 
        		// Loads the range that the latest onScroll stored.
        		pageImgLoad(start_index, end_index);
           break;
           
           case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        	   // Touch scrolling and flinging only clear firstLoad; no image loading happens while
        	   // the list moves.
        	   firstLoad = false;
               break;
           case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        	   firstLoad = false;
        	   break;
	     }  
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.start_index = firstVisibleItem;
		// lastVisible is one past the last visible row. Example: first 10, count 5, total 50 gives
		// end_index 15, so the idle load covers rows 10 to 15 inclusive. With total 15,
		// lastVisible 15 reaches the total and end_index becomes 14.
		int lastVisible = firstVisibleItem + visibleItemCount;
		this.end_index = lastVisible;
		if (lastVisible >= totalItemCount) {
			this.end_index = totalItemCount - 1;
		}
		
        /**
         * 分页取数据
         */
        if(asynLoad && CntvUtils.isCheckNetAvailable(BaseActivity.mBaseActivity)){
	        // This check runs on each onScroll callback in which the last row is visible.
	        if(lastVisible == totalItemCount){
	        	// The activity supplies TYPE, VIEW and URL; a null result skips the request.
	        	JSONObject jsonObject = activity.getAsynLoadParam();
	        	if(jsonObject!=null){
	        		RequestData requestData = new RequestData();	        		
	    			// A missing or non-numeric TYPE makes optString return text that parseInt
	    			// rejects with NumberFormatException.
	    			requestData.setDataType(Integer.parseInt(jsonObject.optString("TYPE")));
	    			requestData.setView((View)jsonObject.opt("VIEW"));
	    			requestData.setDataURL(jsonObject.optString("URL"));
	    			requestData.setCache(false);
	    			requestData.setOrder(2);    			
	    			LogUtil.i(TAG, "分页取数据---------------");   			
	    	    	DownLoadService.doWork(requestData, activity);
	        	}	        	
	        }
        }
	}
	
	/**
	 * Walks from startIndex to endIndex inclusive and stops at once if the adapter is empty. Items
	 * are cast to JSONObject, so the adapter must return JSONObject or null. Items without the key
	 * or with an empty address are skipped.
	 */
	private void pageImgLoad(int startIndex,int endIndex){
		int count = startIndex;
		while(count<=endIndex){
			if(this.adapter.getCount()<=0) break;
			
			JSONObject jsonObject = (JSONObject) this.adapter.getItem(count);
	        
	        if(jsonObject!=null){	
	        	if(jsonObject.has(this.imgJsonKey)){
		        	String picUrl = jsonObject.optString(this.imgJsonKey);
		        	if(picUrl!=null && picUrl.length()>0){
		        		refershItemImage((View)m_view, picUrl);
		        	}
	        	}
	        	
	        }	        
			count++;
		}
	}
		
		
		/**
		 * A bitmap already in the memory cache ends the call without touching any view. Otherwise
		 * the SD card bitmap is read before the view is looked up, and rows not currently inside
		 * m_view are logged and skipped.
		 */
		public void refershItemImage(final View view, String url){
			final String realUrl = url;
			String md5value = MD5.md5(realUrl);
			Bitmap bitmap = FileUtils.loadCacheBitMap(md5value);
			if(bitmap!=null) return;
			bitmap = FileUtils.loadSDCardBitMap(md5value,false);
			
			ImageView imageView = (ImageView) view.findViewWithTag(md5value);
			
			if(imageView==null){
				LogUtil.e("imageView == null");
				
				return;
			}
			
			// At this point imageView is known to be non-null, so the bitmap alone decides between
			// showing the SD card copy and downloading.
			if(imageView!=null && bitmap!=null ){
				imageView.setImageBitmap(bitmap);
			    Log.v("IMG","滚动停止SD卡加载图片"+md5value);
			    LogUtil.i("图片id：" + md5value);
			    return;
			}
			
			RequestData requestData = new RequestData();
			requestData.setImgId(imgId);
			requestData.setDataType(3);
			requestData.setDataURL(realUrl);
			requestData.setView(imageView);
			LogUtil.i(TAG , realUrl +"滚动停止下载图片---------------picurl");
			

			DownLoadService.doWork(requestData, activity);
			
		}
		
		public  void firstPageImgLoad(){
			
			// The end is the index given to the constructor. The clamp is applied to a local copy,
			// so the field keeps its value. With an empty adapter the end is -1 and nothing loads.
			int endIndex = first_end_index;
			if(this.adapter.getCount()-1<endIndex){
				endIndex = this.adapter.getCount()-1;
			}
			// The load starts at start_index, which is 0 until onScroll or setStart_index changes
			// it. Example: first_end_index 6 with 4 items loads 0 to 3.
			pageImgLoad(start_index, endIndex);
		}
		

		/**
		 * Stores the given adapter for later idle events, then loads as firstPageImgLoad() does.
		 */
		public  void firstPageImgLoad(BaseAdapter adapter){
			this.adapter = adapter;
			int endIndex = first_end_index;
			if(this.adapter.getCount()-1<endIndex){
				endIndex = this.adapter.getCount()-1;
			}
			pageImgLoad(start_index, endIndex);
		}
		
		/**
		 * Same as the previous overload, but the caller's end index replaces first_end_index; it
		 * is still clamped to the last item.
		 */
		public  void firstPageImgLoad(BaseAdapter adapter,int default_end_index){
			this.adapter = adapter;
			int endIndex = default_end_index;
			if(this.adapter.getCount()-1<endIndex){
				endIndex = this.adapter.getCount()-1;
			}
			pageImgLoad(start_index, endIndex);
		}

	public int getStart_index() {
		return start_index;
	}

	public void setStart_index(int start_index) {
		this.start_index = start_index;
	}

	public int getEnd_index() {
		return end_index;
	}

	public void setEnd_index(int end_index) {
		this.end_index = end_index;
	}

	public int getFirst_end_index() {
		return first_end_index;
	}

	public void setFirst_end_index(int first_end_index) {
		this.first_end_index = first_end_index;
	}

	public View getM_view() {
		return m_view;
	}

	public void setM_view(View m_view) {
		this.m_view = m_view;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public String getImgJsonKey() {
		return imgJsonKey;
	}

	public void setImgJsonKey(String imgJsonKey) {
		this.imgJsonKey = imgJsonKey;
	}

	public BaseActivity getActivity() {
		return activity;
	}

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean isAsynLoad() {
		return asynLoad;
	}

	public void setAsynLoad(boolean asynLoad) {
		this.asynLoad = asynLoad;
	}
	

}
