/*
 * Abstract base for player configurations: subclasses give the default definitions map and a
 * version string. It also holds the media player type and shared code that maps CDN bitrate codes
 * to Definition values, which the live channel configs call for each code.
 */
package cntv.sdk.player.config;

import androidx.collection.ArrayMap;

import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.tool.LogUtils;

public abstract class PlayerConfig {
    protected String mediaPlayerType;
    public abstract ArrayMap<Definition, BitrateBean> getDefDefinitions();

    public abstract String getPlayerVersion();

    /**
     * cdn码率编码转换Definition
     *
     * @param codeName 码率编码，"4K"、"2K" 分别映射为 K4、K2
     * @return 没有对应的 Definition 时返回 null
     */
    public Definition getDefinition(String codeName) {
        // Example: "4K" becomes "K4" and returns K4. An unknown name makes valueOf throw
        // IllegalArgumentException, and null makes it throw NullPointerException; both are caught
        // here and give null.
        try {
            String code = "4K".equals(codeName) ? "K4" : codeName;
            code = "2K".equals(code) ? "K2" : code;
            return Definition.valueOf(code);
        } catch (Exception e) {
            LogUtils.e("Error", "没有定义的码率映射" + e.toString());
            return null;
        }
    }

    public String getMediaPlayerType() {
        return mediaPlayerType;
    }

    public void setMediaPlayerType(String mediaPlayerType) {
        this.mediaPlayerType = mediaPlayerType;
    }
}
