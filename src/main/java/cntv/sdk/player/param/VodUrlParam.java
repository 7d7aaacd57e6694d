/*
 * Extends the on-demand param with a content id, an optional local file path and a sorted list of
 * PlayModes. A URL given to setMainPlayUrl or setUrlPlayMode is wrapped as one checked, non-live,
 * non-P2P PlayMode and passed through setPlayModeList.
 */
package cntv.sdk.player.param;

import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.tool.SortPlayModeOrder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 使用普通的清晰度地址播放点播
 */
public class VodUrlParam extends VodParam {

  private String contentId;
  private boolean isMianPlayUrl;
  private String localPath;
  private List<PlayMode> mPlayModeList;

  public String getContentId() {
    return contentId == null ? "" : contentId;
  }

  public String getLocalPath() {
    // Falls back to a fixed external-storage path when unset, but isLocalVideo still reports false
    // in that case.
    return localPath == null ? "/storage/emulated/0/Android/data/" : localPath;
  }

  public List<PlayMode> getPlayModeList() {
    return this.mPlayModeList;
  }

  @Override
  public boolean isLocalVideo() {
    // Any non-null path, even an empty one, marks the video as local.
    return localPath != null;
  }

  public boolean isMainPlayUrl() {
    return isMianPlayUrl;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  /**
   * 以主地址播放,清晰度为自动
   *
   * @param url 播放链接地址
   */
  public void setMainPlayUrl(String url) {
    // This flag is set only here and never cleared, so a later setUrlPlayMode call keeps it true.
    isMianPlayUrl = true;
    List<PlayMode> playModeList = new ArrayList<>();
    final PlayMode playMode = new PlayMode(3, Definition.AD);
    playMode.setLive(false);
    playMode.setUseP2P(false);
    playMode.setPlayUrl(url);
    playMode.setChecked(true);
    playModeList.add(playMode);
    setPlayModeList(playModeList);
  }

  /**
   * 设置播放地址列表，用于清晰度，播放库的切换
   *
   * @param playModes 播放地址列表
   */
  public void setPlayModeList(List<PlayMode> playModes) {
    // The URL flag is set before sorting, so it is already true even if sorting throws, for
    // example on a null list.
    setPlayerUrl(true);
    //默认排序规则
    Collections.sort(playModes, new SortPlayModeOrder2());
    this.mPlayModeList = playModes;
  }

  /**
   * 以url直接播放
   *
   * @param url 播放链接地址
   */
  public void setUrlPlayMode(String url) {
    List<PlayMode> playModeList = new ArrayList<>();
    final PlayMode test = new PlayMode(3, Definition.AD);
    test.setLive(false);
    test.setUseP2P(false);
    test.setChecked(true);
    test.setPlayUrl(url);
    test.setTitle("自动");
    playModeList.add(test);
    setPlayModeList(playModeList);
  }
}
