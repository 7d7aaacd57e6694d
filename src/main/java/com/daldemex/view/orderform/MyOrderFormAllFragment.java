/*
 * Shows the full order list that MyOrderFormActivity fetches, and lets the user pick one unpaid
 * order to pay, swipe-delete a single order or delete every loaded order. The activity makes the
 * requests and hands raw replies back through loadData, loadMoreData, getDeleteData and
 * onGetDelAllData. Each of these reads the status with JsonAPI and then updates the row list, the
 * adapter's pay list and the error layout together. The handlers use views created in
 * onCreateView, so they need the fragment's view to exist first.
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

/**
 * 全部订单
 */
public class MyOrderFormAllFragment extends Fragment implements View.OnClickListener, GListView.OnGListViewListener {
    private View rootview;
    private LinearLayout errorLayout;
    private ImageView noNetworkView;
    private Button store_my_order_form_batch_btn;
    private LinearLayout noDataView;
    private GListView listview;
    private MyOrderFormAdapter adapter;
    private SharePersistent persistent = SharePersistent.getInstance();
    /**
     * Rows handed to the adapter: loadData replaces them, loadMoreData appends to them and
     * getDeleteData removes from them.
     */
    private List<MyOrderDataEntity> list = new ArrayList<MyOrderDataEntity>();
    /**
     * Order ids of the delete requests still waiting for their reply, oldest first. Each reply
     * answers the oldest, so getDeleteData() can remove that order's row, wherever it stands by
     * then, once the server confirms.
     */
    private List<String> deleteOrderIds = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.store_myorder_all_fragment, container, false);
        // findViews must run first, because setListeners attaches to the listview and error layout
        // that it looks up.
        findViews();
        setListeners();
        return rootview;
    }

    private void findViews() {
        listview = (GListView) rootview.findViewById(R.id.store_order_all_list);
        // The adapter is built on the row list, so edits to list only show after
        // notifyDataSetChanged.
        adapter = new MyOrderFormAdapter(getActivity(), list, 0, 1, this);
        listview.setAdapter(adapter);
        store_my_order_form_batch_btn = (Button) rootview.findViewById(R.id.store_my_order_form_batch_btn);
        errorLayout = (LinearLayout) rootview.findViewById(R.id.store_error_layout);
        noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
        noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
    }

    /**
     * Rows and the pay selection are dropped together, so no selected order outlives a reload. The
     * adapter is not notified here; callers do that.
     */
    public void clearList() {
        list.clear();
        adapter.getPayList().clear();
    }

    /**
     * Only remembers the order and forwards the request. The row is removed later, in
     * getDeleteData(), and only on a success status.
     */
    public void deleteItem(final String id, final int position_) {
        deleteOrderIds.add(id);
        ((MyOrderFormActivity) getActivity()).deleteOrder(id, position_, 1);
    }

    private void setListeners() {
        errorLayout.setOnClickListener(this);
        listview.setOnLoadMoreListener(this);
        listview.showRightView();
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // The delete button is 52 dp wide, converted to pixels for the current screen
                // density.
                deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
                deleteItem.setIcon(R.drawable.store_delete_white);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new GListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete button added by the creator above.
                switch (index) {
                    // delete
                    case 0:
                        MyOrderDataEntity item = (MyOrderDataEntity) list.get(position);
                        // While an order is in the pay list, only that same order can be deleted,
                        // and its selection is cleared before the request. A swipe-delete on any
                        // other row does nothing. With nothing selected, any row can be deleted.
                        if (adapter.getPayList().size() != 0) {
                            if (item.getOrderId().equals(((MyOrderDataEntity) adapter.getPayList().get(0)).getOrderId())) {
                                adapter.clearChooseData();
                                deleteItem(item.getOrderId(), position);
                            }
                        } else {
                            deleteItem(item.getOrderId(), position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long arg3) {
                TextView view2 = (TextView) view.findViewById(R.id.store_my_order_form_selected_status);
                MyOrderDataEntity entity = list.get(position - 1);
                boolean selectedStatus = entity.isSelectedStatus();
                // An order whose isPay is "1" only gets a toast and is never selected.
                if (entity.getIsPay().equals("1")) {
                    CommonUtils.showToast(getActivity(), "该订单已支付");
                    return;
                }
                if (!selectedStatus) {
                    // At most one order can be selected: while the pay list holds one, a tap on
                    // another unselected row is refused with a toast.
                    if (adapter.getPayList().size() == 1) {
                        Toast.makeText(getActivity(), "每次只能选择一笔订单进行支付", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    entity.setSelectedStatus(true);
                    // The indicator drawable is set directly on the tapped row's view so it
                    // matches the entity's new flag.
                    view2.setBackgroundResource(R.drawable.store_shopcar_true);
                    adapter.addPayList(entity);
                } else {
                    entity.setSelectedStatus(false);
                    view2.setBackgroundResource(R.drawable.store_shopcar_false);
                    // A second tap on the selected row clears its flag and empties the pay list
                    // again.
                    adapter.getPayList().remove(entity);
                }
            }
        });
    }

    public void loadData(String msg) {
        // The no-network or no-data image is chosen first, so any branch below that shows the
        // error layout shows the right one.
        setErrorShowImg();
        String resultstatus = JsonAPI.getResultStatus(msg);
        if (resultstatus.equals("000000")) {
            MyOrderEntity entity = JsonAPI.getOrderList(msg);
            if (entity == null) {
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Rows and selection are cleared before the new page is added, so orders are not
            // duplicated across reloads.
            clearList();
            list.addAll(entity.getDataList());
            if (list == null) {
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            // An empty result still notifies the adapter so old rows disappear, then shows the
            // empty state with a toast.
            if (list.size() == 0) {
                adapter.notifyDataSetChanged();
                errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "您当前没有订单", Toast.LENGTH_SHORT).show();
                return;
            }
            listview.setEndViewEnabled(false);
            listview.hasData();
            adapter.notifyDataSetChanged();
            errorLayout.setVisibility(View.GONE);
            // The pay button handler is attached only after a non-empty load. It reads this pay
            // list when tapped, so it sees selections made after the load.
            final List<MyOrderDataEntity> paylist = adapter.getPayList();
            store_my_order_form_batch_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paylist.size() == 0) {
                        Toast.makeText(getActivity(), "请选择订单后再提交", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first entry is paid. Item clicks keep the pay list to one order at
                    // most.
                    String account = paylist.get(0).getAccount();
                    String orderDesc = paylist.get(0).getOrderDesc();
                    String orderId = paylist.get(0).getOrderId();
                    String orderNo = paylist.get(0).getOrderNo();
                    PayForEntity payForEntity = new PayForEntity();
                    payForEntity.setAccount(account);
                    payForEntity.setOrderDesc(orderDesc);
                    payForEntity.setOrderId(orderId);
                    payForEntity.setOrderNo(orderNo);
                    List<MyOrderCartContentModelEntity.ColumnListBean> columnList = paylist.get(0).getCartContentModel().getColumnList();
                    MyOrderFormActivity activity = (MyOrderFormActivity) getActivity();
                    // An order whose cart content has columns opens PayForActivity with the action
                    // "immediatelyBuy". A null or empty column list opens OrderFormActivity
                    // instead. Both receive the same PayForEntity, and the hosting activity is
                    // finished either way.
                    if (columnList != null && columnList.size() > 0) {
                        Intent payfor = new Intent(activity, PayForActivity.class);
                        payfor.putExtra("entity", payForEntity);
                        payfor.setAction("immediatelyBuy");
                        activity.startActivity(payfor);
                    } else {
                        Intent payfor = new Intent(activity, OrderFormActivity.class);
                        payfor.putExtra("entity", payForEntity);
                        activity.startActivity(payfor);
                    }
                    activity.finish();
                }
            });
        } else if (resultstatus.equals("100009")) {
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
            errorLayout.setVisibility(View.VISIBLE);
        } else if (resultstatus.equals("100002")) {
            errorLayout.setVisibility(View.VISIBLE);
            SQLite.deleteAll(UserEntity.class);
            persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
            ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
        } else if (resultstatus.equals("000003")) {
            errorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "订单数据不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only picks which child of the error layout is visible. Callers decide whether the layout
     * itself is shown.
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
     * Tapping the error layout asks the activity to load the list again.
     */
    @Override
    public void onClick(View v) {
        ((MyOrderFormActivity) getActivity()).loadAllData();
    }

    /**
     * Counts the backing row list, whereas getListviewCount asks the adapter.
     */
    public int getAllListSize() {
        return list.size();
    }

    /**
     * The list's refresh callback does nothing in this tab.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * The list asks for the next page here, and the activity is left to fetch it.
     */
    @Override
    public void onLoadMore() {
        ((MyOrderFormActivity) getActivity()).loadMoreAllData();
    }

    /**
     * Appends a page without clearing earlier rows. A null parse, a total of "0" or an empty page
     * marks the list as having no more data. Every path ends the load-more state with
     * onLoadMoreComplete.
     */
    public void loadMoreData(String msg) {
        MyOrderEntity entity = JsonAPI.getOrderList(msg);
        if (entity == null) {
            listview.notData();
            listview.onLoadMoreComplete();
            return;
        }
        if (entity.getTotal().equals("0")) {
            listview.notData();
            listview.onLoadMoreComplete();
        } else {
            List<MyOrderDataEntity> datalist = entity.getDataList();
            if (datalist.size() < 1) {
                listview.notData();
                listview.onLoadMoreComplete();
            } else {
                list.addAll(datalist);
                adapter.notifyDataSetChanged();
                listview.onLoadMoreComplete();
            }
        }
    }

    public void getDeleteData(String msg) {
        Logger.e("TAG", msg);
        setErrorShowImg();
        // A failed request (msg null) answers its order too.
        String deleteOrderId = deleteOrderIds.isEmpty() ? null : deleteOrderIds.remove(0);
        String resultstatus = JsonAPI.getResultStatus(msg);
        if ("000000".equals(resultstatus)) {
            // Uses the oldest order saved in deleteItem(). Non-success replies leave the list
            // untouched.
            for (int i = 0; i < list.size(); i++) {
                // Matching by id rather than by the swiped position finds the right row even after
                // earlier deletes or loads have shifted it. An id no longer present, or a null id
                // when nothing was queued, removes nothing, but the adapter is still refreshed.
                if (list.get(i).getOrderId().equals(deleteOrderId)) {
                    adapter.removeEntity(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            // The empty state appears once the last row is gone.
            if (adapter.getCount() < 1) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used when a full load fails. It shows the error layout and a toast but keeps any rows
     * already loaded.
     */
    public void loadFailureData() {
        setErrorShowImg();
        Toast.makeText(getActivity(), R.string.store_no_network_tips, Toast.LENGTH_SHORT).show();
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only ends the list's load-more state; rows stay as they were.
     */
    public void loadMoreFailure() {
        listview.onLoadMoreComplete();
    }

    /**
     * Joins the ids of every loaded order for one bulk request. For example, ids 11 and 12 build
     * ",11,12", and replaceFirst strips the leading comma to give "11,12". Only pages loaded so
     * far are included.
     */
    public void deleteAll() {
        String orderId = "";
        for (int i = 0; i < list.size(); i++) {
            orderId += "," + list.get(i).getOrderId();
        }
        String orderIds = orderId.replaceFirst(",", "");
        ((MyOrderFormActivity) getActivity()).delAll(orderIds);
    }

    /**
     * Returns 0 until findViews has built the adapter.
     */
    public int getListviewCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    /**
     * On success the selection and all rows are cleared locally without another load. Other
     * statuses change only the error image.
     */
    public void onGetDelAllData(String msg) {
        setErrorShowImg();
        String resultstatus = JsonAPI.getResultStatus(msg);
        if (resultstatus.equals("000000")) {
            adapter.clearChooseData();
            adapter.clearListData();
            adapter.notifyDataSetChanged();
            if (adapter.getCount() < 1) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }
}
