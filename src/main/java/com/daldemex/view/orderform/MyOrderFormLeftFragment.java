/*
 * Shows a second paged order list fetched by MyOrderFormActivity, with swipe-to-delete and
 * delete-all but no tap selection, since row taps do nothing. The activity makes the requests and
 * passes raw replies to loadData, loadMoreData, getDeleteData and onGetDelAllData. These read the
 * status through JsonAPI and update listitem, the adapter and the error layout together.
 * deleteItem and getDeleteData share the queue of pending delete ids, and each reply is paired
 * with the oldest id in it.
 */
package com.daldemex.view.orderform;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MyOrderFormAdapter;
import com.daldemex.module.entity.MyOrderDataEntity;
import com.daldemex.module.entity.MyOrderEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFormLeftFragment extends Fragment implements View.OnClickListener, GListView.OnGListViewListener {
    /**
     * The view, list, adapter and rows are package-private, so other classes in this package can
     * reach them directly.
     */
    View rootview;
    private LinearLayout errorLayout;
    private ImageView noNetworkView;
    private LinearLayout noDataView;
    GListView listview;
    MyOrderFormAdapter adapter;
    private SharePersistent persistent = SharePersistent.getInstance();
    /**
     * Rows backing the adapter: loadData replaces them, loadMoreData extends them and
     * getDeleteData removes from them.
     */
    List<MyOrderDataEntity> listitem = new ArrayList<MyOrderDataEntity>();
    /**
     * Order ids of the delete requests still waiting for their reply, oldest first. Each reply
     * answers the oldest: getDeleteData() removes that order's row, wherever it stands by then,
     * when the server confirms.
     */
    private List<String> deleteOrderIds = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.store_order_left_fragment, container, false);
        // findViews must come first, because setListeners uses the errorLayout and listview it
        // looks up.
        findViews();
        setListeners();
        return rootview;
    }

    private void findViews() {
        errorLayout = (LinearLayout) rootview.findViewById(R.id.store_error_layout);
        noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
        noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
        listview = (GListView) rootview.findViewById(R.id.store_order_left_list);
        listview.showRightView();
        listview.setOnLoadMoreListener(this);
        // The adapter is built on listitem, so edits to listitem show only after
        // notifyDataSetChanged.
        adapter = new MyOrderFormAdapter(getActivity(), listitem, 8, 2, this);
        listview.setAdapter(adapter);
    }

    private void setListeners() {
        errorLayout.setOnClickListener(this);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // The delete button is 52 dp wide, converted to pixels for the screen density.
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
                // Index 0 is the only menu item, the delete button added by the creator.
                switch (index) {
                    // delete
                    case 0:
                        MyOrderDataEntity item = listitem.get(position);
                        // With an order in the pay list, only that order may be deleted, and its
                        // selection is cleared first; swipes on other rows are ignored.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Clears rows and pay selection together without notifying the adapter; callers do that.
     */
    public void clearList() {
        listitem.clear();
        adapter.getPayList().clear();
    }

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
     * A total of "0" clears rows from an earlier load and shows the empty state. Unlike the All
     * tab, unrecognised statuses show a generic error toast.
     */
    public void loadData(String msg) {
        Logger.d("TAG", msg);
        // The error image is chosen before branching, so any branch that shows the error layout
        // shows the right one.
        setErrorShowImg();
        String resultstatus = JsonAPI.getResultStatus(msg);
        if (resultstatus.equals("000000")) {
            MyOrderEntity entity = JsonAPI.getOrderList(msg);
            if (entity == null) {
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (entity.getTotal().equals("0")) {
                clearList();
                adapter.notifyDataSetChanged();
                errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "您当前没有订单", Toast.LENGTH_SHORT).show();
            } else {
                // Rows and selection are cleared before the reported orders are added.
                clearList();
                listitem.addAll(entity.getDataList());
                if (listitem == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                listview.setEndViewEnabled(false);
                listview.hasData();
                adapter.notifyDataSetChanged();
                errorLayout.setVisibility(View.GONE);
            }
        } else if (resultstatus.equals("100009")) {
            // Unlike the other failure branches, this one leaves the error layout's visibility as
            // it was.
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
        } else if (resultstatus.equals("100002")) {
            errorLayout.setVisibility(View.VISIBLE);
            SQLite.deleteAll(UserEntity.class);
            persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
            ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
        } else if (resultstatus.equals("000003")) {
            errorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "订单数据不存在", Toast.LENGTH_SHORT).show();
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "未知错误", Toast.LENGTH_SHORT).show();
        }
    }

    public void deleteItem(final String id, final int position_) {
        // The id is queued before the request is sent, so its reply finds it in the queue. This
        // tab passes 2 where the All tab passes 1.
        deleteOrderIds.add(id);
        ((MyOrderFormActivity) getActivity()).deleteOrder(id, position_, 2);
    }

    /**
     * On success the selection and all rows are cleared locally without reloading. Other statuses
     * change only the error image.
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

    public void getDeleteData(String msg) {
        Logger.e("TAG", msg);
        setErrorShowImg();
        // A failed request (msg null) answers its order too.
        String deleteOrderId = deleteOrderIds.isEmpty() ? null : deleteOrderIds.remove(0);
        String resultstatus = JsonAPI.getResultStatus(msg);
        if ("000000".equals(resultstatus)) {
            // Searching by id finds the row even after earlier deletes shifted positions. A
            // missing or null id removes nothing, but the adapter and empty state are still
            // refreshed.
            for (int i = 0; i < listitem.size(); i++) {
                if (listitem.get(i).getOrderId().equals(deleteOrderId)) {
                    adapter.removeEntity(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            if (adapter.getCount() < 1) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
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
     * Tapping the error layout asks the activity to load this list again.
     */
    @Override
    public void onClick(View v) {
        ((MyOrderFormActivity) getActivity()).loadLeftData();
    }

    /**
     * The list's refresh callback does nothing in this tab.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Joins all loaded order ids for one bulk request. For example, ids 7, 8 and 9 build ",7,8,9",
     * and replaceFirst drops the leading comma to give "7,8,9".
     */
    public void deleteAll() {
        String orderId = "";
        for (int i = 0; i < listitem.size(); i++) {
            orderId += "," + listitem.get(i).getOrderId();
        }
        String orderIds = orderId.replaceFirst(",", "");
        ((MyOrderFormActivity) getActivity()).delAll(orderIds);
    }

    /**
     * Shows the error layout without a toast, unlike the All tab's loadFailureData. Loaded rows
     * stay.
     */
    public void loadFailure() {
        setErrorShowImg();
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Appends a page to existing rows. A null parse, a total of "0" or an empty page marks the
     * list as having no more data. Every path ends the load-more state.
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
                listitem.addAll(datalist);
                adapter.notifyDataSetChanged();
                listview.onLoadMoreComplete();
            }
        }
    }

    /**
     * The list asks for the next page here, and the activity fetches it.
     */
    @Override
    public void onLoadMore() {
        ((MyOrderFormActivity) getActivity()).loadMoreLeftData();
    }

    /**
     * Counts rows through the adapter, giving the same figure as getListviewCount once the adapter
     * exists.
     */
    public int getLeftListSize() {
        return adapter.getCount();
    }
}
