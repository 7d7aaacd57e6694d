/*
 * Orders PlayMode entries by descending bandwidth, so the highest bandwidth sorts first.
 */
package cntv.sdk.player.tool;

import cntv.sdk.player.bean.PlayMode;

import java.util.Comparator;

public class SortPlayModeOrder implements Comparator<PlayMode> {
    @Override
    public int compare(PlayMode lhs, PlayMode rhs) {
        return rhs.getBandWidth() - lhs.getBandWidth();
    }
}
