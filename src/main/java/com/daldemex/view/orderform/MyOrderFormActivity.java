/*
 * Hosts three order lists, all, paid and unpaid, as fragments stacked in one container and
 * switched by the base class's three tags. Every network call goes through onHttpRequest with a
 * CALLBACK_TYPE code, and the reply comes back to onHttpSuccess or onHttpFailure, where the same
 * code picks the fragment to receive it. The all tab is built and loaded at start, while the paid
 * and unpaid tabs are built on first selection. Selecting a tab again reloads it. The fragments
 * call back into the public load, delete and delAll methods. Two fields record which tab a delete
 * belongs to: which for delete-all and flag for a single delete.
 */
package com.daldemex.view.orderform;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilerio.R;
import com.daldemex.module.entity.MyOrderDataEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.utils.Logger;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyOrderFormActivity
 * @Description: 我的订单界面
 */
public class MyOrderFormActivity extends BaseActivity {

	private FrameLayout myorder_fragment;
	private RelativeLayout delAll;

	private MyOrderFormAllFragment allFragment;// 全部订单
	private MyOrderFormLeftFragment leftFragment;// 已支付的
	private MyOrderFormRightFragment rightFragment; // 未支付的
	/**
	 * Stored by deleteOrder together with orderId and flag.
	 */
	private int position;
	private List<MyOrderDataEntity> selectedItemList = new ArrayList<MyOrderDataEntity>(); // 存放要删除的item
	private String orderId;
	private LinearLayout store_error_layout;
	/**
	 * Tab that sent the pending single delete: 1 all, 2 paid, 3 unpaid; set by deleteOrder and
	 * read when its reply or failure arrives.
	 */
	private int flag;
	/**
	 * Request type codes; each is passed with the HttpTask call and switched on in onHttpSuccess
	 * and onHttpFailure to route the reply.
	 */
	private final int CALLBACK_TYPE_ALL = 0;
	private final int CALLBACK_TYPE_HADBUY = 1;
	private final int CALLBACK_TYPE_NOTBUY = 2;
	private final int CALLBACK_TYPE_LOADMORE = 3;
	private final int CALLBACK_TYPE_DELETE = 4;
	private final int CALLBACK_TYPE_NOTBUYMORE = 5;
	private final int CALLBACK_TYPE_DELALL = 6;
	private final int CALLBACK_TYPE_LEFTMORE = 7;

