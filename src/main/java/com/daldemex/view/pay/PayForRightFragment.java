package com.daldemex.view.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilerio.R;

/**
 * Pay with a store card: card number and password, then PayForActivity.toCardPayResult.
 */
public class PayForRightFragment extends Fragment {
	private TextView totalView;
	private EditText cardNo;
	private EditText cardPwd;
	private float total;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_payfor_right_fragment, null, false);
		totalView = (TextView) view.findViewById(R.id.payfor_total);
		cardNo = (EditText) view.findViewById(R.id.payfor_card_no);
		cardPwd = (EditText) view.findViewById(R.id.payfor_card_pwd);
		Button pay = (Button) view.findViewById(R.id.payfor_submit);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((PayForActivity) getActivity()).toCardPayResult();
			}
		});
		showTotal();
		return view;
	}

	public void loadData(float total, String action) {
		this.total = total;
		showTotal();
	}

	private void showTotal() {
		if (totalView != null) {
			totalView.setText("￥" + total);
		}
	}

	public String getCardNo() {
		return cardNo == null ? "" : cardNo.getText().toString().trim();
	}

	public String getCardPwd() {
		return cardPwd == null ? "" : cardPwd.getText().toString().trim();
	}
}
