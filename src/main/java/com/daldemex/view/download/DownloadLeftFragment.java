/*
 * Lists the current user's downloads. It joins the per-user entries from DownloadSQLite with
 * DownloadManager rows filtered by their download ids. It offers swipe-to-delete, tap to toggle
 * one item, and delete-all, pause-all and start-all buttons. setDownload must be called before the
 * view is created, because initListView queries through the manager passed there. While the
 * fragment is resumed, statusRun polls every second and shows pause-all if any listed download has
 * status 2, otherwise start-all.
 */
package com.daldemex.view.download;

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
import com.daldemex.module.adapter.DownloadLeftAdapter;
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
import java.util.concurrent.Executors;

public class DownloadLeftFragment extends Fragment implements View.OnClickListener {
	private Cursor cursor;
	private List<DownloadingEntity> listItem = new ArrayList<DownloadingEntity>();
	private ImageView downloadPlayImg;
	private  DownloadManager downloadManager;
	/**
	 * Holds the download ids in the same order as listItem. It stays null until initListView runs.
	 */
	private  long downFlags[] = null;
	private SwipeMenuListView listView;
	private RelativeLayout allDeleteView;
	private RelativeLayout allPausu;
	private RelativeLayout allStart;
	private DownloadLeftAdapter adapter;
	private TextView noData;
	private Handler handler = new Handler();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_download_list_fragment,container, false);
		findView(view);
		setListener();
		if(adapter != null){
			// The adapter is nulled before initData, so initListView always builds a new adapter
			// during view creation.
			adapter.changeCursor(null);
		}
		adapter = null;
		initData();
		getAllStatus();
		return view;

	}
	public void setDownload(Cursor cursor,DownloadManager downloadManager){
		this.cursor = cursor;
		this.downloadManager = downloadManager;
	}
	
	public void initData(){
		// With no logged-in user, the empty view is shown and downFlags keeps whatever value it
		// had.
		if(SQLite.queryUser()==null){
			noData.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			return;
		}
		String userId = SQLite.queryUser().getUserId();
		// The same list instance is cleared and refilled because the adapter and click handlers
		// hold a reference to it.
		listItem.clear();
		listItem.addAll(DownloadSQLite.getUserStoreDown(userId));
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
		// For example, entries with download ids 7, 9 and 12 give downFlags {7, 9, 12}, and the
		// query returns only those three rows.
		downFlags = new long[listItem.size()];
		for (int i = 0; i < listItem.size(); i++) {
			downFlags[i] = listItem.get(i).getDownloadFlagId(); 
		}
		DownloadManager.Query query = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true).setFilterById(downFlags);
		// This replaces the cursor handed in by setDownload.
		cursor = downloadManager.query(query);
		cursor.getCount();
		if(adapter != null){
			// Taken only when an adapter already exists. It swaps in the new cursor and calls
			// update on the same ids.
			adapter.setListItem(listItem);
			listView.setAdapter(adapter);
			adapter.changeCursor(cursor);
			downloadManager.update(downFlags);
		}else{
			adapter = new DownloadLeftAdapter(getActivity(), cursor, true,this);
			adapter.setListItem(listItem);
			listView.setAdapter(adapter);
		}
	}
	public boolean isOpen(){
		return listView.isOpen();
	}
	
	public void getAllStatus() {
		// With no ids, no query is made and both buttons keep their current visibility.
		if(downFlags == null||downFlags.length<1){
			return;
		}
		// 状态 2：下载中
		DownloadManager.Query q = new DownloadManager.Query().setFilterById(downFlags).setFilterByStatus(2);
		Cursor statusCursor = downloadManager.query(q);
		int count = statusCursor.getCount();
		// Only the count is needed, so the cursor is closed at once. This runs every second.
		statusCursor.close();
		if (count>0) {//全部暂停		
			setAllPausu(View.VISIBLE);
			setAllStart(View.GONE);
		}else{//全部开始
			setAllStart(View.VISIBLE);
			setAllPausu(View.GONE);
		}
	}

	private void findView(View view) {
		listView = (SwipeMenuListView) view.findViewById(R.id.store_download_list);
		noData = (TextView) view.findViewById(R.id.noData);
		allDeleteView = (RelativeLayout) view.findViewById(R.id.store_download_all_delete_layout);
		allPausu = (RelativeLayout) view.findViewById(R.id.store_download_all_pause_layout);
		allStart = (RelativeLayout) view.findViewById(R.id.store_download_all_start_layout);
		downloadPlayImg = (ImageView) view.findViewById(R.id.downloadPlayImg);
		downloadPlayImg.setImageResource(R.drawable.store_down_download);
	}
	private void setListener() {
		allDeleteView.setOnClickListener(this);
		allPausu.setOnClickListener(this);
		allStart.setOnClickListener(this);
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// 52 dp is converted to pixels for the current screen density.
				deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
				deleteItem.setIcon(R.drawable.store_delete_white);
				menu.addMenuItem(deleteItem);
			}
		};

		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The creator adds a single item, so index 0 is the delete action.
				switch (index) {
				case 0:
					// The position is used directly as an index into listItem.
					DownloadingEntity entity = listItem.get(position);
					adapter.new DeleteDownload(entity, entity.getDownloadFlagId(), false).executeOnExecutor(Executors.newCachedThreadPool());
					break;
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				DownloadingEntity entity = listItem.get(position);
				adapter.changeStatus(entity);
			}
		});
	}


	public void setAllPausu(int vis){
		allPausu.setVisibility(vis);
	}
	public void setAllStart(int vis){
		allStart.setVisibility(vis);
	}
	/**
	 * Deletes the item's local file on a background thread. The download is restarted in
	 * onPostExecute, after the deletion has finished.
	 */
	public class RestartDownload extends  AsyncTask{
		private DownloadingEntity entity;
		public RestartDownload(DownloadingEntity entity){
			this.entity = entity;
		}
		@Override
		protected Object doInBackground(Object... params) {
			adapter.deleteLocalFile(entity.getLocalUrl());
			return null;
		}
		@Override
		protected void onPostExecute(Object result) {
			downloadManager.restartDownload2(new long[]{entity.getDownloadFlagId()});
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.store_download_all_delete_layout:
			if (listItem.size()<1) {
				showTips("暂无数据");
				return ;
			}
			String msg = "您确定要删除全部下载中的数据吗？";
			ShowDialogUtils.showYesOrNoWindow(getActivity(), msg, new OnCallBackListener() {
				@Override
				public void onCallBack(int type, Object obj) {
					if (type == 1) {
						// Starts one DeleteDownload task per entry. The empty view and success
						// toast appear at once, without waiting for the tasks.
						int len = listItem.size();
						for (int i = 0; i < len; i++) {
							DownloadingEntity entity = listItem.get(i);
							adapter.new DeleteDownload(entity, entity.getDownloadFlagId(), false).executeOnExecutor(Executors.newCachedThreadPool());
						}
						noData.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);

						showTips("删除成功");
					}
				}
			});
			break;
		case R.id.store_download_all_pause_layout:
			if (listItem.size()<1) {
				showTips("暂无数据");
				return ;
			}
			// The buttons flip immediately. statusRun re-reads the real statuses on its next tick.
			downloadManager.pauseDownload2(downFlags);
			setAllStart(View.VISIBLE);
			setAllPausu(View.GONE);
			break;
		case R.id.store_download_all_start_layout:
			if (listItem.size()<1) {
				showTips("暂无数据");
				return ;
			}
			// Each entry gets its own RestartDownload, so its local file is deleted before that
			// download restarts.
			for (DownloadingEntity entity:listItem) {
				new RestartDownload(entity).executeOnExecutor(Executors.newCachedThreadPool());
			}
			setAllPausu(View.VISIBLE);
			setAllStart(View.GONE);
			break;
		}
	}
	private Runnable statusRun = new Runnable() {
		
		@Override
		public void run() {
			getAllStatus();
			// Reposts itself, so the check repeats every 1000 ms until removed.
			handler.postDelayed(statusRun, 1000);
		}
	};
	public DownloadManager getDownloadManager() {
		return downloadManager;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Also removed in onPause. onResume posts it again, so only one loop runs while the
		// fragment is visible.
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
		// The first status check runs 1000 ms after resuming.
		handler.postDelayed(statusRun, 1000);
	}
	private void showTips(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
