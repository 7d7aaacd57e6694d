package cntv.sdk.player.bean;

import java.io.Serializable;
import java.util.List;

import cntv.sdk.player.tool.TimeUtils;

/**
 * The small EPG of a live channel: the time windows (ct) in which the copyright must be checked.
 */
public class SmallEpgBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SmallEpgProgram> ct;

    public List<SmallEpgProgram> getCt() {
        return ct;
    }

    public static class SmallEpgProgram implements Serializable {
        private static final long serialVersionUID = 1L;
        private String st;
        private String et;

        /**
         * True when the time lies in the window [st, et); times in seconds or milliseconds.
         */
        public boolean needCheckCopyright(long time) {
            long now = TimeUtils.getTimeSecond(time);
            return now >= TimeUtils.getTimeSecond(st) && now < TimeUtils.getTimeSecond(et);
        }
    }
}
