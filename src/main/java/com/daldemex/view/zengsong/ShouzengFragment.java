/*
 * Shows the gifts this user has received, fetched by a POST and split into three tabs: all of
 * them, those whose acceptFlag is "1", and the rest. onCreateView wires views, dialog and adapter
 * and then calls requestData. Its callbacks refill the three lists through setListItem and point
 * the adapter at the list of the current tab, which tagType records. The tab buttons only switch
 * the adapter among the loaded lists. setErrorLayout chooses between the list and a no-network or
 * no-data view, and tapping that error area sends the request again.
 */
package com.daldemex.view.zengsong;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.daldemex.module.adapter.ZhuanzengAdapter;
import com.daldemex.module.entity.ZhuanzengEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.widget.GListView;
import com.daldemex.module.widget.LoadingDialog;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 我受赠的音乐
 */
public class ShouzengFragment extends Fragment implements View.OnClickListener {

	// 控件
	private GListView listView;
	private ZhuanzengAdapter adapter;
	// 无网络或无数据显示界面
	private LinearLayout errorLayout;
	private ImageView noNetworkView;
	private LinearLayout noDataView;
	// 标签栏
	private Button leftBtn;
	private Button centerBtn;
	private Button rightBtn;

	// 弹出框
	private LoadingDialog dialog;

	// 列表数据来源
	private List<ZhuanzengEntity> allListItem = new ArrayList<ZhuanzengEntity>();
	private List<ZhuanzengEntity> yesListItem = new ArrayList<ZhuanzengEntity>();
	/**
	 * These lists are filled only by setListItem. Each entity goes to exactly one of yesListItem
	 * or noListItem, and allListItem holds all of them. They are cleared and refilled in place,
	 * never reassigned, so the adapter is always handed one of these three field objects.
	 */
	private List<ZhuanzengEntity> noListItem = new ArrayList<ZhuanzengEntity>();

	// 网络
	private HttpUtils http = new HttpUtils(15 * 1000);

	// 标签控制
	// std:1 全部, 2 已接受, 3 未接受
	private int tagType = 1;

