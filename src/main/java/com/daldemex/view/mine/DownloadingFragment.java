/*
 * Shows two child screens in one frame and switches between them with a pair of tabs. The
 * chat-room child is created when the view is built. The music child is created only the first
 * time the second tab is chosen, and only if a user is stored. Each child receives the cursor and
 * download manager when it is created, so setDownload must run before that. Switching tabs hides
 * one child, shows the other, recolours the tabs, records selectPosition and tells the hosting
 * DownLoadVoiceActivity whether its music layout should be visible; checkVisibity replays that
 * last choice.
 */
package com.daldemex.view.mine;

import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.ShowDialogUtils;

public class DownloadingFragment extends Fragment {

	private RelativeLayout chat_layout, shop_layout;
	private View chat_indicator, shop_indicator;
	private TextView chat_txt, shop_txt;

	private View view;

	ChatRoomDownloadingFragment chatRoomDownloadingFragment;
	MusicDownloadingFragment musicDownloadingFragment;

	private Cursor cursor;
	private DownloadManager downloadManager;
	
	/**
	 * Index of the selected tab: 0 is the chat tab and 1 is the shop tab. checkVisibity reads it.
	 */
	private int selectPosition = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the root view's layout_ attributes are not applied
		// against the container.
		view = inflater.inflate(R.layout.fragment_downloading, null);

		findView();
		setListener();
		
		initChatRoomFragment();
		
		return view;
	}
	
	/**
	 * Only stores the references. Children copy them when they are created, so a call made after a
	 * child exists does not reach that child.
	 */
	public void setDownload(Cursor cursor, DownloadManager downloadManager) {
		
		this.cursor = cursor;
		this.downloadManager = downloadManager;
	}

	private void setListener() {
		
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

	private void findView() {
		chat_layout = (RelativeLayout)view.findViewById(R.id.chat_Layout);
		chat_txt = (TextView)view.findViewById(R.id.chat_txt);
		chat_indicator = (View)view.findViewById(R.id.chat_indicator);

		shop_layout = (RelativeLayout)view.findViewById(R.id.shop_Layout);
		shop_txt = (TextView)view.findViewById(R.id.shop_txt);
		shop_indicator = (View)view.findViewById(R.id.shop_indicator);
	}

	public void initChatRoomFragment() {
		// Returns early once the child exists, so repeated calls never add a second copy to the
		// frame.
		if(chatRoomDownloadingFragment!=null)
			return;
		
		chatRoomDownloadingFragment =new ChatRoomDownloadingFragment();
		chatRoomDownloadingFragment.setDownload(cursor,downloadManager);
		
		if(chatRoomDownloadingFragment==null)
			return;
		
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// After a restore, the child manager can already hold an instance of this class. Removing
		// it in the same transaction keeps two copies from stacking in R.id.frame.
		for (Fragment restored : getChildFragmentManager().getFragments()) {
			if (restored instanceof ChatRoomDownloadingFragment)
				transaction.remove(restored);
		}
		transaction.add(R.id.frame, chatRoomDownloadingFragment);
		transaction.commit();
	}
	
	public void initShopFragment() {
		if(musicDownloadingFragment!=null)
			return;
		
		musicDownloadingFragment=new MusicDownloadingFragment();
		musicDownloadingFragment.setDownload(cursor, downloadManager);
		
		if(musicDownloadingFragment==null)
			return;
		
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		for (Fragment restored : getChildFragmentManager().getFragments()) {
			if (restored instanceof MusicDownloadingFragment)
				transaction.remove(restored);
		}
		transaction.add(R.id.frame, musicDownloadingFragment);
		transaction.commit();
	}

	public void selectChatRoomFragment() {
		// Hides first and then shows. Both calls ignore null, which covers the music child before
		// it is first created.
		hideFragment(musicDownloadingFragment);
		showFragment(chatRoomDownloadingFragment);
		setTabUi(0);
		selectPosition = 0;
		
		// Null while detached, so the visibility call is skipped. The cast throws if the host is
		// any other activity.
		DownLoadVoiceActivity downLoadVoiceActivity = (DownLoadVoiceActivity) getActivity();
		if(downLoadVoiceActivity==null)
			return;
		downLoadVoiceActivity.setMusicLayoutVisibity(View.GONE);
	}
	
	public void selectShopFragment() {
		// With no stored user, a dialog is shown and the current tab stays as it was.
		if (SQLite.queryUser() == null) {
			ShowDialogUtils.showUserTipsDialog(getActivity(),R.string.store_please_login_again, 1);
			return;
		}
		// Creates and adds the music child on the first selection; later calls return at its
		// guard.
		initShopFragment();
		
		hideFragment(chatRoomDownloadingFragment);
		showFragment(musicDownloadingFragment);
		setTabUi(1);
		selectPosition = 1;
		
		DownLoadVoiceActivity downLoadVoiceActivity = (DownLoadVoiceActivity) getActivity();
		if(downLoadVoiceActivity==null)
			return;
		downLoadVoiceActivity.setMusicLayoutVisibity(View.VISIBLE);
	}

	/**
	 * 0 highlights the chat tab; any other value highlights the shop tab.
	 */
	public void setTabUi(int position) {
		if(position==0) {
			chat_txt.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
			chat_indicator.setVisibility(View.VISIBLE);
		
			shop_txt.setTextColor(getResources().getColor(R.color.white));
			shop_indicator.setVisibility(View.INVISIBLE);
		}else{
			chat_txt.setTextColor(getResources().getColor(R.color.white));
			chat_indicator.setVisibility(View.INVISIBLE);
		
			shop_txt.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
			shop_indicator.setVisibility(View.VISIBLE);
		}
	}
	
	public void checkVisibity() {
		DownLoadVoiceActivity downLoadVoiceActivity = (DownLoadVoiceActivity) getActivity();
		if(downLoadVoiceActivity==null)
			return;
		
		if(selectPosition==1)
			downLoadVoiceActivity.setMusicLayoutVisibity(View.VISIBLE);
		else
			downLoadVoiceActivity.setMusicLayoutVisibity(View.GONE);
	}

	/**
	 * Each show or hide commits its own transaction, which runs asynchronously after commit
	 * returns.
	 */
	protected void showFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		transaction.show(fragment);
		transaction.commit();
	}

	protected void hideFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		transaction.hide(fragment);
		transaction.commit();
	}
}
