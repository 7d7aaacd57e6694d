/*
 * Hosts a shopping-cart list fragment and an order-confirm fragment in one content container,
 * switching between them by hiding and showing. When the launching intent carries a non-empty
 * confirmOrderList, the activity runs in direct mode: only the confirm fragment is placed, filled
 * with those goods and their summed price. Otherwise the cart fragment is shown and its data
 * fetched over HTTP, with initRightData swapping in the confirm fragment from the cart's
 * selection. The current fragment is tracked so that back navigation can return from confirm to
 * cart.
 */
package com.daldemex.view.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartActivity extends BaseActivity {
	
	/**
	 * Id carried through onHttpRequest, onHttpSuccess and onHttpFailure so each response is routed
	 * to the cart fragment.
	 */
	private static final int CALLBACK_TYPE_SHOP_CART = 1;
	private ShopCartFragment shopCartFragment;//左边F
	private ShopCartConfirmFragment confirmFragment;//右边F
	private Fragment curShowFragment;//标记被显示的F
	private List<GoodsEntity> confirmOrderList;//详情传来的数据
	/**
	 * Set only in cart mode by initFragment, so it stays null in direct mode; hence the null
	 * checks before changing its visibility.
	 */
	private TextView selectedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_shopping_cart_activity);
		findViews();
		setListeners();
		setTopNavTitle(R.string.store_shopping_cart_title);
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		// initParams must run first because initFragment and initData both choose the mode from
		// confirmOrderList, and the fragments must exist before initData shows or fills them.
		initParams();
		initFragment();
		initData();
	}
	
	
	private void initFragment(){
		// Direct mode replaces the container's content with the confirm fragment alone;
		// shopCartFragment is never created in this mode.
		if(confirmOrderList != null && confirmOrderList.size() > 0){
			if(confirmFragment == null)
				confirmFragment = new ShopCartConfirmFragment();
			replaceFragment(confirmFragment, R.id.store_shopping_cart_content);
		}else{
			selectedView = super.showSelectedView();
			//注意添加顺序
			initRightFragment();
			// The confirm fragment must already be added here, since initLeftFragment hides it
			// right after adding the cart fragment.
			initLeftFragment();
		}
	}

	private void initParams(){
		confirmOrderList = (ArrayList<GoodsEntity>)getIntent().getSerializableExtra("confirmOrderList");
	}
	
	private void initData(){
		if(confirmOrderList != null && confirmOrderList.size() > 0){
			initRightData();
		}else{
			initLeftData();
		}
	}
	
	//初始左边F
	private void initLeftFragment(){
		shopCartFragment = new ShopCartFragment();
		addFragment(shopCartFragment, R.id.store_shopping_cart_content);
		hideFragment(confirmFragment);
		showFragment(shopCartFragment);
		curShowFragment = shopCartFragment;
	}
	
	//返回左边F
	public void backLeftFragment(){
		if(selectedView != null){
			selectedView.setVisibility(View.VISIBLE);
		}
		hideFragment(confirmFragment);
		showFragment(shopCartFragment);
		curShowFragment = shopCartFragment;
		setTopNavTitle(R.string.store_shopping_cart_title);
	}
	
	//加载左边F数据
	public void initLeftData(){
		onHttpRequest(true, CALLBACK_TYPE_SHOP_CART);
	}

	/**
	 * Hides the selection toggle and shows the confirm fragment, filled either from the passed
	 * goods or from the cart fragment's current selection and total.
	 */
	public void initRightData(){
		if(selectedView != null){
			selectedView.setVisibility(View.GONE);
		}
		hideFragment(shopCartFragment);
		showFragment(confirmFragment);
		curShowFragment = confirmFragment;
		setTopNavTitle(R.string.store_shopping_cart_tips2);
		if(confirmOrderList != null && confirmOrderList.size() > 0){
			confirmFragment.loadData(confirmOrderList);
			// In direct mode the total is the sum of the listed goods' prices; goods priced 10 and
			// 20 give 30, and a single item's price is shown as given.
			String totalPrice = confirmOrderList.get(0).getPrice();
			// Starts at index 1 because the first price seeds the total; BigDecimal keeps decimal
			// prices exact, and a non-numeric price string makes the constructor throw
			// NumberFormatException.
			for (int i = 1; i < confirmOrderList.size(); i++) {
				totalPrice = new BigDecimal(totalPrice).add(new BigDecimal(confirmOrderList.get(i).getPrice())).toPlainString();
			}
			confirmFragment.setTotalPrice(totalPrice);
		}else{
			confirmFragment.loadData(shopCartFragment.getSelectedGoods());
			confirmFragment.setTotalPrice(shopCartFragment.getTotalPrice());
		}
	}
	
	@Override
	protected void onSelectedView(){
		shopCartFragment.setSelectedView();
	}
	
	@Override
	protected void finishActivity(){
		backMode();
	}
	
	@Override
	public void onBackPressed() {
		backMode();
	}
	
	private void backMode(){
		// In direct mode back always closes the screen; in cart mode it first returns from confirm
		// to the cart list, then closes on a second press.
		if(confirmOrderList != null && confirmOrderList.size() > 0){
			super.finishActivity();
			return;
		}else{
			if(curShowFragment == confirmFragment){
				backLeftFragment();
			}else{
				super.finishActivity();
			}
		}
	}
	
	//初始右边F
	private void initRightFragment(){
		confirmFragment = new ShopCartConfirmFragment();
		addFragment(confirmFragment, R.id.store_shopping_cart_content);
	}
	
	@Override
	protected void onHttpRequest(boolean loading, int callbackType) {
		super.onHttpRequest(loading, callbackType);
		HttpParams params = new HttpParams(this);
		// Only the cart query is handled; any other callback type gets just the base class's
		// handling.
		switch (callbackType) {
		case CALLBACK_TYPE_SHOP_CART:
			HttpTask.queryShopCarInfo(params, callbackType);
			break;
		}
	}
	
	@Override
	protected void onHttpSuccess(String response, int callbackType) {
		super.onHttpSuccess(response, callbackType);
		switch (callbackType) {
		case CALLBACK_TYPE_SHOP_CART:
			// The raw response text is handed to the cart fragment, which does its own parsing.
			shopCartFragment.loadData(response);
			break;
		}
	}
	
	@Override
	protected void onHttpFailure(int callbackType) {
		super.onHttpFailure(callbackType);
		switch (callbackType) {
		case CALLBACK_TYPE_SHOP_CART:
			shopCartFragment.httpFailure();
			break;
		}
	}
	
	@Override
	protected void onClickTopRightBtn1() {
		Intent intent = new Intent(ShopCartActivity.this, MusicPlayerActivity.class);
		startActivity(intent);
	}

	public void setSelectedTips(boolean isAll) {
		// True means every item is selected, so the toggle offers to cancel; false offers
		// select-all.
		if(isAll){
			selectedView.setText("取消");
		}else{
			selectedView.setText("全选");
		}
	}
	
	/**
	 * These three forward straight to the confirm fragment, which initFragment creates in both
	 * modes.
	 */
	public void loadWelfareData(){
		confirmFragment.loadWelfareData();
	}
	
	public void verifyCode(){
		confirmFragment.verifyCode();
	}
	
	public void cleanCode(){
		confirmFragment.cleanCode();
	}

}
