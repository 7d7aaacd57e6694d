/*
 * Builds a horizontal row of equal-width cells, each inflated from a layout chosen by the cell
 * count. Each cell's ImageView and TextView are kept in two parallel lists, so callers can fill
 * them by index. The constructor stores the width and count and then calls init, which does all
 * the building.
 */
package com.brilerio.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerio.R;

import java.util.ArrayList;

/**
 * 滚动元素自定义
 */
public class MyMainScrollItem extends LinearLayout {
	private int itemNum = 3;//大小
	private int disPlayWidth = 0;//容器大小
	protected LayoutInflater inflater = null;
	private Context mContext;
	private int layout;//容器
	private ArrayList<ImageView> images;
	private ArrayList<TextView> texts;

	public MyMainScrollItem(Context context, int width, int num) {
		super(context);
		inflater = LayoutInflater.from(context);
		mContext = context;
		disPlayWidth = width;
		itemNum = num;
		init();
	}

	public void init() {
		images = new ArrayList<ImageView>();
		// Next, the width is split by integer division, for example 1000 / 3 = 333 per cell with 1
		// pixel unused; a count of 0 throws ArithmeticException.
		texts = new ArrayList<TextView>();
		//计算每个容器的均分宽度
		int width = disPlayWidth / itemNum;
		
		//如果容器元素为3个，是影音条目
		if (itemNum == 3) {
			// Only counts of 3 and 4 pick a layout; any other count leaves layout at 0 when
			// inflation runs.
			layout = R.layout.main_video_item;
		//如果容器元素为4个，是音频条目
		} else if (itemNum == 4) {
			layout = R.layout.main_audio_item;
		}
		//遍历元素，将每个元素添加到容器
		for (int i = 0; i < itemNum; i++) {
			// Inflating with a null parent returns the cell root itself and no parent layout
			// params, which is why params are set explicitly below.
			View view = inflater.inflate(layout, null);
			ImageView imgView = (ImageView) view
					.findViewById(R.id.mian_list_img);
			
			//没有加载出图片，设置默认图片
			imgView.setImageResource(R.drawable.default_img);

			TextView tv = (TextView) view.findViewById(R.id.mian_list_title);

			// Each cell gets the computed width and fills the row's height.
			view.setLayoutParams(new LayoutParams(width,
					LayoutParams.MATCH_PARENT));

			// Entry i in images and texts belongs to the i-th child added to this row.
			images.add(imgView);
			texts.add(tv);
			//添加容器
			this.addView(view);

		}

	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public int getItemNum() {
		return itemNum;
	}

	/**
	 * These setters change only the fields and do not re-run init, so existing cells keep their
	 * count and size.
	 */
	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public int getDisPlayWidth() {
		return disPlayWidth;
	}

	public void setDisPlayWidth(int disPlayWidth) {
		this.disPlayWidth = disPlayWidth;
	}

	public ArrayList<ImageView> getImages() {
		return images;
	}

	public void setImages(ArrayList<ImageView> images) {
		this.images = images;
	}

	public ArrayList<TextView> getTexts() {
		return texts;
	}

	public void setTexts(ArrayList<TextView> texts) {
		this.texts = texts;
	}

}
