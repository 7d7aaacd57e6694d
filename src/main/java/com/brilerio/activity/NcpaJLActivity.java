/*
 * Shows a filterable catalogue of documentary videos in either a list or a grid, loaded over the
 * network. findViews builds two rows of filter labels (subject, then year), and a tap on any label
 * stores its text and calls startDownLoadTask, which builds a search request and passes it to
 * DownLoadService. Results come back through downLoadfinish, which stores the JSON "list" array in
 * m_data and rebuilds the list and grid adapters over it. listFlag is shared by the view-toggle
 * buttons and the result handlers, so that only the chosen view is shown or hidden.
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

/**
 * 纪录片
 */

public class NcpaJLActivity extends BaseActivity {
	
	private static final String TAG="NcpaActivity";
	private DataAdapter adapter;
	private ListView listView;
	private MyGridView gridView;
	private TextView nothing_text;
	private DataAdapter grid_adapter ;
	private JSONArray m_data;
	private boolean listFlag;
	private AdapterView.OnItemClickListener m_onItemClickListener = null; 
	private AdapterDictionary.CommonDic commonDic=new AdapterDictionary.CommonDic();
	private AdapterDictionary.NcpaSearch searchDic=new AdapterDictionary.NcpaSearch();
	private CustomImgLoadListener m_onScrollListener = null;
	private CustomImgLoadListener m_grid_onScrollListener = null;
	/**
	 * Always set to 1 before a search, so together with num only one large page is ever requested.
	 */
	private int page;
	/**
	 * column, theme and year hold the triple-encoded forms of the fixed column name and the
	 * current ticai and time values, ready to put into the URL.
	 */
	private String column;
	private String theme;
	private String year;
	private LinearLayout ticai_layout;
	private LinearLayout time_layout;
	/**
	 * Year filter labels, filled by setData; it stays null until setData runs.
	 */
	private String[] times;
	private String[] ticais = { "全部", "剧目制作", "剧院纪实", "大师掠影","其他"};
	private TextView upSelectedClassView;
	private TextView upSelectedTimeView;
	private String ticai="全部";
	private String time="全部";
	/**
	 * Page size sent in the search request.
	 */
	private int num=2000;
	/**
	 * Selects the search request (true) or the fixed XML feed (false); initializeAdapter also uses
	 * it to choose the adapter dictionary.
	 */
	private boolean requestFlag=true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentTitle(R.string.documentary);
		setNavBackButton(true);
		setNavRightButton(R.id.grid_button);
		Log.e("","transition_animation_scale");
	}
	
	@Override
	protected View setContentView() {
		View view = inflater.inflate(R.layout.common_grid_list_time_type, null);
		return view;
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		listView = (ListView) findViewById(R.id.common_listview);
		gridView = (MyGridView) findViewById(R.id.common_gridview);
		nothing_text= (TextView) findViewById(R.id.nothing_text);
		ticai_layout=(LinearLayout) findViewById(R.id.ticai_linear);
		time_layout=(LinearLayout) findViewById(R.id.time_linear);
		setTicai(ticai_layout, ticais);
		// setData must run before setTime, because setTime reads times.length and times is null
		// until setData fills it.
		setData();
		setTime(time_layout, times);
	}
	
	
	/**
	 * Builds the year labels from the current year Y: index 0 holds the first label, indexes 1 to
	 * Y-2006 hold Y down to 2007, and the last index, where Y-i equals 2005, holds the catch-all
	 * label. For Y-2004 entries in total that gives one "all", Y-2006 years and one "other".
	 */
	private void setData(){
		long time=System.currentTimeMillis();
		Date date=new Date(time);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		String date_color = sdf.format(date);
		int year=Integer.parseInt(date_color.substring(0, 4));
		int arrys=year-2004;
		times=new String[arrys];
		for(int i=0;i<arrys;i++){
			if(i==0){
				times[i]="全部";
			}
			else{
				if(year-i==2005){
					times[i]="其他";
				}
				else{
					times[i]=(year-i+1)+"";
				}
			}
		}
	}
	
	protected void setListensers() {
		super.setListensers();

		// Both views share m_data, so the position maps straight to an item. The item is stored in
		// Const.G_Bundle, keyed by the detail activity class, rather than in the Intent.
		m_onItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent,
					final View view, final int position, long id) {
				JSONObject item1 = m_data.optJSONObject(position);
				Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class, "item1", item1);
				Intent intent = new Intent(NcpaJLActivity.this, RehearseSpotDetailActivity.class);
				intent.putExtra("videoType", "纪录片");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		};

		listView.setOnItemClickListener(m_onItemClickListener);
		gridView.setOnItemClickListener(m_onItemClickListener);

	}

	@Override
	protected void onserviceBinded() {
		// Fetches only when nothing has loaded yet or netFlag, inherited from BaseActivity, is
		// false.
		if (null == m_data || !netFlag) {
			startDownLoadTask();
		}
	}

	@Override
	public void startDownLoadTask() {
		try {
			showWaitingDialog();
			RequestData rd;
			// requestFlag is set to true at its declaration and in both filter click handlers. The
			// else branch runs only if it is false.
			if(requestFlag){
				page=1;
				column = encodeString("NCPA纪录");
				theme = encodeString(ticai);
				year = encodeString(time);
				rd = new RequestData();
				rd.setDataType(1);
				rd.setXmlParser(new NcpaParser());
				// Each placeholder is an upper-case word that appears only once, so the replaceAll
				// calls below cannot collide. The encoded values contain only letters, digits, '%'
				// and a few safe symbols, so they are never read as regex replacement groups. TYPE
				// is replaced with an empty string.
				String url="http://api.ixtato.cn/apicommon/index?path=iphoneInterface/general/getCrossSearchAction.jsonp&pageSize=NUM&page=PAGE&column=COLUMN&theme=THEME&type=TYPE&year=YEAR&callback=callback";
				url=  url.replaceAll("NUM", Integer.toString(num));
				url=  url.replaceAll("PAGE", Integer.toString(page));
				url=  url.replaceAll("COLUMN", column);
				url=  url.replaceAll("THEME", theme);
				url=  url.replaceAll("TYPE", "");
				url=  url.replaceAll("YEAR", year);
				rd.setDataURL(url);
				rd.setView(listView);
				DownLoadService.doWork(rd, this);
			}
			else {
				rd = new RequestData();
				rd.setDataType(2);
				rd.setXmlParser(new NcpaParser());
				rd.setDataURL("http://ncpa-classic.ixtato.cn/iphone/interface/NCPAJilu.xml");
				rd.setView(listView);
				DownLoadService.doWork(rd, this);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "startDownLoadTask() error");
		}
	}

	@Override
	public void downLoadfinish(ResultData resultData) {
		// Type 1 is the filtered search and type 2 is the fixed feed, matching the data types set
		// in startDownLoadTask. Type 3 delivers a downloaded item image.
		switch (resultData.getResultType()) {
		case 1:
			if (resultData.getResultState() != -1) {
				JSONObject json= resultData.getResultJson();
				try {
					m_data=json.getJSONArray("list");
					if(m_data.length()>0){
						if (listFlag) {
							gridView.setVisibility(View.VISIBLE);
						} else {
							listView.setVisibility(View.VISIBLE);
						}
						nothing_text.setVisibility(View.GONE);
						initializeAdapter();
						showview(true,null);
					}
					else{
						// The adapters are rebuilt even when the list is empty, so that rows from
						// the previous filter are not left behind.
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
			cancelWaitingDialog();
			break;
		
		case 3:
			// Image results return early without touching the waiting dialog, since only types 1
			// and 2 open it.
			if (resultData.getResultState() == -1) {
				LogUtil.e("ResultData", "结果错误");
				return;
			}
			refershItemImage(resultData.getView(), resultData.getId(),
					resultData.getResultImg(), resultData.getImgId());
			break;
			
		case 2:
			if (resultData.getResultState() != -1) {
				JSONObject json= resultData.getResultJson();
				try {
					m_data=json.getJSONArray("list");
					initializeAdapter();
					showview(true,null);
				} catch (Exception e) {
					showNoDataView("搜索暂无数据！");

				}
		
			} else {
				LogUtil.e("ResultData", "结果错误");
				showview(false, resultData.getResultMassage());
			}
			cancelWaitingDialog();
			break;
		}
		
	}
	
	private void showNoDataView(String msg){
		// Hides only the view that listFlag marks as current, because the other one is already
		// hidden.
		if (listFlag) {
			gridView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
		}
		nothing_text.setVisibility(View.VISIBLE);
		nothing_text.setText(msg);
	}

	@Override
	protected void initializeAdapter() {
		// Builds list and grid adapters over the same m_data, so switching views needs no new
		// download. Search results use searchDic and feed results use commonDic to map JSON fields
		// onto the item layouts.
		if(requestFlag){
			adapter = new DataAdapter(this,searchDic , R.layout.ncpa_listview_item, m_data,this, listView);
			listView.setAdapter(adapter);
			grid_adapter = new DataAdapter(this,searchDic , R.layout.common_grid_item, m_data,this, gridView);
			gridView.setAdapter(grid_adapter);
		}
		else{
			adapter = new DataAdapter(this,commonDic , R.layout.ncpa_listview_item, m_data,this, listView);
			listView.setAdapter(adapter);
			grid_adapter = new DataAdapter(this,commonDic , R.layout.common_grid_item, m_data,this, gridView);
			gridView.setAdapter(grid_adapter);
		}
		
	}

	@Override
	public void refershItemImage(View view, String vid, Bitmap bitmap,
			int imgViewID) {
		super.refershItemImage(view, vid, bitmap, imgViewID);

	}

	@Override
	protected void onClickRightGridButton() {
		// Only switches visibility and records the choice. The data and adapters are kept as they
		// are.
		listFlag = true;
		listView.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onClickRightListButton() {
		listFlag = false;
		listView.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
	}
	
	/**
	 * Encodes three times with UTF-8; for example, a space becomes "+", then "%2B", then "%252B".
	 * If the charset were rejected, the empty string would be returned and that URL parameter
	 * would be blank.
	 */
	private String encodeString(String str){
		String s="";
		try {
			s=URLEncoder.encode(URLEncoder.encode(URLEncoder.encode(str, "UTF-8"), "UTF-8"),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * Adds one tappable label per entry and marks the first as selected (orange) and current. A
	 * tap recolours the old selection white, stores the tapped text in ticai and starts a new
	 * search that also uses the current time value. Tapping the selected label again still re-runs
	 * the search.
	 */
	private void setTicai(LinearLayout layout, String[] types) {
		int lenth = types.length;
		for (int i = 0; i < lenth; i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.view_ncpa_recyclerview,
					null);
			final TextView classView = (TextView) v.findViewById(R.id.item_tv);
			classView.setText(types[i]);
			if (i == 0) {
				ticai = types[0];
				upSelectedClassView = classView;
				classView.setTextColor(getResources().getColor(R.color.orange));
			} else {
				classView.setTextColor(getResources().getColor(R.color.white));
			}
			layout.addView(v);
			classView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					classView.setTextColor(getResources().getColor(
							R.color.orange));
					if (!classView.equals(upSelectedClassView)) {
						upSelectedClassView.setTextColor(getResources()
								.getColor(R.color.white));
						upSelectedClassView = classView;
					}
					ticai = classView.getText().toString();
					requestFlag=true;
					startDownLoadTask();
				}
			});
		}
	}
	
	/**
	 * Same pattern as setTicai for the year row. A tap stores the label in time and searches again
	 * with the current ticai.
	 */
	private void setTime(LinearLayout layout, String[] types) {
		int lenth = types.length;
		for (int i = 0; i < lenth; i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.view_ncpa_recyclerview,
					null);
			final TextView classView = (TextView) v.findViewById(R.id.item_tv);
			classView.setText(types[i]);
			if (i == 0) {
				time = types[0];
				upSelectedTimeView = classView;
				classView.setTextColor(getResources().getColor(R.color.orange));
			} else {
				classView.setTextColor(getResources().getColor(R.color.white));
			}
			layout.addView(v);
			classView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					classView.setTextColor(getResources().getColor(
							R.color.orange));
					if (!classView.equals(upSelectedTimeView)) {
						upSelectedTimeView.setTextColor(getResources()
								.getColor(R.color.white));
						upSelectedTimeView = classView;
					}
					time = classView.getText().toString();
					requestFlag=true;
					startDownLoadTask();
				}
			});
		}
	}

}
