package com.daldemex.view.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilerio.R;

/**
 * Pay with WeChat: shows the sum and hands the payment to PayForActivity.weixinResult.
 */
public class PayForWeixinFragment extends Fragment {
	private TextView totalView;
	private float total;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_payfor_weixin_fragment, null, false);
		totalView = (TextView) view.findViewById(R.id.payfor_total);
		Button pay = (Button) view.findViewById(R.id.payfor_submit);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((PayForActivity) getActivity()).weixinResult();
			}
		});
		showTotal();
		return view;
	}

	/** The sum to pay; action names the kind of purchase. */
	public void loadData(float total, String action) {
		this.total = total;
		showTotal();
	}

	private void showTotal() {
		if (totalView != null) {
			totalView.setText("￥" + total);
		}
	}
}
