/*
 * Builds a layer of round labels, one for each music package category, and moves them by a small
 * fixed step each time the owner calls changeBubblePosition. The constructor measures the screen,
 * the bar height, the bubble size and the edge margins once. createBubbleView places each label at
 * a random position with a cycled background image. Each label's tag holds its category entity,
 * which also stores that bubble's current direction from tick to tick. The layer must be added
 * inside the view later passed to changeBubblePosition, because it is found there by id. A click
 * opens the package list for that category, except for one category name, which launches a WeChat
 * mini program instead.
 */
package com.daldemex.view.musicpackage;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.MusicPackageClassEntity;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Random;

/**
 * 泡泡球的移动、属性等设置
 * 
 */
public class BubbleMove implements View.OnClickListener {

	/**
	 * TextView.setTextSize(float) reads this value as sp.
	 */
	private static final float FONT_SIZE_SP = 18; // 字体大小
	/**
	 * The distance, in pixels, that a bubble moves on each axis per tick.
	 */
	private static final float MOVE_RANGE = 0.8f; // 移动的范围
	
	/**
	 * Used to wrap bubble indexes onto the available background images.
	 */
	private int backgroundLen; // 背景图长度
	private TypedArray backgroundArray;

	/**
	 * The status bar height plus 51dp; it shrinks the vertical range that bubbles may occupy.
	 */
	private int removeHeight; // 标题栏高度
	private int viewWH; // 组件宽高

	private Integer[] screenWH;
	/**
	 * How far a bubble may drift past the left and top edges, as negative coordinates.
	 */
	private int borderW, borderH; // 边框的宽度和高度
	private Context context;

	public BubbleMove(Context context) {
		this.context = context;
		backgroundArray = context.getResources().obtainTypedArray(R.array.music_package_bubble_img);
		backgroundLen = backgroundArray.length();
		// The array is recycled at once, because only its length is needed; getBackGround obtains
		// a fresh array for each call, since a recycled TypedArray cannot be reused.
		backgroundArray.recycle();

		screenWH = DeviceUtils.getScreenWH(context);
		removeHeight = DeviceUtils.getStatusBarHeight(context) + DensityUtils.dip2px(context, 51);
		viewWH = DensityUtils.dip2px(context, 120);
		borderW = DensityUtils.dip2px(context, 16);
		borderH = DensityUtils.dip2px(context, 15);
		// Enlarges the measured width and height by 16dp and 20dp; this widens both the random
		// start range and the right and bottom bounce limits.
		screenWH[0] += DensityUtils.dip2px(context, 16);
		screenWH[1] += DensityUtils.dip2px(context, 20);
	}

	/**
	 * 创建移动的泡泡球
	 * 
	 * @param listItem
	 */
	public RelativeLayout createBubbleView(List<MusicPackageClassEntity> listItem) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setId(R.id.music_package_class_bubble_move_layout_id);

		int size = listItem.size();
		for(int i=0; i<size; i++) {
			MusicPackageClassEntity entity = listItem.get(i);
			TextView textView = new TextView(context);
			textView.setTextSize(FONT_SIZE_SP);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.WHITE);
			textView.setText(entity.getMusicPackageCategoryName());
			// changeBubblePosition and onClick read the entity back from this tag.
			textView.setTag(entity);

