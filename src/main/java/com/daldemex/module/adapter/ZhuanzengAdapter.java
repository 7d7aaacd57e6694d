package com.daldemex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.ExchangeCodeEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.entity.ZhuanzengEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.widget.LoadingDialog;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.mpdetail.MPDetailActivity;
import com.daldemex.view.pay.PayForActivity;
import com.daldemex.view.zengsong.ShouzengFragment;
import com.daldemex.view.zengsong.ZhuanzengFragment;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows for both gift lists. type 1 is the sent list and shows the order number, the send time and
 * the pay, resend or regift actions. Any other value is the received list, with its gift time and
 * the accept, reject or redeem actions.
 */
public class ZhuanzengAdapter extends BaseAdapter {
	private Context context;
	private List<ZhuanzengEntity> listItem;
	private int type;//1转增 2受赠
	private ImageLoader imageLoader;
	private HttpUtils http;
	private LoadingDialog dialog;
	private ZhuanzengFragment zhuanzengFragment;
	private ShouzengFragment shouzengFragment;
	
	/**
	 * setListItem must be called before the adapter is attached, because getCount reads listItem
	 * without a null check.
	 */
	public ZhuanzengAdapter(Context context,int type) {
		imageLoader = ImageLoader.getInstance();
		http = new HttpUtils(15 * 1000);
		this.context = context;
		this.type = type;
		// The loading dialog is built here because sendSMS shows it without checking whether it
		// exists.
		initDialog();
	}

	
	public void setShouzengFragment(ShouzengFragment shouzengFragment) {
		this.shouzengFragment = shouzengFragment;
	}
	public void setZhuanzengFragment(ZhuanzengFragment zhuanzengFragment) {
		this.zhuanzengFragment = zhuanzengFragment;
	}
	public void setListItem(List<ZhuanzengEntity> listItem) {
		this.listItem = listItem;
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public ZhuanzengEntity getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.store_zengsong_list_item, null);
			viewHolder.contentNameView = (TextView) convertView.findViewById(R.id.store_zengsong_listiem_content_name);
			viewHolder.orderNoView = (TextView) convertView.findViewById(R.id.store_zengsong_listiem_orderno);
			viewHolder.zengsongRenView = (TextView) convertView.findViewById(R.id.store_zengsong_listiem_zengsongren);
			viewHolder.zengsongTimeView = (TextView) convertView.findViewById(R.id.store_zengsong_listiem_zengsongtime);
			// These two ids are looked up by name at runtime. If either name is missing from the
			// layout, getIdentifier returns 0 and the lookup yields a null view.
			viewHolder.statusView = (TextView)convertView.findViewById(context.getResources().getIdentifier("store_zengsong_status", "id", context.getPackageName()));
			viewHolder.priceView = (TextView) convertView.findViewById(context.getResources().getIdentifier("store_zengsong_price", "id", context.getPackageName()));
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.store_zengsong_list_item_img);
			viewHolder.operateTipsView = (TextView) convertView.findViewById(R.id.store_zengsong_operate_tips);
			viewHolder.operateView = (RelativeLayout) convertView.findViewById(R.id.store_zengsong_listitem_btn);
			viewHolder.operateView2 = (RelativeLayout) convertView.findViewById(R.id.store_zengsong_listitem_btn2);
			viewHolder.operateTipsView2 = (TextView) convertView.findViewById(R.id.store_zengsong_operate_tips2);
			viewHolder.orderNoLayoutView = (RelativeLayout) convertView.findViewById(R.id.store_zengsong_listiem_orderno_layout);
			
			// Rows are recycled, so every branch below must set the text and visibility it relies
			// on. Otherwise a row shows the previous item's state.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ZhuanzengEntity zhuanzengEntity = getItem(position);
		List<MusicSingleEntity> musicList = zhuanzengEntity.getCartContentModel().getMusicList();// 音乐
		List<MusicPackageEntity> musicPackageList = zhuanzengEntity.getCartContentModel().getMusicPackageList();// 音乐包
		List<ServiceEntity> musicServiceList = zhuanzengEntity.getCartContentModel().getMusicServiceList();// 服务
		
		String title = "";
		String musicId = "";
		String musicPicUrl = "";
		String price = "";
		
		/** 1音乐包 2服务 3单曲 */
		int musicType = -1;
		if(musicPackageList.size() > 0){
			MusicPackageEntity musicPackageEntity = musicPackageList.get(0);
			title = musicPackageEntity.getMusicPackageName();
			musicPicUrl = musicPackageEntity.getUrlPic();
			musicId = musicPackageEntity.getMusicPackageId();
			price = musicPackageEntity.getPrice();
			musicType = 1;
		}else if(musicServiceList.size() > 0){
			ServiceEntity service = musicServiceList.get(0);
			title = service.getServiceDesc();
			musicPicUrl = service.getUrlPic();
			price = service.getPrice();
			musicId = service.getServiceId();
			convertView.setOnClickListener(new OnClickDetail(musicId, 2));
			musicType = 2;
		}else if(musicList.size() > 0){
			MusicSingleEntity musicSingle = musicList.get(0);
			title = musicSingle.getMusicName();
			musicId = musicSingle.getMusicId();
			price = musicSingle.getPrice();
			musicType = 3;
		}
		viewHolder.contentNameView.setText(title);
		viewHolder.zengsongRenView.setText(zhuanzengEntity.getGiftName());
		viewHolder.orderNoView.setText(zhuanzengEntity.getOrderNo());

		String insertTime = "";
		if (type == 1) {
			insertTime = zhuanzengEntity.getInsertTime();
		} else {
			insertTime = zhuanzengEntity.getGiftTime();
		}
		// Only the part before the first space is kept, with dashes changed to dots. For example,
		// "yyyy-MM-dd HH:mm:ss" becomes "yyyy.MM.dd".
		if (!StringUtils.isBlank(insertTime)) {
			String dateStr = insertTime.split(" ")[0].replace("-", ".");
			viewHolder.zengsongTimeView.setText(dateStr);
		} else {
			viewHolder.zengsongTimeView.setText("");
		}

		if (!StringUtils.isBlank(musicPicUrl)) {
			imageLoader.displayImage(musicPicUrl, viewHolder.imageView, 1);
		} else {
			viewHolder.imageView.setImageDrawable(null);
		}

		if (type == 1) {
			viewHolder.orderNoLayoutView.setVisibility(View.VISIBLE);
			setZhuanzeng(zhuanzengEntity, viewHolder, position, price);
		} else {
			setShouzeng(zhuanzengEntity, viewHolder, position, price);
		}

		/** 设置点击监听以及传递相应的参数 */
		convertView.setOnClickListener(new OnClickDetail(musicId, musicType));

		return convertView;
	}

	/**
	 * Any accept flag other than 1, 2 or 4, including 3 and null, shows both the accept and the
	 * reject buttons.
	 */
	private void setShouzeng(ZhuanzengEntity zhuanzengEntity,ViewHolder viewHolder,int position,String price){
		viewHolder.priceView.setText("￥" + price);
		String acceptFlag = zhuanzengEntity.getAcceptFlag();
		if ("1".equals(acceptFlag)) {
			viewHolder.statusView.setText("已接受");
			viewHolder.operateView.setVisibility(View.GONE);
			viewHolder.operateView2.setVisibility(View.GONE);
			viewHolder.statusView.setVisibility(View.VISIBLE);
		}else if("2".equals(acceptFlag)){
			viewHolder.statusView.setVisibility(View.GONE);
			viewHolder.operateView2.setVisibility(View.GONE);
			viewHolder.operateView.setVisibility(View.VISIBLE);
			viewHolder.operateTipsView.setText("兑换");
			viewHolder.operateView.setOnClickListener(new ShouzengOnClick(position, 1));
		}else if("4".equals(acceptFlag)){
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText("已拒绝");
			viewHolder.operateView.setVisibility(View.GONE);
			viewHolder.operateView2.setVisibility(View.GONE);
		}else{
			viewHolder.statusView.setVisibility(View.GONE);
			viewHolder.operateView.setVisibility(View.VISIBLE);
			viewHolder.operateTipsView.setText("接受");
			viewHolder.operateView2.setVisibility(View.VISIBLE);
			viewHolder.operateTipsView2.setText("拒绝");
			viewHolder.operateView.setOnClickListener(new ShouzengOnClick(position, 2));
			viewHolder.operateView2.setOnClickListener(new ShouzengOnClick(position, 3));
		}
	}
	/**
	 * On success, the received list is reloaded only when a ShouzengFragment has been set.
	 */
	public void requestJujue(String userGiftId,String userGiftInstanceId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter(new HttpParams(context).getParams());
		params.addBodyParameter("userGiftId", userGiftId);
		params.addBodyParameter("userGiftInstanceId", userGiftInstanceId);
		http.send(HttpRequest.HttpMethod.POST, "https://store.example/api/user/refuseGiftInfo", params,new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						CommonUtils.showToast(context, "调用拒绝接口失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String code = JsonAPI.getResultStatus(responseInfo.result);
						if ("000000".equals(code)) {
							CommonUtils.showToast(context, "拒绝成功");
							if(shouzengFragment!=null){
								shouzengFragment.requestData(false);
							}
						} else {
							CommonUtils.showToast(context, "拒绝失败");
						}
					}
				});
	}
	/**
	 * Accepting does not refresh the list here. On success it opens the pickup-code dialog, which
	 * is given the fragment.
	 */
	public void requestJieshou(final String userGiftId,final String userGiftInstanceId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter(new HttpParams(context).getParams());
		params.addBodyParameter("userGiftId", userGiftId);
		params.addBodyParameter("userGiftInstanceId", userGiftInstanceId);
		http.send(HttpRequest.HttpMethod.POST, "https://store.example/api/user/acceptGiftPage", params,new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						CommonUtils.showToast(context, "调用接受接口失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String code = JsonAPI.getResultStatus(responseInfo.result);
						if ("000000".equals(code)) {
							ShowDialogUtils.zengsongTiqumaDialog(context, userGiftId, userGiftInstanceId, shouzengFragment);
						} else {
							CommonUtils.showToast(context, "接受失败");
						}
					}
				});
	}

	/**
	 * Only order flag "3" shows the gift's accept status. Any other flag shows the price in the
	 * status view and a pay button, and ZhuanzengOnClick sends those rows to pay().
	 */
	private void setZhuanzeng(ZhuanzengEntity zhuanzengEntity,ViewHolder viewHolder,int position,String price) {
		String orderFlag = zhuanzengEntity.getOrderFlag();
		if ("3".equals(orderFlag)) {
			viewHolder.priceView.setVisibility(View.VISIBLE);
			viewHolder.priceView.setText("￥" + price);
			String acceptFlag = zhuanzengEntity.getAcceptFlag();
			/** 接收状态 1已接受 2待兑换 3待接受 4已拒绝 */
			viewHolder.statusView.setText(getReceiveStatus(acceptFlag));
			// The status text is set above but hidden for a rejected gift. The button offers to
			// send the gift again.
			if ("4".equals(acceptFlag)) {// 4已拒绝
				viewHolder.statusView.setVisibility(View.GONE);
				viewHolder.operateView.setVisibility(View.VISIBLE);
				viewHolder.operateTipsView.setText("转赠");
			} else if ("1".equals(acceptFlag)) {// 1已接受，不能再发送消息
				viewHolder.statusView.setVisibility(View.VISIBLE);
				viewHolder.operateView.setVisibility(View.GONE);
			} else {
				viewHolder.statusView.setVisibility(View.VISIBLE);
				viewHolder.operateTipsView.setText("重发短信");
				viewHolder.operateView.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.priceView.setVisibility(View.GONE);
			viewHolder.statusView.setText("￥" + price);
			viewHolder.operateTipsView.setText("立即支付");
			viewHolder.operateView.setVisibility(View.VISIBLE);
			viewHolder.operateView2.setVisibility(View.GONE);
			viewHolder.statusView.setVisibility(View.VISIBLE);
		}
		// The listener holds the position, not the entity. A click reads whatever item is at that
		// position in the current list.
		viewHolder.operateView.setOnClickListener(new ZhuanzengOnClick(position, price));
	}

	class ViewHolder {
		private TextView contentNameView;
		private TextView orderNoView;
		private TextView zengsongRenView;
		private TextView zengsongTimeView;
		private TextView statusView;
		private TextView priceView;
		private ImageView imageView;
		private TextView operateTipsView;
		private TextView operateTipsView2;
		private RelativeLayout operateView;
		private RelativeLayout operateView2;
		private RelativeLayout orderNoLayoutView;
	}

	/** 列表项点击跳转 */
	private class OnClickDetail implements View.OnClickListener {
		private String id;
		private int type;

		public OnClickDetail(String id, int type) {
			this.id = id;
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			switch (type) {
			case 2: // 跳转到我的音乐
				Intent mymusicIntent = new Intent(context,StoreActivity.class);
				mymusicIntent.setAction("mymusic");
				context.startActivity(mymusicIntent);
				break;
			case 1:
				Intent musicPackdetailIntent = new Intent(context,MPDetailActivity.class);
				musicPackdetailIntent.putExtra("musicpackId", id);
				context.startActivity(musicPackdetailIntent);
				break;
			}
		}
	}

	/** 转增赠送点击事件 */
	private class ZhuanzengOnClick implements View.OnClickListener {
		private int position;
		private String price;
		public ZhuanzengOnClick(int position,String price) {
			this.position = position;
			this.price = price;
		}

		@Override
		public void onClick(View view) {
			ZhuanzengEntity zhuanzengEntity = getItem(position);
			String orderFlag = zhuanzengEntity.getOrderFlag();
			if ("3".equals(orderFlag)) {
				String acceptFlag = zhuanzengEntity.getAcceptFlag();
				if ("2".equals(acceptFlag) || "3".equals(acceptFlag)) {// 2待兑换 3待接受
					sendSMS(zhuanzengEntity.getUserGiftId(),zhuanzengEntity.getUserGiftInstanceId());
				} else if ("4".equals(acceptFlag)) {// 4已拒绝
					String title = "";
					List<MusicSingleEntity> musicList = zhuanzengEntity.getCartContentModel().getMusicList();// 音乐
					List<MusicPackageEntity> musicPackageList = zhuanzengEntity.getCartContentModel().getMusicPackageList();// 音乐包
					// Services get no prefix, so their dialog text is just the content.
					if(musicPackageList.size() > 0){
						title = "音乐包 — ";
					}else if(musicList.size() > 0){
						title = "单曲 — ";
					}
					ShowDialogUtils.zhuanzengDialog(context, zhuanzengEntity.getUserGiftId(), title + zhuanzengEntity.getContend(), zhuanzengEntity.getUserGiftInstanceId(), zhuanzengFragment);
				}
			} else {
				pay(zhuanzengEntity,price);
			}
		}
	}
	
	/** 收赠按钮点击事件 */
	private class ShouzengOnClick implements View.OnClickListener {
		/**
		 * type selects the action: 1 shows the pickup-code dialog, 2 accepts and 3 rejects.
		 */
		private int position, type;

		public ShouzengOnClick(int position, int type) {
			this.position = position;
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			// The entity is read at click time from the current list, so it must match the rows on
			// screen.
			ZhuanzengEntity zhuanzengEntity = getItem(position);
			switch (type) {
			case 1:// 提取码对话框显示
				ShowDialogUtils.zengsongTiqumaDialog(context, zhuanzengEntity.getUserGiftId(),zhuanzengEntity.getUserGiftInstanceId(), shouzengFragment);
				break;
			case 2:// 接受
				requestJieshou(zhuanzengEntity.getUserGiftId(),zhuanzengEntity.getUserGiftInstanceId());
				break;
			case 3:// 拒绝
				requestJujue(zhuanzengEntity.getUserGiftId(),zhuanzengEntity.getUserGiftInstanceId());
				break;
			}
		}
	}
	private void pay(ZhuanzengEntity zhuanzengEntity,String price){
		PayForEntity payForEntity = new PayForEntity();
		payForEntity.setPayChannel("2");
		// Only order flag "2" clears the submit type. Other flags keep PayForEntity's default.
		if ("2".equals(zhuanzengEntity.getOrderFlag())) {
			payForEntity.setSubmitType(false);
		}
		payForEntity.setOrderId(zhuanzengEntity.getOrderId());
		payForEntity.setOrderNo(zhuanzengEntity.getOrderNo());
		payForEntity.setAccount(price);
		payForEntity.setOrderDesc(zhuanzengEntity.getContend());
		payForEntity.setUserGiftId(zhuanzengEntity.getUserGiftId());
		payForEntity.setUserGiftInstanceId(zhuanzengEntity.getUserGiftInstanceId());
		Intent intent = new Intent(context,PayForActivity.class);
		intent.putExtra("entity", payForEntity);
		context.startActivity(intent);
	}
	/**
	 * The dialog is dismissed first in both callbacks, so it never outlives the request.
	 */
	private void sendSMS(final String userGiftId,final String userGiftInstanceId){
		dialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter(new HttpParams(context).getParams());
		params.addBodyParameter("userGiftId", userGiftId);
		params.addBodyParameter("userGiftInstanceId", userGiftInstanceId);
		http.send(HttpRequest.HttpMethod.POST, "https://store.example/api/sms/sendGiftMessage", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				dialog.dismiss();
				CommonUtils.showToast(context, "请求发送短信接口失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dialog.dismiss();
				String result = responseInfo.result;
				String flag = JsonAPI.getSmsStatus(result);
				// SMS flag "1" means the message was sent. Flag "2", or a result status of
				// "000043", falls back to fetching the pickup code and showing it.
				if("1".equals(flag)){
					CommonUtils.showToast(context, "短信发送成功");
				}else if("2".equals(flag)){
					getCode(userGiftId, userGiftInstanceId);
				}else if("000043".equals(JsonAPI.getResultStatus(result))){
					getCode(userGiftId, userGiftInstanceId);
				}else{
					CommonUtils.showToast(context, "短信发送失败");
				}
			}
		});
	}
	
	private void getCode(String userGiftId,String userGiftInstanceId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter(new HttpParams(context).getParams());
		params.addBodyParameter("userGiftId", userGiftId);
		params.addBodyParameter("userGiftInstanceId", userGiftInstanceId);
		http.send(HttpRequest.HttpMethod.POST, "https://store.example/api/user/getGiftCode", params,new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						CommonUtils.showToast(context, "调用获取提取码接口失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						ExchangeCodeEntity codeEntity = JsonAPI.getExchangeCode(responseInfo.result);
						// A null entity is reported as a status error, with no code shown.
						if(codeEntity == null){
							CommonUtils.showToast(context, "提取码接口返回状态错误");
						}else{
							String code = codeEntity.getExchangeCode();
							ShowDialogUtils.exchangeCodeTips(context, code);
						}
					}
				});
	}
	private void initDialog(){
		dialog = new LoadingDialog(context, "请求发送中，请稍后...", 0, 0);
		// The dialog cannot be closed by touching outside it, so it stays up until a callback
		// dismisses it.
		dialog.setCanceledOnTouchOutside(false);
	}
	/**
	 * Accept codes map as 1 accepted, 2 waiting for redemption, 3 waiting for acceptance, 4
	 * rejected. Anything else, including null, maps to the error text.
	 */
	private String getReceiveStatus(String code) {
		if ("1".equals(code)) {
			return "已接受";
		} else if ("2".equals(code)) {
			return "待兑换";
		} else if ("3".equals(code)) {
			return "待接受";
		} else if ("4".equals(code)) {
			return "已拒绝";
		} else {
			return "状态错误";
		}
	}
}
