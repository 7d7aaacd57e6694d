/*
 * Shows the single-purchase list inside BuyMusicActivity and sends every request through that
 * activity. The error-layout click calls initLeftData, and a load-more from the list calls
 * loadMoreLeftData. The activity returns reply text through loadMusicSingle, or a failure through
 * httpFailure. Both end the load-more state and update the error layout. Rows build up in one list
 * that the adapter shares, so each page is added to the rows already shown.
 */
package com.daldemex.view.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.BuyMusicSingleListAdapter;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单体购买
 */
public class BuyMusicLeftFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

    private GListView listView;
    private LinearLayout errorLayout, noDataView;
    private ImageView noNetworkView;
    private SharePersistent persistent;
    private BuyMusicSingleListAdapter adapter;
    private List<MusicSingleEntity> listItem;

    /**
     * The list is created before any view exists, so the adapter built later in initListView wraps
     * this same instance and sees every append.
     */
    public BuyMusicLeftFragment() {
        persistent = SharePersistent.getInstance();
        listItem = new ArrayList<MusicSingleEntity>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        findViews(view);
        setListeners();
        initListView();
        return view;
    }

    /**
     * The status code is checked first. Otherwise a null parse result counts as a load failure. An
     * empty page reports no data when nothing is shown yet, or marks the end when rows are already
     * shown. A non-empty page is appended.
     */
    public void loadMusicSingle(String result) {
        String statusCode = JsonAPI.getResultStatus(result);
        // Both labelled codes delete every stored UserEntity and leave the list unchanged. Later
        // onHttpRequest calls in the activity then stop at its login check.
        if ("100009".equals(statusCode)) {
            //请重新登录
            SQLite.deleteAll(UserEntity.class);
            ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
        } else if ("100002".equals(statusCode)) {
            //用户在商城登录(登录的是其他设备)
            SQLite.deleteAll(UserEntity.class);
            persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
            ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
        } else {
            List<MusicSingleEntity> entityList = JsonAPI.getMusicSingleList(result);
            if (entityList == null) {
                //网络或数据加载失败
                showTips(R.string.store_load_data_failure);
            } else if (entityList.size() < 1) {
                if (listItem.size() < 1) {
                    //没有更多数据
                    showTips(R.string.store_load_not_data);
                } else {
                    listView.notData();
                }
            } else {
                // A short page is the last one. With a page size of 20, a reply of 7 rows marks
                // the end, and the 7 rows are still appended.
                if (entityList.size() < BuyMusicActivity.lPageNo) {
                    listView.notData();
                }
                listItem.addAll(entityList);
                adapter.notifyDataSetChanged();
            }
        }

        // Runs after every branch, including the login ones, so the list does not stay in its
        // loading state.
        listView.onLoadMoreComplete();
        setErrorLayout();
    }

    private void initListView() {
        adapter = new BuyMusicSingleListAdapter(getActivity(), listItem);
        listView.setAdapter(adapter);
        listView.setEndViewEnabled(false);
        listView.hasData();
    }

    /**
     * The error layout shows only while no rows are held, so a failed later page leaves earlier
     * rows visible. Network availability at this moment chooses between the no-network image and
     * the no-data view.
     */
    private void setErrorLayout() {
        if (listItem.size() < 1) {
            errorLayout.setVisibility(View.VISIBLE);
            if (!DeviceUtils.isNetworkAvailable(getActivity())) {
                //无法连接到网络
                noNetworkView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                //暂时没有相关数据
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

    private void findViews(View view) {
        listView = (GListView) view.findViewById(R.id.store_list);
        errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
        noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
        noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
    }

    private void setListeners() {
        errorLayout.setOnClickListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHeadTextColor(getActivity().getResources().getColor(R.color.PagerSlidingTab_color));
        listView.setFooterTextColor(getActivity().getResources().getColor(R.color.PagerSlidingTab_color));
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty-state layout retries through the activity, which reuses the current
        // window.
        switch (v.getId()) {
            case R.id.store_error_layout:
                ((BuyMusicActivity) getActivity()).initLeftData();
                break;
        }
    }

    /**
     * The activity has already moved the window back before calling this. Here the list state and
     * error layout are reset, and the toast says either no network or load failure.
     */
    public void httpFailure() {
        listView.onLoadMoreComplete();
        setErrorLayout();
        if (!DeviceUtils.isNetworkAvailable(getActivity())) {
            //请检查网络再试
            showTips(R.string.store_no_network_tips);
        } else {
            //网络或数据加载失败
            showTips(R.string.store_load_data_failure);
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * The cast requires BuyMusicActivity as the host; that activity moves the window forward and
     * then requests.
     */
    @Override
    public void onLoadMore() {
        ((BuyMusicActivity) getActivity()).loadMoreLeftData();
    }

}
