/*
 * Feeds a looping gallery of banner images. A non-empty list reports Integer.MAX_VALUE rows, and
 * getItem maps any position back onto the list with a modulo, so the gallery can keep scrolling
 * through the same entries. Each row is one screen-wide ImageView whose height comes from a
 * dimension resource. Its image is fetched through the shared ImageLoader.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.IndexGalleryEntity;
import com.daldemex.utils.DeviceUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 焦点图适配器
 */
public class IndexGalleryAdapter extends BaseAdapter
{
	private Context context;

	private LayoutInflater layoutInflater;
	private List<IndexGalleryEntity> listItem;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public IndexGalleryAdapter(Context context, List<IndexGalleryEntity> listItem)
	{
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.listItem = listItem;
	}

	@Override
	public int getCount()
	{
		int realCount = listItem.size();
		// An empty list reports 0 rows, so getItem is never asked to take a modulo by zero.
		return realCount > 0 ? Integer.MAX_VALUE : realCount;
	}

	@Override
	public IndexGalleryEntity getItem(int position)
	{
		// Example: with 3 entries, position 7 maps to entry 1.
		return listItem.get(position % listItem.size());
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
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.store_index_gallery_item, null);
			viewHolder.imgView = (ImageView) convertView.findViewById(R.id.store_index_gallery_img);

			// Width and height are fixed once, when a row is inflated, and recycled rows keep
			// them.
			int w = DeviceUtils.getScreenWH(context)[0];
			int h = (int) context.getResources().getDimension(R.dimen.m_g_i_img_h);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
			viewHolder.imgView.setLayoutParams(params);
			convertView.setTag(viewHolder);
		}
		viewHolder = (ViewHolder) convertView.getTag();

		IndexGalleryEntity entity = getItem(position);

		String imgUrl = entity.getImageUrl();
		// With a blank URL nothing is loaded, so a recycled view's previous image is cleared.
		if (!StringUtils.isBlank(imgUrl))
		{
			imageLoader.displayImage(imgUrl, viewHolder.imgView, -1);
		}
		else
		{
			viewHolder.imgView.setImageDrawable(null);
		}

		return convertView;
	}

	class ViewHolder
	{
		private ImageView imgView;
	}
}
