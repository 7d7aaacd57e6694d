/*
 * Shows a shopping cart as a swipeable list of goods. loadData takes a server JSON reply and
 * httpFailure handles a failed request. Music singles, music packages and services are flattened
 * into one GoodsEntity list that is shared with MyShoppingCartAdapter, and the adapter keeps the
 * selected subset. countPrice sums that subset into totalPrice, select-all toggles selectedAll and
 * reports it to ShopCartActivity, and the error layout and next button call the activity's
 * initLeftData and initRightData. onCreateView must find the views before it sets the listeners
 * and builds the adapter.
 */
package com.daldemex.view.shoppingcart;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MyShoppingCartAdapter;
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.entity.ShoppingCartQueryEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartFragment extends Fragment implements View.OnClickListener {
	private MyShoppingCartAdapter adapter;
	private GListView listView;
	private ImageView noNetworkView;
	private LinearLayout errorLayout, noDataView;
	private Button nextBtn;
	private TextView totalPriceView;
	private SharePersistent persistent = SharePersistent.getInstance();
	/**
	 * The adapter is given this same list object, so it is cleared and refilled in place rather
	 * than replaced.
	 */
	private List<GoodsEntity> listItem = new ArrayList<>();
	/**
	 * Flipped by setStatus and also overwritten by setSelectedTips, so it follows whatever state
	 * was last reported.
	 */
	private boolean selectedAll;
	/**
	 * Changed only by countPrice; it stays at 0 until the first count.
	 */
	private float totalPrice = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_my_shopping_cart_fragment, null);
		findViews(view);
		setListeners();
		initListView();
		return view;
	}

	private void findViews(View view) {
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
		listView = (GListView) view.findViewById(R.id.store_my_shopping_list);
		nextBtn = (Button) view.findViewById(R.id.store_my_shopping_next_btn);
		totalPriceView = (TextView) view.findViewById(R.id.store_my_shopping_total_price);
		// Both views are looked up inside errorLayout, so errorLayout must be assigned first.
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}
	
	private void setListeners() {
		errorLayout.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		// The menu holds a single delete item, which is why index 0 is the only case handled
		// below.
		SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
				deleteItem.setIcon(R.drawable.store_delete_white);
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new GListView.OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch(index) {
				case 0:
					adapter.itemDel(position);
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position runs one ahead of the adapter index, so position 1 refers to
				// listItem index 0.
				adapter.setStatus(view, position-1);
			}
		});
	}

	private void initListView() {
		adapter = new MyShoppingCartAdapter(getActivity(), listItem, this);
		listView.setAdapter(adapter);
		listView.showRightView();
	}
	
	/**
	 * Parses each selected item's price string as a float and adds it up, then rounds to two
	 * decimals; for example, selected prices 1.99 and 2.5 give 4.49. A price string that is not
	 * numeric makes Float.valueOf throw.
	 */
	public void countPrice() {
		totalPrice = 0;
		List<GoodsEntity> items = adapter.getSelectedListItem();
		for (GoodsEntity goodsEntity : items) {
			float price = Float.valueOf(goodsEntity.getPrice());
			totalPrice += price;
		}
		totalPrice = CommonUtils.floatDecimal(totalPrice, 2);
		totalPriceView.setText(totalPrice + "");
	}

	/**
	 * Branches on the reply status. 100009 clears stored users and asks the user to log in again.
	 * 100002 also clears users and sets the STORE_IS_FROM_DIALOG flag. 000003 only shows a no-data
	 * tip. Any other code parses the cart, but only when a user is stored. setErrorLayout runs
	 * after every branch.
	 */
	public void loadData(String json) {
		String code = JsonAPI.getResultStatus(json);
		if ("100009".equals(code)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
		} else if ("100002".equals(code)) {// 另一台设备登录提醒
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			SQLite.deleteAll(UserEntity.class);
		} else if ("000003".equals(code)) {
			showTips(R.string.store_load_not_data);
		} else {
			if (SQLite.queryUser() != null) {
				ShoppingCartQueryEntity entity = JsonAPI.getShoppingCartList(json);
				if (entity == null) {
					// A null parse result is reported as no network when the device is offline,
					// and as a load failure otherwise.
					if (!DeviceUtils.isNetworkAvailable(getActivity())) {
						showTips(R.string.store_no_network_tips);
					} else {
						showTips(R.string.store_load_data_failure);
					}
				} else {
					// Clearing first keeps repeated loads from duplicating rows, and notifying
					// afterwards makes the adapter redraw from the refilled list.
					listItem.clear();
					setListItem(entity);
					adapter.notifyDataSetChanged();
				}
			} else {
				showTips(R.string.store_please_login_again);
			}
		}
		setErrorLayout();
	}

	/**
	 * Appends singles, then packages, then services, and tags them with type codes "2", "1" and
	 * "3". Only packages and services carry an image. A null sub-list is skipped, and if all three
	 * add nothing a no-data tip is shown.
	 */
	private void setListItem(ShoppingCartQueryEntity entity) {
		List<MusicSingleEntity> musics = entity.getMusicList();
		List<MusicPackageEntity> musicPackages = entity.getMusicPackageList();
		List<ServiceEntity> services = entity.getMusicServiceList();
		if (musics != null) {
			for (MusicSingleEntity musicSingleEntity : musics) {
				GoodsEntity goods = new GoodsEntity();
				goods.setId(musicSingleEntity.getMusicId());
				goods.setName(musicSingleEntity.getMusicName());
				goods.setPrice(musicSingleEntity.getPrice());
				goods.setTypeName("单曲");
				goods.setType("2");
				listItem.add(goods);
			}
		}
		if (musicPackages != null) {
			for (MusicPackageEntity musicPackageEntity : musicPackages) {
				GoodsEntity goods = new GoodsEntity();
				goods.setId(musicPackageEntity.getMusicPackageId());
				goods.setName(musicPackageEntity.getMusicPackageName());
				goods.setPrice(musicPackageEntity.getPrice());
				goods.setImg(musicPackageEntity.getUrlPic());
				goods.setTypeName("音乐包");
				goods.setType("1");
				listItem.add(goods);
			}
		}
		if (services != null) {
			for (ServiceEntity serviceEntity : services) {
				GoodsEntity goods = new GoodsEntity();
				goods.setId(serviceEntity.getServiceId());
				goods.setName(serviceEntity.getServiceName());
				goods.setPrice(serviceEntity.getPrice());
				goods.setImg(serviceEntity.getUrlPic());
				goods.setTypeName("畅听服务");
				goods.setType("3");
				listItem.add(goods);
			}
		}
		if (listItem.size() < 1) {
			showTips(R.string.store_load_not_data);
		}
	}

	public void httpFailure() {
		// The error layout is updated before the toast, using the list as it stands, so goods that
		// were already loaded stay visible.
		setErrorLayout();
		if (!DeviceUtils.isNetworkAvailable(getActivity())) {
			showTips(R.string.store_no_network_tips);
		} else {
			showTips(R.string.store_request_data_failure);
		}
	}
	
	/**
	 * The error layout appears only when the list is empty. Current connectivity then decides
	 * whether the no-network image or the no-data view shows. A non-empty list hides the layout
	 * whatever the last response was.
	 */
	public void setErrorLayout() {
		if (listItem.size() < 1) {//数据为空时
			errorLayout.setVisibility(View.VISIBLE);
			if (!DeviceUtils.isNetworkAvailable(getActivity())) {
				noNetworkView.setVisibility(View.VISIBLE);;
				noDataView.setVisibility(View.GONE);
			} else {
				noDataView.setVisibility(View.VISIBLE);
				noNetworkView.setVisibility(View.GONE);
			}
		} else {
			errorLayout.setVisibility(View.GONE);
		}
	}

	private void showTips(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}
	
	private void showTips(String tip) {
		Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View v) {
		// Assumes the host activity is ShopCartActivity; any other host would fail this cast.
		ShopCartActivity activity = (ShopCartActivity) getActivity();
		switch (v.getId()) {
		case R.id.store_error_layout:
			activity.initLeftData();
			break;
		case R.id.store_my_shopping_next_btn:
			// Blocks moving on with a toast when nothing is selected.
			if (adapter.getSelectedListItem().size() < 1) {
				showTips("请您选择要购买的商品");
				return;
			}
			activity.initRightData();
			break;
		}
	}
	
	/**
	 * 得到修改后的选中数据
	 */
	public List<GoodsEntity> getSelectedGoods() {
		return adapter.getSelectedListItem();
	}

	/**
	 * 得到总价
	 */
	public String getTotalPrice() {
		// Returns the value from the last countPrice call as text, which is "0.0" before any
		// count.
		return totalPrice + "";
	}

	/**
	 * 全选
	 */
	public void setSelectedView() {
		// With an empty cart the selection is cleared, but selectedAll is left unchanged.
		if (listItem.size() < 1) {
			showTips("购物车中没有商品");
			adapter.getSelectedListItem().clear();
		} else {
			setStatus();
		}
	}
	
	/**
	 * Clears the selection and flips selectedAll. When the flag is now true, every item is added
	 * to the selection and marked selected; otherwise every item is unmarked. The list is then
	 * redrawn, the total is recounted and the activity is told the new state.
	 */
	private void setStatus() {
		adapter.getSelectedListItem().clear();
		selectedAll = !selectedAll;
		for (GoodsEntity entity : listItem) {
			if (selectedAll) {
				adapter.getSelectedListItem().add(entity);
				entity.setStatus(true);
			} else {
				entity.setStatus(false);
			}
		}
		adapter.notifyDataSetChanged();
		countPrice();
		setSelectedTips(selectedAll);
	}
	
	/**
	 * 根据全选状态，设置相应提示信息
	 */
	public void setSelectedTips(boolean status) {
		// Storing the status here means the next select-all click starts from it; for example,
		// after false is reported, the next click selects every item.
		selectedAll = status;
		((ShopCartActivity)getActivity()).setSelectedTips(status);
	}
}
