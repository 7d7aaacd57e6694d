/*
 * Runs a classical music browsing screen that shows one set of rows in both a list and a grid.
 * When the service binds it loads a default XML feed, and a category grid can swap in one of seven
 * other feeds. Text typed in the search bar fetches suggestions into a drop-down, and a search
 * runs a paged query whose category comes from the pop menu index held in typeNums. Every download
 * reports to downLoadfinish, which branches on result type (2 feed, 1 search, 3 image) and sets
 * isXML; item clicks and adapter choice then depend on isXML.
 */
package com.brilerio.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.MyGridView;
import com.brilerio.custom.PopMenu;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.NcpaParser;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.GSCountUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassicalActivity 古典音乐赏析
 */
public class ClassicalActivity extends BaseActivity {
	private static final String TAG = "ClassicalActivity";

	/**
	 * One listener is shared by the list and the grid, so a position means the same row of m_data
	 * in either view.
	 */
	private AdapterView.OnItemClickListener m_onItemClickListener = null;

	/**
	 * Rows shown by both adapters: a feed result or first search page replaces it, and each later
	 * search page is appended to it.
	 */
	private JSONArray m_data = null; // 数据

	// 适配器配置对象
	private CustomImgLoadListener m_grid_onScrollListener = null; // grid滑动监听
	private AdapterDictionary.ColumnTimDic commonDic = new AdapterDictionary.ColumnTimDic(); // 适配器字典
	private CustomImgLoadListener m_onScrollListener = null; // list滑动监听
	private EditText seach_text = null;
	private ImageView seach_button = null;
	private View.OnClickListener m_onClicklistener = null;

	private String temp_seach_text = "";

	/**
	 * Sent as the NUM value of every search request, so each search page asks for this many rows.
	 */
	private int num = 10; // 一次加载数量
	/**
	 * Zero-based search page index: reset to 0 by a new search or a type change, and
	 * pre-incremented for each further page.
	 */
	private int page = 0; // 加载页数
	/**
	 * Position of the chosen pop menu item; 0 and 1 each pick their own search category, adapter
	 * layout and click handling.
	 */
	private int typeNums = 0; // 搜索
	/**
	 * Read from the totalnums field of each search reply.
	 */
	private int totalNums = 0; // 总共的条数

	/**
	 * Set just before the text is changed from code, so the text watcher skips one suggestion
	 * request; the watcher clears it after every change.
	 */
	private boolean isSeachText = false; // 点击搜索按钮后，不走下面的文本变化事件

	/**
	 * True after a feed (type 2) result, false after a search (type 1) result; it decides how
	 * m_data rows are read on click and which dictionaries the adapters use.
	 */
	private boolean isXML = false; // 赋值分辨率 xml获取数据或搜索获取数据

	private AdapterDictionary.SeachDic seachDic = new AdapterDictionary.SeachDic(); // 适配器字典
	private AdapterDictionary.SeachSingleDic seachSingleDic = new AdapterDictionary.SeachSingleDic();
	private MyGridView gridView;

	private ListView listView;
	public LinearLayout itemtop;
	public LinearLayout itemmiddle;
	public LinearLayout itembutom;
	private GridView selectgridview;
	private ListView selectListview;
	private LinearLayout linegrid;
	private RelativeLayout relativeLayout1;
	private Button type_button;
	private DataAdapter adapter;
	private DataAdapter grid_adapter;
	
	private PopAdapter popAdapter;

	/**
	 * Pop menu labels; the chosen index becomes typeNums and the label becomes the type button
	 * text.
	 */
	private String[] popMenuItem ={ "\u5531\u7247", "\u5355\u66f2"};
	
	private AdapterView.OnItemClickListener popMen_onItemClickListener = null;
	private PopMenu popMenu;

	/**
	 * Suggestion drop-down anchored under the search bar; its rows come from PopAdapter.
	 */
	private PopupWindow seachWindow;
	private RelativeLayout seachBarLayout;
	private ListView searchListView;
	/**
	 * Last suggestion the user picked; showSeachWindow will not reopen the list while the field
	 * still holds exactly this word.
	 */
	private String seachWord;
	private TextView seach_button_id;

	private JSONObject hotWord;
	private JSONArray changpian;
	private JSONArray danqu;

	private String[] hotWord_Key = { "changpian", "danqu" };

	private JSONArray[] hotWord_Date = { changpian, danqu };
	
	/**
	 * Position of the selected category cell; kept in the activity so the highlight survives when
	 * the category grid gets a new adapter.
	 */
	private int grid_Index = 0;

	private GirdAdapter selectgridviewadapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentTitle(R.string.classical); // 栏目名称，显示在标题上

		setNavBackButton(true); // 显示返回主页面按钮

