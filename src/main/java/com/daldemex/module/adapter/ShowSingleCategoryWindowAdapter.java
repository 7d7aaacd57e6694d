/*
 * Lists second-level music categories inside a dialog, and the first row is labelled as the "all"
 * entry for its category. Tapping a row first requires fragment.getIsService() to equal "1";
 * otherwise a toast is shown and the dialog stays open. When the context is a StoreActivity, the
 * tap sets a preference flag, reloads the StoreRightFragment with that category's id and name, and
 * shows its search view. It then dismisses the dialog. Only the four-argument constructor sets
 * dialog and fragment, which the row click and closeDialog use.
 */
package com.daldemex.module.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.MusicSecondCategoryEntity;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.index.StoreRightFragment;

import java.util.List;

public class ShowSingleCategoryWindowAdapter extends BaseAdapter {
	private SharePersistent share = SharePersistent.getInstance();
	public class ViewHolder{
		TextView tv;
		RelativeLayout rl;
	}
	private StoreRightFragment fragment;
	private List<MusicSecondCategoryEntity> list;
	private LayoutInflater inflater;
	private Context context;
	private AlertDialog dialog;
	public ShowSingleCategoryWindowAdapter(Context context, List<MusicSecondCategoryEntity> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	public ShowSingleCategoryWindowAdapter(Context context, List<MusicSecondCategoryEntity> list,
										   AlertDialog dialog , StoreRightFragment fragment) {
		this.context = context;
		this.list = list;
		this.dialog = dialog;
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Needs the dialog from the four-argument constructor.
	 */
	public void closeDialog(){
		dialog.dismiss();
	}

	@Override
	public MusicSecondCategoryEntity getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.store_single_composer_item, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.store_composer_name);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Position 0 shows its name with "全部" appended, so a category named "X" shows "X全部". The
		// other rows show the plain name.
		if(position == 0){
			holder.tv.setText(list.get(0).getMusicCategoryName() + "全部");
		}else{
			holder.tv.setText(list.get(position).getMusicCategoryName());
		}
		holder.rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The constant comes first, so a null service flag counts as "not 1" and only
				// shows the tip.
				if (!"1".equals(fragment.getIsService())) {
					showTips(R.string.store_buy_now_tips);
					return;
				}
				// In any other context, no data is loaded and the tap only closes the dialog.
				if(context instanceof StoreActivity){
					share.putBoolean(context, "CATEGORY_LETTER_CLICK", true);
					String musicCategoryId = list.get(position).getMusicCategoryId();
					// The category id goes in the second argument and the first is null, the
					// reverse of the composer adapter. The fragment is then given the clicked name
					// and id, shows its search view and makes item1 visible.
					fragment.initData(null, musicCategoryId, 2, 0);
					fragment.getClickData(list.get(position).getMusicCategoryName(), list.get(position).getMusicCategoryId());
					fragment.showSearchView();
					fragment.setItem1Visible(View.VISIBLE);
				}
				// Reached after either context branch, but not after a failed service check.
				closeDialog();
			}
		});
		
		return convertView;
	}
	
	private void showTips(int res){
		Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
	}

}
