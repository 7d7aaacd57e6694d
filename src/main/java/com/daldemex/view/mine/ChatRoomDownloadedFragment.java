/*
 * Lists downloaded items read from DownloadSQLite.getAllChartYiDownload, and opens
 * ChatRoomDetailActivity when one is tapped. A swipe or the delete-all button removes items. Each
 * removal runs a DeleteTask in the background that clears the DownloadSQLite record, the
 * DownloadDao row and the stored files, plus the DownloadManager entry when the item has a
 * positive download id. pendingDeletes counts tasks still running, and when the last one finishes,
 * initData reloads the list from the database. The DownloadManager comes from the host
 * DownLoadVoiceActivity, so the fragment must be hosted there.
 */
package com.daldemex.view.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.activity.ChatRoomDetailActivity;
import com.brilerio.base.Const;
import com.brilerio.download.DownloadManager;
import com.brilerio.util.database.DownloadDao;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.file.FileUtils;
import com.daldemex.module.adapter.ChartDownloadedAdapter;
import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.module.widget.swipemenu.SwipeMenuListView;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * @ClassName: ChatRoomDownloadedFragment
 * @Description: TODO(听说下载的)
 */
public class ChatRoomDownloadedFragment extends Fragment implements View.OnClickListener{
	private RelativeLayout allDeleteView, allPlayView, allPauseView;
	private SwipeMenuListView listView;
	private TextView noData;
	private ChartDownloadedAdapter adapter;

	/**
	 * Shared with the adapter, so initData refills this same instance instead of replacing it.
	 */
	private List<ChartDownloadedEntity> listItem = new ArrayList<ChartDownloadedEntity>();

	/**
	 * Created on the first initData call; the item-click handler and DeleteTask both use it.
	 */
	private DownloadDao download_dao = null;
	private DownloadManager downloadManager;
	/**
	 * Incremented when a DeleteTask is constructed and decremented in its onPostExecute, both on
	 * the main thread; zero means no delete is in flight.
	 */
	private int pendingDeletes;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_music_downloading, null);
		findView(contentView);
		setListener();
		initListView();

		initData();
		
		// DeleteTask reads this field, and it is set here before the user can start any delete.
		downloadManager = ((DownLoadVoiceActivity)getActivity()).getDownloadManager();

		return contentView;
	}

	public void initData() {
		if (download_dao == null) {
			download_dao = new DownloadDao(getActivity());
		}
		// Clears and refills rather than reassigning, so the adapter's reference stays valid.
		listItem.clear();
		listItem.addAll(DownloadSQLite.getAllChartYiDownload());
		
		if (listItem != null && listItem.size() > 0) {
			noData.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		} else {
			notData();
		}
	}

	public void notData() {
		noData.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	private void initListView() {
		adapter = new ChartDownloadedAdapter(getActivity(), listItem,this);
		listView.setAdapter(adapter);
	}

	/**
	 * @Title: findView
	 * @Description: TODO(查找控件)
	 * @throws
	 */
	private void findView(View contentView) {
		listView = (SwipeMenuListView) contentView.findViewById(R.id.store_download_list);
		noData = (TextView) contentView.findViewById(R.id.noData);

		allDeleteView = (RelativeLayout) contentView.findViewById(R.id.store_download_all_delete_layout);
		allPlayView = (RelativeLayout) contentView.findViewById(R.id.store_download_all_start_layout);
		allPauseView = (RelativeLayout) contentView.findViewById(R.id.store_download_all_pause_layout);
		// Pause is removed and play hidden but still takes its space, leaving delete-all as the
		// visible action.
		allPauseView.setVisibility(View.GONE);
		allPlayView.setVisibility(View.INVISIBLE);
	}

	/**
	 * @Title: setListener
	 * @Description: TODO(setListener绑定监听器)
	 * @throws
	 */
	private void setListener() {
		allDeleteView.setOnClickListener(this);
		allPlayView.setOnClickListener(this);
		// Each row gets one red delete item 52 dp wide, so the menu click reports index 0 for it.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
						37)));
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
					// The row leaves the list at once while the task runs; once no other deletes
					// are pending, initData reloads from the database.
					new DeleteTask(listItem.get(position)).execute();
					listItem.remove(position);
					adapter.notifyDataSetChanged();
					if (listItem.size() < 1) {
						notData();
					}
					break;
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setAction("download");
				ChartDownloadedEntity entity = listItem.get(position);
				intent.putExtra("title", entity.getTitle());
				intent.putExtra("url", entity.getUrl());
				String pid = entity.getPid();
				// The full stored record is looked up by pid and handed over through
				// Const.G_Bundle under ChatRoomDetailActivity and the key "item", not through the
				// intent.
				JSONObject item = download_dao.selectByPid(pid);
				Const.G_Bundle.setAttribute(ChatRoomDetailActivity.class, "item",
						item);
				intent.setClass(getActivity(), ChatRoomDetailActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
			}

		});
	}

	public class DeleteTask extends AsyncTask<Object, Object, Object> {
		private ChartDownloadedEntity mEntity;
		public DeleteTask(ChartDownloadedEntity entity) {
			mEntity = entity;
			pendingDeletes++;
		}
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the main thread: removes the record from DownloadSQLite and DownloadDao,
			// then deletes the entity's url path as a folder if it is not blank.
			DownloadSQLite.deleteYiChartDownload(mEntity.getPid());
			download_dao.deleteByPid(mEntity.getPid());

			String filePath = mEntity.getUrl();
			if (!StringUtils.isBlank(filePath)) {
				FileUtils.deleteFolder(filePath);
			}
			// Only a positive download id reaches the DownloadManager, which marks the row deleted
			// and then removes it.
			if(mEntity.getDownloadFlagId() > 0){
				downloadManager.markRowDeleted(mEntity.getDownloadFlagId());
				downloadManager.remove(mEntity.getDownloadFlagId());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Only the last task to finish reloads. With three bulk deletes, the first two
			// decrement the count to 2 and then 1, and the third reaches 0 and calls initData.
			if (--pendingDeletes == 0) {
				initData();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.store_download_all_delete_layout:
			if (listItem.size() < 1) {
				showTips("暂无数据");
				return;
			}else{
				ShowDialogUtils.showYesOrNoWindow(getActivity(), "您确定要删除全部已下载的数据吗？", new OnCallBackListener() {
					@Override
					public void onCallBack(int status, Object data) {
						if (status == 1) {
							// listItem is left untouched here; each entity gets its own task, and
							// initData refills the list after the last one finishes.
							Iterator<ChartDownloadedEntity> it = listItem.iterator();
							while (it.hasNext()) {
								ChartDownloadedEntity entity = it.next();
									DeleteTask task = new DeleteTask(entity);
									// Each task gets a new cached thread pool, so bulk deletes run
									// in parallel rather than on AsyncTask's default serial
									// executor.
									task.executeOnExecutor(Executors.newCachedThreadPool());
							}
							// The no-data view is shown right away, before any task has finished.
							noData.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
							showTips("删除成功");
						}
					}
				});
				return;
			}
		// The play button only checks for an empty list and does nothing more.
		case R.id.store_download_all_start_layout:
			if (listItem.size() < 1) {
				showTips("暂无数据");
				return;
			}
			break;
		}
	}
	
	private void showTips(String str){
		Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
	}
	
}
