/*
 * Lists composers inside a dialog, showing each one's Cname. Tapping a row works like the category
 * window: a service flag check, a toast and an early return when it is not "1". In a
 * StoreActivity, the tap then loads the StoreRightFragment by composer id and dismisses the
 * dialog. The tap also sets a composer preference flag, clears the fragment's isClickCategory, and
 * hides item1 when the current category is "推荐". Only the four-argument constructor sets the
 * dialog and fragment that the click handler needs.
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
import com.daldemex.module.entity.ComposerEntity;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.index.StoreRightFragment;

import java.util.List;

public class ShowSingleComposerWindowAdapter extends BaseAdapter {
	private SharePersistent share = SharePersistent.getInstance();
	public class ViewHolder{
		TextView tv;
		RelativeLayout rl;
	}
	private StoreRightFragment fragment;
	private List<ComposerEntity> list;
	private LayoutInflater inflater;
	private Context context;
	private AlertDialog dialog;
	public ShowSingleComposerWindowAdapter(Context context, List<ComposerEntity> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	public ShowSingleComposerWindowAdapter(Context context, List<ComposerEntity> list,
										   AlertDialog dialog , StoreRightFragment fragment ) {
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
	public ComposerEntity getItem(int position) {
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
		holder.tv.setText(list.get(position).getComposerCname());
		holder.rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Comparing against the "1" literal keeps a null service flag from throwing; it
				// simply shows the tip.
				if (!"1".equals(fragment.getIsService())) {
					showTips(R.string.store_buy_now_tips);
					return;
				}
				if(context instanceof StoreActivity){
					String composerId = list.get(position).getComposerId();
					String composerCname = list.get(position).getComposerCname();
					String musicCategoryName = fragment.getMusicCategoryName();
					// Checks for null before comparing, since the fragment may have no category
					// name yet. Only the "推荐" category hides item1; otherwise item1 is left as it
					// is.
					if (musicCategoryName != null && musicCategoryName.equals("推荐")) {
						fragment.setItem1Visible(View.GONE);
					}
					share.putBoolean(context, "COMPOSER_LETTER_CLICK", true);
					// The order is fixed: first the composer's name and id are handed over, then
					// isClickCategory is cleared, then initData loads by composer id with a null
					// category id, and finally the search view is shown.
					fragment.getComposerData(composerCname, composerId);
					fragment.isClickCategory = false;
					fragment.initData(composerId, null, 2, 0);
					fragment.showSearchView();
				}
				// Runs for any context once the service check passes.
				closeDialog();
			}
		});
		
		return convertView;
	}
	
	private void showTips(int res){
		Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
	}

}
