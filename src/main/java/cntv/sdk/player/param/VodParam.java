/*
 * Carries the parameters for on-demand playback on top of Param: video and set identity, three
 * classification levels, a token and its position, and request options such as pre, ptime, bis,
 * client id and player host. Every member is a plain getter or setter with no logic across fields.
 * The only normalisation is that title and vodId read back as "" when unset, and setPlayerHostUrl
 * ignores null.
 */
package cntv.sdk.player.param;

/**
 * 点播播放实体类
 */
public class VodParam extends Param {

  private String vodId;
  private String title;
  private String channel;
  private String vsetId;
  private String vsetTitle;
  private String em;
  /**
   * Defaults to true until setVodDrmHlsPriority(false) is called.
   */
  private boolean isVodDrmHlsPriority = true;
  // 视频类别1
  private String firstClassify;
  // 视频类别2
  private String secondClassify;
  // 视频类别3
  private String thirdClassify;
  private boolean isMusic;
  /**
   * Defaults to true, and setFreeVideo(false) is the only way to change it.
   */
  private boolean isFreeVideo = true;
  private String vToken;
  private int vTokenPos;
  /**
   * clientId, pre, ptime and playerHostUrl start as "" and bis starts as "1", so they read back
   * non-null until a setter replaces them. Only setPlayerHostUrl refuses null.
   */
  private String clientId = "";
  /**
   * 预加载倍速
   */
  private String pre = "";
  /**
   * 起播时间
   */
  private String ptime = "";
  /**
   * bis参数
   */
  private String bis = "1";

  /**
   * app playerhost参数
   */
  private String playerHostUrl = "";

  public String getBis() {
    return bis;
  }

  public String getChannel() {
    return channel;
  }

  public String getClientId() {
    return clientId;
  }

  public String getEm() {
    return em;
  }

  public String getFirstClassify() {
    return firstClassify;
  }

  /**
   * Never null, because the field starts as "" and its setter skips null.
   */
  public String getPlayerHostUrl(){
    return playerHostUrl;
  }

  /**
   * 预加载倍速
   */
  public String getPre() {
    return pre;
  }

  /**
   * 起播时间
   */
  public String getPtime() {
    return ptime;
  }

  public String getSecondClassify() {
    return secondClassify;
  }

  public String getThirdClassify() {
    return thirdClassify;
  }

  public String getTitle() {
    // An unset title comes back as "", so callers can compare it without a null check. The field
    // itself may still hold null, and toString prints that.
    return title == null ? "" : title;
  }

  public boolean isFreeVideo() {
    return isFreeVideo;
  }

  public boolean isMusic() {
    return isMusic;
  }

  public boolean isVodDrmHlsPriority() {
    return isVodDrmHlsPriority;
  }

  public String getVToken() {
    return vToken;
  }

  public int getVTokenPos() {
    return vTokenPos;
  }

  public String getVodId() {
    // Same "" fallback as getTitle when no id has been set.
    return vodId == null ? "" : vodId;
  }

  public String getVsetId() {
    return vsetId;
  }

  public String getVsetTitle() {
    return vsetTitle;
  }

  /**
   * bis参数
   */
  public void setBis(String bis) {
    this.bis = bis;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setEm(String em) {
    this.em = em;
  }

  public void setFirstClassify(String firstClassify) {
    this.firstClassify = firstClassify;
  }

  public void setFreeVideo(boolean freeVideo) {
    isFreeVideo = freeVideo;
  }

  public void setMusic(boolean music) {
    isMusic = music;
  }

  public void setPlayerHostUrl(String playerHostUrl) {
    // A null argument leaves the previous value in place instead of clearing it.
    if(playerHostUrl != null){
      this.playerHostUrl = playerHostUrl;
    }
  }

  /**
   * 预加载倍速
   */
  public void setPre(String pre) {
    this.pre = pre;
  }

  /**
   * 起播时间
   */
  public void setPtime(String ptime) {
    this.ptime = ptime;
  }

  public void setSecondClassify(String secondClassify) {
    this.secondClassify = secondClassify;
  }

  public void setThirdClassify(String thirdClassify) {
    this.thirdClassify = thirdClassify;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVToken(String vToken) {
    this.vToken = vToken;
  }

  public void setVTokenPos(int vTokenPos) {
    this.vTokenPos = vTokenPos;
  }

  public void setVodDrmHlsPriority(boolean vodDrmHlsPriority) {
    isVodDrmHlsPriority = vodDrmHlsPriority;
  }

  public void setVodId(String vodId) {
    this.vodId = vodId;
  }

  public void setVsetId(String vsetId) {
    this.vsetId = vsetId;
  }

  public void setVsetTitle(String vsetTitle) {
    this.vsetTitle = vsetTitle;
  }

  @Override
  public String toString() {
    // Prints only the identity and classification fields and leaves out tokens, flags and request
    // options. Param's own text is appended after the closing brace.
    return "VodParam{" +
        "vodId='" + vodId + '\'' +
        ", title='" + title + '\'' +
        ", channel='" + channel + '\'' +
        ", vsetId='" + vsetId + '\'' +
        ", vsetTitle='" + vsetTitle + '\'' +
        ", em='" + em + '\'' +
        ", firstClassify='" + firstClassify + '\'' +
        ", secondClassify='" + secondClassify + '\'' +
        ", thirdClassify='" + thirdClassify + '\'' +
        '}' + super.toString();
  }
}
