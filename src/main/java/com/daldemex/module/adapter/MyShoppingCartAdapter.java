/*
 * Backs a ListView of shopping cart goods and keeps a second list, selectedListItem, of the goods
 * the user has ticked. setStatus toggles an item's status flag and moves the item in or out of
 * that list. It then asks ShopCartFragment to update its select-all tip and to recompute the total
 * with countPrice. itemDel sends a delete through Shopping, and the OnCallBack it registers
 * removes the item from both lists and refreshes the rows and the fragment. listItem is the
 * caller's own list, so deletes change it in place.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.view.common.Shopping;
import com.daldemex.view.mpdetail.MPDetailActivity;
import com.daldemex.view.shoppingcart.ShopCartFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyShoppingCartAdapter extends BaseAdapter {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<GoodsEntity> listItem;
	/**
	 * Reference to this adapter, used by the inner listener classes to call back into it.
	 */
	private MyShoppingCartAdapter adapter;
	private ShopCartFragment fragment;
	/**
	 * Ticked goods in the order they were ticked; its size is compared with listItem's size to
	 * decide whether every item is selected.
	 */
	private List<GoodsEntity> selectedListItem = new ArrayList<GoodsEntity>();

	public MyShoppingCartAdapter(Context context, List<GoodsEntity> listItem, ShopCartFragment fragment) {
		this.listItem = listItem;
		this.context = context;
		this.adapter = this;
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public GoodsEntity getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// Rows are reused; the ViewHolder constructor stores itself as the view's tag, which is
		// why its result is not kept here.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.store_my_shopping_cart_item, null);
			new ViewHolder(view);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
        GoodsEntity item = getItem(position);
        holder.typeNameView.setText(item.getTypeName());
        holder.nameView.setText(item.getName());
        holder.priceView.setText(item.getPrice());
        if (!StringUtils.isBlank(item.getImg())) {
			imageLoader.displayImage(item.getImg(), holder.imgView, 1);
		} else {
			holder.imgView.setImageResource(R.drawable.store_default_img);
		}
		
		// The status drawable is set on every bind so that a reused row shows this item's flag,
		// not the flag of the item it showed before.
		if (item.isStatus()) {
			holder.statusBt.setBackgroundResource(R.drawable.store_shopcar_true);
		} else {
			holder.statusBt.setBackgroundResource(R.drawable.store_shopcar_false);
		}
		// 跳转到相应的详情页面
		if ("1".equals(item.getType())) {
			holder.imgView.setOnClickListener(new OnClickDetails(position));
		} else {
			holder.imgView.setOnClickListener(null);
		}
		
		return view;
	}
	
	
	/**
	 * 跳转详情页面
	 * 
	 * @param position
	 * @return void
	 */
	public void toDetails(int position) {
		GoodsEntity item = getItem(position);
		// The detail screen receives the item's id under the extra "musicpackId".
		Intent intent = new Intent(context, MPDetailActivity.class);
		intent.putExtra("musicpackId", item.getId());
		context.startActivity(intent);
	}
	
	public void setStatus(View view, int position) {
		GoodsEntity item = listItem.get(position);
		// findViewById also matches the view itself, so either the clicked status view or the
		// whole row works here.
		TextView statusView = (TextView)view.findViewById(R.id.store_my_shopping_cart_status);
		
		// Unticking always turns the select-all tip off; ticking turns it on only once all items
		// are selected, e.g. with 3 goods the third tick makes 3 == 3. The total is recomputed in
		// both cases.
		if (item.isStatus()) {
			selectedListItem.remove(listItem.get(position));
			item.setStatus(false);
			statusView.setBackgroundResource(R.drawable.store_shopcar_false);
			fragment.setSelectedTips(false);
		} else {
			item.setStatus(true);
			statusView.setBackgroundResource(R.drawable.store_shopcar_true);
			selectedListItem.add(listItem.get(position));
			if (selectedListItem.size() == listItem.size()) {
				fragment.setSelectedTips(true);
			}
		}
		fragment.countPrice();
	}
	
	public List<GoodsEntity> getSelectedListItem() {
		return selectedListItem;
	}
	
	public void itemDel(int position) {
		GoodsEntity item = listItem.get(position);
		// The delete key joins type and id with a hyphen, e.g. type "1" and id "42" give "1-42".
		Shopping shopping = new Shopping(context);
		shopping.setOnCallBackListener(new OnCallBack(position));
		shopping.delShopping(item.getType() + "-" + item.getId());
	}
	
	/**
	 * Callback for the delete request. It holds the row position and the item captured when the
	 * delete was started.
	 */
	class OnCallBack implements OnCallBackListener {
		private int position;
		private GoodsEntity item;

		public OnCallBack(int position) {
			this.position = position;
			this.item = listItem.get(position);
		}

		@Override
		public void onCallBack(int resultCode, Object object) {
			// The captured item is removed by identity, since other deletes may have shifted the
			// row positions since this one was started.
			selectedListItem.remove(item);
			listItem.remove(item);
			// The same handling runs for every resultCode. An empty cart clears any leftover
			// selection and turns the tip off; otherwise the tip turns on when all remaining goods
			// are ticked.
			if (listItem.size() < 1) {
				selectedListItem.clear();
				fragment.setSelectedTips(false);
			} else {
				if (selectedListItem.size() == listItem.size()) {
					fragment.setSelectedTips(true);
				}	
			}
			
			// Rows are redrawn before the fragment recomputes its total and its empty-state
			// layout.
			adapter.notifyDataSetChanged();
			fragment.countPrice();
			fragment.setErrorLayout();
			showTips(R.string.store_del_shopping_goods_success_tips);
		}
		
	}
	
	/**
	 * Captures the row position at bind time and opens that item's detail page.
	 */
	class OnClickDetails implements View.OnClickListener {
		private int position;
		
		public OnClickDetails(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {
			adapter.toDetails(position);
		}
		
	}
	
	/**
	 * Forwards a click on the status control to setStatus, together with the clicked view.
	 */
	class OnClickStatus implements View.OnClickListener {
		private int position;
		
		public OnClickStatus(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			adapter.setStatus(view, position);
		}
		
	}
	
	/**
	 * Starts the delete of the row's item through itemDel.
	 */
	class OnClickItemDel implements View.OnClickListener {
		private int position;
		
		public OnClickItemDel(int position) {
			this.position = position;
		}
		
		@Override
		public void onClick(View arg0) {
			adapter.itemDel(position);
		}

	}

	/**
	 * msg is a string resource id, not text.
	 */
	private void showTips(int msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	class ViewHolder {
		private TextView typeNameView;
		private TextView nameView;
		private TextView priceView;
		private ImageView imgView;
		private TextView statusBt;
		private LinearLayout item;
		

		/**
		 * Looks up the row's child views once; setTag(this) is what getView reads back.
		 */
		public ViewHolder(View view) {
			typeNameView = (TextView) view.findViewById(R.id.store_my_shopping_cart_type_name);
			nameView = (TextView) view.findViewById(R.id.store_my_shopping_cart_name);
			priceView = (TextView) view.findViewById(R.id.store_my_shopping_cart_price);
			imgView = (ImageView) view.findViewById(R.id.store_my_shopping_cart_img);
			statusBt = (TextView) view.findViewById(R.id.store_my_shopping_cart_status);
			item = (LinearLayout) view.findViewById(R.id.store_shopcar_item1);
			view.setTag(this);
		}
	}
}
