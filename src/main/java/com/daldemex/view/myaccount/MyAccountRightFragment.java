/*
 * Takes a card number and password, asks the host activity to query them, and shows the single
 * result in a list. The query button reads both fields and rejects an empty one with a toast;
 * otherwise it calls the activity's onRightClick. The activity later passes the response to
 * loadData, which turns the result status into a toast, a relogin dialog, or a one-item list
 * refresh.
 */
package com.daldemex.view.myaccount;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MyAccountRightAdapter;
import com.daldemex.module.entity.MyAcountRightEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAccountRightFragment extends Fragment implements View.OnClickListener {

	private ListView listView;
	private MyAccountRightAdapter adapter;
	private EditText store_right_card_pwd;
	private EditText store_right_card_number;
	private TextView store_right_card_query;
	/**
	 * Used only when the status says the user logged in on another device.
	 */
	private SharePersistent persistent = SharePersistent.getInstance();
	/**
	 * Copies of the last typed values, set on every click before the view id is checked.
	 */
	private String carnumber, cardpwd;

	/** 用来装载数据的 */
	private List<MyAcountRightEntity> listItem = new ArrayList<MyAcountRightEntity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_right_welfare, null);
		findView(view);
		setListener();
		initListView();
		return view;
	}

	private void initListView() {

		// The adapter wraps listItem directly, so loadData changes the list in place and never
		// builds a new adapter.
		adapter = new MyAccountRightAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
	}

	private void findView(View view) {
		listView = (ListView) view.findViewById(R.id.store_my_account_list);
		store_right_card_pwd = (EditText) view.findViewById(R.id.store_right_card_pwd);
		store_right_card_number = (EditText) view.findViewById(R.id.store_right_card_number);
		store_right_card_query = (TextView) view.findViewById(R.id.store_right_card_query);
	}

	private void setListener() {
		store_right_card_query.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both fields are read on every click, though only the query button id is handled.
		String pwd = store_right_card_pwd.getText().toString();
		String number = store_right_card_number.getText().toString();
		carnumber = number;
		cardpwd = pwd;
		MyAccountActivity activity = (MyAccountActivity) getActivity();
		switch (v.getId()) {
		case R.id.store_right_card_query:
			// Length is not trimmed, so text made only of spaces passes this check.
			if (carnumber.length() == 0 || cardpwd.length() == 0) {
				Toast.makeText(getActivity(), "不能有空项，请检查", Toast.LENGTH_SHORT).show();
				return;
			} else {
				activity.onRightClick(number, pwd);
			}
			break;
		}
	}

	public void loadData(String response) {
		Logger.i("TAG", response);
		String status = JsonAPI.getResultStatus(response);

		// Each status has its own reaction; a status not listed here changes nothing and shows no
		// toast.
		if (status.equals("000035")) {// 卡过期
			showTips("古典卡已过期");
		} else if (status.equals("100009")) {// 用户失效
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
			// Local user records are cleared after the dialog, the same as in the left fragment.
			SQLite.deleteAll(UserEntity.class);
		} else if (status.equals("000000")) {// 成功
			Logger.e("TAG", response);
			MyAcountRightEntity obj = JsonAPI.getRightCardInfo(response);
			// A null parse result leaves the previous card on screen.
			if (obj == null) {
				Toast.makeText(getActivity(), "古典卡数据加载失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// Clearing before adding keeps at most one card in the list, so each new query
			// replaces the last result.
			listItem.clear();
			listItem.add(obj);
			adapter.notifyDataSetChanged();
		} else if (status.equals("100002")) {// 已在其他设备登录
			// The flag is saved before the dialog is shown, and this dialog uses type 11 where the
			// others use 1.
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
			SQLite.deleteAll(UserEntity.class);
		} else if (status.equals("000007")) {// 卡号密码错误，或此卡密已过期
			Toast.makeText(getActivity(), "卡号/密码错误，或此卡密已过期", Toast.LENGTH_SHORT).show();
		}
	}

	protected void showTips(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

}
