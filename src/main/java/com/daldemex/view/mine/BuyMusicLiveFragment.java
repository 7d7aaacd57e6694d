/*
 * Shows the purchased live-column list inside BuyMusicActivity, which makes every request. The
 * error-layout click calls initLiveData, and a load-more from the list calls loadMoreLiveData.
 * Reply text arrives through loadLiveData and failures through httpFailure. Both end the load-more
 * state and update the error layout. Each page is appended to one list that the adapter shares.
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
import com.daldemex.module.adapter.MyMusicPayAdapter;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyMusicLiveFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

    private GListView listView;
    private LinearLayout errorLayout, noDataView;
    private ImageView noNetworkView;
    private SharePersistent persistent;
    private MyMusicPayAdapter adapter;
    private List<PayVideoEntity> listItem;

    /**
     * The list exists before onCreateView, so initListView's adapter binds to this instance and
     * every append shows up after notifyDataSetChanged.
     */
    public BuyMusicLiveFragment() {
        persistent = SharePersistent.getInstance();
        listItem = new ArrayList<PayVideoEntity>();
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
     * The two labelled status codes delete every stored UserEntity and show a dialog; the list is
     * left unchanged. Other replies are parsed by getColumnList. Null means a load failure. An
     * empty page gives a no-data toast if nothing is shown yet, or marks the end otherwise.
     */
    public void loadLiveData(String result) {
        String statusCode = JsonAPI.getResultStatus(result);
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
            List<PayVideoEntity> entityList = JsonAPI.getColumnList(result);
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
                // A page shorter than liPageNo is the last one. For example, 12 rows out of 20
                // mark the end and are still appended.
                if (entityList.size() < BuyMusicActivity.liPageNo) {
                    listView.notData();
                }
                listItem.addAll(entityList);
                adapter.notifyDataSetChanged();
            }
        }

        // Runs after every branch, so the load-more state always ends even after a login dialog.
        listView.onLoadMoreComplete();
        setErrorLayout();
    }

    private void initListView() {
        adapter = new MyMusicPayAdapter(getActivity(), listItem);
        listView.setAdapter(adapter);
        listView.setEndViewEnabled(false);
        listView.hasData();
    }

    /**
     * The error layout shows only while the list is empty. Its no-network or no-data view depends
     * on network availability when this runs.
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
        // A retry from the empty state goes through initLiveData, which keeps the activity's
        // current window.
        switch (v.getId()) {
            case R.id.store_error_layout:
                ((BuyMusicActivity) getActivity()).initLiveData();
                break;
        }
    }

    /**
     * Called after the activity has stepped the window back; only the list state, error layout and
     * toast are handled here.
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
     * Requires BuyMusicActivity as the host; the activity moves the live window forward one page
     * and then requests.
     */
    @Override
    public void onLoadMore() {
        ((BuyMusicActivity) getActivity()).loadMoreLiveData();
    }

}
