/*
 * Shows a list of messages fetched over the network, with a row of category tabs above it.
 * findViews builds the tabs through setType. That method marks the first tab as selected and gives
 * each tab a click listener, which swaps the highlight, updates the type and num fields and calls
 * startDownLoadTask. startDownLoadTask puts type and num into the request URL and hands the
 * request to DownLoadService, which reports back through downLoadfinish. A type 1 result either
 * rebuilds the adapter from its "data" array or shows the no-data text, and a type 3 result
 * refreshes one item's image.
 */
package com.brilerio.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.adapter.MessageAdapter;
import com.brilerio.base.BaseActivity;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
	private MessageAdapter mAdapter;
	private RecyclerView listView;
	/**
	 * Holds the "data" array from the last parsed type 1 result; onserviceBinded treats null as
	 * nothing loaded yet.
	 */
	private JSONArray m_data;

	private String[] types = new String[] { "全部", "国内", "国外" };
	private LinearLayout type_layout;
	// 当前选中的类型
	private TextView upSelectedTypeView;
	// 当前选中的类型字符串
	private String typeStr;
	private TextView nothing_text;

	// 消息类别的ID
	private String type = "TDAT1414057741593760";
	// 消息的条数
	private String num = "1000";

	@Override
	protected void initializeAdapter() {
		// A new adapter is built over the current m_data on each successful load, replacing the
		// previous one instead of updating it.
		mAdapter = new MessageAdapter(this, m_data);
		listView.setAdapter(mAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentTitle(R.string.message);
		setNavBackButton(true);
	}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.activity_message, null);
	}

	@Override
	protected void findViews() {
		super.findViews();
		listView = (RecyclerView) findViewById(R.id.common_listview);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(manager);
		listView.setHasFixedSize(true);

		nothing_text = (TextView) findViewById(R.id.nothing_text);
		type_layout = (LinearLayout) findViewById(R.id.type_linear);
		setType(type_layout, types);
	}

	@Override
	protected void setListensers() {
		super.setListensers();
	}

	@Override
	protected void onserviceBinded() {
		// Loads when the service binds if nothing has been loaded yet or if netFlag from the base
		// class is false.
		if (m_data == null || !netFlag) {
			startDownLoadTask();
		}
	}

	@Override
	public void startDownLoadTask() {
		super.startDownLoadTask();
		try {
			showWaitingDialog();
			RequestData data = new RequestData();
			data.setDataType(1);
			String url = "http://api.ixtato.cn/List/getHandSearchInfo?serviceId=chncpa&id=ID&p=1&n=NUM";
			// replaceAll treats "ID" and "NUM" as regular expressions and replaces every match;
			// after a tap on the 国内 tab, for example, NUM becomes "100", so the query ends in
			// p=1&n=100.
			url = url.replaceAll("ID", type).replaceAll("NUM", num);
			data.setDataURL(url);
			data.setView(listView);
			// The result comes back later in downLoadfinish, which is where the waiting dialog
			// shown above is closed for list results.
			DownLoadService.doWork(data, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void downLoadfinish(ResultData rd) {
		// The result type matches what the request set with setDataType: 1 is the list request
		// built here, and 3 carries an image that is passed to refershItemImage along with the
		// view and ids returned with it.
		switch (rd.getResultType()) {
		case 1:
			if (rd.getResultState() != -1) {
				JSONObject temp_data = rd.getResultJson();
				try {
					// getJSONArray throws if "data" is missing or is not an array, and the catch
					// below turns that into the same no-data message as an empty array.
					m_data = temp_data.getJSONArray("data");
					if (m_data.length() > 0) {
						listView.setVisibility(View.VISIBLE);
						nothing_text.setVisibility(View.GONE);
						initializeAdapter();
						showview(true, null);

					} else {
						// 没有找到数据
						showNoDataView("没有找到相关数据，请尝试其他分类");
					}
				} catch (Exception e) {
					// 没有找到数据

					showNoDataView("没有找到相关数据，请尝试其他分类");
				}
			} else {

				LogUtil.e("ResultData", "结果错误");
				showNoDataView("没有找到相关数据，请尝试其他分类");

			}
			// Runs after success, an empty list and an error alike, so every list result dismisses
			// the dialog opened in startDownLoadTask.
			cancelWaitingDialog();
			break;
		case 3:
			if (rd.getResultState() != -1) {
				refershItemImage(rd.getView(), rd.getId(), rd.getResultImg(),
						rd.getImgId());
			} else {
				LogUtil.e("ResultData", "结果错误");
			}
			break;

		}
	}

	/**
	 * Hides the list and shows txt in its place; the success branch above does the reverse switch
	 * inline.
	 */
	private void showNoDataView(String txt) {
		listView.setVisibility(View.GONE);
		nothing_text.setVisibility(View.VISIBLE);
		nothing_text.setText(txt);
	}

	/** 设置类别选项卡 */
	private void setType(LinearLayout layout, String[] types) {
		int count = types.length;
		for (int i = 0; i < count; i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.view_ncpa_recyclerview, null);
			final TextView classView = (TextView) view
					.findViewById(R.id.item_tv);
			classView.setText(types[i]);
			if (i == 0) {// 设置第一个选项为当前选定项；
				typeStr = types[0];
				// This must be set before any tap, because the click listener reads
				// upSelectedTypeView without a null check.
				upSelectedTypeView = classView;
				classView.setTextColor(getResources().getColor(R.color.orange));
			} else {
				classView.setTextColor(getResources().getColor(R.color.white));
			}
			layout.addView(view);
			classView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Highlights the tapped tab first; when it is already the selected tab, only
					// this step changes anything, and the data is still reloaded.
					classView.setTextColor(getResources().getColor(
							R.color.orange));

					if (!classView.equals(upSelectedTypeView)) {
						upSelectedTypeView.setTextColor(getResources().getColor(
								R.color.white));
						upSelectedTypeView = classView;
					}

					typeStr = classView.getText().toString();

					// Maps the tab label back to a category id and a row count; a label outside
					// these three leaves the previous type and num, so the reload repeats the last
					// query.
					if ("全部".equals(typeStr)) {
						type = "TDAT1414057741593760";
						num = "1000";
					} else if ("国内".equals(typeStr)) {
						type = "TDAT1432785163774961";
						num = "100";
					} else if ("国外".equals(typeStr)) {
						type = "TDAT1432785174138161";
						num = "500";
					}

					startDownLoadTask();
				}
			});
		}
	}
}
