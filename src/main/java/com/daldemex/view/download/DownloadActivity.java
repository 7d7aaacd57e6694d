/*
 * Hosts the download screen. Two fragments swap in one container, driven by the top tags.
 * initLoadingData must run before initFragment, because the left fragment receives the
 * DownloadManager and the cursor it creates. The cursor is observed only between onResume and
 * onPause and is closed in onDestroy. The left tag shows the right fragment with the music bar.
 * The right tag shows the left fragment with the bar hidden.
 */
package com.daldemex.view.download;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

public class DownloadActivity extends BaseActivity {

    private DownloadLeftFragment leftFragment;
    private DownloadRightFragment rightFragment;
    private Cursor mCursor;
    private MyContentObserver mContentObserver = new MyContentObserver();
    private DownloadManager mDownloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_download_activity);

        findViews();
        initLoadingData();
        setListeners();
        setTopNavTitle(R.string.store_download_title);
        setTopRightBtn1(R.drawable.store_music_icon_btn);
        initFragment();
    }

    private void initLoadingData() {
        // The query is limited to downloads visible in the downloads UI, with access to all
        // downloads enabled.
        mDownloadManager = new DownloadManager(getContentResolver(), getPackageName());
        mDownloadManager.setAccessAllDownloads(true);
        DownloadManager.Query query = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true);

        mCursor = mDownloadManager.query(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerContentObserver();
    }

    /**
     * 注册观察者并重新查询
     */
    public void registerContentObserver() {
        if (mCursor != null) {
            mCursor.registerContentObserver(mContentObserver);
            // Requerying after registering picks up changes made while the activity was paused.
            mCursor.requery();
        }
    }
    private void initFragment() {
        leftFragment = new DownloadLeftFragment();
        rightFragment = new DownloadRightFragment();
        // Only the left fragment is given the cursor and manager. The right fragment is shown
        // first.
        leftFragment.setDownload(mCursor,mDownloadManager);
        replaceFragment(rightFragment, R.id.store_download_content);
        setBottomMusicPlay(View.VISIBLE);
    }

    @Override
    protected void onClickTopRightBtn1() {
        startActivity(new Intent(this, MusicPlayerActivity.class));
    }

    @Override
    protected void findViews() {
        super.findViews();

    }

    @Override
    protected void setListeners() {
        super.setListeners();

    }

    @Override
    protected void onClickLeftTag() {
        super.onClickLeftTag();
        setBottomMusicPlay(View.VISIBLE);
        replaceFragment(rightFragment, R.id.store_download_content);
    }

    @Override
    protected void onClickRightTag() {
        super.onClickRightTag();
        setBottomMusicPlay(View.GONE);
        replaceFragment(leftFragment, R.id.store_download_content);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ExpandTimeRecorder.getInstance().isFastClick(v)) {}
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterContentObserver();
    }

    /**
     * 注销观察者
     */
    public void unregisterContentObserver() {
        if (mCursor != null) {
            // Paired with registration in onResume, so the observer is attached only while the
            // activity is in the foreground.
            mCursor.unregisterContentObserver(mContentObserver);
        }
    }

    // 下载数据的观察者
    private class MyContentObserver extends ContentObserver {

        public MyContentObserver() {
            // The Handler is built on the thread that constructs the activity, so notifications
            // are delivered there.
            super(new Handler());
        }

    }

    public DownloadManager getDownloadManager() {
        return mDownloadManager;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCursor != null) {
            // Closed here and not in onPause, because onResume reuses the same cursor.
            mCursor.close();
        }
    }
}
