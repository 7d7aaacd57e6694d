/*
 * Shows a store screen's music single list with a sliding category grid, an A–Z composer index,
 * two search chips and pull-up paging. Loading is delegated to the hosting StoreActivity
 * (initRightData, loadMoreRightData), which reports back through loadMusicSingle,
 * loadMusicCategory, loadComposer and httpFailure. Selection state is kept in conditionMap as
 * views and type tags, shared by the click handlers here, the letter listeners and the dialogs
 * given the fragment reference. isService "1" switches the layout to the subscribed variant.
 * onCreateView must run first, because every other method uses the views it finds.
 */
package com.daldemex.view.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.daldemex.module.adapter.IndexCategoryAdapter;
import com.daldemex.module.adapter.MusicSingleListAdapter;
import com.daldemex.module.entity.ComposerEntity;
import com.daldemex.module.entity.MusicCategoryEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.module.widget.LoadingDialog;
import com.daldemex.module.widget.Panel;
import com.daldemex.module.widget.Panel.OnPanelListener;
import com.daldemex.module.widget.SearchViewItem;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.common.AddAllSingleMusic;
import com.daldemex.view.common.Purchase;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as click listener for its own buttons and as the Panel listener that shows or hides the
 * category grid.
 */
public class StoreRightFragment extends Fragment implements OnClickListener, OnPanelListener {

    /**
     * Tag reported to MobclickAgent as page start in onResume and page end in onPause.
     */
    private final String mPageName = "StoreRightFragment";

	private LinearLayout letterLayout;
	private GListView listView;
	/**
	 * Backing list handed to the adapter; loadMusicSingle replaces or appends to it, and initData
	 * clears it before a new query.
	 */
	private List<MusicSingleEntity> listItem = new ArrayList<MusicSingleEntity>();
	private MusicSingleListAdapter adapter;
	private LinearLayout errorLayout;
	private ImageView noNetworkView;
	private TextView letterAll;
	private LinearLayout noDataView;
	private RelativeLayout rootLayout;
	private Button downloadBtn;
	private Button musicSingleBuynow;
	private RelativeLayout buynowLayout;
	private RelativeLayout store_index_single_letter_layout;
	private List<MusicCategoryEntity> categoryList = new ArrayList<MusicCategoryEntity>();
	private Panel sliding;
	private IndexCategoryAdapter categoryAdapter;
	private GridView categoryGridView;
	private LinearLayout searchView;
	private SearchViewItem songItem;
	private SearchViewItem nameItem;
	private Button twoYear;
	private LinearLayout contentView;
	private LinearLayout noBuyZengsongLayout;
	private ImageView noBuyZengsong;
	private LinearLayout yesBuyZengsongLayout;
	private ImageView yesBuyZengsong;
	private LoadingDialog loadingDialog;
	/**
	 * Self reference set in onCreateView and passed to the composer dialog so it can call back
	 * into this fragment.
	 */
	private StoreRightFragment fragment;
	private PullToRefreshScrollView scrollView;
	/**
	 * Keys used here are "letterAll", "letterSelected", "oldLetterSelected", "categorySelected",
	 * "recommendSelected", "categoryAll", "type" and "oldType"; values are either views to
	 * re-colour or type tag strings, with "type" holding the current selection kind and "oldType"
	 * the previous one.
	 */
	private Map<String, Object> conditionMap = new HashMap<String, Object>();
	/**
	 * The last entry has an embedded line break so it stacks vertically in the index column;
	 * OnClickLetter strips it before querying.
	 */
	private String[] letter = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z", "其\n他" };
	/**
	 * When true, queries filter by category only and send "-1" as the composer id.
	 */
	public boolean isClickCategory = true;
	/**
	 * A "-1" value from the synthetic all category is turned into "" before requests are built.
	 */
	private String musicCategoryId = "";
	private String musicCategoryName;
	private String secondAllMusicCategoryId;
	private String composerId = "";
	/**
	 * Last type passed to initData, reused by pull-up paging and by the retry tap on the error
	 * layout.
	 */
	private int tempType = 2;
	/**
	 * "1" selects the subscribed layout and highlighting; any other value selects the purchase
	 * layout.
	 */
	private String isService = "2";
	private HttpUtils http = new HttpUtils();
	private AddAllSingleMusic asm;

