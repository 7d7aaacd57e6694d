/*
 * Shows the logged-in user's unfinished downloads by pairing entity rows from DownloadSQLite with
 * a DownloadManager cursor filtered by their download ids. It offers pause-all, start-all and
 * delete-all, plus swipe delete and a tap action per item, both delegated to
 * MusicDownloadingAdapter. setDownload must supply the DownloadManager before the view is created
 * whenever the user has downloads, because initData then calls initListView, which queries it.
 * downFlags holds the ids of the listed downloads and is shared by that query, getAllStatus,
 * pause-all and start-all. While the fragment is resumed, a Handler reruns getAllStatus every
 * second to switch between the pause-all and start-all buttons.
 */
package com.daldemex.view.mine;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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
import com.brilerio.download.DownloadManager;
import com.brilerio.util.database.DownloadSQLite;
import com.daldemex.module.adapter.MusicDownloadingAdapter;
import com.daldemex.module.entity.DownloadingEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.module.widget.swipemenu.SwipeMenuListView;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MusicDownloadingFragment extends Fragment implements View.OnClickListener {

	private RelativeLayout allDeleteView, allStart, allPausu;
	private TextView noData;
	private MusicDownloadingAdapter adapter;
	private List<DownloadingEntity> listItem = new ArrayList<DownloadingEntity>();
	private SwipeMenuListView listView;
	private DownloadManager downloadManager;
	private Cursor cursor;
	/**
	 * Stays null until initListView runs, and getAllStatus returns early while it is null or
	 * empty.
	 */
	private long[] downFlags = null;
	private ImageView downloadPlayImg;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_music_downloading, container, false);
		findView(view);
		setListener();
		// A new list view exists on each view creation, so the old adapter's cursor is replaced
		// with null and the adapter is dropped. initListView then builds a fresh adapter for the
		// new view.
		if (adapter != null) {
			adapter.changeCursor(null);
		}
		adapter = null;
		initData();
		getAllStatus();
		return view;
	}
	
	/**
	 * The cursor stored here is replaced by the query result in initListView.
	 */
	public void setDownload(Cursor cursor,DownloadManager downloadManager){
		this.cursor = cursor;
		this.downloadManager = downloadManager;
	}
	
	/** 
     * 获取数据 
     */ 
    public void initData(){ 
    	if (SQLite.queryUser() == null) {
    		noData.setVisibility(View.VISIBLE);
    		listView.setVisibility(View.GONE);
    		return;
    	}
    	String userId = SQLite.queryUser().getUserId();
    	listItem.clear();
    	listItem.addAll(DownloadSQLite.getUserStoreDown(userId));
		// initListView, and with it the DownloadManager query, runs only when the user has at
		// least one unfinished download.
		if(listItem.size()>0){
			noData.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			initListView();
		}else{
			noData.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}  
    } 
    
    private void initListView(){
    	// One id per list entry, in list order. For example, entries with download ids 5 and 9
    	// give {5, 9}, and the query is limited to those ids among downloads visible in the
    	// downloads UI.
    	downFlags = new long[listItem.size()];
		for (int i = 0; i < listItem.size(); i++) {
			downFlags[i] = listItem.get(i).getDownloadFlagId();
		}
		DownloadManager.Query query = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true)
				.setFilterById(downFlags);
		cursor = downloadManager.query(query);
		cursor.getCount();
		// When an adapter already exists, it is reattached with the new list and cursor, and
		// downloadManager.update is called with the same ids.
		if(adapter != null){
			adapter.setListItem(listItem);
			listView.setAdapter(adapter);
			adapter.changeCursor(cursor);
			downloadManager.update(downFlags);
		}else{
			adapter = new MusicDownloadingAdapter(getActivity(), cursor,true,this);
			adapter.setListItem(listItem);
			listView.setAdapter(adapter);
		}
    }
    
    public boolean isOpen(){
    	return listView.isOpen();
    }
    
    public void getAllStatus(){
    	if(downFlags == null || downFlags.length < 1)
    		return ;
    	// status 2: downloads that are currently running
    	DownloadManager.Query query = new DownloadManager.Query().setFilterById(downFlags)
				.setFilterByStatus(2);
		// The status cursor is used only for its count and is closed right away, since this method
		// runs every second while resumed.
		Cursor statusCursor = downloadManager.query(query);
		boolean running = statusCursor.getCount() > 0;
		statusCursor.close();
		// 0 and 8 are View.VISIBLE and View.GONE. While any listed download is running, pause-all
		// is shown and start-all is hidden, and otherwise the reverse.
		if (running) {
			setAllPausu(0);
			setAllStart(8);
		}else{
			setAllStart(0);
			setAllPausu(8);
		}
    }
    
    private void findView(View view){
    	listView = (SwipeMenuListView)view.findViewById(R.id.store_download_list);
    	noData = (TextView)view.findViewById(R.id.noData);
    	allDeleteView = (RelativeLayout)view.findViewById(R.id.store_download_all_delete_layout);
    	allPausu = (RelativeLayout)view.findViewById(R.id.store_download_all_pause_layout);
    	allStart = (RelativeLayout)view.findViewById(R.id.store_download_all_start_layout);
    	downloadPlayImg = (ImageView)view.findViewById(R.id.downloadPlayImg);
    	// Puts the download-all icon on the layout this screen shares with
    	// MusicDownloadedFragment.
    	downloadPlayImg.setImageResource(R.drawable.downloadaudio_icon_downloadall);
    }
	
	private void setListener(){
		allDeleteView.setOnClickListener(this);
		allPausu.setOnClickListener(this);
		allStart.setOnClickListener(this);
		SwipeMenuCreator c = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
				deleteItem.setTitle("删除");
				deleteItem.setTitleColor(getActivity().getResources().getColor(R.color.white));
				deleteItem.setTitleSize(16);
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		listView.setMenuCreator(c);
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// Index 0 is the only item the menu creator adds.
				switch (index) {
				case 0:
					//这里删除数据 execute
					DownloadingEntity temp = listItem.get(position);
					// Deletion is handed to the adapter's DeleteDownload task on a new cached
					// thread pool. listItem is not changed here.
					adapter.new DeleteDownload(temp,temp.getDownloadFlagId(),false).executeOnExecutor(Executors.newCachedThreadPool());
					break;
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DownloadingEntity temp = listItem.get(position);
				// A tap passes the entity to the adapter's changeStatus.
				adapter.changeStatus(temp);
			}
		});
	}
	
	public void setAllPausu(int visibility){
		allPausu.setVisibility(visibility);
	}
	
	public void setAllStart(int visibility){
		allStart.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.store_download_all_delete_layout:
			//全部删除
			if(listItem.size()<1){
				showTips("暂无数据");
				return;
			}
			ShowDialogUtils.showYesOrNoWindow(getActivity(), "您确定要删除全部下载中的数据吗？", new OnCallBackListener() {
				
				@Override
				public void onCallBack(int code, Object data) {
					if(code == 1){
						//点击确认
						int size = listItem.size();
						// The loop only reads listItem, so the captured size stays valid. Each
						// entry gets its own task and thread pool.
						for (int i=0;i<size;i++) {
							DownloadingEntity temp = listItem.get(i);
							adapter.new DeleteDownload(temp,temp.getDownloadFlagId(),false).executeOnExecutor(Executors.newCachedThreadPool());
						}
						// The empty view is shown at once, without waiting for the deletions to
						// finish.
						noData.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
						showTips("删除成功");
					}
				}
			});
			break;
		case R.id.store_download_all_pause_layout:
			//全部暂停
			if(listItem.size()<1){
				showTips("暂无数据");
				return;
			}
			// After pausing every listed id, the buttons are switched immediately instead of
			// waiting for the next one-second poll.
			downloadManager.pauseDownload2(downFlags);
			setAllStart(0);
			setAllPausu(8);
			break;
		case R.id.store_download_all_start_layout:
			//全部启动
			if(listItem.size()<1){
				showTips("暂无数据");
				return;
			}
			// Local files are deleted in background tasks on one thread, and restartDownload2 runs
			// on that thread after those tasks.
			ExecutorService restartExecutor = Executors.newSingleThreadExecutor();
			for (DownloadingEntity entity : listItem) {
				new RestartDownload(entity)
				.
				executeOnExecutor(restartExecutor);
			}
			// Copied into a final local so the Runnable restarts the ids listed at click time,
			// even if initListView later reassigns downFlags.
			final long[] restartFlags = downFlags;
			restartExecutor.execute(new Runnable() {
				@Override
				public void run() {
					downloadManager.restartDownload2(restartFlags);
				}
			});
			// shutdown still lets the queued file deletions and the restart run, then lets the
			// single thread end.
			restartExecutor.shutdown();
			setAllPausu(0);
			setAllStart(8);
			break;
		}
	}
	
	public DownloadManager getDownloadManager(){
		return downloadManager;
	}
	
	/**
	 * Clears the entity's local file through the adapter. Start-all queues these on its
	 * single-thread executor ahead of the restart call.
	 */
	public class RestartDownload extends AsyncTask<Object, Object, Object>{
		
		private DownloadingEntity entity;
		public RestartDownload(DownloadingEntity entity) {
			this.entity = entity;
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			adapter.deleteLocalFile(entity.getLocalUrl());
			return null;
		}
		
	}
	
	/**
	 * Created with no Looper argument, so it posts to the looper of the thread that constructs the
	 * fragment.
	 */
	private Handler handler = new Handler();
	private Runnable statusRun = new Runnable() {
		@Override
		public void run() {
			getAllStatus();
			// Reposts itself every 1000 ms. The chain is started in onResume and removed in
			// onPause and onDestroy.
			handler.postDelayed(statusRun, 1000);
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(statusRun);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(statusRun);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The first status poll runs one second after the fragment resumes.
		handler.postDelayed(statusRun, 1000);
	}
	
	private void showTips(String str){
		Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
	}

}