		setNavRightButton(R.id.grid_button); // 切换至GridView按钮
		setNavRightButton(R.id.sort_button); // 分类按钮
		 
	}

	@Override
	protected View setContentView() {
		// The whole screen layout is inflated here with no parent; its views are then looked up by
		// id in findViews.
		return inflater.inflate(R.layout.class_grid_list_slect, null);

	}

	@Override
	protected void findViews() {
		super.findViews();

		initSeachWindow();
		
		listView = (ListView) findViewById(R.id.common_listview); // ListView对象

		linegrid = (LinearLayout) findViewById(R.id.class_fl_gridline);// 分类gridveiw的外层线性布局

		gridView = (MyGridView) findViewById(R.id.common_gridview); // GridView对象

		
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

		seach_text = (EditText) findViewById(R.id.class_seachBar_text);

		seach_button = (ImageView) findViewById(R.id.class_seachBar_button);

		seach_button_id = (TextView) findViewById(R.id.seach_button_id);

		seachBarLayout = (RelativeLayout) findViewById(R.id.seachBar_layout);

		// 搜索选择的按钮
		type_button = (Button) findViewById(R.id.seachBar_typeButton);

		// setListensers attaches the pop menu item listener, so the menu must already exist by
		// then.
		initPopMenu();

	}

	private void initPopMenu() {

		popMenu = new PopMenu(ClassicalActivity.this);

		popMenu.addItems(popMenuItem);

	}

	private void initSeachWindow() {

		// The drop-down inflates its own view, so it can be built before the screen's views are
		// looked up.
		View popView = LayoutInflater.from(this).inflate(R.layout.view_search_pop, null, false);

		searchListView = (ListView) popView.findViewById(R.id.listView);

		seachWindow = new PopupWindow(popView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		seachWindow.setTouchable(true);

		Drawable drawable = getResources().getDrawable(R.drawable.seach_window_bg);
		seachWindow.setBackgroundDrawable(drawable);

		// The constructor asked for a focusable window; turning focus off keeps input in the
		// search field, so typing can go on while suggestions show.
		seachWindow.setFocusable(false);

		// 设置pop条目点击触摸事件
		seachWindow.setTouchInterceptor(new View.OnTouchListener() {
			// Returning false lets every touch reach the suggestion rows instead of being consumed
			// here.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

		});

	}

	/**
	 * An empty keyword closes the list; otherwise a suggestion request is sent, and any exception
	 * thrown while sending it also closes the list.
	 */
	private void showOrHideSeachWindow(View view, CharSequence keyword) {
		if (TextUtils.isEmpty(keyword)) {
			seachWindow.dismiss();

		} else {
			try {
				seachData(keyword);
			} catch (Exception e) {
				seachWindow.dismiss();
			}
		}
	}

	/**
	 * The keyword is URL-encoded as UTF-8 and sent by POST through xUtils; the reply is handled in
	 * the callback, not returned.
	 */
	private void seachData(final CharSequence keyword) {
		String url;
		try {
			url = "http://so.ixtato.cn/sapi/clmusic/suggest.php?q=" + URLEncoder.encode(keyword.toString(), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			seachWindow.dismiss();
			return;
		}
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// A failed request only closes the drop-down; old suggestions are not left on
				// screen.
				seachWindow.dismiss();

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The keyword is checked again when the reply arrives, so an empty keyword closes
				// the list instead of showing suggestions.
				if (TextUtils.isEmpty(keyword)) {
					seachWindow.dismiss();
					return;
				}
				String json = responseInfo.result;
				// 解析数据
				if (json.contains("database")) {
					// Only replies containing "database" are parsed; any other reply, one that
					// cannot be parsed, or an empty array, closes the list.
					com.alibaba.fastjson.JSONArray jsonObject = null;
					try {
						jsonObject = parseResultToJSONArray(json);
					} catch (Exception e) {
						LogUtil.e(TAG, "suggest parse error");
					}
					if (jsonObject != null && jsonObject.size() != 0) {
						initSeachList(jsonObject);
						showSeachWindow();
					} else {
						seachWindow.dismiss();
					}
				} else {
					seachWindow.dismiss();
				}

			}

		});

	}

	/**
	 * 显示搜索框
	 */
	private void showSeachWindow() {

		// The list opens 20dp right of the search bar's left edge. After a suggestion is picked,
		// the field holds that same word, so the list stays closed rather than reopening for text
		// the user just chose.
		if (!TextUtils.isEmpty(seachWord)) {

			String searchText = seach_text.getText().toString();

			if (!seachWord.equals(searchText)) {
				seachWindow.showAsDropDown(seachBarLayout, DensityUtils.dip2px(ClassicalActivity.this, 20), 0);
			}

		} else {
			seachWindow.showAsDropDown(seachBarLayout, DensityUtils.dip2px(ClassicalActivity.this, 20), 0);
		}

	}

	/**
	 * 初始化热词分类
	 */
	private void initSeachList(com.alibaba.fastjson.JSONArray jSONArray) {

		// The adapter is made once on the first reply; later replies swap its array and notify, so
		// the list view keeps the same adapter.
		if (popAdapter == null) {
			popAdapter = new PopAdapter(jSONArray);
			searchListView.setAdapter(popAdapter);
		} else {
			popAdapter.setDate(jSONArray);
		}

	}

	/**
	 * Every "database" is removed, and the text between the first "(" and the last ")" is parsed
	 * as an array; for example database([{"name":"x"}]) becomes [{"name":"x"}]. With no ")" the
	 * substring throws, and the caller catches it.
	 */
	private com.alibaba.fastjson.JSONArray parseResultToJSONArray(String body) {
		String resultJSON = body.replaceAll("database", "");
		int temp1 = resultJSON.indexOf("(");
		int temp2 = resultJSON.lastIndexOf(")");

		resultJSON = resultJSON.substring(temp1 + 1, temp2);

		com.alibaba.fastjson.JSONArray jSONArray = JSON.parseArray(resultJSON);

		return jSONArray;

	}
	
	/**
	 * Delegates to the base class, which stores the visited item in history.
	 */
	public void writeHistory(VideoInfo info) {
		super.writeHistory(info); // 调用父类方法保存浏览记录
	}

	@Override
	protected void setListensers() {
		super.setListensers();
		// How a clicked row is read depends on where m_data came from: feed rows, album search
		// rows (typeNums 0) or single-track search rows (typeNums 1). Each target screen gets its
		// row through Const.G_Bundle keyed by its class, not through intent extras.
		m_onItemClickListener = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Feed rows already carry pid and title, so they are passed on after a history
				// entry with flag 3 and the fixed column name are added.
				if (isXML) {
					JSONObject jsonObject = m_data.optJSONObject(position);
					Log.e("0000000000000000000000", jsonObject.toString());
					String pid = jsonObject.optString("pid");
					String title = jsonObject.optString("title");
					VideoInfo info = new VideoInfo();
					info.setTitle(title);
					info.setPid(pid);
					info.setFlags(3);
					try {
						jsonObject.put("column", "古典音乐赏析");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					info.setJsonObject(jsonObject.toString());
					writeHistory(info);
					Log.e("rrrrrrrrrrrrrrrrrrr", pid + "----------" + title + "-------" + jsonObject.toString());

					Const.G_Bundle.setAttribute(ClassicalDetailActivity.class, "item", jsonObject); // 类名作Key
					Intent intent = new Intent(ClassicalActivity.this, ClassicalDetailActivity.class); // 启动对应页面
					startActivity(intent);
					overridePendingTransition(R.anim.fade, R.anim.hold); // 设置界面打开效果
				} else if (typeNums == 0) {
					Intent intent = new Intent(ClassicalActivity.this, ClassicalDetailActivity.class); // 启动对应页面

					try {
						JSONObject jsonObject = m_data.optJSONObject(position);// 获取data的JSONObject对象

						if (jsonObject == null) {
							return;
						}

						LogUtil.e(jsonObject.toString());

						VideoInfo info = new VideoInfo();

						String jsonURL = jsonObject.optString("PAGELINK").trim();
						String image_url = jsonObject.optString("IMAGELINK").trim();// 获取缩略图URL
						MD5.md5(jsonURL);
						String detailURL = jsonURL.replaceAll(".shtml", ".xml"); // 显示格式替换

						String title = jsonObject.optString("DRETITLE");
						// The pid is the part of the link from "VIDA" up to ".shtml"; for
						// ".../VIDAab12.shtml" it is "VIDAab12". If either marker is missing,
						// substring throws, the catch logs it and nothing opens.
						String pid = jsonURL.substring(jsonURL.indexOf("VIDA"), jsonURL.indexOf(".shtml"));

						jsonObject.put("DetailURL", detailURL); // 替换

						jsonObject.put("image_url", image_url); // 替换

						jsonObject.put("title", title);// title可以作为一个查询的字段
						jsonObject.put("pid", pid);// 视频的pid
						jsonObject.put("column", "古典音乐赏析");

						info.setTitle(title);
						info.setPid(pid); // 历史记录Pid
						info.setFlags(3);
						Log.e("唱片", jsonObject.toString());
						info.setJsonObject(jsonObject.toString());
						// History is written and the detail screen opened only when the link has
						// more than one character.
						if (jsonURL.length() > 1) {
							// 保存浏览记录，需要通过调用父类的方法实现
							writeHistory(info);

							Const.G_Bundle.setAttribute(ClassicalDetailActivity.class, "item", jsonObject); // 类名作Key
							startActivity(intent);
							overridePendingTransition(R.anim.fade, R.anim.hold); // 设置界面打开效果
						}

					} catch (Exception e) {
						LogUtil.e(e.toString());
					}
				} else if (typeNums == 1) {
					JSONObject jsonObject = m_data.optJSONObject(position);

					Intent intent = new Intent(ClassicalActivity.this, ClassicalDetailActivity2.class);
					Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class, "item", jsonObject);
					intent.setAction("seach");
					startActivity(intent); // 启动对应页面

				}

			}
		};
		listView.setOnItemClickListener(m_onItemClickListener);
		gridView.setOnItemClickListener(m_onItemClickListener);

		// The list and the grid each get their own image loader bound to the same row image id and
		// the "image_url" row field.
		m_onScrollListener = new CustomImgLoadListener(5, listView, R.id.mian_list_img, "image_url", this);
		listView.setOnScrollListener(m_onScrollListener);

		m_grid_onScrollListener = new CustomImgLoadListener(5, gridView, R.id.mian_list_img, "image_url", this);
		gridView.setOnScrollListener(m_grid_onScrollListener);

		// 搜索功能关键
		m_onClicklistener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.class_seachBar_button: // 点击按钮搜索

					if (seach_text.getText().length() > 0) {

						// 统计事件
						GSCountUtils.CountClick("搜索—古典音乐赏析", "古典音乐赏析", seach_text.getText().toString(), ClassicalActivity.this);
						searchDownLoadTask();
						seachWindow.dismiss();
					}

					break;

				case R.id.seachBar_typeButton: // 点击类型按钮

					popMenu.showAsDropDown(type_button);

					break;

				case R.id.relativeLayout1: // 点击类型

					popMenu.showAsDropDown(type_button);

					break;

				}

			}
		};

		seach_button.setOnClickListener(m_onClicklistener); // 绑定点击按钮侦听事件
		type_button.setOnClickListener(m_onClicklistener); // 绑定点击按钮侦听事件
		relativeLayout1.setOnClickListener(m_onClicklistener);

		// 软键盘中的搜索
		seach_text.setOnEditorActionListener(new EditText.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Other editor actions return false so default handling goes on; the search action
				// hides the keyboard, clears focus and runs the same path as the search button,
				// then returns true to consume it.
				if (actionId != EditorInfo.IME_ACTION_SEARCH) {
					return false;
				} else {

					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}

					// 隐藏软键盘
					seach_text.clearFocus();

					if (seach_text.getText().length() > 0) {

						// 统计事件
						GSCountUtils.CountClick("搜索—古典音乐赏析", "古典音乐赏析", seach_text.getText().toString(), ClassicalActivity.this);

						searchDownLoadTask();
						seachWindow.dismiss();
					}

				}

				return true;
			}
		});

		seach_text.addTextChangedListener(new TextWatcher() {


			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// 当热词列表框显示的时候，点击搜索按钮 频繁创建PopReWindow
				if (!isSeachText) {

					// Each typed change sends a suggestion request unless the change came from
					// code and set isSeachText first.
					showOrHideSeachWindow(seachBarLayout, s);

				}

				// Cleared after every change, so one flag skips exactly one change.
				isSeachText = false;

			}

		});

		popMen_onItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				type_button.setText(popMenuItem[position]);

				// Changing the type starts paging over at 0 and turns off further-page loading for
				// the list until searchDownLoadTask turns it back on.
				typeNums = position;

				page = 0;
				m_onScrollListener.setAsynLoad(false);
				popMenu.dismiss();

				// The search runs again at once only when there is text, so the new category
				// applies to the current query.
				if (seach_text.getText().toString().trim().length() > 0) {
					searchDownLoadTask();
					seachWindow.dismiss();
				}
			}

		};

		popMenu.setOnItemClickListener(popMen_onItemClickListener);

	}

	/**
	 * Builds the first-page search request by filling the NUM, PAGE, TEXT and TYPE placeholders.
	 * For example num 10, page 0, text "bach" and typeNums 0 give
	 * num=10&page=0&...&text=bach&category=3. Data type 1 routes the reply to case 1 of
	 * downLoadfinish, and caching is off.
	 */
	private void searchDownLoadTask() {
		try {

			String title = seach_text.getText().toString().trim();

			title = title.length() < 1 ? "" : title;

			page = 0; // 让滚动归0
			// The encoded text is kept so later pages from getAsynLoadParam repeat the same query
			// even if the field is edited.
			temp_seach_text = URLEncoder.encode(title, "UTF-8");

			showWaitingDialog();

			RequestData requestData = new RequestData(); // 创建请求包
			requestData.setDataType(1);
			requestData.setXmlParser(new NcpaParser()); // 解析器

			String url = "http://so.ixtato.cn/sapi/clmusic/search_mobile.php?a=query&num=NUM&page=PAGE&highlight=0&text=TEXT&category=TYPE";

			url = url.replaceAll("NUM", Integer.toString(num));
			url = url.replaceAll("PAGE", Integer.toString(page));
			url = url.replaceAll("TEXT", temp_seach_text);

			// Paging is turned on for both views here, after the type change turned it off for the
			// list.
			m_onScrollListener.setAsynLoad(true);
			m_grid_onScrollListener.setAsynLoad(true);

			String type = "";

			// Type 1 also adds a sub_column parameter through the replaced text; any typeNums
			// other than 0 or 1 leaves the category empty.
			switch (typeNums) {
			case 0:
				type = "3";
				break;

			case 1:
				type = "2&sub_column=-1";
				break;
			}

			url = url.replaceAll("TYPE", type);
			requestData.setDataURL(url); // 数据地址
			requestData.setView(listView);
			requestData.setView(gridView);
			requestData.setCache(false);

			DownLoadService.doWork(requestData, this); // 下载任务

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "searchDownLoadTask() error");
		}

	}

	/**
	 * Describes the next search page: page is pre-incremented, so the first call after a search
	 * asks for page 1 and each later call moves one page further. The URL is built like
	 * searchDownLoadTask's, and TYPE 1 sends the reply to the search case of downLoadfinish, where
	 * order 2 appends it.
	 */
	public JSONObject getAsynLoadParam() {
		JSONObject obj = new JSONObject();

		try {

			int temp_page = ++page;

			String url = "http://so.ixtato.cn/sapi/clmusic/search_mobile.php?a=query&num=NUM&page=PAGE&highlight=0&text=TEXT&category=TYPE";
			url = url.replaceAll("NUM", Integer.toString(num));
			url = url.replaceAll("PAGE", Integer.toString(temp_page));
			url = url.replaceAll("TEXT", temp_seach_text);

			String type = "";

			switch (typeNums) {
			case 0:
				type = "3";
				break;

			case 1:
				type = "2&sub_column=-1";
				break;

			}

			url = url.replaceAll("TYPE", type);

			obj.put("URL", url);
			obj.put("VIEW", listView); // 设置视图
			obj.put("VIEW", gridView); // 设置视图
			obj.put("TYPE", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return obj;
	}

	@Override
	protected void onserviceBinded() {
		// The default feed loads when nothing has been loaded yet or when the inherited netFlag is
		// false.
		if (m_data == null || !netFlag) {
			startDownLoadTask();
		}

	}

	/**
	 * Loads the default feed as data type 2, so downLoadfinish treats it as feed data and sets
	 * isXML.
	 */
	@Override
	public void startDownLoadTask() {
		try {
			showWaitingDialog();

			RequestData requestData = new RequestData(); // 创建请求包
			requestData.setDataType(2);
			requestData.setXmlParser(new NcpaParser()); // 解析器
			requestData.setDataURL("http://ncpa-classic.ixtato.cn/iphone/interface/ClassicalMusic.xml"); // 数据地址
			requestData.setView(listView);

			DownLoadService.doWork(requestData, this); // 下载任务

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "startDownLoadTask() error");
		}

	} // 实现下载主方法

	/**
	 * Offers two actions for one single-track row in a dialog at the bottom, stretched to the
	 * display width. The dialog is shown first so that the layout set on its window afterwards is
	 * the one displayed. Both actions pass the row through Const.G_Bundle and close the dialog.
	 */
	private void moreDialog(final JSONObject data) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		Window window = dialog.getWindow();

		window.setGravity(Gravity.BOTTOM);

		window.setContentView(R.layout.dialog_search_more_view);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		WindowManager.LayoutParams p = window.getAttributes();
		p.width = wm.getDefaultDisplay().getWidth();

		window.setAttributes(p);

		LinearLayout album_layout = (LinearLayout) window.findViewById(R.id.album_layout);

		LinearLayout info_layout = (LinearLayout) window.findViewById(R.id.info_layout);

		TextView cancle_btn = (TextView) window.findViewById(R.id.cancle_btn);

		album_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ClassicalActivity.this, ClassicalDetailActivity2.class);
				Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class, "item", data);
				intent.setAction("seach");
				startActivity(intent); // 启动对应页面
				dialog.dismiss();

			}
		});

		info_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ClassicalActivity.this, SearchSingleActivity.class);

				Const.G_Bundle.setAttribute(SearchSingleActivity.class, "item", data);

				startActivity(intent);

				dialog.dismiss();

			}
		});

		cancle_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Handles every download result by type. Type 2 replaces m_data with a feed's "list" and
	 * rebuilds the adapters and category views. Type 1 either replaces m_data with a first search
	 * page or appends a later page. Type 3 puts a downloaded image into its row.
	 */
	public void downLoadfinish(ResultData resultData) {
		int type = resultData.getResultType(); // 取返回的类型
		switch (type) {
		case 2: // XML地址下载的结果
			// Set before the state is checked, so item clicks read rows as feed rows from now on.
			isXML = true;

			if (resultData.getResultState() != -1) { // 返回正常数据

				JSONObject data = resultData.getResultJson();
				try {
					// A missing "list" throws here, and the catch shows the no-data message
					// instead of rebuilding.
					m_data = data.getJSONArray("list"); // 获取数据
					initializeAdapter(); // 初始化适配器
					inintSelectListview();
					initSelectGridview();
					showview(true, null); // true 已经返回数据
				} catch (Exception e) {
					showview(false, "搜索暂无数据！");
				}
			} else {
				LogUtil.e("ResultData", "结果错误");
				showview(false, resultData.getResultMassage()); // 显示数据错误
			}
			// The list is shown and the waiting dialog closed whether the feed loaded or failed.
			listView.setVisibility(View.VISIBLE);
			seach_button_id.setVisibility(View.GONE);
			cancelWaitingDialog();
			break;

		case 1: // 搜索数据的结果
			isXML = false;

			if (resultData.getResultState() != -1) { // 返回正常数据
				JSONObject data = resultData.getResultJson();

				try {
					if (data != null) {
						// Order 2 marks a further page: its rows are appended to m_data and both
						// adapters are told to refresh, while an empty or missing page changes
						// nothing.
						if (resultData.getOrder() == 2) {// 异步加载

							JSONArray temp = data.optJSONArray("data"); // 获取数据
							if (temp != null && temp.length() > 0) {
								for (int i = 0; i < temp.length(); i++) {
									m_data.put(temp.get(i));
								}
								totalNums = data.optInt("totalnums");
								adapter.setDatas(m_data); // 初始化适配器
								adapter.notifyDataSetChanged(); // 有变化

								grid_adapter.setDatas(m_data); // 初始化适配器
								grid_adapter.notifyDataSetChanged();
								seach_button_id.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);

							}
						} else {
							// A first page replaces the rows; with no "data" array m_data becomes
							// empty and both views give way to the no-result view.
							m_data = data.optJSONArray("data"); // 获取数据
							totalNums = data.optInt("totalnums", 0);
							if (m_data == null) {
								m_data = new JSONArray();
								listView.setVisibility(View.GONE);
								gridView.setVisibility(View.GONE);
								seach_button_id.setVisibility(View.VISIBLE);
								
							} else {
								listView.setVisibility(View.VISIBLE);
								seach_button_id.setVisibility(View.GONE);
							}

							initializeAdapter(); // 初始化适配器

						}
						showview(true, null); // true 已经返回数据
					}

				} catch (Exception e) {
				}

			}
			// The waiting dialog closes even when the search state is -1 or parsing threw, and in
			// those cases the rows stay as they were.
			cancelWaitingDialog();
			break;

		case 3: // 图片下载的结果
			// A failed image result is dropped, and the row keeps its default image.
			if (resultData.getResultState() == -1) { // 请求错误
				LogUtil.e("ResultData", "结果错误");
				return; // 结果错误
			}
			refershItemImage(resultData.getView(), resultData.getId(), resultData.getResultImg(), resultData.getImgId()); // Id刷新
			break;
		}

	}

	/**
	 * Feed rows use commonDic for both views. Search results use seachDic, except single-track
	 * results (typeNums 1), whose list uses seachSingleDic with its own row layout. Each adapter
	 * is then tied to its scroll listener, marked for first load and given a default image.
	 */
	protected void initializeAdapter() {
		if (isXML) {
			adapter = new DataAdapter(this, commonDic, R.layout.class_listview_item, m_data, this, listView); // 初始化适配器
			Log.e("m_data.length();", "" + m_data.length());
			adapter.setListener(new DataAdapter.IsetListener() {

				@Override
				public void bindListener(View view) {

				}
			});

			grid_adapter = new DataAdapter(this, commonDic, R.layout.class_girdview_item, m_data, this, gridView); // 初始化适配器

		} else {

			if (typeNums == 0) {
				adapter = new DataAdapter(this, seachDic, R.layout.class_listview_item, m_data, this, listView); // 初始化适配器

			} else if (typeNums == 1) {
				adapter = new DataAdapter(this, seachSingleDic, R.layout.danqu_listview_item, m_data, this, listView);

			}

			// For search results the grid always uses the album dictionary and layout, whatever
			// typeNums is.
			grid_adapter = new DataAdapter(this, seachDic, R.layout.class_girdview_item, m_data, this, gridView); // 初始化适配器
		}

		adapter.setCustomImgLoadListener(m_onScrollListener); // 设置滚动侦听器
		m_onScrollListener.setAdapter(adapter);
		m_onScrollListener.setFirstLoad(true); // 首次加载
		adapter.setDefalutImg(R.drawable.default_img3); // 设置默认现实的图片
		listView.setAdapter(adapter); // 适配器

		grid_adapter.setCustomImgLoadListener(m_grid_onScrollListener); // 设置滚动侦听器
		m_grid_onScrollListener.setAdapter(grid_adapter);
		m_grid_onScrollListener.setFirstLoad(true); // 首次加载
		grid_adapter.setDefalutImg(R.drawable.default_img3); // 设置默认现实的图片
		gridView.setAdapter(grid_adapter); // 适配器

		// For single-track results each bound row's play button opens moreDialog with a fresh copy
		// of that row's data, parsed from its string form.
		adapter.setListener(new DataAdapter.IsetListener() {

			@Override
			public void bindListener(View view) {
				if (typeNums == 1) {
					ImageView button = (ImageView) view.findViewById(R.id.clear_palybtn);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								JSONObject jsonObject = new JSONObject(getJSONData(view).toString());
								moreDialog(jsonObject);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
				}
			}
		});

	}


	/**
	 * Logs, then leaves the image refresh to the base class.
	 */
	public void refershItemImage(View view, String id, Bitmap bitmap, int deault) {
        Log.v("classrefersh","classrefersh");
        super.refershItemImage(view, id, bitmap, deault);
    }

    /**
     * Only the grid's visibility changes; the list keeps its data and adapter.
     */
    protected void onClickRightGridButton() {

		gridView.setVisibility(View.VISIBLE);
	} // 右上角GridView按钮事件

	protected void onClickRightListButton() {
		gridView.setVisibility(View.GONE);
	} // 右上角List按钮事件

	/**
	 * Rebuilt after every feed result with four columns of eight labels. Position 0 reloads the
	 * default feed, and 1 to 7 each load their own feed, so every choice comes back as a type-2
	 * result that replaces search rows.
	 */
	private void initSelectGridview() {
		selectgridview = (GridView) findViewById(R.id.class_fl_girdview);
		selectgridview.setNumColumns(4);

		selectgridviewadapter = new GirdAdapter(this);
		selectgridview.setAdapter(selectgridviewadapter);

		selectgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Log.v("''''''''", "''''''");

				// The chosen position is stored before the reload and the adapter is notified, so
				// the highlight moves at once.
				grid_Index = position;
				selectgridviewadapter.notifyDataSetChanged();
				
				switch (position) {

				case 0:
					startDownLoadTask();
					break;
				case 1:
					//交响
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Symphonic.xml");
					break;
				case 2:
					//声乐
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Lieder.xml");
					break;
				case 3:
					//歌剧
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Opera.xml");
					break;
				case 4:
					//室内
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Chamber.xml");
					break;
				case 5:
					//独奏
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Solo.xml");
					break;
				case 6:
					//中国
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Traditional.xml");
					break;
				case 7:
					//其他
					selectDownLoadTask("http://ncpa-classic.ixtato.cn/iphone/interface/Various.xml");
					break;
				default:
					break;
				}

			}
		});

	}

	/**
	 * Fills the category list with the same eight labels as the category grid.
	 */
	private void inintSelectListview() {
		selectListview = (ListView) findViewById(R.id.select_listview);
		selectListview.setAdapter(new FenLeiWordAdapter(this));
	} // 初始化listview选择分类

	/**
	 * Each call inflates a new row, and the position picks one of three decorations: first, last
	 * or middle. With eight labels, 0 gets the top one, 7 the bottom one and 1 to 6 the middle
	 * one.
	 */
	public class FenLeiWordAdapter extends BaseAdapter {
		private Context mContext;
		private String[] sw = { "全部", "交响", "声乐", "歌剧", "室内", "独奏", "中国", "其他" };

		public FenLeiWordAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {

			return sw.length;
		}

		@Override
		public Object getItem(int position) {
			return sw[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = mInflater.inflate(R.layout.selectitem, null);
			LinearLayout itemtop = (LinearLayout) view.findViewById(R.id.fenlei_itemtop);
			LinearLayout itemmiddle = (LinearLayout) view.findViewById(R.id.fenlei_itemmiddle);
			LinearLayout itembutom = (LinearLayout) view.findViewById(R.id.fenlei_itembottom);

			Log.e("postion", "postion");
			if (position == 0) {
				Log.v("postion", "0");
				itemtop.setVisibility(View.VISIBLE);
				itemmiddle.setVisibility(View.GONE);
				itembutom.setVisibility(View.GONE);

			} else if (position == (sw.length - 1)) {
				Log.v("postion", "8");
				itemtop.setVisibility(View.GONE);
				itemmiddle.setVisibility(View.GONE);
				itembutom.setVisibility(View.VISIBLE);

			} else {
				Log.v("postion", "3");
				itemtop.setVisibility(View.GONE);
				itemmiddle.setVisibility(View.VISIBLE);
				itembutom.setVisibility(View.GONE);

			}

			TextView tv = new TextView(mContext);
			tv = (TextView) view.findViewById(R.id.fenleiword);
			tv.setTextColor(Color.WHITE);
			tv.setText(sw[position]);
			return view;
		}

	}

	/**
	 * Toggles the category panel each time the sort button is pressed.
	 */
	protected void onClickSortButton() {
		if (linegrid.getVisibility() == View.VISIBLE){
			linegrid.setVisibility(View.GONE);
		}else{
			linegrid.setVisibility(View.VISIBLE);
		}
		Log.v("sort", "sort");
	}

	/**
	 * Shows suggestion rows from a fastjson array whose objects carry a "name". A tap fills the
	 * search field with that name and runs the search through the search button's click handling.
	 */
	private class PopAdapter extends BaseAdapter {

		private com.alibaba.fastjson.JSONArray itemList;

		public PopAdapter(com.alibaba.fastjson.JSONArray itemList) {
			this.itemList = itemList;
		}

		public void setDate(com.alibaba.fastjson.JSONArray itemList) {
			this.itemList = itemList;

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(ClassicalActivity.this).inflate(R.layout.item_search_pop, null);

				holder = new ViewHolder();
				convertView.setTag(holder);

				holder.groupItem = (TextView) convertView.findViewById(R.id.textView);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			com.alibaba.fastjson.JSONObject jSONObject = itemList.getJSONObject(position);

			String title = jSONObject.getString("name");

			holder.groupItem.setText(title);

			holder.groupItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped text is read from the row's view when the tap happens, so it
					// matches what the row shows.
					final String title = holder.groupItem.getText().toString();

					// The first suggestion only closes the list when it already equals the field
					// text, which avoids running the same search again.
					if (position == 0) {

						String seachText = seach_text.getText().toString();
						if (seachText.equals(title)) {
							seachWindow.dismiss();
						} else {
							// The flag is set before setText so the watcher does not ask for
							// suggestions for the chosen word; seachWord then keeps
							// showSeachWindow from reopening the list for it.
							isSeachText = true;
							seach_text.setText(title);
							seach_button.performClick();
							seachWord = title;
							seachWindow.dismiss();

						}
					} else {
						isSeachText = true;
						seach_text.setText(title);
						seach_button.performClick();
						seachWord = title;
						seachWindow.dismiss();
					}

				}
			});
			return convertView;
		}

		/**
		 * Caches the row's text view in the recycled view's tag, so reused rows skip the id
		 * lookup.
		 */
		private final class ViewHolder {
			TextView groupItem;

		}
	}// 下拉菜单的Item

	/**
	 * Each call builds a new centered cell holding one white label. The cell whose position equals
	 * grid_Index gets the highlighted background, so notifying the adapter moves the highlight.
	 */
	public class GirdAdapter extends BaseAdapter {
		private Context mContext;
		private String[] sw = { "全部", "交响", "声乐", "歌剧", "室内", "独奏", "中国", "其他" };
		
		
		
		
		public GirdAdapter(Context c) {
			mContext = c;
			
		}

		@Override
		public int getCount() {

			return sw.length;
		}

		@Override
		public Object getItem(int position) {
			return sw[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			
				
			 LinearLayout ll = new LinearLayout(mContext);
			 ll.setGravity(Gravity.CENTER);
			if (grid_Index==position) {
			
			
				ll.setBackgroundResource(R.drawable.button2);
			}
			
			 TextView tv = new TextView(mContext);
			 tv.setGravity(Gravity.CENTER);
			 tv.setTextColor(Color.WHITE);
			 tv.setText(sw[position]);
			 ll.addView(tv);
			 return ll;

		}

	}

	//选择分类用到的方法
	private void selectDownLoadTask(String url){
		
		// Loads the given category feed as data type 2 into the list, the same way
		// startDownLoadTask loads the default feed.
		try {
			showWaitingDialog();

			RequestData requestData = new RequestData(); // 创建请求包
			requestData.setDataType(2);
			requestData.setXmlParser(new NcpaParser()); // 解析器
			requestData.setDataURL(url); // 数据地址
			requestData.setView(listView);

			DownLoadService.doWork(requestData, this); // 下载任务

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "startDownLoadTask() error");
		}
		
	}



}
