/*
 * Supplies the player's fallback definition table and a fixed version string. Each Definition key
 * maps to a BitrateBean holding a display label and a start and end bitrate. The LD, STD, HD and
 * SD bounds run back to back from 0 up to 10000, while the auto, audio and WANOS entries use 0 for
 * both bounds.
 */
package cntv.sdk.player.config;

import androidx.collection.ArrayMap;

import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;

public class IJKPlayerConfig extends PlayerConfig{

    @Override
    public ArrayMap<Definition, BitrateBean> getDefDefinitions() {
        // A new map is built on every call, so a caller may change the result without touching
        // later calls.
        ArrayMap<Definition, BitrateBean> definitions =  new  ArrayMap<>();
        BitrateBean auto = new BitrateBean("自动",0,0);
        BitrateBean ld = new BitrateBean("流畅",0,600);
        BitrateBean std = new BitrateBean("标清",601,900);
        BitrateBean hd = new BitrateBean("高清",901,1600);
        BitrateBean sd = new BitrateBean("超清",1601,10000);
        BitrateBean audio = new BitrateBean("音频",0,0);
        BitrateBean wanos = new BitrateBean("全景声",0,0);
        definitions.put(Definition.AD, auto);
        definitions.put(Definition.LD, ld);
        definitions.put(Definition.STD, std);
        definitions.put(Definition.HD, hd);
        definitions.put(Definition.SD, sd);
        definitions.put(Definition.AUDIO,audio);
        definitions.put(Definition.WANOS, wanos);
        return definitions;
    }

    @Override
    public String getPlayerVersion() {
        return "1.5.1";
    }

}