	/**
	 * Order matters: findViews fills the fields that setListeners, initLetter, initListView and
	 * initSearchView then use.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.store_index_single_fragment, container, false);
		findViews(mainView);
		setListeners();
		setBigImg();
		initLetter();
		initListView();
		initSearchView();
		fragment = this;
		loadingDialog = CommonUtils.initDialog(getActivity());
		return mainView;
	}
	
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName); 
    }

	/**
	 * Switches between the subscribed and unsubscribed layouts; the subscribed branch also runs
	 * when no activity is attached.
	 */
	public void initServiceConfig() {
		if ("1".equals(isService) || getActivity() == null) {
			buynowLayout.setBackgroundResource(R.drawable.store_single_afterbuy);
			yesBuyZengsongLayout.setVisibility(View.VISIBLE);
			noBuyZengsongLayout.setVisibility(View.GONE);
			letterAll.setTextColor(letterAll.getResources().getColor(R.color.store_blue_5));
			// Records the A–Z "all" entry as the previous selection type so later restores fall
			// back to it.
			setConditionMapVal("oldType", "letterAll");
			songItem.setVisibility(View.VISIBLE);
			twoYear.setVisibility(View.VISIBLE);
			// Replaces the fragment-wide listener set in setListeners, so this button opens the
			// advertisement screen in this mode.
			twoYear.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), StoreRightAdvertisementActivity.class);
					startActivity(intent);
				}
			});
		} else {
			buynowLayout.setBackgroundResource(R.drawable.store_mp_dinggou_bg);
			// In the unsubscribed mode the whole buy area opens the advertisement screen.
			buynowLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), StoreRightAdvertisementActivity.class);
					startActivity(intent);
				}
			});
			yesBuyZengsongLayout.setVisibility(View.GONE);
			twoYear.setVisibility(View.GONE);
			noBuyZengsongLayout.setVisibility(View.VISIBLE);
			songItem.setVisibility(View.GONE);
		}
	}

	public String getIsService() {
		return isService;
	}

	/**
	 * The adapter exists only after onCreateView, so calls made earlier store the value without
	 * updating list rows.
	 */
	public void setIsService(String isService) {
		if (adapter != null) {
			adapter.setIsService(isService);
		}
		this.isService = isService;
	}

	/**
	 * Opens the sliding panel at start, seeds conditionMap with the "all" letter view and ends by
	 * configuring the scroll view it has just found.
	 */
	private void findViews(View view) {
		rootLayout = (RelativeLayout) view.findViewById(R.id.store_index_single_fragment_layout);
		listView = (GListView) view.findViewById(R.id.store_index_single_list);

		letterLayout = (LinearLayout) view.findViewById(R.id.store_index_single_letter);
		letterAll = (TextView) view.findViewById(R.id.store_index_single_letter_all);
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);

		downloadBtn = (Button) view.findViewById(R.id.store_all_music_single_downloadnow);
		musicSingleBuynow = (Button) view.findViewById(R.id.store_all_music_single_buynow);
		buynowLayout = (RelativeLayout) view.findViewById(R.id.store_all_music_single_buynow_layout);
		store_index_single_letter_layout = (RelativeLayout) view.findViewById(R.id.store_index_single_letter_layout);

		sliding = (Panel) view.findViewById(R.id.sliding);
		sliding.setOpen(true, true);
		categoryGridView = (GridView) view.findViewById(R.id.store_index_category_gridview);
		searchView = (LinearLayout) view.findViewById(R.id.store_single_searchView);
		twoYear = (Button) view.findViewById(R.id.store_all_twoyear);
		contentView = (LinearLayout) view.findViewById(R.id.contentView);

		noBuyZengsongLayout = (LinearLayout) view.findViewById(R.id.store_no_buy_zengsong_layout);
		noBuyZengsong = (ImageView) view.findViewById(R.id.store_no_buy_zengsong);
		yesBuyZengsongLayout = (LinearLayout) view.findViewById(R.id.store_yes_buy_zengsong_layout);
		yesBuyZengsong = (ImageView) view.findViewById(R.id.store_yes_buy_zengsong);
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.parent);

		conditionMap.put("letterAll", letterAll);

		asm = new AddAllSingleMusic(getActivity());

		initScrollView();
	}

	/**
	 * PULL_FROM_END means only pulling up at the bottom triggers loading; the spinner stops when
	 * loadMusicSingle or httpFailure (flags 2 and 10) calls onRefreshComplete.
	 */
	private void initScrollView() {
		scrollView.getLoadingLayoutProxy().setPullLabel("完成刷新");
		scrollView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
		scrollView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
		scrollView.setMode(Mode.PULL_FROM_END);
		scrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				String label = "最近更新  " + new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date());
				scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				((StoreActivity) getActivity()).loadMoreRightData(musicCategoryId, isClickCategory ? "-1" : composerId, tempType);
			}
		});
		// 更新时间
		String label = "最近更新  " + new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date());
		scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	/**
	 * API 16 and later use setBackground; older devices fall back to setBackgroundDrawable with
	 * the same bitmap.
	 */
	private void setBigImg() {
		Bitmap bit = CommonUtils.readBitMap(getActivity(), R.drawable.store_bg);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rootLayout.setBackground(new BitmapDrawable(bit));
		} else {
			rootLayout.setBackgroundDrawable(new BitmapDrawable(bit));
		}
	}

	/**
	 * Both chips start hidden; the song chip is shown by initServiceConfig or showSongItem, the
	 * name chip by getComposerData or showNameItem.
	 */
	private void initSearchView() {
		songItem = new SearchViewItem(getActivity(), 1, this);
		songItem.setVisibility(View.GONE);
		nameItem = new SearchViewItem(getActivity(), 2, this);
		nameItem.setVisibility(View.GONE);

		searchView.addView(songItem);
		searchView.addView(nameItem);
	}

	public void showSongItem() {
		songItem.setVisibility(View.VISIBLE);
	}

	public void showNameItem() {
		nameItem.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns a View visibility constant such as VISIBLE or GONE, not a boolean.
	 */
	public int isItem1Visible() {
		return songItem.getVisibility();
	}

	public int isItem2Visible() {
		return nameItem.getVisibility();
	}

	private void initCategoryGridView(List<MusicCategoryEntity> data) {
		categoryAdapter = new IndexCategoryAdapter(getActivity(), data, this);
		categoryGridView.setAdapter(categoryAdapter);
	}

	private void setListeners() {
		errorLayout.setOnClickListener(this);
		musicSingleBuynow.setOnClickListener(this);
		downloadBtn.setOnClickListener(this);
		letterAll.setOnClickListener(this);
		twoYear.setOnClickListener(this);
		sliding.setOnPanelListener(this);
		noBuyZengsong.setOnClickListener(this);
		yesBuyZengsong.setOnClickListener(this);
	}

	public void setItem1Visible(int i) {
		songItem.setVisibility(i);
	}

	private void initListView() {
		adapter = new MusicSingleListAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
	}

	/**
	 * Dispatches by view id; the branches for no network return early so no click is counted and
	 * nothing is queued.
	 */
	@Override
	public void onClick(View v) {
		Purchase purchase = null;
		switch (v.getId()) {
		case R.id.store_all_music_single_buynow:
			purchase = new Purchase(getActivity());
			// The purchase flow starts before the network check, so it runs even when the check
			// then shows the offline tip.
			purchase.servicePurchase();
			if (!DeviceUtils.isNetworkAvailable(getActivity())) {
				NetworkUtility.resetListener();
				showTips(R.string.store_no_network_tips);
				return;
			}
			GSCountUtils.CountClick("立即购买", "音乐商店", "全曲库", getActivity());
			break;
		case R.id.store_all_music_single_downloadnow:
			// 检查网络
			if (!DeviceUtils.isNetworkAvailable(getActivity())) {
				showTips(R.string.store_no_network_tips);
				return;
			}

			// The static flag on AddAllSingleMusic marks an add already in progress, so a second
			// tap only shows a wait message.
			if (AddAllSingleMusic.add == true) {
				showTips("正在加入播放队列，请稍后...");
			} else {
				showTips("开始加入播放队列，请稍后...");
				asm.go(musicCategoryId, composerId, musicCategoryName, isClickCategory);
			}
			break;
		case R.id.store_error_layout:
			// Retry passes null ids so initData keeps the stored category and composer and reuses
			// the last type.
			initData(null, null, tempType, 1);
			break;
		case R.id.store_index_single_letter_all:
			setConditionMapVal("letterAll", v);
			setConditionMapVal("oldType", getConditionMapVal("type"));
			setConditionMapVal("letterAll", v);

			if ("-1".equals(musicCategoryId)) {
				musicCategoryId = "";
			}

			// Highlighting of the letter and the category reset happen only in the subscribed
			// mode.
			if ("1".equals(isService)) {
				letterSelected(v);
			}

			TextView temp = null;
			temp = (TextView) getConditionMapVal("letterSelected");
			if (temp != null) {
				temp.setTextColor(getResources().getColor(R.color.white));
			}

			setConditionMapVal("type", "letterAll");

			// Lists all composers ordered by initials and opens the picker; an empty or null
			// result shows a tip instead.
			List<ComposerEntity> list = SQLite.queryAllComposer("initials");

			if (null != list && list.size() > 0) {
				ShowDialogUtils.showSingleComposerWindow(list, getActivity(), fragment);
			} else {
				showTips("未查询到音乐家");
			}
			break;
		case R.id.store_no_buy_zengsong:
		case R.id.store_yes_buy_zengsong:
			// 如果没有网络
			if (!DeviceUtils.isNetworkAvailable(getActivity())) {
				showTips(R.string.store_no_network_tips);
				return;
			}
			// A stored user is required; without one a re-login dialog is shown and no request is
			// made.
			if (SQLite.queryUser() == null) {
				ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_please_login_again, 1);
			} else {
				loadingDialog.show();
				RequestParams params = new RequestParams();
				params.addBodyParameter(new HttpParams(getActivity()).getParams());
				// Requests a one-item window (startNo 0 to endNo 1), and the success handler uses
				// the first returned service for the gift dialog.
				params.addBodyParameter("startNo", "0");
				params.addBodyParameter("endNo", "1");
				http.send(HttpRequest.HttpMethod.POST, "http://store.example/api/goods/getMusicServiceList", params, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						loadingDialog.dismiss();
						List<ServiceEntity> list = JsonAPI.getService(response.result);
						if (null != list) {
							ServiceEntity entity = list.get(0);
							ShowDialogUtils.zengsongDialog(getActivity(), "3", entity.getServiceId(), entity.getServiceName(), entity.getPrice());
						} else {
							showTips("获取畅听服务列表失败");
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						loadingDialog.dismiss();
						showTips("获取畅听服务列表失败");
						error.printStackTrace();
					}
				});
			}
			break;

		}
	}

	/**
	 * Clears the shown rows at once so stale items disappear; null arguments keep the stored ids.
	 * Example: initData(null, "-1", 2, 1) with isClickCategory true stores "" as category and
	 * calls initRightData("", "-1", 2, 1).
	 */
	public void initData(String composerId, String musicCategoryId, int type, int sortType) {
		tempType = type;
		listItem.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (composerId != null) {
			this.composerId = composerId;
		}
		if (musicCategoryId != null) {
			this.musicCategoryId = musicCategoryId;
		}

		if ("-1".equals(this.musicCategoryId)) {
			this.musicCategoryId = "";
		}

		// Normalising both ids here means a stored "-1" never reaches the activity.
		if ("-1".equals(this.composerId)) {
			this.composerId = "";
		}

		StoreActivity activity = (StoreActivity) getActivity();
		if (isClickCategory) {
			activity.initRightData(this.musicCategoryId, "-1", type, sortType);
		} else {
			activity.initRightData(this.musicCategoryId, this.composerId, type, sortType);
		}
	}

	/**
	 * Builds one white TextView per entry with an 8 dp top gap converted to pixels, each bound to
	 * an OnClickLetter holding its own string.
	 */
	private void initLetter() {
		for (String str : letter) {
			TextView temp = new TextView(getActivity());
			temp.setText(str);
			temp.setTextColor(Color.WHITE);
			temp.setPadding(0, DensityUtils.dip2px(getActivity(), 8), 0, 0);
			temp.setTextSize(16);
			temp.setGravity(Gravity.CENTER_HORIZONTAL);
			temp.setOnClickListener(new OnClickLetter(str));
			letterLayout.addView(temp);
		}
	}

	/**
	 * sizeFlag 0 replaces the list, any other value appends a page. Example: 20 rows shown and a
	 * page of 10 with sizeFlag 1 gives 30 rows.
	 */
	public void loadMusicSingle(String data, int sizeFlag) {

		List<MusicSingleEntity> list = JsonAPI.getMusicSingleList(data);
		// A null parse result means the response could not be read; the list and refresh state are
		// still finalised below.
		if (list == null) {
			showTips(R.string.store_load_data_failure);
		} else {
			contentView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			// An empty page shows the no-data tip only when nothing was loaded before, so running
			// out of pages stays silent.
			if (list.size() < 1) {
				if (listItem.size() < 1) {
					showTips(R.string.store_class_load_not_data);
				}
			} else {
				if (sizeFlag == 0) {
					listItem.clear();
				}

				listItem.addAll(list);

				if (adapter == null) {
					adapter = new MusicSingleListAdapter(getActivity(), listItem);
					listView.setAdapter(adapter);
				} else {
					adapter.setData(listItem);
					adapter.notifyDataSetChanged();
				}
			}
		}

		scrollView.onRefreshComplete();
		setErrorLayout();
	}

	/**
	 * An empty list hides the list view; the error layout is only hidden when rows exist, so it
	 * keeps whatever visibility it had.
	 */
	private void setErrorLayout() {
		setErrorShowImg();
		if (listItem.size() < 1) {
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses between the offline image and the no-data image by checking connectivity at the
	 * moment of the call.
	 */
	private void setErrorShowImg() {
		if (!DeviceUtils.isNetworkAvailable(getActivity())) {
			noNetworkView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
			noNetworkView.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores each parsed composer whose id is not yet in SQLite on a background thread, so the A–Z
	 * index can query them later.
	 */
	public void loadComposer(String data) {
		final List<ComposerEntity> list = JsonAPI.getComposerJson(data);
		if (list == null) {
			showTips("作曲家数据加载失败");
		} else {
			new Thread(new Runnable() {

				@Override
				public void run() {
					for (ComposerEntity entity : list) {
						ComposerEntity queryComposer = SQLite.queryComposer(entity.getComposerId());
						if (queryComposer == null) {
							SQLite.save(entity);
						}
					}

				}
			}).start();

		}

	}

	public int getCategoryNum() {
		return categoryList.size();
	}

	/**
	 * Prepends two synthetic entries, "all" with id "-1" at index 0 and "recommend" at index 1,
	 * preselecting the first when subscribed and the second otherwise. Example: 5 server
	 * categories give 7 grid cells.
	 */
	public void loadMusicCategory(String data) {
		if (categoryList.size() > 0) {
			categoryList.clear();
		}
		List<MusicCategoryEntity> list = JsonAPI.getMusicCategory(data);
		// On a parse failure categoryList stays empty and the existing grid adapter is kept.
		if (list == null) {
			showTips("音乐分类数据加载失败");
		} else {
			contentView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);

			MusicCategoryEntity allCategory = new MusicCategoryEntity();
			allCategory.setMusicCategoryName("全部");
			allCategory.setMusicCategoryNum("0");
			allCategory.setMusicCategoryId("-1");
			if ("1".equals(isService)) {
				allCategory.setSelected(true);
			}
			list.add(0, allCategory);

			MusicCategoryEntity recommend = new MusicCategoryEntity();
			recommend.setMusicCategoryName("推荐");
			recommend.setMusicCategoryNum("0");
			recommend.setMusicCategoryId("recommend");
			if (!"1".equals(isService)) {
				recommend.setSelected(true);
			}
			list.add(1, recommend);

			categoryList.addAll(list);
			initCategoryGridView(categoryList);
		}
	}

	/**
	 * Highlights the tapped letter, and if the recommend cell was the active selection, moves the
	 * category highlight back to the "all" cell.
	 */
	private void letterSelected(View v) {
		((TextView) v).setTextColor(getResources().getColor(R.color.store_blue_5));

		if (categoryAdapter != null) {
			if ("recommendSelected".equals((String) getConditionMapVal("type"))) {
				View obj = (View) getConditionMapVal("recommendSelected");
				if (obj != null) {
					obj.setBackgroundColor(getResources().getColor(R.color.transparent));
					categoryAdapter.changeSelected(obj, R.color.white);
				}
				View defaultSel = (View) getConditionMapVal("categoryAll");

				if (defaultSel != null) {
					defaultSel.setBackgroundResource(R.drawable.store_index_category_selected);
					categoryAdapter.changeSelected(defaultSel, R.color.store_hese_1);
				}
			}
		}

	}

	/**
	 * Flags 2 and 10 are list requests and must stop the pull spinner; 4 is categories and 3 is
	 * composers; any other flag only swaps in the error layout.
	 */
	public void httpFailure(int flag) {
		errorLayout.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
		switch (flag) {
		case 2:
			scrollView.onRefreshComplete();
			showTips("单曲数据请求失败");
			break;
		case 10:
			scrollView.onRefreshComplete();
			showTips("单曲推荐数据请求失败");
			break;
		case 4:
			showTips("音乐分类数据请求失败");
			break;
		case 3:
			showTips("作曲家数据请求失败");
			break;
		}
	}

	/**
	 * Needs the grid adapter, which exists only after loadMusicCategory has parsed data.
	 */
	public void changeSelected(View obj, int color) {
		categoryAdapter.changeSelected(obj, color);
	}

	/**
	 * Clears the previous category and recommend highlights, highlights the "all" cell and records
	 * it as the current selection; nothing happens before the grid adapter exists.
	 */
	public void setCategoryAllSelected() {
		if (categoryAdapter != null) {

			// 原获取点中的对象
			View temp = (View) conditionMap.get("categorySelected");

			if (temp != null) {
				temp.setBackgroundColor(getResources().getColor(R.color.transparent));
				categoryAdapter.changeSelected(temp, R.color.white);
			}

			// 推荐获取点中的对象
			View recommendTemp = (View) conditionMap.get("recommendSelected");
			if (recommendTemp != null) {
				recommendTemp.setBackgroundColor(getResources().getColor(R.color.transparent));
				categoryAdapter.changeSelected(recommendTemp, R.color.white);
			}

			View layout = (View) conditionMap.get("categoryAll");

			if (null != layout) {
				layout.setBackgroundResource(R.drawable.store_index_category_selected);
				// 修改点击之后的选中效果
				categoryAdapter.changeSelected(layout, R.color.store_hese_1);
				setConditionMapVal("categorySelected", layout);
				fragment.setConditionMapVal("type", "categoryAll");
			}
		}
	}

	/**
	 * Moves the letter highlight from the last tapped letter back to the "all" label.
	 */
	public void setLetterAllSelected() {
		TextView letterSel = (TextView) conditionMap.get("letterSelected");
		if (letterSel != null) {
			letterSel.setTextColor(getResources().getColor(R.color.white));
		}
		TextView letterLayout = (TextView) conditionMap.get("letterAll");
		if (letterLayout != null) {
			letterLayout.setTextColor(getResources().getColor(R.color.store_blue_5));
		}
	}

	public Object getConditionMapVal(String key) {
		return conditionMap.get(key);
	}

	public void setConditionMapVal(String key, Object val) {
		conditionMap.put(key, val);
	}

	/**
	 * Per-letter listener; it saves the previous type and letter before recording the new ones so
	 * a caller can restore the earlier state.
	 */
	class OnClickLetter implements OnClickListener {
		private String letter;

		public OnClickLetter(String letter) {
			this.letter = letter;
		}

		@Override
		public void onClick(View v) {
			TextView temp = (TextView) getConditionMapVal("letterSelected");
			if (temp != null) {
				temp.setTextColor(getResources().getColor(R.color.white));
			}

			setConditionMapVal("oldType", getConditionMapVal("type"));
			setConditionMapVal("oldLetterSelected", getConditionMapVal("letterSelected"));
			setConditionMapVal("letterSelected", v);

			if ("1".equals(isService)) {
				letterSelected(v);
			}
			TextView letterLayout = (TextView) getConditionMapVal("letterAll");
			if (letterLayout != null) {
				letterLayout.setTextColor(getResources().getColor(R.color.white));
			}
			setConditionMapVal("type", "letterSelected");
			// Removes the line break first, so "其\n他" is queried as "其他".
			List<ComposerEntity> list = SQLite.queryComposer(letter.replace("\n", ""), "initials");

			if (null != list && list.size() > 0) {
				ShowDialogUtils.showSingleComposerWindow(list, getActivity(), fragment);
			} else {
				showTips("未查询到音乐家");
			}
		}

	}

	private void showTips(String tips) {
		Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
	}

	private void showTips(int flag) {
		Toast.makeText(getActivity(), flag, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Called when a search entry is chosen: fills the song chip and stores the category id and its
	 * name for later queries and for adding all singles.
	 */
	public void getClickData(String keyword, String musicCategoryId) {
		songItem.setText(keyword);
		this.musicCategoryId = musicCategoryId;
		this.musicCategoryName = keyword;
	}

	public String getMusicCategoryName() {
		return musicCategoryName;
	}

	public void setMusicCategoryName(String musicCategoryName) {
		this.musicCategoryName = musicCategoryName;
	}

	public String sendMusicCategoryId() {
		return musicCategoryId;
	}

	public String sendComposerId() {
		return composerId;
	}

	public void setItem1Text(String name) {
		songItem.setText(name);
	}

	/**
	 * Stores the chosen composer and shows its chip; initData uses the id only when
	 * isClickCategory is false.
	 */
	public void getComposerData(String keyword, String composerId) {
		nameItem.setText(keyword);
		this.composerId = composerId;
		nameItem.setVisibility(View.VISIBLE);
	}

	public void setComposerId(String composerId) {
		this.composerId = composerId;
	}

	/**
	 * Requires the grid adapter created by loadMusicCategory.
	 */
	public void resetEntity() {
		categoryAdapter.resetEntity();
	}

	public void setItem2Visible(int i) {
		nameItem.setVisibility(i);
	}

	/**
	 * The grid is hidden with the panel so it takes no space while closed.
	 */
	@Override
	public void onPanelClosed(Panel panel) {
		categoryGridView.setVisibility(View.GONE);
	}

	@Override
	public void onPanelOpened(Panel panel) {
		categoryGridView.setVisibility(View.VISIBLE);
	}

	public void showSearchView() {
	}

}
