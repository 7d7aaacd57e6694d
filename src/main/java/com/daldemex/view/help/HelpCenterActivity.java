/*
 * Help-center screen with six text entries; each one opens the same details activity with a title
 * and a page address as extras. Once the window has focus, initLayout positions eight surrounding
 * layouts relative to the purchase-notice layout, using its measured edges and width. Each entry's
 * touch listener swaps its enclosing layout to a pressed background on down and back to a normal
 * one on up. Clicks pass a fast-click guard before the details screen starts.
 */
package com.daldemex.view.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

/**
 * ClassName: HelpCenterActivity 
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {
	
	private	RelativeLayout purchaseNoticeLayout; 		// 购买须知_布局
	private	RelativeLayout questionLayout;          		// 常见问题_布局
	private	RelativeLayout noviceLayout;            		// 新手帮助_布局
	private	RelativeLayout hotspotIssuesLayout;      		// 热点问题_布局
	private	RelativeLayout afterSaleLayout;				// 售后服务_布局
	private	RelativeLayout aboutLayout;       			// 关于我们_布局
	private	RelativeLayout bottomLayout;					// 底部布局
	private	RelativeLayout leftLayout;					// 左侧布局
	private	RelativeLayout rightLayout;					// 右侧布局
	private	TextView purchaseNotice;              			// 购买须知
	private	TextView question;                    			// 常见问题
	private	TextView novice;                      			// 新手帮助
	private	TextView hotspotIssues;                			// 热点问题	
	private	TextView afterSale;                			// 售后服务
	private	TextView about;                       			// 关于我们
	/**
	 * One intent is reused for every entry; each click overwrites its title and url extras before
	 * starting it.
	 */
	private	Intent intentDetails;
	
	/**
	 * The content view must be set before findViews looks up the views, and findViews must run
	 * before setListeners, which attaches listeners to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_help_center);
		findViews();
		setListeners();
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		setTopNavTitle(R.string.store_help_center_title);
		intentDetails = new Intent(HelpCenterActivity.this, HelpCenterDetailsActivity.class);
	}
	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(HelpCenterActivity.this, MusicPlayerActivity.class));
	}
	
	// 以购买须知布局的位置和宽度为基准，摆放周围的各个布局
	private void initLayout(){
		// Measured edges and width are only filled in after layout, which is why this runs from
		// onWindowFocusChanged rather than onCreate. Take width 200, left 100 and top 300. The
		// question layout gets left and top margins of 0 and 200, the about layout 101 and 100,
		// and the left layout -100 and 301.
		int width = purchaseNoticeLayout.getWidth();
		int purchaseNoticeLeft = purchaseNoticeLayout.getLeft();
		int purchaseNoticeTop = purchaseNoticeLayout.getTop();
		int purchaseNoticeRight = purchaseNoticeLayout.getRight();
		int purchaseNoticeBottom = purchaseNoticeLayout.getBottom();
		
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) questionLayout.getLayoutParams();
		// These four layouts take the reference edges offset by half a width on both axes:
		// question back on both, novice forward horizontally, hotspot issues forward vertically,
		// after sale forward on both.
		layoutParams1.setMargins(purchaseNoticeLeft-width/2, 
				purchaseNoticeTop-width/2, 
				purchaseNoticeRight-width/2, 
				purchaseNoticeBottom-width/2);
		questionLayout.setLayoutParams(layoutParams1);
		
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) noviceLayout.getLayoutParams();
		layoutParams2.setMargins(purchaseNoticeLeft+width/2, 
				purchaseNoticeTop-width/2, 
				purchaseNoticeRight+width/2, 
				purchaseNoticeBottom-width/2);
		noviceLayout.setLayoutParams(layoutParams2);
		
		RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) hotspotIssuesLayout.getLayoutParams();
		layoutParams3.setMargins(purchaseNoticeLeft-width/2, 
				purchaseNoticeTop+width/2, 
				purchaseNoticeRight-width/2, 
				purchaseNoticeBottom+width/2);
		hotspotIssuesLayout.setLayoutParams(layoutParams3);
		
		
		RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) afterSaleLayout.getLayoutParams();
		layoutParams4.setMargins(purchaseNoticeLeft+width/2, 
				purchaseNoticeTop+width/2, 
				purchaseNoticeRight+width/2, 
				purchaseNoticeBottom+width/2);
		afterSaleLayout.setLayoutParams(layoutParams4);
		
		RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) aboutLayout.getLayoutParams();
		// These four layouts take the reference edges offset by a full width on one axis and one
		// pixel on the other: about back vertically, bottom forward vertically, left back
		// horizontally, right forward horizontally.
		layoutParams5.setMargins(purchaseNoticeLeft+1, 
				purchaseNoticeTop-width, 
				purchaseNoticeRight+1, 
				purchaseNoticeBottom-width);
		aboutLayout.setLayoutParams(layoutParams5);
		
		RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
		layoutParams6.setMargins(purchaseNoticeLeft+1, 
				purchaseNoticeTop+width, 
				purchaseNoticeRight+1, 
				purchaseNoticeBottom+width);
		bottomLayout.setLayoutParams(layoutParams6);
		
		RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		layoutParams7.setMargins(purchaseNoticeLeft-width, 
				purchaseNoticeTop+1, 
				purchaseNoticeRight-width, 
				purchaseNoticeBottom+1);
		leftLayout.setLayoutParams(layoutParams7);
		
		RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
		layoutParams8.setMargins(purchaseNoticeLeft+ width, 
				purchaseNoticeTop+1, 
				purchaseNoticeRight+width, 
				purchaseNoticeBottom+1);
		rightLayout.setLayoutParams(layoutParams8);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs every time the window regains focus, so the margins are recomputed from the
		// reference layout each time; losing focus does nothing.
		if(hasFocus){
			initLayout();
		}
	}
	@Override
	protected void findViews() {
		super.findViews();
		purchaseNoticeLayout 	= (RelativeLayout) findViewById(R.id.store_help_purchase_notice_layout);
		questionLayout 		= (RelativeLayout) findViewById(R.id.store_help_question_layout);
		noviceLayout 		= (RelativeLayout) findViewById(R.id.store_help_novice_layout);
		hotspotIssuesLayout 	= (RelativeLayout) findViewById(R.id.store_help_hotspot_issues_layout);
		afterSaleLayout 	= (RelativeLayout) findViewById(R.id.store_help_after_sale_layout);
		aboutLayout 		= (RelativeLayout) findViewById(R.id.store_help_about_layout);
		bottomLayout		= (RelativeLayout) findViewById(R.id.store_help_bottom_layout);
		leftLayout		= (RelativeLayout) findViewById(R.id.store_help_left_layout);
		rightLayout		= (RelativeLayout) findViewById(R.id.store_help_right_layout);
		purchaseNotice 		= (TextView) findViewById(R.id.store_help_purchase_notice);
		question 		= (TextView) findViewById(R.id.store_help_question);
		novice 			= (TextView) findViewById(R.id.store_help_novice);
		hotspotIssues		= (TextView) findViewById(R.id.store_help_hotspot_issues);
		afterSale 		= (TextView) findViewById(R.id.store_help_after_sale);
		about 			= (TextView) findViewById(R.id.store_help_about);
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		about.setOnClickListener(this);
		question.setOnClickListener(this);
		novice.setOnClickListener(this);
		purchaseNotice.setOnClickListener(this);
		hotspotIssues.setOnClickListener(this);
		afterSale.setOnClickListener(this);
		// Returning false leaves the touch unconsumed, so the same press still reaches the click
		// listener set above. Only down and up change the background; other actions leave the
		// current one in place.
		afterSale.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case	MotionEvent.ACTION_DOWN:
					afterSaleLayout.setBackgroundResource(R.drawable.store_help_center_foscus);  // 按下时更换为按下状态的图
					break;
				case	MotionEvent.ACTION_UP:
					afterSaleLayout.setBackgroundResource(R.drawable.store_help_02);  			// 松开时更换正常图
					break;
				}
				return false;
			}
		});
		hotspotIssues.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case	MotionEvent.ACTION_DOWN:
					hotspotIssuesLayout.setBackgroundResource(R.drawable.store_help_center_foscus);  // 按下时更换为按下状态的图
					break;
				case	MotionEvent.ACTION_UP:
					hotspotIssuesLayout.setBackgroundResource(R.drawable.store_help_02);  			// 松开时更换正常图
					break;
				}
				return false;
			}
		});
		novice.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case	MotionEvent.ACTION_DOWN:
					noviceLayout.setBackgroundResource(R.drawable.store_help_center_foscus);  // 按下时更换为按下状态的图
					break;
				case	MotionEvent.ACTION_UP:
					noviceLayout.setBackgroundResource(R.drawable.store_help_02);  			// 松开时更换正常图
					break;
				}
				return false;
			}
		});
		question.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {	
				switch(event.getAction())
				{
				case	MotionEvent.ACTION_DOWN:
					questionLayout.setBackgroundResource(R.drawable.store_help_center_foscus);  // 按下时更换为按下状态的图
					break;
				case	MotionEvent.ACTION_UP:
					questionLayout.setBackgroundResource(R.drawable.store_help_02);  			// 松开时更换正常图
					break;
				}
				return false;
			}
		});
		about.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
		
				switch(event.getAction())
				{
				case	MotionEvent.ACTION_DOWN:
					aboutLayout.setBackgroundResource(R.drawable.store_help_center_foscus);  // 按下时更换为按下状态的图
					break;
				case	MotionEvent.ACTION_UP:
					// The about entry restores a different normal background on release than the
					// after-sale, hotspot, novice and question entries.
					aboutLayout.setBackgroundResource(R.drawable.store_help_03);  			// 松开时更换正常图
					break;
				}
				return false;
			}
		});
		purchaseNotice.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case	MotionEvent.ACTION_DOWN:
					purchaseNoticeLayout.setBackgroundResource(R.drawable.store_help_center_foscus);  // 按下时更换为按下状态的图
					break;
				case	MotionEvent.ACTION_UP:
					// The purchase-notice entry also has its own normal background, separate from
					// the others.
					purchaseNoticeLayout.setBackgroundResource(R.drawable.store_help_01);  			// 松开时更换正常图
					break;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The base activity's click handling runs first. A rapid repeat click, as reported by the
		// fast-click guard, is then dropped before any screen opens.
		super.onClick(v);
		if(ExpandTimeRecorder.getInstance().isFastClick(v)){
			return;
		}
		// Each case sets the title and address extras on the shared intent and starts the details
		// activity; ids not listed fall to default and do nothing.
		switch (v.getId()) {
		case	R.id.store_help_about: 					// 关于我们
			intentDetails.putExtra("title","关于我们");
			intentDetails.putExtra("url","http://music-store.example/phone/more/help/gywm/index.shtml");
			startActivity(intentDetails);
			break;
		case	R.id.store_help_after_sale:  				// 售后服务
			intentDetails.putExtra("title","售后服务");
			intentDetails.putExtra("url","http://music-store.example/phone/more/help/shfw/index.shtml");
			startActivity(intentDetails);
			break;
		case	R.id.store_help_hotspot_issues:  		// 热点问题
			intentDetails.putExtra("title","热点问题");
			intentDetails.putExtra("url","http://music-store.example/phone/more/help/rdwt/index.shtml");
			startActivity(intentDetails);
			break;
		case	R.id.store_help_question:					// 常见问题
			intentDetails.putExtra("title","常见问题");
			intentDetails.putExtra("url","http://music-store.example/phone/more/help/cjwt/index.shtml");
			startActivity(intentDetails);
			break;
		case	R.id.store_help_novice: 						// 新手帮助
			intentDetails.putExtra("title","新手帮助");
			intentDetails.putExtra("url","http://music-store.example/phone/more/help/xsbz/index.shtml");
			startActivity(intentDetails);
			break;
		case	R.id.store_help_purchase_notice :  			// 购买须知
			intentDetails.putExtra("title","购买须知");
			intentDetails.putExtra("url","http://music-store.example/phone/more/help/gmxz/index.shtml");
			startActivity(intentDetails);
			break;
		default:
			break;
		}
	}

}