			// setBackground exists from API 16; older devices fall back to setBackgroundDrawable.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				textView.setBackground(getBackGround(i));
			} else {
				textView.setBackgroundDrawable(getBackGround(i));
			}

			textView.setWidth(viewWH);
			textView.setHeight(viewWH);
			
			int x = initViewX(getRandom(screenWH[0]), viewWH);
			textView.setX(x);
			
			int y = initViewY(getRandom(screenWH[1])- removeHeight, viewWH);
			textView.setY(y);
			
			textView.setOnClickListener(this);
			layout.addView(textView);
		}

		return layout;
	}

	/**
	 * With a width of 300px, posX 800 gives 500, while posX 500 gives newX 200, which is at most
	 * 300, so 500 is returned unchanged.
	 */
	private int initViewX(int posX, int width) {
		int newX = posX - width;
		if(newX <= width) { // 中点和球的宽度重叠
			return posX;
		}
		return newX;
	}

	/**
	 * Unlike initViewX, this tests posY itself: with a width of 300, posY 200 gives 500, posY 400
	 * gives 100, and posY 900 gives 600.
	 */
	private int initViewY(int posY, int width) {
		int newY = posY - width;
		if(posY <= width) { // 中点和球的宽度重叠
			return posY + width;
		}
		return newY;
	}

	/**
	 * 修改泡泡球的位置
	 * 
	 * @param rootView
	 */
	public void changeBubblePosition(View rootView) {
		// findViewById returns null if the layer was never added under rootView, and getChildCount
		// would then throw.
		RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.music_package_class_bubble_move_layout_id);
		int childCount = layout.getChildCount();
		for(int i=0; i<childCount; i++) {
			TextView textView = (TextView) layout.getChildAt(i);
			changeBubbleRule(textView, (MusicPackageClassEntity)textView.getTag());
		}
	}

	/**
	 * The first direction comes from the parity of the current coordinates: x 300 moves left and x
	 * 301 moves right; a fractional x such as 300.5 leaves a remainder of 0.5 and so moves right.
	 */
	public void initBubbleRule(TextView textView, MusicPackageClassEntity entity) {
		entity.setInitBubbleRule(true);

		float posX = textView.getX(); // x轴
		float posY = textView.getY(); // y轴

		if(posX % 2 == 0) { // 向左移动 - 
			entity.setxAdd(false);
		} else { // 向右移动 +
			entity.setxAdd(true);
		}

		if(posY % 2 == 0) { // 向上移动 - 
			entity.setyAdd(false);
		} else { // 向下移动 +
			entity.setyAdd(true);
		}
	}

	/**
	 * 修改泡泡球的运动轨迹
	 * 
	 * @param textView
	 */
	public void changeBubbleRule(TextView textView, MusicPackageClassEntity entity) {
		// Directions are chosen once for each entity; later ticks reuse and update the flags
		// stored on it.
		if(!entity.isInitBubbleRule()) { // 初始化规则
			initBubbleRule(textView, entity);
		}

		float posX = textView.getX(); // x轴
		float posY = textView.getY(); // y轴
		float tempX= posX - MOVE_RANGE;
		// A bubble keeps moving left while its flag says left and one more step stays at or beyond
		// -borderW; otherwise it moves right if its right edge after a step fits within
		// screenWH[0], and left if it does not.
		if(tempX >= 0 -borderW && !entity.isxAdd()) { // 在左侧有移动范围的区域中
			entity.setxAdd(false);
		} else {
			if(posX + textView.getWidth() + MOVE_RANGE <= screenWH[0]) { // 有移动范围时向右移动
				entity.setxAdd(true);
			} else { // 向左移动
				entity.setxAdd(false);
			}
		}

		if(entity.isxAdd()) { // 向右移动
			posX = posX + MOVE_RANGE;
		} else { // 向左移动
			posX = tempX;
		}

		float tempY= posY - MOVE_RANGE;
		if(tempY >= 0 -borderH && !entity.isyAdd()) { // 在上侧有移动范围的区域中
			entity.setyAdd(false);
		} else {
			// The bottom limit counts removeHeight, so the bubble's bottom edge plus the bars must
			// fit within screenWH[1].
			if(posY + textView.getHeight() + MOVE_RANGE + removeHeight <= screenWH[1]) { // 有移动范围时向下移动
				entity.setyAdd(true);
			} else { // 向上移动
				entity.setyAdd(false);
			}
		}

		if(entity.isyAdd()) { // 向下移动
			posY = posY + MOVE_RANGE;
		} else { // 向上移动
			posY = tempY;
		}

		textView.setX(posX);
		textView.setY(posY);
	}

	/**
	 * The value must be positive, or nextInt throws IllegalArgumentException.
	 */
	public int getRandom(int value) {
		return new Random().nextInt(value);
	}

	/**
	 * 根据不同的id获取不同的背景带点的图片
	 * 
	 * @param id
	 */
	private Drawable getBackGround(int id) {
		// With 5 images, bubble 7 uses image 2.
		if(id >= backgroundLen) {
			id = id % backgroundLen;
		}
		backgroundArray = context.getResources().obtainTypedArray(R.array.music_package_bubble_img);
		Drawable drawable = backgroundArray.getDrawable(id);
		backgroundArray.recycle();
		return drawable;
	}

	public void onClick(View v) {
		MusicPackageClassEntity entity = (MusicPackageClassEntity) v.getTag();
		// This name matches the fixed entry that MusicPackageClassActivity.showData appends.
		if(entity.getMusicPackageCategoryName().equals("私人定律")) {
                final String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "";                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
		} else {
			// Every other category opens the package list, with the entity passed as the "entity"
			// extra.
			Intent intent = new Intent(context, MusicPackageListActivity.class);
			intent.putExtra("entity", entity);
			context.startActivity(intent);
		}
	}
}
