/*
 * Shows the chat-room downloads still in progress in a swipe-to-delete list, with delete-all,
 * pause-all and start-all controls. Rows come from DownloadSQLite.getAllChartDownloading(). Their
 * download ids are gathered into downFlags, which filters a DownloadManager query, and the
 * resulting cursor feeds ChartDownloadingAdapter together with the row list. The DownloadManager
 * must be supplied through setDownload before the view is built whenever there are rows, because
 * initListView and getAllStatus query it. While the fragment is resumed, statusRun polls
 * getAllStatus every second to swap the pause-all and start-all buttons, and onPause and onDestroy
 * stop that polling.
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
import com.brilerio.util.database.DownloadDao;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.database.DownloadedDao;
import com.daldemex.module.adapter.ChartDownloadingAdapter;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.module.widget.swipemenu.SwipeMenuListView;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ChatRoomDownloadingFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * ListView
	 */
	private SwipeMenuListView listView;
	/**
	 * Row list shared with the adapter through setListItem. initData clears and refills this same
	 * instance, and click and swipe positions are used as indexes into it.
	 */
	private List<DownloadedDao> listItem = new ArrayList<DownloadedDao>();
	/**
	 * Holds the cursor given by setDownload until initListView replaces it with a cursor filtered
	 * to this list's download ids.
	 */
	private Cursor cursor;
	private ChartDownloadingAdapter adapter;
	/**
	 * Download ids of listItem, in the same order. The array stays null until initListView runs
	 * with at least one row, and getAllStatus returns early while it is null or empty.
	 */
	private long[] downFlags = null;
	/**
	 * Handler bound to the thread that constructs the fragment. statusRun is posted on it.
	 */
	private Handler handler = new Handler();
	private DownloadDao download_dao = null;
	private DownloadManager downloadManager;
	private TextView noData;
	private RelativeLayout allDeleteView; //删除全部
	private RelativeLayout allPausu; //暂停全部
	private RelativeLayout allStart; //开始全部
	private ImageView downloadPlayImg;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View v = inflater.inflate(R.layout.fragment_music_downloading, container, false);
		findView(v);
		setListener();
		// Any adapter left from an earlier view is detached from its cursor and dropped, so
		// initListView creates a new one bound to this view's list.
		if (adapter != null) {
			adapter.changeCursor(null);
		}
		adapter = null;
		initData();
		// Sets the buttons once right away. The one-second polling only starts in onResume.
		getAllStatus();
		return v;
	}
	
	public void setDownload(Cursor cursor, DownloadManager downloadManager) {
		this.cursor = cursor;
		this.downloadManager = downloadManager;
	}
	
	/**
	 * Reloads the rows from the database on every call. With rows present it shows and rebinds the
	 * list; otherwise it shows the empty-state text. findView must have run first, because both
	 * views are touched here. The DownloadDao is created once and then reused.
	 */
	public void initData() {
		if (download_dao == null) {
			download_dao = new DownloadDao(getActivity());
		}
		listItem.clear();
		listItem.addAll(DownloadSQLite.getAllChartDownloading());
		
		if (listItem.size() > 0) {
			noData.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			initListView();
		} else {
			noData.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
	
	
	private void initListView() {
		// Example: rows with download ids 7 and 9 give downFlags {7, 9}, and the query returns
		// only those two downloads, and only if they are visible in the downloads UI.
		downFlags = new long[listItem.size()];
		for (int i = 0; i < listItem.size(); i++) {
			downFlags[i] = listItem.get(i).getDownloadDaoId();
		}
		DownloadManager.Query query = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true).setFilterById(downFlags);
		cursor = downloadManager.query(query);
		cursor.getCount();
		// An existing adapter gets the new list and cursor, and downloadManager.update is called
		// with the ids. The first time through, the adapter is built directly with the cursor.
		if (adapter != null) {
			adapter.setListItem(listItem);
			listView.setAdapter(adapter);
			adapter.changeCursor(cursor);
			downloadManager.update(downFlags);
		} else {
			adapter = new ChartDownloadingAdapter(getActivity(), cursor, true, this, download_dao);
			adapter.setListItem(listItem);
			listView.setAdapter(adapter);
		}
	}
	
	/**
	 * Delegates to listView, so onCreateView must have run before this is called.
	 */
	public boolean isOpen() {
		return listView.isOpen();
	}
	
	/**
	 * 获取所有下载任务的状态
	 */
	public void getAllStatus() {
		if (downFlags == null || downFlags.length < 1) {
			return;
		}
		// 2：正在下载的任务
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downFlags).setFilterByStatus(2);
		Cursor statusCursor = downloadManager.query(query);
		// Only the count is needed, so the cursor is closed at once. One or more running downloads
		// shows pause-all, none shows start-all, and the two buttons are never both visible.
		int count = statusCursor.getCount();
		statusCursor.close();
		if (count > 0) {
			setAllPausu(View.VISIBLE);
			setAllStart(View.GONE);
		} else {
			setAllStart(View.VISIBLE);
			setAllPausu(View.GONE);
		}
	}
	
	private void findView(View v) {
		listView = (SwipeMenuListView) v.findViewById(R.id.store_download_list);
		noData = (TextView) v.findViewById(R.id.noData);
		allDeleteView = (RelativeLayout) v.findViewById(R.id.store_download_all_delete_layout); //删除全部
		allPausu = (RelativeLayout) v.findViewById(R.id.store_download_all_pause_layout); //暂停全部
		allStart = (RelativeLayout) v.findViewById(R.id.store_download_all_start_layout); //开始全部
		downloadPlayImg = (ImageView) v.findViewById(R.id.downloadPlayImg);
		downloadPlayImg.setImageResource(R.drawable.downloadaudio_icon_downloadall);
	}
	
	private void setListener() {
		allDeleteView.setOnClickListener(this);
		allPausu.setOnClickListener(this);
		allStart.setOnClickListener(this);
		// The menu has a single item, so the index that reaches onMenuItemClick is always 0.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xf9,
						0x3f, 0x25)));
				// set item width
				deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
				deleteItem.setTitle("删除");
				deleteItem.setTitleColor(getActivity().getResources().getColor(R.color.white));
				deleteItem.setTitleSize(16);
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						// The list position indexes listItem directly. The adapter's delete task
						// runs on a newly created cached thread pool, with the same false argument
						// that delete-all passes.
						DownloadedDao downloadedDao = listItem.get(position);
						adapter.new DeleteDownload(downloadedDao, downloadedDao.getDownloadDaoId(), false).executeOnExecutor(Executors.newCachedThreadPool());
						break;
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a row passes that row's entry to the adapter's changeStatus.
				adapter.changeStatus(listItem.get(position));
			}
		});
    }
	
	/**
	 * flag is a View visibility constant such as View.VISIBLE or View.GONE. setAllStart below
	 * takes the same values.
	 */
	public void setAllPausu(int flag) {
		allPausu.setVisibility(flag);
	}
	
	public void setAllStart(int flag) {
		allStart.setVisibility(flag);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.store_download_all_delete_layout://删除全部
				// All three buttons use this same guard and show a toast when there are no rows.
				if (listItem.size() < 1) {
					showTips("暂无数据");
					return;
				}
				ShowDialogUtils.showYesOrNoWindow(getActivity(), "您确定要删除全部下载中的数据吗？", new OnCallBackListener() {
					@Override
					public void onCallBack(int type, Object object) {
						// Deletion runs only when the dialog reports type 1.
						if (type == 1) {
							// One delete task is started per row. The list is then hidden and the
							// success toast shown without waiting for those tasks to finish.
							int size = listItem.size();
							for (int i = 0; i < size; i++) {
								DownloadedDao downloadedDao = listItem.get(i);
								adapter.new DeleteDownload(downloadedDao, downloadedDao.getDownloadDaoId(), false).executeOnExecutor(Executors.newCachedThreadPool());
							}
							noData.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
							showTips("删除成功");
						}
					}
				});
				break;
			case R.id.store_download_all_pause_layout://暂停全部
				if (listItem.size() < 1) {
					showTips("暂无数据");
					return;
				}
				
				// Pauses every id in downFlags with a single call. The buttons are swapped
				// immediately instead of waiting for the next status poll.
				downloadManager.pauseDownload2(downFlags);
				setAllStart(View.VISIBLE);
				setAllPausu(View.GONE);
				break;
			case R.id.store_download_all_start_layout://开始全部
				if (listItem.size() < 1) {
					showTips("暂无数据");
					return;
				}
				// Each row's local file is deleted on its own background thread, and that row is
				// restarted once its deletion has finished.
				for (DownloadedDao entity : listItem) {
					new RestartDownload(entity).executeOnExecutor(Executors.newCachedThreadPool());
				}
				// The buttons are swapped right away, even though each restart happens only after
				// its own background deletion completes.
				setAllPausu(View.VISIBLE);
				setAllStart(View.GONE);
				break;
		}
	}
	
	/**
	 * Background task that removes the local file for one row's URL through the adapter, then
	 * restarts that row's download.
	 */
	public class RestartDownload extends AsyncTask {
		
		private DownloadedDao entity;
		
		public RestartDownload(DownloadedDao entity) {
			this.entity = entity;
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// Runs on a background thread. onPostExecute then runs on the main thread after it
			// returns, which is what puts the restart after the file removal.
			adapter.deleteLocalFile(entity.getUrl());
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			// The restart call takes an id array, so this single-element array restarts just this
			// row's download.
			downloadManager.restartDownload2(new long[]{entity.getDownloadDaoId()});
		}
	}
	
	
	public DownloadManager getDownloadManager() {
		return downloadManager;
	}
	
	/**
	 * Reposts itself after each run, so it repeats about once a second until removeCallbacks
	 * clears the pending post.
	 */
	private Runnable statusRun = new Runnable() {
		@Override
		public void run() {
			getAllStatus();
			handler.postDelayed(statusRun, 1000);
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the polling loop so it does not outlive the fragment.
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
		// The first status poll after resuming happens one second later.
		handler.postDelayed(statusRun, 1000);
	}
	
	private void showTips(String msg){
		Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT ).show();
	}
}
