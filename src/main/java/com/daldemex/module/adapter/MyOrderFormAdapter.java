/*
 * Lists orders with number, time, description, amount, payment type, payment status and a
 * selection marker, reusing rows through a ViewHolder that stores itself as the view's tag.
 * Besides the shown orders it keeps a separate list of chosen orders, filled by addPayList without
 * duplicates and read through getPayList. Two listener classes flip an order's selected flag or
 * pass a delete request to the host fragment. For the delete request the flag chooses which
 * fragment class that fragment is cast to, and a non-empty chosen list limits deletion to its
 * first order.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.MyOrderDataEntity;
import com.daldemex.utils.Logger;
import com.daldemex.view.orderform.MyOrderFormAllFragment;
import com.daldemex.view.orderform.MyOrderFormLeftFragment;
import com.daldemex.view.orderform.MyOrderFormRightFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFormAdapter extends BaseAdapter {

	private Context context;
	private List<MyOrderDataEntity> listItem;
	/**
	 * Compared only with View.GONE: that value hides the selection marker on every row, and any
	 * other value shows it.
	 */
	private int visible;
	private MyOrderFormAdapter adapter;
	public int m_position;
	/**
	 * Picks the host fragment class for deletion: 1 the all-orders fragment, 2 the left one, 3 the
	 * right one; other values delete nothing.
	 */
	private int flag;
	/**
	 * Must be an instance of the class that flag picks, or a delete click throws
	 * ClassCastException.
	 */
	private Fragment fragment;

	public MyOrderFormAdapter(Context context,
			List<MyOrderDataEntity> listItem, int visible, int flag,
			Fragment fragment) {
		this.context = context;
		this.flag = flag;
		this.listItem = listItem;
		this.fragment = fragment;
		this.visible = visible;
		this.adapter = this;
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	/**
	 * Empties only the chosen list; the orders shown by the adapter stay unchanged.
	 */
	public void clearChooseData() {
		list.clear();
	}

	public void clearListData() {
		// Clears the list object passed to the constructor, so the caller's list becomes empty
		// too.
		listItem.clear();
	}

	private List<MyOrderDataEntity> list = new ArrayList<MyOrderDataEntity>();

	public void addPayList(MyOrderDataEntity entity) {
		// Duplicates are judged by the entity's equals, so adding the same order twice keeps one
		// entry.
		if (!list.contains(entity)) {
			list.add(entity);
		}
	}

	public List<MyOrderDataEntity> getPayList() {
		// Returns the internal list itself, so changes by the caller affect what the adapter keeps
		// as chosen.
		return list;
	}

	public void removeEntity(int position) {
		// Removes from the caller's list as well; the rows refresh once notifyDataSetChanged is
		// called.
		listItem.remove(position);
	}

	@Override
	public MyOrderDataEntity getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.store_my_order_item, null);
			holder = new ViewHolder(convertView);
		}
		// The ViewHolder constructor sets itself as the tag, so this single read covers both new
		// and recycled rows.
		holder = (ViewHolder) convertView.getTag();
		if (visible == View.GONE) {
			holder.selectedStatusBtn.setVisibility(View.GONE);
		} else {
			holder.selectedStatusBtn.setVisibility(View.VISIBLE);
		}
		final MyOrderDataEntity entity = getItem(position);
		holder.numberView.setText(entity.getOrderNo());
		holder.timeView.setText(entity.getInsertTime());
		holder.titleView.setText(entity.getOrderDesc());
		holder.priceView.setText(entity.getAccount());
		// Only "cardpay" and "alipay" are mapped to display labels; any other payment type is
		// shown as the raw value.
		if (entity.getPayType().equals("cardpay")) {
			holder.payTypeView.setText("古典卡");
		} else if (entity.getPayType().equals("alipay")) {
			holder.payTypeView.setText("支付宝");
		} else {
			holder.payTypeView.setText(entity.getPayType());
		}
		// "2" means unpaid and "1" paid; any other status string is shown unchanged.
		if (entity.getIsPay().equals("2")) {
			holder.orderFormStatusView.setText("未支付");
		} else if (entity.getIsPay().equals("1")) {
			holder.orderFormStatusView.setText("已支付");
		} else {
			holder.orderFormStatusView.setText(entity.getIsPay());
		}
		// The default image is set on every bind so a recycled row never shows another order's
		// picture.
		holder.imgView.setBackgroundResource(R.drawable.store_default_img);

		// The marker follows the entity's own selected flag, which keeps it right when rows are
		// recycled.
		if (entity.isSelectedStatus()) {
			holder.selectedStatusBtn.setBackgroundResource(R.drawable.store_shopcar_true);
		} else {
			holder.selectedStatusBtn.setBackgroundResource(R.drawable.store_shopcar_false);
		}

		return convertView;
	}

	private void showTips(String tips) {
		Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Flips the entity's selected flag and swaps the background of the order_top view found inside
	 * the clicked view.
	 */
	class OnClickStatus implements View.OnClickListener {
		private MyOrderDataEntity entity;

		public OnClickStatus(MyOrderDataEntity entity) {
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {
			TextView order_top = (TextView) v.findViewById(R.id.order_top);
			if (entity.isSelectedStatus()) {
				entity.setSelectedStatus(false);
				order_top.setBackgroundResource(R.drawable.store_shopcar_true);
			} else {
				entity.setSelectedStatus(true);
				order_top.setBackgroundResource(R.drawable.store_shopcar_false);
			}
		}
	}

	class OnClickItemDel implements View.OnClickListener {
		/**
		 * Fixed when the listener is built and used as an index into the shown list at click time.
		 */
		int position;

		public OnClickItemDel(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			MyOrderDataEntity entity = listItem.get(position);
			if (flag == 1) {
				// When orders are chosen, deletion goes ahead only if this order has the same
				// order id as the first chosen one, and the chosen list is cleared before the
				// fragment deletes it; with nothing chosen, deletion goes ahead directly.
				if (list.size() != 0) {
					if (entity.getOrderId().equals(
							list.get(0).getOrderId())) {
						clearChooseData();
						((MyOrderFormAllFragment) fragment).deleteItem(
								entity.getOrderId(), position);
					}
				} else {
					((MyOrderFormAllFragment) fragment).deleteItem(
							entity.getOrderId(), position);
				}
			} else if (flag == 3) {
				// Same rule as flag 1, routed to the right-hand fragment.
				if (list.size() != 0) {
					if (entity.getOrderId().equals(
							list.get(0).getOrderId())) {
						clearChooseData();
						((MyOrderFormRightFragment) fragment).deleteItem(
								entity.getOrderId(), position);
					}
				} else {
					((MyOrderFormRightFragment) fragment).deleteItem(
							entity.getOrderId(), position);
				}
			} else if (flag == 2) {
				// Same rule as flag 1, routed to the left-hand fragment.
				if (list.size() != 0) {
					if (entity.getOrderId().equals(
							list.get(0).getOrderId())) {
						clearChooseData();
						((MyOrderFormLeftFragment) fragment).deleteItem(
								entity.getOrderId(), position);
					}
				} else {
					((MyOrderFormLeftFragment) fragment).deleteItem(
							entity.getOrderId(), position);
				}
			}
			// Logs the clicked position whether or not a deletion happened.
			Logger.e("TAG", "" + position);
		}
	}

	/**
	 * Looks up all row views once per inflated row.
	 */
	class ViewHolder {
		private LinearLayout order_top;
		private TextView selectedStatusBtn;
		private TextView numberView;
		private TextView timeView;
		private ImageView imgView;
		private TextView titleView;
		private TextView priceView;
		private TextView payTypeView;
		private TextView supportModeView;
		private TextView orderFormStatusView;

		public ViewHolder(View convertView) {
			selectedStatusBtn = (TextView) convertView
					.findViewById(R.id.store_my_order_form_selected_status);
			numberView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_number);
			timeView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_time);
			order_top = (LinearLayout) convertView
					.findViewById(R.id.order_top);
			imgView = (ImageView) convertView
					.findViewById(R.id.store_my_order_form_img);
			titleView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_title);
			priceView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_price);
			payTypeView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_pay_type);
			supportModeView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_support_mode);
			orderFormStatusView = (TextView) convertView
					.findViewById(R.id.store_my_order_form_status);
			// Storing the holder here is what lets getView read it back from the tag right after
			// inflation.
			convertView.setTag(this);

		}

	}

}
