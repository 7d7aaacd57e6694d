/*
 * Tracks video playback per screen in one shared instance, keying four maps by each context's
 * toString value: the container that hosts a ListVideoView, an overlay view, a saved play position
 * and an arbitrary player object. addPlayer moves a video view into a container and records that
 * container. start, pause, getVideoView and getMediaController then find the video as the first
 * ListVideoView child of the recorded container. Lifecycle calls reach the MediaController through
 * that lookup, and release or onDestroy drop all four entries for a context once its controller is
 * destroyed.
 */
package com.daldemex.view.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilerio.activity.player.MediaController;
import com.daldemex.module.widget.ListVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoManager {

    // 用于关于播放器的常用操作
    private VideoManager() {}

    /**
     * Holder class: the JVM creates singleInstance when this class is first initialized, which
     * getInstance triggers, and runs that initialization only once even across threads.
     */
    public static class SingleVideoManager {
        private final static VideoManager singleInstance = new VideoManager();
    }

    public static VideoManager getInstance() {
        return SingleVideoManager.singleInstance;
    }

    /**
     * Context must be non-null; returns the object stored by putPlayerInstance, or null.
     */
    public Object getPlayerInstance(Context context) {
        Object player = mPlayerMap.get(context.toString());
        if (player != null) {
            return player;
        }
        return null;
    }

    public void putPlayerInstance(Context context, Object mediaPlayer) {
        if (context == null || mediaPlayer == null) {
            return;
        }
        mPlayerMap.put(context.toString(), mediaPlayer);
    }

    /**
     * 存放播放器容器
     * 
     * @param context
     * @param playerContainer
     */
    public void putPlayerContainer(Context context, ViewGroup playerContainer) {
        if (context == null || playerContainer == null) {
            return;
        }
        // A later put for the same key replaces the earlier container; the lookups for video view
        // and controller all depend on this entry.
        String key = context.toString();
        mContainerMap.put(key, playerContainer);
    }

    /**
     * 存放浮于播放器上面的View
     * 
     * @param view
     */
    public void putPlayLayerView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        String key = context.toString();
        mLayerMap.put(key, view);
    }

    /**
     * 显示或隐藏View
     * 
     * @param context
     * @param visibility
     */
    public void showOrHiddenPlayLayerView(Context context, int visibility) {
        if (context == null) {
            return;
        }
        String key = context.toString();
        View view = mLayerMap.get(key);
        if (view != null) {
            view.setVisibility(visibility);

            List<View> viewList = null;
            // A tag that is an ArrayList is taken as companion views toggled together with the
            // layer; the cast is unchecked, so each element must be a non-null View. Any other tag
            // is ignored.
            if (view.getTag() != null) {
                if (view.getTag() instanceof ArrayList<?>) {
                    viewList = (ArrayList<View>) view.getTag();
                    int size = viewList.size();
                    for (int i = 0; i < size; i++) {
                        View child = viewList.get(i);
                        child.setVisibility(visibility); // 按照参数设置显示隐藏状态
                    }
                }
            }
        }
        // Runs even when no layer view is stored: the video is paused and detached, but the
        // container entry stays.
        remove(context);
    }

    /**
     * add MediaPlayer view
     *
     * @param playerContainer
     * @param videoView
     */
    public void addPlayer(ViewGroup playerContainer, ListVideoView videoView) {
        putPlayerContainer(playerContainer.getContext(), playerContainer);
        // A view can have only one parent and addView throws if one remains, so the video is
        // detached from this container and then from any other parent, such as a previous list
        // row's container, before it is added.
        playerContainer.removeView(videoView); // 清除多余的视图
        // 清除外层容器的视图关系
        ViewGroup parents = (ViewGroup) videoView.getParent();
        if (parents != null) {
            parents.removeView(videoView);
        }
        playerContainer.addView(videoView);
    }

    /**
     * 移除所有播放器
     */
    public void removeAll() {
        // remove() leaves mContainerMap unchanged, so the live values can be iterated; only
        // container entries are cleared afterwards, while layer, position and player entries
        // remain.
        for (ViewGroup container : mContainerMap.values()) {
            remove(container.getContext()); // 移除所有播放器
        }
        mContainerMap.clear();
    }

    /**
     * remove MediaPlayer view
     *
     */
    public void remove(Context context) {
        if (context == null) {
            return;
        }
        ViewGroup container = getContainer(context); // 通过播放器引用成员对象，为空则不需要下面操作
        if (container == null) {
            return;
        }
        // Playback is paused before the view leaves the layout; the container entry is kept.
        pause(context);
        ListVideoView videoView = getVideoView(context);
        if (videoView != null) {
            container.removeView(videoView);
        }
    }

    public void release(Context context) {
        if (context == null) {
            return;
        }
        ViewGroup container = getContainer(context); // 通过播放器引用成员对象，为空则不需要下面操作
        MediaController mediaController = getMediaController(context);
        // Acts only when a container is registered and holds a ListVideoView with a controller;
        // unlike onDestroy, the video view stays attached to its container.
        if (container != null && mediaController != null) {
            mediaController.onDestroy();
            mContainerMap.remove(context.toString());
            mLayerMap.remove(context.toString());
            mPositionMap.remove(context.toString());
            mPlayerMap.remove(context.toString());
        }
    }

    public void releaseAll() {
        // release() 会从 mContainerMap 中删除条目，因此遍历副本
        for (ViewGroup container : new ArrayList<ViewGroup>(mContainerMap.values())) {
            release(container.getContext()); // 移除所有播放器
        }
        // Also drops containers that release skipped because no controller was found.
        mContainerMap.clear();
    }

    public void start(Context context) {
        if (context == null) {
            return;
        }
        ListVideoView videoView = getVideoView(context);
        if (videoView == null) {
            return;
        }
        videoView.getPlayerView().start(); // 播放视频
    }

    public void pause(Context context) {
        if (context == null) {
            return;
        }
        ListVideoView videoView = getVideoView(context);
        if (videoView == null) {
            return;
        }
        videoView.getPlayerView().pause(); // 暂停视频
    }

    public void pauseAll() {
        for (ViewGroup container : mContainerMap.values()) {
            pause(container.getContext());
        }
    }

    public MediaController getMediaController(Context context) {
        if (context == null) {
            return null;
        }
        ListVideoView videoView = getVideoView(context);
        if (videoView == null) {
            return null;
        }
        MediaController mediaController = videoView.getMediaController();
        return mediaController;
    }

    public ListVideoView getVideoView(Context context) {
        if (context == null) {
            return null;
        }
        ViewGroup container = getContainer(context); // 通过播放器引用成员对象，为空则不需要下面操作
        if (container == null) {
            return null;
        }
        if (container.getChildCount() < 1) { // 没有子View
            return null;
        }
        // Children are scanned in order and the first ListVideoView wins; overlays and other
        // children are skipped.
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View childView = container.getChildAt(i);
            if (childView instanceof ListVideoView) {
                ListVideoView videoView = (ListVideoView) childView;
                return videoView;
            }
        }
        return null;

    }

    public ViewGroup getContainer(Context context) {
        if (context == null) {
            return null;
        }
        String key = context.toString();
        return mContainerMap.get(key);
    }

    /**
     * 检查是否是在当前页面播放
     * 
     * @param context
     * @return
     */
    public boolean isPagePlayer(Context context) {
        if (context == null) {
            return false;
        }
        // True only for a registered container holding a ListVideoView with a non-null controller.
        return getMediaController(context) != null;
    }

    public void onBackPressed(Context context) {
        if (context == null) {
            return;
        }
        MediaController mediaController = getMediaController(context);
        if (mediaController == null) {
            return;
        }
        mediaController.onBackPressed();
    }

    public void onRestart(Context context) {
        if (context == null) {
            return;
        }
        MediaController mediaController = getMediaController(context);
        if (mediaController == null) {
            return;
        }

    }

    public void onStop(Context context) {
        if (context == null) {
            return;
        }
        MediaController mediaController = getMediaController(context);
        if (mediaController == null) {
            return;
        }
        mediaController.onStop();
    }

    public void onDestroy(Context context) {
        if (context == null) {
            return;
        }
        ViewGroup container = getContainer(context); // 通过播放器引用成员对象，为空则不需要下面操作
        MediaController mediaController = getMediaController(context);
        // Same gate as release, but the video view is also removed from the container before the
        // entries go.
        if (container != null && mediaController != null) {
            mediaController.onDestroy();
            ListVideoView videoView = getVideoView(context);
            if (videoView != null) {
                container.removeView(videoView);
            }
            mContainerMap.remove(context.toString());
            mLayerMap.remove(context.toString());
            mPositionMap.remove(context.toString());
            mPlayerMap.remove(context.toString());
        }
    }

    /**
     * Context must be non-null; -1 means no position was stored for it.
     */
    public int getPlayPosition(Context context) {
        String key = context.toString();
        Integer value = mPositionMap.get(key);
        return value == null ? -1 : value;
    }

    public void putPlayPosition(Context context, int playPosition) {
        if (context == null) {
            return;
        }
        String key = context.toString();
        mPositionMap.put(key, playPosition);
    }

    /**
     * Because all four maps share the context.toString() key, each context holds at most one entry
     * per map; the capacity 6 only sizes the initial tables.
     */
    private Map<String, ViewGroup> mContainerMap = new HashMap<String, ViewGroup>(6);
    private Map<String, View> mLayerMap = new HashMap<String, View>(6);
    private Map<String, Integer> mPositionMap = new HashMap<String, Integer>(6);
    private Map<String, Object> mPlayerMap = new HashMap<String, Object>(6);
}
