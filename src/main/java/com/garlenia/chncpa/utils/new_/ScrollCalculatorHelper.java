/*
 * Tracks which RecyclerView rows are visible, and when scrolling stops it finds the first fully
 * visible video view with the given id that is not already playing, then checks that view's
 * position after a 400 ms delay. onScroll caches the visible range, and onScrollStateChanged calls
 * playVideo once the list goes idle. playVideo walks the first visibleCount children, so onScroll
 * must have been called first or the loop checks nothing. At most one PlayRunnable is tracked in
 * the runnable field. When it runs, it compares the view's on-screen vertical center with
 * rangeTop..rangeBottom and logs only when the center falls inside.
 */
package com.garlenia.chncpa.utils.new_;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cntv.sdk.player.CNVideoView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

/**
 * recyclewview之滑动可见计算帮助类
 */

public class ScrollCalculatorHelper {

    /**
     * Cache filled by onScroll; of the three values, playVideo reads only visibleCount.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;

    //支持传入一个id 方便区分
    private int playId = 0;

    //控制自动播放的Handler
    private Handler playHandler = new Handler();
    /**
     * The pending or last posted runnable. It is not cleared after it runs, so a later idle scroll
     * that finds the same view returns early and posts nothing new.
     */
    private PlayRunnable runnable;

    //视频可以自动播放的范围
    //两个参是相对于屏幕顶部的距离 上下间隔
    private int rangeTop = 0;
    private int rangeBottom = 0;

    /**
     * videoId is looked up with findViewById inside each visible child. The two margins are
     * absolute screen y values compared against the view's center in PlayRunnable.
     */
    public ScrollCalculatorHelper(int videoId, int topMarign, int bottomMarign) {
        playId = videoId;
        rangeTop = topMarign;
        rangeBottom = bottomMarign;
    }

    /**
     * State 0 is RecyclerView.SCROLL_STATE_IDLE, so the search runs only once the list has
     * settled.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        //监听滑动暂停时播放视频
        if (state == 0) {
            playVideo(recyclerView);
        }
    }

    public void onScroll(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        // The cached range is refreshed whenever the first, last or count of visible items changes.
        // playVideo loops over visibleCount from this cache.
        if ( firstVisible == firstVisibleItem && lastVisible == lastVisibleItem && visibleCount == visibleItemCount) {
            return;
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        visibleCount = visibleItemCount;
    }

    /**
     * 判断完全出现在可视区域内的播放控件
     */
    void playVideo(RecyclerView recyclerView) {
        // With no RecyclerView there is nothing to inspect and any pending runnable is left alone.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        CNVideoView r = null;
        boolean isPlaying = false;
        // The bound comes from the cached visibleCount, not from the layout manager's child count;
        // for example, visibleCount 3 checks children 0, 1 and 2 and skips any that are null or
        // lack the video view.
        for (int index = 0, count = visibleCount; index < count; index++) {
            if (layoutManager.getChildAt(index) == null){
                continue;
            }

            if(layoutManager.getChildAt(index).findViewById(playId) == null) {
                continue;
            }
            // r keeps the last video view found even when it is skipped as partly hidden, so a
            // non-null r alone does not mean a fully visible view was found; isPlaying carries
            // that.
            r = layoutManager.getChildAt(index)
                    .findViewById(playId);
            Rect visibleRect = new Rect();
            // The local visible rect is in the view's own coordinates, so a fully shown view has
            // top 0 and bottom equal to its height; a 300 px view clipped 100 px at the bottom
            // gives bottom 200 and is skipped.
            r.getLocalVisibleRect(visibleRect);
            int height = r.getHeight();

            if (visibleRect.top != 0 || visibleRect.bottom != height)
                continue; // 视频没有完全出现在屏幕可视区域内

            // The search stops at the first fully visible view, and nothing is scheduled if that
            // view is already playing.
            isPlaying = !r.isPlaying();
            break;
        }
        //r != null 说明有播放控件可见
        if(r != null && isPlaying){
            // A pending run for another player is cancelled. When it targeted this same player, it
            // is kept and nothing new is posted.
            if(runnable != null) {
                CNVideoView videoPlayer = runnable.gsyBaseVideoPlayer;
                if (videoPlayer == r){
                    //说明是同一个，不需要再次加入队列
                    return;
                }
                // Removing the old callback before posting keeps only one delayed check in the
                // queue.
                playHandler.removeCallbacks(runnable);
                runnable = null;
            }
            //发送延迟400毫秒执行的run方法
            runnable = new PlayRunnable(r);
            playHandler.postDelayed(runnable, 400);
        }

    }

    /**
     * Holds the view chosen by playVideo. run checks it again at execution time because it may
     * have moved during the delay; nbsHandler wraps that body in pre and post hooks.
     */
    @NBSInstrumented
    private class PlayRunnable implements Runnable{
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        CNVideoView gsyBaseVideoPlayer;
        public PlayRunnable(CNVideoView baseVideo){
            gsyBaseVideoPlayer = baseVideo;
        }

        @Override
        public void run() {
            if (nbsHandler != null) {
                nbsHandler.preRunMethod();
            }
            if (gsyBaseVideoPlayer != null) {
                // Example: a screen y of 500 and a height of 300 give a center of 650, which is
                // inside a range of 0..1000 and is logged.
                int[] location = new int[2];
                gsyBaseVideoPlayer.getLocationOnScreen(location);
                int y = location[1] + gsyBaseVideoPlayer.getHeight()/2;
                boolean visible = (y >= rangeTop && y <= rangeBottom);
                if (visible) {
                    Log.e("aaaaa", "自动播放");
                }
            }
            if (nbsHandler != null) {
                nbsHandler.sufRunMethod();
            }
        }
    }
}
