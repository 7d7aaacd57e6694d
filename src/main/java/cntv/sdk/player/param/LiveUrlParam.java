/*
 * Builds the live play-mode list that playback uses, either from a caller's list or from one URL
 * wrapped as a single checked, live PlayMode. It marks the param as URL-driven through the
 * inherited setPlayerUrl(true).
 */
package cntv.sdk.player.param;

import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.tool.SortPlayModeOrder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通过普通url播放直播
 */
public class LiveUrlParam extends LiveParam {

  private boolean isMianPlayUrl;
  private List<PlayMode> mPlayModeList;

  public List<PlayMode> getPlayModeList() {
    return this.mPlayModeList;
  }

  public boolean isMainPlayUrl() {
    return isMianPlayUrl;
  }

  /**
   * 以主地址播放
   *
   * @param url 播放链接地址
   */
  public void setMainPlayUrl(String url) {
    // Only this path sets the main-URL flag, and nothing in this class clears it again.
    isMianPlayUrl = true;
    List<PlayMode> playModeList = new ArrayList<>();
    final PlayMode playMode = new PlayMode(3, Definition.AD);
    playMode.setLive(true);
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
    // Sorts the caller's list in place, so the caller sees the new order too. A null list throws
    // NullPointerException before anything is stored.
    Collections.sort(playModes, new SortPlayModeOrder2());
    mPlayModeList = playModes;
    setPlayerUrl(true);
  }

  /**
   * 以url直接播放
   *
   * @param url 播放链接地址
   */
  public void setUrlPlayMode(String url) {
    List<PlayMode> playModeList = new ArrayList<>();
    final PlayMode test = new PlayMode(3, Definition.AD);
    test.setLive(true);
    // Unlike setMainPlayUrl, this entry turns P2P off explicitly and titles itself "自动".
    test.setUseP2P(false);
    test.setChecked(true);
    test.setPlayUrl(url);
    test.setTitle("自动");
    playModeList.add(test);
    setPlayModeList(playModeList);
  }
}
