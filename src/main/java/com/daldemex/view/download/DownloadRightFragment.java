/*
 * Shows the signed-in user's downloaded tracks from the download database in a swipe-to-delete
 * list, and lets the user play one track, queue and play all of them, or delete one or all of
 * them. listItem is the single list behind the adapter: every path edits it in place and then
 * notifies the adapter. Each delete runs as a DeleteTask, which removes the database row, the
 * local file and any download-manager entry off the UI thread. pendingDeletes counts the tasks
 * still in flight, so the list is reloaded from the database only when the last one finishes.
 */
package com.daldemex.view.download;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.brilerio.download.DownloadManager;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.file.FileUtils;
import com.daldemex.module.adapter.DownloadRightAdapter;
import com.daldemex.module.entity.DownloadedEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.module.widget.swipemenu.SwipeMenuListView;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class DownloadRightFragment extends Fragment implements View.OnClickListener {

	
	private SwipeMenuListView  listView;
	private DownloadRightAdapter adapter;
	private TextView noData;
	
	/**
	 * Cleared and refilled in place, never reassigned, so the list given to the adapter in
	 * initListView stays the one being edited.
	 */
	private List<DownloadedEntity> listItem=new ArrayList<DownloadedEntity>();
	
	
	private RelativeLayout allDeleteView  ;//全部删除 
	private RelativeLayout  allPlayView  ;
	private RelativeLayout  allPauseView  ;
	
	private ImageView  downloadPlayImg ;//全部播放
	
	private   TextView playTv ;
	
	private DownloadManager downloadManager;
	private ParabolaAnimUtils parabolaAnimUtils;
	private   MyPlayerManager  mpm =MyPlayerManager.getInstance();
	/**
	 * Number of DeleteTask instances built but not yet finished. Both the increment in the
	 * constructor and the decrement in onPostExecute happen on the UI thread, because tasks are
	 * only built in click callbacks.
	 */
	private int pendingDeletes;
	/**
	 * findView must run before setListener and initListView, which use the views it fills.
	 * initListView must run before initData, which notifies the adapter. The host activity must be
	 * a DownloadActivity, or the cast that fetches the download manager throws.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_download_list_fragment, null);
		findView(view);
		setListener();
		initListView();
		initData();
		downloadManager = ((DownloadActivity)getActivity()).getDownloadManager();
		parabolaAnimUtils = new ParabolaAnimUtils((BaseActivity)getActivity(), getActivity());
		return view;
	}
	
	/**
	 * Reloads listItem for the current user. With no user it empties the list and shows the empty
	 * view. Otherwise it replaces the contents with the user's rows and shows the list, or shows
	 * the empty view when no rows come back.
	 */
	public  void initData(){
		if(SQLite.queryUser()==null){
			listItem.clear() ;
			adapter.notifyDataSetChanged() ;
			notData();
			return ;
		}
		String userId = SQLite.queryUser().getUserId();
		listItem.clear() ;
		listItem.addAll(DownloadSQLite.getUserStoreYiDown(userId)); 
		if(listItem!=null&&listItem.size()>0){
	
			noData.setVisibility(View.GONE)  ;
			listView.setVisibility(View.VISIBLE) ;
			adapter.notifyDataSetChanged() ;
		}else{
			noData.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE) ;
		}
	}
	public void notData(){
		noData.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE) ;
	}
	private void initListView() {
		adapter = new DownloadRightAdapter(getActivity(),listItem,this);
		listView.setAdapter(adapter);
		

	}
	
	private void findView(View view) {
		listView = (SwipeMenuListView) view.findViewById(R.id.store_download_list);
		noData = (TextView) view.findViewById(R.id.noData);
		allDeleteView =(RelativeLayout) view.findViewById(R.id.store_download_all_delete_layout);//全部删除
		allPlayView =(RelativeLayout) view.findViewById(R.id.store_download_all_start_layout);
		allPauseView =(RelativeLayout) view.findViewById(R.id.store_download_all_pause_layout);
	
		allPauseView.setVisibility(View.GONE);
		allPlayView.setVisibility(View.VISIBLE);
		playTv = (TextView) view.findViewById(R.id.playTv);
		playTv.setText("全部播放");
		downloadPlayImg = (ImageView) view.findViewById(R.id.downloadPlayImg);
		downloadPlayImg.setImageResource(R.drawable.store_down_start);
	}

	private void setListener() {
		
		
		allDeleteView.setOnClickListener(this);
		allPlayView.setOnClickListener(this);

		// Each swiped row gets one red delete button, 52 dp wide and converted to pixels for this
		// screen, so menu index 0 below is always that button.
		SwipeMenuCreator creator = new SwipeMenuCreator() {


			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());

				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,0x25)));
				// set item width
				deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
				// set a icon
				deleteItem.setIcon(R.drawable.store_delete_white);
				// add to menu
				menu.addMenuItem(deleteItem);
			}


		
		};

		listView.setMenuCreator(creator);

		// listener item click event
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0:
					// delete
					new DeleteTask(listItem.get(position)).execute(); 
					listItem.remove(position) ;
					adapter.notifyDataSetChanged() ;
					if(listItem.size()<1){
						notData();
					}
					break;



				}
			}

		});
	    
	    //Item的点击事件
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Playing needs a signed-in user; without one a re-login prompt is shown and
				// nothing plays.
				if(SQLite.queryUser()==null){
					ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_please_login_again,1);
					return ;
				}
				DownloadedEntity   downloadedEntity = listItem.get(position) ;
				// Builds the same entity that toMusicInfo would, marked as bought. It then sets
				// bitrate 320 for the track's video id, adds the track to the player queue and
				// plays it, and runs the parabola animation from the tapped row to the activity's
				// first right-hand top button.
				MusicSingleEntity  musicSingleEntity = new MusicSingleEntity();
				musicSingleEntity.setMusicName(downloadedEntity.getMusicName());
				musicSingleEntity.setMusicId(downloadedEntity.getMusicId());
				musicSingleEntity.setMusicEnglishName(downloadedEntity.getMusicEnglishName());
				musicSingleEntity.setMusicDesc(downloadedEntity.getMusicDesc());
				musicSingleEntity.setComposerName(downloadedEntity.getComposerName());
				musicSingleEntity.setDuration(downloadedEntity.getDuration());
				musicSingleEntity.setIsBuy("1");
				musicSingleEntity.setOrigialVideoId(downloadedEntity.getOrigialVideoId());
				musicSingleEntity.setIsCollection(downloadedEntity.getIsCollection());
				mpm.setBitrate(downloadedEntity.getOrigialVideoId(), 320);
				mpm.addMusic(musicSingleEntity);
				mpm.player(musicSingleEntity,-2);
				parabolaAnimUtils.setTargetView(((BaseActivity)getActivity()).getRightButton1());
				parabolaAnimUtils.startAnim(view) ; 
	        }
		});
	}
	
	/**
	 * Removes one downloaded track away from the UI thread. The counter is raised when the task is
	 * built, not when it is executed, so any constructed task counts as pending.
	 */
	public class  DeleteTask extends AsyncTask<Object, Object, Object>{
		private  DownloadedEntity  mEntity;
		public DeleteTask(DownloadedEntity  entity){
			mEntity=entity  ;
			pendingDeletes++;
		}
		@Override
		protected Object doInBackground(Object... params) {
			// The database row goes first, keyed by the combined user-and-original id. The local
			// file or folder is removed only when the stored path is not null, empty or
			// whitespace.
			DownloadSQLite.deleteSinYiDown(mEntity.getUserAndOriId());
			String path = mEntity.getLocalUrl() ;
			if(!StringUtils.isBlank(path)){
				//删除文件  
				FileUtils.deleteFolder(path) ;
			}
			// Only a positive download flag id refers to a download-manager entry. For such ids
			// the row is marked deleted and then removed from the manager.
			if(mEntity.getDownloadFlagId()>0){
				downloadManager.markRowDeleted(mEntity.getDownloadFlagId());
				downloadManager.remove(mEntity.getDownloadFlagId()) ;
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			// Runs on the UI thread, and only the last task to finish reloads the list. With three
			// tasks in flight the counter goes 3, 2, 1, 0, and initData runs once.
			if(--pendingDeletes==0){
				initData();
			}
		}
		
	}

/**
 * 将 DownloadedEntity 转换为  MusicSingleEntity
 * @param dEntity
 * @return
 */
	private  MusicSingleEntity toMusicInfo(DownloadedEntity dEntity){
		
		// Copies the display fields and the original video id, and sets the bought flag to "1",
		// the same mapping the row-tap handler builds inline.
		MusicSingleEntity  musicSingleInfo = new MusicSingleEntity();
		musicSingleInfo.setMusicName(dEntity.getMusicName());
		musicSingleInfo.setMusicId(dEntity.getMusicId());
		musicSingleInfo.setMusicEnglishName(dEntity.getMusicEnglishName());
		musicSingleInfo.setMusicDesc(dEntity.getMusicDesc());
		musicSingleInfo.setComposerName(dEntity.getComposerName());
		musicSingleInfo.setDuration(dEntity.getDuration());
		musicSingleInfo.setIsBuy("1");
		musicSingleInfo.setOrigialVideoId(dEntity.getOrigialVideoId());
		musicSingleInfo.setIsCollection(dEntity.getIsCollection());
		return musicSingleInfo  ;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case  R.id.store_download_all_delete_layout:
			// Delete-all is refused with a toast when the list is already empty.
			if(listItem.size()<1){
				this.showTips("暂无数据") ;
				return  ;
			}
			ShowDialogUtils.showYesOrNoWindow(getActivity(), "您确定要删除全部已下载的数据吗？", new OnCallBackListener() {

				@Override
				public void onCallBack(int msg, Object obj) {
					// Only msg 1 from the confirmation dialog starts the deletes; any other value
					// leaves everything untouched.
					if(msg==1){
						for(DownloadedEntity entity:listItem){
							// Each entity gets its own task on a new cached pool, so the deletes
							// run side by side rather than one after another on the default serial
							// executor. initData runs again once the last pending task finishes.
							new DeleteTask(entity).executeOnExecutor(Executors.newCachedThreadPool());
						}
						// The list is cleared only after every task has been created, since each
						// task already holds its own entity. The success toast appears right away,
						// before the background deletes finish.
						listItem.clear() ;
						adapter.notifyDataSetChanged() ;
						noData.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE) ;
						showTips("删除成功");
					}
					
				}
			});
	
			break ;
		case  R.id.store_download_all_start_layout:
			// Play-all needs a non-empty list and a signed-in user before the confirmation dialog
			// is shown.
			if(listItem.size()<1){
				this.showTips("暂无数据");
				return  ;
			}
			if(SQLite.queryUser()==null){
				ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_please_login_again,1);
				return ;
			}
			ShowDialogUtils.showYesOrNoWindow(getActivity(), "此操作会删除已有的播放队列，是否继续？", new OnCallBackListener() {
				
				@Override
				public void onCallBack(int msg, Object obj) {
					if(msg==1){
						// After confirmation the current queue is emptied, then tracks are added
						// from the last list item to the first: for items A, B, C the calls go C,
						// B, A. The first list item is then given bitrate 320 and played.
						mpm.removeAllMusic(false,null);
						for(int index = listItem.size()-1;index>=0;index--){
							MusicSingleEntity   musicSingleInfo = toMusicInfo(listItem.get(index));
							mpm.addMusic(musicSingleInfo);
						}
						MusicSingleEntity   musicSingleInfo = toMusicInfo(listItem.get(0)); 
						mpm.setBitrate(musicSingleInfo.getOrigialVideoId(), 320);
						mpm.player(musicSingleInfo,-2);
					}
				}
			});
		
			
			break ;
		default:
			break;
		}
		
	}
	
	private  void  showTips(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show() ;
	}
}
