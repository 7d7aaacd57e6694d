/*
 * Builds the store home page: a gallery that advances on its own, three rows of three
 * music-package tiles, and an entrance to the music-box screen. Each load method parses JSON
 * handed in by the caller. If that yields no entries, it falls back to the copy saved under a
 * fixed Cache key; otherwise it saves the fresh JSON there, then fills the views. The gallery's
 * selection listener, click listener and auto-scroll runnable share galleryListItem and fold raw
 * gallery positions back onto it with a modulo. onCreateView must find the views before any load
 * method or listener runs, and auto-scroll only runs between onResume and onPause.
 */
package com.daldemex.view.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.custom.DetialGallery;
import com.daldemex.module.adapter.IndexGalleryAdapter;
import com.daldemex.module.cache.Cache;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.IndexGalleryEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.widget.CircleImageView;
import com.daldemex.module.widget.YeMa;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.view.mpdetail.MPDetailActivity;
import com.daldemex.view.musicpackage.MusicPackageClassActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @ClassName: StoreLeftFragment 
 * @Description: 首页画廊
 */
public class StoreLeftFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Analytics page name, passed to both onPageStart and onPageEnd so the two calls pair up.
	 */
	private final String mPageName = "StoreLeftFragment";
	
	/**
	 * Both the first delay after onResume and the interval between later auto-advances of the
	 * gallery.
	 */
	private final static int GALLERY_DELAY_MILLIS = 5 * 1000;
	
	private RelativeLayout musicboxEntranceLayout, column_layout_03, column_layout_02, column_layout_01
							, gallery_bg_layout;

	private YeMa galleryPageView;			//画廊分页组件
	
	private DetialGallery gallery;	//画廊
	
	private IndexGalleryAdapter galleryAdapter;				//画廊适配器
	/**
	 * Backing list for the gallery, cleared and refilled in place by loadGallery; every gallery
	 * position is reduced modulo its size before indexing it.
	 */
	private List<IndexGalleryEntity> galleryListItem = new ArrayList<IndexGalleryEntity>();	//画廊列表对象
	
	private TextView galleryNameView, galleryPriceView, directorNameView;
	
	//画廊所用图像加载器
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private CircleImageView directorImgView;
	
	private ImageView musicboxEntranceView, column01LeftImgView, column01RightImgView, column01CenterImgView
						, column02LeftImgView, column02RightImgView, column02CenterImgView
						, column03LeftImgView, column03RightImgView, column03CenterImgView, leftPurchased01,
						centerPurchased01, rightPurchased01,leftPurchased02,centerPurchased02,rightPurchased02,
						leftPurchased03,centerPurchased03,rightPurchased03;
	
	private TextView column01LeftTitleView, column01RightTitleView, column01CenterTitleView
					, column02LeftTitleView, column02RightTitleView, column02CenterTitleView
					, column03LeftTitleView, column03RightTitleView, column03CenterTitleView
					, column01LeftPriceView, column01RightPriceView, column01CenterPriceView
					, column02LeftPriceView, column02RightPriceView, column02CenterPriceView
					, column03LeftPriceView, column03RightPriceView, column03CenterPriceView;

	//画廊滑动处理类
	private Handler galleryHandler = new Handler();				//画板滚动
	
	/**
	 * Order matters here: findViews must fill every field before setListeners and setBigImg
	 * dereference them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_main_left_fragment, container, false);
		
		findViews(view);
		setListeners();
		setBigImg();
		
		return view;
	}
	
	/**
	 * Shows the purchased badge when the entity's flag is exactly "1", or when the host activity
	 * reports isAllMusic; the cast requires the host to be a StoreActivity.
	 */
	private void isBuy(String isBuy, ImageView imageView){
		if("1".equals(isBuy) || ((StoreActivity)getActivity()).isAllMusic()){
			imageView.setVisibility(View.VISIBLE);
		}else {
			imageView.setVisibility(View.GONE);
		}
	}
	

	/**
	 * @Description 装载配置项数据	 	
	 */
	public void loadSalePromotion(String json, boolean isSave) {
		// Reads JSON into at most three tiles of the first row; entries past index 2 are ignored.
		List<MusicPackageEntity> listItem = JsonAPI.getMusicPackageList(json);
		// Null or empty parse result: retry with the cached JSON, and if that is empty too, leave
		// the row as it was.
		if(listItem == null || listItem.size() < 1){
			json = Cache.read("index_sale_promotion");
			listItem = JsonAPI.getMusicPackageList(json);
			
			if(listItem == null || listItem.size() < 1)
				return;
			else
				isSave = false;
		}
		
		if(isSave)
			Cache.add("index_sale_promotion", json, false);
		
		MusicPackageEntity entity;
		String title, price, imgUrl, isBuy;
		for (int i = 0, max = listItem.size(); i < max; i++) {
			entity = listItem.get(i);
			
			title = entity.getMusicPackageName();
			price = entity.getPrice();
			imgUrl = entity.getUrlPic();
			isBuy = entity.getIsBuy();
			
			switch (i) {
			case 0:				
				// The entity is stored as the tile's tag so onClick can read its id later.
				column01LeftImgView.setTag(entity);
				column01LeftTitleView.setText(title);
				column01LeftPriceView.setText(price);
				
				showImage(imgUrl, column01LeftImgView);
				
				isBuy(isBuy, leftPurchased01);
				
				break;
	
			// In this row index 1 fills the right tile and index 2 the center tile, unlike the
			// other two rows, which go left, center, right.
			case 1:
				column01RightImgView.setTag(entity);
				column01RightTitleView.setText(title);
				column01RightPriceView.setText(price);
				
				showImage(imgUrl, column01RightImgView);
				
				isBuy(isBuy, rightPurchased01);
				break;
				
			case 2:
				column01CenterImgView.setTag(entity);
				column01CenterTitleView.setText(title);
				column01CenterPriceView.setText(price);
				
				showImage(imgUrl, column01CenterImgView);
				
				isBuy(isBuy, centerPurchased01);
				break;
			}
		}
	}

	//显示网络图片
	private void showImage(String imgUrl, ImageView imgView){
		if(StringUtils.isBlank(imgUrl))
			return ;
		imageLoader.displayImage(imgUrl, imgView, 1);
	}
	
	/**
	 * @Description 装载配置项数据	 	
	 */
	public void loadRecommend(String json, boolean isSave) {
		List<MusicPackageEntity> listItem = JsonAPI.getMusicPackageList(json);
		if(listItem == null || listItem.size() < 1){
			json = Cache.read("index_sale_recommend");
			listItem = JsonAPI.getMusicPackageList(json);
			
			if(listItem == null || listItem.size() < 1)
				return;
			else
				isSave = false;
		}
		
		if(isSave)
			Cache.add("index_sale_recommend", json, false);
		
		MusicPackageEntity entity;
		String title, price, imgUrl, isBuy;
		for (int i = 0, max = listItem.size(); i < max; i++) {
			entity = listItem.get(i);
			
			title = entity.getMusicPackageName();
			price = entity.getPrice();
			imgUrl = entity.getUrlPic();
			isBuy = entity.getIsBuy();
			
			switch (i) {
			case 0:				
				column02LeftImgView.setTag(entity);
				column02LeftTitleView.setText(title);
				column02LeftPriceView.setText(price);
				
				showImage(imgUrl, column02LeftImgView);
				
				isBuy(isBuy, leftPurchased02);
				break;
	
			case 1:
				column02CenterImgView.setTag(entity);
				column02CenterTitleView.setText(title);
				column02CenterPriceView.setText(price);
				
				showImage(imgUrl, column02CenterImgView);
				
				isBuy(isBuy, centerPurchased02);
				break;
				
			case 2:
				column02RightImgView.setTag(entity);
				column02RightTitleView.setText(title);
				column02RightPriceView.setText(price);
				
				showImage(imgUrl, column02RightImgView);
				
				isBuy(isBuy, rightPurchased02);
				break;
			}
		}
	}
	
	/**
	 * @Description 装载配置项数据	 	
	 */
	public void loadNewShelves(String json, boolean isSave) {
		List<MusicPackageEntity> listItem = JsonAPI.getMusicPackageList(json);
		if(listItem == null || listItem.size() < 1){
			json = Cache.read("index_new_shelves");
			listItem = JsonAPI.getMusicPackageList(json);
			
			if(listItem == null || listItem.size() < 1)
				return;
			else
				isSave = false;
		}
		
		if(isSave)
			Cache.add("index_new_shelves", json, false);
		
		MusicPackageEntity entity;
		String title, price, imgUrl, isBuy;
		for (int i = 0, max = listItem.size(); i < max; i++) {
			entity = listItem.get(i);
			
			title = entity.getMusicPackageName();
			price = entity.getPrice();
			imgUrl = entity.getUrlPic();
			isBuy = entity.getIsBuy();
			
			switch (i) {
			case 0:				
				column03LeftImgView.setTag(entity);
				column03LeftTitleView.setText(title);
				column03LeftPriceView.setText(price);
				
				showImage(imgUrl, column03LeftImgView);
				
				isBuy(isBuy, leftPurchased03);
				break;
	
			case 1:
				column03CenterImgView.setTag(entity);
				column03CenterTitleView.setText(title);
				column03CenterPriceView.setText(price);
				
				showImage(imgUrl, column03CenterImgView);
				
				isBuy(isBuy, centerPurchased03);
				break;
				
			case 2:
				column03RightImgView.setTag(entity);
				column03RightTitleView.setText(title);
				column03RightPriceView.setText(price);
				
				showImage(imgUrl, column03RightImgView);
				
				isBuy(isBuy, rightPurchased03);
				break;
			}
		}
	}
	
	/**
	 * @Description 装载配置项数据	 	
	 */
	public void loadGallery(String json, boolean isSave) {
		List<IndexGalleryEntity> tempList = JsonAPI.getIndexGallery(json);
		if(tempList == null || tempList.size() < 1){
			json = Cache.read("index_gallery");
			tempList = JsonAPI.getIndexGallery(json);
			
			if(tempList == null || tempList.size() < 1)
				return;
			else
				isSave = false;
		}
		
		if(isSave)
			Cache.add("index_gallery", json, false);
		
		// The list is refilled in place rather than replaced, so every member that reads
		// galleryListItem sees the new entries.
		galleryListItem.clear();
		galleryListItem.addAll(tempList);
		//初始化画廊
		initGalleryView();
	}
	
	//初始化画廊
	private void initGalleryView(){
		int len = galleryListItem.size();
		
		galleryAdapter = new IndexGalleryAdapter(getActivity(), galleryListItem);
		gallery.setAdapter(galleryAdapter);
		// Starts far from position zero, at an index that is a multiple of len, so galleryPos maps
		// it to item 0. For example, len 4 gives 4 << 15 = 131072, and 131072 % 4 = 0.
		gallery.setSelection(len << 15);
		
		galleryPageView.setTotalPage(len);
		galleryPageView.setChangeIcon(R.drawable.store_point, R.drawable.store_point_hover);
	}
	
	/**
	 * Fills the caption, price and editor views from the gallery entry's music package; a null
	 * package leaves the previous texts in place.
	 */
	private void galleryImageText(int position){
		IndexGalleryEntity entity = galleryListItem.get(position);
		
		MusicPackageEntity entity2 = entity.getMusicPackageModel();
		if(entity2 != null){
			galleryNameView.setText(entity2.getMusicPackageName());
			galleryPriceView.setText(entity2.getPrice());
			// The editor picture is loaded only when its URL is non-blank, so a blank one keeps
			// the old image.
			if(!StringUtils.isBlank(entity2.getEditorPic()))
				imageLoader.displayImage(entity2.getEditorPic(), directorImgView, -1);
			directorNameView.setText(entity2.getEditor());
		}
	}
	
	//独立出位置获取函数
	private int galleryPos(int position, int len){
		return position % len;
	}
	
	//画廊滚动接口 滚动画廊的事件（画廊位置对数据条数取余得到真正的下标）
	private AdapterView.OnItemSelectedListener galleryListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			// Every selection, whether from a swipe or from galleryRun, updates both the page dots
			// and the caption.
			position = galleryPos(position, galleryListItem.size());
			
			galleryPageView.setCurrentPage(position);
			galleryImageText(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			return;
		}
		
	};
	
		
	private void findViews(View parent) {
		gallery = (DetialGallery) parent.findViewById(R.id.store_main_gallery);
		galleryPageView = (YeMa) parent.findViewById(R.id.store_main_yema);
		directorImgView = (CircleImageView) parent.findViewById(R.id.store_index_director_img);
		directorNameView = (TextView) parent.findViewById(R.id.store_ndex_director_name);
		galleryNameView = (TextView) parent.findViewById(R.id.store_index_gallery_name);
		galleryPriceView = (TextView) parent.findViewById(R.id.store_index_gallery_price);
		
		musicboxEntranceView = (ImageView) parent.findViewById(R.id.store_musicbox_entrance);
		
		musicboxEntranceLayout = (RelativeLayout) parent.findViewById(R.id.store_musicbox_entrance_layout);
		column_layout_03 = (RelativeLayout) parent.findViewById(R.id.store_index_column_layout_03);
		column_layout_02 = (RelativeLayout) parent.findViewById(R.id.store_index_column_layout_02);
		column_layout_01 = (RelativeLayout) parent.findViewById(R.id.store_index_column_layout_01);
		gallery_bg_layout = (RelativeLayout) parent.findViewById(R.id.store_index_gallery_bg_layout);
		
		column01LeftImgView = (ImageView) parent.findViewById(R.id.column_layout_01_left_img);
		column01CenterImgView = (ImageView) parent.findViewById(R.id.column_layout_01_center_img);
		column01RightImgView = (ImageView) parent.findViewById(R.id.column_layout_01_right_img);
		
		column01LeftTitleView = (TextView) parent.findViewById(R.id.column_layout_01_left_title);
		column01CenterTitleView =  (TextView) parent.findViewById(R.id.column_layout_01_center_title);
		column01RightTitleView =  (TextView) parent.findViewById(R.id.column_layout_01_right_title);
		
		// This one id is resolved by name at runtime through getIdentifier instead of R.id, so the
		// layout must hold an id resource with exactly that name in the app's package.
		column01LeftPriceView = (TextView) parent.findViewById(getResources().getIdentifier("column_layout_01_left_price", "id", getActivity().getPackageName()));
		column01CenterPriceView =  (TextView) parent.findViewById(R.id.column_layout_01_center_price);
		column01RightPriceView =  (TextView) parent.findViewById(R.id.column_layout_01_right_price);
		
		
		column02LeftImgView = (ImageView) parent.findViewById(R.id.column_layout_02_left_img);
		column02CenterImgView = (ImageView) parent.findViewById(R.id.column_layout_02_center_img);
		column02RightImgView = (ImageView) parent.findViewById(R.id.column_layout_02_right_img);
		
		column02LeftTitleView = (TextView) parent.findViewById(R.id.column_layout_02_left_title);
		column02CenterTitleView =  (TextView) parent.findViewById(R.id.column_layout_02_center_title);
		column02RightTitleView =  (TextView) parent.findViewById(R.id.column_layout_02_right_title);
		
		column02LeftPriceView = (TextView) parent.findViewById(R.id.column_layout_02_left_price);
		column02CenterPriceView =  (TextView) parent.findViewById(R.id.column_layout_02_center_price);
		column02RightPriceView =  (TextView) parent.findViewById(R.id.column_layout_02_right_price);
		
		
		column03LeftImgView = (ImageView) parent.findViewById(R.id.column_layout_03_left_img);
		column03CenterImgView = (ImageView) parent.findViewById(R.id.column_layout_03_center_img);
		column03RightImgView = (ImageView) parent.findViewById(R.id.column_layout_03_right_img);
		
		column03LeftTitleView = (TextView) parent.findViewById(R.id.column_layout_03_left_title);
		column03CenterTitleView =  (TextView) parent.findViewById(R.id.column_layout_03_center_title);
		column03RightTitleView =  (TextView) parent.findViewById(R.id.column_layout_03_right_title);
		
		column03LeftPriceView = (TextView) parent.findViewById(R.id.column_layout_03_left_price);
		column03CenterPriceView =  (TextView) parent.findViewById(R.id.column_layout_03_center_price);
		column03RightPriceView =  (TextView) parent.findViewById(R.id.column_layout_03_right_price);
		
		//是否已购买标识符
		leftPurchased01 = (ImageView) parent.findViewById(R.id.column_layout_01_left_purchased);
		centerPurchased01 = (ImageView) parent.findViewById(R.id.column_layout_01_center_purchased);
		rightPurchased01 = (ImageView) parent.findViewById(R.id.column_layout_01_right_purchased);
		
		leftPurchased02 = (ImageView) parent.findViewById(R.id.column_layout_02_left_purchased);
		centerPurchased02 = (ImageView) parent.findViewById(R.id.column_layout_02_center_purchased);
		rightPurchased02 = (ImageView) parent.findViewById(R.id.column_layout_02_right_purchased);
		
		leftPurchased03 = (ImageView) parent.findViewById(R.id.column_layout_03_left_purchased);
		centerPurchased03 = (ImageView) parent.findViewById(R.id.column_layout_03_center_purchased);
		rightPurchased03 = (ImageView) parent.findViewById(R.id.column_layout_03_right_purchased);

	}

	
	/**
	 * Sizes the music-box entrance and sets the decoded bitmaps as backgrounds of the entrance,
	 * the three rows and the gallery panel.
	 */
	private void setBigImg() {
		int width = DeviceUtils.getScreenWH(getActivity())[0];
		
		Bitmap mb = CommonUtils.readBitMap(getActivity(), R.drawable.store_mp_entrance),
				//大乐库入口背景
				db = CommonUtils.readBitMap(getActivity(), R.drawable.store_index_bottom_bg),
				//第三栏背景
				tb = CommonUtils.readBitMap(getActivity(), R.drawable.store_index_column_bg_03),
				//第二栏背景
				cb = CommonUtils.readBitMap(getActivity(), R.drawable.store_index_column_bg_02),
				//第一栏背景
				hb = CommonUtils.readBitMap(getActivity(), R.drawable.store_index_column_bg_01),
				//画廊背景板
				gb = CommonUtils.readBitMap(getActivity(), R.drawable.store_index_gallery_bg);
				
				
		//大乐库入口（需要支持自适应）高度为屏幕宽度的 9/32
		ViewGroup.LayoutParams mLayoutParams = musicboxEntranceView.getLayoutParams();
		// Integer arithmetic, so the result truncates: for a 1080-pixel-wide screen, 1080 * 9 / 32
		// = 9720 / 32 = 303.
		mLayoutParams.height = width * 9 / 32;
		musicboxEntranceView.setLayoutParams(mLayoutParams);
		
		musicboxEntranceView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		musicboxEntranceView.setImageBitmap(mb);
		
		// View.setBackground exists only from API 16 (JELLY_BEAN); older releases get the same
		// drawables through setBackgroundDrawable.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			//大乐库入口背景
			musicboxEntranceLayout.setBackground(new BitmapDrawable(db));
			
			//第3栏背景
			column_layout_03.setBackground(new BitmapDrawable(tb));
			
			//第2栏背景
			column_layout_02.setBackground(new BitmapDrawable(cb));
			
			//第1栏背景
			column_layout_01.setBackground(new BitmapDrawable(hb));
			
			
			//画廊背景 
			gallery_bg_layout.setBackground(new BitmapDrawable(gb));
		} else {
			//大乐库入口背景
			musicboxEntranceLayout.setBackgroundDrawable(new BitmapDrawable(db));
			
			//第3栏背景
			column_layout_03.setBackgroundDrawable(new BitmapDrawable(tb));
			
			//第2栏背景
			column_layout_02.setBackgroundDrawable(new BitmapDrawable(cb));
			
			//第1栏背景
			column_layout_01.setBackgroundDrawable(new BitmapDrawable(hb));
			
			
			//画廊背景 
			gallery_bg_layout.setBackgroundDrawable(new BitmapDrawable(gb));
		}
	}

	/**
	 * The music-box entrance and all nine tile images route their clicks to this fragment's
	 * onClick.
	 */
	private void setListeners() {
		gallery.setOnItemSelectedListener(galleryListener);		//设置画廊滚动监听
		gallery.setOnItemClickListener(galleryItemClick);		//设置画廊点击监听
		musicboxEntranceView.setOnClickListener(this);
		column01LeftImgView.setOnClickListener(this);
		column01CenterImgView.setOnClickListener(this);
		column01RightImgView.setOnClickListener(this);
		column02LeftImgView.setOnClickListener(this);
		column02CenterImgView.setOnClickListener(this);
		column02RightImgView.setOnClickListener(this);
		column03LeftImgView.setOnClickListener(this);
		column03CenterImgView.setOnClickListener(this);
		column03RightImgView.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause.
		MobclickAgent.onPageStart(mPageName);  //统计页面
		//画廊滚动
		galleryHandler.postDelayed(galleryRun, GALLERY_DELAY_MILLIS);
	}
	
	@Override
	public void onPause() {
		// Removing galleryRun here stops the self-reposting loop; without it the gallery would
		// keep advancing while the page is paused.
		super.onPause();
		MobclickAgent.onPageEnd(mPageName); 
		
		//关闭画廊滚动
		galleryHandler.removeCallbacks(galleryRun);
	}
	
	//画廊自动滚动
	private Runnable galleryRun = new Runnable() {
		
		@Override
		public void run() {
			// Moves the selection forward by one, which fires galleryListener, then reposts
			// itself, so it repeats every GALLERY_DELAY_MILLIS until removed.
			gallery.setSelection(gallery.getSelectedItemPosition() + 1);
			galleryHandler.postDelayed(this, GALLERY_DELAY_MILLIS);
		}
	};
	
	//画廊点击事件
	private AdapterView.OnItemClickListener galleryItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			//真正数据的位置（这里需要计算）
			position = galleryPos(position, galleryListItem.size());
			
			// Gallery entries open the detail screen by their data id, not by a music package id.
			IndexGalleryEntity entity = galleryListItem.get(position);
			startDetailActivity(entity.getDataId());
			
		}
	};
	

	@Override
	public void onClick(View v) {
		// Clicks that ExpandTimeRecorder judges too fast for this view are dropped before any
		// screen is opened.
		if(ExpandTimeRecorder.getInstance().isFastClick(v))
			return;
    	
		switch (v.getId()) {					
			case R.id.store_musicbox_entrance:			
				startActivity(new Intent(getActivity(), MusicPackageClassActivity.class));
				break;
			
			case R.id.column_layout_01_left_img:
			case R.id.column_layout_01_center_img:
			case R.id.column_layout_01_right_img:
			case R.id.column_layout_02_left_img:
			case R.id.column_layout_02_center_img:
			case R.id.column_layout_02_right_img:	
			case R.id.column_layout_03_left_img:
			case R.id.column_layout_03_center_img:
			case R.id.column_layout_03_right_img:	
				// The tag is null until a load method has filled this tile, and a null id leads to
				// the missing-id tip in startDetailActivity.
				MusicPackageEntity entity = (MusicPackageEntity) v.getTag();
				startDetailActivity(entity == null ? null : entity.getMusicPackageId());
				break;
		}
	}
	
	private void startDetailActivity(String id){
		// A blank or null id shows a tip and opens nothing.
		if(StringUtils.isBlank(id)){
			showTips(R.string.store_lack_mp_id_tips);
			return;
		}
		
		// This check only shows a tip; it does not return, so the detail screen is started either
		// way.
		if(!DeviceUtils.isNetworkAvailable(getActivity())){
			showTips(R.string.store_no_network_tips);
		}
		
		Intent intent = new Intent(getActivity(), MPDetailActivity.class);
		// The detail screen receives the id under the extra key "musicpackId".
		intent.putExtra("musicpackId", id);
		startActivity(intent);
	}
	
	//网络异常处理(1：画廊轮播、5：促销、6：热门推荐、7：新品上架)
	public void httpFailure(int type){
		
		// Each case hands the cached JSON to its loader with isSave false, so nothing is
		// rewritten; any other type value does nothing.
		switch (type) {
			case 1:				
				loadGallery(Cache.read("index_gallery"), false);			
				break;

			case 5:
				loadSalePromotion(Cache.read("index_sale_promotion"), false);
				break;
				
			case 6:
				loadRecommend(Cache.read("index_sale_recommend"), false);
				break;
				
			case 7:
				loadNewShelves(Cache.read("index_new_shelves"), false);
				break;
		}
	}
	
	/**
	 * Shows a string resource as a short toast.
	 */
	private void showTips(int id){
		Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT).show();
	}
}
