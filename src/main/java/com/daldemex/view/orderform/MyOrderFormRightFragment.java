/*
 * Shows the user's orders in a swipeable list, lets the user pick one unpaid order to pay, and
 * deletes orders one at a time or all at once. Every request goes through the host activity, which
 * is cast to MyOrderFormActivity. That activity sends each JSON reply back into loadData,
 * loadMoreData, getDeleteData or onGetDelAllData. The fragment and its adapter share one listitem
 * list, while the adapter's pay list holds the current selection. The error layout is shown
 * whenever a reply leaves nothing to display, and tapping it reloads the list.
 */
package com.daldemex.view.orderform;

import android.content.Intent;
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
import com.daldemex.module.adapter.MyOrderFormAdapter;
import com.daldemex.module.entity.MyOrderCartContentModelEntity;
import com.daldemex.module.entity.MyOrderDataEntity;
import com.daldemex.module.entity.MyOrderEntity;
import com.daldemex.module.entity.PayForEntity;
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
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.pay.PayForActivity;

import java.util.ArrayList;
import java.util.List;

/***** 我的订单:右侧列表 *****/
public class MyOrderFormRightFragment extends Fragment implements View.OnClickListener, GListView.OnGListViewListener {
	/**
	 * Inflated in onCreateView; every view field below is looked up from it, so none is usable
	 * before that call.
	 */
	private View rootview;
	private LinearLayout errorlayout;
	private ImageView noNetworkView;
	private LinearLayout noDataView;

	private GListView listview;
	private Button store_my_order_form_batch_btn;
	
	private MyOrderFormAdapter adapter;

	/**
	 * Used only to set a flag when the session reply reports status 100002.
	 */
	private SharePersistent persistent = SharePersistent.getInstance();

	/**
	 * The same list object is handed to the adapter in findViews, so the code changes it in place
	 * (clear, addAll) rather than replacing it, keeping the adapter pointed at it.
	 */
	private List<MyOrderDataEntity> listitem = new ArrayList<MyOrderDataEntity>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// findViews must run before setListeners, because the listeners are attached to listview
		// and errorlayout, which findViews assigns.
		rootview = inflater.inflate(R.layout.store_order_right_fragment,container,false);
		
		findViews();
		
		setListeners();
		
