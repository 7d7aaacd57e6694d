/*
 * Shows one category's music packages, taken from the "entity" intent extra, as a paged list that
 * grows as the user scrolls. startNo and endNo mark the window of rows to ask the server for.
 * onLoadMore moves that window forward and onRefresh clears the list and resets it, and both then
 * call onHttpRequest. onHttpSuccess appends the returned rows and marks the list finished when a
 * page comes back short. onHttpFailure moves the window back so the same page can be asked for
 * again. setErrorLayout runs after each response and shows either a no-network or a no-data view
 * while the list is empty.
 */
package com.daldemex.view.musicpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicPackageListAdapter;
import com.daldemex.module.entity.MusicPackageClassEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MusicPackageListActivity extends BaseActivity implements GListView.OnGListViewListener {

	private GListView listView;
	private MusicPackageListAdapter adapter;
	private TextView classNameView;

	private MusicPackageClassEntity entity;

	/**
	 * @Description 每页条数
	 */
	private int pageNo = 20;
	/**
	 * Start and end of the row window sent with the next request; the first request asks for rows
	 * 0 to 20.
	 */
	private int startNo = 0;
	private int endNo = 20;

	private List<MusicPackageEntity> listItem = new ArrayList<MusicPackageEntity>();

	private ImageView noNetworkView;
	private LinearLayout noDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_music_package_list_activity);
		findViews();
		setListeners();
		setTopNavTitle(R.string.music_package);
		setTopRightBtn1(R.drawable.store_music_icon_btn_high);

		setTopRightBtn2(R.drawable.store_top_acount);
		// init must run after findViews, because it writes the category name into classNameView.
		// It must also run before the first request, because onHttpRequest reads entity.
		init();
		onHttpRequest(true, 0);

	}

	private void init() {
		initParams();
		initGListView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void initParams() {
		entity = (MusicPackageClassEntity) getIntent().getSerializableExtra("entity");
		classNameView.setText(entity.getMusicPackageCategoryName());
	}

	private void initGListView() {
		adapter = new MusicPackageListAdapter(this, listItem);
		listView.setAdapter(adapter);
		// The list starts with no end marker; onHttpSuccess calls notData once a page comes back
		// short or empty.
		listView.setEndViewEnabled(false);
		listView.hasData();
	}

	@Override
	protected void onHttpRequest(boolean isShowProgressDialog, int requestCode) {
		super.onHttpRequest(isShowProgressDialog, requestCode);

		HttpParams params = new HttpParams(MusicPackageListActivity.this);
		// A blank category id leaves out the ownCategoryId filter, so the request is not limited
		// to one category.
		if (!StringUtils.isBlank(entity.getMusicPackageCategoryId()))
			params.put("ownCategoryId", entity.getMusicPackageCategoryId());
		params.put("startNo", startNo + "");
		params.put("endNo", endNo + "");
		HttpTask.getMusicPackage(params, requestCode);
	}

	@Override
	protected void onHttpSuccess(String json, int requestCode) {
		// A null result means the reply could not be read. An empty result ends paging, or shows a
		// no-data tip if nothing has loaded yet. A short page is still appended but ends paging.
		// For example, 13 rows against a page size of 20 are added and then the list stops loading
		// more.
		super.onHttpSuccess(json, requestCode);
		List<MusicPackageEntity> resultList = JsonAPI.getMusicPackageList(json);
		if (resultList == null) {
			showTips(R.string.store_load_data_failure);
		} else if (resultList.size() < 1) {
			if (listItem.size() < 1)
				showTips(R.string.store_load_not_data);
			else {
				listView.notData();
			}
		} else {
			if (resultList.size() < pageNo)
				listView.notData();
			listItem.addAll(resultList);
			adapter.notifyDataSetChanged();
		}
		// Runs on every outcome so the list's load-more state is cleared even when no rows were
		// added.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	private void setErrorLayout() {
		if (listItem.size() < 1) {
			setErrorVisibility(View.VISIBLE);
			if (!DeviceUtils.isNetworkAvailable(this)) {
				noNetworkView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			} else {
				noDataView.setVisibility(View.VISIBLE);
				noNetworkView.setVisibility(View.GONE);
			}
		} else {
			setErrorVisibility(View.GONE);
		}

	}

	@Override
	protected void onHttpFailure(int requestCode) {
		super.onHttpFailure(requestCode);
		// Moves the window back one page so the next load-more asks for the same rows again. For
		// example, startNo 20 and endNo 40 become 0 and 20. On the first page, startNo is 0 and
		// nothing changes.
		if (startNo > 0) {
			endNo = startNo;
			startNo -= pageNo;
		}
		listView.onLoadMoreComplete();
		setErrorLayout();
		showTips(R.string.store_load_data_failure);
	}

	@Override
	protected void findViews() {
		super.findViews();
		classNameView = (TextView) findViewById(R.id.store_musicpackageclasslist_name);
		listView = (GListView) findViewById(R.id.store_mpc_list);

		// The two empty-state views live inside errorLayout, which comes from BaseActivity.
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		listView.setOnLoadMoreListener(this);
	}

	@Override
	protected void onClickError() {
		onHttpRequest(true, 0);
	}

	@Override
	public void onRefresh() {
		// Refresh empties the list, then reloads from row 0 without a progress dialog.
		listItem.clear();
		adapter.notifyDataSetChanged();
		startNo = 0;
		endNo = pageNo;
		onHttpRequest(false, 0);
	}

	@Override
	public void onLoadMore() {
		// Moves the window forward by one page: 0–20 becomes 20–40.
		startNo = endNo;
		endNo = startNo + pageNo;
		onHttpRequest(false, 0);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void onClickTopRightBtn2() {
		startActivity(new Intent(this, UserCenterActivity.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

}
