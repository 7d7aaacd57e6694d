/*
 * Binds each MusicPackageEntity to a package row and routes all of the row's taps through one
 * click class keyed by an action code. getView fills the texts and cover, picks icons from the
 * isBuy and isCollection flags, and attaches a new MyOnClick holding the row position and action
 * to every tappable view. onClick reads listItem at that position, so the list must stay in step
 * with what is shown. Playing and downloading fetch the package's track list with RequestMusiList
 * and act in its callback. Collecting goes through MyCollect and finishes in OnClickCollect, which
 * updates the entity and icon and may drop the row.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.listener.OnCollectListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.common.MusicDownload;
import com.daldemex.view.common.MyCollect;
import com.daldemex.view.common.Purchase;
import com.daldemex.view.common.RequestMusiList;
import com.daldemex.view.common.Shopping;
import com.daldemex.view.mpdetail.MPDetailActivity;

import java.util.List;

/**
 * 音乐包列表
 */
public class BuyMusicPackageListAdapter extends BaseAdapter{
	/**
	 * Shared singletons: the image cache that loads covers and the player manager that tracks are
	 * queued into and whose history size is checked.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private Context context;
	private List<MusicPackageEntity> listItem;
	/**
	 * List mode set through setType; when it is 1, unbought rows hide the one-tap buy layout
	 * instead of wiring it to purchase.
	 */
	private int type;
	private static final int TYPE_ITEM_1 = 1;
	private static final int TYPE_ITEM_2 = 2;
	private static final int TYPE_ITEM_3 = 3;
	private static final int TYPE_ITEM_4 = 4;
	private static final int TYPE_ITEM_5 = 5;
	private static final int TYPE_IMAGE = 6;
	private static final int TYPE_ITEM_7 = 7;

	/**
	 * Kept so OnClickCollect can call notifyDataSetChanged after removing a row.
	 */
	private BuyMusicPackageListAdapter adapter;
	private OnCallBackListener onCallBackListener;
	public BuyMusicPackageListAdapter(Context context,List<MusicPackageEntity> listItem) {
		this.context = context;
		this.listItem = listItem;
		this.adapter = this;
	}
	
	/**
	 * Replaces the backing list without notifying, though getCount and the click handlers read the
	 * new list at once; callers must call notifyDataSetChanged themselves.
	 */
	public void setData(List<MusicPackageEntity> listItem){
		this.listItem = listItem;
	}
	