	/**
	 * Content list sent with the delete-all request; delAll sets it right before issuing the
	 * request.
	 */
	private String param; // 删除全部 传递的参数
	/**
	 * Currently selected tab, 1 all, 2 paid, 3 unpaid; starts at 1 because the all tab is shown
	 * first.
	 */
	private int which = 1; // 哪个fragment

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.store_my_order_form_activity);

		findViews();
		setListeners();

		setTopNavTitle(R.string.store_my_order_form_title);
		setTopRightBtn1(R.drawable.store_music_icon_btn);

		initAllFragment();
	}

	// -------------------------- init Fragment ----------------------------- //

	/** 初始化全部标签 */
	private void initAllFragment() {

		allFragment = new MyOrderFormAllFragment();
		addFragment(allFragment, R.id.myorder_fragment);
		// Only the all tab loads at creation; the other tabs send their first request when
		// initLeftFragment or initRightFragment first creates them.
		onHttpRequest(true, CALLBACK_TYPE_ALL);
	}

	/** 初始化未支付的标签 */
	private void initRightFragment() {
		// 防止重复绘制数据
		if (rightFragment != null) {
			return;
		}

		rightFragment = new MyOrderFormRightFragment();
		addFragment(rightFragment, R.id.myorder_fragment);
		onHttpRequest(true, CALLBACK_TYPE_NOTBUY);
	}

	/** 初始化已支付的标签 */
	private void initLeftFragment() {
		// 防止重复绘制数据
		if (leftFragment != null) {
			return;
		}

		leftFragment = new MyOrderFormLeftFragment();
		addFragment(leftFragment, R.id.myorder_fragment);
		onHttpRequest(true, CALLBACK_TYPE_HADBUY);
	}

	@Override
	public void addFragment(Fragment fragment, int layoutId) {
		if (fragment == null) {
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		// The class name is the tag, so at most one fragment per class is added; a later add of
		// the same class is skipped even for a new instance.
		Fragment oldFragment = fm.findFragmentByTag(fragment.getClass().getName());
		if (oldFragment != null) {
			return;
		}

		FragmentTransaction fmTransaction = fm.beginTransaction();
		fmTransaction.add(layoutId, fragment, fragment.getClass().getName());
		fmTransaction.commit();
	}

	@Override
	public void showFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fmTransaction = fm.beginTransaction();
		fmTransaction.show(fragment);
		fmTransaction.commit();
	}

	@Override
	public void hideFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fmTransaction = fm.beginTransaction();
		fmTransaction.hide(fragment);
		fmTransaction.commit();
	}

	// --------------------------- setOnclickListeners --------------------------- //

	@Override
	protected void onClickTopRightBtn1() {
		Intent intent = new Intent(this, MusicPlayerActivity.class);
		startActivity(intent);
	}

	/** 查找控件 */
	@Override
	protected void findViews() {
		super.findViews();

		myorder_fragment = (FrameLayout) findViewById(R.id.myorder_fragment);
		store_error_layout = (LinearLayout) findViewById(R.id.store_error_layout);
		delAll = (RelativeLayout) findViewById(R.id.myorder_delall);
	}

	/** 设置点击事件 */
	@Override
	protected void setListeners() {
		super.setListeners();

		delAll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.store_my_order_form_batch_btn:
				// No break here: after toasting the selection count, control falls into the
				// delete-all case and the confirmation dialog also shows.
				showTips(selectedItemList.size() + "");
				// 继续弹出删除全部的对话框

			case R.id.myorder_delall: // 刪除全部
				ShowDialogUtils.showYesOrNoWindow(this, "是否全部删除?", new OnCallBackListener() {
					@Override
					public void onCallBack(int result, Object obj) {
						// A result of 1 counts as confirming; the tab is chosen by which, and an
						// empty list there only toasts and sends no request.
						if (result == 1) {
							if (which == 1) {
								if (allFragment.getListviewCount() < 1) {
									showTips("您当前没有订单");
									return;
								}

								allFragment.deleteAll();

							} else if (which == 2) {
								if (leftFragment == null) {
									return;
								}
								if (leftFragment.getListviewCount() < 1) {
									showTips("您当前没有订单");
									return;
								}

								leftFragment.deleteAll();

							} else if (which == 3) {
								if (rightFragment.getListviewCount() < 1) {
									showTips("您当前没有订单");
									return;
								}

								rightFragment.delAll();
							}
						}
					}
				});

				break;
		}
	}

	// ---------------------------- OnClick ----------------------------- //

	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();

		which = 1;
		// The all tab is reloaded on each selection before it is shown, so returning to it always
		// refreshes its orders.
		if (allFragment != null) {
			onHttpRequest(true, CALLBACK_TYPE_ALL);
		}
		showFragment(allFragment);
		if (rightFragment != null) {
			hideFragment(rightFragment);
		}
		if (leftFragment != null) {
			hideFragment(leftFragment);
		}
	}

	@Override
	protected void onClickCenterTag() {
		super.onClickCenterTag();

		which = 2;
		// Null on first selection, when initLeftFragment creates the fragment and sends its first
		// load itself; later selections reload here instead.
		if (leftFragment != null) {
			onHttpRequest(true, CALLBACK_TYPE_HADBUY);
		}
		// Must run before showFragment, which does nothing when given null.
		initLeftFragment();
		showFragment(leftFragment);
		hideFragment(allFragment);
		if (rightFragment != null) {
			hideFragment(rightFragment);
		}

	}

	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		which = 3;
		if (rightFragment != null) {
			onHttpRequest(true, CALLBACK_TYPE_NOTBUY);
		}

		// Same order as the paid tab: create on first selection, then show, since showFragment
		// ignores null.
		initRightFragment();
		showFragment(rightFragment);
		hideFragment(allFragment);
		if (leftFragment != null) {
			hideFragment(leftFragment);
		}

	}

	// --------------------------- Http Request --------------------------- //

	private int startNo = 0;
	/**
	 * Initial loads of every tab always ask for rows 0 to 20; nothing in this class assigns
	 * startNo or endNo again.
	 */
	private int endNo = 20;

	@Override
	protected void onHttpRequest(boolean showProgressDialog, int type) {
		super.onHttpRequest(showProgressDialog, type);

		HttpParams params = new HttpParams(this);
		switch (type) {
			case CALLBACK_TYPE_ALL: // 全部
				params.put("startNo", startNo + "");
				params.put("endNo", endNo + "");
				HttpTask.getOrderList(params, type);
				break;

			case CALLBACK_TYPE_HADBUY: // 已支付
				params.put("startNo", startNo + "");
				params.put("endNo", endNo + "");
				params.put("isPay", "1");
				HttpTask.getOrderList(params, type);
				break;

			case CALLBACK_TYPE_NOTBUY: // 未支付
				params.put("startNo", startNo + "");
				params.put("endNo", endNo + "");
				params.put("isPay", "2");
				HttpTask.getOrderList(params, type);
				break;

			case CALLBACK_TYPE_LOADMORE: // 加载更多
				// Load-more continues from the current list size: with 20 orders held it asks for
				// rows 20 to 40.
				params.put("startNo", "" + allFragment.getAllListSize());
				params.put("endNo", "" + (allFragment.getAllListSize() + 20));

				HttpTask.getOrderList(params, type);
				break;

			case CALLBACK_TYPE_LEFTMORE:// 已支付加载更多
				// Paid load-more uses the paid tab's own list size, so its paging is independent
				// of the all tab's.
				params.put("startNo", "" + leftFragment.getLeftListSize());
				params.put("endNo", "" + (leftFragment.getLeftListSize() + 20));
				params.put("isPay", "1");

				HttpTask.getOrderList(params, type);
				break;

			case CALLBACK_TYPE_NOTBUYMORE:// 未支付加载更多

				params.put("startNo", "" + rightFragment.getRightListSize());
				params.put("endNo", "" + (rightFragment.getRightListSize() + 20));
				params.put("isPay", "2");

				HttpTask.getOrderList(params, CALLBACK_TYPE_NOTBUYMORE);
				break;

			case CALLBACK_TYPE_DELALL:// 删除全部

				// param comes from delAll; it is sent as-is as contentList.
				params.put("contentList", param);
				HttpTask.deleteOrderById(params, type);
				break;

			case CALLBACK_TYPE_DELETE:// 根据Id删除
				Logger.i("TAG", orderId);
				// The single order id from deleteOrder goes in contentList, with an empty callback
				// parameter.
				params.put("contentList", orderId);
				params.put("callback", "");
				HttpTask.deleteOrderById(params, type);
				break;
		}
	}

	@Override
	protected void onHttpSuccess(String data, int type) {
		super.onHttpSuccess(data, type);

		switch (type) {
			case CALLBACK_TYPE_ALL: // 全部
				// A null reply returns without calling the fragment, so it gets no update for this
				// request.
				if (data == null) {
					return;
				}
				if (allFragment == null) {
					return;
				}
				Logger.d("TAG", data);
				allFragment.loadData(data);
				break;

			case CALLBACK_TYPE_HADBUY: // 已支付
				if (data == null || leftFragment == null) {
					return;
				}
				leftFragment.loadData(data);
				break;

			case CALLBACK_TYPE_NOTBUY: // 未支付
				if (data == null || rightFragment == null) {
					return;
				}
				rightFragment.loadData(data);
				break;

			case CALLBACK_TYPE_LOADMORE:// 全部加载更多
				if (data == null || allFragment == null) {
					return;
				}
				allFragment.loadMoreData(data);
				break;

			case CALLBACK_TYPE_LEFTMORE:// 已支付加载更多
				if (data == null || leftFragment == null) { // 被回收了
					return;
				}
				leftFragment.loadMoreData(data);
				break;

			case CALLBACK_TYPE_NOTBUYMORE:// 未支付加载更多
				if (data == null || rightFragment == null) {
					return;
				}
				rightFragment.loadMoreData(data);
				break;

			case CALLBACK_TYPE_DELALL: // 删除全部
				// Delete-all replies go to the tab selected when the reply arrives, read from
				// which, and are passed on without a null check on data.
				switch (which) {
					case 1: // 全部
						if (allFragment == null) {
							return;
						}
						allFragment.onGetDelAllData(data);
						break;

					case 2: // 已支付
						if (leftFragment == null) {
							return;
						}
						leftFragment.onGetDelAllData(data);
						break;

					case 3: // 未支付
						if (rightFragment == null) {
							return;
						}
						rightFragment.onGetDelAllData(data);
						break;
				}
				break;

			case CALLBACK_TYPE_DELETE:
				if (data == null) {
					return;
				}
				// Single deletes are routed by flag from deleteOrder, so the reply reaches the tab
				// that asked for it even if another tab is now selected.
				if (flag == 1 && allFragment != null) { // 全部
					allFragment.getDeleteData(data);
				} else if (flag == 3 && rightFragment != null) { // 未支付
					rightFragment.getDeleteData(data);
				} else if (flag == 2 && leftFragment != null) { // 已支付
					leftFragment.getDeleteData(data);
				}
				break;
		}
	}

	/** 刷新全部的数据 */
	public void loadAllData() {
		onHttpRequest(true, CALLBACK_TYPE_ALL);
	}

	@Override
	protected void onHttpFailure(int type) {
		super.onHttpFailure(type);

		// Every failure type shows the same no-network toast before any fragment is told.
		showTips(R.string.store_no_network_tips);

		// Only these types reach a fragment. For LEFTMORE and DELALL, a failure shows only the
		// toast.
		switch (type) {
			case CALLBACK_TYPE_ALL: // 全部
				if (allFragment == null) {
					return;
				}
				allFragment.loadFailureData();
				break;

			case CALLBACK_TYPE_HADBUY: // 已支付
				if (leftFragment == null) {
					return;
				}
				leftFragment.loadFailure();
				break;

			case CALLBACK_TYPE_NOTBUY: // 未支付
				if (rightFragment == null) {
					return;
				}
				rightFragment.loadFailure();
				break;

			case CALLBACK_TYPE_LOADMORE: // 加载更多 全部
				if (allFragment == null) {
					return;
				}
				allFragment.loadMoreFailure();
				break;

			case CALLBACK_TYPE_NOTBUYMORE: // 加载更多 未支付
				if (rightFragment == null) {
					return;
				}
				rightFragment.loadMoreFailure();
				break;

			case CALLBACK_TYPE_DELETE: // 删除失败: the fragment stops waiting for this reply
				if (flag == 1 && allFragment != null) { // 全部
					allFragment.getDeleteData(null);
				} else if (flag == 3 && rightFragment != null) { // 未支付
					rightFragment.getDeleteData(null);
				} else if (flag == 2 && leftFragment != null) { // 已支付
					leftFragment.getDeleteData(null);
				}
				break;
		}
	}

	/** 全部标签加载更多 */
	public void loadMoreAllData() {
		onHttpRequest(false, CALLBACK_TYPE_LOADMORE);
	}

	/** 已支付标签加载更多 */
	public void loadMoreLeftData() {
		onHttpRequest(false, CALLBACK_TYPE_LEFTMORE);
	}

	/** 未支付标签加载更多 */
	public void loadMoreRightData() {
		onHttpRequest(false, CALLBACK_TYPE_NOTBUYMORE);
	}

	/** 删除订单 */
	public void deleteOrder(String orderId, int position, int flag) {
		// Kept in fields read later by onHttpRequest and by the reply routing; a second call
		// before the reply arrives replaces them.
		this.orderId = orderId;
		this.position = position;
		this.flag = flag;
		onHttpRequest(true, CALLBACK_TYPE_DELETE);
	}

	/** 刷新未支付的订单 */
	public void loadRightData() {
		onHttpRequest(true, CALLBACK_TYPE_NOTBUY);
	}

	/** 刷新已支付的订单 */
	public void loadLeftData() {
		onHttpRequest(true, CALLBACK_TYPE_HADBUY);
	}

	/** 刪除全部*/
	public void delAll(String param) {
		// Stored first because onHttpRequest reads param when building the delete-all request.
		this.param = param;
		onHttpRequest(true, CALLBACK_TYPE_DELALL);
	}

}
