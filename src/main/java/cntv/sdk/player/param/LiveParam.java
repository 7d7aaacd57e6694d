/*
 * Holds the parameters for playing a live channel, on top of Param and the ILiveStrategyParam
 * getters. Most values are plain fields set by callers. Channel id, channel name and playser name
 * read back as "" rather than null, and setChannelId normalises its input. getAdBitrateRange turns
 * the stored login state into a bitrate setting. It reads the live strategy from the shared
 * LiveChannelConfigNew instance each time it is called, so its result follows whatever that config
 * holds at that moment.
 */
package cntv.sdk.player.param;

import android.text.TextUtils;

import cntv.sdk.player.bean.LSChannelInfo;
import cntv.sdk.player.bean.LiveStrategyNew;
import cntv.sdk.player.config.LiveChannelConfigNew;

import java.util.Map;

/**
 * 直播播放实体类
 */
public class LiveParam extends Param implements ILiveStrategyParam {

  // 频道id
  private String channelId;

  private String channelIdConfig;

  // 直播频道信息详情类
  private LSChannelInfo channelInfo;

  private String channelName;

  // 0 未登录，1 vip&&登录，2 登录
  private int adBitrateRange;
  /**
   * Defaults to true, so a live param counts as DRM until setDrm(false) is called.
   */
  private boolean isDrm = true;

  private boolean isMusic;
  private String playserName;
  private String vToken;
  private int vTokenPos;
  /**
   * The bitrate maps behind the ILiveStrategyParam getters are stored by reference as given and
   * stay null until set.
   */
  private Map<String, String> lsBitrateInfo;
  private Map<String, String> lsCdnBitrateInfo;

  /**
   * Picks the userbitrate_info entry keyed NLOGIN, VIP or LOGIN for states 0, 1 and 2. For
   * example, adBitrateRange 2 reads the LOGIN entry. Any other state, a missing strategy or a
   * missing map leaves the result as "".
   */
  public String getAdBitrateRange() {
    String set = "";
    LiveStrategyNew liveStrategy = LiveChannelConfigNew.getInstance().getLiveStrategy();
    if (liveStrategy != null && liveStrategy.getUserbitrate_info() != null) {
      switch (adBitrateRange){
        case 0:
          //未登录用户
          set = liveStrategy.getUserbitrate_info().get("NLOGIN");
          break;
        case 1:
          //vip或登陆用户
          set = liveStrategy.getUserbitrate_info().get("VIP");
          break;
        case 2:
          //登录用户
          set = liveStrategy.getUserbitrate_info().get("LOGIN");
          break;
      }
    }
    return set;
  }

  public String getChannelId() {
    return channelId == null ? "" : channelId;
  }

  @Override
  public String getChannelIdConfig() {
    return channelIdConfig;
  }

  public LSChannelInfo getChannelInfo() {
    return channelInfo;
  }

  public String getChannelName() {
    return channelName == null ? "" : channelName;
  }

  @Override
  public Map<String, String> getLSBitrateInfo() {
    return lsBitrateInfo;
  }

  @Override
  public Map<String, String> getLSCdnBitrateInfo() {
    return lsCdnBitrateInfo;
  }

  public String getPlayserName() {
    return playserName == null ? "" : playserName;
  }

  public String getvToken() {
    return vToken;
  }

  public int getvTokenPos() {
    return vTokenPos;
  }

  public boolean isDrm() {
    return isDrm;
  }

  public boolean isMusic() {
    return isMusic;
  }

  public void setAdBitrateRange(int adBitrateRange) {
    this.adBitrateRange = adBitrateRange;
  }

  public void setChannelId(String channelId) {
    // Null or empty input is stored as "", which matches what getChannelId falls back to.
    if (TextUtils.isEmpty(channelId)) {
      this.channelId = "";
      return;
    }
    //去除直播前缀
    this.channelId = channelId.trim().replaceAll("p[ado]://cctv_p2p_hd","");
  }

  public void setChannelIdConfig(String channelIdConfig) {
    this.channelIdConfig = channelIdConfig;
  }

  public void setChannelInfo(LSChannelInfo channelInfo) {
    this.channelInfo = channelInfo;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setDrm(boolean isDrm) {
    this.isDrm = isDrm;
  }

  public void setLSBitrateInfo(Map<String, String> lsBitrateInfo) {
    this.lsBitrateInfo = lsBitrateInfo;
  }

  public void setLSCdnBitrateInfo(Map<String, String> lsCdnBitrateInfo) {
    this.lsCdnBitrateInfo = lsCdnBitrateInfo;
  }

  public void setMusic(boolean music) {
    isMusic = music;
  }

  public void setPlayserName(String playserName) {
    this.playserName = playserName;
  }

  public void setvToken(String vToken) {
    this.vToken = vToken;
  }

  public void setvTokenPos(int vTokenPos) {
    this.vTokenPos = vTokenPos;
  }

  @Override
  public String toString() {
    return "LiveParam{" +
        "channelId='" + channelId + '\'' +
        ", channelName='" + channelName + '\'' +
        ", isLSChannelDrm=" + channelIdConfig +
        ", lsBitrateInfo=" + lsBitrateInfo +
        ", lsCdnBitrateInfo=" + lsCdnBitrateInfo +
        '}' + super.toString();
  }
}
