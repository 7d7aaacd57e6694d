/*
 * Shows the concert catalogue as a list and a grid that share one JSON array, filtered by three
 * rows of tappable labels for theme, type and year. findViews builds the label rows, setListensers
 * wires item taps and image-loading scroll listeners, and onserviceBinded starts the first
 * download through DownLoadService. Each label tap stores the chosen text, sets requestFlag and
 * calls startDownLoadTask. The result comes back in downLoadfinish, which replaces m_data and
 * rebuilds both adapters. listFlag decides which of the two views is visible, and tapping an item
 * copies its JSON object into Const.G_Bundle and opens NcpaDetailActivity.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.MyGridView;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.NcpaParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

// 国家大剧院和搜索
public class NcpaActivity extends BaseActivity {

	private static final String TAG = "NcpaActivity";
	// 列表
	private ListView listView;
	// 网格
	private MyGridView gridView;
	// 适配器
	private DataAdapter adapter;
	// 适配器
	private DataAdapter grid_adapter;
	// item点击侦听
	private AdapterView.OnItemClickListener m_onItemClickListener = null;
	// 适配器字典---全局
	private AdapterDictionary.CommonDic commonDic = new AdapterDictionary.CommonDic();
	// 适配器字典
	private AdapterDictionary.NcpaSearch searchDic = new AdapterDictionary.NcpaSearch();
	// json数据
	private JSONArray m_data;
	// 图片加载侦听
	private CustomImgLoadListener m_onScrollListener = null;
	// 图片加载侦听
	private CustomImgLoadListener m_grid_onScrollListener = null;
	// 提示信息
	private TextView nothing_text;

	// 题材
	private LinearLayout ticai_layout;
	// 类型
	private LinearLayout type_layout;
	// 时间
	private LinearLayout time_layout;

	/**
	 * Filter labels. The first entry of each array is selected when its row is built, and it is
	 * also the initial value of the matching selection field below.
	 */
	private String[] ticais = { "全部", "交响音乐", "室内乐", "歌剧", "舞剧", "独奏作品",
			"声歌作品", "传统音乐", "其他精选" };
	private String[] types = { "全部", "大剧院出品", "海外精选" };

	/**
	 * Year labels built by setData at runtime. This stays null until setData runs, so setTime must
	 * be called after it.
	 */
	private String[] times;

	/**
	 * Current selections as plain label text; encodeString turns them into query parameters on
	 * each search.
	 */
	private String ticai = "全部";
	private String typeStr = "全部";
	private String time = "全部";

	/**
	 * Encoded query parameters, recomputed at the start of every search request.
	 */
	private String column;
	private String theme;
	private String type;
	private String year;
	private int page;
	/**
	 * Page size sent as NUM. Because page is always reset to 1, a search fetches one page of up to
	 * this many items.
	 */
	private int num = 2000;
	// true 表示搜索 false 表示列表
	private boolean requestFlag = true;

	/**
	 * The label currently shown in orange in each filter row, kept so that a tap can turn it back
	 * to white.
	 */
	private TextView upSelectedTypeView;
	private TextView upSelectedClassView;
	private TextView upSelectedTimeView;
	/**
	 * True when the grid is visible and false for the list; downLoadfinish and showNoDataView use
	 * it to change only the visible view.
	 */
	private boolean listFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentTitle(R.string.ncpa);
		setNavBackButton(true);
		// 设置网格列表开关
		setNavRightButton(R.id.grid_button);

		Log.e("", "transition_animation_scale");
	}

	// 设置整个Activity的布局
	protected View setContentView() {
		return inflater.inflate(R.layout.common_grid_list_ncpa, null);
	}

	// 重写父类findViews()
	protected void findViews() {
		super.findViews();
		listView = (ListView) findViewById(R.id.common_listview);
		gridView = (MyGridView) findViewById(R.id.common_gridview);
		nothing_text = (TextView) findViewById(R.id.nothing_text);
		// 分类
		ticai_layout = (LinearLayout) findViewById(R.id.ticai_linear);
		// 类型
		type_layout = (LinearLayout) findViewById(R.id.type_linear);
		// 时间
		time_layout = (LinearLayout) findViewById(R.id.time_linear);
		// setData must run before setTime because it fills times, which is null until then.
		setTicai(ticai_layout, ticais);
		setType(type_layout, types);
		setData();
		setTime(time_layout, times);

	}

	/**
	 * Builds the year labels: "全部" first, then the current year Y counting down to 2001, then "其他"
	 * as the last entry. The array size is Y - 1998, so entry i for 1 ≤ i < size-1 is Y - i + 1.
	 * At i = size-1, Y - i equals 1999, and that slot becomes "其他".
	 */
	private void setData() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String dataFormat = format.format(new Date(System.currentTimeMillis()));
		// The year is taken as the first four characters of the yyyy-MM-dd string.
		int year = Integer.parseInt(dataFormat.substring(0, 4));
		int newYear = 1999;
		int size = year - newYear + 1;
		times = new String[size];
		for (int i = 0; i < size; i++) {
			// 2001 年至当年
			if (i == 0) {
				times[i] = "全部";
			} else {
				int num = year - i;
				// 如果是最后一个状态
				if (num == newYear) {
					times[i] = "其他";
				} else {
					times[i] = (year - i + 1) + "";
				}
			}
		}
	}

	// 设置监听器的方法
	protected void setListensers() {
		super.setListensers();
		// One listener serves both views because they share the same position-indexed m_data.
		m_onItemClickListener = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 获取item中的数据
				JSONObject item = m_data.optJSONObject(position);
				// 将数据保存到 全局可传递容器 中
				Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item",
						item);
				// 跳转到详情页面
				Intent intent = new Intent(NcpaActivity.this,
						NcpaDetailActivity.class);
				// The selected object travels through Const.G_Bundle, keyed by NcpaDetailActivity,
				// and is stored before startActivity; only this tag goes in the intent extras.
				intent.putExtra("videoType", "NCPA");
				startActivity(intent);
				// 设置跳转动画效果
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		};
		listView.setOnItemClickListener(m_onItemClickListener);
		gridView.setOnItemClickListener(m_onItemClickListener);
		// 列表滚动事件监听
		m_onScrollListener = new CustomImgLoadListener(
				5, listView,
				R.id.mian_list_img, "image_url", this);
		// These listeners load images from each item's "image_url". When requestFlag is true,
		// initializeAdapter replaces them with ones keyed on "video_album_logo".
		listView.setOnScrollListener(m_onScrollListener);
		// 网格滚动事件监听
		m_grid_onScrollListener = new CustomImgLoadListener(
				5, gridView,
				R.id.mian_list_img, "image_url", this);
		gridView.setOnScrollListener(m_grid_onScrollListener);
	}

	@Override
	protected void onserviceBinded() {
		// Downloads when nothing has loaded yet or when the inherited netFlag is false, so
		// rebinding after a successful load does not fetch again.
		if (m_data == null || !netFlag) {
			startDownLoadTask();
		}
	}

	public void startDownLoadTask() {
		try {
			showWaitingDialog();
			// When true, this issues the filtered JSON search with data type 1; when false, it
			// fetches the fixed XML feed with data type 2. Both requests use NcpaParser and attach
			// listView.
			if (requestFlag) {
				// Every search restarts at the first page, so a filter change never keeps an
				// earlier page number.
				page = 1;
				// The column is fixed; only theme, type and year come from the label rows.
				column = encodeString("NCPA音乐厅");
				theme = encodeString(ticai);
				type = encodeString(typeStr);
				year = encodeString(time);
				// 封装JSON 请求信息对象 //
				RequestData oper = new RequestData();
				oper.setDataType(1);
				oper.setXmlParser(new NcpaParser());
				// The placeholders are swapped with replaceAll, which reads them as regular
				// expressions. Each upper-case name appears once in the URL, and the encoded
				// values contain no '$' or '\', so no replacement text is read as a group
				// reference.
				oper.setDataURL("http://api.media-portal.example/apicommon/index?path=iphoneInterface/general/getCrossSearchAction.jsonp&pageSize=NUM&page=PAGE&column=COLUMN&theme=THEME&type=TYPE&year=YEAR&callback=callback"
						.replaceAll("NUM", Integer.toString(num))
						.replaceAll("PAGE", Integer.toString(page))
						.replaceAll("COLUMN", column)
						.replaceAll("THEME", theme).replaceAll("TYPE", type)
						.replaceAll("YEAR", year));
				oper.setView(listView);
				// 传递信息,开始下载
				DownLoadService.doWork(oper, this);
			} else {
				// 封装XML 请求信息对象 //
				RequestData oper = new RequestData();
				oper.setDataType(2);
				oper.setXmlParser(new NcpaParser());
				// Fixed feed address with no filter parameters.
				oper.setDataURL("http://classic.media-portal.example/iphone/interface/NCPA.xml");
				oper.setView(listView);
				// 传递信息,开始下载
				DownLoadService.doWork(oper, this);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "startDownLoadTask() error");
		}
	}

	public void downLoadfinish(ResultData result) {
		// Types 1 and 2 both read a "list" array into m_data. Type 1 shows a text message for
		// empty or failed results, while type 2 reports through showview. Type 3 delivers one
		// downloaded image for a row.
		switch (result.getResultType()) {
		// 下载列表数据的时候会完成
		case 1:
			if (result.getResultState() != -1) {
				JSONObject json = result.getResultJson();
				try {
					m_data = json.getJSONArray("list");
					// For an empty array the adapters are still rebuilt, so the views no longer
					// hold the previous filter's rows.
					if (m_data.length() > 0) {
						if (listFlag) {
							gridView.setVisibility(View.VISIBLE);
						} else {
							listView.setVisibility(View.VISIBLE);
						}
						nothing_text.setVisibility(View.GONE);
						initializeAdapter();
						showview(true, null);
					} else {
						initializeAdapter();
						showNoDataView("没有找到相关数据，请尝试其他分类");
					}
				} catch (Exception e) {
					showNoDataView("没有找到相关数据，请尝试其他分类");
				}
			} else {
				LogUtil.e("ResultData", "结果错误");
				showNoDataView("没有找到相关数据，请尝试其他分类");
			}
			// The waiting dialog opened in startDownLoadTask is closed on every outcome of types 1
			// and 2; type 3 leaves it alone.
			cancelWaitingDialog();
			break;
		case 2:
			if (result.getResultState() != -1) {
				JSONObject json = result.getResultJson();
				try {
					// A missing "list" key makes getJSONArray throw, which lands in the catch and
					// shows the no-result text.
					m_data = json.getJSONArray("list");
					initializeAdapter();
					showview(true, null);
				} catch (Exception e) {
					showview(false, "搜索暂无数据！");
				}
			} else {
				LogUtil.e("ResultData", "结果错误");
				showview(false, result.getResultMassage());
			}
			cancelWaitingDialog();
			break;
		// 下载图片完成
		case 3:
			// The view, URL, bitmap and image id from the result are passed to refershItemImage,
			// which defers to the base class.
			if (result.getResultState() != -1) {
				refershItemImage(result.getView(), result.getId(),
						result.getResultImg(), result.getImgId());
			} else {
				LogUtil.e("ResultData", "结果错误");
			}
			break;
		}
	}

	/**
	 * Hides only the view chosen by listFlag and shows msg in its place.
	 */
	private void showNoDataView(String msg) {
		if (listFlag) {
			gridView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
		}
		nothing_text.setVisibility(View.VISIBLE);
		nothing_text.setText(msg);
		
	}

	/**
	 * Rebuilds both adapters over the current m_data every time it runs. The list and the grid
	 * share the same array and differ only in item layout.
	 */
	protected void initializeAdapter() {
		if (requestFlag) {
			// Search results carry their picture under "video_album_logo", so the scroll listeners
			// set up in setListensers are replaced with ones that read that key.
			m_onScrollListener = new CustomImgLoadListener(
					5, listView,
					R.id.mian_list_img, "video_album_logo", this);
			listView.setOnScrollListener(m_onScrollListener);
			// 网格滚动事件监听
			m_grid_onScrollListener = new CustomImgLoadListener(
					5, gridView,
					R.id.mian_list_img, "video_album_logo", this);
			gridView.setOnScrollListener(m_grid_onScrollListener);

			// Each adapter and its scroll listener are linked both ways, so the listener can reach
			// the adapter when it loads images.
			adapter = new DataAdapter(this, this.searchDic,
					R.layout.ncpa_listview_item, m_data, this, listView);
			adapter.setCustomImgLoadListener(m_onScrollListener);
			m_onScrollListener.setAdapter(adapter);
			listView.setAdapter(adapter);

			grid_adapter = new DataAdapter(this, this.searchDic,
					R.layout.common_grid_item, m_data, this, gridView);
			grid_adapter.setCustomImgLoadListener(m_grid_onScrollListener);
			m_grid_onScrollListener.setAdapter(grid_adapter);
			gridView.setAdapter(grid_adapter);
		} else {
			// 列表+网格
			adapter = new DataAdapter(this, this.commonDic,
					R.layout.ncpa_listview_item, m_data, this, listView);
			// The feed branch reuses the "image_url" listeners from setListensers and maps fields
			// with commonDic instead of searchDic.
			adapter.setCustomImgLoadListener(m_onScrollListener);
			m_onScrollListener.setAdapter(adapter);
			listView.setAdapter(adapter);

			grid_adapter = new DataAdapter(this, this.commonDic,
					R.layout.common_grid_item, m_data, this, gridView);
			grid_adapter.setCustomImgLoadListener(m_grid_onScrollListener);
			m_grid_onScrollListener.setAdapter(grid_adapter);
			gridView.setAdapter(grid_adapter);
		}

	}

	@Override
	public void refershItemImage(View view, String url, Bitmap bitmap,
			int flowId) {
		super.refershItemImage(view, url, bitmap, flowId);
	}

	// 点击网格按钮
	@Override
	protected void onClickRightGridButton() {
		// Only toggles visibility; both views already hold adapters over the same data, so no
		// reload happens.
		listFlag = true;
		listView.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}

	// 点击列表按钮
	@Override
	protected void onClickRightListButton() {
		listFlag = false;
		listView.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
	}

	/**
	 * Applies UTF-8 URL encoding three times. Each '%' from the first pass becomes "%25" and then
	 * "%2525", so a single space ends up as "%252B". Returns an empty string if the charset is
	 * rejected.
	 */
	private String encodeString(String str) {
		String gbk = "";
		try {
			gbk = URLEncoder.encode(
					URLEncoder.encode(URLEncoder.encode(str, "UTF-8"), "UTF-8"),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return gbk;
	}

	/**
	 * Builds one label per array entry from view_ncpa_recyclerview. Entry 0 starts orange and
	 * becomes the remembered selection, and every other entry starts white. setType and setTime
	 * repeat the same pattern for their own field and selected view.
	 */
	private void setTicai(LinearLayout view, String[] array) {
		for (int i = 0; i < array.length; i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.view_ncpa_recyclerview, null);
			final TextView classView = (TextView) itemView
					.findViewById(R.id.item_tv);
			classView.setText(array[i]);
			if (i == 0) {
				ticai = array[0];
				upSelectedClassView = classView;
				classView.setTextColor(this.getResources().getColor(
						R.color.orange));
			} else {
				classView.setTextColor(this.getResources().getColor(
						R.color.white));
			}
			view.addView(itemView);
			classView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					classView
							.setTextColor(NcpaActivity.this.getResources()
									.getColor(R.color.orange));
					// Tapping the label that is already selected skips the reset but still
					// reloads.
					if (!(classView.equals(upSelectedClassView))) {
						upSelectedClassView
								.setTextColor(NcpaActivity.this.getResources()
										.getColor(R.color.white));
						upSelectedClassView = classView;
					}

					// The label text itself is the filter value, so the display strings are what
					// get encoded into the query.
					ticai = classView.getText().toString();
					requestFlag = true;
					startDownLoadTask();
				}
			});
		}
	}

	/**
	 * Same as setTicai, but it writes typeStr and upSelectedTypeView.
	 */
	private void setType(LinearLayout view, String[] array) {
		for (int i = 0; i < array.length; i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.view_ncpa_recyclerview, null);
			final TextView classView = (TextView) itemView
					.findViewById(R.id.item_tv);
			classView.setText(array[i]);
			if (i == 0) {
				typeStr = array[0];
				upSelectedTypeView = classView;
				classView.setTextColor(this.getResources().getColor(
						R.color.orange));
			} else {
				classView.setTextColor(this.getResources().getColor(
						R.color.white));
			}
			view.addView(itemView);
			classView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					classView
							.setTextColor(NcpaActivity.this.getResources()
									.getColor(R.color.orange));
					if (!(classView.equals(upSelectedTypeView))) {
						upSelectedTypeView
								.setTextColor(NcpaActivity.this.getResources()
										.getColor(R.color.white));
						upSelectedTypeView = classView;
					}

					typeStr = classView.getText().toString();
					requestFlag = true;
					startDownLoadTask();
				}
			});
		}
	}

	/**
	 * Same pattern for years; choosing "全部" or "其他" sends that text rather than a number.
	 */
	private void setTime(LinearLayout view, String[] array) {
		for (int i = 0; i < array.length; i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.view_ncpa_recyclerview, null);
			final TextView classView = (TextView) itemView
					.findViewById(R.id.item_tv);
			classView.setText(array[i]);
			if (i == 0) {
				time = array[0];
				upSelectedTimeView = classView;
				classView.setTextColor(this.getResources().getColor(
						R.color.orange));
			} else {
				classView.setTextColor(this.getResources().getColor(
						R.color.white));
			}

			view.addView(itemView);
			classView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					classView
							.setTextColor(NcpaActivity.this.getResources()
									.getColor(R.color.orange));
					if (!(classView.equals(upSelectedTimeView))) {
						upSelectedTimeView
								.setTextColor(NcpaActivity.this.getResources()
										.getColor(R.color.white));
						upSelectedTimeView = classView;
					}

					// Every tap switches to the filtered search mode before reloading.
					time = classView.getText().toString();
					requestFlag = true;
					startDownLoadTask();
				}
			});
		}
	}

}
