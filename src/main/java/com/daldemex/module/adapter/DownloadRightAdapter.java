/*
 * Backs a list of downloaded tracks. getView binds each DownloadedEntity's composer, title and
 * duration into a row built from store_download_right_list_item, and keeps the row's views in a
 * ViewHolder stored as the row's tag. Two click listeners act per position on the same listItem.
 * OnclickItem turns a downloaded entry into a MusicSingleEntity and hands it to the shared
 * MyPlayerManager at bitrate 320. OnClickRightItemDel deletes the entry through the owning
 * DownloadRightFragment and shrinks the list in place. The list reference is stored as given, so
 * removals here change the caller's list as well.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.DownloadedEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.download.DownloadRightFragment;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DownloadRightAdapter extends BaseAdapter
{
	private LayoutInflater layoutInflater;
	private List<DownloadedEntity> listItem;
	private DownloadRightFragment fragment;
	/**
	 * Self-reference so the inner listener classes can call notifyDataSetChanged on this adapter.
	 */
	private DownloadRightAdapter adapter;
	private Context context;
	private BaseActivity baseActivity;

	private ParabolaAnimUtils parabolaAnimUtils;
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private SharePersistent share = SharePersistent.getInstance();

	public DownloadRightAdapter(Context context, List<DownloadedEntity> listItem, DownloadRightFragment fragment)
	{
		this.layoutInflater = LayoutInflater.from(context);
		this.listItem = listItem;
		this.adapter = this;
		this.fragment = fragment;
		this.context = context;
		// The context must be a BaseActivity, or this cast throws ClassCastException; the activity
		// supplies the target button for the animation in OnclickItem.
		this.baseActivity = (BaseActivity) context;

		this.parabolaAnimUtils = new ParabolaAnimUtils(baseActivity, context);
	}

	@Override
	public int getCount()
	{
		return listItem.size();
	}

	@Override
	public DownloadedEntity getItem(int position)
	{
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		// A row is inflated only when there is no recycled view. The ViewHolder constructor stores
		// itself as the tag, so the getTag below yields a holder on both paths.
		if (convertView == null)
		{
			convertView = layoutInflater.inflate(R.layout.store_download_right_list_item, null);
			viewHolder = new ViewHolder(convertView);
		}
		viewHolder = (ViewHolder) convertView.getTag();

		DownloadedEntity entity = getItem(position);

		viewHolder.composerView.setText(entity.getComposerName());
		viewHolder.titleView.setText(entity.getMusicName());
		viewHolder.durationView.setText(entity.getDuration());

		return convertView;
	}

	class ViewHolder
	{
		private TextView composerView;
		private TextView titleView;
		private TextView durationView;
		private ImageView playerView;
		private RelativeLayout itemDelView;

		public ViewHolder(View convertView)
		{
			this.composerView = (TextView) convertView.findViewById(R.id.store_single_composer);
			this.titleView = (TextView) convertView.findViewById(R.id.store_single_music_name);
			this.durationView = (TextView) convertView.findViewById(R.id.store_single_music_duration);
			playerView = (ImageView) convertView.findViewById(R.id.store_download_player);
			this.itemDelView = (RelativeLayout) convertView.findViewById(R.id.store_right_item_delete);

			convertView.setTag(this);
		}
	}

	/**
	 * Reports whether localPath names an existing file whose length equals the size stored under
	 * musicEnglishName plus "_320". A blank path gives false, and so does a missing file. A
	 * missing stored size also gives false, because the default -1 never equals a file length.
	 * Example: a stored size of 5242880 and a 5242880-byte file give true.
	 */
	private boolean checkedLocalFile(String localPath, String musicEnglishName){
		
		if(StringUtils.isBlank(localPath)){
			return false;
		}
		
		File file = new File(localPath.replace("file://", ""));
		if (!file.exists()){
			return false;
		}
		
		long ssdSize = share.getLong(context, musicEnglishName+"_320", -1L);
		long fileSize = file.length();
		if (fileSize != ssdSize){// 本地文件长度与服务端文件长度不一致
			return false;
		} 
		return true;
	}
	
	/** 播放按钮的点击事件 */
	class OnclickItem implements View.OnClickListener
	{
		private int position;

		public OnclickItem(int position)
		{
			this.position = position;
		}

		@Override
		public void onClick(View v)
		{
			// Playback needs a stored user; without one, a login-again dialog is shown and nothing
			// is queued or played.
			if (SQLite.queryUser() == null)
			{
				ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
				return;
			}
			DownloadedEntity downloadEntity = listItem.get(position);
			MusicSingleEntity musicEntity = new MusicSingleEntity();
			musicEntity.setMusicName(downloadEntity.getMusicName());
			musicEntity.setMusicId(downloadEntity.getMusicId());
			musicEntity.setMusicEnglishName(downloadEntity.getMusicEnglishName());
			musicEntity.setMusicDesc(downloadEntity.getMusicDesc());
			musicEntity.setComposerName(downloadEntity.getComposerName());
			musicEntity.setDuration(downloadEntity.getDuration());
			// The copy is always marked as bought with "1"; the other fields are copied from the
			// downloaded entry.
			musicEntity.setIsBuy("1");
			musicEntity.setOrigialVideoId(downloadEntity.getOrigialVideoId());
			musicEntity.setIsCollection(downloadEntity.getIsCollection());
			// Bitrate 320 is set for this track id before the track is added and played, matching
			// the "_320" size key read by checkedLocalFile.
			mpm.setBitrate(downloadEntity.getOrigialVideoId(), 320);

			mpm.addMusic(musicEntity);
			mpm.player(musicEntity, -2);
			// After playback starts, an arc animation runs from the clicked view toward the
			// activity's first right button.
			parabolaAnimUtils.setTargetView(baseActivity.getRightButton1());
			parabolaAnimUtils.startAnim(v);
		}

	}

	class OnClickRightItemDel implements View.OnClickListener
	{
		private int position;

		public OnClickRightItemDel(int position)
		{
			this.position = position;
		}

		@Override
		public void onClick(View v)
		{
			v.setVisibility(View.GONE);
			// The DeleteTask receives the entity before it is removed, because after
			// remove(position) the same index names the next row. When the list becomes empty, the
			// fragment switches to its no-data state.
			fragment.new DeleteTask(listItem.get(position)).execute();
			listItem.remove(position);
			adapter.notifyDataSetChanged();
			if (listItem.size() < 1)
			{
				fragment.notData();
			}

		}

	}
}
