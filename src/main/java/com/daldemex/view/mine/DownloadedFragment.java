/*
 * Shows the downloaded page as two tabs, chat room and shop, whose child fragments share one frame
 * inside this fragment. The chat-room page is added when the view is created. The shop page is
 * added only on its first selection, and only when SQLite.queryUser() returns a user; otherwise a
 * login dialog is shown and nothing changes. selectPosition records the current tab so that
 * checkVisibity, called by the host activity after a page switch, can show the bottom music bar
 * for shop, hide it for chat room, and reload each child page that exists. Every show or hide is
 * committed as its own child transaction.
 */
package com.daldemex.view.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.ShowDialogUtils;

/**
 * 已下载界面
 */
public class DownloadedFragment extends Fragment{

	private View view;
	private RelativeLayout chat_layout;
	private TextView chat_txt;
	private View chat_indicator;
	private RelativeLayout shop_layout;
	private TextView shop_txt;
	private View shop_indicator;

	private int selectPosition = 0; // 0：聊吧界面 ,1: 商城界面，
	
	ChatRoomDownloadedFragment chatRoomDownloadedFragment;
	MusicDownloadedFragment musicDownloadedFragment;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout_ attributes on the layout's root are not applied.
		view = inflater.inflate(R.layout.fragment_downloaded, null);
		findView();
		setListener();
		// The chat-room tab is the default, matching the initial selectPosition of 0.
		initChatRoomFragment();
		return view;
	}

	private void setListener(){
		chat_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectChatRoomFragment();
			}
		});

		shop_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectShopFragment();
			}
		});

	}

	private void findView(){
		chat_layout=(RelativeLayout) view.findViewById(R.id.chat_Layout);
		chat_txt = (TextView) view.findViewById(R.id.chat_txt);
		chat_indicator = view.findViewById(R.id.chat_indicator);
		shop_layout = (RelativeLayout) view.findViewById(R.id.shop_Layout);
		shop_txt = (TextView) view.findViewById(R.id.shop_txt);
		shop_indicator = view.findViewById(R.id.shop_indicator);
	}
	
	/**
	 * 初始化聊吧界面
	 */
	public void initChatRoomFragment(){
		// Guards against repeated calls, so only one chat-room page is ever added.
		if(chatRoomDownloadedFragment != null){
			return ;
		}
		chatRoomDownloadedFragment = new ChatRoomDownloadedFragment ();
		if(null == chatRoomDownloadedFragment){
			return ;
		}
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		// Uses the child fragment manager, so the page lives in R.id.frame of this fragment's own
		// view.
		fragmentTransaction.add(R.id.frame, chatRoomDownloadedFragment);
		fragmentTransaction.commit();
	}
	
	/**
	 * 初始化商城界面
	 */
	public void initShopFragment(){
		if(musicDownloadedFragment != null){
			return ;
		}
		musicDownloadedFragment = new MusicDownloadedFragment();
		if(null == musicDownloadedFragment){
			return ;
		}
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.frame, musicDownloadedFragment);
		fragmentTransaction.commit();
	}
	
	/**
	 * 选择聊吧界面
	 */
	public void selectChatRoomFragment(){
		// Before the shop page exists, hideFragment gets null and does nothing.
		hideFragment(musicDownloadedFragment);
		showFragment(chatRoomDownloadedFragment);
		setTabUi(0);
		selectPosition = 0;
		// The cast assumes the host is DownLoadVoiceActivity. The null check covers a fragment
		// that is no longer attached.
		DownLoadVoiceActivity downLoadVoiceActivity = (DownLoadVoiceActivity)getActivity();
		if(downLoadVoiceActivity == null){
			return ;
		}
		
		downLoadVoiceActivity.setMusicLayoutVisibity(View.GONE);
	}
	
	/**
	 * 选择商城界面
	 */
	public void selectShopFragment(){
		// With no stored user, only the login dialog is shown: the tab, selectPosition and the
		// music bar all stay as they were.
		if(SQLite.queryUser() == null) {
			ShowDialogUtils.showUserTipsDialog(getActivity(),R.string.store_please_login_again,1);
			return ;
		}
		// A shop page that already exists reloads its data before being shown. A page created in
		// this call is not reloaded here.
		if(musicDownloadedFragment != null){
			musicDownloadedFragment.initData();
		}
		initShopFragment();
		hideFragment(chatRoomDownloadedFragment);
		showFragment(musicDownloadedFragment);
		setTabUi(1);
		selectPosition = 1;
		DownLoadVoiceActivity downLoadVoiceActivity = (DownLoadVoiceActivity)getActivity();
		if(downLoadVoiceActivity == null){
			return ;
		}
		
		downLoadVoiceActivity.setMusicLayoutVisibity(View.VISIBLE);
	}
	
	/**
	 * 设置tab的样式
	 * 
	 * @param index 0:表示设置聊吧
	 * 1：表示商城
	 */
	public void setTabUi(int index) {
		// 0 highlights the chat tab and any other value highlights the shop tab. INVISIBLE keeps
		// the hidden indicator's space, so the tab layout does not shift.
		if (index == 0) {
			chat_txt.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
			chat_indicator.setVisibility(View.VISIBLE);
			shop_txt.setTextColor(getResources().getColor(R.color.white));
			shop_indicator.setVisibility(View.INVISIBLE);
		} else {
			chat_txt.setTextColor(getResources().getColor(R.color.white));
			chat_indicator.setVisibility(View.INVISIBLE);
			shop_txt.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
			shop_indicator.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 界面变更时，需更新状态
	 */
	public void checkVisibity(){
		
		DownLoadVoiceActivity downLoadVoiceActivity = (DownLoadVoiceActivity)getActivity();
		if(downLoadVoiceActivity == null){
			return ;
		}
		// Keeps the music bar in step with the remembered tab, since the host activity hid it
		// while the downloading page was shown.
		if(selectPosition == 1){
			downLoadVoiceActivity.setMusicLayoutVisibity(View.VISIBLE);
		}else{
			downLoadVoiceActivity.setMusicLayoutVisibity(View.GONE);
		}
		// Each child page is reloaded only if it has been created.
		if(chatRoomDownloadedFragment != null){
			chatRoomDownloadedFragment.initData();
		}
		if(musicDownloadedFragment != null){
			musicDownloadedFragment.initData();
		}

	}
	
	protected void showFragment(Fragment fragment) {
		// The null guard lets callers pass a page that has not been created yet. hideFragment
		// below uses the same guard.
		if(null == fragment){
			return ;
		}
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.show(fragment);
		fragmentTransaction.commit();
	}
	
	protected void hideFragment(Fragment fragment) {
		if(null == fragment){
			return ;
		}
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.hide(fragment);
		fragmentTransaction.commit();
	}

}