	public void setType(int type){
		this.type = type;
	}
	
	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public MusicPackageEntity getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when the ListView has none to recycle, and its views are cached
		// in a ViewHolder stored as the tag; recycled rows are rebound below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context)
					.inflate(
							R.layout.new_store_music_package_list_item,
							null);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.store_mp_list_item_img);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.store_mp_list_item_title);

			holder.musicNumView = (TextView) convertView
					.findViewById(R.id.store_mp_list_item_music_num);
			
			holder.priceView = (TextView) convertView
					.findViewById(R.id.store_mp_list_item_price);
			holder.hadNumView = (TextView) convertView
					.findViewById(R.id.store_mp_list_item_havebuy_num);
			
			holder.itemBtn1 = (Button) convertView
					.findViewById(R.id.store_mp_list_item_1);
			
			holder.itemBtn2 = (Button) convertView
					.findViewById(R.id.store_mp_list_item_2);
			
			holder.itemBtn3 = (Button) convertView
					.findViewById(R.id.store_mp_list_item_3);
			
			holder.itemBtn4 = (Button) convertView
					.findViewById(R.id.store_mp_list_item_4);
			
			holder.itemBtn5 = (ImageButton) convertView
					.findViewById(R.id.store_mp_list_item_5);
			
			holder.onceShoppingLayout = (RelativeLayout) convertView
					.findViewById(R.id.store_mp_list_item_once_shopping_layout);
			holder.store_mp_list_top = (RelativeLayout) convertView
					.findViewById(R.id.store_mp_list_top);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MusicPackageEntity entity = getItem(position);
		//图片
		imageLoader.displayImage(entity.getUrlPic(),
				holder.imageView,1);
		//标题
		holder.titleView.setText(entity.getMusicPackageName());
		//音乐数量
		holder.musicNumView.setText(entity.getMusicNo());
		//价格
		holder.priceView.setText(entity.getPrice());
		//已有人购买
		holder.hadNumView.setText(entity.getSale());
		// "1" marks a bought package: buttons 3 and 4 switch to the play and download icons and
		// the buy layout is hidden, INVISIBLE keeping its space so the row does not shift.
		if("1".equals(entity.getIsBuy())){
			//下载
			holder.itemBtn3.setBackgroundResource(R.drawable.store_mp_icon_btn);
			holder.itemBtn4.setBackgroundResource(R.drawable.store_download2);
			holder.onceShoppingLayout.setVisibility(View.INVISIBLE);
		}else{
			// Unbought rows in mode 1 keep the buy layout hidden and get no new listener; in any
			// other mode it opens the purchase flow.
			if(type == 1){
				holder.onceShoppingLayout.setVisibility(View.INVISIBLE);
			}else{
				holder.onceShoppingLayout.setOnClickListener(new MyOnClick(position,
						TYPE_ITEM_5));
				holder.onceShoppingLayout.setVisibility(View.VISIBLE);
			}
		}
		//按本地收藏状态修正数据
		MyCollect.changeMpStatus(entity);
		// The flag is read only after the local correction above, so the collect icon follows
		// local state even when the list data is stale.
		if("1".equals(entity.getIsCollection())){
			holder.itemBtn2.setBackgroundResource(R.drawable.store_musicpackage_window_collect_true);
		}else{
			holder.itemBtn2.setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
		}
		// Listeners are recreated on every bind so a recycled row never keeps the position of the
		// item it showed before.
		holder.itemBtn1.setOnClickListener(new MyOnClick(position,
				TYPE_ITEM_1));
		holder.itemBtn2.setOnClickListener(new MyOnClick(position,
				TYPE_ITEM_2));
		holder.itemBtn3.setOnClickListener(new MyOnClick(position,
				TYPE_ITEM_3));
		holder.itemBtn4.setOnClickListener(new MyOnClick(position,
				TYPE_ITEM_4));
		holder.itemBtn5.setOnClickListener(new MyOnClick(position,
				TYPE_ITEM_7));
		holder.imageView.setOnClickListener(new MyOnClick(position,
				TYPE_IMAGE));
		holder.store_mp_list_top.setOnClickListener(new MyOnClick(position,
				TYPE_IMAGE));
		return convertView;
	}

	class ViewHolder {
		private ImageView imageView;
		private RelativeLayout store_mp_list_top;
		private TextView titleView;
		private TextView musicNumView ;
		private TextView priceView;
		private TextView hadNumView;
		private Button itemBtn1;
		private Button itemBtn2;
		private Button itemBtn3;
		private Button itemBtn4;
		private ImageButton itemBtn5;
		private RelativeLayout onceShoppingLayout;
	}
	
	private class MyOnClick implements View.OnClickListener {
		private int position;
		/**
		 * Action code from the constants above; inside this class it shadows the adapter's list
		 * mode field of the same name.
		 */
		private int type;

		public MyOnClick(int position , int type) {
			this.position = position;
			this.type = type;
		}

		@Override
		public void onClick(View view) {
			MusicPackageEntity entity = listItem.get(position);
			switch (type) {
			case TYPE_ITEM_1:
				//分享
				view.setEnabled(false);
				ShowDialogUtils.showShareWindow(context,
						entity.getMusicPackageName(),entity.getMusicPackageId(),entity.getUrlPic(), 1);
				view.setEnabled(true);
				break;
			case TYPE_ITEM_2:
				//收藏
				view.setEnabled(false);
				// The collect button stays disabled here and is re-enabled only by OnClickCollect
				// once MyCollect reports back.
				collect(view, position);
				break;
			case TYPE_ITEM_3:
				//播放
				view.setEnabled(false);
				// Bought packages play after a login check, by requesting and queuing their
				// tracks; unbought ones are put in the shopping cart instead.
				if("1".equals(entity.getIsBuy())){
					//单曲列表
					if(SQLite.queryUser() == null){
						ShowDialogUtils.showUserTipsDialog(
								context, R.string.store_please_login_again,
								1);
						view.setEnabled(true);
						return;
					}
					String musicPackageId = entity.getMusicPackageId();
					RequestMusiList requestMusiList = new RequestMusiList(
							musicPackageId,context);
					requestMusiList
							.setOnCallBackListener(new OnCallBackListener() {
								@Override
								public void onCallBack(int type, Object obj) {
									// A null result means the request failed; a response that
									// JsonAPI cannot parse into a package gets a different tip.
									if (obj == null) {
										//单曲列表请求失败
										showTips("单曲列表请求失败");
										return;
									}
									MusicPackageEntity mpe = JsonAPI
											.getMusicPackageDetail((String) obj);
									if (null == mpe) {
										//单曲列表加载失败
										showTips("单曲列表加载失败");
										return;
									}

									final List<MusicSingleEntity> msList = mpe.getMusicList();
									// An empty or missing track list ends here with no tip.
									if (msList == null || msList.size() <= 0) {
										return;
									}
									// At 1000 or more history entries the user is asked first; a
									// callback with type 1 clears the player list and then queues
									// the tracks, any other answer adds nothing. With 999 entries
									// the tracks are queued directly.
									if(mpm.getPlayerHistory().size() >= 1000){
										String str = context.getResources().getString(R.string.store_limit_row_tips);
										ShowDialogUtils.showYesOrNoWindow(context, str, new OnCallBackListener() {
											
											@Override
											public void onCallBack(int type, Object obj) {
												if(type == 1){
													mpm.removeAllMusic(false,null);
													addMpPlayer(msList);
												}
											}
										});
										
									}else{
										addMpPlayer(msList);
									}
								}
							});
					requestMusiList.go();
				}else{
					//加入购物车
					addShopping(position);
				}
				// Re-enabled as soon as go() returns, whatever the callback later reports.
				view.setEnabled(true);
				break;
			case TYPE_ITEM_4:
				// Only bought packages download: each fetched track is passed to MusicDownload and
				// one tip covers the whole package. For unbought ones the button is just turned
				// off and back on.
				view.setEnabled(false);
				//下载
				if("1".equals(entity.getIsBuy())){
					//单曲列表
					if(SQLite.queryUser() == null){
						ShowDialogUtils.showUserTipsDialog(
								context, R.string.store_please_login_again,
								1);
						view.setEnabled(true);
						return;
					}
					String musicPackageId = entity.getMusicPackageId();
					RequestMusiList requestMusiList = new RequestMusiList(
							musicPackageId,context);
					requestMusiList
							.setOnCallBackListener(new OnCallBackListener() {
								@Override
								public void onCallBack(int type, Object obj) {
									if (obj == null) {
										//单曲列表请求失败
										showTips("单曲列表请求失败");
										return;
									}
									MusicPackageEntity mpe = JsonAPI
											.getMusicPackageDetail((String) obj);
									if (null == mpe) {
										//单曲列表加载失败
										showTips("单曲列表加载失败");
										return;
									}
									if (mpe.getMusicList() == null) {
										return;
									}
									MusicDownload md = new MusicDownload(context);
									for (MusicSingleEntity e : mpe.getMusicList()) {
										md.musicDownload(e, false);
									}
									showTips(R.string.store_add_mp_to_download);
								}
							});
					requestMusiList.go();
				}
				view.setEnabled(true);
				break;
			case TYPE_ITEM_5:
				//购买
				view.setEnabled(false);
				Purchase purchase = new Purchase(context);
				purchase.mpPurchase(entity);
				view.setEnabled(true);
				break;
			case TYPE_IMAGE:
				//音乐包详情页
				view.setEnabled(false);
				Intent intent = new Intent(context, MPDetailActivity.class);
				intent.putExtra("musicpackId", entity.getMusicPackageId());
				context.startActivity(intent);
				// When already on a detail screen, that screen is finished after the new one
				// starts, so opening another package replaces it instead of stacking it.
				if(context instanceof MPDetailActivity){
					((MPDetailActivity)context).finish();
				}
				view.setEnabled(true);
				break;
			case TYPE_ITEM_7:
				// This action does not disable the view; it needs a network and a logged-in user
				// before calling zengsongDialog with the package id, a display name prefixed with
				// the package label, and the price.
				if(entity == null || !DeviceUtils.isNetworkAvailable(context)){
					showTips(R.string.store_no_network_tips);
					return;
				}
				if(SQLite.queryUser() == null){
					ShowDialogUtils.showUserTipsDialog(
							context, R.string.store_please_login_again,
							1);
					return;
				}
				String id = entity.getMusicPackageId();
				String name = "音乐包 — " + entity.getMusicPackageName();
				String price = entity.getPrice();
				ShowDialogUtils.zengsongDialog(context, "1", id, name, price);
				break;
			default:
				break;
			}
		}

	}
	
	/**
	 * Queues the whole list and starts its first track; both callers check that the list is
	 * non-empty before calling.
	 */
	private void addMpPlayer(List<MusicSingleEntity> list){
		mpm.addMusic(list);
		mpm.player(list.get(0), -2);
		showTips(R.string.store_add_mp_to_player);
	}
	
	/**
	 * Adds the package to the cart under the same "1" kind tag used for collecting and for
	 * zengsongDialog.
	 */
	private void addShopping(int position){
		MusicPackageEntity entity = listItem.get(position);
		Shopping shopping = new Shopping(context);
		shopping.addShopping("1", entity.getMusicPackageId());
	}
	
	/**
	 * 收藏
	 */
	private void collect(View view , int position){
		// Clickable and enabled both stay off until OnClickCollect restores them, so a second tap
		// cannot send a duplicate request.
		view.setClickable(false);	
		MusicPackageEntity entity = listItem.get(position);
		MyCollect my = new MyCollect(context);		
		OnClickCollect onClickCollect = new OnClickCollect(view, position);
		my.setOnCollectListener(onClickCollect);
		// A collected package is deleted by the key "1-" plus its id; otherwise it is added with
		// kind "1" and the id.
		if("1".equals(entity.getIsCollection())){
			//去取消收藏
			my.delCollect("1-"+entity.getMusicPackageId());
		}else{
			//加入收藏
			my.addCollect("1", entity.getMusicPackageId());
		}
	}
	
	private class OnClickCollect implements OnCollectListener{
		private View view;
		private int position;
		public OnClickCollect(View view , int position){
			this.view = view;
			this.position = position;
		}
		@Override
		public void onCallBack(int what) {
			// Every result first unlocks the button that collect locked; codes outside 1 to 4
			// change nothing else.
			view.setClickable(true);
			view.setEnabled(true);
			MusicPackageEntity entity = listItem.get(position);
			switch (what) {
			case 1:
				//添加收藏成功
				showTips(R.string.store_add_collection_success_tips);
				// The cached entity and the icon are updated directly so the row is right without
				// a rebind, and changeMpStatus is called when the context is an MPDetailActivity.
				entity.setIsCollection("1");
				view.setBackgroundResource(R.drawable.store_musicpackage_window_collect_true);
				if(context instanceof MPDetailActivity){
					((MPDetailActivity)context).changeMpStatus();
				}
				break;
			case 2:
				//添加收藏失败
				showTips(R.string.store_add_collection_failure_tips);
				break;
			case 3:
				//删除收藏成功
				if(delCollectRefresh){
					if(listItem.size() > 0){
						showTips(R.string.store_del_collection_success_tips);
						listItem.remove(position);
						adapter.notifyDataSetChanged();
						if(onCallBackListener != null){
							onCallBackListener.onCallBack(what, null);
						}
					}
				}else{
					showTips(R.string.store_can_collection_success_tips);
					//修改收藏状态
					entity.setIsCollection("2");
					view.setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
				}
				if(context instanceof MPDetailActivity){
					((MPDetailActivity)context).changeMpStatus();
				}				
				break;
			case 4:
				//删除收藏失败
				if(delCollectRefresh){
					showTips(R.string.store_del_collection_failure_tips);
				}else{
					//取消收藏失败
					showTips(R.string.store_can_collection_failure_tips);
				}
				break;
			default:
				break;
			}
		}
		
	}
	private void showTips(String messgae){
		Toast.makeText(context, messgae, Toast.LENGTH_SHORT).show();
	}
	
	private void showTips(int ID){
		Toast.makeText(context, ID, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Chooses between removing a row on un-collect and only flipping its icon, and picks which
	 * failure tip code 4 shows.
	 */
	private boolean delCollectRefresh; //删除收藏后刷新页面
	
	public void setDelCollectRefresh(boolean delCollectRefresh) {
		this.delCollectRefresh = delCollectRefresh;
	}
	
	/**
	 * 在收藏删除当前的回调
	 * @param onCallBackListener
	 */
	public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
		this.onCallBackListener = onCallBackListener;
	}
	
}