		return this.rootview;
	}
	private void findViews() {
		store_my_order_form_batch_btn = (Button) rootview.findViewById(R.id.store_my_order_form_batch_btn);
		
		errorlayout = (LinearLayout) rootview.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) errorlayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorlayout.findViewById(R.id.store_no_data);
		
		listview=(GListView) rootview.findViewById(R.id.store_order_right_list);
		listview.setOnLoadMoreListener(this);
		listview.showRightView();
		
		// Receives listitem itself, so later changes to listitem reach the adapter once
		// notifyDataSetChanged is called.
		adapter = new MyOrderFormAdapter(getActivity(),listitem,0,3,this);
		listview.setAdapter(adapter);
	}
	
	/** 根据网络请求数据情况修改图片显示 */
	private void setErrorShowImg(){
		// When there is no network, the no-network image is shown; otherwise the no-data view is
		// shown. Callers decide separately whether errorlayout itself is visible.
		if(!DeviceUtils.isNetworkAvailable(getActivity())){
			noNetworkView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		}else {
			noDataView.setVisibility(View.VISIBLE);
			noNetworkView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置监听器
	 */
	private void setListeners() {
		errorlayout.setOnClickListener(this);
		
		//创建滑动删除事件
		SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets one delete item, so the menu click listener only handles index 0.
                SwipeMenuItem itemDelete = new SwipeMenuItem(getActivity());
                itemDelete.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
                itemDelete.setWidth(DensityUtils.dip2px(getActivity(),52));
                itemDelete.setIcon(R.drawable.store_delete_white);
                menu.addMenuItem(itemDelete);
            }
        };
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new GListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        MyOrderDataEntity data = listitem.get(position);
                        // When an order is already selected for payment, the selection is cleared
                        // before that same order is deleted.
                        if(adapter.getPayList().size()!=0){
                        	if(data.getOrderId().equals(adapter.getPayList().get(0).getOrderId())){
                        		adapter.clearChooseData();
                        		deleteItem(data.getOrderId(),position);
                        	}
                        }else {
                        	deleteItem(data.getOrderId(), position);
						}
                        break;
                }
            }
        });
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView txView = (TextView) view.findViewById(R.id.store_my_order_form_selected_status);
		        // The click position is one past the listitem index, so position 1 reads
		        // listitem[0].
		        MyOrderDataEntity entity = listitem.get(position-1);
		        boolean data = entity.isSelectedStatus();
		        // An order whose isPay is "1" cannot be selected; the click only shows a toast.
		        if(entity.getIsPay().equals("1")){
		        	CommonUtils.showToast(getActivity(), "该订单已支付");
		        	return;
		        }
		        if (!data) {
		        	// The pay list holds at most one order, because a new selection is refused
		        	// once it has one entry. Clicking the selected row again removes it and frees
		        	// the slot.
		        	if(adapter.getPayList().size()==1){
		        		Toast.makeText(getActivity(), "每次只能选择一笔订单进行支付", Toast.LENGTH_SHORT).show();
		        		return;
		        	}
			        entity.setSelectedStatus(true);
			        txView.setBackgroundResource(R.drawable.store_shopcar_true);//对应点中状态
			        adapter.addPayList(entity);
				} else {
					entity.setSelectedStatus(false);
					txView.setBackgroundResource(R.drawable.store_shopcar_false);	// 未选中状态
					adapter.getPayList().remove(entity);
				}
			}
		});
	}

	/** 将listitem中数据清空 */
	public void clearList() {
		// Also empties the adapter's pay list, so a reload drops any earlier selection.
		listitem.clear();
		adapter.getPayList().clear();
	}
	/**
	 * 加载右侧列表数据
	 * @param json
	 */
	public void loadData(String json) {
		Logger.d("TAG", json);
		setErrorShowImg();
		String errorStatus=JsonAPI.getResultStatus(json);
		// Only status "000000" fills the list. The three other known statuses show the error
		// layout, and any other status leaves the current view as it is.
		if(errorStatus.equals("000000")){
			MyOrderEntity entity =JsonAPI.getOrderList(json);
			if(entity==null){
				errorlayout.setVisibility(View.VISIBLE);
				return;
			}
			// A total of "0" empties the list and shows the error layout instead of the rows.
			if(entity.getTotal().equals("0")){
				clearList();
				adapter.notifyDataSetChanged();
				Toast.makeText(getActivity(), "您当前没有订单", Toast.LENGTH_SHORT).show();
				errorlayout.setVisibility(View.VISIBLE);
			}else {
				clearList();
				listitem.addAll(entity.getDataList());
				if(listitem==null){
					errorlayout.setVisibility(View.VISIBLE);
					return;
				}
				// Turns off the list's end view and marks it as having data after a fresh load.
				// loadMoreData calls notData when a later page comes back empty.
				listview.setEndViewEnabled(false);
				listview.hasData();
				adapter.notifyDataSetChanged();
				errorlayout.setVisibility(View.GONE);
				
				final List<MyOrderDataEntity> paylist = adapter.getPayList();
				// The pay button's listener is registered again on every non-empty load. Before
				// that, the button does nothing.
				store_my_order_form_batch_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(paylist.size()==0){
							Toast.makeText(getActivity(), "请选择订单后再提交", Toast.LENGTH_SHORT).show();
							return;
						}
						// Payment uses only the first pay-list entry, which the single-selection
						// rule makes the only one.
						String account = paylist.get(0).getAccount();
						String orderDesc = paylist.get(0).getOrderDesc();
						String orderId = paylist.get(0).getOrderId();
						String orderNo = paylist.get(0).getOrderNo();
						
						PayForEntity payforData = new PayForEntity();
						payforData.setAccount(account);
						payforData.setOrderDesc(orderDesc);
						payforData.setOrderId(orderId);
						payforData.setOrderNo(orderNo);
						
						MyOrderCartContentModelEntity cartEntity = paylist.get(0).getCartContentModel();
						List<MyOrderCartContentModelEntity.ColumnListBean> columnList = cartEntity.getColumnList();
						
						MyOrderFormActivity activity = (MyOrderFormActivity) getActivity();
						// An order whose cart has columns opens PayForActivity with the
						// "immediatelyBuy" action. Any other order opens OrderFormActivity with
						// the same PayForEntity, and in both cases this activity then finishes.
						if(columnList!=null && columnList.size()>0){
							Intent intent = new Intent(activity,PayForActivity.class);
							intent.putExtra("entity", payforData);
							//区分 一键购买
							intent.setAction("immediatelyBuy");
							activity.startActivity(intent);
						}else {
							Intent intent = new Intent(activity,OrderFormActivity.class);
							intent.putExtra("entity", payforData);
							activity.startActivity(intent);
						}
						getActivity().finish();
					}
				});
			}
		}else if(errorStatus.equals("100009")){
			// Clears every stored UserEntity before showing the tips dialog. Branch 100002 does
			// the same with dialog type 11 and also sets the STORE_IS_FROM_DIALOG flag.
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
			errorlayout.setVisibility(View.VISIBLE);
		}else if(errorStatus.equals("100002")){
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
			errorlayout.setVisibility(View.VISIBLE);
		}else if(errorStatus.equals("000003")){
			errorlayout.setVisibility(View.VISIBLE);
			Toast.makeText(getActivity(), "订单数据不存在", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The only view registered with this listener is errorlayout, so a tap on the error screen
	 * reloads the first page.
	 */
	@Override
	public void onClick(View v) {
		((MyOrderFormActivity)getActivity()).loadRightData();
	}
	@Override
	public void onLoadMore() {
		((MyOrderFormActivity)getActivity()).loadMoreRightData();
	}

	@Override
	public void onRefresh() {}

	public  int getRightListSize (){
		return listitem.size();
	}
	
	public void loadMoreData(String json){
		MyOrderEntity entity = JsonAPI.getOrderList(json);
		
		if(entity==null){
			listview.notData();
			listview.onLoadMoreComplete();
			return;
		}
		
		// A null entity, a total of "0" and an empty page all end the same way: notData, then
		// onLoadMoreComplete. A non-empty page is appended after the current rows.
		if(entity.getTotal().equals("0")){
			listview.notData();
			listview.onLoadMoreComplete();
		}else {
			List<MyOrderDataEntity> list = entity.getDataList();
			if(list.size()<1){
				listview.notData();
				listview.onLoadMoreComplete();
			}else {
				listitem.addAll(list);
				adapter.notifyDataSetChanged();
				listview.onLoadMoreComplete();
			}
		}
	}
	
	/**
	 * This holds the order ids of the pending single deletes, oldest first. Each reply answers the
	 * oldest, and getDeleteData removes that order's row, wherever it stands by then.
	 */
	private List<String> deleteOrderIds = new ArrayList<String>();
	/**
	 * 删除全部
	 */
	public void delAll(){
		// Joins every loaded order id with commas, then strips the leading comma. For ids a and b,
		// the string grows ",a" then ",a,b", and the result is "a,b". An empty list sends "".
		String orderAllId = "";
		for(int i=0;i<listitem.size();i++){
			MyOrderDataEntity data = listitem.get(i);
			orderAllId = orderAllId + ","+data.getOrderId();
		}
		orderAllId = orderAllId.replaceFirst(",", "");
		((MyOrderFormActivity)getActivity()).delAll(orderAllId);
	}
	/**删除全部结果处理*/
	public void onGetDelAllData(String json){
		// On success, both the selection and the rows are cleared. The error layout then appears
		// only if the adapter reports no rows.
		setErrorShowImg();
		String errorStatus=JsonAPI.getResultStatus(json);
		if(errorStatus.equals("000000")){
			adapter.clearChooseData();
			adapter.clearListData();
			adapter.notifyDataSetChanged();
			if(adapter.getCount()<1){
				errorlayout.setVisibility(View.VISIBLE);
			}else {
				errorlayout.setVisibility(View.GONE);
			}
		}
	}
	
	public void deleteItem(String orderId,int position){
		// Queued before the request is sent, so getDeleteData can match each reply to its order in
		// send order.
		deleteOrderIds.add(orderId);
		((MyOrderFormActivity)getActivity()).deleteOrder(orderId, position,3);
	}
	
	public void getDeleteData(String json){
		Logger.e("TAG", json);
		setErrorShowImg();
		// A failed request (json null) answers its order too.
		String deleteOrderId = deleteOrderIds.isEmpty() ? null : deleteOrderIds.remove(0);
		String errorStatus=JsonAPI.getResultStatus(json);
		// Written with the literal first so that a null status is simply treated as a failure. On
		// failure the dequeued id is dropped and the row stays in the list.
		if("000000".equals(errorStatus)){
			for(int i=0;i<listitem.size();i++){
				// Searches by id rather than by the swiped position, because earlier deletes may
				// have shifted the rows. Only the first match is removed.
				if(listitem.get(i).getOrderId().equals(deleteOrderId)){
					adapter.removeEntity(i);
					break;
				}
			}
			adapter.notifyDataSetChanged();
			if(adapter.getCount()<1){
				errorlayout.setVisibility(View.VISIBLE);
			}else {
				errorlayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Only stops the load-more indicator; the rows already shown are kept.
	 */
	public void loadMoreFailure() {
		listview.onLoadMoreComplete();
	}
	public void loadFailure() {
		setErrorShowImg();
		errorlayout.setVisibility(View.VISIBLE);
	}
	public int getListviewCount(){
		// Returns 0 until findViews has created the adapter, so it can be called before the view
		// exists.
		if(adapter==null){
			return 0;
		}else {
			return adapter.getCount();
		}
	}

	
}
