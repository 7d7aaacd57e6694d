/*
 * Shows a paged list of paid column videos, loaded pageNum rows at a time through
 * HttpTask.columnList. startNum and endNum hold the requested window: onResume goes back to the
 * first page, onLoadMore moves forward one page, and rollBackPage undoes that move when a load
 * fails. Replies arrive in onHttpSuccess, which merges them into mList and gives the whole list
 * back to the adapter.
 */
package com.daldemex.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilerio.R;
import com.daldemex.module.adapter.PayVideoListAdapter;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.JsonAPI;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.search.SearchActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 付费视频列表
 */
public class PayVideoListActivity extends BaseActivity implements GListView.OnGListViewListener {

	private GListView listView;
	private PayVideoListAdapter adapter;
	private LinearLayout errorLayout, noDataView;
	private ImageView noNetworkView;

	/**
	 * Bounds sent as startNo and endNo. onResume resets only startNum, so after two load-mores
	 * (window 40..60) a resume asks for 0..60.
	 */
	private int startNum = 0;
	private int endNum = 20;
	public static final int pageNum = 20;
	private List<PayVideoEntity> mList = new ArrayList<PayVideoEntity>();

	private static final int CALLBACK_COLUMN_LIST = 0x112;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_video_list);
		findViews();
		setTopNavTitle("");
		setTopRightBtn1(R.drawable.store_top_acount);
		setTopRightBtn2(R.drawable.store_search);
		setListeners();
		initListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startNum = 0;
		onHttpRequest(true, CALLBACK_COLUMN_LIST);
	}

	private void initListView() {
		adapter = new PayVideoListAdapter(this, mList);
		listView.setAdapter(adapter);
		listView.setEndViewEnabled(false);// 是否显示尾页标题
		listView.hasData();
	}

	protected void setListeners() {
		super.setListeners();
		errorLayout.setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
	}

	protected void onHttpRequest(boolean refresh, int requestCode) {
		super.onHttpRequest(refresh, requestCode);
		HttpParams params = new HttpParams(this);
		if (requestCode == CALLBACK_COLUMN_LIST) {
			// 专栏视频
			params.put("columnType", 2 + "");
			params.put("startNo", startNum + "");
			params.put("endNo", endNum + "");
			HttpTask.columnList(params, requestCode);
		}
	}

	protected void onHttpSuccess(String result, int requestCode) {
		super.onHttpSuccess(result, requestCode);
		if (requestCode == CALLBACK_COLUMN_LIST) {
			List<PayVideoEntity> list = JsonAPI.getColumnList(result);
			if (list == null) {
				showTips(R.string.store_load_data_failure);
				rollBackPage();
				return;
			}
			// A startNum of 0 marks a first-page load, so the old rows are dropped before the new
			// page goes in. A load-more appends to the existing rows instead.
			if (startNum == 0 && mList.size() > 0) {
				mList.clear();
			}
			// An empty page shows a tip only when nothing is listed yet, otherwise it just stops
			// further loading. A short page, e.g. 7 rows when pageNum is 20, also means the end
			// was reached, but its rows are still added.
			if (list.size() < 1) {
				if (mList.size() < 1) {
					showTips(R.string.store_load_not_data);
				} else {
					listView.notData();
				}
			} else {
				if (list.size() < pageNum) {
					listView.notData();
				}
				mList.addAll(list);
			}
			adapter.setData(mList);
			adapter.notifyDataSetChanged();
			listView.onLoadMoreComplete();
		}
	}

	protected void onHttpFailure(int requestCode) {
		super.onHttpFailure(requestCode);
		if (requestCode == CALLBACK_COLUMN_LIST) {
			rollBackPage();
		}
	}

	/**
	 * Undoes onLoadMore's step, e.g. window 20..40 goes back to 0..20 so the next load-more asks
	 * for the same page. On the first page the window is kept. Either way the list leaves its
	 * loading state.
	 */
	private void rollBackPage() {
		if (startNum >= pageNum) {
			endNum = startNum;
			startNum = endNum - pageNum;
		}
		listView.onLoadMoreComplete();
	}

	/**
	 * Moves the window one page ahead, e.g. 0..20 becomes 20..40, and requests it without a
	 * refresh.
	 */
	public void onLoadMore() {
		startNum = endNum;
		endNum = startNum + pageNum;
		onHttpRequest(false, CALLBACK_COLUMN_LIST);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	protected void findViews() {
		super.findViews();
		listView = (GListView) findViewById(R.id.store_list);
		errorLayout = (LinearLayout) findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) findViewById(R.id.store_no_data);
	}

	protected void onClickTopRightBtn1() {
		super.onClickTopRightBtn1();
		Intent UserCenterActivity = new Intent(this, UserCenterActivity.class);
		UserCenterActivity.setAction("video");
		startActivity(UserCenterActivity);
	}

	protected void onClickTopRightBtn2() {
		super.onClickTopRightBtn2();
		startActivity(new Intent(this, SearchActivity.class));
	}
}