	/**
	 * The order of calls matters. Views must be found before listeners are set, and the dialog and
	 * adapter must exist before requestData, because its callbacks dismiss the dialog and rebind
	 * the adapter. The request runs asynchronously, so the view is returned before any data
	 * arrives.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_zengsong_fragment,
				container, false);
		findViews(view);
		setListeners();
		initDialog();
		initAdapter();
		requestData(true);
		return view;
	}

	private void findViews(View view) {
		leftBtn = (Button) view.findViewById(R.id.store_zengsong_left_btn);
		centerBtn = (Button) view.findViewById(R.id.store_zengsong_center_btn);
		rightBtn = (Button) view.findViewById(R.id.store_zengsong_right_btn);
		leftBtn.setText("全部");
		centerBtn.setText("已接受");
		rightBtn.setText("未接受");
		listView = (GListView) view.findViewById(R.id.store_zengsong_list);
		errorLayout = (LinearLayout) view
				.findViewById(R.id.store_zengsong_error);
		noNetworkView = (ImageView) errorLayout
				.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	private void setListeners() {
		leftBtn.setOnClickListener(this);
		centerBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
	}

	private void initAdapter() {
		adapter = new ZhuanzengAdapter(getActivity(), 2);
		adapter.setListItem(allListItem);
		adapter.setShouzengFragment(this);
		listView.setAdapter(adapter);
	}

	private void initDialog() {
		dialog = new LoadingDialog(getActivity(), "请求发送中，请稍后...",
				0, 0);
		// Touches outside the dialog do not close it, so it stays up until a request callback
		// dismisses it.
		dialog.setCanceledOnTouchOutside(false);
	}

	// 设置error界面的显示
	// list 不一定是adapter的显示列表数据list
	private void setErrorLayout(List<ZhuanzengEntity> list) {
		// An empty list shows the error area: the no-network image when offline, the no-data view
		// when online. For example, zero received gifts while online shows no-data. Only a
		// non-empty list triggers notifyDataSetChanged before the error area is hidden.
		if (list.size() < 1) {
			errorLayout.setVisibility(View.VISIBLE);
			if (DeviceUtils.isNetworkAvailable(getActivity())) {
				noNetworkView.setVisibility(View.GONE);
				noDataView.setVisibility(View.VISIBLE);
			} else {
				noNetworkView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			}
		} else {
			adapter.notifyDataSetChanged();
			errorLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 请求列表数据
	 */
	public void requestData(boolean showDialog) {
		// Passing false refreshes without the dialog; both callbacks still call dismiss.
		if (showDialog) {
			dialog.show();
		}
		RequestParams params = new RequestParams();
		HttpParams httpParams = new HttpParams(getActivity());
		params.addBodyParameter(httpParams.getParams());
		http.send(HttpRequest.HttpMethod.POST,
				"https://api-host.example/api/user/acceptGiftList", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						dialog.dismiss();
						// The user may have left before the answer came: nothing to show it on.
						if (getActivity() == null) {
							return;
						}
						// On failure the lists keep their earlier contents, so the error area
						// appears only if the current tab had nothing loaded. The toast then
						// depends on the network state, not on the exception.
						if (tagType == 1) {
							setErrorLayout(allListItem);
						} else if (tagType == 2) {
							setErrorLayout(yesListItem);
						} else if (tagType == 3) {
							setErrorLayout(noListItem);
						}
						if (!DeviceUtils.isNetworkAvailable(getActivity())) {
							CommonUtils.showToast(getActivity(),
									R.string.store_no_network_tips);
						} else {
							CommonUtils.showToast(getActivity(),
									R.string.store_load_data_failure);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						dialog.dismiss();
						// The user may have left before the answer came: nothing to show it on.
						if (getActivity() == null) {
							return;
						}
						List<ZhuanzengEntity> list = JsonAPI
								.getZhuanzengList(responseInfo.result);
						// A null parse result leaves the lists and the adapter untouched. An empty
						// list is not null, so it continues and shows the error area.
						if (list == null) {
							CommonUtils.showToast(getActivity(), "解析受赠数据失败");
							return;
						}
						setListItem(list);

						// This uses the tab current when the response arrives, which may differ
						// from the tab when the request was sent.
						if (tagType == 1) {
							adapter.setListItem(allListItem);
							setErrorLayout(allListItem);
						} else if (tagType == 2) {
							adapter.setListItem(yesListItem);
							setErrorLayout(yesListItem);
						} else if (tagType == 3) {
							adapter.setListItem(noListItem);
							setErrorLayout(noListItem);
						}
					}
				});
	}

	private void setListItem(List<ZhuanzengEntity> list) {
		// All three lists are cleared first, so each response replaces earlier data rather than
		// adding to it.
		yesListItem.clear();
		noListItem.clear();
		allListItem.clear();
		for (ZhuanzengEntity entity : list) {
			// Calling equals on the constant makes a null flag simply not match, so such entities
			// go to noListItem. Example: flags "1", "0" and null give one in yesListItem, two in
			// noListItem and three in allListItem.
			if ("1".equals(entity.getAcceptFlag())) {
				yesListItem.add(entity);
			} else {
				noListItem.add(entity);
			}
		}
		allListItem.addAll(list);
	}

	private void onClickLeftTag() {
		// Each tab handler follows the same steps. It paints its own button as selected and the
		// other two transparent with white text, then rebinds the adapter and updates the error
		// area. It stores tagType for later responses and scrolls to the top, without sending a
		// request.
		leftBtn.setBackgroundResource(R.drawable.store_tag_left_checked);
		leftBtn.setTextColor(getResources().getColor(R.color.store_blue));
		rightBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		rightBtn.setTextColor(getResources().getColor(R.color.white));
		centerBtn.setBackgroundColor(getResources().getColor(
				R.color.transparent));
		centerBtn.setTextColor(getResources().getColor(R.color.white));
		adapter.setListItem(allListItem);
		setErrorLayout(allListItem);
		tagType = 1;
		listView.setSelection(0);
	}

	private void onClickCenterTag() {
		centerBtn.setBackgroundResource(R.drawable.store_tag_center_checked);
		centerBtn.setTextColor(getResources().getColor(R.color.store_blue));
		rightBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		rightBtn.setTextColor(getResources().getColor(R.color.white));
		leftBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		leftBtn.setTextColor(getResources().getColor(R.color.white));
		adapter.setListItem(yesListItem);
		setErrorLayout(yesListItem);
		tagType = 2;
		listView.setSelection(0);
	}

	private void onClickRightTag() {
		rightBtn.setBackgroundResource(R.drawable.store_tag_right_checked);
		rightBtn.setTextColor(getResources().getColor(R.color.store_blue));
		leftBtn.setBackgroundColor(getResources().getColor(
				R.color.transparent));
		leftBtn.setTextColor(getResources().getColor(R.color.white));
		centerBtn.setBackgroundColor(getResources().getColor(
				R.color.transparent));
		centerBtn.setTextColor(getResources().getColor(R.color.white));
		adapter.setListItem(noListItem);
		setErrorLayout(noListItem);
		tagType = 3;
		listView.setSelection(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.store_zengsong_center_btn:
			onClickCenterTag();
			break;
		// Tapping anywhere in the error area resends the request with the dialog.
		case R.id.store_zengsong_error:
			requestData(true);
			break;
		case R.id.store_zengsong_left_btn:
			onClickLeftTag();
			break;
		case R.id.store_zengsong_right_btn:
			onClickRightTag();
			break;
		default:
			break;
		}
	}

}
