/*
 * Orders VodM3u8 entries by ascending bandwidth, so the lowest bandwidth sorts first.
 */
package cntv.sdk.player.tool;

import cntv.sdk.player.bean.VodM3u8;

import java.util.Comparator;

public class SortVodM3u8Order implements Comparator<VodM3u8> {
    @Override
    public int compare(VodM3u8 o1, VodM3u8 o2) {
        return o1.getBandWith() - o2.getBandWith();
    }
}
